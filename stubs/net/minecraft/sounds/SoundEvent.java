// Stand-in for Minecraft's SoundEvent, no part of the mod: a sound by its id.
package net.minecraft.sounds;

public record SoundEvent(String id) {
}
