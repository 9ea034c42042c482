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

@EventBusSubscriber(Dist.CLIENT)
public final class NeighborhoodEvents {

    public static boolean enabled = true;

    private static final Random RND = new Random();
    private static long next;
    private static String force;
    private static ClientLevel in;
    /**
     * This flips after every event that actually fires, including forced ones.
     */
    private static boolean firstNext = true; //alternates dog / door so the feed mixes both

    private NeighborhoodEvents() {
    }

    //forces an event on the next tick, even while a figure is around
    public static void now(String what) { //"dog" / "door"
        Minecraft mc = Minecraft.getInstance();
        if (mc.level != null) {
            next = mc.level.getGameTime();
            force = what;
        }
    }

    private static boolean door(BlockState s) {
        String p = BuiltInRegistries.BLOCK.getKey(s.getBlock()).getPath();
        return p.startsWith("city_door") || p.startsWith("suburb_door_lower") || p.contains("front_door");
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        if (!enabled || mc.level == null || mc.player == null
                || BackroomsLevel.byDimension(mc.level.dimension()) != BackroomsLevel.THE_NEIGHBORHOOD) {
            in = null;
            return;
        }
        if (mc.isPaused()) return;
        long now = mc.level.getGameTime();
        if (in != mc.level) {
            in = mc.level;
            // The delay is counted in ticks: the first event comes 3000 to 5980 ticks after
            // arrival.
            next = now + 20 * (150 + RND.nextInt(150)); //first surprise: 2.5 to 5 min; subsequent: 5 to 8
        }
        if (now < next) return;
        // The next event is rescheduled before the figure check, so a skipped event still pushes
        // the next one out 300 to 479 s.
        next = now + 20 * (300 + RND.nextInt(180));
        //while an unknown figure is around, natural events are skipped; the next one is already scheduled
        boolean him = !UnknownPresence.figures().isEmpty();
        // A forced event ignores the figure.
        if (him && force == null) return;

        //alternate dog / door each turn; if the picked one has nowhere to play, fall back to the other
        boolean first = force != null ? "dog".equals(force) : firstNext;
        force = null;
        // If neither sound is registered, or no door is found, nothing plays. The next event is
        // still scheduled.
        boolean done = first ? dog(mc) : play(mc, NeighborhoodEvents::door, "nb.screen_door", "a door slams");
        if (!done) done = first ? play(mc, NeighborhoodEvents::door, "nb.screen_door", "a door slams") : dog(mc);
        firstNext = !firstNext;
    }

    //a dog barking far away: a fixed spot on a random bearing, so every bark comes from a different direction
    private static boolean dog(Minecraft mc) {
        if (!ItbSounds.has("nb.dog")) return false;
        double ang = RND.nextDouble() * Math.PI * 2;
        double d = 40 + RND.nextDouble() * 30; //40-70 blocks away
        Vec3 c = mc.player.position().add(Math.cos(ang) * d, 2, Math.sin(ang) * d);
        mc.level.playLocalSound(c.x, c.y, c.z, ItbSounds.get("nb.dog"), SoundSource.AMBIENT, 4.0f,
                0.90f + RND.nextFloat() * 0.20f, false);
        InsidethebackroomsMod.LOGGER.info("[nb] a dog barks far away");
        return true;
    }

    //a nearby door slams via a positional sound at the block: scan a ring 10-30 blocks out around the
    //player for matching blocks and pick one
    private static boolean play(Minecraft mc, Predicate<BlockState> kind, String snd, String what) {
        if (!ItbSounds.has(snd)) return false;
        BlockPos o = mc.player.blockPosition();
        Vec3 eye = mc.player.getEyePosition();
        //prefer a door out of the direct line of sight (eye -> door clipped), so the sound comes from around
        //a corner or wall. Fall back to any door in the ring only if none is occluded.
        List<BlockPos> hid = new ArrayList<>();
        List<BlockPos> any = new ArrayList<>();
        BlockPos.MutableBlockPos q = new BlockPos.MutableBlockPos();
        for (int dx = -30; dx <= 30; dx++)
            for (int dz = -30; dz <= 30; dz++) {
                int d2 = dx * dx + dz * dz;
                // Only columns whose horizontal distance is between 10 and 30 blocks are kept.
                if (d2 < 100 || d2 > 900) continue;
                for (int dy = -3; dy <= 12; dy++) { //from a few blocks below up to twelve above
                    q.set(o.getX() + dx, o.getY() + dy, o.getZ() + dz);
                    if (!mc.level.isLoaded(q)) continue;
                    if (!kind.test(mc.level.getBlockState(q))) continue;
                    BlockPos p = q.immutable();
                    any.add(p);
                    Vec3 c = Vec3.atCenterOf(p);
                    HitResult hit = mc.level.clip(new ClipContext(eye, c, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, mc.player));
                    // A hit more than 1.2 blocks short of the door centre counts as occluded.
                    // Closer hits are taken as striking the door block itself.
                    if (hit.getType() != HitResult.Type.MISS && hit.getLocation().distanceTo(c) > 1.2) hid.add(p);
                    // Only the lowest matching block in each column is used, so a door's upper
                    // half or a second door stacked above is not counted twice.
                    break; //one per column is enough
                }
            }
        List<BlockPos> pick = hid.isEmpty() ? any : hid;
        if (pick.isEmpty()) return false;
        BlockPos p = pick.get(RND.nextInt(pick.size()));
        Vec3 c = Vec3.atCenterOf(p);
        mc.level.playLocalSound(c.x, c.y, c.z, ItbSounds.get(snd), SoundSource.AMBIENT, 1.8f,
                0.97f + RND.nextFloat() * 0.06f, false);
        InsidethebackroomsMod.LOGGER.info("[nb] {} at {} ({})", what, p, hid.isEmpty() ? "in sight" : "out of sight");
        return true;
    }
}
