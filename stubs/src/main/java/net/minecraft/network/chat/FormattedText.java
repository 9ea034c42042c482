// Stand-in for the host: Minecraft FormattedText (text that can be shown)
package net.minecraft.network.chat;

public interface FormattedText {
    FormattedText EMPTY = () -> "";
    String getString();
    static FormattedText of(String text) { return () -> text; }
}
