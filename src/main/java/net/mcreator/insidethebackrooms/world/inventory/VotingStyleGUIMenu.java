package net.mcreator.insidethebackrooms.world.inventory;

import net.mcreator.insidethebackrooms.init.InsidethebackroomsModMenus;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The GUI-style vote's menu: no slots, only where it was opened, for the buttons' message.
 */
public class VotingStyleGUIMenu extends AbstractContainerMenu {
	public final Level world;
	public final Player entity;
	/**
	 * The opening position, fixed at construction and read by the buttons' message.
	 */
	public int x, y, z;

	/**
	 * extraData is null when the server builds the menu, as the voting procedure does. The client
	 * reads the position from the buffer.
	 */
	public VotingStyleGUIMenu(int id, Inventory inv, RegistryFriendlyByteBuf extraData) {
		super(InsidethebackroomsModMenus.VOTING_STYLE_GUI.get(), id);
		this.entity = inv.player;
		this.world = inv.player.level();
		// The opener writes the block position; without it the menu sits at the player.
		BlockPos pos = extraData != null ? extraData.readBlockPos() : inv.player.blockPosition();
		this.x = pos.getX();
		this.y = pos.getY();
		this.z = pos.getZ();
	}

	@Override
	public boolean stillValid(Player player) {
		// The menu never closes on its own, so the vote stays open until a button or the player
		// closes it.
		return true;
	}

	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		// With no slots, shift-click always moves nothing.
		return ItemStack.EMPTY;
	}
}
