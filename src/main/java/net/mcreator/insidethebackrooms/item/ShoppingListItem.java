/*
 * Single-stack item that calls MallClient.openList when used on the client.
 */
package net.mcreator.insidethebackrooms.item;

import net.mcreator.insidethebackrooms.client.MallClient;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public class ShoppingListItem extends Item {
	public ShoppingListItem(Item.Properties properties) {
		super(properties.stacksTo(1));
	}

	@Override
	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		// Only the client opens the list. Both sides still return SUCCESS, so the use counts as
		// handled on each.
		if (level.isClientSide())
			MallClient.openList();
		return InteractionResult.SUCCESS;
	}
}
