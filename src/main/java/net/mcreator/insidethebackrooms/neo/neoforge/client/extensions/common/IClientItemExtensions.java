package net.mcreator.insidethebackrooms.neo.neoforge.client.extensions.common;

import java.util.Optional;

import net.minecraft.client.resources.model.EquipmentClientInfo;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.ARGB;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;

/** Client-side item behaviour. No item of the mod changes it, so every item has the defaults. */
public interface IClientItemExtensions {
    /**
     * A single shared instance with every default. of() ignores the stack and always returns this
     * instance.
     */
    IClientItemExtensions DEFAULT = new IClientItemExtensions() {
    };

    static IClientItemExtensions of(ItemStack stack) {
        return DEFAULT;
    }

    /** The dye colour of a dyeable item, 0 when undyed or not dyeable. */
    default int getDefaultDyeColor(ItemStack stack) {
        return stack.is(ItemTags.DYEABLE) ? DyedItemColor.getOrDefault(stack, 0) : 0;
    }

    /**
     * The tint of one armour layer: -1 (none) for a layer that takes no dye, else the dye colour,
     * or the layer's undyed colour (0 when it has none) for an undyed item.
     */
    default int getArmorLayerTintColor(ItemStack stack, EquipmentClientInfo.Layer layer, int layerIdx, int dyeColor) {
        Optional<EquipmentClientInfo.Dyeable> dyeable = layer.dyeable();
        // -1 has every bit set, so used as a tint it is opaque white and leaves the layer's
        // colours unchanged.
        if (dyeable.isEmpty()) return -1;
        // Example: an undyed item whose layer has colorWhenUndyed 0xA06540 gives 0xFFA06540,
        // because ARGB.opaque sets alpha to 0xFF.
        return dyeColor != 0 ? dyeColor : dyeable.get().colorWhenUndyed().map(ARGB::opaque).orElse(0);
    }
}
