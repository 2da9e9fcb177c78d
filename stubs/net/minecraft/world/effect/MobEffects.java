// Stand-in for Minecraft's MobEffects, no part of the mod: the effect that the mod adds.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffects {
    public static final Holder<MobEffect> DARKNESS = new Holder<>(new MobEffect("minecraft:darkness"));
}
