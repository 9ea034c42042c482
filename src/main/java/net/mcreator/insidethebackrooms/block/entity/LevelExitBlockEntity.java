package net.mcreator.insidethebackrooms.block.entity;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.backrooms.level.LevelRoute;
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
 * Where a level exit leads, and over which route. Both keys are saved and synced to clients.
 */
public class LevelExitBlockEntity extends BlockEntity {
	/** {@link BackroomsLevel} key, {@code ""} while none is set. */
	private String target = "";
	/** {@link LevelRoute} key, {@code ""} while none is set. */
	private String route = "";

	public LevelExitBlockEntity(BlockPos pos, BlockState state) {
		super(ItbBlockEntities.LEVEL_EXIT.get(), pos, state);
	}

	/**
	 * @return level looked up by the stored target key, or null if none matches
	 */
	@Nullable
	public BackroomsLevel getTarget() {
		// An unset blank key goes through the same lookup as any other key.
		return BackroomsLevel.byKey(target);
	}

	/**
	 * @return route looked up by the stored route key, or null if none matches
	 */
	@Nullable
	public LevelRoute getRoute() {
		return LevelRoute.byKey(route);
	}

	/** @return saved route key, blank while none is set */
	public String getRouteKey() {
		return route;
	}

	/**
	 * Stores target and route together, marks the block entity changed and sends a block update.
	 *
	 * @param target level key
	 * @param route route key
	 */
	public void setDestination(String target, String route) {
		// Both keys are set together so target and route stay consistent.
		this.target = target;
		this.route = route;
		setChanged();
		// Level is null before the block entity is placed; then the change is only marked and not
		// sent.
		if (level != null)
			level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
	}

	@Override
	protected void loadAdditional(ValueInput input) {
		super.loadAdditional(input);
		// both default to blank when missing
		target = input.getStringOr("Target", "");
		route = input.getStringOr("Route", "");
	}

	@Override
	protected void saveAdditional(ValueOutput output) {
		super.saveAdditional(output);
		output.putString("Target", target);
		output.putString("Route", route);
	}

	@Override
	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		// Clients receive the full saved data so they know target and route.
		return ClientboundBlockEntityDataPacket.create(this);
	}

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
		// Sends the same fields as are saved to disk.
		return saveWithoutMetadata(registries);
	}
}
