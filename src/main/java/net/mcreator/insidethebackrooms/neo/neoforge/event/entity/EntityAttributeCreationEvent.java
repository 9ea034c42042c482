package net.mcreator.insidethebackrooms.neo.neoforge.event.entity;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.mcreator.insidethebackrooms.neo.bus.api.Event;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;

/** Fired once at start-up; each put gives an entity type its default attributes. */
public class EntityAttributeCreationEvent extends Event {
	/**
	 * Registers with Fabric at call time. The event keeps no state, so nothing is collected or
	 * undone afterwards.
	 */
	public void put(EntityType<? extends LivingEntity> type, AttributeSupplier attributes) {
		FabricDefaultAttributeRegistry.register(type, attributes);
	}
}
