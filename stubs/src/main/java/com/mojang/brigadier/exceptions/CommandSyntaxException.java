// Stand-in for Brigadier
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

/** A command line that does not parse, or a command that refuses its source or arguments. */
public class CommandSyntaxException extends Exception {
    private final String input;
    private final int cursor;

    public CommandSyntaxException(Message message) {
        this(message, null, -1);
    }

    public CommandSyntaxException(Message message, String input, int cursor) {
        super(message.getString(), null, false, false);
        this.input = input;
        this.cursor = cursor;
    }

    public String getInput() {
        return input;
    }

    public int getCursor() {
        return cursor;
    }

    @Override
    public String getMessage() {
        if (input == null || cursor < 0)
            return super.getMessage();
        // Brigadier trims this prefix to ten characters after an ellipsis.
        return super.getMessage() + " at position " + cursor + ": " + input.substring(0, Math.min(cursor, input.length())) + "<--[HERE]";
    }
}
