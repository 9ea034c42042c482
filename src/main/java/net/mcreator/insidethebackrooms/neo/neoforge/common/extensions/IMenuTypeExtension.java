/*
 * Builds a Fabric ExtendedMenuType from an IContainerFactory. Extra opening data travels as a byte
 * array through ByteBufCodecs.BYTE_ARRAY and is wrapped back into a RegistryFriendlyByteBuf before
 * the factory reads it.
 */
package net.mcreator.insidethebackrooms.neo.neoforge.common.extensions;

import io.netty.buffer.Unpooled;

import net.fabricmc.fabric.api.menu.v1.ExtendedMenuType;
import net.mcreator.insidethebackrooms.neo.neoforge.network.IContainerFactory;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

/**
 * {@code net.neoforged.neoforge.common.extensions.IMenuTypeExtension} 的替身。
 * 把 {@link IContainerFactory} 包成 Fabric 的 {@code ExtendedMenuType}：附加数据以 {@code byte[]}
 * 传输，交给 factory 前再包回 {@link RegistryFriendlyByteBuf}。
 */
public interface IMenuTypeExtension {

    static <T extends AbstractContainerMenu> MenuType<T> create(final IContainerFactory<T> factory) {
        // wrappedBuffer shares the array rather than copying it, and the registry access comes
        // from the inventory's player so registry-encoded data in the buffer can be decoded.
        return new ExtendedMenuType<>((final int id, final Inventory inv, final byte[] data) ->
                factory.create(id, inv, new RegistryFriendlyByteBuf(
                        Unpooled.wrappedBuffer(data), inv.player.registryAccess())),
                ByteBufCodecs.BYTE_ARRAY);
    }
}
