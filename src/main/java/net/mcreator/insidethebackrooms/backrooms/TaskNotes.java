package net.mcreator.insidethebackrooms.backrooms;

/**
 * Hangs a task note on a wall near a player.
 */
public final class TaskNotes {
    private TaskNotes() {
    }

    /**
     * Does nothing if a note is already close by; otherwise searches rings
     * around the feet, one block up, for an air block next to a sturdy wall
     * and places the note there facing away from the wall.
     */
    public static void placeNear(net.minecraft.server.level.ServerLevel level, net.minecraft.core.BlockPos feet) {
        net.minecraft.world.level.block.state.BlockState note = net.mcreator.insidethebackrooms.init.ItbBlocks.TASK_NOTE
                .get().defaultBlockState();
        // A note already hangs nearby.
        for (net.minecraft.core.BlockPos p : net.minecraft.core.BlockPos.betweenClosed(feet.offset(-10, -2, -10),
                feet.offset(10, 3, 10))) {
            // Compares the block only, so a note facing any way counts in the 21 by 6 by 21 box.
            if (level.getBlockState(p).is(note.getBlock())) {
                return;
            }
        }
        // Square rings of growing radius: nearer spots are tried first, out to 8 blocks, and the
        // first match wins.
        for (int r = 1; r <= 8; r++) {
            for (int dx = -r; dx <= r; dx++) {
                for (int dz = -r; dz <= r; dz++) {
                    // Skips the inner cells already tried in smaller rings; radius 1 checks 8
                    // cells and radius 2 checks 16.
                    if (Math.max(Math.abs(dx), Math.abs(dz)) != r) {
                        continue;
                    }
                    net.minecraft.core.BlockPos p = feet.offset(dx, 1, dz);
                    if (!level.getBlockState(p).isAir()) {
                        continue;
                    }
                    for (net.minecraft.core.Direction d : net.minecraft.core.Direction.Plane.HORIZONTAL) {
                        net.minecraft.core.BlockPos wall = p.relative(d);
                        // The wall face that must be sturdy is the one facing back towards the
                        // note spot.
                        if (level.getBlockState(wall).isFaceSturdy(level, wall, d.getOpposite())) {
                            level.setBlock(p, note.setValue(
                                    net.minecraft.world.level.block.state.properties.BlockStateProperties.HORIZONTAL_FACING,
                                    d.getOpposite()), 3);
                            return;
                        }
                    }
                }
            }
        }
    }
}
