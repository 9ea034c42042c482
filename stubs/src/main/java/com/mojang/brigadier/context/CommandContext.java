// Stand-in for Brigadier
package com.mojang.brigadier.context;

import com.mojang.brigadier.Command;
import java.util.Map;

/** The source and the parsed arguments of one command line. */
public class CommandContext<S> {
    private final S source;
    private final String input;
    private final Map<String, Object> arguments;
    private final Command<S> command;

    public CommandContext(S source, String input, Map<String, Object> arguments, Command<S> command) {
        this.source = source;
        this.command = command;
        this.input = input;
        this.arguments = arguments;
    }

    public S getSource() {
        return source;
    }

    public Command<S> getCommand() {
        return command;
    }

    public String getInput() {
        return input;
    }

    public <V> V getArgument(String name, Class<V> clazz) {
        Object v = arguments.get(name);
        if (v == null)
            throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
        // A primitive class such as int.class lets the value through unchecked here, while
        // Brigadier checks the value against the matching wrapper type.
        if (clazz.isPrimitive() || clazz.isInstance(v)) {
            @SuppressWarnings("unchecked")
            V r = (V) v;
            return r;
        }
        throw new IllegalArgumentException("Argument '" + name + "' is defined as " + v.getClass().getSimpleName() + ", not " + clazz);
    }
}
