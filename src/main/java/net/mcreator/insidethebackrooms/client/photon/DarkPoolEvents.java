package net.mcreator.insidethebackrooms.client.photon;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.client.UnknownPresence;
import net.mcreator.insidethebackrooms.init.ItbBlocks;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** The Dark Poolrooms unnerve by silence.
 *  Every 5 - 8 minutes two things rotate by turns: somewhere nearby, out of sight
 *  if possible, the sound of a valve turning by itself, and bubbling in empty water.
 *  No visuals, just sound. */
@EventBusSubscriber(value = Dist.CLIENT)
public final class DarkPoolEvents {

    /** Master switch - flip to false to silence the whole pack again. */
    public static boolean enabled = true;

    /**
     * Shared by the event timer, the valve or bubble choice, sound pitch and the bubble sampling;
     * client tick only, so no locking.
     */
    private static final Random RND = new Random();

    /** Wait until. The first event comes sooner, so the pack is noticed; the next every 5 - 8 minutes. */
    private static long next;

    /** Test trigger. Otherwise they rotate by turns, so both are heard. */
    private static String force;

    /** Level change check. */
    private static ClientLevel in;

    /** true -> the next event is the valve, false -> the bubbling. */
    private static boolean valveNext = true;

    private DarkPoolEvents() {
    }

    /** Tools only: if in a level, the next check fires with the given sound right away. */
    public static void now(final String what) {
        // Times the next check to the current game time so onClientTick fires on its next tick;
        // force then picks the sound and also bypasses the Unknown Presence skip. Does nothing
        // outside a level.
        Minecraft mc = Minecraft.getInstance();
        if (mc.level != null) {
            next = mc.level.getGameTime();
            force = what;
        }
    }

    @SubscribeEvent
    public static void onClientTick(final ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        // Clearing in outside the Dark Poolrooms makes any return to it count as a fresh entry,
        // restarting the 2.5 - 5 minute first delay.
        if (!enabled || mc.level == null || mc.player == null
                || BackroomsLevel.byDimension(mc.level.dimension()) != BackroomsLevel.DARK_POOLROOMS) {
            in = null;
            return;
        }
        // While paused, game time does not advance, so the wait simply resumes later.
        if (mc.isPaused()) {
            return;
        }

        long now = mc.level.getGameTime();
        // A new level object also covers reconnecting or reloading, not just changing dimension.
        if (in != mc.level) {
            in = mc.level;
            // into the dimension: do not slam at once, but do not stay silent either -
            // the first event - after 2.5 - 5 minutes.
            next = now + 20L * (150 + RND.nextInt(150));
        }
        if (now < next) {
            return;
        }
        // Rescheduled before the Presence check, so a skipped event loses its slot: 20 ticks times
        // 300 - 479 seconds is 6000 - 9580 ticks.
        next = now + 20L * (300 + RND.nextInt(180)); // the next - after 5 - 8 minutes

        // Unknown Presence is showing at this moment - the event is skipped, not postponed.
        boolean him = !UnknownPresence.figures().isEmpty();
        // A forced test call plays even while the Presence is showing.
        if (him && force == null) {
            return;
        }

        // by turns, so both are heard; if neither can play - wait for the next.
        boolean valve = force != null ? "valve".equals(force) : valveNext;
        // force is consumed here, so a test trigger affects only one event.
        force = null;
        // If the chosen sound fails, the other is tried; if both fail, nothing plays until the
        // next slot.
        boolean done = valve ? valve(mc) : bubbles(mc);
        if (!done) {
            done = valve ? bubbles(mc) : valve(mc); // fallback rather than silence
        }
        // Flips even after a forced event or a fallback, so the rotation follows turns, not which
        // sound actually played.
        valveNext = !valveNext;
    }

    /** Is there a solid wall between the player and the point - i.e. it is around the corner, out of sight. */
    private static boolean hidden(Minecraft mc, Vec3 eye, Vec3 p) {
        // Fluids are ignored, so water never counts as a wall; the player is passed as the
        // collision context entity.
        HitResult hit = mc.level.clip(new ClipContext(eye, p, ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE, mc.player));
        // A hit within 1.2 blocks of the target is the target's own block or its surface, so that
        // still counts as visible.
        return hit.getType() != HitResult.Type.MISS && hit.getLocation().distanceTo(p) > 1.2;
    }

    /** A valve turns by itself - preferably out of sight, 10 - 30 blocks away. */
    private static boolean valve(Minecraft mc) {
        if (!ItbSounds.has("darkpool.valve_ghost")) {
            return false; // the sound isn't registered
        }
        BlockPos o = mc.player.blockPosition();
        Vec3 eye = mc.player.getEyePosition();
        List<BlockPos> hid = new ArrayList<>();
        List<BlockPos> any = new ArrayList<>();
        BlockPos.MutableBlockPos q = new BlockPos.MutableBlockPos();
        for (int dx = -30; dx <= 30; dx++) {
            for (int dz = -30; dz <= 30; dz++) {
                // Squared horizontal distance: 100 - 900 is a ring of 10 - 30 blocks, about 2500
                // columns times 15 heights per call.
                int d2 = dx * dx + dz * dz;
                if (d2 < 100 || d2 > 900) {
                    continue; // 10 - 30 blocks horizontally
                }
                for (int dy = -6; dy <= 8; dy++) {
                    q.set(o.getX() + dx, o.getY() + dy, o.getZ() + dz);
                    // Unloaded positions are skipped so the scan does not touch chunks that are
                    // not loaded.
                    if (!mc.level.isLoaded(q) || !mc.level.getBlockState(q).is(ItbBlocks.DARK_POOL_VALVE.get())) {
                        continue;
                    }
                    // q is mutable and reused, so a fixed copy must be stored.
                    BlockPos p = q.immutable();
                    any.add(p);
                    if (hidden(mc, eye, Vec3.atCenterOf(p))) {
                        hid.add(p);
                    }
                }
            }
        }
        // preferably out of sight; if everything nearby is visible - in sight, but the valve is real.
        List<BlockPos> pick = hid.isEmpty() ? any : hid;
        if (pick.isEmpty()) {
            InsidethebackroomsMod.LOGGER.info("[darkpool] valve: no valve 10 - 30 blocks away");
            return false;
        }
        BlockPos p = pick.get(RND.nextInt(pick.size()));
        Vec3 c = Vec3.atCenterOf(p);
        mc.level.playLocalSound(c.x, c.y, c.z, ItbSounds.get("darkpool.valve_ghost"), SoundSource.AMBIENT,
                2.0F, 0.92F + RND.nextFloat() * 0.12F, false);
        InsidethebackroomsMod.LOGGER.info("[darkpool] a valve turns by itself at {} ({})",
                p, hid.isEmpty() ? "in sight" : "out of sight");
        return true;
    }

    /** Somewhere in the empty water, bubbling gurgles - without a bubble stream and without a diver. */
    private static boolean bubbles(Minecraft mc) {
        if (!ItbSounds.has("darkpool.bubbles")) {
            return false;
        }
        BlockPos o = mc.player.blockPosition();
        Vec3 eye = mc.player.getEyePosition();
        List<BlockPos> hid = new ArrayList<>();
        List<BlockPos> any = new ArrayList<>();
        BlockPos.MutableBlockPos q = new BlockPos.MutableBlockPos();
        // sample random points 8 - 24 blocks away for a water surface block.
        for (int k = 0; k < 400 && hid.size() < 6; k++) {
            double a = RND.nextDouble() * Math.PI * 2.0;
            double d = 8.0 + RND.nextDouble() * 16.0;
            // Round of cos and sin times a radius of 8 - 24 gives a random column on that ring; a
            // column may be sampled twice.
            int x = o.getX() + (int) Math.round(Math.cos(a) * d);
            int z = o.getZ() + (int) Math.round(Math.sin(a) * d);
            for (int dy = -4; dy <= 3; dy++) {
                q.set(x, o.getY() + dy, z);
                // A surface block is water with no water above it; the first such block from dy -4
                // upward is taken per column.
                if (!mc.level.isLoaded(q) || mc.level.getFluidState(q).getType() != Fluids.WATER
                        || mc.level.getFluidState(q.above()).getType() == Fluids.WATER) {
                    continue;
                }
                BlockPos p = q.immutable();
                any.add(p);
                // The sight test aims 0.6 above the block centre, near the surface where the sound
                // plays.
                if (hidden(mc, eye, Vec3.atCenterOf(p).add(0.0, 0.6, 0.0))) {
                    hid.add(p);
                }
                // One surface per column, so deeper water in the same column is not added twice.
                break;
            }
        }
        List<BlockPos> pick = hid.isEmpty() ? any : hid;
        if (pick.isEmpty()) {
            InsidethebackroomsMod.LOGGER.info("[darkpool] bubbles: no water 8 - 24 blocks away");
            return false;
        }
        BlockPos p = pick.get(RND.nextInt(pick.size()));
        Vec3 c = Vec3.atCenterOf(p).add(0.0, 0.5, 0.0);
        mc.level.playLocalSound(c.x, c.y, c.z, ItbSounds.get("darkpool.bubbles"), SoundSource.AMBIENT,
                1.8F, 0.85F + RND.nextFloat() * 0.15F, false);
        InsidethebackroomsMod.LOGGER.info("[darkpool] bubbles at {} ({})",
                p, hid.isEmpty() ? "in sight" : "out of sight");
        return true;
    }
}
