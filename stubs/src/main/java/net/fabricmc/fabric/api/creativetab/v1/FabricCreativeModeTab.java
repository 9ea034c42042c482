// Stand-in for Fabric API
package net.fabricmc.fabric.api.creativetab.v1;

import net.minecraft.world.item.CreativeModeTab;

public final class FabricCreativeModeTab {
    private FabricCreativeModeTab() {
    }

    public static CreativeModeTab.Builder builder() {
        // Every tab built here gets row TOP and column 0, unlike Fabric's builder, which leaves
        // the tab's position for Fabric to assign.
        return CreativeModeTab.builder(CreativeModeTab.Row.TOP, 0);
    }
}
