// Stand-in for the host: Minecraft RotatedPillarBlock
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class RotatedPillarBlock extends Block {
	public static final EnumProperty<Direction.Axis> AXIS = BlockStateProperties.AXIS;

	/**
	 * Unlike Minecraft, this stub does not add the axis property to the block's states or default
	 * it to Y.
	 */
	public RotatedPillarBlock(Properties properties) { super(properties); }

	/** A quarter turn swaps the X and Z axes. */
	public static BlockState rotatePillar(BlockState state, Rotation rot) {
		if (rot != Rotation.CLOCKWISE_90 && rot != Rotation.COUNTERCLOCKWISE_90) return state;
		return switch (state.getValue(AXIS)) {
			case X -> state.setValue(AXIS, Direction.Axis.Z);
			case Z -> state.setValue(AXIS, Direction.Axis.X);
			default -> state;
		};
	}
}
