package net.mcreator.insidethebackrooms.client.photon;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.entity.itb.LibrarianEntity;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.sound.PlaySoundEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/**
 * Movement in the Horror Library, as a draught strength.
 *
 * <p>Each tick the moving Librarians and players near the player are collected, and
 * a slam sound sets a decaying burst; {@link #draught(Vec3)} combines both into a
 * value between 0 and 1 for a given point.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class LibraryFx {

    /** At most this many movers are tracked per tick. */
    private static final int MOVERS = 6;

    /** Per mover: x, y + 1, z, speed. */
    private static final List<double[]> MOVING = new ArrayList<>();

    /** Slam strength, decaying each tick. */
    private static float slam;

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        // Cleared before any early return so that stale movers never feed the draught outside the
        // library or while paused.
        MOVING.clear();
        var mc = Minecraft.getInstance();
        if (!enabled || mc.level == null || mc.player == null || mc.isPaused()) {
            return;
        }
        if (BackroomsLevel.byDimension(mc.level.dimension()) != BackroomsLevel.HORROR_LIBRARY) {
            // Leaving the library resets the slam so it does not carry back in.
            slam = 0f;
            return;
        }
        // Decays by 14% per tick; a full slam falls below 0.1 after about 16 ticks.
        slam *= 0.86f;

        // Players count as movers too, but a moving Librarian weighs more.
        for (Entity e : mc.level.getEntities((Entity) null, mc.player.getBoundingBox().inflate(28),
                x -> x instanceof LibrarianEntity || x instanceof Player)) {
            // Speed is the distance moved since the previous tick, in blocks per tick.
            double dx = e.getX() - e.xo, dy = e.getY() - e.yo, dz = e.getZ() - e.zo;
            double v = Math.sqrt(dx * dx + dy * dy + dz * dz);
            if (e instanceof LibrarianEntity) {
                v *= 1.6;
            }
            // Movers past the first six in iteration order are dropped, not the slowest ones; the
            // local player can be one of them.
            if (v > 0.02 && MOVING.size() < MOVERS) {
                // Storing y + 1 puts the sample point at roughly body height.
                MOVING.add(new double[]{e.getX(), e.getY() + 1, e.getZ(), v});
            }
        }
    }

    /** The slam sound, played in the library, sets the slam strength to full. */
    @SubscribeEvent
    public static void onSound(PlaySoundEvent event) {
        var s = event.getSound();
        var mc = Minecraft.getInstance();
        if (s == null || !enabled || mc.level == null
                || BackroomsLevel.byDimension(mc.level.dimension()) != BackroomsLevel.HORROR_LIBRARY) {
            return;
        }
        var id = s.getIdentifier();
        // Only the exact sound id insidethebackrooms:scare.slam counts.
        if (id != null && id.getNamespace().equals("insidethebackrooms") && id.getPath().equals("scare.slam")) {
            slam = 1f;
        }
    }

    /** Draught at a point. Near + moving is large. */
    public static float draught(Vec3 at) {
        float d = slam;
        for (double[] m : MOVING) {
            double dx = at.x - m[0], dy = at.y - m[1], dz = at.z - m[2];
            double r2 = dx * dx + dy * dy + dz * dz;
            // Only movers within 4 blocks count: r2 < 16.
            if (r2 < 16) {
                // Contribution is speed over 0.2 capped at 1, times a linear falloff to 0 at 4
                // blocks; a mover at 0.1 per tick 2 blocks away adds 0.5 × 0.5 = 0.25.
                d += (float) (Math.min(1, m[3] / 0.2) * (1 - Math.sqrt(r2) / 4));
            }
        }
        // Slam plus movers can exceed 1, so the sum is clamped; the result is never negative.
        return Math.min(1f, d);
    }

    public static boolean enabled = true;
}
