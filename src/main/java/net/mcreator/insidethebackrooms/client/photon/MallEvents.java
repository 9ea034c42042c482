package net.mcreator.insidethebackrooms.client.photon;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.client.UnknownPresence;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Mall-specific audio events in the Devil's Mall: overhead PA announcements
 * and shutters coming down, alternating between the two.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class MallEvents {

    /**
     * When false, every tick clears the level marker, so re-enabling starts a fresh settle delay.
     */
    public static boolean enabled = true;

    private static final Random RND = new Random();
    private static long next;
    /** When non-null, the next event played is this one ("muzak" or anything else for a shutter). */
    private static String force;
    private static ClientLevel in;
    private static boolean muzakNext = true;

    private MallEvents() {}

    /** Fire the given event on the next tick you're in the Mall. */
    public static void now(String what) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.level != null) {
            next = mc.level.getGameTime();
            force = what;
        }
    }

    private static boolean shop(BlockState s) {
        String p = BuiltInRegistries.BLOCK.getKey(s.getBlock()).getPath();
        return p.startsWith("mall_") && (p.contains("shop") || p.contains("shutter") || p.contains("fascia"));
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        if (!enabled || mc.level == null || mc.player == null
                || BackroomsLevel.byDimension(mc.level.dimension()) != BackroomsLevel.DEVILS_MALL) {
            in = null;
            return;
        }
        if (mc.isPaused())
            return;
        long now = mc.level.getGameTime();
        if (in != mc.level) {
            in = mc.level;
            // 20 ticks per second, so 120 to 269 seconds before the first event in a newly entered
            // level.
            next = now + 20L * (120 + RND.nextInt(150)); // settle first, 2-4.5 min
        }
        if (now < next)
            return;
        // Rescheduled before the presence check, so a suppressed event waits a full 240 to 419
        // seconds rather than retrying next tick.
        next = now + 20L * (240 + RND.nextInt(180)); // 4-7 min between events
        // never play while a presence is around, unless the event was forced
        boolean him = !UnknownPresence.figures().isEmpty();
        if (him && force == null)
            return;

        // A forced value other than "muzak" selects the shutter; the forced choice does not stop
        // the alternation from flipping below.
        boolean mz = force != null ? "muzak".equals(force) : muzakNext;
        force = null;
        // if the prescribed kind can't play here, the other kind takes its place
        boolean done = mz
                ? announce(mc)
                : play(mc, MallEvents::shop, "mall.shutter", "a shutter comes down");
        if (!done)
            done = mz
                    ? play(mc, MallEvents::shop, "mall.shutter", "a shutter comes down")
                    : announce(mc);
        // Flips even when neither kind could play, so the alternation advances regardless of
        // outcome.
        muzakNext = !muzakNext;
    }

    /** PA muzak: an announcement played overhead near the player. */
    private static boolean announce(Minecraft mc) {
        if (!ItbSounds.has("mall.muzak"))
            return false;
        // Roughly three blocks of horizontal jitter and four blocks above the player, so the PA
        // sounds overhead.
        Vec3 c = mc.player.position().add(RND.nextGaussian() * 3, 4.0, RND.nextGaussian() * 3);
        mc.level.playLocalSound(c.x, c.y, c.z, ItbSounds.get("mall.muzak"), SoundSource.AMBIENT, 2.5f, 1.0f, false);
        InsidethebackroomsMod.LOGGER.info("[mall] the PA plays");
        return true;
    }

    /**
     * Try the event in one shop near the player, preferring blocks out of the
     * player's line of sight. False when nothing's there, so the caller can try
     * the other kind.
     */
    private static boolean play(Minecraft mc, Predicate<BlockState> kind, String snd, String what) {
        if (!ItbSounds.has(snd))
            return false;
        BlockPos o = mc.player.blockPosition();
        Vec3 eye = mc.player.getEyePosition();
        List<BlockPos> hid = new ArrayList<>(), any = new ArrayList<>();
        BlockPos.MutableBlockPos q = new BlockPos.MutableBlockPos();
        // only columns between 10 and 30 blocks away
        for (int dx = -30; dx <= 30; dx++)
            for (int dz = -30; dz <= 30; dz++) {
                int d2 = dx * dx + dz * dz;
                // Squared distances, so this keeps columns from 10 to 30 blocks away horizontally;
                // for example dx 6, dz 8 gives 100 and is kept.
                if (d2 < 100 || d2 > 900)
                    continue;
                // scan a few blocks of column
                for (int dy = -3; dy <= 3; dy++) {
                    q.set(o.getX() + dx, o.getY() + dy, o.getZ() + dz);
                    // Unloaded positions are skipped so the scan never reads blocks the client
                    // does not have.
                    if (!mc.level.isLoaded(q) || !kind.test(mc.level.getBlockState(q)))
                        continue;
                    BlockPos p = q.immutable();
                    any.add(p);
                    Vec3 c = Vec3.atCenterOf(p);
                    HitResult hit = mc.level.clip(new ClipContext(eye, c, ClipContext.Block.COLLIDER,
                            ClipContext.Fluid.NONE, mc.player));
                    // A ray that stops more than 1.2 blocks short of the block centre is blocked
                    // by something else; hitting the target block itself lands within that
                    // distance.
                    if (hit.getType() != HitResult.Type.MISS && hit.getLocation().distanceTo(c) > 1.2)
                        hid.add(p);
                    // Only the first matching block from dy -3 upward is taken, so a tall
                    // shopfront counts once per column.
                    break; // one hit per column
                }
            }
        // Falls back to visible shops only when none are hidden.
        List<BlockPos> pick = hid.isEmpty() ? any : hid;
        if (pick.isEmpty())
            return false;
        BlockPos p = pick.get(RND.nextInt(pick.size()));
        Vec3 c = Vec3.atCenterOf(p);
        // Pitch varies between 0.97 and 1.03 so repeats do not sound identical.
        mc.level.playLocalSound(c.x, c.y, c.z, ItbSounds.get(snd), SoundSource.AMBIENT, 1.8f, 0.97f + RND.nextFloat() * 0.06f, false);
        InsidethebackroomsMod.LOGGER.info("[mall] {} at {} ({})", what, p, hid.isEmpty() ? "in sight" : "out of sight");
        return true;
    }
}
