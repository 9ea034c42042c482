/*
 * Closes a hub door on the server side only. It first checks that the block at the position is
 * still the opened hub door, then swaps in the closed door with every property the two share, and
 * plays the iron door closing sound at that spot.
 */
package net.mcreator.insidethebackrooms.procedures;

import net.mcreator.insidethebackrooms.init.InsidethebackroomsModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** Right-clicking an opened hub door shuts it: the opened block is swapped for the closed one. */
public class HubDoorOpenedOnBlockRightclickedProcedure {
	public static void execute(Level world, int x, int y, int z) {
		if (world.isClientSide())
			return;
		BlockPos pos = new BlockPos(x, y, z);
		BlockState open = world.getBlockState(pos);
		if (!open.is(InsidethebackroomsModBlocks.HUB_DOOR_OPENED.get()))
			return;
		// Flag 3 both updates neighbours and sends the change to clients.
		world.setBlock(pos, InsidethebackroomsModBlocks.HUB_DOOR_CLOSED.get().withPropertiesOf(open), 3);
		world.playSound(null, pos, SoundEvents.IRON_DOOR_CLOSE, SoundSource.BLOCKS, 1f, 1f);
	}
}
