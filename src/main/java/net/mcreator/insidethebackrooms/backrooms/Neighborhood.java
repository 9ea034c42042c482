package net.mcreator.insidethebackrooms.backrooms;

import java.util.List;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.backrooms.level.LevelRoute;
import net.mcreator.insidethebackrooms.entity.itb.AnimationEntity;
import net.mcreator.insidethebackrooms.init.ItbEntities;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.tick.ServerTickEvent;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.levelgen.Heightmap;

/**
 * The Neighborhood's server-side day/night clock, measured from the moment the
 * first player arrives. It also keeps Animations about at night, sends trucks
 * down the road, handles the rope up to Level Run, and tidies older worlds
 * around the rope's foot.
 */
@EventBusSubscriber
public final class Neighborhood {
    private Neighborhood() {}

    /**
     * A full cycle after the first day is NIGHT + DAY = 3600 ticks, and each cycle opens with the
     * night.
     */
    public static final int FIRST_DAY = 3600;   // ticks before the first night
    public static final int DAY = 2400;
    public static final int NIGHT = 1200;

    public static final int ROAD_Z = -480;

    public static final int ROPE_Z = -457;
    public static final int ROPE_TICKS = 20 * 7;

    /**
     * Game time at which the clock started, or STOPPED while it isn't running; every static here
     * is shared by the whole server. skip() may move it below zero on a young world.
     */
    private static final long STOPPED = Long.MIN_VALUE;
    private static long start = STOPPED;
    /**
     * Game time at which the last player left, or -1 while someone is present.
     */
    private static long emptySince = -1;
    private static boolean wasNight;
    private static int clock;
    private static int truckClock;
    private static boolean tidied;

    private static final java.util.Random RNG = new java.util.Random();

    /** The Neighborhood's level, or null if it isn't loaded. */
    public static ServerLevel level(MinecraftServer server) {
        return server.getLevel(BackroomsLevel.THE_NEIGHBORHOOD.dimension);
    }

    /** World ticks since the first player arrived, or -1 if the clock isn't running. */
    public static long elapsed(ServerLevel level) {
        return start == STOPPED ? -1 : level.getGameTime() - start;
    }

    public static boolean isNight(long t) {
        if (t < FIRST_DAY) return false;
        // Position inside the current cycle, where night fills the first NIGHT ticks: t = 5000
        // gives c = 1400, which is day.
        long c = (t - FIRST_DAY) % (DAY + NIGHT);
        return c < NIGHT;
    }

    /** Ticks until the light changes again. */
    public static long untilChange(long t) {
        // Before the first night the light next changes at FIRST_DAY: t = 1000 gives 2600.
        if (t < FIRST_DAY) return FIRST_DAY - t;
        long c = (t - FIRST_DAY) % (DAY + NIGHT);
        // At c = 1400 it is day and the light changes in 3600 - 1400 = 2200 ticks; at c = 300 it
        // is night and dawn comes in 900.
        return c < NIGHT ? NIGHT - c : (DAY + NIGHT) - c;
    }

    /** Sends the clock to a player, or -1 when they're not in the Neighborhood. */
    public static void sync(ServerPlayer p) {
        ServerLevel level = p.level();
        if (BackroomsLevel.byDimension(level.dimension()) != BackroomsLevel.THE_NEIGHBORHOOD) {
            ItbNetwork.cue(p, "nb", -1);
            return;
        }
        // A player synced before any tick has seen them still starts the clock, so elapsed time is
        // never sent negative.
        if (start == STOPPED) start = level.getGameTime();
        // Clamped because the packet carries an int while elapsed time is a long.
        ItbNetwork.cue(p, "nb", (int) Math.min(Integer.MAX_VALUE, level.getGameTime() - start));
    }

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        MinecraftServer server = event.getServer();
        ServerLevel level = level(server);
        if (level == null) return;
        List<ServerPlayer> players = level.players();
        long now = level.getGameTime();

        if (players.isEmpty()) {
            // An empty street starts its day over — a later arrival shouldn't walk
            // into the middle of the previous visitor's night.
            if (start != STOPPED && emptySince < 0) emptySince = now;
            // The street must stay empty for more than 600 ticks (30 seconds) before the clock
            // resets, so a brief absence keeps the cycle.
            if (emptySince >= 0 && now - emptySince > 600) {
                start = STOPPED;
                emptySince = -1;
                wasNight = false;
            }
            return;
        }
        // Anyone present cancels a pending reset.
        emptySince = -1;
        if (start == STOPPED) {
            start = now;
            for (ServerPlayer p : players) sync(p);
        }

        long t = now - start;
        boolean night = isNight(t);

        // clock counts server ticks while the street has players, not elapsed time, so these
        // 100-tick intervals pause while it is empty.
        if (++clock % 100 == 0) for (ServerPlayer p : players) sync(p);   // keep everyone on the same clock

        // Warn before the sun goes: ten seconds of dusk.
        long left = untilChange(t);
        // Fires on the single tick with exactly 200 ticks of day left; if skip() moves the clock
        // past that tick, no warning is sent.
        if (!night && left == 200) {
            for (ServerPlayer p : players) {
                p.sendOverlayMessage(Component.translatable("message.insidethebackrooms.nb_dusk").withStyle(ChatFormatting.GOLD));
            }
        }

        // wasNight starts false and is reset to false, so a clock that starts during the day
        // triggers no dawn.
        if (night != wasNight) {
            wasNight = night;
            if (night) nightfall(level, players);
            else dawn(level, players);
        }

        // The dark is dangerous, but it isn't empty: keep a few up for players to find.
        if (night && clock % 200 == 0) topUpAnimations(level, players);

        trucks(level, players);

        // Once tidied is set it stays set until the server restarts, so this check only polls
        // every 40 ticks until the first success.
        if (!tidied && clock % 40 == 0) tidy(level, players);
    }

    private static void nightfall(ServerLevel level, List<ServerPlayer> players) {
        for (ServerPlayer p : players) {
            p.sendSystemMessage(Component.translatable("message.insidethebackrooms.nb_night").withStyle(ChatFormatting.DARK_RED));
            ItbNetwork.cue(p, "sound:nb.night", 100);
        }
        topUpAnimations(level, players);
    }

    private static void dawn(ServerLevel level, List<ServerPlayer> players) {
        // Every Animation still standing crumbles away at dawn.
        for (AnimationEntity a : animations(level)) {
            ItbNetwork.fxAt(level, "sawdust", a.getX(), a.getY() + 0.8, a.getZ(), 0);
            level.playSound(null, a.blockPosition(), net.mcreator.insidethebackrooms.init.ItbSounds.get("nb.crumble"), net.minecraft.sounds.SoundSource.HOSTILE, 0.9f, 0.9f + level.getRandom().nextFloat() * 0.2f);
            a.discard();
        }
        for (ServerPlayer p : players) {
            p.sendOverlayMessage(Component.translatable("message.insidethebackrooms.nb_dawn").withStyle(ChatFormatting.GREEN));
        }
    }

    private static List<AnimationEntity> animations(ServerLevel level) {
        List<AnimationEntity> out = new java.util.ArrayList<>();
        for (Entity e : level.getAllEntities()) if (e instanceof AnimationEntity a && a.isAlive()) out.add(a);
        return out;
    }

    /** Keeps up to two Animations plus one per player (at most 7), each dropped
     *  onto open ground 26 to 44 blocks from a random player. */
    private static void topUpAnimations(ServerLevel level, List<ServerPlayer> players) {
        // With hunting off in the config, nothing is spawned, but existing Animations still
        // crumble at dawn.
        if (!ItbConfigAccess.huntAllowed()) return;
        // One player gives 3, and five or more players give the cap of 7.
        int want = Math.min(7, 2 + players.size());
        int have = animations(level).size();
        // A spawn slot is dropped after 12 failed placement attempts, so the count can fall short
        // of want until the next top-up.
        for (int i = have; i < want; i++) {
            ServerPlayer p = players.get(RNG.nextInt(players.size()));
            for (int tries = 0; tries < 12; tries++) {
                double a = RNG.nextDouble() * Math.PI * 2;
                double d = 26 + RNG.nextDouble() * 18;
                int x = (int) Math.floor(p.getX() + Math.cos(a) * d);
                int z = (int) Math.floor(p.getZ() + Math.sin(a) * d);
                int y = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
                BlockPos at = new BlockPos(x, y, z);
                // The surface block and the one above it must both be air, giving a two-high
                // space.
                if (!level.getBlockState(at).isAir() || !level.getBlockState(at.above()).isAir()) continue;
                AnimationEntity e = ItbEntities.ANIMATION.get().create(level, EntitySpawnReason.EVENT);
                if (e != null) {
                    e.snapTo(x + 0.5, y, z + 0.5, RNG.nextFloat() * 360f, 0);
                    level.addFreshEntity(e);
                }
                break;
            }
        }
    }

    /** The road's line at a given z, delegated to TerrainShape. */
    public static double roadX(ServerLevel level, double z) {
        return net.mcreator.insidethebackrooms.world.terrain.TerrainShape.roadX(level.getSeed(), 0, z);
    }

    // ── the trucks ──────────────────────────────────────────────────────────

    /** While fewer than two trucks are about, may send one down the road ahead of
     *  a player who is near the road. */
    private static void trucks(ServerLevel level, List<ServerPlayer> players) {
        // truckClock runs separately from clock, but it also only advances while players are
        // present.
        if (++truckClock % 200 != 0) return;   // one try per 10 seconds, not per tick
        int alive = 0;
        for (Entity e : level.getAllEntities()) if (e instanceof net.mcreator.insidethebackrooms.entity.itb.TruckEntity && e.isAlive()) alive++;
        if (alive >= 2) return;
        for (ServerPlayer p : players) {
            if (p.isSpectator()) continue;
            // Only players within 60 blocks of the road and north of z -400.
            double rx = roadX(level, p.getZ());
            if (Math.abs(p.getX() - rx) > 60) continue;
            if (p.getZ() < -400) continue;
            // Each eligible player has a one in three chance, and the first success ends this
            // attempt.
            if (RNG.nextInt(3) != 0) continue;
            double z = p.getZ() + 60 + RNG.nextInt(20);   // 60 to 79 blocks further along z
            net.mcreator.insidethebackrooms.entity.itb.TruckEntity t =
                new net.mcreator.insidethebackrooms.entity.itb.TruckEntity(level, z);
            level.addFreshEntity(t);
            return;
        }
    }

    // ── the rope ────────────────────────────────────────────────────────────

    /** The rope's foot: on this world's road line at ROAD_Z, placed at ROPE_Z. */
    public static net.minecraft.core.BlockPos ropeFoot(long seed) {
        // x comes from the road line at ROAD_Z while z is ROPE_Z, so the foot follows the road for
        // each seed; y is always 0.
        return new net.minecraft.core.BlockPos(
            (int) Math.floor(net.mcreator.insidethebackrooms.world.terrain.TerrainShape.roadX(seed, 0, ROAD_Z)),
            0, ROPE_Z);
    }

    public static void rope(net.minecraft.server.level.ServerPlayer player, net.minecraft.core.BlockPos pos) {
        ServerLevel level = player.level();
        if (BackroomsLevel.byDimension(level.dimension()) != BackroomsLevel.THE_NEIGHBORHOOD) return;
        // Does nothing while a transfer is already pending for this player.
        if (LevelTransitions.isTravelling(player)) return;
        if (IntelligentRouteSystem.blocks(
                player,
                BackroomsLevel.THE_NEIGHBORHOOD,
                BackroomsLevel.LEVEL_RUN,
                LevelRoute.SECONDARY_STORY)) {
            player.sendOverlayMessage(IntelligentRouteSystem.lockedMessage(player));
            return;
        }
        List<ServerPlayer> group = LevelTransitions.companions(player);
        for (ServerPlayer p : group) {
            ItbNetwork.cue(p, "climb_rope", ROPE_TICKS);
            // These effects outlast the ROPE_TICKS climb, by 10 and 60 ticks, and hide their
            // particles and icon.
            p.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, ROPE_TICKS + 10, 6, false, false, false));
            p.addEffect(new MobEffectInstance(MobEffects.RESISTANCE, ROPE_TICKS + 60, 4, false, false, false));
            if (p != player) p.sendOverlayMessage(Component.translatable("message.insidethebackrooms.group_travel",
                    player.getDisplayName(), BackroomsLevel.LEVEL_RUN.displayName()).withStyle(ChatFormatting.GRAY));
        }
        // Every companion gets the same climb cue and effects, and the whole group moves together
        // after ROPE_TICKS.
        LevelTransitions.schedule(group, player, BackroomsLevel.LEVEL_RUN, LevelRoute.SECONDARY_STORY, BackroomsLevel.THE_NEIGHBORHOOD, ROPE_TICKS);
    }

    // ── tidying older worlds ────────────────────────────────────────────────
    //
    // Once a player comes within 96 blocks of the rope's foot: clear the old
    // castle's blocks from the area above it and hang the rope up its column.

    private static void tidy(ServerLevel level, List<ServerPlayer> players) {
        net.minecraft.core.BlockPos foot = ropeFoot(level.getSeed());
        boolean near = false;
        for (ServerPlayer p : players) {
            if (Math.abs(p.getX() - foot.getX()) < 96 && Math.abs(p.getZ() - foot.getZ()) < 96) near = true;
        }
        if (!near) return;

        // Set before any check of chunk loading, so unloaded areas left skipped here are never
        // revisited.
        tidied = true;
        net.minecraft.world.level.block.state.BlockState rope =
            net.minecraft.core.registries.BuiltInRegistries.BLOCK
                .getValue(net.minecraft.resources.Identifier.fromNamespaceAndPath("insidethebackrooms", "nb_rope"))
                .defaultBlockState();
        net.minecraft.core.BlockPos.MutableBlockPos m = new net.minecraft.core.BlockPos.MutableBlockPos();
        int cleared = 0, hung = 0;

        // The castle's footprint: only loaded chunks are cleared, and rope is left alone.
        for (int x = foot.getX() - 24; x < foot.getX() + 24; x++)
        for (int z = -504; z < -456; z++) {
            // Unloaded chunks are skipped rather than loaded.
            if (!level.hasChunk(x >> 4, z >> 4)) continue;
            for (int y = 148; y < 198; y++) {
                net.minecraft.world.level.block.state.BlockState s = level.getBlockState(m.set(x, y, z));
                if (!s.isAir() && !s.is(rope.getBlock())) {
                    // Flag 2 sends the change to clients without notifying neighbouring blocks, so
                    // clearing doesn't set off block updates.
                    level.setBlock(m, net.minecraft.world.level.block.Blocks.AIR.defaultBlockState(), 2);
                    cleared++;
                }
            }
        }

        // Fill every air block of the foot's column, from the ground up to the top of the world, with rope.
        if (level.hasChunk(foot.getX() >> 4, foot.getZ() >> 4)) {
            int ground = level.getHeight(net.minecraft.world.level.levelgen.Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, foot.getX(), foot.getZ());
            // Starting from the heightmap, only air is replaced, so anything already standing in
            // the column is kept.
            for (int y = Math.max(ground, level.getMinY() + 1); y <= level.getMaxY(); y++) {
                if (level.getBlockState(m.set(foot.getX(), y, foot.getZ())).isAir()) {
                    level.setBlock(m, rope, 2);
                    hung++;
                }
            }
        }
        if (cleared > 0 || hung > 0)
            InsidethebackroomsMod.LOGGER.info("[neighborhood] an older world: {} blocks of the castle cleared, {} of rope hung", cleared, hung);
    }

    /** Thin reads out of ItbConfig. */
    static final class ItbConfigAccess {
        static boolean huntAllowed() { return net.mcreator.insidethebackrooms.ItbConfig.ENTITIES_HUNT.get(); }
    }

    public static boolean nightNow(ServerLevel level) {
        long t = elapsed(level);
        return t >= 0 && isNight(t);
    }

    /** Moves the clock so the light next changes `seconds` from now. */
    public static void skip(ServerLevel level, int seconds) {
        long t = elapsed(level);
        if (t < 0) return;
        // Shifts start so that untilChange becomes seconds * 20. For example, if 400 ticks remain
        // and seconds is 5, start drops by 300 and elapsed time grows by 300.
        start -= (untilChange(t) - seconds * 20L);
        for (ServerPlayer p : level.players()) sync(p);
    }

    static boolean isPlayer(Entity e) { return e instanceof Player; }
}
