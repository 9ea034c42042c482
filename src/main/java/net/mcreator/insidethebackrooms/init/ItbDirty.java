/*
 * Declares two puddle blocks and a wall-painting block, plus a block entity type bound to the
 * painting, each through its own deferred register. Both puddles take their properties from the
 * shared film helper, which mutates and returns the builder it receives. The painting sets a
 * similar but shorter chain inline. The block entity's supplier reads WALL_PAINTING, so it can run
 * only after the blocks register has produced that block.
 */
package net.mcreator.insidethebackrooms.init;

import java.util.Set;

import net.mcreator.insidethebackrooms.block.DirtyPuddleBlock;
import net.mcreator.insidethebackrooms.block.WallPaintingBlock;
import net.mcreator.insidethebackrooms.block.entity.WallPaintingBlockEntity;
import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredBlock;
import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredHolder;
import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredRegister;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.PushReaction;

/**
 * Dirty-water puddle blocks plus the wall-painting block and its block entity.
 */
public final class ItbDirty {
	/**
	 * Both registers here are separate from the mod's other registers, and each must be attached
	 * to the mod event bus for these entries to exist.
	 */
	public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("insidethebackrooms");
	public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "insidethebackrooms");

	private ItbDirty() {
	}

	// Unbreakable, non-colliding, see-through film properties shared by the puddles
	private static BlockBehaviour.Properties film(BlockBehaviour.Properties p) {
		// Hardness -1 means the block cannot be mined. PushReaction.DESTROY makes pistons break it
		// instead of moving it. The two false predicates stop it blocking vision or suffocating an
		// entity standing inside it.
		return p.sound(SoundType.WET_GRASS).strength(-1F, 3600000F).noCollision().noOcclusion().noLootTable()
				.pushReaction(PushReaction.DESTROY).isViewBlocking((s, g, bp) -> false).isSuffocating((s, g, bp) -> false);
	}

	public static final DeferredBlock<Block> PUDDLE = BLOCKS.registerBlock("dirty_puddle",
			DirtyPuddleBlock::new, p -> film(p));
	public static final DeferredBlock<Block> PUDDLE_BIG = BLOCKS.registerBlock("dirty_puddle_big",
			DirtyPuddleBlock.Big::new, p -> film(p));
	/**
	 * Unlike the puddles, the painting keeps the default sound, push reaction and suffocation
	 * checks.
	 */
	public static final DeferredBlock<Block> WALL_PAINTING = BLOCKS.registerBlock("wall_painting",
			WallPaintingBlock::new,
			p -> p.strength(-1F, 3600000F).noCollision().noOcclusion().noLootTable().isViewBlocking((s, g, q) -> false));
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<WallPaintingBlockEntity>> WALL_PAINTING_ENTITY =
			BLOCK_ENTITIES.register("wall_painting", () -> new BlockEntityType<>(WallPaintingBlockEntity::new,
					Set.of(WALL_PAINTING.get())));
}
