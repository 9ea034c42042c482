/*
 * Keeps nine item stacks behind Minecraft's WorldlyContainer interface, so hoppers, pipes and
 * menus all read and write the same list. Load replaces the list's contents from saved data and
 * save writes it back. setItem and a non-empty removeItem mark the block entity changed so the new
 * contents get saved. Every face query returns one shared slot array and applies no item filter.
 */
package net.mcreator.insidethebackrooms.block.entity;

import java.util.stream.IntStream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * Nine-slot storage of the poolrooms slide, cave rock and lawn block entities, open to hoppers
 * and item pipes from every side; the items are saved with the block.
 */
public class ItbContainerBlockEntity extends BlockEntity implements WorldlyContainer {
	/**
	 * A single array holding 0..8, built once and handed out for every face; callers get this same
	 * instance each time.
	 */
	private static final int[] SLOTS = IntStream.range(0, 9).toArray();
	/**
	 * Slots are never null: empty ones hold ItemStack.EMPTY, and the size of 9 set here is the
	 * container size.
	 */
	private final NonNullList<ItemStack> stacks = NonNullList.withSize(9, ItemStack.EMPTY);

	public ItbContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
	}

	@Override
	protected void loadAdditional(ValueInput input) {
		super.loadAdditional(input);
		// Cleared first so that slots absent from the saved data end up empty instead of keeping
		// stacks from before the load.
		stacks.clear();
		ContainerHelper.loadAllItems(input, stacks);
	}

	@Override
	protected void saveAdditional(ValueOutput output) {
		super.saveAdditional(output);
		// Writes each non-empty slot with its index so loading puts stacks back in the same slots.
		ContainerHelper.saveAllItems(output, stacks);
	}

	@Override
	public int getContainerSize() {
		return stacks.size();
	}

	@Override
	public boolean isEmpty() {
		return stacks.stream().allMatch(ItemStack::isEmpty);
	}

	@Override
	public ItemStack getItem(int slot) {
		return stacks.get(slot);
	}

	@Override
	public ItemStack removeItem(int slot, int count) {
		// Splits up to count items off the slot. For example, 5 items and a count of 3 returns 3
		// and leaves 2. An empty slot or a count of 0 gives EMPTY, and then the block is not
		// marked changed.
		ItemStack s = ContainerHelper.removeItem(stacks, slot, count);
		if (!s.isEmpty())
			setChanged();
		return s;
	}

	@Override
	public ItemStack removeItemNoUpdate(int slot) {
		// Hands back the whole stack and leaves EMPTY in the slot, without marking the block
		// changed.
		return ContainerHelper.takeItem(stacks, slot);
	}

	@Override
	public void setItem(int slot, ItemStack stack) {
		// There is no bounds check, so a slot outside 0..8 throws from the list.
		stacks.set(slot, stack);
		setChanged();
	}

	@Override
	public boolean stillValid(Player player) {
		// Any player counts as still in range, whatever the distance.
		return true;
	}

	@Override
	public void clearContent() {
		// Resets every slot to EMPTY without marking the block changed.
		stacks.clear();
	}

	@Override
	public int[] getSlotsForFace(Direction side) {
		return SLOTS;
	}

	@Override
	public boolean canPlaceItemThroughFace(int slot, ItemStack stack, Direction side) {
		return true;
	}

	@Override
	public boolean canTakeItemThroughFace(int slot, ItemStack stack, Direction side) {
		return true;
	}
}
