// Stand-in for the host: Minecraft client (Font)
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    public final int lineHeight = 9;

    /**
     * Each character counts as 6 wide, unlike the game's per-glyph widths.
     */
    public int width(String text) { return text == null ? 0 : text.length() * 6; }
    public int width(FormattedText text) { return width(text.getString()); }
    public int width(FormattedCharSequence text) { return width(text.text()); }
    public String plainSubstrByWidth(String text, int width) { return text.substring(0, Math.min(text.length(), Math.max(0, width / 6))); }

    public java.util.List<FormattedCharSequence> split(FormattedText text, int width) {
        java.util.List<FormattedCharSequence> out = new java.util.ArrayList<>();
        int per = Math.max(1, width / 6);
        String s = text.getString();
        // Lines are split at fixed lengths, not at word breaks.
        for (int i = 0; i < s.length(); i += per) out.add(FormattedCharSequence.forward(s.substring(i, Math.min(s.length(), i + per))));
        if (out.isEmpty()) out.add(FormattedCharSequence.forward(""));
        return out;
    }
}
