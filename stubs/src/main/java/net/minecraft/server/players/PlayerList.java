// Stand-in for the host: Minecraft PlayerList (the players on the server)
package net.minecraft.server.players;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
    /** Players who left, by id: what their saved player file holds for the next join. */
    private final Map<UUID, ServerPlayer> left = new HashMap<>();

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

    /** Makes the player at the overworld spawn (a rejoining one where and as it left), adds it to its level and tells the join listeners. */
    public ServerPlayer placeNewPlayer(GameProfile profile) {
        ServerPlayer before = left.remove(profile.id());
        ServerLevel level = before != null ? before.level() : server.overworld();
        ServerPlayer player = new ServerPlayer(server, level, profile);
        BlockPos spawn = level.getRespawnData().pos();
        player.snapTo(spawn.getX() + 0.5, spawn.getY(), spawn.getZ() + 0.5, 0f, 0f);
        if (before != null) {
            player.restoreFrom(before, true);
            player.snapTo(before.getX(), before.getY(), before.getZ(), before.getYRot(), before.getXRot());
        }
        new ServerGamePacketListenerImpl(server, player);
        players.add(player);
        level.addNewPlayer(player);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.connection, new PacketSender() {}, server);
        return player;
    }

    /** Tells the disconnect listeners (the player still listed), then removes it from the list and its level. */
    public void remove(ServerPlayer player) {
        if (!players.contains(player)) return;
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player.connection, server);
        players.remove(player);
        left.put(player.getUUID(), player);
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
        // The new player gets a fresh connection here, and the old connection still names the old
        // player; Minecraft hands over the old connection.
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
