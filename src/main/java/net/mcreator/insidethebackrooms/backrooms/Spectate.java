package net.mcreator.insidethebackrooms.backrooms;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.ItbConfig;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerRespawnPositionEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.tick.PlayerTickEvent;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetCameraPacket;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.portal.TeleportTransition;
import net.minecraft.world.phys.Vec3;

/**
 * Lets a player watch another living player through their camera.
 *
 * A watch is either started by command ({@link #CMD}), which saves the
 * player's position and game mode to return to, or follows a death
 * ({@link #DEATH}), which saves the level and position to wake at once the
 * watched player moves on or nobody is left to watch.
 */
@EventBusSubscriber
public final class Spectate {
    /** {@code watchMode} values. */
    public static final String CMD = "cmd";
    public static final String DEATH = "death";

    private Spectate() {
    }

    /* ---------------- queries ---------------- */

    public static boolean isWatching(ServerPlayer p) {
        // An empty watchMode means not watching; any other value, CMD or DEATH, counts as a watch.
        return !ItbPlayerData.of(p).watchMode.isEmpty();
    }

    /** Whether the player is watching because they died. */
    public static boolean isDeathWatcher(ServerPlayer p) {
        return DEATH.equals(ItbPlayerData.of(p).watchMode);
    }

    /** Alive, not a spectator, not dying and not watching anyone. */
    private static boolean inPlay(@Nullable ServerPlayer p, boolean backroomsOnly) {
        return p != null
                && p.isAlive()
                && !p.isSpectator()
                && !Deaths.isDying(p)
                && !isWatching(p)
                && !ChaseRules.isWatching(p)
                // When restricted, only non-creative players inside a Backrooms
                // level count.
                && (!backroomsOnly
                        || (!p.isCreative() && BackroomsLevel.byDimension(p.level().dimension()) != null));
    }

    /** Everyone you could watch, sorted by name. */
    private static List<ServerPlayer> targets(
            MinecraftServer server, @Nullable ServerPlayer except, boolean backroomsOnly) {
        List<ServerPlayer> out = new ArrayList<>();
        for (ServerPlayer p : server.getPlayerList().getPlayers()) {
            if (p != except && inPlay(p, backroomsOnly)) out.add(p);
        }
        out.sort(Comparator.comparing(p -> p.getGameProfile().name()));
        return out;
    }

    private static List<ServerPlayer> targetsFor(ServerPlayer watcher) {
        // Death watchers may only follow players inside the Backrooms.
        return targets(watcher.level().getServer(), watcher, isDeathWatcher(watcher));
    }

    private static @Nullable ServerPlayer watched(ServerPlayer watcher) {
        String w = ItbPlayerData.of(watcher).watchTarget;
        if (w.isEmpty()) return null;
        try {
            return watcher.level().getServer().getPlayerList().getPlayer(UUID.fromString(w));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static List<ServerPlayer> watchers(MinecraftServer server, String mode) {
        List<ServerPlayer> out = new ArrayList<>();
        for (ServerPlayer p : server.getPlayerList().getPlayers()) {
            if (mode.equals(ItbPlayerData.of(p).watchMode)) out.add(p);
        }
        return out;
    }

    /* ---------------- watching ---------------- */

    /** Point the camera at {@code target}, bringing the spectator close if they are far or elsewhere. */
    private static void watch(ServerPlayer spectator, ServerPlayer target) {
        ItbPlayerData.of(spectator).watchTarget = target.getUUID().toString();
        if (spectator.isAlive() && spectator.isSpectator()) {
            // 64 * 64 compares against squared distance, so the spectator is only moved when more
            // than 64 blocks away or in another level.
            if (spectator.level() != target.level() || spectator.distanceToSqr(target) > 64 * 64) {
                spectator.teleportTo(
                        target.level(),
                        target.getX(),
                        target.getY(),
                        target.getZ(),
                        Set.of(),
                        target.getYRot(),
                        target.getXRot(),
                        true);
            }
            spectator.setCamera(target);
            // The packet is sent as well as setting the camera server-side, so the client also
            // switches its view.
            spectator.connection.send(new ClientboundSetCameraPacket(target));
        }
        sendHud(spectator, target);
    }

    /** Tells the client HUD who is watched, their place in the list, the list size
     *  and the kind of watch (1 command, 2 death). */
    private static void sendHud(ServerPlayer spectator, ServerPlayer target) {
        List<ServerPlayer> all = targetsFor(spectator);
        // The target may not be in the list (for example a death watcher's target outside the
        // Backrooms), giving -1 and so a shown position of 0.
        int i = all.indexOf(target);
        ItbNetwork.cue(
                spectator,
                "watch:" + target.getGameProfile().name() + "|"
                        + (i + 1) + "|" + all.size() + "|"
                        + (isDeathWatcher(spectator) ? 2 : 1),
                1);
    }

    /** Clears the watch HUD. */
    private static void endHud(ServerPlayer player) {
        ItbNetwork.cue(player, "watch:", 0);
    }

    /**
     * Start watching {@code wanted}, or the first available player, or stop a
     * command watch when nobody is named. Returns the line
     * for the player who typed the command.
     */
    public static Component command(ServerPlayer player, @Nullable ServerPlayer wanted) {
        ItbPlayerData d = ItbPlayerData.of(player);
        // Chase watchers and death watchers cannot start a command watch.
        if (ChaseRules.isWatching(player) || DEATH.equals(d.watchMode)) {
            return Component.translatable("message.insidethebackrooms.spectate.busy");
        }
        if (CMD.equals(d.watchMode) && wanted == null) {
            stop(player);
            return Component.translatable("message.insidethebackrooms.spectate.stop");
        }

        List<ServerPlayer> all = targets(player.level().getServer(), player, false);
        // A named player who cannot be watched is not an error; the first player by name is used
        // instead.
        ServerPlayer to = wanted != null && all.contains(wanted)
                ? wanted
                : all.isEmpty() ? null : all.get(0);
        if (to == null) {
            return Component.translatable("message.insidethebackrooms.spectate.none");
        }

        if (!CMD.equals(d.watchMode)) {
            // Save where and how the player was only when the watch starts;
            // switching targets keeps the first snapshot.
            d.watchReturn = player.level().dimension().identifier() + "|"
                    + player.getX() + "|" + player.getY() + "|" + player.getZ() + "|"
                    + player.getYRot() + "|" + player.getXRot() + "|"
                    + player.gameMode.getGameModeForPlayer().getId();
            d.watchMode = CMD;
            player.setGameMode(GameType.SPECTATOR);
        }
        watch(player, to);
        return Component.translatable(
                "message.insidethebackrooms.spectate.start", to.getGameProfile().name());
    }

    /** End a command watch: back to the saved position and game mode. */
    private static void stop(ServerPlayer player) {
        ItbPlayerData d = ItbPlayerData.of(player);
        // Split before the fields are cleared; an empty or short snapshot makes r[0] empty or
        // r[1..6] missing, and the resulting exception falls through to survival.
        String[] r = d.watchReturn.split("\\|");
        d.watchMode = "";
        d.watchTarget = "";
        d.watchReturn = "";
        player.setCamera(player);
        endHud(player);
        try {
            // A saved dimension that no longer exists leaves the player where they are.
            ServerLevel level = null;
            Identifier id = Identifier.tryParse(r[0]);
            if (id != null) {
                level = player.level()
                        .getServer()
                        .getLevel(ResourceKey.create(Registries.DIMENSION, id));
            }
            if (level != null) {
                player.teleportTo(
                        level,
                        Double.parseDouble(r[1]),
                        Double.parseDouble(r[2]),
                        Double.parseDouble(r[3]),
                        Set.of(),
                        Float.parseFloat(r[4]),
                        Float.parseFloat(r[5]),
                        true);
            }
            // Runs even when the level was not found, so the game mode is restored in place.
            player.setGameMode(GameType.byId(Integer.parseInt(r[6])));
        } catch (RuntimeException ignored) {
            player.setGameMode(GameType.SURVIVAL);
        }
        // The Backrooms game mode rules still apply afterwards.
        BackroomsRules.enforceGameMode(player);
    }

    /** Step to the next (or previous) living player. */
    public static void switchTarget(ServerPlayer player, int dir) {
        // Non-spectators and non-watchers ignore the switch key.
        if (!player.isSpectator() || !isWatching(player)) return;
        List<ServerPlayer> all = targetsFor(player);
        if (all.isEmpty()) return; // the tick handler deals with an empty list
        int i = all.indexOf(watched(player));
        // With no current target (index -1) this picks the first player; otherwise it steps one
        // place and wraps, so from index 2 of 3 going forward gives floorMod(3, 3) = 0, and from 0
        // going back gives floorMod(-1, 3) = 2.
        int n = Math.floorMod((i < 0 ? 0 : i + (dir < 0 ? -1 : 1)), all.size());
        watch(player, all.get(n));
    }

    /* ---------------- death watchers ---------------- */

    /**
     * Turns a dying player into a death watcher of the first living player in
     * the Backrooms. If nobody is left, every other death watcher is woken at
     * their home instead.
     *
     * @param wakeLevel  the level to wake on later
     * @param wakePos    where to wake; {@code null} lets the level pick an arrival spot
     * @return whether a living player exists to watch: if not, this returns
     *         {@code false} and the caller ends the death normally
     */
    public static boolean onDeath(ServerPlayer player, BackroomsLevel wakeLevel, @Nullable BlockPos wakePos) {
        if (!ItbConfig.DEATH_SPECTATE.get()) return false;
        MinecraftServer server = player.level().getServer();
        // Only non-creative players in a Backrooms level count as living here, whatever the watch
        // kind.
        List<ServerPlayer> living = targets(server, player, true);
        if (living.isEmpty()) {
            // Nobody is left to watch, so no death watcher can stay one.
            for (ServerPlayer w : watchers(server, DEATH)) {
                // The dying player is skipped since they are not yet a death watcher and the
                // caller ends their death.
                if (w != player) wakeHome(w);
            }
            return false;
        }
        ItbPlayerData d = ItbPlayerData.of(player);
        d.watchMode = DEATH;
        // With no position the home string holds only the key and a trailing separator, so homePos
        // sees one field and returns null.
        d.watchHome = wakeLevel.key + "|"
                + (wakePos == null ? "" : wakePos.getX() + "|" + wakePos.getY() + "|" + wakePos.getZ());
        d.watchTarget = living.get(0).getUUID().toString();
        return true;
    }

    private static @Nullable BackroomsLevel homeLevel(ItbPlayerData d) {
        String[] h = d.watchHome.split("\\|");
        // An empty home string yields h[0] empty, which the caller treats like an unknown level.
        return BackroomsLevel.byKey(h[0]);
    }

    private static @Nullable BlockPos homePos(ItbPlayerData d) {
        String[] h = d.watchHome.split("\\|");
        try {
            // Exactly four fields are needed: level key plus x, y and z.
            return h.length == 4
                    ? new BlockPos(Integer.parseInt(h[1]), Integer.parseInt(h[2]), Integer.parseInt(h[3]))
                    : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Ends a death watch and wakes the player at their saved level and position. */
    private static void wakeHome(ServerPlayer w) {
        ItbPlayerData d = ItbPlayerData.of(w);
        BackroomsLevel lvl = homeLevel(d);
        BlockPos pos = homePos(d);
        d.watchMode = "";
        d.watchTarget = "";
        d.watchHome = "";
        endHud(w);
        // An unknown or missing home level falls back to the main Backrooms level.
        if (lvl == null) lvl = BackroomsLevel.BACKROOMS;
        // A dead player respawns there instead of being moved.
        if (!w.isAlive()) {
            LevelTransitions.respawnAt(w, lvl, pos);
            return;
        }
        ServerLevel level = w.level().getServer().getLevel(lvl.dimension);
        // If the home dimension is not loaded the watch is already cleared and the player is left
        // where they are.
        if (level == null) return;
        BlockPos spot = pos != null ? pos : LevelTransitions.arrivalFor(level, lvl, w);
        wakeAt(w, level, lvl, spot);
    }

    /** Ends the watch and puts the player back in survival at {@code spot}. */
    private static void wakeAt(ServerPlayer w, ServerLevel level, BackroomsLevel lvl, BlockPos spot) {
        ItbPlayerData d = ItbPlayerData.of(w);
        d.watchMode = "";
        d.watchTarget = "";
        d.watchHome = "";
        w.setCamera(w);
        // Adding 0.5 centres the player on the block; pitch is reset to level.
        w.teleportTo(level, spot.getX() + 0.5, spot.getY(), spot.getZ() + 0.5, Set.of(), w.getYRot(), 0f, true);
        w.setGameMode(GameType.SURVIVAL);
        LevelTransitions.arrived(w, level, lvl, spot, null);
        LevelTitles.show(w, lvl);
        endHud(w);
        SpawnProtection.start(w);
    }

    /**
     * A living player has arrived somewhere. The death watchers following
     * them wake beside them.
     */
    public static void arrived(ServerPlayer player, ServerLevel dest, BackroomsLevel target, BlockPos spot) {
        // A player who is themselves watching is not treated as arriving.
        if (isWatching(player)) return;
        // Each matching watcher gets the next offset, 1, 2, 3, so they do not stack on one block.
        int i = 1;
        for (ServerPlayer w : watchers(dest.getServer(), DEATH)) {
            if (!player.getUUID().toString().equals(ItbPlayerData.of(w).watchTarget)) continue;
            BlockPos side = sideBySide(dest, spot, i++);
            if (w.isAlive() && w.isSpectator()) wakeAt(w, dest, target, side);
            else {
                // Dead watchers respawn there instead.
                ItbPlayerData d = ItbPlayerData.of(w);
                d.watchMode = "";
                d.watchTarget = "";
                d.watchHome = "";
                LevelTransitions.respawnAt(w, target, side);
            }
        }
    }

    /** A standable spot {@code i} blocks away along an axis, so each watcher
     *  gets their own; otherwise a safe spot nearby, or {@code pos} itself. */
    private static BlockPos sideBySide(ServerLevel level, BlockPos pos, int i) {
        for (BlockPos p : new BlockPos[] {
            pos.offset(i, 0, 0), pos.offset(-i, 0, 0), pos.offset(0, 0, i), pos.offset(0, 0, -i)
        }) {
            if (SafeSpot.canStand(level, p)) return p;
        }
        // The search starts i blocks along x; its extra arguments are passed as given.
        BlockPos p = SafeSpot.find(level, pos.getX() + i, pos.getY(), pos.getZ(), 3, 2);
        return p != null ? p : pos;
    }

    /* ---------------- respawn and ticking ---------------- */

    /** Respawns a death watcher at their subject, or wakes them at home if nobody is left to watch. */
    public static boolean respawnPosition(PlayerRespawnPositionEvent event, ServerPlayer player) {
        // The saved target may no longer qualify; fall back to the first living player.
        ServerPlayer target = watched(player);
        if (!inPlay(target, true)) {
            List<ServerPlayer> living = targets(player.level().getServer(), player, true);
            target = living.isEmpty() ? null : living.get(0);
        }
        if (target == null) {
            wakeHome(player);
            return false;
        }
        ItbPlayerData.of(player).watchTarget = target.getUUID().toString();
        event.setTeleportTransition(new TeleportTransition(
                target.level(),
                target.position(),
                Vec3.ZERO,
                target.getYRot(),
                target.getXRot(),
                TeleportTransition.DO_NOTHING));
        // The watcher's own respawn point is kept rather than replaced by the target's position.
        event.setCopyOriginalSpawnPosition(true);
        return true;
    }

    /** After respawning, a death watcher becomes a spectator on their subject. */
    @SubscribeEvent
    public static void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player) || event.isEndConquered()) return;
        if (!isDeathWatcher(player)) return;
        ServerPlayer target = watched(player);
        // If the target no longer qualifies, the tick handler picks another or wakes the watcher.
        if (!inPlay(target, true)) return;
        player.setGameMode(GameType.SPECTATOR);
        watch(player, target);
    }

    /** A command watch does not survive a relog; death watches do. */
    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player
                && CMD.equals(ItbPlayerData.of(player).watchMode)) {
            stop(player);
        }
    }

    /** Keeps the camera on the subject, and finds a new one or ends the watch
     *  when the subject no longer qualifies. */
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        // Dead watchers are skipped; their next step comes through respawn.
        if (!(event.getEntity() instanceof ServerPlayer player) || !player.isAlive() || !isWatching(player)) {
            return;
        }
        ItbPlayerData d = ItbPlayerData.of(player);
        // A watcher who is no longer a spectator is not watching any more.
        if (!player.isSpectator()) {
            // All four fields are cleared, so no later command stop or wake uses a stale snapshot.
            d.watchMode = "";
            d.watchTarget = "";
            d.watchReturn = "";
            d.watchHome = "";
            endHud(player);
            return;
        }
        ServerPlayer target = watched(player);
        boolean deathWatch = isDeathWatcher(player);
        if (!inPlay(target, deathWatch)) {
            List<ServerPlayer> living = targetsFor(player);
            if (!living.isEmpty()) watch(player, living.get(0));
            else {
                // Nobody left to watch: a command watcher returns, a death
                // watcher wakes at home.
                if (CMD.equals(d.watchMode)) {
                    stop(player);
                    player.sendSystemMessage(Component.translatable("message.insidethebackrooms.spectate.none"));
                } else {
                    wakeHome(player);
                }
            }
            return;
        }
        // The camera was lost or the subject changed level: attach again.
        if (player.getCamera() != target || player.level() != target.level()) {
            player.setCamera(player);
            watch(player, target);
            return;
        }
        // Resend the camera every 10 ticks and the HUD every 40.
        if (player.tickCount % 10 != 0) return;
        player.connection.send(new ClientboundSetCameraPacket(target));
        if (player.tickCount % 40 == 0) sendHud(player, target);
    }
}
