// Stand-in for the host: Minecraft item data components
package net.minecraft.core.component;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.equipment.Equippable;

/**
 * Only two of the game's item components are declared here.
 */
public final class DataComponents {
    public static final DataComponentType<Component> CUSTOM_NAME = new DataComponentType<>("custom_name");
    public static final DataComponentType<Equippable> EQUIPPABLE = new DataComponentType<>("equippable");
    private DataComponents() {}
}
