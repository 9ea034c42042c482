/*
 * Defines a block entity that holds a left and a right integer for a wall painting. The values are
 * read from and written to the "L" and "R" keys. The same data also goes into the update tag and
 * packet, so clients receive what the server saved. This class assigns the values only in
 * loadAdditional and has no setter.
 */
package net.mcreator.insidethebackrooms.block.entity;

import net.mcreator.insidethebackrooms.init.ItbDirty;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * Two stored values for a wall painting, one per side, saved and synced to clients.
 */
public class WallPaintingBlockEntity extends BlockEntity {
	/**
	 * 0 until a saved value is loaded.
	 */
	private int left;
	private int right;

	public WallPaintingBlockEntity(BlockPos pos, BlockState state) {
		super(ItbDirty.WALL_PAINTING_ENTITY.get(), pos, state);
	}

	/**
	 * @return stored value for the left side
	 */
	public int left() {
		return left;
	}

	/**
	 * @return stored value for the right side
	 */
	public int right() {
		return right;
	}

	@Override
	protected void loadAdditional(ValueInput input) {
		super.loadAdditional(input);
		// A missing key reads as 0, so old or partial saves still load.
		left = input.getIntOr("L", 0);
		right = input.getIntOr("R", 0);
	}

	@Override
	protected void saveAdditional(ValueOutput output) {
		super.saveAdditional(output);
		// These keys must match the ones read in loadAdditional, or the values reset to 0 on
		// reload.
		output.putInt("L", left);
		output.putInt("R", right);
	}

	@Override
	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		// Sends the update tag below to the client whenever a block update is sent for this
		// position.
		return ClientboundBlockEntityDataPacket.create(this);
	}

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
		// Reuses the save format, so the client reads "L" and "R" through loadAdditional just as
		// the server does.
		return saveWithoutMetadata(registries);
	}
}
