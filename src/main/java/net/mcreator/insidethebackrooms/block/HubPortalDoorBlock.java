/*
 * Portal door that, on a server-side right click, replaces itself with the opened portal door,
 * keeping its facing, and plays a steel door sound.
 */
package net.mcreator.insidethebackrooms.block;

import net.mcreator.insidethebackrooms.init.InsidethebackroomsModBlocks;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/** Closed hub portal door; a right click opens it. */
public class HubPortalDoorBlock extends ItbFacingBlock {
	public HubPortalDoorBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.METAL).strength(-1F, 3600000F).noOcclusion());
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		if (!level.isClientSide()) {
			// withPropertiesOf copies FACING onto the opened block so it stays turned the same
			// way; flag 3 updates neighbours and sends the change to clients.
			level.setBlock(pos, InsidethebackroomsModBlocks.HUB_PORTAL_DOOR_OPENED.get().withPropertiesOf(state), 3);
			// A null player sends the sound to every nearby player, the clicker included.
			level.playSound(null, pos, ItbSounds.get("door.steel_open"), SoundSource.BLOCKS, 1F, 1F);
		}
		// SUCCESS on both sides lets the client swing the arm, while only the server changes the
		// block.
		return InteractionResult.SUCCESS;
	}
}
