/*
 * Drives ringing phones and TV broadcasts for each player in every BackroomsLevel except
 * BACKROOMS. On every tenth tick of a server player, onPlayerTick checks the per-player State in
 * STATES, resetting it when the player enters a new level. It then calls ring, and on every
 * twentieth tick also broadcast; both report to the client as text cues through ItbNetwork.
 * onRightClick answers a ringing phone or replays a set's broadcast, and debug runs commands over
 * the same state. Heard calls and seen broadcasts go into ItbPlayerData, while STATES holds only
 * timers and is dropped on logout.
 */
package net.mcreator.insidethebackrooms.backrooms;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.block.ItbBigPropBlock;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerInteractEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.tick.PlayerTickEvent;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Phones that ring near a player and TV sets that play a level's broadcast once they are seen.
 * Each call is answered and each broadcast shown once per player; a set only counts as seen when
 * nothing blocks the view of its screen.
 */
@EventBusSubscriber
public final class Calls {
    private Calls() {}

    /**
     * Half-width in blocks of the box that ring searches for a phone; the box also spans six
     * blocks up and down, and corners are not trimmed.
     */
    public static final int RING_NEAR = 18;
    /** Walking further than this from a ringing phone hangs it up. */
    public static final int RING_LOSE = 28;
    /**
     * Radius for broadcast's set search; since that search is spherical, a set 8 east and 7 north
     * has distSqr 113 > 100 and is skipped, and only four layers up and down are scanned.
     */
    public static final int TV_NEAR = 10;
    /**
     * Sent as the count argument of the call_ring cue; every other cue here sends 0.
     */
    public static final int RINGS = 5;
    /**
     * Seconds of random spread after a ring times out: the next try comes 3600 ticks plus 0 to
     * 2399 ticks later, so 180 to 300 s.
     */
    public static final int CYCLE = 120;

    /**
     * Shared source for the random delays between rings.
     */
    private static final RandomSource RND = RandomSource.create();
    /**
     * Keyed by player UUID, filled lazily by state and cleared by onLogout; nothing in it is
     * saved.
     */
    private static final Map<UUID, State> STATES = new HashMap<>();

    /**
     * All times below are level game-time ticks.
     */
    private static final class State {
        /**
         * Key of the level the timers belong to, or empty outside tracked levels; any change makes
         * onPlayerTick reset the timers.
         */
        String level = "";
        @Nullable
        BlockPos ring;            // the phone ringing at us
        /**
         * Id of the call that an answer records; it is left in place when the ring ends.
         */
        String ringId = "";
        /**
         * Tick after which the ring times out; clicks are still accepted up to 20 ticks past it.
         */
        long ringUntil;
        long nextTry = -1;        // earliest game time the next ring may begin
        /**
         * Earliest tick the automatic broadcast check may fire again.
         */
        long tvUntil;
    }

    private static State state(ServerPlayer p) {
        return STATES.computeIfAbsent(p.getUUID(), u -> new State());
    }

    @SubscribeEvent
    public static void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        // Dropping the entry means a relogged player starts with an empty level key, so the next
        // tick re-arms nextTry.
        STATES.remove(event.getEntity().getUUID());
    }

    /**
     * Only blocks in the insidethebackrooms namespace give their path; every other block gives the
     * empty string, which callers treat as no match.
     */
    static String idOf(BlockState st) {
        Identifier k = BuiltInRegistries.BLOCK.getKey(st.getBlock());
        return "insidethebackrooms".equals(k.getNamespace()) ? k.getPath() : "";
    }

    /** Maps any part of a big prop to its origin block. */
    public static BlockPos origin(BlockState st, BlockPos pos) {
        // Blocks that are not big props, or lack PART, map to themselves; this lets clicks and ray
        // hits on any part compare equal to the origin that nearest returns.
        return st.getBlock() instanceof ItbBigPropBlock b && st.hasProperty(ItbBigPropBlock.PART)
                ? b.origin(st, pos) : pos;
    }

    /** The prop's local point as a world point, rotated by its horizontal facing. */
    public static Vec3 point(BlockState st, BlockPos pos, double x, double y, double z) {
        // Without a facing the point is treated as NORTH, so the local offsets are used unrotated.
        Direction f = st.hasProperty(BlockStateProperties.HORIZONTAL_FACING)
                ? st.getValue(BlockStateProperties.HORIZONTAL_FACING) : Direction.NORTH;
        double rx = x, rz = z;
        // Each case turns a quarter further: local (x 0.2, z -0.3) becomes (0.3, 0.2) facing EAST,
        // (-0.2, 0.3) facing SOUTH and (-0.3, -0.2) facing WEST.
        switch (f) {
            case EAST -> {
                rx = -z;
                rz = x;
            }
            case SOUTH -> {
                rx = -x;
                rz = -z;
            }
            case WEST -> {
                rx = z;
                rz = -x;
            }
            default -> {
            }
        }
        // Horizontal offsets count from the block's centre, but y counts from its bottom face.
        return new Vec3(pos.getX() + 0.5 + rx, pos.getY() + y, pos.getZ() + 0.5 + rz);
    }

    /** The nearest loaded block of one of these types, or null. */
    @Nullable
    static BlockPos nearest(Level level, BlockPos c, String[] ids, int r, int dy, boolean sphere) {
        // Scans every position of the box; with r 18 and dy 6 that is 37 × 37 × 13 = 17797 reads.
        // Only a strictly smaller distance replaces the best, so ties keep the first found in x,
        // then z, then y order.
        BlockPos best = null;
        double bestD = Double.MAX_VALUE;
        BlockPos.MutableBlockPos m = new BlockPos.MutableBlockPos();
        for (int x = c.getX() - r; x <= c.getX() + r; x++) {
            for (int z = c.getZ() - r; z <= c.getZ() + r; z++) {
                for (int y = c.getY() - dy; y <= c.getY() + dy; y++) {
                    m.set(x, y, z);
                    // Unloaded positions are skipped so the scan reads no block state there.
                    if (!level.isLoaded(m)) continue;
                    BlockState st = level.getBlockState(m);
                    if (st.isAir()) continue;
                    String id = idOf(st);
                    if (id.isEmpty() || Arrays.stream(ids).noneMatch(id::equals)) continue;
                    if (st.hasProperty(ItbBigPropBlock.PART)
                            && st.getValue(ItbBigPropBlock.PART) != 0) continue; // once per body
                    double d = m.distSqr(c);
                    // Example with r 10: a block 8 east and 7 north lies inside the box, but its
                    // distSqr is 113 > 100, so it is dropped.
                    if (sphere && d > (double) r * r) continue; // sphere: drop those outside the radius
                    if (d < bestD) {
                        bestD = d;
                        // m is reused by the loop, so the winner is copied.
                        best = m.immutable();
                    }
                }
            }
        }
        return best;
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        // Only server players go on, and only every tenth tick, which thins out the scans.
        if (!(event.getEntity() instanceof ServerPlayer p) || p.tickCount % 10 != 0) return;
        ServerLevel level = p.level();
        BackroomsLevel here = BackroomsLevel.byDimension(level.dimension());
        State s = state(p);

        long now = level.getGameTime();
        // Outside tracked levels the key is cleared, so coming back into any level counts as
        // entering a new one.
        if (here == null || here == BackroomsLevel.BACKROOMS) {
            s.level = "";
            s.ring = null;
            return;
        }
        // On entering a level the first ring may start after 300 to 699 ticks, and any pending TV
        // cooldown is dropped.
        if (!here.key.equals(s.level)) {
            s.level = here.key;
            s.ring = null;
            s.nextTry = now + 300 + RND.nextInt(400);
            s.tvUntil = 0;
        }
        // For dead, spectating or travelling players the level state is kept, but a live ring
        // neither times out nor hangs up meanwhile.
        if (!p.isAlive() || p.isSpectator() || LevelTransitions.isTravelling(p)) return;

        // broadcast runs on every other call because tickCount is already a multiple of 10.
        ring(p, s, here, now);
        if (p.tickCount % 20 == 0) broadcast(p, s, here, now);
    }

    private static void ring(ServerPlayer p, State s, BackroomsLevel here, long now) {
        // While a ring is live, this only ends it. On timeout no stop cue is sent and the next try
        // comes 3600 to 5999 ticks later. Walking past RING_LOSE (distSqr over 784) sends
        // call_stop, and the retry comes 1200 to 2399 ticks later.
        CallTable.Call call = CallTable.callIn(here.key);
        if (s.ring != null) {
            if (now > s.ringUntil) {
                s.ring = null;
                s.nextTry = now + 3600L + RND.nextInt(CYCLE * 20);
            } else if (p.blockPosition().distSqr(s.ring) > (double) RING_LOSE * RING_LOSE) {
                stop(p, s);
                s.nextTry = now + 60 * 20L + RND.nextInt(60 * 20);
            }
            return;
        }
        // A call already in callsHeard never rings again on its own for this player.
        if (call == null || ItbPlayerData.of(p).callsHeard.contains(call.id()) || now < s.nextTry) return;
        // Combined with the ten-tick filter, new searches run only every fortieth tick.
        if (p.tickCount % 40 != 0) return;

        BlockPos phone = nearest(p.level(), p.blockPosition(), call.phones(), RING_NEAR, 6, false);
        // With no phone in range the player is retried 40 ticks later, in step with the forty-tick
        // gate.
        if (phone == null) { s.nextTry = now + 40; return; }
        start(p, s, call.id(), phone, now);
    }

    /**
     * The ring lasts 620 ticks. debug ring also calls this, skipping the callsHeard and nextTry
     * checks.
     */
    private static void start(ServerPlayer p, State s, String id, BlockPos phone, long now) {
        s.ring = phone;
        s.ringId = id;
        s.ringUntil = now + 600L + 20;
        ItbNetwork.cue(p, "call_ring:" + phone.getX() + ":" + phone.getY() + ":" + phone.getZ(), RINGS);
    }

    private static void stop(ServerPlayer p, State s) {
        s.ring = null;
        ItbNetwork.cue(p, "call_stop", 0);
    }

    private static void broadcast(ServerPlayer p, State s, BackroomsLevel here, long now) {
        CallTable.Broadcast b = CallTable.broadcastIn(here.key);
        String[] sets = CallTable.SETS.get(here.key);
        // A set with no broadcast for this level, or a pending cooldown, stops the check before
        // any scan.
        if (b == null || sets == null || now < s.tvUntil) return;
        // The automatic path shows each broadcast once; play itself does not check tvsSeen, so a
        // click can replay it.
        if (ItbPlayerData.of(p).tvsSeen.contains(b.id())) return;

        BlockPos set = nearest(p.level(), p.blockPosition(), sets, TV_NEAR, 4, true);
        if (set == null || !sees(p, set)) return;
        play(p, s, b.id(), set, now);
    }

    /** Whether the player's eye has a clear line to the front of the set's screen. */
    private static boolean sees(ServerPlayer p, BlockPos set) {
        BlockState st = p.level().getBlockState(set);
        CallTable.Screen sc = CallTable.SCREENS.get(idOf(st));
        // Blocks with no screen entry never count as seen.
        if (sc == null) return false;
        Vec3 front = point(st, set, sc.sx(), sc.sy(), sc.sz() - 0.25); // 0.25: in front, not inside it
        Vec3 eye = p.getEyePosition();
        BlockHitResult hit = p.level().clip(new ClipContext(eye, front,
                ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, p));
        // A miss means nothing collidable lies between the eye and the screen front. A hit still
        // counts when the struck block belongs to the same prop, since the ray can touch the
        // prop's own body.
        return hit.getType() == HitResult.Type.MISS
                || origin(p.level().getBlockState(hit.getBlockPos()), hit.getBlockPos()).equals(set);
    }

    /**
     * Records the broadcast and starts the one-minute cooldown. The advancement check runs on
     * every play and passes once every id in BROADCASTS is in tvsSeen.
     */
    private static void play(ServerPlayer p, State s, String id, BlockPos set, long now) {
        ItbPlayerData d = ItbPlayerData.of(p);
        d.tvsSeen.add(id);
        s.tvUntil = now + 60 * 20L; // one a minute at most
        ItbNetwork.cue(p, "tv_on:" + id + ":" + set.getX() + ":" + set.getY() + ":" + set.getZ(), 0);
        if (Arrays.stream(CallTable.BROADCASTS).allMatch(x -> d.tvsSeen.contains(x.id())))
            LevelAdvancements.award(p, "lore/broadcasts");
    }

    /** Marks the ringing call as heard and tells the client to play it. */
    private static void answer(ServerPlayer p, State s, BlockPos phone) {
        ItbPlayerData d = ItbPlayerData.of(p);
        String id = s.ringId;
        s.ring = null;
        d.callsHeard.add(id);
        ItbNetwork.cue(p, "call_answer:" + id + ":" + phone.getX() + ":" + phone.getY() + ":" + phone.getZ(), 0);
        InsidethebackroomsMod.LOGGER.info("[calls] {} answered {}", p.getName().getString(), id);
        if (Arrays.stream(CallTable.CALLS).allMatch(x -> d.callsHeard.contains(x.id())))
            LevelAdvancements.award(p, "lore/calls");
    }

    /** Answers a ringing phone, consumes clicks on idle phones, and plays a set's broadcast on
     *  request in a level that has one. */
    @SubscribeEvent
    public static void onRightClick(PlayerInteractEvent.RightClickBlock event) {
        // Runs on both sides. The client copies the server's choice, using clientRing in place of
        // the server State, and both sides cancel the same clicks.
        Level level = event.getLevel();
        BlockState st0 = level.getBlockState(event.getPos());
        String tid = idOf(st0);
        boolean phone = CallTable.PHONES.containsKey(tid);
        boolean set = CallTable.SCREENS.containsKey(tid);
        // Only blocks listed as phones or screens go on.
        if (!phone && !set) return;

        BackroomsLevel here = BackroomsLevel.byDimension(level.dimension());
        if (here == null || here == BackroomsLevel.BACKROOMS) return;
        BlockPos o = origin(st0, event.getPos());
        String[] sets = CallTable.SETS.get(here.key);
        // A set counts only if it is listed among this level's sets and the level has a broadcast.
        boolean ours = set && sets != null && Arrays.asList(sets).contains(tid)
                && CallTable.broadcastIn(here.key) != null;

        if (level.isClientSide()) {
            // && binds before ||, so this reads (phone and either ringing here or an idle type) or
            // ours.
            if (phone && (o.equals(clientRing) || IDLE_PHONES.contains(tid)) || ours) {
                event.setCanceled(true);
                event.setCancellationResult(InteractionResult.SUCCESS);
            }
            return;
        }
        if (!(event.getEntity() instanceof ServerPlayer p)) return;
        State s = state(p);
        long now = level.getGameTime();

        if (phone) {
            // The 20-tick grace lasts only until the next ring check, which clears ring once now
            // passes ringUntil; that is at most ten ticks.
            if (s.ring != null && s.ring.equals(o) && now <= s.ringUntil + 20) {
                event.setCanceled(true);
                event.setCancellationResult(InteractionResult.SUCCESS);
                // Clicks with either hand are consumed, but only the main hand acts, so one click
                // answers once.
                if (event.getHand() == InteractionHand.MAIN_HAND) answer(p, s, o);
            } else if (IDLE_PHONES.contains(tid)) {
                event.setCanceled(true);
                event.setCancellationResult(InteractionResult.SUCCESS);
                if (event.getHand() == InteractionHand.MAIN_HAND)
                    ItbNetwork.cue(p, "call_idle:" + o.getX() + ":" + o.getY() + ":" + o.getZ(), 0);
            }
            return;
        }
        // Phone blocks never reach here, because the phone branch returns.
        if (ours) {
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.SUCCESS);
            if (event.getHand() == InteractionHand.MAIN_HAND)
                play(p, s, CallTable.broadcastIn(here.key).id(), o, now);
        }
    }

    private static final Set<String> IDLE_PHONES = Set.of("meg_wall_phone", "hotel_house_phone", "home_phone");
    /** The phone ringing for the local player, as known on the client. */
    @Nullable
    public static volatile BlockPos clientRing;

    /**
     * Returns a message for the command; what picks the action, and arg names a call, a broadcast
     * or the thing to find.
     */
    public static String debug(ServerPlayer p, String what, String arg) {
        ItbPlayerData d = ItbPlayerData.of(p);
        State s = state(p);
        long now = p.level().getGameTime();
        BackroomsLevel here = BackroomsLevel.byDimension(p.level().dimension());
        String key = here == null ? "" : here.key;
        switch (what) {
            case "list" -> {
                CallTable.Call c = CallTable.callIn(key);
                CallTable.Broadcast b = CallTable.broadcastIn(key);
                return "calls heard " + d.callsHeard + " / " + CallTable.CALLS.length
                        + ", broadcasts seen " + d.tvsSeen + " / " + CallTable.BROADCASTS.length
                        + "; here: call " + (c == null ? "-" : c.id())
                        + ", broadcast " + (b == null ? "-" : b.id())
                        + (s.ring != null ? ", ringing at " + s.ring.toShortString() : "")
                        + (s.nextTry > now ? ", next ring in " + (s.nextTry - now) / 20 + " s" : "");
            }
            // Wipes the saved progress too; setting nextTry to now lets a ring start at the next
            // fortieth tick.
            case "reset" -> {
                d.callsHeard.clear();
                d.tvsSeen.clear();
                s.ring = null;
                s.nextTry = now;
                s.tvUntil = 0;
                return "calls and broadcasts reset";
            }
            // arg matches any call id, ignoring case; the phone is the nearest of any type within
            // 48 blocks, whether or not it belongs to that call.
            case "ring" -> {
                CallTable.Call c = arg.isEmpty() ? CallTable.callIn(key)
                        : Arrays.stream(CallTable.CALLS).filter(x -> x.id().equalsIgnoreCase(arg)).findFirst().orElse(null);
                if (c == null) return "no call " + (arg.isEmpty() ? "in this level" : arg);
                BlockPos phone = nearest(p.level(), p.blockPosition(), CallTable.PHONES.keySet().toArray(new String[0]), 48, 8, false);
                if (phone == null) return "no telephone within 48 blocks";
                start(p, s, c.id(), phone, now);
                return "ringing " + c.id() + " at " + phone.toShortString();
            }
            // Plays on the nearest set of any type within 32 blocks, with no sight check.
            case "tv" -> {
                CallTable.Broadcast b = arg.isEmpty() ? CallTable.broadcastIn(key)
                        : Arrays.stream(CallTable.BROADCASTS).filter(x -> x.id().equalsIgnoreCase(arg)).findFirst().orElse(null);
                if (b == null) return "no broadcast " + (arg.isEmpty() ? "in this level" : arg);
                BlockPos set = nearest(p.level(), p.blockPosition(), CallTable.SCREENS.keySet().toArray(new String[0]), 32, 8, false);
                if (set == null) return "no set within 32 blocks";
                play(p, s, b.id(), set, now);
                return "broadcast " + b.id() + " at " + set.toShortString();
            }
            case "find" -> { // teleport to a free spot in front of one of the nearest matching props
                boolean tv = arg.equals("tv");
                // Any arg other than "tv" searches phones; a level with no call gives an empty
                // list.
                String[] ids = tv ? CallTable.SETS.getOrDefault(key, new String[0])
                        : CallTable.callIn(key) == null ? new String[0] : CallTable.callIn(key).phones();
                if (ids.length == 0) return "nothing to find in this level";
                List<BlockPos> found = new ArrayList<>();
                BlockPos c0 = p.blockPosition();
                BlockPos.MutableBlockPos m = new BlockPos.MutableBlockPos();
                // This scan reads up to 193 × 193 × 25 = 931225 positions.
                for (int x = c0.getX() - 96; x <= c0.getX() + 96; x++)
                    for (int z = c0.getZ() - 96; z <= c0.getZ() + 96; z++)
                        for (int y = c0.getY() - 12; y <= c0.getY() + 12; y++) {
                            m.set(x, y, z);
                            if (!p.level().isLoaded(m)) continue;
                            BlockState st = p.level().getBlockState(m);
                            if (st.isAir() || (st.hasProperty(ItbBigPropBlock.PART)
                                    && st.getValue(ItbBigPropBlock.PART) != 0)) continue;
                            String id = idOf(st);
                            if (!id.isEmpty() && Arrays.asList(ids).contains(id)) found.add(m.immutable());
                        }
                // Nearest first, and only the twelve closest are tried.
                found.sort(Comparator.comparingDouble(q -> q.distSqr(c0)));
                for (BlockPos at : found.subList(0, Math.min(12, found.size()))) {
                    BlockState st = p.level().getBlockState(at);
                    Direction f = st.hasProperty(BlockStateProperties.HORIZONTAL_FACING)
                            ? st.getValue(BlockStateProperties.HORIZONTAL_FACING) : Direction.NORTH;
                    CallTable.Screen sc = CallTable.SCREENS.get(idOf(st));
                    CallTable.Phone ph = CallTable.PHONES.get(idOf(st));
                    Vec3 aim = tv ? sc == null ? Vec3.atCenterOf(at) : point(st, at, sc.sx(), sc.sy(), sc.sz())
                            : ph == null ? Vec3.atCenterOf(at) : point(st, at, ph.x(), ph.y(), ph.z());
                    // Tries spots at these distances in front of the aim point and at these
                    // sideways offsets. Facing NORTH (step z -1), dist 1.9 and side 1 give sx =
                    // aim.x + 1 and sz = aim.z - 1.9.
                    for (double dist : tv ? new double[] {2.6, 2.1, 1.6, 3.2} : new double[] {1.9, 1.5, 2.4}) {
                        for (double side : new double[] {0, 1, -1, 1.6, -1.6}) {
                            double sx = aim.x + f.getStepX() * dist - f.getStepZ() * side;
                            double sz = aim.z + f.getStepZ() * dist + f.getStepX() * side;
                            // The search starts one block above the prop's base.
                            BlockPos c = BlockPos.containing(sx, at.getY() + 1, sz);
                            // Drops up to four blocks while the block below has no collision, to
                            // find the floor.
                            for (int k = 0; k < 4 && p.level().getBlockState(c.below())
                                    .getCollisionShape(p.level(), c.below()).isEmpty(); k++, c = c.below()) {}
                            // The spot needs empty space at the feet and head and something solid
                            // underneath.
                            if (!p.level().getBlockState(c).getCollisionShape(p.level(), c).isEmpty()
                                    || !p.level().getBlockState(c.above()).getCollisionShape(p.level(), c.above()).isEmpty()
                                    || p.level().getBlockState(c.below()).getCollisionShape(p.level(), c.below()).isEmpty()) continue;
                            // 1.62 is the standing eye height used for the sight test and the
                            // pitch.
                            double ey = c.getY() + 1.62;
                            BlockHitResult hit = p.level().clip(new ClipContext(new Vec3(sx, ey, sz),
                                    aim.add(f.getStepX() * 0.3, 0, f.getStepZ() * 0.3), ClipContext.Block.COLLIDER,
                                    ClipContext.Fluid.NONE, p));
                            // Same test as sees, aimed 0.3 past the point along the facing.
                            if (hit.getType() != HitResult.Type.MISS && !origin(p.level().getBlockState(hit.getBlockPos()),
                                    hit.getBlockPos()).equals(at)) continue;
                            // Yaw 0 faces +z. A target due west has dx < 0 and dz 0, so atan2(-dx,
                            // 0) gives 90. Pitch is negative when the target is above the eye.
                            float yaw = (float) Math.toDegrees(Math.atan2(-(aim.x - sx), aim.z - sz));
                            float pitch = (float) -Math.toDegrees(Math.atan2(aim.y - ey, Math.hypot(aim.x - sx, aim.z - sz)));
                            p.teleportTo(p.level(), sx, c.getY(), sz, Set.of(), yaw, pitch, true);
                            InsidethebackroomsMod.LOGGER.info("[calls] find {}: {} {} at {}", arg, idOf(st), f, at.toShortString());
                            return "at the " + idOf(st) + " " + at.toShortString();
                        }
                    }
                }
                return "no " + (tv ? "set" : "telephone") + " with a free spot in front of it within 96 blocks ("
                        + found.size() + " found)";
            }
            default -> {
                // Unknown actions return the usage line.
                return "calls list|reset|ring [id]|tv [id]|find phone|tv";
            }
        }
    }
}
