// Stand-in for Minecraft's SoundSource, no part of the mod: the sound categories that the mod uses.
package net.minecraft.sounds;

public enum SoundSource { BLOCKS, AMBIENT }
