// Stand-in for the host: Minecraft equipment asset marker
package net.minecraft.world.item.equipment;

public interface EquipmentAsset {
}
