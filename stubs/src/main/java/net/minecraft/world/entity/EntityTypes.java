// Stand-in for the host: Minecraft vanilla entity types used by the mod
package net.minecraft.world.entity;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;

public class EntityTypes {
	/**
	 * All four types keep the builder's default tracking range of 5 and update interval of 3. The
	 * game gives each of them its own tracking range.
	 */
	public static final EntityType<ArmorStand> ARMOR_STAND = make("armor_stand",
			EntityType.Builder.<ArmorStand>of(ArmorStand::new, MobCategory.MISC).sized(0.5f, 1.975f));
	public static final EntityType<Display.BlockDisplay> BLOCK_DISPLAY = make("block_display",
			EntityType.Builder.<Display.BlockDisplay>of(Display.BlockDisplay::new, MobCategory.MISC).sized(0.0f, 0.0f));
	public static final EntityType<ItemEntity> ITEM = make("item",
			EntityType.Builder.<ItemEntity>of(ItemEntity::new, MobCategory.MISC).sized(0.25f, 0.25f));
	public static final EntityType<Player> PLAYER = make("player",
			EntityType.Builder.<Player>of((t, l) -> null, MobCategory.MISC).sized(0.6f, 1.8f).eyeHeight(1.62f));

	private static <T extends Entity> EntityType<T> make(String name, EntityType.Builder<T> builder) {
		ResourceKey<EntityType<?>> key = ResourceKey.create(Registries.ENTITY_TYPE, Identifier.withDefaultNamespace(name));
		return net.minecraft.core.Registry.register(net.minecraft.core.registries.BuiltInRegistries.ENTITY_TYPE, key, builder.build(key));
	}
}
