package net.mcreator.insidethebackrooms.client.photon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.block.ItbFlickerLampBlock;
import net.mcreator.insidethebackrooms.client.UnknownPresence;
import net.mcreator.insidethebackrooms.client.lite.DynamicLight;
import net.mcreator.insidethebackrooms.client.lite.LightSink;
import net.mcreator.insidethebackrooms.client.lite.PhotonLights;
import net.mcreator.insidethebackrooms.init.ItbBlocks;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Client-side ambient events in the Central City hospital: a wave of lights going
 * out down a corridor, an overhead page, a passing gurney, a nurse-call dome, and
 * lights blinking out around a scream.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class HospitalEvents {

    /** Master switch. */
    public static boolean enabled = true;

    private static final Random RND = new Random();

    /** A band of lights, this far down the sightline. */
    private static final int NEAR = 10;
    private static final int FAR = 44;
    private static final int ACROSS = 10;
    private static final int DOWN = 3;
    private static final int UP = 8;

    // --- the tube-strike blackout, down a corridor ---
    private static long nextWave;
    private static long waveStart = Long.MIN_VALUE;

    // --- an overhead page ---
    private static long nextPa;

    // --- a gurney rolling past ---
    private static long nextGurney;

    // --- the nurse-call dome ---
    private static long nextCall;
    private static BlockPos callAt;
    private static long callFrom;
    private static final int CALL_LEN = 260;          // ticks × 0.05s ≈ 13 s
    private static final int CALL_AGAIN = CALL_LEN / 2;

    // The dome's screen, model pixels.
    private static final double[] DOME = {8.0, 2.96, 14.3};

    private static boolean registered;

    /** Where the wave starts and the direction it walks down. */
    private static net.minecraft.world.phys.Vec3 waveFrom;
    private static net.minecraft.world.phys.Vec3 waveDir;
    private static final List<BlockPos> WAVE = new ArrayList<>();
    /** Fittings switched off. The value is the real state, stored on the side. */
    private static final Map<BlockPos, BlockState> OUT = new HashMap<>();
    /** Fittings briefly dark after a nearby scream. */
    private static final Map<BlockPos, BlockState> BLINK = new HashMap<>();
    /** …and when each of them comes back to life. */
    private static final Map<BlockPos, Long> BLINK_BACK = new HashMap<>();

    private static net.minecraft.client.multiplayer.ClientLevel in;

    private HospitalEvents() {}

    /** Register with the dynamic-light pipeline; does nothing twice. */
    public static void init() {
        // The flag makes a second call harmless, so the provider is added only once.
        if (registered) return;
        registered = true;
        PhotonLights.addProvider(UnknownPresence.artificial(HospitalEvents::submit));
    }

    /** Developer: play {@code pa}/{@code gurney}/{@code wave}/{@code call} on the
     *  next tick. */
    public static void now(String what) {
        net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.getInstance();
        if (mc.level == null) return;
        long t = mc.level.getGameTime();
        switch (what) {
            case "wave" -> nextWave = t;
            case "pa" -> nextPa = t;
            case "gurney" -> nextGurney = t;
            case "call" -> nextCall = t;
            default -> {}
        }
    }

    /** The unlit flicker-lamp stand-in for a fitting, with the fitting's properties
     *  copied over where they exist. */
    private static BlockState dark(BlockState real) {
        BlockState st = ItbBlocks.HOSP_LIGHT_FLICKER.get().defaultBlockState();
        for (Property<?> p : real.getProperties()) {
            st = copy(real, p, st);
        }
        return st.setValue(ItbFlickerLampBlock.LIT, Boolean.FALSE);
    }

    private static <T extends Comparable<T>> BlockState copy(BlockState from, Property<T> p, BlockState to) {
        Property<?> q = to.getBlock().getStateDefinition().getProperty(p.getName());
        return q == null ? to : with(to, q, p.getName(from.getValue(p)));
    }

    private static <T extends Comparable<T>> BlockState with(BlockState st, Property<T> q, String value) {
        return q.getValue(value).map(v -> st.setValue(q, v)).orElse(st);
    }

    /** Put every darkened fitting back to its real state. */
    private static void restoreAll() {
        if (in != null) {
            for (var e : OUT.entrySet()) {
                if (in.isLoaded(e.getKey()) && in.getBlockState(e.getKey()).is(ItbBlocks.HOSP_LIGHT_FLICKER.get())) {
                    in.setBlock(e.getKey(), e.getValue(), 18);
                }
            }
            for (var e : BLINK.entrySet()) {
                if (in.isLoaded(e.getKey()) && in.getBlockState(e.getKey()).is(ItbBlocks.HOSP_LIGHT_FLICKER.get())) {
                    in.setBlock(e.getKey(), e.getValue(), 18);
                }
            }
        }
        BLINK.clear();
        BLINK_BACK.clear();
        OUT.clear();
        WAVE.clear();
        waveStart = Long.MIN_VALUE;
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.getInstance();
        if (!enabled || mc.level == null || mc.player == null
                || BackroomsLevel.byDimension(mc.level.dimension()) != BackroomsLevel.CENTRAL_CITY_HOSPITAL) {
            // Blocks are put back only if the level that was darkened is still the current one.
            // After a level change the maps are dropped without touching the world.
            if (mc.level == in) restoreAll();
            BLINK.clear();
            BLINK_BACK.clear();
            OUT.clear();
            WAVE.clear();
            waveStart = Long.MIN_VALUE;
            callAt = null;
            in = null;
            return;
        }
        if (mc.isPaused()) return;

        long now = mc.level.getGameTime();
        // On entering a new level, every timer is reseeded from its current game time. For
        // example, the first wave comes 120 to 299 seconds later, at 20 ticks per second.
        if (in != mc.level) {
            in = mc.level;
            // Nothing happens the moment the player arrives.
            nextWave = now + 20L * (120 + RND.nextInt(180));
            nextPa = now + 20L * (60 + RND.nextInt(150));
            nextGurney = now + 20L * (200 + RND.nextInt(300));
            nextCall = now + 20L * (90 + RND.nextInt(200));
            callAt = null;
            OUT.clear();
            WAVE.clear();
            waveStart = Long.MIN_VALUE;
        }

        net.minecraft.world.phys.Vec3 look = mc.player.getViewVector(1f);
        // The view is snapped to the nearest horizontal axis, so all scans and sound placements
        // run along whole-block rows. For example, a look of (0.3, y, -0.9) gives (0, 0, -1).
        net.minecraft.world.phys.Vec3 along = Math.abs(look.x) > Math.abs(look.z)
                ? new net.minecraft.world.phys.Vec3(Math.signum(look.x), 0, 0)
                : new net.minecraft.world.phys.Vec3(0, 0, Math.signum(look.z));

        // While the unknown presence shows figures, none of these events start.
        boolean him = !net.mcreator.insidethebackrooms.client.UnknownPresence.figures().isEmpty();

        // --- 1. A wave of lights out, walking down a corridor.
        if (waveStart == Long.MIN_VALUE && now >= nextWave) {
            // The next wave is rescheduled even when this one is suppressed or finds no corridor.
            // That keeps attempts from repeating on every tick.
            nextWave = now + 20L * (240 + RND.nextInt(180));
            if (!him) startWave(mc, along, now);
        }
        if (waveStart != Long.MIN_VALUE) wave(mc, now);

        // --- 2. An overhead page.
        if (now >= nextPa) {
            nextPa = now + 20L * (300 + RND.nextInt(360));
            if (!him && net.mcreator.insidethebackrooms.init.ItbSounds.has("hospital.pa")) {
                var pa = net.mcreator.insidethebackrooms.init.ItbSounds.get("hospital.pa");
                net.minecraft.world.phys.Vec3 p = mc.player.position();
                // Three speakers down the corridor; the further ones quieter and
                // delayed by the sound's travel time.
                for (int k = 0; k < 3; k++) {
                    // The speakers sit 2 blocks behind and 12 and 26 blocks ahead. Integer
                    // division gives delays of 0, 0 and 1 tick (14/17 = 0, 28/17 = 1).
                    net.minecraft.world.phys.Vec3 at = p.add(along.scale(k * 14.0 - 2.0));
                    SimpleDelayed.play(mc, pa, at.x, p.y + 3.4, at.z, k == 0 ? 1f : 0.65f, k * 14 / 17);
                }
            }
        }

        // --- 3. A gurney rolling past.
        if (now >= nextGurney) {
            nextGurney = now + 20L * (300 + RND.nextInt(420));
            if (!him && net.mcreator.insidethebackrooms.init.ItbSounds.has("hospital.gurney")) {
                // Off to one side of the player, rolling from ahead to behind.
                net.minecraft.world.phys.Vec3 side = new net.minecraft.world.phys.Vec3(-along.z, 0, along.x)
                        .scale(RND.nextBoolean() ? 1 : -1);
                net.minecraft.world.phys.Vec3 p = mc.player.position();
                net.minecraft.world.phys.Vec3 from = p.add(side.scale(7 + RND.nextInt(4)))
                        .add(along.scale(22));
                // The gurney starts 22 blocks ahead and ends 22 blocks behind, covering 44 blocks
                // in 160 ticks, which is about 5.5 blocks per second.
                net.minecraft.world.phys.Vec3 to = from.subtract(along.scale(44));
                mc.getSoundManager().play(new Moving(net.mcreator.insidethebackrooms.init.ItbSounds
                        .get("hospital.gurney"), from, to, 160));
            }
        }

        // --- 4. The nurse-call dome. ---
        if (callAt != null) {
            // The dome call ends after CALL_LEN ticks, or as soon as its block is unloaded or
            // replaced. Because of that, callTone and domeAt only ever read a dome state while
            // callAt is set.
            if (now - callFrom >= CALL_LEN || !mc.level.isLoaded(callAt)
                    || !mc.level.getBlockState(callAt).is(ItbBlocks.HOSP_NURSE_CALL.get())) callAt = null;
        }
        if (now >= nextCall) {
            nextCall = now + 20L * (200 + RND.nextInt(320));
            // Only one call can run at a time, and a due call is skipped rather than queued while
            // another is still running.
            if (!him && callAt == null) startCall(mc, along, now);
        }
        // The tone repeats exactly once, halfway through, at tick 130 of 260. Equality works
        // because callFrom and now are both whole game ticks.
        if (callAt != null && now - callFrom == CALL_AGAIN) callTone(mc);

        // --- 5. Blinked fittings come back on when their time is up. ---
        if (!BLINK.isEmpty()) {
            // Walking BLINK_BACK and removing through the iterator keeps the two maps in step
            // without a ConcurrentModificationException.
            Iterator<Map.Entry<BlockPos, Long>> it = BLINK_BACK.entrySet().iterator();
            while (it.hasNext()) {
                var e = it.next();
                if (now < e.getValue()) continue;
                BlockPos p = e.getKey();
                BlockState real = BLINK.remove(p);
                it.remove();
                if (real != null && mc.level.isLoaded(p)
                        && mc.level.getBlockState(p).is(ItbBlocks.HOSP_LIGHT_FLICKER.get())) {
                    mc.level.setBlock(p, real, 18);
                    if (net.mcreator.insidethebackrooms.init.ItbSounds.has("subway.tube_strike")
                            && RND.nextInt(2) == 0) {
                        mc.level.playLocalSound(p.getX() + 0.5, p.getY() + 0.5, p.getZ() + 0.5,
                                net.mcreator.insidethebackrooms.init.ItbSounds.get("subway.tube_strike"),
                                SoundSource.BLOCKS, 0.9f, 0.9f + RND.nextFloat() * 0.2f, false);
                    }
                }
            }
        }
    }

    /**
     * Darkens the hospital lights within 12 blocks of a scream for a few ticks, and
     * shakes the screen if the player is close.
     */
    public static void scream(double x, double y, double z) {
        net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.getInstance();
        // Screams only act once a tick has bound in to this level, so no darkening happens outside
        // the hospital.
        if (!enabled || mc.level == null || mc.player == null || in != mc.level) return;
        long now = mc.level.getGameTime();
        net.minecraft.world.level.block.Block light = ItbBlocks.HOSP_LIGHT.get();
        BlockPos o = BlockPos.containing(x, y, z);
        BlockPos.MutableBlockPos q = new BlockPos.MutableBlockPos();
        for (int dx = -12; dx <= 12; dx++) {
            for (int dz = -12; dz <= 12; dz++) {
                // The scan covers a circle of radius 12 (12² = 144) from 3 blocks below to 6
                // above. Positions already dark from a wave or an earlier blink are skipped, so
                // their stored real state is not replaced by a dark one.
                if (dx * dx + dz * dz > 144) continue;
                for (int dy = -3; dy <= 6; dy++) {
                    q.set(o.getX() + dx, o.getY() + dy, o.getZ() + dz);
                    if (!mc.level.isLoaded(q) || BLINK.containsKey(q) || OUT.containsKey(q)) continue;
                    BlockState st = mc.level.getBlockState(q);
                    if (!st.is(light)) continue;
                    // q is a mutable cursor, so an immutable copy must be used as the map key.
                    BlockPos p = q.immutable();
                    BLINK.put(p, st);
                    // Three to ten ticks.
                    BLINK_BACK.put(p, now + 3 + RND.nextInt(8));
                    mc.level.setBlock(p, dark(st), 18);
                }
            }
        }
        // Shake the screen when close.
        double d = mc.player.position().distanceTo(new net.minecraft.world.phys.Vec3(x, y, z));
        // Shake is raised and never lowered, to 14 within 8 blocks and to 8 within 16.
        if (d < 16) net.mcreator.insidethebackrooms.client.ClientState.shake = Math.max(
                net.mcreator.insidethebackrooms.client.ClientState.shake, d < 8 ? 14 : 8);
    }

    /** Pick a nurse-call dome ahead of the player, down the facing axis. */
    private static void startCall(net.minecraft.client.Minecraft mc, net.minecraft.world.phys.Vec3 along, long now) {
        net.minecraft.world.level.block.Block dome = ItbBlocks.HOSP_NURSE_CALL.get();
        BlockPos o = mc.player.blockPosition();
        net.minecraft.world.phys.Vec3 side = new net.minecraft.world.phys.Vec3(-along.z, 0, along.x);
        List<BlockPos> found = new ArrayList<>();
        BlockPos.MutableBlockPos q = new BlockPos.MutableBlockPos();
        // The scan runs from 5 to 28 blocks ahead and up to 10 blocks to either side. Every
        // matching dome is collected, and one is picked at random.
        for (int d = 5; d <= 28; d++) {
            for (int s = -10; s <= 10; s++) {
                for (int y = -2; y <= 5; y++) {
                    q.set(o.getX() + along.x * d + side.x * s, o.getY() + y,
                            o.getZ() + along.z * d + side.z * s);
                    if (!mc.level.isLoaded(q) || !mc.level.getBlockState(q).is(dome)) continue;
                    found.add(q.immutable());
                }
            }
        }
        if (found.isEmpty()) return; // no dome in range
        callAt = found.get(RND.nextInt(found.size()));
        callFrom = now;
        callTone(mc);
    }

    private static void callTone(net.minecraft.client.Minecraft mc) {
        if (callAt == null || !net.mcreator.insidethebackrooms.init.ItbSounds.has("hospital.nurse_call")) return;
        double[] r = domeAt(mc.level.getBlockState(callAt));
        mc.level.playLocalSound(r[0], r[1], r[2],
                net.mcreator.insidethebackrooms.init.ItbSounds.get("hospital.nurse_call"),
                SoundSource.BLOCKS, 1.6f, 1.0f, false);
    }

    /** Where the dome's light comes out, in world space, from the model's screen
     *  ({@link #DOME}) turned to the block's facing. */
    private static double[] domeAt(BlockState st) {
        Direction f = st.hasProperty(net.minecraft.world.level.block.state.properties.BlockStateProperties
                .HORIZONTAL_FACING)
                ? st.getValue(net.minecraft.world.level.block.state.properties.BlockStateProperties
                .HORIZONTAL_FACING) : Direction.NORTH;
        // Model pixels are converted to a block-centred offset. For example, x = 8 gives 0 and z =
        // 14.3 gives about 0.394. These offsets are then rotated to match the block's facing, with
        // north left unrotated.
        double dx = DOME[0] / 16.0 - 0.5;
        double dz = DOME[2] / 16.0 - 0.5;
        double[] ds = switch (f) {
            case EAST -> new double[] {-dz, dx};
            case SOUTH -> new double[] {-dx, -dz};
            case WEST -> new double[] {dz, -dx};
            default -> new double[] {dx, dz};
        };
        double[] r = ds;
        return new double[] {callAt.getX() + 0.5 + r[0], callAt.getY() + DOME[1] / 16.0,
                callAt.getZ() + 0.5 + r[1]};
    }

    private static void submit(LightSink sink, float partialTick) {
        net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.getInstance();
        if (!enabled || callAt == null || mc.level == null || in != mc.level) return;
        // The partial tick is added so the fade moves smoothly between ticks.
        float a = (mc.level.getGameTime() - callFrom) + partialTick;
        if (a < 0 || a >= CALL_LEN) return;
        // Fade in over the first four ticks, out over the last six.
        float k = Math.min(1f, a / 4f) * Math.min(1f, (CALL_LEN - a) / 6f);
        double[] p = domeAt(mc.level.getBlockState(callAt));
        // A tiny source with no shadows.
        DynamicLight l = sink.next().at(p[0], p[1], p[2]).range(4.5f).sourceRadius(0.04f)
                .shadows(false).volumetric(2f);
        // 0xFF1C10.
        l.color(1.00f, 0.10980392f, 0.0627451f);
        l.intensity(0.7f * k);
    }

    private static void startWave(net.minecraft.client.Minecraft mc, net.minecraft.world.phys.Vec3 along, long now) {
        waveFrom = mc.player.position();
        waveDir = along;
        WAVE.clear();
        OUT.clear();
        net.minecraft.world.level.block.Block light = ItbBlocks.HOSP_LIGHT.get();
        BlockPos o = mc.player.blockPosition();
        net.minecraft.world.phys.Vec3 side = new net.minecraft.world.phys.Vec3(-along.z, 0, along.x);
        BlockPos.MutableBlockPos q = new BlockPos.MutableBlockPos();
        for (int d = NEAR; d <= FAR; d++) {
            for (int s = -ACROSS; s <= ACROSS; s++) {
                for (int y = -DOWN; y <= UP; y++) {
                    q.set(o.getX() + along.x * d + side.x * s, o.getY() + y,
                            o.getZ() + along.z * d + side.z * s);
                    if (!mc.level.isLoaded(q) || !mc.level.getBlockState(q).is(light)) continue;
                    WAVE.add(q.immutable());
                }
            }
        }
        // Fewer than four fittings means no corridor lies ahead, so no wave starts. waveStart
        // stays at the sentinel and the next attempt follows the already rescheduled nextWave.
        if (WAVE.size() < 4) { WAVE.clear(); return; } // not a corridor here, a wall
        waveStart = now;
        // A crackle from far down the corridor, where the wave starts.
        if (net.mcreator.insidethebackrooms.init.ItbSounds.has("meg.blackout")) {
            net.minecraft.world.phys.Vec3 at = waveFrom.add(along.scale(40.0));
            mc.level.playLocalSound(at.x, at.y + 3, at.z,
                    net.mcreator.insidethebackrooms.init.ItbSounds.get("meg.blackout"),
                    SoundSource.BLOCKS, 4.0f, 0.9f, false);
        }
    }

    /** Advances the wave in whole ticks: each fitting goes dark when the front
     *  reaches it and comes back on later; the wave ends once all are back. */
    private static void wave(net.minecraft.client.Minecraft mc, long now) {
        // Elapsed ticks since the wave started, compared against dieAt and backAt. A fitting is
        // dark while dieAt <= a < backAt, so far fittings go out first and near ones come back
        // first.
        float a = (now - waveStart);
        boolean left = false;
        for (BlockPos p : WAVE) {
            BlockState real = OUT.get(p);
            // A fitting is darkened only once per wave, and only while inside its dark window. If
            // a tick was missed and backAt has already passed, it is never darkened.
            if (real == null && a >= dieAt(p) && a < backAt(p)) {
                BlockState st = mc.level.getBlockState(p);
                if (st.is(ItbBlocks.HOSP_LIGHT.get())) {
                    OUT.put(p, st);
                    mc.level.setBlock(p, dark(st), 18);
                }
            } else if (real != null && a >= backAt(p)) {
                OUT.remove(p);
                if (mc.level.getBlockState(p).is(ItbBlocks.HOSP_LIGHT_FLICKER.get())) {
                    mc.level.setBlock(p, real, 18);
                    // Not all of them strike as they come back.
                    if (net.mcreator.insidethebackrooms.init.ItbSounds.has("subway.tube_strike")
                            && RND.nextInt(3) > 0) {
                        mc.level.playLocalSound(p.getX() + 0.5, p.getY() + 0.5, p.getZ() + 0.5,
                                net.mcreator.insidethebackrooms.init.ItbSounds.get("subway.tube_strike"),
                                SoundSource.BLOCKS, 1.2f, 0.9f + RND.nextFloat() * 0.2f, false);
                    }
                }
            }
            // The extra tick keeps the wave alive one pass after the last backAt, so a fitting
            // whose return lands between ticks is still restored before WAVE is cleared.
            if (a < backAt(p) + 1f) left = true;
        }
        // The wave ends only when every fitting is past its return time and none is still held in
        // OUT. Ending earlier would leave darkened blocks that nothing restores.
        if (!left && OUT.isEmpty()) {
            WAVE.clear();
            waveStart = Long.MIN_VALUE;
        }
    }

    /** Tick at which the fitting goes dark: one tick per block, far end first. */
    private static float dieAt(BlockPos p) {
        // With FAR = 44, a fitting 44 blocks ahead goes dark at tick 0 and one 10 blocks ahead at
        // tick 34. A fitting further than FAR along the axis gets a negative time and goes dark at
        // once.
        return (float) (FAR - ahead(p));
    }

    /** How far the fitting lies ahead of the wave's origin, along its direction. */
    private static double ahead(BlockPos p) {
        return (p.getX() + 0.5 - waveFrom.x) * waveDir.x
                + (p.getZ() + 0.5 - waveFrom.z) * waveDir.z;
    }

    /**
     * At 10 blocks ahead this gives 100, and at 44 blocks it gives 100 + 34 × 0.6 = 120.4. Each
     * fitting therefore stays dark for 100 ticks at the near end and about 76 at the far end.
     */
    private static float backAt(BlockPos p) {
        // Back on after 100 ticks at the near end, 0.6 ticks later per block further.
        return 100 + (float) (ahead(p) - NEAR) * 0.6f;
    }

    /** Plays a sound once, at a place and a moment. */
    private static final class SimpleDelayed {
        static void play(net.minecraft.client.Minecraft mc, net.minecraft.sounds.SoundEvent ev,
                         double x, double y, double z, float volume, int delayTicks) {
            var s = new net.minecraft.client.resources.sounds.SimpleSoundInstance(
                    ev, SoundSource.AMBIENT, volume, 1f,
                    net.minecraft.util.RandomSource.create(), x, y, z);
            if (delayTicks <= 0) mc.getSoundManager().play(s);
            else mc.getSoundManager().playDelayed(s, delayTicks);
        }
    }

    /** A sound that travels from one place to another over {@link #ticks}, so a
     *  gurney rolls past instead of existing at a single point. */
    private static final class Moving
            extends net.minecraft.client.resources.sounds.AbstractTickableSoundInstance {
        private final net.minecraft.world.phys.Vec3 from, to;
        private final int ticks;
        private int age;

        Moving(net.minecraft.sounds.SoundEvent ev, net.minecraft.world.phys.Vec3 from,
               net.minecraft.world.phys.Vec3 to, int ticks) {
            super(ev, SoundSource.AMBIENT, net.minecraft.util.RandomSource.create());
            this.from = from;
            this.to = to;
            this.ticks = ticks;
            looping = false;
            delay = 0;
            volume = 1.4f;
            attenuation = net.minecraft.client.resources.sounds.SoundInstance.Attenuation.LINEAR;
            x = from.x;
            y = from.y + 0.6;
            z = from.z;
        }

        public void tick() {
            // The sound stops the tick after it reaches its destination. At k = 1 it sits exactly
            // at `to`.
            if (++age > ticks) { stop(); return; }
            double k = (double) age / ticks;
            x = from.x + (to.x - from.x) * k;
            // Height stays fixed at the start height, 0.6 above the path, while x and z
            // interpolate.
            y = from.y + 0.6;
            z = from.z + (to.z - from.z) * k;
        }
    }
}
