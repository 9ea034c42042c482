// Stand-in for the host: Minecraft client (EquipmentAssetManager)
package net.minecraft.client.resources.model;

import java.util.Map;

public class EquipmentAssetManager {
    public static final EquipmentClientInfo MISSING = new EquipmentClientInfo(Map.of());
}
