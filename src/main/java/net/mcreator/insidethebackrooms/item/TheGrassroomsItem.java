package net.mcreator.insidethebackrooms.item;

import net.mcreator.insidethebackrooms.block.TheGrassroomsPortalBlock;
import net.minecraft.world.item.Item;

/** Igniter of the portal to the Grassrooms. */
public class TheGrassroomsItem extends ItbPortalIgniterItem {
	public TheGrassroomsItem(Item.Properties properties) {
		// The Grassrooms portal's spawn method gets the clicked block's position.
		super(properties, TheGrassroomsPortalBlock::portalSpawn);
	}
}
