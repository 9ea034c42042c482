// Stand-in for the host: Minecraft EntityArgument (a player by name, or @s / @p)
package net.minecraft.commands.arguments;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument implements ArgumentType<EntityArgument.Selector> {
    private static final SimpleCommandExceptionType NO_PLAYER = new SimpleCommandExceptionType(new LiteralMessage("No player was found"));

    /** The text naming the player, resolved when the command runs. */
    public record Selector(String text) {
        public ServerPlayer findSinglePlayer(CommandSourceStack source) throws CommandSyntaxException {
            ServerPlayer p;
            if (text.equals("@s")) p = source.getPlayer();
            else if (text.equals("@p") || text.equals("@r")) {
                p = source.getPlayer();
                if (p == null) {
                    double best = Double.MAX_VALUE;
                    for (ServerPlayer c : source.getServer().getPlayerList().getPlayers()) {
                        double d = c.position().distanceToSqr(source.getPosition());
                        if (d < best) { best = d; p = c; }
                    }
                }
            } else p = source.getServer().getPlayerList().getPlayerByName(text);
            if (p == null) throw NO_PLAYER.create();
            return p;
        }
    }

    public static EntityArgument player() { return new EntityArgument(); }

    public static ServerPlayer getPlayer(CommandContext<CommandSourceStack> ctx, String name) throws CommandSyntaxException {
        return ctx.getArgument(name, Selector.class).findSinglePlayer(ctx.getSource());
    }

    @Override public Selector parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        if (reader.canRead() && reader.peek() == '@') reader.skip();
        while (reader.canRead() && !Character.isWhitespace(reader.peek())) reader.skip();
        if (reader.getCursor() == start) throw NO_PLAYER.create();
        return new Selector(reader.getString().substring(start, reader.getCursor()));
    }
}
