package net.mcreator.insidethebackrooms.neo.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;

import net.minecraft.network.Connection;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.world.entity.player.Player;

/**
 * The context handed to a payload handler running on the receiving side.
 */
public interface IPayloadContext {
    /** The player receiving the payload on the client, or the sending player on the server. */
    Player player();

    /**
     * Enqueues work to run on the main thread; the returned {@link CompletableFuture} completes once it has run.
     */
    CompletableFuture<Void> enqueueWork(Runnable work);

    /** The direction the payload travelled. */
    PacketFlow flow();

    /**
     * The network connection the payload arrived on, alongside the player and flow above.
     */
    Connection connection();
}
