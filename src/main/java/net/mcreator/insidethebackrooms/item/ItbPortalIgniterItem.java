/*
 * A durable item whose portal creation comes from a callback chosen by each subclass. Using it on
 * a block first checks that the player may use an item at the space above the clicked block. Only
 * the server then calls the callback and applies the wear, while both sides report success. At 64
 * durability one igniter opens at most 64 portals before it breaks.
 */
package net.mcreator.insidethebackrooms.item;

import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

/** Igniter of a portal: used on a block, it opens the portal above it and wears by one. */
public class ItbPortalIgniterItem extends Item {
	/**
	 * Receives the level and the clicked block position itself; the callback works out where the
	 * portal goes from there.
	 */
	private final BiConsumer<Level, BlockPos> portalSpawn;

	public ItbPortalIgniterItem(Item.Properties properties, BiConsumer<Level, BlockPos> portalSpawn) {
		super(properties.durability(64));
		this.portalSpawn = portalSpawn;
	}

	@Override
	public InteractionResult useOn(UseOnContext context) {
		Player player = context.getPlayer();
		Level world = context.getLevel();
		BlockPos pos = context.getClickedPos();
		ItemStack stack = context.getItemInHand();
		// A use with no player, such as one made by a machine, fails before anything is spawned.
		if (player == null || !player.mayUseItemAt(pos.above(), context.getClickedFace(), stack))
			return InteractionResult.FAIL;
		// The client returns SUCCESS without spawning, which keeps the portal and the wear
		// server-side.
		if (!world.isClientSide()) {
			portalSpawn.accept(world, pos);
			stack.hurtAndBreak(1, player, context.getHand());
		}
		return InteractionResult.SUCCESS;
	}
}
