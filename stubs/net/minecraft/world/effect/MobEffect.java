// Stand-in for Minecraft's MobEffect, no part of the mod: an effect by its id.
package net.minecraft.world.effect;

public record MobEffect(String id) {
}
