package net.mcreator.insidethebackrooms.client.photon;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.entity.itb.MothLamps;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderFrameEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.chunk.LevelChunk;

/**
 * Client-side dark look for the dead work-light strings in Pipe Dreams. The work lights of dark
 * sections are swapped on the client for a flickering, dead or missing variant, and held that way
 * each tick and frame while the server may send them back lit.
 *
 * Debug: {@code pipesTest off | here | ahead | state}, anything else teleports to the nearest dead string.
 */
@EventBusSubscriber(value = Dist.CLIENT)
public final class PipeDark {

    public static boolean enabled = true;

    public static final int FLOOR = 35;
    public static final int WEST = -63;
    public static final int EAST = 62;

    private static final int Z0 = 5, Z1 = 8, Y0 = FLOOR + 1, Y1 = FLOOR + 5, PERIOD = 10;
    private static final int KEEP_ENDS = 4;
    private static final long SALT = 0x5ea1e5d1a7L;

    private record Swap(BlockState real, BlockState placed) {}

    private static final Map<BlockPos, Swap> OUT = new HashMap<>();
    /** sections already darkened, with the chunk instance they were darkened in. */
    private static final Map<Integer, WeakReference<LevelChunk>> DONE = new HashMap<>();
    /** sections forced dark with {@code pipesTest here/ahead} until they are unforced or the world changes. */
    private static final Set<Integer> FORCED = new HashSet<>();
    private static ClientLevel in;
    private static Block lamp, twin, dead, gone;
    /** logged once when the dark look is not available yet - the string then stays fully lit. */
    private static boolean warned;
    private static int tick;

    /** The last four columns of chunk 62, next to the door, are always darkened. */
    public static final boolean DOOR_LAMP_OUT = true;

    private PipeDark() {}

    private static long mix(long z) {
        z = (z ^ (z >>> 33)) * 0xff51afd7ed558ccdL;
        z = (z ^ (z >>> 33)) * 0xc4ceb9fe1a85ec53L;
        return z ^ (z >>> 33);
    }

    /** @return whether this lamp section is out of the deal. {@link #natural} plus the debug force. */
    public static boolean dark(int cx) {
        return FORCED.contains(cx) || natural(cx);
    }

    /** The chunks whose lamps the design says are out on their own; {@link #dark} adds the debug force. */
    public static boolean natural(int cx) {
        return MothLamps.pipesDeadString(cx);
    }

    /** @return whether {@code p} currently holds the dead look this system put on it. */
    public static boolean isOut(BlockPos p) {
        return OUT.containsKey(p);
    }

    /** Chunk 62's last four columns: the lamps by the door to the +x. */
    private static boolean doorLamp(BlockPos p) {
        return DOOR_LAMP_OUT && p.getX() >> 4 == EAST && (p.getX() & 15) >= 12;
    }

    /** A position the deal wants dark: a dead section's, or a door lamp in chunk 62. */
    private static boolean outAt(BlockPos p) {
        return dark(p.getX() >> 4) || doorLamp(p);
    }

    private static Block block(String id) {
        return BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", id));
    }

    /** Resolve the look's blocks; any missing one degrades gracefully (missing dead/gone -> flicker). */
    private static boolean blocks() {
        // Resolved once; lookups of unknown ids are compared against AIR elsewhere, which the
        // checks here rely on.
        if (lamp == null) {
            lamp = block("pipes_worklight");
            twin = block("pipes_worklight_flicker");
            dead = block("pipes_worklight_dead");
            gone = block("pipes_worklight_gone");
        }
        // Only when all three looks are missing is the system off; a missing lamp alone also
        // disables it but without the log line.
        if (twin == Blocks.AIR && dead == Blocks.AIR && gone == Blocks.AIR) {
            if (!warned) InsidethebackroomsMod.LOGGER.info("[pipes] no dark look for the work lights yet (pipes_worklight_dead/_gone/_flicker) - the dead strings stay lit");
            warned = true;
            return false;
        }
        return lamp != Blocks.AIR;
    }

    private static int hash(BlockPos p) {
        // The top 31 bits of the mixed, salted position; floorMod in deadLook keeps the pick in
        // 0..11 for any sign.
        return (int) (mix(p.asLong() ^ SALT) >>> 33);
    }

    /**
     * The dark look for the state the server sent this lamp, properties copied across by name:
     * gone, dead or flickering, picked per position by hash. A light block at the lamp row is cleared.
     * Returns null when this state is not a work light.
     */
    private static BlockState deadLook(BlockPos p, BlockState st) {
        Block b = st.getBlock();
        if (b == Blocks.LIGHT) {
            // A light block only at y FLOOR+3 in row z 5 is cleared, so the darkened string does
            // not keep emitting light there; other light blocks are left.
            return p.getY() == FLOOR + 3L && p.getZ() == Z0 ? Blocks.AIR.defaultBlockState() : null;
        }
        // Accepts the lit lamp or, when it exists, the flicker block, so hold can re-darken a lamp
        // the server sent back in either form.
        if (b != lamp && (twin == Blocks.AIR || b != twin)) return null;

        // A door lamp outside a dark section always gets the dead look when it exists.
        int r = doorLamp(p) && !dark(p.getX() >> 4) ? 3 : Math.floorMod(hash(p), 12);
        Block pick;
        // With all three present, r 0..11 splits 0..1 gone, 2..4 dead, 5..11 flicker; a missing
        // variant shifts its share to the next one down.
        if (gone != Blocks.AIR && r < 2) pick = gone; // 2/12: a lamp that is just not there
        else if (dead != Blocks.AIR && r < 5) pick = dead; // next 3/12: dead
        else if (twin != Blocks.AIR) pick = twin; // the rest: flickering
        else pick = dead != Blocks.AIR ? dead : gone;

        BlockState out = pick.defaultBlockState();
        for (Property<?> prop : st.getProperties()) out = copy(st, prop, out);
        // The chosen look is always unlit when it has a LIT property, even if the server state was
        // lit.
        if (out.hasProperty(BlockStateProperties.LIT)) out = out.setValue(BlockStateProperties.LIT, false);
        return out;
    }

    private static <T extends Comparable<T>> BlockState copy(BlockState from, Property<T> p, BlockState to) {
        Property<?> q = to.getBlock().getStateDefinition().getProperty(p.getName());
        // A property is copied only when the target has one with the same name and the value's
        // string parses there; otherwise the default is kept.
        return q == null ? to : with(to, q, p.getName(from.getValue(p)));
    }

    private static <T extends Comparable<T>> BlockState with(BlockState st, Property<T> q, String value) {
        return q.getValue(value).map(v -> st.setValue(q, v)).orElse(st);
    }

    private static boolean lampLike(BlockState st) {
        Block b = st.getBlock();
        return b == lamp || (twin != Blocks.AIR && b == twin) || b == Blocks.LIGHT;
    }

    /** The quiet update: no neighbor shape updates. */
    private static void place(ClientLevel level, BlockPos p, BlockState st) {
        // Flag 2 sends the change to clients and 16 skips neighbor shape updates, so swapping a
        // lamp never reshapes adjacent pipes.
        level.setBlock(p, st, 0b10010);
    }

    private static boolean here(Minecraft mc) {
        return mc.level != null && mc.player != null
                && BackroomsLevel.byDimension(mc.level.dimension()) == BackroomsLevel.PIPE_DREAMS;
    }

    // ===================================================================================== events

    @SubscribeEvent
    public static void onTickPre(ClientTickEvent.Pre event) {
        Minecraft mc = Minecraft.getInstance();
        // A new or null level clears all tracking, since stored positions and chunk references
        // belong to the old level.
        if (mc.level != in) {
            OUT.clear();
            DONE.clear();
            FORCED.clear();
            in = mc.level;
            tick = 0;
        }
        if (!enabled || !here(mc) || mc.isPaused() || !blocks()) return;

        // hold runs before sections so lamps reset by arriving updates are darkened again in the
        // same tick.
        hold(mc.level); // block updates that already arrived land before this frame draws
        sections(mc);
    }

    /** Every frame, before the frame is drawn: the look has to be there before the eye sees it. */
    @SubscribeEvent
    public static void onFrame(RenderFrameEvent.Pre event) {
        Minecraft mc = Minecraft.getInstance();
        // Skips work when nothing is tracked or the level has changed since the last tick reset.
        if (!enabled || OUT.isEmpty() || mc.level != in || !here(mc)) return;
        hold(mc.level);
    }

    private static void sections(Minecraft mc) {
        tick++;
        ClientLevel level = mc.level;
        int pcx = mc.player.blockPosition().getX() >> 4;
        // Capped at 32 chunks either way so the scan never exceeds 65 sections per tick.
        int reach = Math.min(32, mc.options.getEffectiveRenderDistance() + 1);

        // Darken every dark section in reach whose chunk is new or was replaced since it was last done.
        for (int cx = pcx - reach; cx <= pcx + reach; cx++) {
            if (!touched(cx)) continue;
            LevelChunk chunk = level.getChunkSource().getChunkNow(cx, 0);
            if (chunk == null) continue;
            WeakReference<LevelChunk> was = DONE.get(cx);
            // A chunk instance that differs from the stored one was reloaded, so its lamps are lit
            // again and must be re-darkened from scratch.
            if (was == null || was.get() != chunk) process(level, chunk, cx);
        }

        // Every 40 ticks, sweep the nearby sections again for lamps that came back lit.
        if (tick % 40 == 0) {
            // The periodic sweep covers only 6 chunks each way, 13 sections every 40 ticks.
            for (int cx = pcx - 6; cx <= pcx + 6; cx++) {
                if (!touched(cx)) continue;
                LevelChunk chunk = level.getChunkSource().getChunkNow(cx, 0);
                if (chunk != null) darken(level, chunk, cx);
            }
        }

        if (tick % 100 == 0) {
            // Have the light engine recheck the nearby swapped lamps.
            for (BlockPos p : OUT.keySet()) if (Math.abs(p.getX() - mc.player.getX()) < 64 && level.isLoaded(p)) {
                level.getChunkSource().getLightEngine().checkBlock(p);
            }
        }
        // Unloaded positions are dropped every 200 ticks so OUT does not keep growing while the
        // player moves.
        if (tick % 200 == 0) OUT.keySet().removeIf(p -> !level.isLoaded(p));
    }

    private static void process(ClientLevel level, LevelChunk chunk, int cx) {
        // Entries of a reloaded chunk are forgotten first, since their stored real states came
        // from the old chunk instance.
        OUT.keySet().removeIf(p -> p.getX() >> 4 == cx && p.getZ() >> 4 == 0);
        DONE.put(cx, new WeakReference<>(chunk));
        darken(level, chunk, cx);
    }

    /** Sections that get scanned: the dark ones, and chunk 62 for its door lamps. */
    private static boolean touched(int cx) {
        return dark(cx) || cx == EAST;
    }

    /** Puts the dark look on every lamp in the section's lamp window that is not already tracked. */
    private static void darken(ClientLevel level, LevelChunk chunk, int cx) {
        BlockPos.MutableBlockPos m = new BlockPos.MutableBlockPos();
        // Only x in the section, y from FLOOR+1 to FLOOR+5 and z 5..8 are scanned; the y bound is
        // written as FLOOR + 5 but matches Y1.
        for (int x = 0; x < 16; x++) for (int y = Y0; y <= FLOOR + 5; y++) for (int z = Z0; z <= Z1; z++) {
            m.set((cx << 4) + x, y, z);
            // A tracked position is skipped so its stored real state is never replaced by the dead
            // look this system placed.
            if (OUT.containsKey(m) || !outAt(m)) continue; // an already tracked lamp keeps its original
            BlockState st = chunk.getBlockState(m);
            BlockState put = deadLook(m, st);
            if (put == null) continue; // not a work light
            BlockPos p = m.immutable();
            OUT.put(p, new Swap(st, put));
            place(level, p, put);
        }
    }

    /** Re-applies the dark look to tracked positions where a lamp was put back since. */
    private static void hold(ClientLevel level) {
        if (!blocks()) return;
        for (var e : OUT.entrySet()) {
            BlockPos p = e.getKey();
            if (!level.isLoaded(p)) continue;
            BlockState now = level.getBlockState(p);
            Swap s = e.getValue();
            // Identity on BlockState works because states are interned per block; any server
            // resend gives a different instance only when the state differs.
            if (now == s.placed()) continue; // still ours
            if (!lampLike(now)) continue;
            BlockState put = deadLook(p, now);
            if (put == null) continue;
            // The new real state replaces the old one so a later restore puts back what the server
            // last sent, not the first lamp seen.
            e.setValue(new Swap(now, put));
            place(level, p, put);
        }
    }

    private static void restoreAll() {
        restore(p -> true);
        // Clearing DONE makes every section be processed again when the look is turned back on.
        DONE.clear();
    }

    /** Puts back whatever in {@code which} still wears the exact state this system put on it. */
    private static void restore(Predicate<BlockPos> which) {
        ClientLevel level = Minecraft.getInstance().level;
        OUT.entrySet().removeIf(e -> {
            if (!which.test(e.getKey())) return false;
            // Only a state that is still exactly ours is put back; anything the server changed
            // since is left alone, and the entry is dropped either way.
            if (level != null && level == in && level.isLoaded(e.getKey()) && level.getBlockState(e.getKey()) == e.getValue().placed()) {
                place(level, e.getKey(), e.getValue().real());
            }
            return true;
        });
    }

    public static void setEnabled(boolean on) {
        // Restores only on a true-to-false change, so repeated disables do nothing.
        if (enabled && !on) restoreAll();
        enabled = on;
    }

    /** {@code pipesTest off | here | ahead | state}, anything else goes to the nearest dead string. */
    public static String test(String what) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return "pipes dark: no player";
        int pcx = mc.player.blockPosition().getX() >> 4;
        int dir = mc.player.getViewVector(1).x >= 0 ? 1 : -1;

        switch (what) {
            case "off" -> {
                // Only the forced sections that are not dark on their own go back lit.
                Set<Integer> lit = new HashSet<>();
                for (int cx : FORCED) if (!natural(cx)) lit.add(cx);
                FORCED.clear();
                // Restores only row-zero z positions in the unforced sections, and DONE is dropped
                // for them so a later force redoes them.
                restore(p -> p.getZ() >> 4 == 0 && lit.contains(p.getX() >> 4));
                for (int cx : lit) DONE.remove(cx);
                return "pipes dark: forced sections cleared " + lit;
            }
            case "state" -> { return state(pcx); }
            case "here", "ahead" -> {
                int from = pcx + (what.equals("ahead") ? dir : 0);
                // Dropped from the done-set so the next tick darkens them.
                for (int k = 0; k < 4; k++) {
                    // Forces four consecutive sections from the start chunk in the view direction,
                    // e.g. pcx 10 facing west with ahead gives 9..6.
                    FORCED.add(from + k * dir);
                    DONE.remove(from + k * dir);
                }
                return "pipes dark: forced sections " + from + ".." + (from + 3 * dir);
            }
            default -> { return goNearest(mc, pcx); }
        }
    }

    private static String state(int pcx) {
        StringBuilder sb = new StringBuilder("pipes dark: lamps out " + OUT.size() + ", dark sections near:");
        for (int cx = pcx - 24; cx <= pcx + 24; cx++) if (dark(cx)) sb.append(' ').append(cx);
        sb.append(" | blocks twin=").append(twin != null && twin != Blocks.AIR)
          .append(" dead=").append(dead != null && dead != Blocks.AIR)
          .append(" gone=").append(gone != null && gone != Blocks.AIR);
        return sb.toString();
    }

    private static String goNearest(Minecraft mc, int pcx) {
        int best = 0, bestD = Integer.MAX_VALUE, bestDir = 0;
        for (int dir : new int[]{1, -1}) {
            for (int d = 1; d < 130; d++) {
                int cx = pcx + dir * d;
                if (cx < WEST || cx > EAST) break;
                // A string's near edge is the first dark section whose neighbour toward the player
                // is not dark; the search stops at WEST..EAST.
                if (dark(cx) && !dark(cx - dir)) { // a string starts here
                    if (d < bestD) { best = cx; bestD = d; bestDir = dir; }
                    break;
                }
            }
        }
        if (bestDir == 0) return "pipes dark: no dead string in reach";
        // Stand six blocks short of the string's near edge, facing along it.
        double edge = bestDir > 0 ? best * 16 : best * 16 + 16;
        double x = edge - bestDir * 6;
        int end = best;
        while (dark(end + bestDir)) end += bestDir;
        // Locale.ROOT keeps a dot as decimal separator so the command parses in any locale; yaw
        // -90 faces +x.
        mc.player.connection.sendCommand(String.format(Locale.ROOT, "tp @s %.2f %d %.2f %.1f 0",
                x, FLOOR + 1, Z0 + 1.5, bestDir > 0 ? -90.0 : 90.0));
        return "pipes dark: the dead string " + Math.min(best, end) + ".." + Math.max(best, end)
                + ", standing at x " + x + " looking " + (bestDir > 0 ? "east" : "west");
    }
}
