package net.mcreator.insidethebackrooms.block.entity;

import net.mcreator.insidethebackrooms.init.ItbBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * How far a dark poolrooms valve has been cranked. Saved and synced, so the wheel shows it.
 */
public class DarkValveBlockEntity extends BlockEntity {
	/** Wheel angle last drawn, eased by the renderer; -1 until drawn. */
	public float shownAngle = -1f;
	/**
	 * 110 progress is one full turn of the wheel.
	 */
	private int progress;

	public DarkValveBlockEntity(BlockPos pos, BlockState state) {
		super(ItbBlockEntities.VALVE.get(), pos, state);
	}

	/** Wheel angle in degrees for a progress: four full turns from 0 to the fully open 440. */
	public static float angle(int progress) {
		// For example, progress 55 gives 180° and 440 gives 1440°.
		return progress * 360f / 110f;
	}

	public int progress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
		// Marks the block for saving. Any int is stored as given.
		setChanged();
		// Level is null until the block entity is in a world. Otherwise flag 3 resyncs clients
		// through getUpdatePacket.
		if (level != null)
			level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
	}

	@Override
	protected void loadAdditional(ValueInput input) {
		super.loadAdditional(input);
		// If the tag is missing, the valve loads as closed at 0.
		progress = input.getIntOr("Progress", 0);
	}

	@Override
	protected void saveAdditional(ValueOutput output) {
		super.saveAdditional(output);
		output.putInt("Progress", progress);
	}

	@Override
	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.create(this);
	}

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
		// The full saved data goes with chunk sync, so progress is present on the client from
		// load.
		return saveWithoutMetadata(registries);
	}
}
