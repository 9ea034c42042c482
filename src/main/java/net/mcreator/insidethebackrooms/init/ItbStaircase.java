package net.mcreator.insidethebackrooms.init;

import net.mcreator.insidethebackrooms.block.StairColliderBlock;
import net.mcreator.insidethebackrooms.block.StairNumberBlock;
import net.mcreator.insidethebackrooms.block.StairVoidLightBlock;
import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredBlock;
import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredRegister;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.material.PushReaction;

/**
 * Unbreakable, loot-free staircase blocks: a collider, a number marker and a
 * light source.
 */
public final class ItbStaircase {

	/** Deferred registers for the staircase blocks and block entities. */
	public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("insidethebackrooms");
	/**
	 * Nothing in this class registers into this register; it must still be attached to the mod
	 * event bus alongside BLOCKS.
	 */
	public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(
			Registries.BLOCK_ENTITY_TYPE, "insidethebackrooms");

	/** Light level emitted by the stair_void_light block. */
	public static final int LIGHT_LEVEL = 4;

	/**
	 * A hardness of -1 makes the block unbreakable, and the very large resistance makes it resist
	 * any explosion. PushReaction.BLOCK stops pistons from moving it, and the three false
	 * predicates keep it from darkening view, suffocating entities or carrying redstone power.
	 */
	public static final DeferredBlock<Block> COLLIDER = BLOCKS.registerBlock(
			"stair_collider",
			StairColliderBlock::new,
			p -> p.sound(SoundType.STONE)
					.strength(-1.0f, 3600000.0f)
					.noOcclusion()
					.noLootTable()
					.pushReaction(PushReaction.BLOCK)
					.isViewBlocking((bs, r, q) -> false)
					.isSuffocating((bs, r, q) -> false)
					.isRedstoneConductor((bs, r, q) -> false));

	/** Replaceable marker block without collision for staircase numbers. */
	public static final DeferredBlock<Block> NUMBER = BLOCKS.registerBlock(
			"stair_number",
			StairNumberBlock::new,
			p -> p.strength(-1.0f, 3600000.0f)
					.noOcclusion()
					.noCollision()
					.noLootTable()
					.replaceable());

	/** Replaceable light source block without collision. */
	public static final DeferredBlock<Block> LIGHT = BLOCKS.registerBlock(
			"stair_void_light",
			StairVoidLightBlock::new,
			p -> p.strength(-1.0f, 3600000.0f)
					.noOcclusion()
					.noCollision()
					.noLootTable()
					.replaceable()
					.lightLevel(bs -> LIGHT_LEVEL));

	/**
	 * Holds only static registrations and is never instantiated.
	 */
	private ItbStaircase() {
	}
}
