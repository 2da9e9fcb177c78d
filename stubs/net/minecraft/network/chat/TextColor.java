// Stand-in for Minecraft's TextColor, no part of the mod: an RGB colour.
package net.minecraft.network.chat;

public record TextColor(int rgb) {

    public static TextColor fromRgb(int rgb) {
        return new TextColor(rgb);
    }
}
