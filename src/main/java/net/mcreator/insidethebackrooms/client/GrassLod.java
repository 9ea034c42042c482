package net.mcreator.insidethebackrooms.client;

import com.mojang.math.Quadrant;

import java.util.List;

import net.mcreator.insidethebackrooms.block.GrassroomsGrassBlock;
import net.mcreator.insidethebackrooms.init.InsidethebackroomsModBlocks;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ModelEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.model.DynamicBlockStateModel;
import net.mcreator.insidethebackrooms.neo.neoforge.client.model.standalone.SimpleUnbakedStandaloneModel;
import net.mcreator.insidethebackrooms.neo.neoforge.client.model.standalone.StandaloneModelKey;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.client.renderer.block.dispatch.BlockModelRotation;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Level of detail for Grassrooms grass. Every grass blockstate gets a dynamic model that picks by the camera's chunk distance:
 *   <=2 chunks  : the block's own model
 *   3..5 chunks : the "mid" standalone model
 *   6+ chunks   : the "far" standalone model
 * Blocks that GrassHide reports as hidden (ring and y range) use the "turf" model. setMode() switches between always-original,
 * always-near and automatic, and re-meshes the world.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class GrassLod {
	/**
	 * Read once per pick and once per tick, so a change through setMode takes effect on the next
	 * mesh without locking. Values other than 0 and 1 behave as auto inside pick.
	 */
	public static volatile int mode = 2; // 0 = original always, 1 = near model always, 2 = auto
	/**
	 * Bands are Chebyshev distances in chunks: up to NEAR is near, up to MID is mid, beyond is
	 * far.
	 */
	static final int NEAR = 2, MID = 5;
	// last seen camera chunk
	private static volatile int cx = 1048576, cz = 1048576;

	/**
	 * Order must match the first index of KEYS: 0 orig, 1 mid, 2 far, 3 turf, as read in
	 * wrapModels.
	 */
	private static final String[] TIERS = {"orig", "mid", "far", "turf"};
	/**
	 * Index r is the baked yaw turn in quarter steps, so KEYS[t][r] is tier t turned r quarters.
	 */
	private static final Quadrant[] TURNS = {Quadrant.R0, Quadrant.R90, Quadrant.R180, Quadrant.R270};
	@SuppressWarnings("unchecked")
	private static final StandaloneModelKey<BlockStateModel>[][] KEYS = new StandaloneModelKey[4][4];
	static {
		// Sixteen keys, one per tier and turn, each named like grassrooms_grass_mid_2.
		for (int t = 0; t < 4; t++) {
			for (int r = 0; r < 4; r++) {
				String name = "insidethebackrooms:grassrooms_grass_" + TIERS[t] + "_" + r;
				// The name is copied to a local so each lambda captures its own value, not the
				// loop counters.
				KEYS[t][r] = new StandaloneModelKey<>(() -> name);
			}
		}
	}

	/**
	 * Static holder only; never instantiated.
	 */
	private GrassLod() {
	}

	@SubscribeEvent
	public static void registerModels(ModelEvent.RegisterStandalone event) {
		for (int t = 0; t < 4; t++) {
			for (int r = 0; r < 4; r++) {
				// All four turns share one model file per tier; only the rotation differs between
				// them.
				event.register(KEYS[t][r], SimpleUnbakedStandaloneModel.blockStateModel(
						Identifier.fromNamespaceAndPath("insidethebackrooms", "block/grassrooms_grass_" + TIERS[t]),
						BlockModelRotation.get(Quadrant.fromXYAngles(Quadrant.R0, TURNS[r]))));
			}
		}
	}

	@SubscribeEvent
	public static void wrapModels(ModelEvent.ModifyBakingResult event) {
		var bakingResult = event.getBakingResult();
		var models = bakingResult.blockStateModels();
		for (BlockState state : InsidethebackroomsModBlocks.GRASSROOMS_GRASS.get().getStateDefinition().getPossibleStates()) {
			BlockStateModel near = models.get(state);
			// Maps FACING to a turn index. Example: a 2D value of 3 gives (3 + 2) & 3 = 1, that is
			// R90.
			int r = (state.getValue(GrassroomsGrassBlock.FACING).get2DDataValue() + 2) & 3; // blade turn -> baked turn index
			BlockStateModel orig = bakingResult.standaloneModels().get(KEYS[0][r]);
			BlockStateModel mid = bakingResult.standaloneModels().get(KEYS[1][r]);
			BlockStateModel far = bakingResult.standaloneModels().get(KEYS[2][r]);
			BlockStateModel turf = bakingResult.standaloneModels().get(KEYS[3][r]);
			// A state is wrapped only when every model baked; otherwise it keeps its plain model
			// and has no level of detail.
			if (near != null && orig != null && mid != null && far != null && turf != null)
				models.put(state, new Lod(near, orig, mid, far, turf));
		}
	}

	// camera band for a delta of chunks: 0 = near, 1 = mid, 2 = far
	private static int band(int dx, int dz) {
		// Square distance, so chunk (3, 1) away counts as 3 and falls in the mid band.
		int d = Math.max(Math.abs(dx), Math.abs(dz));
		return d <= NEAR ? 0 : d <= MID ? 1 : 2;
	}

	private record Lod(BlockStateModel near, BlockStateModel orig, BlockStateModel mid, BlockStateModel far, BlockStateModel turf) implements DynamicBlockStateModel {
		private BlockStateModel pick(BlockAndTintGetter level, BlockPos pos) {
			// Copied once so one pick cannot see two different modes.
			int m = mode;
			if (m == 0)
				return orig;
			// EMPTY has no real position, so the camera and hide checks would not apply to it.
			if (m == 1 || level == BlockAndTintGetter.EMPTY)
				return near; // forced near, or no level (item icons)
			if (GrassHide.hidden(pos.getX(), pos.getY(), pos.getZ()))
				return turf; // hidden blocks get turf at every distance
			// Example: block x = 100 is chunk 6; with the camera in chunk 2 the delta is 4, so
			// mid.
			return switch (band((pos.getX() >> 4) - cx, (pos.getZ() >> 4) - cz)) {
				case 0 -> near;
				case 1 -> mid;
				default -> far;
			};
		}

		@Override
		public void collectParts(BlockAndTintGetter level, BlockPos pos, BlockState state, RandomSource random, List<BlockStateModelPart> parts) {
			// The choice is fixed when the section is meshed, so it only changes after a re-mesh.
			pick(level, pos).collectParts(level, pos, state, random, parts);
		}

		@Override
		public Material.Baked particleMaterial() {
			// Particles always use the near model, whatever tier is shown.
			return near.particleMaterial();
		}

		@Override
		public Material.Baked particleMaterial(BlockAndTintGetter level, BlockPos pos, BlockState state) {
			return near.particleMaterial(level, pos, state);
		}

		@Override
		public int materialFlags() {
			return near.materialFlags();
		}

		@Override
		public int materialFlags(BlockAndTintGetter level, BlockPos pos, BlockState state) {
			// Flags follow the picked model so the render type matches the quads that were
			// emitted.
			return pick(level, pos).materialFlags(level, pos, state);
		}
	}

	public static void setMode(int m) {
		mode = m;
		// Every section is rebuilt, because each existing mesh holds the model chosen under the
		// old mode.
		Minecraft.getInstance().levelExtractor.allChanged();
	}

	@SubscribeEvent
	public static void onTick(ClientTickEvent.Post event) {
		Minecraft mc = Minecraft.getInstance();
		// In modes 0 and 1 the choice does not depend on the camera, so nothing is tracked.
		if (mc.level == null || mode != 2) return;
		BlockPos at = mc.gameRenderer.mainCamera().blockPosition();
		int ncx = at.getX() >> 4, ncz = at.getZ() >> 4, ox = cx, oz = cz;
		// The start values are far from any real chunk, so the first tick always counts as a move.
		if (ncx == ox && ncz == oz) return; // camera still inside its chunk - nothing can have changed
		// The camera chunk is stored before the dimension check, so returning to the grassrooms
		// compares against the latest chunk.
		cx = ncx;
		cz = ncz;
		if (!mc.level.dimension().identifier().getPath().startsWith("the_grassrooms")) return;
		// One extra ring so chunks at the edge are re-meshed too.
		int rd = mc.options.getEffectiveRenderDistance() + 1; // one chunk past the render distance
		for (int x = ncx - rd; x <= ncx + rd; x++)
			for (int z = ncz - rd; z <= ncz + rd; z++)
				// re-mesh only the chunks whose band changed
				if (band(x - ox, z - oz) != band(x - ncx, z - ncz))
					for (int sy = 1; sy <= 4; sy++)
						mc.levelExtractor.setSectionDirty(x, sy, z);
	}
}
