// Stand-in for Fabric API
package net.fabricmc.fabric.api.menu.v1;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

/** A menu type whose client menu is made with data sent on opening. */
public class ExtendedMenuType<T extends AbstractContainerMenu, D> extends MenuType<T> {
    public final ExtendedFactory<T, D> factory;
    public final StreamCodec<? super RegistryFriendlyByteBuf, D> codec;

    public ExtendedMenuType(ExtendedFactory<T, D> factory, StreamCodec<? super RegistryFriendlyByteBuf, D> codec) {
        // Creating this menu type without data gives null in this stub, whereas Fabric throws
        // UnsupportedOperationException there.
        super((id, inventory) -> null, FeatureFlags.VANILLA_SET);
        this.factory = factory;
        this.codec = codec;
    }

    @FunctionalInterface
    public interface ExtendedFactory<T extends AbstractContainerMenu, D> {
        T create(int syncId, Inventory inventory, D data);
    }
}
