// Stand-in for Minecraft's Style, no part of the mod: a chat colour and italics, unset when null.
package net.minecraft.network.chat;

public record Style(TextColor color, Boolean italic) {

    public static final Style EMPTY = new Style(null, null);

    public Style withColor(TextColor color) {
        return new Style(color, italic);
    }

    public Style withItalic(Boolean italic) {
        return new Style(color, italic);
    }
}
