// Stand-in for Brigadier
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** A cursor over a command line. */
public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) {
        this.string = string;
    }

    public String getString() {
        return string;
    }

    public int getCursor() {
        return cursor;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public String getRemaining() {
        return string.substring(cursor);
    }

    public boolean canRead() {
        return cursor < string.length();
    }

    public char peek() {
        return string.charAt(cursor);
    }

    public char read() {
        return string.charAt(cursor++);
    }

    public void skip() {
        cursor++;
    }

    private static boolean isAllowedInUnquotedString(char c) {
        return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z'
                || c == '_' || c == '-' || c == '.' || c == '+';
    }

    public String readUnquotedString() {
        int start = cursor;
        while (canRead() && isAllowedInUnquotedString(peek()))
            cursor++;
        return string.substring(start, cursor);
    }

    /** A quoted string ("..." or '...', with backslash escapes) or an unquoted one. */
    public String readString() throws CommandSyntaxException {
        if (!canRead())
            return "";
        char q = peek();
        if (q != '"' && q != '\'')
            return readUnquotedString();
        skip();
        StringBuilder sb = new StringBuilder();
        boolean escaped = false;
        while (canRead()) {
            char c = read();
            // This stub appends any character that follows a backslash; Brigadier accepts only the
            // quote character or a backslash there and throws an invalid escape error for anything
            // else.
            if (escaped) {
                sb.append(c);
                escaped = false;
            } else if (c == '\\') {
                escaped = true;
            } else if (c == q) {
                return sb.toString();
            } else {
                sb.append(c);
            }
        }
        throw error("Unclosed quoted string");
    }

    private String readNumber() {
        int start = cursor;
        while (canRead() && (Character.isDigit(peek()) || peek() == '.' || peek() == '-'))
            cursor++;
        return string.substring(start, cursor);
    }

    public int readInt() throws CommandSyntaxException {
        int start = cursor;
        String s = readNumber();
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            cursor = start;
            throw error("Invalid integer '" + s + "'");
        }
    }

    public float readFloat() throws CommandSyntaxException {
        int start = cursor;
        String s = readNumber();
        try {
            return Float.parseFloat(s);
        } catch (NumberFormatException e) {
            cursor = start;
            throw error("Invalid float '" + s + "'");
        }
    }

    public double readDouble() throws CommandSyntaxException {
        int start = cursor;
        String s = readNumber();
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            cursor = start;
            throw error("Invalid double '" + s + "'");
        }
    }

    public boolean readBoolean() throws CommandSyntaxException {
        int start = cursor;
        // This stub reads only an unquoted word, so a quoted "true" fails; Brigadier reads through
        // readString, which also takes a quoted value, and throws an expected-boolean error when
        // it is empty.
        String s = readUnquotedString();
        if (s.equals("true"))
            return true;
        if (s.equals("false"))
            return false;
        cursor = start;
        throw error("Invalid boolean, expected true or false but found '" + s + "'");
    }

    public CommandSyntaxException error(String message) {
        return new CommandSyntaxException(new LiteralMessage(message), string, cursor);
    }
}
