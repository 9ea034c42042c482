// Stand-in for the host: Minecraft MutableComponent (literal or translated text, style, siblings)
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String literal, key;
    private final Object[] args;
    private Style style = Style.EMPTY;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String literal, String key, Object[] args) { this.literal = literal; this.key = key; this.args = args; }

    public String getKey() { return key; }

    /** This part's own text: the literal, or the translated key with its arguments filled in. */
    public String getOwnText() {
        if (literal != null) return literal;
        String pattern = Language.getInstance().getOrDefault(key, key);
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            if (c == '%' && i + 1 < pattern.length()) {
                char d = pattern.charAt(i + 1);
                if (d == '%') { out.append('%'); i++; continue; }
                if (d == 's') { out.append(arg(next++)); i++; continue; }
                int j = i + 1;
                while (j < pattern.length() && Character.isDigit(pattern.charAt(j))) j++;
                if (j > i + 1 && pattern.startsWith("$s", j)) {
                    out.append(arg(Integer.parseInt(pattern.substring(i + 1, j)) - 1));
                    i = j + 1;
                    continue;
                }
            }
            out.append(c);
        }
        return out.toString();
    }
    private String arg(int i) {
        // An index past the arguments gives empty text here, while the game's translation falls
        // back to showing the raw pattern.
        if (i < 0 || i >= args.length) return "";
        Object a = args[i];
        return a instanceof Component c ? c.getString() : String.valueOf(a);
    }

    @Override public String getString() {
        StringBuilder b = new StringBuilder(getOwnText());
        for (Component s : siblings) b.append(s.getString());
        return b.toString();
    }
    @Override public Style getStyle() { return style; }
    @Override public List<Component> getSiblings() { return siblings; }

    public MutableComponent withStyle(Style s) { style = s; return this; }
    public MutableComponent withStyle(UnaryOperator<Style> f) { style = f.apply(style); return this; }
    public MutableComponent withStyle(ChatFormatting... fs) { style = style.applyFormats(fs); return this; }
    public MutableComponent withStyle(ChatFormatting f) { style = style.applyFormat(f); return this; }
    public MutableComponent withColor(int rgb) { style = style.withColor(rgb); return this; }
    public MutableComponent append(Component c) { siblings.add(c); return this; }
    public MutableComponent append(String s) { return append(Component.literal(s)); }

    @Override public MutableComponent plainCopy() {
        return new MutableComponent(literal, key, args);
    }
    @Override public MutableComponent copy() {
        MutableComponent c = plainCopy();
        c.style = style;
        c.siblings.addAll(siblings);
        return c;
    }
    @Override public boolean equals(Object o) {
        return o instanceof MutableComponent m && java.util.Objects.equals(m.literal, literal) && java.util.Objects.equals(m.key, key)
                && java.util.Arrays.equals(m.args, args) && m.style.equals(style) && m.siblings.equals(siblings);
    }
    @Override public int hashCode() { return java.util.Objects.hash(literal, key, style, siblings); }
    @Override public String toString() { return getString(); }
}
