/*
 * Ties the shared igniter behaviour to the Level 0 portal block's portalSpawn, which each use on a
 * block calls.
 */
package net.mcreator.insidethebackrooms.item;

import net.mcreator.insidethebackrooms.block.BackroomsLevel0PortalBlock;
import net.minecraft.world.item.Item;

/** Igniter of the portal to Level 0. */
public class BackroomsLevel0Item extends ItbPortalIgniterItem {
	public BackroomsLevel0Item(Item.Properties properties) {
		super(properties, BackroomsLevel0PortalBlock::portalSpawn);
	}
}
