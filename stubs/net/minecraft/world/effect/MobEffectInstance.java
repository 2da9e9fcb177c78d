// Stand-in for Minecraft's MobEffectInstance, no part of the mod: an effect as it is given.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public record MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient,
                                boolean visible) {
}
