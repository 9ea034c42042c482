// Stand-in for Fabric API
package net.fabricmc.fabric.api.transfer.v1.item;

public final class ItemVariant {
    private ItemVariant() {
    }
}
