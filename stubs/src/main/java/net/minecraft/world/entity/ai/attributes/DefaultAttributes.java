// Stand-in for the host: Minecraft default attributes per entity type
package net.minecraft.world.entity.ai.attributes;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.player.Player;

public class DefaultAttributes {
	private static AttributeSupplier player;

	/** The player's, or the supplier registered through Fabric's default attribute registry, or null. */
	public static AttributeSupplier getSupplier(EntityType<?> type) {
		if (type == EntityTypes.PLAYER) {
			if (player == null)
				player = Player.createAttributes().build();
			return player;
		}
		return FabricDefaultAttributeRegistry.ATTRIBUTES.get(type);
	}

	public static boolean hasSupplier(EntityType<?> type) {
		return getSupplier(type) != null;
	}
}
