package net.mcreator.insidethebackrooms.item;

import net.mcreator.insidethebackrooms.block.TheGrassroomsType2PortalBlock;
import net.minecraft.world.item.Item;

/** Igniter of the portal to the second Grassrooms. */
public class TheGrassroomsType2Item extends ItbPortalIgniterItem {
	public TheGrassroomsType2Item(Item.Properties properties) {
		// The second Grassrooms portal's spawn method gets the clicked position.
		super(properties, TheGrassroomsType2PortalBlock::portalSpawn);
	}
}
