/*
 * Pairs a WorldlyContainer with the Direction it is accessed from, as two public final fields set
 * by the constructor.
 */
package net.mcreator.insidethebackrooms.neo.neoforge.transfer.item;

import net.minecraft.core.Direction;
import net.minecraft.world.WorldlyContainer;

/** Container + face pair. */
public class WorldlyContainerWrapper {
	public final WorldlyContainer container;
	public final Direction side;

	public WorldlyContainerWrapper(WorldlyContainer container, Direction side) {
		this.container = container;
		this.side = side;
	}
}
