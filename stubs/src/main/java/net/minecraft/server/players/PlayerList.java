// Stand-in for the host: Minecraft PlayerList (the players on the server)
package net.minecraft.server.players;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.level.portal.TeleportTransition;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) { this.server = server; }

    public List<ServerPlayer> getPlayers() { return players; }
    public int getPlayerCount() { return players.size(); }
    public ServerPlayer getPlayer(UUID id) {
        for (ServerPlayer p : players) if (p.getUUID().equals(id)) return p;
        return null;
    }
    public ServerPlayer getPlayerByName(String name) {
        for (ServerPlayer p : players) if (p.getGameProfile().name().equalsIgnoreCase(name)) return p;
        return null;
    }

    /** Makes the player at the overworld spawn, adds it to its level and tells the join listeners. */
    public ServerPlayer placeNewPlayer(GameProfile profile) {
        ServerLevel level = server.overworld();
        ServerPlayer player = new ServerPlayer(server, level, profile);
        BlockPos spawn = level.getRespawnData().pos();
        player.snapTo(spawn.getX() + 0.5, spawn.getY(), spawn.getZ() + 0.5, 0f, 0f);
        new ServerGamePacketListenerImpl(server, player);
        players.add(player);
        level.addNewPlayer(player);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.connection, new PacketSender() {}, server);
        return player;
    }

    /** Removes the player from its level and the list and tells the disconnect listeners. */
    public void remove(ServerPlayer player) {
        if (!players.remove(player)) return;
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player.connection, server);
        player.disconnect();
        player.level().removePlayerImmediately(player);
    }

    /**
     * Replaces the player with a new one at its respawn point (the overworld spawn), as after death
     * ({@code keepAll} false) or on leaving the End ({@code keepAll} true).
     */
    public ServerPlayer respawn(ServerPlayer old, boolean keepAll) {
        players.remove(old);
        old.level().removePlayerImmediately(old);
        TeleportTransition to = old.findRespawnPositionAndUseSpawnBlock(!keepAll, TeleportTransition.DO_NOTHING);
        ServerLevel level = to.newLevel();
        ServerPlayer player = new ServerPlayer(server, level, old.getGameProfile());
        new ServerGamePacketListenerImpl(server, player);
        player.restoreFrom(old, keepAll);
        ServerPlayerEvents.COPY_FROM.invoker().copyFromPlayer(old, player, keepAll);
        player.snapTo(to.position().x, to.position().y, to.position().z, to.yRot(), to.xRot());
        players.add(player);
        level.addNewPlayer(player);
        to.postTeleportTransition().onTransition(player);
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(old, player, keepAll);
        return player;
    }

    public void removeAll() {
        for (ServerPlayer p : new ArrayList<>(players)) remove(p);
    }
}
