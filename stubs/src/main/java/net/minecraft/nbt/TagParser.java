// Stand-in for the host: Minecraft TagParser (reads SNBT text)
package net.minecraft.nbt;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

public final class TagParser {
    private final String s;
    private int i;
    private TagParser(String s) { this.s = s; }

    public static CompoundTag parseCompoundFully(String text) throws CommandSyntaxException {
        TagParser p = new TagParser(text);
        try {
            Tag t = p.value();
            p.ws();
            if (p.i != text.length() || !(t instanceof CompoundTag c)) throw new IllegalArgumentException("Expected one compound at " + p.i);
            return c;
        } catch (RuntimeException e) {
            throw new SimpleCommandExceptionType(new LiteralMessage("Invalid NBT: " + e.getMessage())).create();
        }
    }

    private void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }
    private char peek() { ws(); return s.charAt(i); }
    private void expect(char c) { if (peek() != c) throw new IllegalArgumentException("Expected '" + c + "' at " + i); i++; }

    private Tag value() {
        char c = peek();
        if (c == '{') {
            i++;
            CompoundTag t = new CompoundTag();
            if (peek() == '}') { i++; return t; }
            while (true) {
                String key = peek() == '"' || peek() == '\'' ? quoted() : bare();
                expect(':');
                t.put(key, value());
                if (peek() == ',') { i++; continue; }
                expect('}');
                return t;
            }
        }
        if (c == '[') {
            i++;
            if (i + 1 < s.length() && s.charAt(i + 1) == ';') {
                char kind = s.charAt(i);
                i += 2;
                java.util.List<Number> ns = new java.util.ArrayList<>();
                while (peek() != ']') { ns.add(value().asNumber().orElseThrow()); if (peek() == ',') i++; }
                i++;
                if (kind == 'L') return new LongArrayTag(ns.stream().mapToLong(Number::longValue).toArray());
                // A [B; array becomes a list of byte tags here, not the game's byte array tag.
                if (kind == 'B') { ListTag l = new ListTag(); for (Number n : ns) l.add(new ByteTag(n.byteValue())); return l; }
                // Any array prefix other than L or B becomes an int array here, while the game's
                // parser rejects unknown array types.
                return new IntArrayTag(ns.stream().mapToInt(Number::intValue).toArray());
            }
            ListTag l = new ListTag();
            if (peek() == ']') { i++; return l; }
            while (true) {
                l.add(value());
                if (peek() == ',') { i++; continue; }
                expect(']');
                return l;
            }
        }
        if (c == '"' || c == '\'') return new StringTag(quoted());
        return scalar(bare());
    }

    private String quoted() {
        char q = s.charAt(i++);
        StringBuilder b = new StringBuilder();
        while (s.charAt(i) != q) {
            char c = s.charAt(i++);
            b.append(c == '\\' ? s.charAt(i++) : c);
        }
        i++;
        return b.toString();
    }

    /**
     * Accepts any Unicode letter or digit, while the game allows only ASCII letters, digits and
     * _-.+ in unquoted text.
     */
    private String bare() {
        ws();
        int st = i;
        while (i < s.length() && (Character.isLetterOrDigit(s.charAt(i)) || "_-.+".indexOf(s.charAt(i)) >= 0)) i++;
        if (st == i) throw new IllegalArgumentException("Expected a value at " + i);
        return s.substring(st, i);
    }

    private static Tag scalar(String v) {
        if (v.equals("true")) return new ByteTag((byte) 1);
        if (v.equals("false")) return new ByteTag((byte) 0);
        try {
            char last = Character.toLowerCase(v.charAt(v.length() - 1));
            String body = v.substring(0, v.length() - 1);
            switch (last) {
                case 'b': return new ByteTag(Byte.parseByte(body));
                case 's': return new ShortTag(Short.parseShort(body));
                case 'l': return new LongTag(Long.parseLong(body));
                case 'f': return new FloatTag(Float.parseFloat(body));
                case 'd': return new DoubleTag(Double.parseDouble(body));
                default:
            }
            if (v.matches("[-+]?\\d+")) return new IntTag(Integer.parseInt(v));
            if (v.matches("[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?")) return new DoubleTag(Double.parseDouble(v));
        } catch (NumberFormatException e) {
            // not a number: a bare string
        }
        return new StringTag(v);
    }
}
