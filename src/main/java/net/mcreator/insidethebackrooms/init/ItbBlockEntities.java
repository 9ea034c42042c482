/*
 * Registers six block entity types under the insidethebackrooms namespace, each pairing a
 * constructor reference with the set of blocks allowed to carry that block entity. The blocks come
 * from static methods on ItbBlocks, which are called inside the registration suppliers. They
 * therefore run only when the block entity type registry is filled, after the blocks exist.
 */
package net.mcreator.insidethebackrooms.init;

import java.util.Set;

import net.mcreator.insidethebackrooms.block.entity.DarkTankBlockEntity;
import net.mcreator.insidethebackrooms.block.entity.DarkValveBlockEntity;
import net.mcreator.insidethebackrooms.block.entity.ItbBigModelBlockEntity;
import net.mcreator.insidethebackrooms.block.entity.ItbInteractiveBlockEntity;
import net.mcreator.insidethebackrooms.block.entity.LevelExitBlockEntity;
import net.mcreator.insidethebackrooms.block.entity.StationClockBlockEntity;
import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredHolder;
import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredRegister;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ItbBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "insidethebackrooms");
	/**
	 * Set.of rejects nulls and, when given several blocks, duplicates. Any of these suppliers
	 * therefore fails during registration if its ItbBlocks method yields a null or repeated block.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<LevelExitBlockEntity>> LEVEL_EXIT = REGISTRY.register("level_exit", () -> new BlockEntityType<>(LevelExitBlockEntity::new,
			Set.of(ItbBlocks.EXITS())));
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ItbInteractiveBlockEntity>> INTERACTIVE = REGISTRY.register("interactive", () -> new BlockEntityType<>(ItbInteractiveBlockEntity::new,
			Set.of(ItbBlocks.INTERACTIVES())));

	/**
	 * The registry ids differ from the field names here and below (VALVE is dark_valve, CLOCK is
	 * station_clock). The id string, not the field name, is what saved block entities are matched
	 * against, so changing it breaks that match.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<DarkValveBlockEntity>> VALVE = REGISTRY.register("dark_valve", () -> new BlockEntityType<>(DarkValveBlockEntity::new, Set.of(ItbBlocks.VALVES())));
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<DarkTankBlockEntity>> TANK = REGISTRY.register("dark_tank", () -> new BlockEntityType<>(DarkTankBlockEntity::new, Set.of(ItbBlocks.TANKS())));
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ItbBigModelBlockEntity>> BIG_MODEL = REGISTRY.register("big_model", () -> new BlockEntityType<>(ItbBigModelBlockEntity::new, Set.of(ItbBlocks.BIGMODELS())));
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<StationClockBlockEntity>> CLOCK = REGISTRY.register("station_clock", () -> new BlockEntityType<>(StationClockBlockEntity::new, Set.of(ItbBlocks.CLOCKS())));
}
