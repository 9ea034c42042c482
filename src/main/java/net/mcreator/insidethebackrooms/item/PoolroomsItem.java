package net.mcreator.insidethebackrooms.item;

import net.mcreator.insidethebackrooms.block.PoolroomsPortalBlock;
import net.minecraft.world.item.Item;

/** Igniter of the portal to the Poolrooms. */
public class PoolroomsItem extends ItbPortalIgniterItem {
	public PoolroomsItem(Item.Properties properties) {
		// The Poolrooms portal's spawn method gets the clicked position.
		super(properties, PoolroomsPortalBlock::portalSpawn);
	}
}
