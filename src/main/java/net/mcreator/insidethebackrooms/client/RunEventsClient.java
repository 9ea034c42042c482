package net.mcreator.insidethebackrooms.client;

import com.mojang.math.Transformation;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.backrooms.RunEvents;
import net.mcreator.insidethebackrooms.block.ItbBigPropBlock;
import net.mcreator.insidethebackrooms.client.photon.CameraExecutor;
import net.mcreator.insidethebackrooms.client.photon.LevelRunFx;
import net.mcreator.insidethebackrooms.client.photon.RfylEventFx;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Display;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * The client half of the run events.  A cue names the event, a position, a facing and a variant;
 * the visuals are played with client-only block display entities and local sounds.
 * <p>
 * Props are looked up by <i>position</i> in the live client world when the cue arrives, and the
 * displays are built from whatever blocks are found there.
 */
@EventBusSubscriber(value = Dist.CLIENT)
public final class RunEventsClient {

    /** Negative ids so client-only displays do not clash with regular entity ids. */
    private static int nextId = -1381322240;

    private static final List<Anim> ANIMS = new ArrayList<>();
    private static ClientLevel lastLevel;

    private RunEventsClient() {
    }

    /** Parse a cue ("type|x|y|z|facing|variant") and schedule its client-side visuals. */
    public static void start(String tail, int startTick) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null) return;
        String[] f = tail.split("\\|");
        // Cues with too few fields are dropped silently. Malformed numbers or facings throw and
        // are logged below. Unknown event types are ignored.
        if (f.length < 6) return;
        try {
            BlockPos prop = new BlockPos(Integer.parseInt(f[1]), Integer.parseInt(f[2]),
                    Integer.parseInt(f[3]));
            // from2DDataValue takes the facing as a horizontal data value, so a cue cannot carry
            // up or down.
            Direction facing = Direction.from2DDataValue(Integer.parseInt(f[4]));
            int variant = Integer.parseInt(f[5]);
            Anim a = switch (f[0]) {
                case "fitting" -> new Fitting(mc.level, prop, facing, variant, startTick);
                case "cart" -> new Cart(mc.level, prop, facing, variant, startTick);
                case "power" -> new Power(mc.level, prop, facing, variant, startTick);
                case "topple" -> new Topple(mc.level, prop, facing, variant, startTick);
                case "sprinkler" -> new Sprinkler(mc.level, prop, facing, variant, startTick);
                case "steam" -> new Steam(mc.level, prop, facing, variant, startTick);
                case "arcflash" -> new ArcFlash(mc.level, prop, facing, variant, startTick);
                case "spill" -> new Spill(mc.level, prop, facing, variant, startTick);
                case "gantry" -> new Gantry(mc.level, prop, facing, variant, startTick);
                case "shutter" -> new Shutter(mc.level, prop, facing, variant, startTick);
                case "hoist" -> new Hoist(mc.level, prop, facing, variant, startTick);
                default -> null;
            };
            if (a != null) ANIMS.add(a);
        } catch (Exception e) {
            InsidethebackroomsMod.LOGGER.warn("[run events] bad cue {}", tail, e);
        }
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        // A level change also fires on the first tick after the game starts (null to a level).
        // Every animation is ended so its displays and loops do not outlive the ClientLevel they
        // were added to.
        if (mc.level != lastLevel) {            // disconnect / world change: drop everything
            ANIMS.forEach(Anim::end);
            ANIMS.clear();
            lastLevel = mc.level;
        }
        // Checked after the level-change branch, so a disconnect still ends and clears pending
        // animations.
        if (mc.level == null || ANIMS.isEmpty()) return;
        long now = mc.level.getGameTime();
        Iterator<Anim> it = ANIMS.iterator();
        while (it.hasNext()) {
            Anim a = it.next();
            int t = (int) (now - a.start);
            boolean alive = true;
            try {
                // A negative t means the rebuilt start is still in the future. Nothing runs and
                // next stays put, so step 0 plays once the start tick arrives.
                if (t >= 0) {
                    // Play every step up to the current tick.  Usually that is one; after a stall
                    // it is the steps that were missed, capped at the last ten ticks.
                    int first = Math.max(a.next, t - 10);
                    int step = first;
                    while (step <= t && alive) {
                        alive = a.tick(step);
                        step++;
                    }
                    // Steps are never replayed, even when tick returned false part way through;
                    // the animation is removed below in that case anyway.
                    a.next = t + 1;
                }
            } catch (Exception e) {
                InsidethebackroomsMod.LOGGER.warn("[run events] client animation failed", e);
                alive = false;
            }
            if (!alive) {
                a.end();
                it.remove();
            }
        }
    }

    /** Play a named event sound locally, quietly skipping names that are not registered. */
    private static void play(ClientLevel level, Vec3 where, String name, float volume, float pitch) {
        if (ItbSounds.has(name))
            level.playLocalSound(where.x, where.y, where.z, ItbSounds.get(name), SoundSource.BLOCKS, volume, pitch, false);
    }

    /** A looping positional event sound, stopped through {@link #end()}. */
    private static final class Loop extends AbstractTickableSoundInstance {
        Loop(SoundEvent ev, Vec3 where, float volume) {
            super(ev, SoundSource.BLOCKS, RandomSource.create());
            this.looping = true;
            this.delay = 0;
            this.volume = volume;
            this.x = where.x;
            this.y = where.y;
            this.z = where.z;
        }

        @Override
        public void tick() {
        }

        void end() {
            this.stop();
        }
    }

    private static Loop loop(String name, Vec3 where, float volume) {
        if (!ItbSounds.has(name)) return null;
        Loop l = new Loop(ItbSounds.get(name), where, volume);
        Minecraft.getInstance().getSoundManager().play(l);
        return l;
    }

    /** One displayed cell of an object: its entity, and its cell in blocks relative to the anchor. */
    private record Part(Display.BlockDisplay d, Vector3f cell) {
    }

    /** Every prop cell at (or anchored by) {@code where}: one entity for a single-block prop,
     * one per footprint cell for a big prop - whatever the local client can see at this moment. */
    private static List<Part> parts(ClientLevel level, BlockPos where) {
        List<Part> out = new ArrayList<>();
        BlockState state = level.getBlockState(where);
        if (state.getBlock() instanceof ItbBigPropBlock big) {
            Direction facing = state.getValue(ItbBigPropBlock.FACING);
            for (int i = 0; i < big.parts(); i++) {
                BlockPos p = where.offset(big.offset(i, facing));
                BlockState s = level.getBlockState(p);
                // Footprint cells that hold a different block, because they are broken or not
                // loaded, are skipped. The result can then have fewer parts than big.parts(), or
                // be empty.
                if (s.getBlock() != big) continue;
                // Every display sits at the anchor's position. Its cell offset is carried
                // separately and applied through the transformation in pose/stretch.
                out.add(new Part(display(level, where, s),
                        new Vector3f(p.getX() - where.getX(), p.getY() - where.getY(), p.getZ() - where.getZ())));
            }
        } else if (!state.isAir()) {
            out.add(new Part(display(level, where, state), new Vector3f()));
        }
        return out;
    }

    /** Spawn display parts for a registered big-prop model, independent of what is in the world. */
    private static List<Part> model(ClientLevel level, BlockPos anchor, Direction facing, String id) {
        List<Part> out = new ArrayList<>();
        Block b = BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", id));
        // An id that is not registered, or is not a big prop, yields no parts, and the animation
        // still plays its sounds.
        if (b instanceof ItbBigPropBlock big) {
            for (int i = 0; i < big.parts(); i++) {
                BlockPos p = anchor.offset(big.offset(i, facing));
                // The model is built from the block's default state, so it shows even when the
                // world holds nothing at these cells.
                BlockState s = big.defaultBlockState()
                        .setValue(ItbBigPropBlock.FACING, facing).setValue(ItbBigPropBlock.PART, i);
                out.add(new Part(display(level, anchor, s),
                        new Vector3f(p.getX() - anchor.getX(), p.getY() - anchor.getY(), p.getZ() - anchor.getZ())));
            }
        }
        return out;
    }

    private static Display.BlockDisplay display(ClientLevel level, BlockPos anchor, BlockState state) {
        Display.BlockDisplay d = new Display.BlockDisplay(EntityTypes.BLOCK_DISPLAY, level);
        d.setBlockState(state);
        // With a view range of 4 and an interpolation of one tick, each transformation set once
        // per step blends over a single tick.
        d.setViewRange(4.0f);
        d.setTransformationInterpolationDuration(1);
        d.setPos(anchor.getX(), anchor.getY(), anchor.getZ());
        // Set the old position to the new one so the display does not interpolate in from the
        // origin on its first frame.
        d.setOldPosAndRot();
        // Each display takes the next, more negative id, counting down from the starting value.
        // Ids are never reused within a session.
        d.setId(nextId--);
        level.addEntity(d);
        return d;
    }

    /** Rotate every part about {@code pivot} from its own cell, then shift it by {@code slide}. */
    private static void pose(List<Part> set, Vector3f pivot, Quaternionf rot, Vector3f slide) {
        for (Part s : set) {
            // Each cell is rotated about the pivot in block units relative to the anchor. The
            // rotation is then also applied to the block model itself, so every part turns as one
            // rigid body.
            Vector3f r = new Vector3f(s.cell()).sub(pivot);
            rot.transform(r);
            Vector3f t = r.add(pivot).add(slide);
            // The quaternion is copied so the caller's instance can be reused without changing the
            // stored transformation.
            s.d().setTransformation(new Transformation(t, new Quaternionf(rot), null, null));
            s.d().setTransformationInterpolationDelay(0);
        }
    }

    /** Scale the parts vertically by {@code factor} about {@code anchor}, then shift them by {@code slide}. */
    private static void stretch(List<Part> set, Vector3f anchor, float factor, Vector3f slide) {
        Vector3f s3 = new Vector3f(1f, factor, 1f);
        for (Part s : set) {
            // The cell's offset from the anchor is scaled only in y, so the parts stay stacked
            // with no gaps as they stretch. Example: factor 2, anchor y=3, cell y=2 gives
            // translation y=1.
            Vector3f t = new Vector3f(s.cell()).sub(anchor).mul(s3).add(anchor).add(slide);
            s.d().setTransformation(new Transformation(t, null, s3, null));
            s.d().setTransformationInterpolationDelay(0);
        }
    }

    private static void remove(ClientLevel level, List<Part> set) {
        for (Part s : set) level.removeEntity(s.d().getId(), Entity.RemovalReason.DISCARDED);
        // The list is cleared, so later calls, including end() after a timed removal, do nothing.
        set.clear();
    }

    private static float smooth(float x) {
        // This is smoothstep on an input clamped to 0..1. Example: smooth(0.5)=0.5, and
        // smooth(0.25)=0.15625.
        x = Mth.clamp(x, 0, 1);
        return x * x * (3 - 2 * x);
    }

    // ===================================================================== the animations

    private abstract static class Anim {
        final ClientLevel level;
        final BlockPos at;
        final Direction facing;
        final int variant;
        final long start;
        /**
         * This is the step index after the last one run. It starts at 0, so the first client tick
         * at or after start runs step 0.
         */
        int next;   // first local step not yet run

        Anim(ClientLevel level, BlockPos at, Direction facing, int variant, int shaft) {
            this.level = level;
            this.at = at;
            this.facing = facing;
            this.variant = variant;
            // The cue carries only the low 31 bits of its start tick; rebuild the full tick from the
            // current game time, and fall back to now when the result is more than 400 ticks away.
            long m = level.getGameTime();
            // Keep the high bits of the current game time and splice in the cue's low 31 bits.
            // Example: if the game time is 0x80000010 and the cue carries 0x0000000C, the rebuilt
            // start is 0x8000000C, four ticks ago. Near a 2^31 boundary the splice can land a
            // whole period away, and the 400-tick window then falls back to now.
            long replay = (m & ~0x7fffffffL) | (shaft & 0x7fffffffL);
            // A start more than 400 ticks from now, in either direction, is treated as unusable
            // and replaced by the current tick. A start up to 400 ticks in the future is kept, and
            // onClientTick waits until t reaches zero.
            this.start = Math.abs(replay - m) <= 400 ? replay : m;
        }

        /** @return false once finished.  {@code t} is the step since the start; after a stall
         * several steps may run in one client tick. */
        abstract boolean tick(int t);

        void end() {
        }
    }

    // ------------------------------------------------------------ FITTING

    /**
     * A ceiling fitting.  Low variants only creak; the others sway on their wires, snap loose,
     * drop and tilt, and crash onto the floor.
     */
    private static final class Fitting extends Anim {
        private final List<Part> parts;
        private final Vector3f top = new Vector3f(0.5f, 3f, 0.5f);   // pivot for the sway
        private final Vector3f centre = new Vector3f(0.5f, 1.03f, 0.5f);
        private final Vector3f axis;

        Fitting(ClientLevel level, BlockPos at, Direction facing, int variant, int shaft) {
            super(level, at, facing, variant, shaft);
            // Low variants never create displays, since only the creak plays.
            this.parts = variant < 30 ? new ArrayList<>() : RunEventsClient.parts(level, at);
            InsidethebackroomsMod.LOGGER.info("[run events] fitting at {}: {} parts", at, parts.size());
            // The sway axis is horizontal and perpendicular to the facing.
            this.axis = facing.getAxis() == Direction.Axis.Z
                    ? new Vector3f(1, 0, 0) : new Vector3f(0, 0, 1);
        }

        @Override
        boolean tick(int t) {
            Vec3 anchor = Vec3.atLowerCornerOf(at).add(0.5, 3, 0.5);
            if (t == 0) {
                play(level, anchor, "lrev.wire_creak", 0.9f, 0.95f + (variant % 10) * 0.01f);
                LevelRunFx.ceilingDust(anchor);
            }
            if (variant < 30) {   // low variants: just a second creak, nothing falls
                if (t == 26) play(level, anchor, "lrev.wire_creak", 0.6f, 1.05f);
                return t < 60;
            }
            if (t < 10) {   // one 5-degree sway on the wires
                // 0.08726646 rad is 5 degrees. This is one full sine period over ten steps, so the
                // sway ends back at rest.
                float g = 0.08726646f * Mth.sin((float) (Math.PI * 2 * t / 10f));
                pose(parts, top, new Quaternionf().fromAxisAngleRad(axis, g), new Vector3f());
                return true;
            }
            if (t == 10) {
                play(level, anchor, "lrev.wire_snap", 1f, 1f);
                LevelRunFx.wireSpark(anchor);
            }
            if (t <= 23) {
                // The fall time in seconds at 20 steps per second. Example: at t=23, s=0.65 gives
                // 0.5*9.81*0.4225≈2.07, so the drop is capped at 2.0.
                float s = (t - 10) / 20f;
                float drop = Math.min(2.0f, 0.5f * 9.81f * s * s);   // free fall, capped at two blocks
                // 1.4835298 rad is 85 degrees. The tilt reaches its full value at s=0.6 (t=22),
                // with the direction set by facing.
                float swing = 1.4835298f * smooth(s / 0.6f) * (facing == Direction.NORTH || facing == Direction.EAST ? 1 : -1);
                pose(parts, centre, new Quaternionf().fromAxisAngleRad(axis, swing), new Vector3f(0, -drop, 0));
            }
            if (t == 23) {   // the floor impact
                Vec3 fl = new Vec3(at.getX() + 0.5, 36.05, at.getZ() + 0.5);
                play(level, fl, "lrev.fitting_crash", 1.2f, 0.95f + (variant % 7) * 0.015f);
                LevelRunFx.impact(fl, facing.getAxis() == Direction.Axis.Z ? Direction.Axis.X : Direction.Axis.Z,
                        0.7, 0.9, "fitting");
            }
            // Removal comes two steps after the impact, so the last pose is seen briefly.
            if (t == 25) remove(level, parts);
            // debris settling a beat after the crash
            if (t == 40) play(level, new Vec3(at.getX() + 0.5, 36.1, at.getZ() + 0.5),
                    "lrev.debris_settle", 0.6f, 1.0f);
            return t < 60;
        }

        @Override
        void end() {
            remove(level, parts);
        }
    }

    // ------------------------------------------------------------ TOPPLE

    /** A prop tipping over its front-bottom edge.  Low variants only rock and settle; the others
     * lean, then fall flat toward the facing side and hit the floor. */
    private static final class Topple extends Anim {
        private final List<Part> parts;
        private final Vector3f pivot;   // the front-bottom edge
        private final float sign;       // +1 south (+Z lean), -1 otherwise

        Topple(ClientLevel level, BlockPos at, Direction facing, int variant, int shaft) {
            super(level, at, facing, variant, shaft);
            this.parts = RunEventsClient.parts(level, at);
            InsidethebackroomsMod.LOGGER.info("[run events] topple at {}: {} parts", at, parts.size());
            BlockState state = level.getBlockState(at);
            VoxelShape s = state.getCollisionShape(level, at);
            boolean south = facing == Direction.SOUTH;
            // The pivot is taken from the front edge of the collision shape. An empty shape falls
            // back to 0.30 or 0.70.
            float edge = s.isEmpty() ? (south ? 0.70f : 0.30f)
                    : (float) (south ? s.max(Direction.Axis.Z) : s.min(Direction.Axis.Z));
            this.pivot = new Vector3f(0.5f, 0, edge);
            this.sign = south ? 1 : -1;
        }

        @Override
        boolean tick(int t) {
            Vec3 c = Vec3.atLowerCornerOf(at).add(0.5, 1, 0.5);
            if (t == 0) play(level, c, "lrev.topple_creak", 1f, 0.95f + (variant % 9) * 0.012f);
            if (variant < 25) {   // low variants: a damped rock, then back in place
                // A damped rock of up to 8 degrees. After step 20 it is 0, so the pose at 21 is
                // upright before removal at 22.
                float g = t <= 20 ? 8f * Mth.sin(3.1415927f * t / 8f) * (float) Math.exp(-t / 10.0) : 0f;
                if (t == 9) play(level, c, "lrev.topple_creak", 0.6f, 1.1f);
                pose(parts, pivot, new Quaternionf().rotateX(sign * g * Mth.DEG_TO_RAD), new Vector3f());
                if (t == 22) remove(level, parts);
                return t < 30;
            }
            float lean;   // degrees toward the facing side
            if (t <= 6) lean = 8f * smooth(t / 6f);                       // an initial tilt
            else lean = 8f + 82f * (float) Math.pow(Math.min(1, (t - 6) / 12.0), 2.3);   // then over
            // The flat pose stays in place until removal at step 20.
            if (t <= 18) pose(parts, pivot, new Quaternionf().rotateX(sign * lean * Mth.DEG_TO_RAD), new Vector3f());
            if (t == 18) {
                Vec3 hit = Vec3.atLowerCornerOf(at).add(0.5, 0.05, 0.5).add(facing.getStepX() * 0.9, 0, facing.getStepZ() * 0.9);
                play(level, hit, "lrev.topple_impact", 1.3f, 0.95f + (variant % 7) * 0.015f);
                LevelRunFx.impact(hit, Direction.Axis.Z, 1.8, 0.8, "cabinet");
            }
            if (t == 20) remove(level, parts);
            return t < 40;
        }

        @Override
        void end() {
            remove(level, parts);
        }
    }

    // ------------------------------------------------------------ SPRINKLER

    /** The nozzle pops, water sprays for {@code ticks} steps and puddles form below it; most variants
     * also ring the fire bell.  Both loops stop when the run ends or is cleaned up. */
    private static final class Sprinkler extends Anim {
        private final int ticks;
        private Loop spray, bell;
        private CameraExecutor fx;

        Sprinkler(ClientLevel level, BlockPos at, Direction facing, int variant, int shaft) {
            super(level, at, facing, variant, shaft);
            // The spray length depends on the variant, and the exit time (ticks+70) follows it.
            this.ticks = 120 + variant;
        }

        @Override
        boolean tick(int t) {
            Vec3 nozzle = Vec3.atLowerCornerOf(at).add(0.5, 0.82, 0.5);
            if (t == 0) {
                play(level, nozzle, "lrev.sprinkler_pop", 1f, 1f);
                LevelRunFx.sprinklerPop(nozzle);
                fx = LevelRunFx.spray(nozzle, ticks);
                spray = loop("lrev.sprinkler_spray", nozzle, 0.9f);
                // Variants with a last digit of 0 to 6 ring the bell. loop() returns null for an
                // unregistered sound, which is why every stop is null-checked.
                if (variant % 10 < 7) bell = loop("lrev.fire_bell", nozzle.add(0, -0.3, 0), 1f);
            }
            if (t == 40) {   // the puddles spread after the spray builds
                for (int dx = -1; dx <= 1; dx++) for (int dz = -1; dz <= 1; dz++)
                    if (Math.abs(dx) + Math.abs(dz) <= 1
                            && level.getBlockState(new BlockPos(at.getX() + dx, 36, at.getZ() + dz)).isAir())
                        LevelRunFx.puddle(new BlockPos(at.getX() + dx, 36, at.getZ() + dz));
            }
            // This is skipped if the spray ends first, so with ticks under 200 the bell rings
            // until the animation exits and end() stops it.
            if (t == 200 && bell != null) {   // the bell stops after ten seconds
                bell.end();
                bell = null;
            }
            if (t == ticks) {
                if (spray != null) spray.end();
                spray = null;
            }
            return t < ticks + 70;
        }

        @Override
        void end() {
            if (spray != null) spray.end();
            if (bell != null) bell.end();
        }
    }

    // ------------------------------------------------------------ POWER

    /** The power-down sting plays, the emergency luminaires nearby light up until the power returns,
     * and the two nearest the player hum. */
    private static final class Power extends Anim {
        private final int off;
        private final List<Loop> hums = new ArrayList<>();

        Power(ClientLevel level, BlockPos at, Direction facing, int variant, int shaft) {
            super(level, at, facing, variant, shaft);
            // Integer arithmetic. Example: variant 50 gives 140+40=180 steps until the power-up
            // timing.
            this.off = 140 + variant * 80 / 100;
        }

        @Override
        boolean tick(int t) {
            if (t == 0) {
                play(level, new Vec3(at.getX() + 40, 39.0, 8.5), "lrev.power_down", 1.6f, 1.0f);
                Block lum = BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath(
                        "insidethebackrooms", "lr2_emergency_luminaire"));
                List<BlockPos> near = new ArrayList<>();
                // A fixed box around the cue position, scanned once. betweenClosed reuses a
                // mutable position, hence immutable() before storing it.
                for (BlockPos p : BlockPos.betweenClosed(at.offset(-8, -3, -6), at.offset(40, 3, 6)))
                    if (level.getBlockState(p).is(lum)) near.add(p.immutable());
                long until = start + off + 70;   // when the power comes back
                for (BlockPos p : near) {
                    BlockState st = level.getBlockState(p);
                    Direction f = st.hasProperty(HorizontalDirectionalBlock.FACING)
                            ? st.getValue(HorizontalDirectionalBlock.FACING)
                            : (p.getZ() < 8 ? Direction.SOUTH : Direction.NORTH);
                    LevelRunFx.emergency(p, f, until);
                }
                // This assumes a local player exists at step 0.
                near.sort(Comparator.comparingDouble(p -> p.distSqr(Minecraft.getInstance().player.blockPosition())));
                for (int i = 0; i < Math.min(2, near.size()); i++) {   // only the two nearest hum
                    Loop hum = loop("lrev.emergency_hum", Vec3.atCenterOf(near.get(i)), 0.5f);
                    if (hum != null) hums.add(hum);
                }
            }
            if (t == off + 60) {            // power comes back, heard a little ahead of the player
                Vec3 me = Minecraft.getInstance().player.position();
                play(level, new Vec3(me.x + 12.0, 39.0, 8.5), "lrev.power_up", 1.4f, 1.0f);
            }
            // The hums stop here. end() runs again on removal and then finds an empty list.
            if (t == off + 70) end();
            return t < off + 80;
        }

        @Override
        void end() {
            hums.forEach(Loop::end);
            hums.clear();
        }
    }

    // ------------------------------------------------------------ STEAM

    /** A flange pops and a steam jet runs for {@code dur} steps, from a pipe crossing or a header. */
    private static final class Steam extends Anim {
        private final Vec3 jet;
        private final boolean crossing;
        private final int dur;
        private Loop loop;

        Steam(ClientLevel level, BlockPos at, Direction facing, int variant, int shaft) {
            super(level, at, facing, variant, shaft);
            this.crossing = BuiltInRegistries.BLOCK.getKey(level.getBlockState(at).getBlock()).getPath()
                    .equals("rf2_steam_pipe_crossing");
            this.jet = crossing ? RunEvents.point(at, facing, 32, 12.35, 8) : RunEvents.point(at, facing, 25.10, 24.0, 6.6);
            // Variants below 30 give a short burst of 60 steps. The others run 140.
            this.dur = variant < 30 ? 60 : 140;
            InsidethebackroomsMod.LOGGER.info("[run events] steam jet at {} ({}, facing {})", jet,
                    crossing ? "crossing" : "header", facing);
        }

        @Override
        boolean tick(int t) {
            if (t == 0) {
                play(level, jet, "rfev.flange_pop", 1.4f, 0.95f + (variant % 9) * 0.012f);
                RfylEventFx.steamBurst(jet);
                if (crossing) RfylEventFx.steamJet(jet, 1, 0, true, dur);
                else RfylEventFx.steamJet(jet, 0, facing.getStepZ(), false, dur);
                loop = loop("rfev.steam_jet", jet, 1.1f);
            }
            if (t == dur) {
                if (loop != null) loop.end();
                loop = null;
                play(level, jet, "rfev.steam_end", 1f, 1f);
            }
            return t < dur + 50;
        }

        @Override
        void end() {
            if (loop != null) loop.end();
        }
    }

    // ------------------------------------------------------------ ARC_FLASH: charge, flash, second flash, sparks

    private static final class ArcFlash extends Anim {
        private final Vec3 arc;

        ArcFlash(ClientLevel level, BlockPos at, Direction facing, int variant, int shaft) {
            super(level, at, facing, variant, shaft);
            this.arc = RunEvents.point(at, facing, 6.4, 12.75, 1.7);
        }

        @Override
        boolean tick(int t) {
            if (t == 0) {
                play(level, arc, "rfev.arc_buzz", 1f, 1f);
                // The charge is timed to the flash at step 10, ten steps later.
                RfylEventFx.arcCharge(arc, level.getGameTime(), 10);
            }
            if (t == 10) {
                play(level, arc, "rfev.arcflash", 2f, 0.95f + (variant % 7) * 0.015f);
                RfylEventFx.arcFlash(arc, false);
                RfylEventFx.sparks(arc);
                // Shake only ever grows here. It never cuts off a stronger one already running.
                ClientState.shake = Math.max(ClientState.shake, 12);
                if (variant >= 30) play(level, arc.add(0, 1.5, 0), "rfev.beacons_die", 1.2f, 1f);
            }
            if (t == 13) {   // a second flash
                RfylEventFx.arcFlash(arc, true);
                RfylEventFx.sparks(arc);
            }
            if (t == 24 || t == 40) RfylEventFx.sparks(arc);   // two later sparking spells
            return t < 320;
        }
    }

    // ------------------------------------------------------------ SPILL

    /** The drum tips over and rolls onto its side; higher variants set the spilled oil on fire. */
    private static final class Spill extends Anim {
        private final List<Part> parts;
        private final int dir;   // tipping direction along z (+1 toward larger z)
        private Loop fire;

        Spill(ClientLevel level, BlockPos at, Direction facing, int variant, int shaft) {
            super(level, at, facing, variant, shaft);
            this.parts = RunEventsClient.parts(level, at);
            // The drum tips toward the middle of the z range, split at z=7.
            this.dir = at.getZ() <= 7 ? 1 : -1;
        }

        @Override
        boolean tick(int t) {
            Vec3 c = Vec3.atLowerCornerOf(at).add(0.5, 0.5, 0.5);
            if (t == 0) play(level, c, "rfev.drum_tip", 1f, 0.95f + (variant % 9) * 0.012f);
            if (t <= 10) {
                // The 1.8 power makes the fall speed up, and it lies flat at step 10.
                float g = (float) Math.pow(t / 10.0, 1.8);
                pose(parts, new Vector3f(0.5f, 0, 0.5f + dir * 0.29f),   // pivot along the bottom rim
                        new Quaternionf().rotateX(dir * 90f * g * Mth.DEG_TO_RAD),
                        new Vector3f(0, 0, -dir * 0.7275f * g));
            }
            if (t == 10) {   // lying on its side
                Vec3 pool = new Vec3(at.getX() + 0.5, 36.03, at.getZ() + 0.5 + dir * 1.5);
                play(level, pool, "rfev.drum_boom", 1.4f, 0.95f + (variant % 7) * 0.015f);
                if (variant >= 30) {   // the spill catches fire
                    RfylEventFx.oilFire(pool, 0.9, 1.8, level.getGameTime(), 200);
                    fire = loop("run.fire", pool, 1f);
                }
            }
            if (t == 12) remove(level, parts);
            if (t == 210 && fire != null) {
                fire.end();
                fire = null;
            }
            return t < 240;
        }

        @Override
        void end() {
            remove(level, parts);
            if (fire != null) fire.end();
        }
    }

    // ------------------------------------------------------------ GANTRY: brake slip, drop, land

    /** The gantry brake slips: the load sags, swings on the hook, falls and crashes onto the floor. */
    private static final class Gantry extends Anim {
        private final List<Part> parts;
        private final Vector3f hook;
        private final Vector3f axis;

        Gantry(ClientLevel level, BlockPos at, Direction facing, int variant, int shaft) {
            super(level, at, facing, variant, shaft);
            this.parts = RunEventsClient.model(level, at, facing, "rf2_ev_gantry_load");
            Vec3 h = RunEvents.point(at, facing, 32, 35.1, 8);
            this.hook = new Vector3f((float) (h.x - at.getX()), (float) (h.y - at.getY()), (float) (h.z - at.getZ()));
            // The load swings about the horizontal axis across the facing.
            this.axis = facing.getAxis() == Direction.Axis.Z ? new Vector3f(1, 0, 0) : new Vector3f(0, 0, 1);
            // The parts are posed in the constructor so their first frame shows the load hanging
            // instead of a default transformation.
            pose(parts, hook, new Quaternionf(), new Vector3f());   // hanging at rest
            InsidethebackroomsMod.LOGGER.info("[run events] gantry at {}: {} load parts", at, parts.size());
        }

        @Override
        boolean tick(int t) {
            Vec3 trolley = RunEvents.point(at, facing, 32, 40, 8);
            Vec3 landing = RunEvents.point(at, facing, 32, 0.05, 8);
            if (t == 0) {
                play(level, trolley, "rfev.brake_slip", 1.2f, 0.95f + (variant % 9) * 0.012f);
                RfylEventFx.sparks(trolley);   // brake friction on the rail
            }
            if (t <= 16) {   // a short sag while the brake slips, then free fall
                float swing = 0.04363323f * Mth.sin((float) (Math.PI * 2 * t / 9f)) * (float) Math.exp(-t / 12f);
                float drop;
                // Sag over t 0..4. smooth saturates at t=3, so the drop holds at 0.07 until the
                // fall starts.
                if (t < 5) drop = 0.07f * smooth(t / 3f);
                else {
                    float s = (t - 5) / 20f;
                    // Example: at t=16, s=0.55 gives 0.07+1.48≈1.55, unless GANTRY_DROP caps it
                    // lower.
                    drop = Math.min(RunEvents.GANTRY_DROP, 0.07f + 0.5f * 9.81f * s * s);
                }
                pose(parts, hook, new Quaternionf().fromAxisAngleRad(axis, swing), new Vector3f(0, -drop, 0));
            }
            if (t == 16) {
                play(level, landing, "rfev.load_crash", 1.5f, 0.95f + (variant % 7) * 0.015f);
                LevelRunFx.impact(landing, facing.getAxis() == Direction.Axis.Z ? Direction.Axis.X : Direction.Axis.Z,
                        2.1, 0, "gantry");
                RfylEventFx.sparks(landing);
                var mc = Minecraft.getInstance();
                // Within 10 blocks (squared distance 100) the camera shakes.
                if (mc.player != null && mc.player.position().distanceToSqr(landing) < 100)
                    ClientState.shake = Math.max(ClientState.shake, 8);
            }
            if (t == 19) remove(level, parts);
            return t < 60;
        }

        @Override
        void end() {
            remove(level, parts);
        }
    }

    // ------------------------------------------------------------ SHUTTER

    /**
     * After an alarm the shutter curtain runs down from its raised offset and stops with a jolt,
     * jamming with sparks at both rails.
     */
    private static final class Shutter extends Anim {
        private static final float LIFT = 15f / 16f;   // starting height of the curtain
        private static final float RUN = 36f;          // steps the run takes
        private final List<Part> parts;

        Shutter(ClientLevel level, BlockPos at, Direction facing, int variant, int shaft) {
            super(level, at, facing, variant, shaft);
            this.parts = RunEventsClient.model(level, at, facing, "rf2_ev_shutter_curtain");
            // The curtain starts raised by LIFT, so the shown position matches the open shutter
            // before the run.
            pose(parts, new Vector3f(), new Quaternionf(), new Vector3f(0, LIFT, 0));
        }

        @Override
        boolean tick(int t) {
            Vec3 housing = RunEvents.point(at, facing, 32, 44, 8);
            if (t == 0) play(level, housing, "rfev.shutter_alarm", 1.4f, 1f);
            if (t == 4) play(level, housing, "rfev.shutter_run", 1f, 0.97f + (variant % 7) * 0.01f);
            if (t <= 44) {
                float k = t < 4 ? 0 : Math.min(1, (t - 4) / RUN);
                // eased start, then linear run
                float lift = LIFT * (1 - (k < 0.1f ? k * k / 0.2f : k - 0.05f) / 0.95f);
                // A decaying wobble over steps 40..44 that is zero at 44, so the final pose is
                // fully closed.
                float jolt = t >= 40 ? 0.012f * (float) Math.sin((t - 40) * 2.6) * (44 - t) / 4f : 0f;
                pose(parts, new Vector3f(), new Quaternionf(),
                        new Vector3f(0, Math.max(0, lift) + jolt, 0));
            }
            if (t == 40) {   // the jam
                Vec3 bar = RunEvents.point(at, facing, 32, 25.5, 8);
                play(level, bar, "rfev.shutter_jam", 1.3f, 0.95f + (variant % 9) * 0.012f);
                RfylEventFx.sparks(RunEvents.point(at, facing, 1, 25.5, 8));
                RfylEventFx.sparks(RunEvents.point(at, facing, 63, 25.5, 8));
            }
            if (t == 46) remove(level, parts);
            return t < 70;
        }

        @Override
        void end() {
            remove(level, parts);
        }
    }

    // ------------------------------------------------------------ CART: door opens, cart rolls, stops

    private static final class Cart extends Anim {
        private final List<Part> leaf;
        private final List<Part> cart;
        private final Vector3f hinge;
        private final float open;   // signed yaw to the open position
        private final boolean rolls;
        private final Vector3f along;

        Cart(ClientLevel level, BlockPos at, Direction facing, int variant, int shaft) {
            super(level, at, facing, variant, shaft);
            this.rolls = variant >= 30;
            this.leaf = RunEventsClient.model(level, at, facing, "lr2_ev_store_door_leaf");
            Vec3 h = RunEvents.point(at, facing, 1.3, 0.0, 1.8);   // the hinge
            this.hinge = new Vector3f((float) (h.x - at.getX()), 0, (float) (h.z - at.getZ()));
            // Open the way that turns the leaf's edge toward the opening side of the frame.
            Vec3 e0 = RunEvents.point(at, facing, 14.7, 0, 1.8).subtract(h);
            Vec3 e1 = RunEvents.point(at, facing, 1.3, 0, 15.2).subtract(h);
            Vector3f d = new Quaternionf().rotateY(Mth.HALF_PI).transform(new Vector3f((float) e0.x, 0, (float) e0.z));
            // The cross check picks the yaw sign that rotates the leaf's free edge toward the
            // frame's other side.
            this.open = d.x * e1.x + d.z * e1.z > 0 ? Mth.HALF_PI : -Mth.HALF_PI;
            pose(leaf, hinge, new Quaternionf(), new Vector3f());   // the leaf starts shut

            this.cart = rolls ? RunEventsClient.parts(level, RunEvents.cartHome(at, facing)) : new ArrayList<>();
            this.along = new Vector3f(facing.getStepX(), 0, facing.getStepZ());
            pose(cart, new Vector3f(), new Quaternionf(), new Vector3f());
        }

        @Override
        boolean tick(int t) {
            Vec3 door = Vec3.atLowerCornerOf(at).add(0.5, 1, 0.5);
            float ang;
            if (rolls) {
                // burst: the door flies open and bounces back a little
                if (t == 0) {
                    play(level, door, "lrev.door_burst", 1.2f, 0.95f + (variant % 9) * 0.012f);
                    LevelRunFx.ceilingDust(door.add(0, 0.9, 0));
                }
                // Multiplying by t/4 again makes the start of the flick sharper than smoothstep
                // alone.
                if (t <= 4) ang = open * smooth(t / 4f) * (t / 4f);          // the flick open
                else {                                                        // the bounce-back
                    float bounce = 0.11f * (float) Math.sin(Math.PI * Math.min(1, (t - 4) / 7.0))
                            * (float) Math.exp(-(t - 4) / 6.0);
                    ang = open * (1f - bounce);
                }
            } else {
                // the door creaks slowly open
                if (t == 0) play(level, door, "lrev.door_creak", 1f, 0.97f + (variant % 7) * 0.01f);
                ang = open * 0.98f * smooth(t / 40f);
            }
            // Extra steps are posed past the motion's end before the leaf is removed one step
            // later.
            if (t <= (rolls ? 12 : 42)) pose(leaf, hinge, new Quaternionf().rotateY(ang), new Vector3f());
            if (t == (rolls ? 13 : 43)) remove(level, leaf);
            if (rolls) {
                if (t == 2) play(level, door.add(along.x * 1.5, -0.5, along.z * 1.5), "lrev.cart_roll", 1f,
                        0.95f + (variant % 7) * 0.015f);
                if (t >= 2 && t <= 20) {
                    float u = Math.min(1, (t - 2) / 14f);
                    // A quadratic ease-out over steps 2..16 that reaches the full 5 blocks at step
                    // 16.
                    float eased = (1f - u) * (1f - u);   // ease-out over five blocks
                    float roll = 5f * (1f - eased);
                    float roam = 0.06981317f * Mth.sin(t * 1.1f) * (1f - u);  // sway, settling straight
                    // 0.05235988 rad is 3 degrees: a forward nose-dip after the bump that dies out
                    // by step 20.
                    float g = t > 16 ? 0.05235988f * Mth.sin((float) Math.PI * (t - 16) / 4f) * (20 - t) / 4f : 0;
                    Vector3f pivot = new Vector3f(0.5f + along.x * 0.5f, 0, 0.5f + along.z * 0.5f);
                    Quaternionf rot = new Quaternionf().rotateY(roam).rotateAxis(g, along.z, 0, -along.x);
                    pose(cart, pivot, rot, new Vector3f(along).mul(roll));
                }
                if (t == 16) play(level, Vec3.atCenterOf(RunEvents.cartEnd(at, facing)), "lrev.cart_bump", 1f,
                        0.95f + (variant % 9) * 0.012f);
                if (t == 21) remove(level, cart);
            }
            return t < 60;
        }

        @Override
        void end() {
            remove(level, leaf);
            remove(level, cart);
        }
    }

    // ------------------------------------------------------------ HOIST: sway, optional lowering

    private static final class Hoist extends Anim {
        private static final float DROP = 0.6f;             // how far the sling lowers
        /**
         * This is the tape's length in blocks at scale 1. The scale (TAPE+drop)/TAPE lengthens it
         * by exactly the sling's drop.
         */
        private static final float TAPE = 0.73749995f;       // unstretched tape length
        private final List<Part> tape;
        private final List<Part> sling;
        private final Vector3f top, hook, axis;
        private final boolean lowers;

        Hoist(ClientLevel level, BlockPos at, Direction facing, int variant, int shaft) {
            super(level, at, facing, variant, shaft);
            this.lowers = variant >= 30;
            this.tape = RunEventsClient.model(level, at, facing, "lr2_ev_hoist_tape");
            this.sling = RunEventsClient.model(level, at, facing, "lr2_ev_hoist_sling");
            Vec3 t = RunEvents.point(at, facing, 16, 40.6, 8);
            Vec3 h = RunEvents.point(at, facing, 16, 28.8, 8);
            this.top = new Vector3f((float) (t.x - at.getX()), (float) (t.y - at.getY()), (float) (t.z - at.getZ()));
            this.hook = new Vector3f((float) (h.x - at.getX()), (float) (h.y - at.getY()), (float) (h.z - at.getZ()));
            this.axis = facing.getAxis() == Direction.Axis.Z ? new Vector3f(0, 0, 1) : new Vector3f(1, 0, 0);
            stretch(tape, top, 1, new Vector3f());
            pose(sling, hook, new Quaternionf(), new Vector3f());
        }

        @Override
        boolean tick(int tt) {
            Vec3 motor = RunEvents.point(at, facing, 16, 42.6, 8);
            if (tt == 0) play(level, motor, "lrev.hoist_whine", 1f, 0.95f + (variant % 9) * 0.012f);
            if (tt == 28) play(level, motor, "lrev.hoist_clunk", 1f, 1f);
            if (tt <= 70) {
                float drop = 0;
                // The stutter can push the sum past 0..1, so it is clamped. At s=1 the drop is
                // exactly DROP.
                if (lowers && tt >= 2) {   // lowered in a slight stutter
                    float s = Math.min(1, (tt - 2) / 26f);
                    drop = DROP * Mth.clamp(s + 0.035f * Mth.sin(s * (float) Math.PI * 9f), 0, 1);
                }
                // 9 degrees of damped sway, then a second 7-degree swing added at the clunk on
                // step 28.
                float sway = 9f * Mth.sin((float) (Math.PI * 2 * tt / 31f)) * (float) Math.exp(-tt / 22.0)
                        + (tt >= 28 ? 7f * Mth.sin((float) (Math.PI * 2 * (tt - 28) / 31f)) * (float) Math.exp(-(tt - 28) / 20.0) : 0);
                stretch(tape, top, (TAPE + drop) / TAPE, new Vector3f());
                pose(sling, hook, new Quaternionf().fromAxisAngleRad(axis, sway * Mth.DEG_TO_RAD), new Vector3f(0, -drop, 0));
            }
            if (tt == 71) {
                remove(level, tape);
                remove(level, sling);
            }
            return tt < 80;
        }

        @Override
        void end() {
            remove(level, tape);
            remove(level, sling);
        }
    }
}
