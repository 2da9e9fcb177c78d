// Stand-in for Minecraft's chat Component, no part of the mod: a text with its style.
package net.minecraft.network.chat;

public record Component(String text, Style style) {

    public static Component literal(String text) {
        return new Component(text, Style.EMPTY);
    }

    public Component withStyle(Style style) {
        return new Component(text, style);
    }
}
