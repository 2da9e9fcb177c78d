// Stand-in for Minecraft's Holder, no part of the mod: a registered value.
package net.minecraft.core;

public record Holder<T>(T value) {
}
