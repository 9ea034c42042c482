/*
 * Registers five entity types, all in MobCategory.MISC, on one deferred register under the
 * "insidethebackrooms" namespace. Each entry hands the register a supplier, so its
 * EntityType.Builder chain runs when the register invokes it, not when this class loads. The
 * update intervals differ per entry: the truck syncs every tick (1), the note and roots every 20
 * ticks, the statue every 100, and the seat keeps the builder default. Only the truck and the
 * rooted statue omit noSummon, so only they can be summoned by command.
 */
package net.mcreator.insidethebackrooms.init;

import net.mcreator.insidethebackrooms.entity.itb.HideSeatEntity;
import net.mcreator.insidethebackrooms.entity.itb.LoreNoteEntity;
import net.mcreator.insidethebackrooms.entity.itb.RootedStatueEntity;
import net.mcreator.insidethebackrooms.entity.itb.RootsEntity;
import net.mcreator.insidethebackrooms.entity.itb.TruckEntity;
import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredHolder;
import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredRegister;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

/**
 * Holds only static registry entries and is never instantiated; the private constructor enforces
 * that.
 */
public final class ItbVehicles {
	private ItbVehicles() {
	}

	/**
	 * The namespace here must match the namespace in every Identifier below. Each ResourceKey path
	 * also repeats its registered name, for example "truck" and "truck", so the key passed to
	 * build() matches the id the register assigns. Changing one without the other would make them
	 * disagree.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister
			.create(Registries.ENTITY_TYPE, "insidethebackrooms");

	// Small 0.2x0.2 seat entity, not summonable by command.
	public static final DeferredHolder<EntityType<?>, EntityType<HideSeatEntity>> HIDE_SEAT = REGISTRY
			.register("hide_seat",
					() -> EntityType.Builder.of(HideSeatEntity::new, MobCategory.MISC).sized(0.2f, 0.2f).noSummon()
							.clientTrackingRange(8).build(ResourceKey.create(Registries.ENTITY_TYPE,
									Identifier.fromNamespaceAndPath("insidethebackrooms", "hide_seat"))));

	// The truck: 2x2 hitbox, synced every tick.
	public static final DeferredHolder<EntityType<?>, EntityType<TruckEntity>> TRUCK = REGISTRY.register("truck",
			() -> EntityType.Builder.<TruckEntity>of(TruckEntity::new, MobCategory.MISC)
					.sized(2f, 2f).clientTrackingRange(16).updateInterval(1)
					.build(ResourceKey.create(Registries.ENTITY_TYPE,
							Identifier.fromNamespaceAndPath("insidethebackrooms", "truck"))));

	// Lore note entity.
	public static final DeferredHolder<EntityType<?>, EntityType<LoreNoteEntity>> LORE_NOTE = REGISTRY
			.register("lore_note",
					() -> EntityType.Builder.of(LoreNoteEntity::new, MobCategory.MISC).sized(0.8f, 0.3f).noSummon()
							.clientTrackingRange(6).updateInterval(20)
							.build(ResourceKey.create(Registries.ENTITY_TYPE,
									Identifier.fromNamespaceAndPath("insidethebackrooms", "lore_note"))));

	// Rooting roots entity.
	public static final DeferredHolder<EntityType<?>, EntityType<RootsEntity>> ROOTING_ROOTS = REGISTRY
			.register("rooting_roots",
					() -> EntityType.Builder.of(RootsEntity::new, MobCategory.MISC).sized(1.2f, 2f).noSummon()
							.clientTrackingRange(8).updateInterval(20)
							.build(ResourceKey.create(Registries.ENTITY_TYPE,
									Identifier.fromNamespaceAndPath("insidethebackrooms", "rooting_roots"))));

	// Player-sized rooted statue.
	public static final DeferredHolder<EntityType<?>, EntityType<RootedStatueEntity>> ROOTED_STATUE = REGISTRY
			.register("rooted_statue",
					() -> EntityType.Builder.of(RootedStatueEntity::new, MobCategory.MISC).sized(0.7f, 1.6f)
							.clientTrackingRange(8).updateInterval(100)
							.build(ResourceKey.create(Registries.ENTITY_TYPE,
									Identifier.fromNamespaceAndPath("insidethebackrooms", "rooted_statue"))));

}
