/*
 * Turns block-entity capability registrations into Fabric's sided item-storage lookup, so a
 * registered block entity type exposes its inventory through ItemStorage.SIDED.
 */
package net.mcreator.insidethebackrooms.neo.neoforge.capabilities;

import java.util.function.BiFunction;

import net.fabricmc.fabric.api.transfer.v1.item.ContainerStorage;
import net.fabricmc.fabric.api.transfer.v1.item.ItemStorage;
import net.mcreator.insidethebackrooms.neo.bus.api.Event;
import net.minecraft.core.Direction;
import net.minecraft.world.Container;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

/** Registers block-entity capabilities → Fabric transfer lookups (item sides). */
public class RegisterCapabilitiesEvent extends Event {

	public <T extends BlockEntity, C> void registerBlockEntity(Object capability, BlockEntityType<T> type, BiFunction<? super T, Direction, ?> provider) {
		// The capability is compared by identity against the shared marker object, and any other
		// capability registers nothing. WorldlyContainer is tested before Container because it is
		// the more specific type and carries per-side slot access; a block entity that is neither
		// yields null, meaning no storage on that side.
		if (capability == Capabilities.Item.BLOCK)
			ItemStorage.SIDED.registerForBlockEntity((be, side) -> be instanceof WorldlyContainer wc ? ContainerStorage.of(wc, side) : be instanceof Container c ? ContainerStorage.of(c, side) : null, type);
	}
}
