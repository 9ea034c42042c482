/*
 * Ties the shared igniter behaviour to the Level 1 portal block's portalSpawn, which each use on a
 * block calls.
 */
package net.mcreator.insidethebackrooms.item;

import net.mcreator.insidethebackrooms.block.BackroomsLevel1PortalBlock;
import net.minecraft.world.item.Item;

/** Igniter of the portal to Level 1. */
public class BackroomsLevel1Item extends ItbPortalIgniterItem {
	public BackroomsLevel1Item(Item.Properties properties) {
		super(properties, BackroomsLevel1PortalBlock::portalSpawn);
	}
}
