// Stand-in for the host: Minecraft Blocks (the vanilla blocks the mod names)
package net.minecraft.world.level.block;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
	private Blocks() {}

	public static final Block AIR = register("air", Block::new, BlockBehaviour.Properties.of().air().noCollision().replaceable().noLootTable());
	public static final Block STONE = register("stone", Block::new, BlockBehaviour.Properties.of().strength(1.5f, 6.0f));
	public static final Block SMOOTH_STONE = register("smooth_stone", Block::new, BlockBehaviour.Properties.of().strength(2.0f, 6.0f));
	public static final Block BARRIER = register("barrier", Block::new, BlockBehaviour.Properties.of().strength(-1.0f, 3600000.8f).noLootTable().noOcclusion());
	public static final Block LIGHT = register("light", LightBlock::new, BlockBehaviour.Properties.of().replaceable().strength(-1.0f, 3600000.8f).noLootTable().noOcclusion());
	public static final Block STRUCTURE_VOID = register("structure_void", Block::new, BlockBehaviour.Properties.of().replaceable().noCollision().noLootTable());
	public static final Block STRUCTURE_BLOCK = register("structure_block", Block::new, BlockBehaviour.Properties.of().strength(-1.0f, 3600000.0f).noLootTable());
	/**
	 * Minecraft makes this a campfire block with wood sounds that gives light 10 only while lit;
	 * here it is a plain block that always gives 10 and keeps the stone sound.
	 */
	public static final Block SOUL_CAMPFIRE = register("soul_campfire", Block::new, BlockBehaviour.Properties.of().strength(2.0f).noOcclusion().lightLevel(s -> 10));
	public static final Block IRON_TRAPDOOR = register("iron_trapdoor", TrapDoorBlock::new, BlockBehaviour.Properties.of().strength(5.0f).noOcclusion());

	private static Block register(String name, Function<BlockBehaviour.Properties, Block> factory, BlockBehaviour.Properties properties) {
		ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name));
		return Registry.register(BuiltInRegistries.BLOCK, key, factory.apply(properties.setId(key)));
	}
}
