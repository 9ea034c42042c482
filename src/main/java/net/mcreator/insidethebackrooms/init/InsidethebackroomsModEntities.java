/*
 * Registers the partygoer entity type in an entity-type register for the insidethebackrooms
 * namespace. As an event subscriber, it attaches the type's spawn placement and attribute set when
 * the matching events are posted. The helper keeps the builder and builds it only inside the
 * supplier, with a ResourceKey whose id matches the registered name.
 */
package net.mcreator.insidethebackrooms.init;

import net.mcreator.insidethebackrooms.entity.PartygoerEntity;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.EntityAttributeCreationEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredHolder;
import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredRegister;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

@EventBusSubscriber
public class InsidethebackroomsModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(Registries.ENTITY_TYPE, "insidethebackrooms");
	/**
	 * clientTrackingRange counts chunks, so 64 sets how far away clients keep tracking this
	 * entity. updateInterval(3) sends position updates every third tick. sized(3f, 3f) gives a
	 * hitbox 3 blocks wide and 3 tall.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<PartygoerEntity>> PARTYGOER = register("partygoer",
			EntityType.Builder.<PartygoerEntity>of(PartygoerEntity::new, MobCategory.MONSTER).clientTrackingRange(64).updateInterval(3).sized(3f, 3f));

	private static <T extends Entity> DeferredHolder<EntityType<?>, EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		// The key uses the same namespace and registryname as the registration, so the built
		// type's key agrees with its registered id.
		return REGISTRY.register(registryname, () -> entityTypeBuilder
				.build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("insidethebackrooms", registryname))));
	}

	@SubscribeEvent
	public static void init(RegisterSpawnPlacementsEvent event) {
		PartygoerEntity.init(event);
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// PARTYGOER.get() only works once the register has created the type, which is why the
		// attributes are supplied from this event instead of during field initialization.
		event.put(PARTYGOER.get(), PartygoerEntity.createAttributes().build());
	}
}
