// Stand-in for Brigadier
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Holds the command tree; parses a command line down the tree and runs the command it ends on. */
public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public RootCommandNode<S> getRoot() {
        return root;
    }

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    /** Parses {@code input} (without a leading slash) and runs the matching command's code. */
    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        CommandSyntaxException[] error = new CommandSyntaxException[1];
        CommandContext<S> context = parse(root, reader, source, new LinkedHashMap<>(), error);
        // Throws the error recorded furthest along the line; Brigadier instead throws the only
        // error when exactly one was recorded, and otherwise a generic unknown command or unknown
        // argument error.
        if (context == null)
            throw error[0];
        return context.getCommand().run(context);
    }

    private CommandContext<S> parse(CommandNode<S> node, StringReader reader, S source, Map<String, Object> args,
            CommandSyntaxException[] error) {
        int start = reader.getCursor();
        // A literal that matches the next word is the only way on; else every argument child is tried.
        List<CommandNode<S>> candidates = new ArrayList<>();
        for (CommandNode<S> child : node.getChildren()) {
            if (child instanceof LiteralCommandNode<S> lit && reader.getString().startsWith(lit.getLiteral(), start)) {
                int end = start + lit.getLiteral().length();
                if (end == reader.getString().length() || reader.getString().charAt(end) == ' ') {
                    candidates.clear();
                    candidates.add(child);
                    break;
                }
            }
            if (!(child instanceof LiteralCommandNode))
                candidates.add(child);
        }
        for (CommandNode<S> child : candidates) {
            if (!child.canUse(source))
                continue;
            Map<String, Object> a = new LinkedHashMap<>(args);
            try {
                child.parse(reader, a);
                if (reader.canRead() && reader.peek() != ' ')
                    throw reader.error("Expected whitespace to end one argument, but found trailing data");
            } catch (CommandSyntaxException e) {
                fail(error, e);
                reader.setCursor(start);
                continue;
            } catch (RuntimeException e) {
                fail(error, reader.error(String.valueOf(e.getMessage())));
                reader.setCursor(start);
                continue;
            }
            if (!reader.canRead()) {
                if (child.getCommand() != null) {
                    return new CommandContext<>(source, reader.getString(), a, child.getCommand());
                }
                fail(error, reader.error("Unknown or incomplete command"));
            } else {
                reader.skip();
                CommandContext<S> found = parse(child, reader, source, a, error);
                if (found != null)
                    return found;
            }
            reader.setCursor(start);
        }
        fail(error, reader.error("Unknown or incomplete command"));
        return null;
    }

    /** Keeps the error found furthest along the line. */
    private static void fail(CommandSyntaxException[] error, CommandSyntaxException e) {
        if (error[0] == null || e.getCursor() > error[0].getCursor())
            error[0] = e;
    }
}
