package net.mcreator.insidethebackrooms.client.photon;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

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
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.Block;

/**
 * Client-side events in the hotel dimension: every few minutes a knock from
 * inside a closed door 5 - 16 blocks away.
 * <p>
 * Never a knock while a figure is around, unless it is forced.
 */
@EventBusSubscriber(value = Dist.CLIENT)
public final class HotelEvents {

    /**
     * Static only; never instantiated.
     */
    private HotelEvents() {

    }

    /**
     * Own kill switch.
     */
    public static boolean enabled = true;

    /**
     * Unseeded: knock timing and door choice differ per client, unlike the hospital alarm.
     */
    private static final Random RND = new Random();

    /**
     * Game time of the next planned knock.
     */
    private static long nextKnock;

    /**
     * Set by {@link #now}: knock even while a figure is around.
     */
    private static boolean force;

    /**
     * The level the knocks are planned for; entering another level plans the
     * first knock anew, in game time.
     */
    private static ClientLevel in;

    /**
     * The lower half of a hotel door; the scan matches only this block, so each door counts once.
     */
    private static Block door;

    // -- the schedule -----------------------------------------------------

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        // Resetting in makes re-entry plan a fresh first knock.
        if (!enabled || mc.level == null || mc.player == null || !(BackroomsLevel.byDimension(mc.level.dimension()) == BackroomsLevel.TERROR_HOTEL)) {
            in = null;
            return;
        }
        if (mc.isPaused())
            return;
        long now = mc.level.getGameTime();
        if (in != mc.level) {
            // first knock 2 - 5 minutes after entering
            in = mc.level;
            // 120 to 299 seconds, at 20 ticks per second.
            nextKnock = now + 20L * (120 + RND.nextInt(180));
            door = BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", "hotel_door_lower"));
        }
        if (now < nextKnock)
            return;
        // Rescheduled before the figure check, so a skipped knock waits a full 4 to 7 minutes
        // rather than retrying every tick.
        nextKnock = now + 20L * (240 + RND.nextInt(180));
        // no knock while a figure is around, unless forced
        boolean him = !UnknownPresence.figures().isEmpty();
        if (him && !force)
            return;
        // force is used up by one knock attempt, even if no door is found.
        force = false;

        knock(mc);
    }

    /**
     * Forces the named event on the next tick; only {@code "knock"} is known.
     */
    public static void now(String what) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null)
            return;
        if ("knock".equals(what)) {
            // Due on the next tick in the hotel; if in is not yet this level, that tick replans
            // nextKnock and the forced knock waits for it.
            nextKnock = mc.level.getGameTime();
            force = true;
        }
    }

    // -- the knock --------------------------------------------------------

    /**
     * Plays a knock at a random closed door 5 - 16 blocks away, positional at
     * the door.
     */
    private static void knock(Minecraft mc) {
        if (!ItbSounds.has("hotel.knock_inside") || door == null)
            return;
        BlockPos o = mc.player.blockPosition();
        List<BlockPos> found = new ArrayList<>();
        BlockPos.MutableBlockPos q = new BlockPos.MutableBlockPos();
        for (int dx = -16; dx <= 16; dx++)
            for (int dz = -16; dz <= 16; dz++) {
                int d2 = dx * dx + dz * dz;
                // A flat ring between 5 and 16 blocks; only the layers from 2 below to 2 above are
                // searched.
                if (d2 < 5 * 5 || d2 > 16 * 16)
                    continue;
                for (int dy = -2; dy <= 2; dy++) {
                    q.set(o.getX() + dx, o.getY() + dy, o.getZ() + dz);
                    // Unloaded positions are skipped, so doors in unloaded chunks never knock.
                    if (mc.level.isLoaded(q) && mc.level.getBlockState(q).is(door))
                        found.add(q.immutable());
                }
            }
        if (found.isEmpty()) {
            InsidethebackroomsMod.LOGGER.info("[hotel] knock: no closed door 5 - 16 blocks away");
            return;
        }
        BlockPos p = found.get(RND.nextInt(found.size()));
        mc.level.playLocalSound(p.getX() + 0.5, p.getY() + 0.9, p.getZ() + 0.5, ItbSounds.get("hotel.knock_inside"),
                SoundSource.BLOCKS, 1.6F, 0.95F + RND.nextFloat() * 0.1F, false);
        InsidethebackroomsMod.LOGGER.info("[hotel] a knock from inside the door at {}", p);
    }
}
