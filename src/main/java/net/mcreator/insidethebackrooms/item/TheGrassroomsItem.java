package net.mcreator.insidethebackrooms.item;

import net.mcreator.insidethebackrooms.block.TheGrassroomsPortalBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

/** Igniter of the portal to the Grassrooms: used on a block, it opens the portal above it and wears by one. */
public class TheGrassroomsItem extends Item {
	public TheGrassroomsItem(Item.Properties properties) {
		super(properties.durability(64));
	}

	@Override
	public InteractionResult useOn(UseOnContext context) {
		Player player = context.getPlayer();
		Level world = context.getLevel();
		BlockPos pos = context.getClickedPos();
		ItemStack stack = context.getItemInHand();
		if (player == null || !player.mayUseItemAt(pos.above(), context.getClickedFace(), stack))
			return InteractionResult.FAIL;
		if (!world.isClientSide()) {
			TheGrassroomsPortalBlock.portalSpawn(world, pos);
			stack.hurtAndBreak(1, player, context.getHand());
		}
		return InteractionResult.SUCCESS;
	}
}
