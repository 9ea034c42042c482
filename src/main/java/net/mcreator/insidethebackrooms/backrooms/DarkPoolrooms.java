package net.mcreator.insidethebackrooms.backrooms;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.block.DarkValveBlock;
import net.mcreator.insidethebackrooms.block.entity.DarkValveBlockEntity;
import net.mcreator.insidethebackrooms.init.InsidethebackroomsModItems;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.tick.ServerTickEvent;
import net.mcreator.insidethebackrooms.network.InsidethebackroomsModVariables;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.datafix.DataFixTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;
import net.minecraft.world.phys.Vec3;

/**
 * The Dark Poolrooms, reached by ladder from the Poolrooms. Opening all valves of both
 * levels fills the tank and completes the Poolrooms task.
 *
 * <p>This class handles the ladder travel, the valve interaction, persisting opened valve
 * positions and the valve HUD sync.
 */
@EventBusSubscriber
public final class DarkPoolrooms {
    private DarkPoolrooms() {}

    /** Valves to open in the Dark Poolrooms. */
    public static final int VALVES = 24;
    /** Valves to open in the Poolrooms. */
    public static final int POOL_VALVES = 12;
    /** Number of fill layers in the tank. */
    public static final int TANK_LAYERS = 36;
    /** Ticks the ladder transition holds the player (5s). */
    public static final int CLIMB_TICKS = 100;

    private static final int ROOM_Y = 35;
    private static final int TANK_FLOOR = ROOM_Y + 2;
    /** Where you land going down. */
    public static final BlockPos LANDING = new BlockPos(15, TANK_FLOOR, 2);
    /** The tank block in the Dark Poolrooms. */
    public static final BlockPos TANK = new BlockPos(15, TANK_FLOOR, 15);

    private static final String ORIGIN = "itb_ladder_origin";

    // ── turning ─────────────────────────────────────────────────────────────────────────
    /** The last valve each player cranked and when: see {@link #scroll}. */
    private record Turning(BlockPos pos, long last) {}
    private static final Map<UUID, Turning> TURNING = new HashMap<>();
    private static int clock;
    /** Progress at which a valve opens. */
    private static final int MAX = 440;

    /** What a notch of scrolling is worth, in progress. */
    private static final int PER_NOTCH = 5;

    // ── persisted valve sets ────────────────────────────────────────────────────────────
    public static final class Data extends SavedData {
        /** Valves opened in the Dark Poolrooms. */
        final Set<Long> open = new LinkedHashSet<>();
        /** Valves opened in the Poolrooms. */
        final Set<Long> pool = new LinkedHashSet<>();

        /**
         * Saved as a map of two long lists under "dark" and "pool"; a missing key loads as an
         * empty set, so older or partial saves still decode.
         */
        static final Codec<Data> CODEC = Codec.unboundedMap(Codec.STRING, Codec.LONG.listOf()).xmap(m -> {
            Data d = new Data();
            d.open.addAll(m.getOrDefault("dark", List.of()));
            d.pool.addAll(m.getOrDefault("pool", List.of()));
            return d;
        }, d -> Map.of("dark", new ArrayList<>(d.open), "pool", new ArrayList<>(d.pool)));
        static final SavedDataType<Data> TYPE = new SavedDataType<>(
                Identifier.fromNamespaceAndPath("insidethebackrooms", "dark_valves"), Data::new, CODEC,
                DataFixTypes.SAVED_DATA_COMMAND_STORAGE);
    }

    private static Data data(MinecraftServer server) {
        // Stored in the overworld's data storage, so both levels share one copy regardless of
        // which dimension the valve sits in.
        return server.overworld().getDataStorage().computeIfAbsent(Data.TYPE);
    }

    public static int count(MinecraftServer server) {
        // Clamped so stale or debug entries above the target never report more than 24 open.
        return Math.min(VALVES, data(server).open.size());
    }

    public static int poolCount(MinecraftServer server) {
        return Math.min(POOL_VALVES, data(server).pool.size());
    }

    /** All valves of both sets are open. */
    public static boolean tankFull(MinecraftServer server) {
        // Both sets must be complete; for example 24 dark and 11 pool is still not full.
        return count(server) >= VALVES && poolCount(server) >= POOL_VALVES;
    }

    // ── ladder transitions ──────────────────────────────────────────────────────────────
    /**
     * Both ladder ends feed this: the player's group climbs down from the Poolrooms or up
     * from the Dark Poolrooms. Ignored while the player is already travelling, falling,
     * in an ending or awaiting an ending choice.
     */
    public static void ladder(ServerPlayer player, BlockPos pos) {
        ServerLevel level = player.level();
        BackroomsLevel here = BackroomsLevel.byDimension(level.dimension());
        if (here != BackroomsLevel.POOLROOMS && here != BackroomsLevel.DARK_POOLROOMS)
            return;
        if (LevelTransitions.isTravelling(player) || IntroFall.isFalling(player)
                || Endings.isEnding(player) || Endings.awaitsChoice(player))
            return;
        // Direction follows the current level: from the Poolrooms it goes down, from the Dark
        // Poolrooms up.
        boolean down = here == BackroomsLevel.POOLROOMS;
        BackroomsLevel target = down ? BackroomsLevel.DARK_POOLROOMS : BackroomsLevel.POOLROOMS;
        List<ServerPlayer> group = LevelTransitions.companions(player);
        for (ServerPlayer p : group) {
            // Stored as "x|y|z" text, read back by returnSpot; only written on the way down, so
            // the way up reuses the last descent.
            if (down) // remember where each climbed down from,
                p.getPersistentData() // so climbing up can put them back there.
                        .putString(ORIGIN, p.getBlockX() + "|" + p.getBlockY() + "|" + p.getBlockZ());
            ItbNetwork.cue(p, down ? "climb_down" : "climb_up", CLIMB_TICKS);
            // Long enough not to start walking on the instant they arrive.
            p.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, CLIMB_TICKS + 10, 6, false, false, false));
            // Resistance outlasts the 100-tick climb by 60 ticks to cover the arrival.
            p.addEffect(new MobEffectInstance(MobEffects.RESISTANCE, 160, 4, false, false, false));
            if (p != player)
                p.sendOverlayMessage(Component.translatable("message.insidethebackrooms.group_travel",
                        player.getDisplayName(), target.displayName()).withStyle(ChatFormatting.GRAY));
        }
        // The whole group moves together after CLIMB_TICKS, matching the climb cue and slowness
        // just applied.
        LevelTransitions.schedule(group, player, target, null, here, CLIMB_TICKS);
    }

    /** The landing spot in the destination, or a safe spot near it. */
    public static BlockPos landing(ServerLevel dest) {
        // Loads the landing chunk first so the stand check reads real blocks rather than an
        // unloaded area.
        dest.getChunk(LANDING.getX() >> 4, LANDING.getZ() >> 4);
        if (SafeSpot.canStand(dest, LANDING))
            return LANDING;
        // Searches around a point two blocks further along z when the landing itself is blocked;
        // falls back to LANDING if nothing is found.
        BlockPos p = SafeSpot.find(dest, LANDING.getX(), LANDING.getY(), LANDING.getZ() + 2, 6, 3);
        return p != null ? p : LANDING;
    }

    /** The spot a player climbed down from, for the return climb. */
    @Nullable
    public static BlockPos returnSpot(ServerPlayer player, ServerLevel dest) {
        if (BackroomsLevel.byDimension(player.level().dimension()) != BackroomsLevel.DARK_POOLROOMS)
            return null;
        // A missing origin reads as "", which splits to one part and is rejected below.
        String[] parts = player.getPersistentData().getStringOr(ORIGIN, "").split("\\|");
        if (parts.length != 3)
            return null;
        try {
            BlockPos p = new BlockPos(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]),
                    Integer.parseInt(parts[2]));
            dest.getChunk(p.getX() >> 4, p.getZ() >> 4);
            if (SafeSpot.canStand(dest, p))
                return p;
            // May be null when nothing standable is near the remembered spot.
            return SafeSpot.find(dest, p.getX(), p.getY(), p.getZ(), 4, 2);
        } catch (NumberFormatException e) {
            // A malformed stored origin gives no return spot rather than an error.
            return null;
        }
    }

    /** Called once a player lands. */
    public static void arrive(ServerPlayer player, BackroomsLevel target) {
        if (target == BackroomsLevel.DARK_POOLROOMS) {
            ServerLevel level = player.level();
            if (ItbSounds.has("ladder.climb"))
                level.playSound(null, player.blockPosition(), ItbSounds.get("ladder.climb"),
                        SoundSource.PLAYERS, 0.5F, 0.9F);
            // Reminds the player how many valves are still closed.
            int n = count(level.getServer());
            if (n < VALVES) {
                player.sendSystemMessage(Component.translatable("message.insidethebackrooms.dark_arrive",
                        VALVES - n).withStyle(ChatFormatting.DARK_AQUA));
            }
        }
        sync(player);
    }

    // ── the valve ───────────────────────────────────────────────────────────────────────
    /**
     * Right-click only tells you about the valve. The actual turning is scrolling over the
     * valve (see {@link #scroll}).
     */
    public static void turn(ServerPlayer player, BlockPos pos) {
        BlockState st = player.level().getBlockState(pos);
        if (st.getBlock() instanceof DarkValveBlock && st.getValue(DarkValveBlock.OPEN)) {
            player.sendOverlayMessage(Component.translatable("message.insidethebackrooms.valve_already")
                    .withStyle(ChatFormatting.GRAY));
        } else {
            player.sendOverlayMessage(Component.translatable("message.insidethebackrooms.valve_scroll")
                    .withStyle(ChatFormatting.GRAY));
        }
    }

    /**
     * Cranking a valve by scrolling. {@code arg} is the scroll's notch count, clamped to
     * 1..10; the progress added is further limited by the ticks since the player's last
     * scroll on the same valve (at most 10, a fresh valve counts as 10). Scrolling in
     * either direction counts the same — there is no way to wind the valve back.
     */
    public static void scroll(ServerPlayer player, BlockPos pos, String arg) {
        ServerLevel level = player.level();
        // Only within 6 blocks (36 is the squared distance) of the valve centre.
        if (player.isSpectator() || player.distanceToSqr(Vec3.atCenterOf(pos)) > 36.0)
            return;
        BlockState st = level.getBlockState(pos);
        if (!(st.getBlock() instanceof DarkValveBlock)
                || !(level.getBlockEntity(pos) instanceof DarkValveBlockEntity be))
            return;
        int notches;
        try {
            // Clamped to 1..10 notches; non-numeric input is ignored entirely.
            notches = Math.max(1, Math.min(10, Integer.parseInt(arg)));
        } catch (NumberFormatException e) {
            return;
        }
        long now = level.getGameTime();
        Turning t = TURNING.get(player.getUUID());
        boolean same = t != null && t.pos().equals(pos);
        if (st.getValue(DarkValveBlock.OPEN)) {
            // On an open valve the message repeats only when switching valves or after a pause of
            // over 20 ticks, so continuous scrolling does not spam it.
            if (!same || now - t.last() > 20)
                player.sendOverlayMessage(Component.translatable("message.insidethebackrooms.valve_already")
                        .withStyle(ChatFormatting.GRAY));
            TURNING.put(player.getUUID(), new Turning(pos.immutable(), now));
            return;
        }
        // Progress is measured in time, not clicks: the ticks since the last scroll on this
        // valve, between 1 and 10, further capped by the notches scrolled.
        long elapsed = same ? now - t.last() : 10;
        // Example: same valve, scrolled 3 ticks after the last one with 4 notches, gives min(20,
        // 3) = 3 progress; a fresh valve gives min(notches*5, 10).
        int add = (int) Math.min(notches * PER_NOTCH, Math.max(1, Math.min(10, elapsed)));
        // Checked before the timestamp is refreshed, so a same-tick repeat neither adds progress
        // nor resets the timer.
        if (same && elapsed == 0)
            return; // duplicate scroll within the same tick — ignore
        TURNING.put(player.getUUID(), new Turning(pos.immutable(), now));
        int before = be.progress();
        // 440 progress at up to 10 per tick means at least 44 ticks of steady scrolling to open a
        // valve.
        int after = Math.min(MAX, before + add);
        be.setProgress(after);
        // Sound plays on the first turn and each time progress crosses a multiple of 22, about 20
        // clicks over a full turn.
        if (after / 22 != before / 22 || before == 0)
            level.playSound(null, pos, ItbSounds.get("valve.turn"), SoundSource.BLOCKS, 0.9F,
                    0.85F + level.getRandom().nextFloat() * 0.25F);
        // Sent as a percentage, e.g. 220 progress becomes 50.
        ItbNetwork.cue(player, "valve", Math.round(after * 100f / MAX));
        if (after >= MAX)
            open(level, pos, st, player);
    }

    private static void open(ServerLevel level, BlockPos pos, BlockState st, ServerPlayer by) {
        level.setBlock(pos, st.setValue(DarkValveBlock.OPEN, true), 3);
        MinecraftServer server = level.getServer();
        Data d = data(server);
        // Captured before adding this valve so the full transition can be detected below exactly
        // once.
        boolean full = tankFull(server);
        boolean dark = BackroomsLevel.byDimension(level.dimension()) == BackroomsLevel.DARK_POOLROOMS;
        (dark ? d.open : d.pool).add(pos.asLong());
        d.setDirty();
        level.playSound(null, pos, ItbSounds.get("valve.open"), SoundSource.BLOCKS, 1.2F, 1.0F);
        // The tank sounds as it fills, if its area is loaded.
        ServerLevel tankLevel = server.getLevel(BackroomsLevel.DARK_POOLROOMS.dimension);
        if (tankLevel != null && tankLevel.isLoaded(TANK))
            tankLevel.playSound(null, TANK.above(3), ItbSounds.get("tank.fill"), SoundSource.BLOCKS, 3.0F, 1.0F);
        for (ServerPlayer p : server.getPlayerList().getPlayers()) {
            BackroomsLevel l = BackroomsLevel.byDimension(p.level().dimension());
            if (l == BackroomsLevel.DARK_POOLROOMS || l == BackroomsLevel.POOLROOMS) {
                p.sendOverlayMessage(Component.translatable("message.insidethebackrooms.valve_open",
                        count(server), VALVES, poolCount(server), POOL_VALVES).withStyle(ChatFormatting.AQUA));
                sync(p);
            }
        }
        // The valve that fills the tank completes the Poolrooms task for everyone on
        // either level.
        if (!full && tankFull(server)) {
            for (ServerPlayer p : server.getPlayerList().getPlayers()) {
                BackroomsLevel l = BackroomsLevel.byDimension(p.level().dimension());
                if (l != BackroomsLevel.DARK_POOLROOMS && l != BackroomsLevel.POOLROOMS)
                    continue;
                Tasks.complete(p, BackroomsLevel.POOLROOMS);
                ItbNetwork.cue(p, "sound:tank.full", 100);
                p.sendSystemMessage(Component.translatable("message.insidethebackrooms.tank_full")
                        .withStyle(ChatFormatting.GREEN));
                sync(p);
            }
        }
    }

    /** Sets the number of open valves of both sets for testing. */
    public static void debugSet(MinecraftServer server, int dark, int pool) {
        Data d = data(server);
        d.open.clear();
        d.pool.clear();
        for (int i = 0; i < dark; i++)
            d.open.add(BlockPos.asLong(-1_000_000 - i, 0, 0));
        for (int i = 0; i < pool; i++)
            d.pool.add(BlockPos.asLong(-2_000_000 - i, 0, 0));
        d.setDirty();
        for (ServerPlayer p : server.getPlayerList().getPlayers())
            sync(p);
    }

    // ── the flashlight pickup ─────────────────────────────────────────────────────────────
    /** Gives the flashlight unless the player has already discovered it. */
    public static void flashlight(ServerPlayer player, BlockPos pos) {
        var vars = player.getData(InsidethebackroomsModVariables.PLAYER_VARIABLES);
        if (vars.FlashlightDiscovered) {
            player.sendOverlayMessage(Component.translatable("message.insidethebackrooms.flashlight_have")
                    .withStyle(ChatFormatting.GRAY));
            return;
        }
        Interactions.give(player, InsidethebackroomsModItems.FLASHLIGHT.get(), 1);
        player.level().playSound(null, pos, ItbSounds.get("item.take"), SoundSource.PLAYERS, 0.6F, 1.0F);
        player.sendOverlayMessage(Component.translatable("message.insidethebackrooms.flashlight_take")
                .withStyle(ChatFormatting.YELLOW));
    }

    /** Keeps a player's valve HUD (shown on either level) in step with the current level. */
    public static void sync(ServerPlayer player) {
        BackroomsLevel l = BackroomsLevel.byDimension(player.level().dimension());
        boolean show = l == BackroomsLevel.DARK_POOLROOMS || l == BackroomsLevel.POOLROOMS;
        MinecraftServer server = player.level().getServer();
        // Packs both counts into one int, e.g. 18 dark and 7 pool sends 1807; pool stays below 100
        // because it is clamped to 12.
        ItbNetwork.cue(player, "darkpool", show
                ? count(server) * 100 + poolCount(server) // dark*100 + pool; -1 hides
                : -1);
    }

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        // Runs the cleanup every 40 server ticks only.
        if (++clock % 40 != 0)
            return;
        MinecraftServer server = event.getServer();
        long now = server.overworld().getGameTime();
        // Entries untouched for over 200 ticks are dropped, so a later scroll on that valve counts
        // as fresh.
        TURNING.values().removeIf(t -> now - t.last() > 200); // stale cranks, forgotten
    }

}
