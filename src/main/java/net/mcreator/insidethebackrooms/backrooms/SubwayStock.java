package net.mcreator.insidethebackrooms.backrooms;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.block.ItbBigPropBlock;
import net.mcreator.insidethebackrooms.block.ItbPropBlock;
import net.mcreator.insidethebackrooms.block.StationClockBlock;
import net.mcreator.insidethebackrooms.init.ItbBlocks;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.level.ChunkEvent;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.LevelChunkSection;

/**
 * Updates existing Subway chunks when they are loaded: standing train cars are removed (and the
 * track under them re-laid), network-map boards are lifted one block, and office clocks are
 * replaced by station clocks.
 */
@EventBusSubscriber
public final class SubwayStock {

    /** The station floor: the band these blocks are searched in. */
    private static final int FLOOR = 37;

    private SubwayStock() {
    }

    /**
     * Only chunks loaded from the save are handled; the work is deferred to the server thread.
     */
    @SubscribeEvent
    public static void onChunkLoad(ChunkEvent.Load event) {
        // Chunks generated fresh are skipped, so only chunks saved before this pass are rewritten;
        // the rewrite runs later on the server thread because the chunk is still being loaded at
        // this point.
        if (event.isNewChunk() || !(event.getLevel() instanceof ServerLevel level)) return;
        if (BackroomsLevel.byDimension(level.dimension()) != BackroomsLevel.SUBWAY) return;
        ChunkPos cp = event.getChunk().getPos();
        level.getServer().execute(() -> renew(level, cp));
    }

    private static void renew(ServerLevel level, ChunkPos cp) {
        // The chunk may no longer be loaded by the time this runs.
        LevelChunk chunk = level.getChunkSource().getChunkNow(cp.x(), cp.z());
        // getChunkNow does not load or generate, so a chunk unloaded in the meantime is simply
        // left for its next load.
        if (chunk == null) return;
        Block car = ItbBlocks.SUBWAY_CAR.get();
        Block map = ItbBlocks.SUBWAY_NETMAP_BOARD.get();
        Block clock = ItbBlocks.OFFICE_CLOCK.get();

        // Skip chunks whose floor section cannot contain any of the blocks of interest.
        LevelChunkSection section = chunk.getSection(chunk.getSectionIndex(FLOOR));
        // Only the floor section is checked, and maybeHas is a cheap palette test. The test looks
        // for every car variant, so a section holding only the other car variants still reaches
        // train().
        if (section.hasOnlyAir() || !section.maybeHas(s -> s.is(car) || s.is(ItbBlocks.SUBWAY_CAR_1.get())
                || s.is(ItbBlocks.SUBWAY_CAR_2.get()) || s.is(ItbBlocks.SUBWAY_CAR_3.get())
                || s.is(map) || s.is(clock))) return;
        // The cars are removed before the column scan so that the track rows re-laid by train()
        // are in place first. The count is at most 1 per chunk.
        int trains = train(level, cp) ? 1 : 0;
        int maps = 0;
        int clocks = 0;
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        for (int x = cp.getMinBlockX(); x <= cp.getMaxBlockX(); x++) {
            for (int z = cp.getMinBlockZ(); z <= cp.getMaxBlockZ(); z++) {
                // A map board whose lower part stands on the floor and whose upper part is
                // directly above it, with air on top, gets moved up by one block.
                BlockState low = level.getBlockState(pos.set(x, FLOOR, z));
                BlockState high = level.getBlockState(pos.set(x, FLOOR + 1, z));
                // PART values below 4 are lower pieces and 4 or above are upper pieces. Any column
                // that is not exactly lower-on-floor, upper-above and air-on-top falls through to
                // the clock check, so a board is never lifted twice.
                if (!low.is(map) || !high.is(map)
                        || low.getValue(ItbBigPropBlock.PART) >= 4 || high.getValue(ItbBigPropBlock.PART) < 4
                        || !level.getBlockState(pos.set(x, FLOOR + 2, z)).isAir()) {
                    // An office clock one or two blocks above the floor becomes a station clock
                    // with the same facing; one at the lower height with air above is moved up.
                    for (int y = FLOOR + 1; y <= FLOOR + 2; y++) {
                        BlockState s = level.getBlockState(pos.set(x, y, z));
                        if (!s.is(clock)) continue;
                        BlockState now = ItbBlocks.SUBWAY_CLOCK.get().defaultBlockState()
                                .setValue(StationClockBlock.FACING, s.getValue(ItbPropBlock.FACING));
                        // Flags 18: send to clients without neighbour shape updates.
                        boolean lift = y == FLOOR + 1 && level.getBlockState(pos.set(x, y + 1, z)).isAir();
                        // The low slot is cleared before the clock is placed one higher, so the
                        // column ends with air then station clock, with no duplicate.
                        if (lift) level.setBlock(pos.set(x, y, z), Blocks.AIR.defaultBlockState(), 18);
                        level.setBlock(pos.set(x, lift ? y + 1 : y, z), now, 18);
                        clocks++;
                        // Only the lowest clock in a column is converted; a second clock at FLOOR
                        // + 2 above one at FLOOR + 1 is left alone.
                        break;
                    }
                    continue;
                }
                // Both states were read before any write. Writing the top half first and then
                // overwriting FLOOR + 1 with the lower half loses nothing. The board ends one
                // block higher with the floor slot emptied.
                level.setBlock(pos.set(x, FLOOR + 2, z), high, 18); // top half
                level.setBlock(pos.set(x, FLOOR + 1, z), low, 18); // lower half
                level.setBlock(pos.set(x, FLOOR, z), Blocks.AIR.defaultBlockState(), 18); // vacated floor slot
                maps++;
            }
        }

        // Chunks with nothing changed produce no log line.
        if (trains + maps + clocks > 0)
            InsidethebackroomsMod.LOGGER.info("the Subway: chunk {} renewed - {} standing train taken away, {} blocks of network map lifted, {} clocks", cp, trains, maps, clocks);
    }

    /**
     * Clears all car blocks in the band z 5..7 (relative to the chunk), y 36..39. Returns whether
     * any were found.
     */
    private static boolean train(ServerLevel level, ChunkPos cp) {
        Block[] cars = {ItbBlocks.SUBWAY_CAR.get(), ItbBlocks.SUBWAY_CAR_1.get(), ItbBlocks.SUBWAY_CAR_2.get(), ItbBlocks.SUBWAY_CAR_3.get()};
        // y is FLOOR - 1, which is 36, the track height. z0 is chunk-relative z 5, so the band
        // covers z 5..7 across all 16 x columns: 16 × 4 × 3 = 192 positions.
        int x0 = cp.getMinBlockX(), y = FLOOR - 1, z0 = cp.getMinBlockZ() + 5;
        boolean any = false;
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        for (int dx = 0; dx < 16; dx++)
            for (int dy = 0; dy < 4; dy++)
                for (int dz = 0; dz < 3; dz++) {
                    BlockState st = level.getBlockState(pos.set(x0 + dx, y + dy, z0 + dz));
                    for (Block c : cars) {
                        if (st.is(c)) {
                            // pos still holds the position just read, because set() mutates it in
                            // place.
                            level.setBlock(pos, Blocks.AIR.defaultBlockState(), 18);
                            any = true;
                            break;
                        }
                    }
                }

        if (!any) return false;
        // Re-lay the track row under the removed train, alternating the two track blocks.
        for (int dx = 0; dx < 16; dx++) {
            Block track = (dx % 2 == 0 ? ItbBlocks.SUBWAY_TRACK : ItbBlocks.SUBWAY_TRACK_B).get();
            // z0 + 1 is chunk-relative z 6, the block column under track 0's lane, trackZ 6.5. The
            // car removal above may have cleared these track blocks.
            level.setBlock(pos.set(x0 + dx, y, z0 + 1), track.defaultBlockState().setValue(ItbPropBlock.FACING, Direction.NORTH), 18);
        }
        return true;
    }
}
