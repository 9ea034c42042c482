package net.mcreator.insidethebackrooms.client.photon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.block.ItbFlickerLampBlock;
import net.mcreator.insidethebackrooms.client.UnknownPresence;
import net.mcreator.insidethebackrooms.init.ItbBlocks;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.Vec3;

/**
 * Client-side subway power cuts.
 *
 * <p>Every 5-9 minutes the subway lights in a band ahead of the player (along the dominant
 * horizontal look axis) are swapped, one after another, for the unlit
 * {@link ItbBlocks#SUBWAY_LIGHT_FLICKER} state, and later restored. A section trip sound plays
 * at the start, and footsteps move toward the player through the dark. A visible figure, or a
 * nearby train (unless forced), postpones the cut.</p>
 */
@EventBusSubscriber(value = Dist.CLIENT)
public final class SubwayEvents {

    public static boolean enabled = true;

    private static final Random RND = new Random();

    private static final int NEAR = 5, FAR = 40;            // ahead-of-player band for carved fixtures
    private static final int ACROSS = 15, DOWN = 3, UP = 10; // sweep volume: offset and height bands
    private static final int DARK = 240;                    // base ticks before fixtures relight
    private static final int STEPS_AT = 60, STEPS_LEN = 110; // footsteps start tick and travel duration

    private static long nextCut;                            // game time of the next section trip
    private static long cutStart = Long.MIN_VALUE;          // game time the current cut began; MIN_VALUE = none
    private static boolean stepsPlayed, force;
    private static Vec3 cutFrom, cutDir;                    // the swept line: fixed start, axis direction
    private static final List<BlockPos> WAVE = new ArrayList<>();   // current cut's fixtures
    private static final Map<BlockPos, BlockState> OUT = new HashMap<>(); // carved pos -> original state
    private static ClientLevel in;

    /** Schedules a cut for the next tick when {@code what} is "cut". */
    public static void now(String what) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null || !"cut".equals(what)) return;
        // Setting nextCut to the current time makes the next tick's check pass. force only skips
        // the train veto; a visible figure still defers the cut.
        nextCut = mc.level.getGameTime();   // tick picks it up (a visible figure still postpones it)
        force = true;
    }

    /** True while a section trip is running. */
    public static boolean dark() { return cutStart != Long.MIN_VALUE; }

    private static double ahead(BlockPos p) {
        // This is the signed distance along cutDir from where the player stood at cut start,
        // measured to the block centre. Y is ignored.
        return (p.getX() + 0.5 - cutFrom.x) * cutDir.x + (p.getZ() + 0.5 - cutFrom.z) * cutDir.z;
    }

    /** Ticks after cut start at which the fixture dies: farther fixtures go dark first. */
    private static float dieAt(BlockPos p) { return (float) (FAR - ahead(p)) * 0.8f; }

    /** Ticks after cut start at which it relights: ordered by distance ahead, with a little jitter. */
    private static float backAt(BlockPos p) { return DARK + (float) (ahead(p) - NEAR) * 1.2f + Math.floorMod(p.hashCode(), 7); }

    private static BlockState dark(BlockState real) {
        BlockState st = ItbBlocks.SUBWAY_LIGHT_FLICKER.get().defaultBlockState();
        // Properties are copied by name and by value string, so the flicker block keeps matching
        // states such as facing. Names or values it lacks are skipped.
        for (Property<?> p : real.getProperties()) st = copy(real, p, st);
        return st.setValue(ItbFlickerLampBlock.LIT, false);
    }

    private static <T extends Comparable<T>> BlockState copy(BlockState from, Property<T> p, BlockState to) {
        Property<?> q = to.getBlock().getStateDefinition().getProperty(p.getName());
        // A property missing on the target block leaves the state unchanged.
        return q == null ? to : with(to, q, p.getName(from.getValue(p)));
    }

    private static <T extends Comparable<T>> BlockState with(BlockState st, Property<T> q, String value) {
        return q.getValue(value).map(v -> st.setValue(q, v)).orElse(st);   // unchanged if the value is not valid for q
    }

    /**
     * Only positions that still hold the flicker block are restored, so a fixture changed
     * meanwhile is not overwritten. Unloaded positions are dropped without restoring.
     */
    private static void restoreAll() {
        if (in != null) for (Map.Entry<BlockPos, BlockState> e : OUT.entrySet())
            if (in.isLoaded(e.getKey()) && in.getBlockState(e.getKey()).is(ItbBlocks.SUBWAY_LIGHT_FLICKER.get()))
                in.setBlock(e.getKey(), e.getValue(), 18);
        OUT.clear(); WAVE.clear(); cutStart = Long.MIN_VALUE;
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        if (!enabled || mc.level == null || mc.player == null
                || BackroomsLevel.byDimension(mc.level.dimension()) != BackroomsLevel.SUBWAY) {
            // Restoration applies only when the current level is the one the cut ran in. Otherwise
            // the stored states are discarded.
            if (mc.level == in) restoreAll();   // left the level mid-cut: put the lights back
            OUT.clear(); WAVE.clear(); cutStart = Long.MIN_VALUE; in = null;
            return;
        }
        if (mc.isPaused()) return;
        long now = mc.level.getGameTime();
        // Entering a new level resets all cut state and schedules the first trip, so positions
        // from another level are never touched.
        if (in != mc.level) {
            in = mc.level;
            nextCut = now + 20L * (150 + RND.nextInt(210));   // first trip in 2.5-6 minutes
            OUT.clear(); WAVE.clear(); cutStart = Long.MIN_VALUE;
        }
        if (cutStart == Long.MIN_VALUE && now >= nextCut) {
            boolean him = !UnknownPresence.figures().isEmpty();
            boolean train = !force && SubwayFx.trainNear(mc.player.position(), 32);
            // force is cleared either way, so a forced cut vetoed by a figure later falls back to
            // the normal train check.
            if (him || train) nextCut = now + 20L * 30;       // vetoed: run again in half a minute
            else {
                nextCut = now + 20L * (300 + RND.nextInt(240));   // 5-9 minutes to the next cut
                start(mc, now);
            }
            // Clearing force also applies when start() finds too few lights, and in that case
            // nextCut is already 5-9 minutes away.
            force = false;
        }
        if (cutStart != Long.MIN_VALUE) cut(mc, now);
    }

    private static void start(Minecraft mc, long now) {
        Vec3 look = mc.player.getViewVector(1.0f);        // sweep along the dominant horizontal look axis
        cutDir = Math.abs(look.x) > Math.abs(look.z)
                ? new Vec3(Math.signum(look.x), 0, 0) : new Vec3(0, 0, Math.signum(look.z));
        cutFrom = mc.player.position();
        WAVE.clear(); OUT.clear();
        Block light = ItbBlocks.SUBWAY_LIGHT.get();
        BlockPos o = mc.player.blockPosition();
        Vec3 side = new Vec3(-cutDir.z, 0, cutDir.x);
        BlockPos.MutableBlockPos q = new BlockPos.MutableBlockPos();
        // The sweep box is 36 rows ahead by 31 across by 14 high, about 15,600 lookups, done once
        // per cut.
        for (int d = NEAR; d <= FAR; d++) for (int s = -ACROSS; s <= ACROSS; s++) for (int y = -DOWN; y <= UP; y++) {
            q.set(o.getX() + cutDir.x * d + side.x * s, o.getY() + y, o.getZ() + cutDir.z * d + side.z * s);
            if (mc.level.isLoaded(q) && mc.level.getBlockState(q).is(light)) WAVE.add(q.immutable());
        }
        // Fewer than 6 fixtures means cutStart stays unset, so no cut runs until the next
        // scheduled time.
        if (WAVE.size() < 6) { WAVE.clear(); return; }    // too few lights in the band: no cut
        cutStart = now; stepsPlayed = false;
        if (ItbSounds.has("subway.section_trip")) {
            Vec3 at = cutFrom.add(cutDir.scale(34));      // trip sound far ahead, above head height
            mc.level.playLocalSound(at.x, at.y + 4, at.z, ItbSounds.get("subway.section_trip"),
                    SoundSource.BLOCKS, 4.5f, 0.95f + RND.nextFloat() * 0.1f, false);
        }
    }

    private static void cut(Minecraft mc, long now) {
        // This is elapsed ticks since the cut began and drives every per-fixture die and relight
        // time.
        float a = now - cutStart;
        boolean left = false;
        for (BlockPos p : WAVE) {
            BlockState real = OUT.get(p);
            // A fixture swaps only inside its dark window. One first seen past backAt is skipped
            // for this cut.
            if (real == null && a >= dieAt(p) && a < backAt(p)) {
                BlockState st = mc.level.getBlockState(p);          // only lit subway lights get swapped
                if (st.is(ItbBlocks.SUBWAY_LIGHT.get())) { OUT.put(p, st); mc.level.setBlock(p, dark(st), 18); }
            }
            else if (real != null && a >= backAt(p)) {
                OUT.remove(p);
                // The entry is removed even if the block changed, so a replaced block is never
                // reverted to the light.
                if (mc.level.getBlockState(p).is(ItbBlocks.SUBWAY_LIGHT_FLICKER.get())) {
                    mc.level.setBlock(p, real, 18);             // restore the original light
                    if (ItbSounds.has("subway.tube_strike") && RND.nextInt(3) > 0)
                        mc.level.playLocalSound(p.getX() + 0.5, p.getY() + 0.5, p.getZ() + 0.5,
                                ItbSounds.get("subway.tube_strike"), SoundSource.BLOCKS, 1.3f, 0.9f + RND.nextFloat() * 0.2f, false);
                }
            }
            // A fixture counts as pending until one tick past its relight time. This keeps the
            // wave alive until every scheduled relight has been checked.
            if (a < backAt(p) + 1) left = true;
        }
        if (!stepsPlayed && a >= STEPS_AT) {   // footsteps approach the player along the dark tunnel
            stepsPlayed = true;
            if (ItbSounds.has("subway.dark_steps")) {
                Vec3 side = new Vec3(-cutDir.z, 0, cutDir.x).scale(RND.nextInt(5) - 2);   // random sideways offset of up to 2 blocks
                Vec3 from = cutFrom.add(cutDir.scale(32)).add(side);
                Vec3 to = cutFrom.add(cutDir.scale(9)).add(side);
                // Footsteps travel from 32 to 9 blocks ahead over STEPS_LEN ticks, so they stop
                // short of the player.
                mc.getSoundManager().play(new Moving(ItbSounds.get("subway.dark_steps"), from, to, STEPS_LEN));
            }
        }
        // The wave ends only when no fixture is pending and no carved block is still stored.
        if (!left && OUT.isEmpty()) { WAVE.clear(); cutStart = Long.MIN_VALUE; }   // all restored, wave over
    }

    /** Non-looping sound moving linearly from one point to another over the given number of ticks. */
    private static final class Moving extends AbstractTickableSoundInstance {
        private final Vec3 from, to;
        private final int ticks;
        private int age;

        Moving(SoundEvent ev, Vec3 from, Vec3 to, int ticks) {
            super(ev, SoundSource.AMBIENT, RandomSource.create());
            this.from = from; this.to = to; this.ticks = ticks;
            this.looping = false; this.delay = 0; this.volume = 1.6f;
            this.attenuation = SoundInstance.Attenuation.LINEAR;
            x = from.x; y = from.y + 0.3; z = from.z;
        }

        @Override
        public void tick() {
            age++;
            // After reaching the end point, the sound holds its position for up to 40 ticks before
            // stopping.
            if (age > ticks + 40) { stop(); return; }   // stop 40 ticks after reaching the end point
            double k = Math.min(1.0, (double) age / ticks);
            // Height stays fixed at the start height plus 0.3, so only x and z interpolate.
            x = from.x + (to.x - from.x) * k; y = from.y + 0.3; z = from.z + (to.z - from.z) * k;
        }
    }

    private SubwayEvents() {}
}
