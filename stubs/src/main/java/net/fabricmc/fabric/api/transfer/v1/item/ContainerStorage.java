// Stand-in for Fabric API
package net.fabricmc.fabric.api.transfer.v1.item;

import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.minecraft.core.Direction;
import net.minecraft.world.Container;

/** A container seen from one side. */
public record ContainerStorage(Container container, Direction side) implements Storage<ItemVariant> {
    public static ContainerStorage of(Container container, Direction side) {
        return new ContainerStorage(container, side);
    }
}
