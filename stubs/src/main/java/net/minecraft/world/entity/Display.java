// Stand-in for the host: Minecraft display entities
package net.minecraft.world.entity;

import com.mojang.math.Transformation;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Display extends Entity {
	private Transformation transformation = Transformation.identity();
	private int interpolationDuration, interpolationDelay;
	private float viewRange = 1.0f;

	protected Display(EntityType<?> type, Level level) {
		super(type, level);
		noPhysics = true;
	}

	public Transformation getTransformation() {
		return transformation;
	}

	public void setTransformation(Transformation transformation) {
		this.transformation = transformation;
	}

	/**
	 * The value is stored only. Nothing here interpolates, whereas Minecraft blends the rendered
	 * transformation over this many ticks.
	 */
	public void setTransformationInterpolationDuration(int ticks) {
		interpolationDuration = ticks;
	}

	public void setTransformationInterpolationDelay(int ticks) {
		interpolationDelay = ticks;
	}

	public float getViewRange() {
		return viewRange;
	}

	public void setViewRange(float range) {
		viewRange = range;
	}

	public static class BlockDisplay extends Display {
		private BlockState blockState = Blocks.AIR.defaultBlockState();

		public BlockDisplay(EntityType<?> type, Level level) {
			super(type, level);
		}

		public BlockState getBlockState() {
			return blockState;
		}

		public void setBlockState(BlockState state) {
			blockState = state;
		}
	}
}
