package net.mcreator.insidethebackrooms.neo.neoforge.common.extensions;

import java.util.OptionalInt;
import java.util.function.Consumer;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;

/** Extra methods for players; added to {@code Player} by {@code NeoPlayerMixin}. */
public interface IPlayerExtension {

    /**
     * Opens a menu whose client side is built from extra data; the server menu is made by the
     * provider, so the data only matters to the client.
     */
    default OptionalInt openMenu(MenuProvider menuProvider, Consumer<RegistryFriendlyByteBuf> extraDataWriter) {
        return ((Player) this).openMenu(menuProvider);
    }
}
