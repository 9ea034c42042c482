/*
 * Registers eleven block entity types under the "insidethebackrooms" namespace through one
 * deferred register, each tied to a single block holder from InsidethebackroomsModBlocks and built
 * with that block entity's constructor reference. The private helper turns each triple of name,
 * block and constructor into a lazily built type, so nothing is resolved while the class loads.
 * When the capability registration event arrives, the subscriber method reads every registered
 * type through get() and attaches an item capability backed by WorldlyContainerWrapper. Those
 * types must already be registered when that event fires.
 */
package net.mcreator.insidethebackrooms.init;

import java.util.Set;

import net.mcreator.insidethebackrooms.block.entity.CaveRock1BlockEntity;
import net.mcreator.insidethebackrooms.block.entity.GrassBlockBlockEntity;
import net.mcreator.insidethebackrooms.block.entity.GrassBlockCornerBlockEntity;
import net.mcreator.insidethebackrooms.block.entity.GrassBlockCornerPart2BlockEntity;
import net.mcreator.insidethebackrooms.block.entity.PoolroomsRedSlideBlockBlockEntity;
import net.mcreator.insidethebackrooms.block.entity.PoolroomsRedSlideBlockEntity;
import net.mcreator.insidethebackrooms.block.entity.PoolroomsRedSlideBlockRotatedBlockEntity;
import net.mcreator.insidethebackrooms.block.entity.PoolroomsRedSlideDownBlockEntity;
import net.mcreator.insidethebackrooms.block.entity.PoolroomsRedSlideRotatedBlockEntity;
import net.mcreator.insidethebackrooms.block.entity.PoolroomsRedSlideSideBlockEntity;
import net.mcreator.insidethebackrooms.block.entity.PoolroomsRedSlideUpBlockEntity;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.capabilities.Capabilities;
import net.mcreator.insidethebackrooms.neo.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredHolder;
import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredRegister;
import net.mcreator.insidethebackrooms.neo.neoforge.transfer.item.WorldlyContainerWrapper;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * The annotation marks the class as an event subscriber, so its static method tagged with
 * SubscribeEvent receives the capability event without any manual listener setup.
 */
@EventBusSubscriber
public class InsidethebackroomsModBlockEntities {
	/**
	 * This field must stay above every holder below, because Java runs static initializers in
	 * textual order; a holder declared earlier would call register while REGISTRY is still null
	 * and throw a NullPointerException during class initialization.
	 */
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "insidethebackrooms");
	/**
	 * Each holder pairs a registry path with the block it serves and the constructor that creates
	 * its block entity; all eleven follow this shape, so a new entry needs a matching block holder
	 * and a matching line in registerCapabilities.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<PoolroomsRedSlideSideBlockEntity>> POOLROOMS_RED_SLIDE_SIDE = register("poolrooms_red_slide_side",
			InsidethebackroomsModBlocks.POOLROOMS_RED_SLIDE_SIDE, PoolroomsRedSlideSideBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<PoolroomsRedSlideUpBlockEntity>> POOLROOMS_RED_SLIDE_UP = register("poolrooms_red_slide_up",
			InsidethebackroomsModBlocks.POOLROOMS_RED_SLIDE_UP, PoolroomsRedSlideUpBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<PoolroomsRedSlideDownBlockEntity>> POOLROOMS_RED_SLIDE_DOWN = register("poolrooms_red_slide_down",
			InsidethebackroomsModBlocks.POOLROOMS_RED_SLIDE_DOWN, PoolroomsRedSlideDownBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<PoolroomsRedSlideBlockEntity>> POOLROOMS_RED_SLIDE = register("poolrooms_red_slide",
			InsidethebackroomsModBlocks.POOLROOMS_RED_SLIDE, PoolroomsRedSlideBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<PoolroomsRedSlideBlockBlockEntity>> POOLROOMS_RED_SLIDE_BLOCK = register("poolrooms_red_slide_block",
			InsidethebackroomsModBlocks.POOLROOMS_RED_SLIDE_BLOCK, PoolroomsRedSlideBlockBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<PoolroomsRedSlideBlockRotatedBlockEntity>> POOLROOMS_RED_SLIDE_BLOCK_ROTATED = register(
			"poolrooms_red_slide_block_rotated", InsidethebackroomsModBlocks.POOLROOMS_RED_SLIDE_BLOCK_ROTATED, PoolroomsRedSlideBlockRotatedBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<PoolroomsRedSlideRotatedBlockEntity>> POOLROOMS_RED_SLIDE_ROTATED = register(
			"poolrooms_red_slide_rotated", InsidethebackroomsModBlocks.POOLROOMS_RED_SLIDE_ROTATED, PoolroomsRedSlideRotatedBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<CaveRock1BlockEntity>> CAVE_ROCK_1 = register("cave_rock_1", InsidethebackroomsModBlocks.CAVE_ROCK_1,
			CaveRock1BlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<GrassBlockBlockEntity>> GRASS_BLOCK = register("grass_block", InsidethebackroomsModBlocks.GRASS_BLOCK,
			GrassBlockBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<GrassBlockCornerBlockEntity>> GRASS_BLOCK_CORNER = register("grass_block_corner",
			InsidethebackroomsModBlocks.GRASS_BLOCK_CORNER, GrassBlockCornerBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<GrassBlockCornerPart2BlockEntity>> GRASS_BLOCK_CORNER_PART_2 = register("grass_block_corner_part_2",
			InsidethebackroomsModBlocks.GRASS_BLOCK_CORNER_PART_2, GrassBlockCornerPart2BlockEntity::new);

	/**
	 * Wraps construction in a supplier handed to REGISTRY, and returns the holder at once so the
	 * static fields can be assigned before anything is built.
	 */
	private static <T extends BlockEntity> DeferredHolder<BlockEntityType<?>, BlockEntityType<T>> register(String registryname, DeferredHolder<Block, Block> block,
			BlockEntityType.BlockEntitySupplier<T> supplier) {
		// block.get() runs only when the registry invokes this supplier, not while the class
		// loads, and Set.of with one element makes that single block the only valid block for the
		// type.
		return REGISTRY.register(registryname, () -> new BlockEntityType<>(supplier, Set.of(block.get())));
	}

	/**
	 * Runs once per capability registration event; every get() here reads a type built earlier by
	 * REGISTRY, so this must not be reached before the block entity registry has been filled.
	 */
	@SubscribeEvent
	public static void registerCapabilities(RegisterCapabilitiesEvent event) {
		// Capabilities.Item.BLOCK is the block-side item capability, and
		// WorldlyContainerWrapper::new supplies the wrapper, so item access to this block entity
		// goes through that wrapper.
		event.registerBlockEntity(Capabilities.Item.BLOCK, POOLROOMS_RED_SLIDE_SIDE.get(), WorldlyContainerWrapper::new);
		event.registerBlockEntity(Capabilities.Item.BLOCK, POOLROOMS_RED_SLIDE_UP.get(), WorldlyContainerWrapper::new);
		event.registerBlockEntity(Capabilities.Item.BLOCK, POOLROOMS_RED_SLIDE_DOWN.get(), WorldlyContainerWrapper::new);
		event.registerBlockEntity(Capabilities.Item.BLOCK, POOLROOMS_RED_SLIDE.get(), WorldlyContainerWrapper::new);
		event.registerBlockEntity(Capabilities.Item.BLOCK, POOLROOMS_RED_SLIDE_BLOCK.get(), WorldlyContainerWrapper::new);
		event.registerBlockEntity(Capabilities.Item.BLOCK, POOLROOMS_RED_SLIDE_BLOCK_ROTATED.get(), WorldlyContainerWrapper::new);
		event.registerBlockEntity(Capabilities.Item.BLOCK, POOLROOMS_RED_SLIDE_ROTATED.get(), WorldlyContainerWrapper::new);
		// The cave rock and grass types get the same item capability as the slide types; nothing
		// here treats them differently.
		event.registerBlockEntity(Capabilities.Item.BLOCK, CAVE_ROCK_1.get(), WorldlyContainerWrapper::new);
		event.registerBlockEntity(Capabilities.Item.BLOCK, GRASS_BLOCK.get(), WorldlyContainerWrapper::new);
		event.registerBlockEntity(Capabilities.Item.BLOCK, GRASS_BLOCK_CORNER.get(), WorldlyContainerWrapper::new);
		// This is the last of eleven calls, one per holder above, and a type missing from this
		// list gets no item capability.
		event.registerBlockEntity(Capabilities.Item.BLOCK, GRASS_BLOCK_CORNER_PART_2.get(), WorldlyContainerWrapper::new);
	}
}
