package net.mcreator.insidethebackrooms.item;

import net.mcreator.insidethebackrooms.block.TheHubPortalBlock;
import net.minecraft.world.item.Item;

/** Igniter of the portal to the Hub. */
public class TheHubItem extends ItbPortalIgniterItem {
	public TheHubItem(Item.Properties properties) {
		// The Hub portal's spawn method gets the clicked position.
		super(properties, TheHubPortalBlock::portalSpawn);
	}
}
