/*
 * Client hook for armor layer textures that returns the supplied default texture unchanged,
 * whatever the stack, layer type or layer.
 */
package net.mcreator.insidethebackrooms.neo.neoforge.client;

import net.minecraft.client.resources.model.EquipmentClientInfo;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

public final class ClientHooks {
	private ClientHooks() {}

	public static Identifier getArmorTexture(ItemStack armor, EquipmentClientInfo.LayerType type, EquipmentClientInfo.Layer layer, Identifier _default) {
		return _default;
	}
}
