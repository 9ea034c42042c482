package net.mcreator.insidethebackrooms.block;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.block.entity.ItbBigModelBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Block whose look is a model far bigger than a block, drawn by ItbBigModelRenderer from the
 * default state of the block id {@link #model()} at {@link #scale()}.
 */
public class ItbBigModelBlock extends ItbPropBlock implements EntityBlock {
	private final String model;
	private final float scale;

	public ItbBigModelBlock(String model, float scale, BlockBehaviour.Properties properties) {
		// No boxes of its own and solid; the look comes wholly from the renderer.
		super(new double[0][], true, properties);
		this.model = model;
		this.scale = scale;
	}

	/** Block id (namespace:path) whose default state model is drawn. */
	public String model() {
		return model;
	}

	public float scale() {
		return scale;
	}

	@Override
	protected RenderShape getRenderShape(BlockState state) {
		// INVISIBLE skips any baked model here, so the block shows only what ItbBigModelRenderer
		// draws.
		return RenderShape.INVISIBLE;
	}

	@Nullable
	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		// The block entity exists so the renderer has something to draw at this position.
		return new ItbBigModelBlockEntity(pos, state);
	}
}
