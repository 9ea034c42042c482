package net.mcreator.insidethebackrooms.backrooms;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsEnding;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.tick.ServerTickEvent;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.levelgen.Heightmap;

/**
 * How a run ends: the ending screen, then the player's choice of how to go on.
 *
 * Every ending plays its screen first. Escaping the Backrooms sends the
 * player home (or, with the hub unlocked, lets them choose while alive);
 * every other ending kills the player with the ending's own damage type
 * and offers the choice.
 */
@EventBusSubscriber
public class Endings {
    /** Ticks the ending screen stays up. */
    private static final int DURATION = 200;

    /** Players playing out an ending: uuid -> ending + end tick. */
    private record Running(BackroomsEnding ending, long end) {}

    private static final Map<UUID, Running> RUNNING = new HashMap<>();
    /** Players waiting on the choice after an ending. */
    private static final Map<UUID, BackroomsEnding> CHOOSING = new HashMap<>();
    /** Players making that choice while still alive. */
    private static final Set<UUID> ALIVE = new HashSet<>();

    public static boolean isEnding(ServerPlayer player) {
        // ALIVE players count as ending, so players choosing while alive cannot start another
        // ending.
        return RUNNING.containsKey(player.getUUID())
                || ALIVE.contains(player.getUUID())
                || SecretEnding.running(player);
    }

    public static boolean awaitsChoice(ServerPlayer player) {
        return CHOOSING.containsKey(player.getUUID());
    }

    /** Start an ending's screen. No-op if already ending. */
    public static void trigger(ServerPlayer player, BackroomsEnding ending) {
        // Already mid-ending, choosing, mid-trip, or rooted: nothing to start.
        if (isEnding(player) || awaitsChoice(player)
                || LevelTransitions.isTravelling(player) || Rooting.isRooted(player)) return;
        ServerLevel level = player.level();
        // The screen ends DURATION = 200 ticks after the current game time; onServerTick then
        // calls finish.
        RUNNING.put(player.getUUID(), new Running(ending, level.getGameTime() + DURATION));
        LevelAdvancements.award(player, "ending/" + ending.key);
        MegHubBase.record(player, ending);
        RouteLock.ending(player);
        ItbNetwork.cue(player, "ending_screen:" + ending.key, DURATION);

        switch (ending) {
            case PETRIFIED -> {
                // Heavy, stiff and dark while the screen runs.
                player.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, DURATION + 20, 10, false, false, false));
                player.addEffect(new MobEffectInstance(MobEffects.MINING_FATIGUE, DURATION + 20, 5, false, false, false));
                player.addEffect(new MobEffectInstance(MobEffects.DARKNESS, DURATION + 20, 0, false, false, false));
            }
            case ETERNAL_DARKNESS -> {
                // Blind, slow descent under the screen.
                player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, DURATION + 40, 0, false, false, false));
                player.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, DURATION, 0, false, false, false));
            }
            case NO_WAY_OUT -> {
                player.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, DURATION, 3, false, false, false));
            }
            case WENT_UP_IN_A_FLAME -> {
                player.igniteForSeconds(10.0F);
            }
            default -> {
                // Lie-down ending: just go still and let it run its course.
                player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, DURATION, 1, false, false, false));
                player.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, DURATION, 2, false, false, false));
            }
        }
    }

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        if (RUNNING.isEmpty()) return;
        MinecraftServer server = event.getServer();
        Iterator<Map.Entry<UUID, Running>> it = RUNNING.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<UUID, Running> e = it.next();
            ServerPlayer player = server.getPlayerList().getPlayer(e.getKey());
            // A player who logged out mid-screen never reaches finish and is offered no choice.
            if (player == null) { it.remove(); continue; } // logged out early
            if (player.level().getGameTime() < e.getValue().end()) continue;
            it.remove();
            finish(player, e.getValue().ending());
        }
    }

    private static void finish(ServerPlayer player, BackroomsEnding ending) {
        // Escaped: home, unless the hub is unlocked — then choose while alive.
        if (ending == BackroomsEnding.ESCAPED_THE_BACKROOMS) {
            if (MegHubBase.unlocked(player)) {
                CHOOSING.put(player.getUUID(), ending);
                ALIVE.add(player.getUUID());
                ItbNetwork.cue(player, "ending_choice_now:" + ending.key, 1);
                return;
            }
            goHome(player);
            return;
        }

        // Without this a dead player would be killed again; such a player is not put into CHOOSING
        // either.
        if (!player.isAlive()) return; // killed mid-screen by something else: already gone
        CHOOSING.put(player.getUUID(), ending);
        // The cue value is 1 when the hub is unlocked and 0 otherwise.
        ItbNetwork.cue(player, "ending_choice:" + ending.key, MegHubBase.unlocked(player) ? 1 : 0);
        // Kill with the ending's own damage type so the death message names it.
        ResourceKey<DamageType> type = ResourceKey.create(Registries.DAMAGE_TYPE,
                Identifier.fromNamespaceAndPath("insidethebackrooms", ending.key));
        DamageSource source = new DamageSource(player.level().registryAccess()
                .lookupOrThrow(Registries.DAMAGE_TYPE).getOrThrow(type));
        // Fire and effects are cleared first so they cannot outlast or soften the fatal hit.
        player.clearFire();
        player.removeAllEffects();
        // Float.MAX_VALUE as damage is meant to exceed any health and armour.
        player.hurtServer(player.level(), source, Float.MAX_VALUE);
        // A totem may have caught the hit: the run ends here either way.
        if (player.isAlive()) {
            player.setHealth(0.0F);
            player.die(source);
        }
    }

    /** {@code "hub"} starts a new run in the hub when it is unlocked;
     *  {@code "stay"} after a death starts a new run in the Backrooms;
     *  anything else sends the player home or respawns them normally. */
    public static void choose(ServerPlayer player, String choice) {
        // Only a pending choice is acted on; a second or stray call returns here.
        if (CHOOSING.remove(player.getUUID()) == null) return;
        boolean alive = ALIVE.remove(player.getUUID());
        boolean goOn = "hub".equals(choice) && MegHubBase.unlocked(player);
        // Home or a normal respawn unless the choice is an unlocked hub, or "stay" after a death;
        // "stay" while alive also goes home.
        if (!goOn && (!"stay".equals(choice) || alive)) {
            if (alive) {
                goHome(player);
            } else {
                LevelTransitions.sendAfterRespawn(player, null);
            }
            return;
        }
        // Starting a new run wipes the run-scoped progress below before the trip.
        ItbPlayerData d = ItbPlayerData.of(player);
        d.tasksDone.clear();
        d.arcadeWins = 0;
        d.mallList.clear();
        d.mallCart.clear();
        d.factoryOrder.clear();
        d.factoryMade.clear();
        d.whiteoutOrder.clear();
        d.whiteoutDown.clear();
        d.portalTerms.clear();
        d.used.clear();
        // Kitty's bond is run-scoped like the tasks.
        d.kittySince = -1;
        d.kittyStage = 0;

        BackroomsLevel to = goOn ? BackroomsLevel.THE_HUB : BackroomsLevel.BACKROOMS;
        IntelligentRouteSystem.newRun(player, to);

        if (alive) {
            // Still alive: no respawn, so schedule the trip directly.
            LevelTransitions.schedule(List.of(player), player, to, null,
                    BackroomsLevel.byDimension(player.level().dimension()), 1);
        } else {
            LevelTransitions.sendAfterRespawn(player, to);
        }
    }

    /** Send a player to the overworld spawn, on the surface, switching
     *  adventure mode back to survival. */
    public static void goHome(ServerPlayer player) {
        ServerLevel overworld = player.level().getServer().overworld();
        BlockPos spawn = overworld.getRespawnData().pos();
        // Loads the spawn chunk so the heightmap lookup below reads real terrain.
        overworld.getChunk(spawn.getX() >> 4, spawn.getZ() >> 4);
        // Surface height at the spawn column, ignoring leaves, so the player lands on top.
        int y = overworld.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                spawn.getX(), spawn.getZ());
        player.clearFire();
        player.removeAllEffects();
        player.teleportTo(overworld, spawn.getX() + 0.5, y, spawn.getZ() + 0.5,
                Set.of(), player.getYRot(), 0.0F, true);
        if (player.gameMode.getGameModeForPlayer() == GameType.ADVENTURE) {
            player.setGameMode(GameType.SURVIVAL);
        }
    }

    // Respawning ends any pending choice.
    @SubscribeEvent
    public static void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
        CHOOSING.remove(event.getEntity().getUUID());
        ALIVE.remove(event.getEntity().getUUID());
    }

    @SubscribeEvent
    public static void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        // A running ending is dropped; a choice made while alive goes with it.
        RUNNING.remove(event.getEntity().getUUID());
        // CHOOSING is dropped only for players choosing while alive; a dead player's pending
        // choice survives logout until respawn.
        if (ALIVE.remove(event.getEntity().getUUID())) {
            CHOOSING.remove(event.getEntity().getUUID());
        }
    }
}
