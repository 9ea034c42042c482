// Stand-in for the host: Minecraft BlockStateConfiguration
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.world.level.block.state.BlockState;

public class BlockStateConfiguration implements FeatureConfiguration {
	public static final Codec<BlockStateConfiguration> CODEC = RecordCodecBuilder.create(i -> i.group(
			BlockState.CODEC.fieldOf("state").forGetter(c -> c.state)).apply(i, BlockStateConfiguration::new));

	public final BlockState state;

	public BlockStateConfiguration(BlockState state) { this.state = state; }
}
