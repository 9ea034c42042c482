package net.mcreator.insidethebackrooms.client.photon;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.backrooms.Prison;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.client.UnknownPresence;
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
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

/**
 * Sound-only events in the prison complex: a metal cup dragging along the cell bars
 * every few minutes, over in seconds.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class PrisonEvents {
    private PrisonEvents() {
    }

    public static boolean enabled = true;

    private static final Random RND = new Random();

    /** Game-time of the next cup event; negative when forced by {@link #now}. */
    private static long nextCup;

    /** The level seen on the last tick, to detect arriving in a new one. */
    private static ClientLevel in;

    /**
     * Debug trigger: play the named event now. {@code "cup"} arms the trigger
     * (the real sequence fires on the next tick, in the right level).
     */
    public static void now(String what) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null)
            return;
        if ("cup".equals(what))
            nextCup = -mc.level.getGameTime();
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        if (!enabled || mc.level == null || mc.player == null
                || BackroomsLevel.byDimension(mc.level.dimension()) != BackroomsLevel.PRISON_COMPLEX) {
            in = null;
            return;
        }
        if (mc.isPaused())
            return;
        long now = mc.level.getGameTime();
        // Also true on the first tick after a level change, since `in` was reset to null outside
        // the prison.
        if (in != mc.level) { // rejoined: schedule fresh, don't replay a stale one
            in = mc.level;
            // Never fire on arrival.
            if (nextCup >= 0)
                nextCup = now + 20L * (90 + RND.nextInt(150));
        }
        // now() stores a negated game time, so any value below zero means forced regardless of the
        // clock.
        boolean forced = nextCup < 0; // debug trigger
        if (!forced && now < nextCup)
            return;
        // The next one: 3 - 6 minutes out. Then the gates.
        nextCup = now + 20L * (180 + RND.nextInt(180));
        // Skipped while a presence is around or during cell time.
        boolean him = !UnknownPresence.figures().isEmpty();
        // A forced cup ignores the presence and cell-time gates.
        if (forced || (!him && !Prison.cellTime(mc.level)))
            cup(mc);
    }

    /** One cup scrape along a row of cell bars 5 - 20 blocks away. */
    private static void cup(Minecraft mc) {
        if (!ItbSounds.has("prison.cup_bars"))
            return;
        // Fronts of the cells: what a cup can scrape along.
        Set<Block> front = new HashSet<>();
        // Ids that are not registered resolve to air and are left out.
        for (String id : new String[]{"prison_bars", "prison_door_leaf_l", "prison_door_leaf_r",
                "prison_door_track"}) {
            Block b = BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath(
                    "insidethebackrooms", id));
            if (b != Blocks.AIR)
                front.add(b);
        }
        // The bars the walk starts from: 5 - 20 metres out, any heading.
        BlockPos o = mc.player.blockPosition();
        List<BlockPos> found = new ArrayList<>();
        BlockPos.MutableBlockPos q = new BlockPos.MutableBlockPos();
        for (int dx = -20; dx <= 20; dx++)
            for (int dz = -20; dz <= 20; dz++) {
                int d2 = dx * dx + dz * dz;
                // A ring: squared distance 25 - 400 is 5 - 20 blocks horizontally.
                if (d2 < 25 || d2 > 400)
                    continue;
                // One block above the player's feet: bars at head height.
                q.set(o.getX() + dx, o.getY() + 1, o.getZ() + dz);
                if (mc.level.isLoaded(q) && front.contains(mc.level.getBlockState(q).getBlock()))
                    found.add(q.immutable());
            }
        if (found.isEmpty()) { // loud: a silent cup IS a dead feature
            InsidethebackroomsMod.LOGGER.info(
                    "[prison] cup: no bars 5 - 20 blocks away");
            return;
        }
        // Flood-walk the row both ways (gaps up to 2 blocks: door breaks).
        BlockPos p = found.get(RND.nextInt(found.size()));
        // Probes one and two blocks sideways along X; if no bars are found there the row is taken
        // to run along Z.
        boolean alongX = rowAt(mc, p.east(), front) || rowAt(mc, p.west(), front)
                || rowAt(mc, p.east(2), front) || rowAt(mc, p.west(2), front);
        BlockPos step = alongX ? new BlockPos(1, 0, 0) : new BlockPos(0, 0, 1);
        BlockPos a = walk(mc, p, step.multiply(-1), front);
        BlockPos b = walk(mc, p, step, front);
        // Fewer than 4 blocks between the ends.
        if (a.distManhattan(b) < 4)
            return; // a scrape this short is no walk at all
        // Random direction of travel.
        boolean flip = RND.nextBoolean();
        Vec3 from = Vec3.atCenterOf(flip ? b : a);
        Vec3 to = Vec3.atCenterOf(flip ? a : b);
        // 18 ticks per block, capped at 200 ticks.
        int ticks = (int) Math.min(200, from.distanceTo(to) * 18);
        mc.getSoundManager().play(new Moving(ItbSounds.get("prison.cup_bars"), from, to, ticks));
        InsidethebackroomsMod.LOGGER.info(
                "[prison] cup along the bars from {} to {} in {} ticks", a, b, ticks);
    }

    private static boolean rowAt(Minecraft mc, BlockPos p, Set<Block> front) {
        // Checks the block and the one above, so a row is found whether bars start at that height
        // or one higher.
        return front.contains(mc.level.getBlockState(p).getBlock())
                || front.contains(mc.level.getBlockState(p.above()).getBlock());
    }

    private static BlockPos walk(Minecraft mc, BlockPos p, BlockPos d, Set<Block> front) {
        BlockPos last = p, q = p;
        int gap = 0;
        // At most 16 steps each way, so a row spans no more than 33 blocks.
        for (int i = 0; i < 16; i++) {
            q = q.offset(d);
            if (rowAt(mc, q, front)) {
                last = q;
                gap = 0;
            } else if (++gap > 2)
                break;
        }
        // A walk that finds nothing returns the start, so a single isolated bar yields a
        // zero-length row.
        return last;
    }

    /**
     * A world-space source gliding from one end of the bars to the other, then fading
     * out over 30 ticks.
     */
    private static final class Moving extends AbstractTickableSoundInstance {
        private final Vec3 from, to;
        private final int ticks;
        private int age;

        Moving(SoundEvent ev, Vec3 from, Vec3 to, int ticks) {
            super(ev, SoundSource.AMBIENT,
                    RandomSource.create());
            this.from = from;
            this.to = to;
            this.ticks = ticks;
            looping = false;
            delay = 0;
            volume = 1.5f;
            // Linear falloff: the cup stays audible along the bars.
            attenuation = SoundInstance.Attenuation.LINEAR;
            x = from.x;
            y = from.y;
            z = from.z;
        }

        @Override
        public void tick() {
            age++;
            if (age > ticks + 30) { // +30: the fade-out tail
                stop();
                return;
            }
            // k reaches 1 at the far end and the source stays there through the fade.
            double k = Math.min(1.0, age / (double) ticks);
            x = from.x + (to.x - from.x) * k;
            // Height is fixed; both ends come from the same row.
            y = from.y;
            z = from.z + (to.z - from.z) * k;
            if (age > ticks)
                volume = Math.max(0f, 1.5f * (1f - (age - ticks) / 30f));
        }
    }
}
