// Stand-in for the host: Minecraft FormattedCharSequence (a line of text)
package net.minecraft.util;

public interface FormattedCharSequence {
    String text();
    static FormattedCharSequence forward(String s) { return () -> s; }
}
