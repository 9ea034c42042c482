package net.mcreator.insidethebackrooms.neo.neoforge.common.extensions;

import java.util.OptionalInt;
import java.util.function.Consumer;

import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;

import net.fabricmc.fabric.api.menu.v1.ExtendedMenuProvider;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

/** Extra methods for players; added to {@code Player} by {@code NeoPlayerMixin}. */
public interface IPlayerExtension {

    /**
     * Opens a menu whose client side is built from extra data: the writer's bytes travel as the
     * Fabric screen-opening data that {@code IMenuTypeExtension.create} hands back to its factory.
     */
    default OptionalInt openMenu(MenuProvider menuProvider, Consumer<RegistryFriendlyByteBuf> extraDataWriter) {
        // The writer runs exactly once, here, before the menu opens. It writes into a fresh heap
        // buffer tied to the player's registries, so registry-aware codecs can be used.
        Player self = (Player) this;
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), self.registryAccess());
        extraDataWriter.accept(buf);
        // Copies only the readable bytes out of the buffer. The captured array is then returned
        // unchanged each time the opening data is asked for.
        byte[] data = ByteBufUtil.getBytes(buf);
        // The result is the host's openMenu result for this wrapper. Title and menu both come from
        // the given provider.
        return self.openMenu(new ExtendedMenuProvider<byte[]>() {
            @Override
            public byte[] getScreenOpeningData(ServerPlayer player) {
                return data;
            }

            @Override
            public Component getDisplayName() {
                return menuProvider.getDisplayName();
            }

            @Override
            public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) {
                return menuProvider.createMenu(containerId, inventory, player);
            }
        });
    }
}
