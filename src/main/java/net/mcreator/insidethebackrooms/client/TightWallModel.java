/*
 * Replaces the baked model of every tight_wall state with a wrapper that chooses, per position,
 * between that state's own model and the default model of tight_wall_upper. The choice looks at
 * the blocks directly above and below, counting either tight wall block as part of the stack. If
 * either block or the upper model is missing at bake time, the models are left unchanged.
 */
package net.mcreator.insidethebackrooms.client;

import java.util.List;

import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ModelEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.model.DynamicBlockStateModel;
import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Tight Wall's two faces, chosen by what's around it: the top block of a stack of tight
 * wall blocks uses the upper model, every other one the lower model.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class TightWallModel {
	/**
	 * Set at every baking pass; paper compares against these.
	 */
	private static Block lower;
	private static Block upper;

	private TightWallModel() {
	}

	@SubscribeEvent
	public static void wrapModels(ModelEvent.ModifyBakingResult event) {
		var models = event.getBakingResult().blockStateModels();
		lower = BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", "tight_wall"));
		upper = BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", "tight_wall_upper"));
		if (lower == null || upper == null)
			return;
		// The upper block's default model serves as the top-row model for every state.
		BlockStateModel up = models.get(upper.defaultBlockState());
		if (up == null)
			return;
		for (BlockState state : lower.getStateDefinition().getPossibleStates()) {
			BlockStateModel m = models.get(state);
			if (m != null)
				models.put(state, new Rows(m, up));
		}
	}

	private static boolean paper(BlockState s) {
		return s.getBlock() == lower || s.getBlock() == upper;
	}

	private record Rows(BlockStateModel low, BlockStateModel high) implements DynamicBlockStateModel {
		private BlockStateModel pick(BlockAndTintGetter level, BlockPos pos) {
			// No level to ask: fall back to the lower model.
			if (level == BlockAndTintGetter.EMPTY)
				return low;
			// High only when nothing tight-wall is above and something is below: in a stack of
			// three only the top block is high, and a lone block stays low.
			return !paper(level.getBlockState(pos.above())) && paper(level.getBlockState(pos.below()))
					? high : low;
		}

		@Override
		public void collectParts(BlockAndTintGetter level, BlockPos pos, BlockState state, RandomSource random,
				List<BlockStateModelPart> parts) {
			pick(level, pos).collectParts(level, pos, state, random, parts);
		}

		// Particles always come from the lower model.
		@Override
		public Material.Baked particleMaterial() {
			// Without a position to check, the lower model answers.
			return low.particleMaterial();
		}

		@Override
		public Material.Baked particleMaterial(BlockAndTintGetter level, BlockPos pos, BlockState state) {
			return low.particleMaterial(level, pos, state);
		}

		@Override
		public int materialFlags() {
			return low.materialFlags();
		}

		@Override
		public int materialFlags(BlockAndTintGetter level, BlockPos pos, BlockState state) {
			// Uses the same model choice as the geometry, so flags match what is drawn.
			return pick(level, pos).materialFlags(level, pos, state);
		}
	}
}
