package net.mcreator.insidethebackrooms.client;

import com.mojang.math.Quadrant;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import net.mcreator.insidethebackrooms.init.InsidethebackroomsModBlocks;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ModelEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.model.DynamicBlockStateModel;
import net.mcreator.insidethebackrooms.neo.neoforge.client.model.standalone.SimpleUnbakedStandaloneModel;
import net.mcreator.insidethebackrooms.neo.neoforge.client.model.standalone.StandaloneModelKey;
import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.client.renderer.block.dispatch.BlockModelRotation;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.SlabType;

/**
 * Dynamic models for the Grassrooms bricks and brick slab.
 * Bricks pick one of three variants by a position hash; each open side face uses the "base" model when there is
 * ground below that side, or the "top" model when a brick slab sits above the block.
 * Brick slabs get a lip on every open side, plus a corner lip where two adjacent sides are open.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class GrassWallModel {
	/**
	 * Brick keys are named grassrooms_bricks_1 and so on; lip keys are
	 * grassrooms_coping_lip_<kind>_<lip>.
	 */
	private static final String NS = "insidethebackrooms";
	// extra brick models: two variants, the base face and the top face
	private static final String[] WALLS = {"_1", "_2", "_base", "_top"};
	/**
	 * Index order matches the SlabType mapping in wrapModels: bottom 0, top 1, double 2.
	 */
	private static final String[] KINDS = {"bottom", "top", "double"};
	/**
	 * Corner order ne, nw, se, sw must match the corners table in Coping.
	 */
	private static final String[] LIPS = {"north", "east", "south", "west", "ne", "nw", "se", "sw"}; // 4 edge + 4 corner lips
	/**
	 * Edge index k here is used as lips[k] for the same side.
	 */
	private static final Direction[] SIDES = {Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST}; // same order as the edge lips
	@SuppressWarnings("unchecked")
	private static final StandaloneModelKey<BlockStateModel>[] WALL_KEYS = new StandaloneModelKey[WALLS.length];
	@SuppressWarnings("unchecked")
	private static final StandaloneModelKey<BlockStateModel>[][] LIP_KEYS = new StandaloneModelKey[KINDS.length][LIPS.length];
	static {
		for (int i = 0; i < WALLS.length; i++) {
			String name = NS + ":grassrooms_bricks" + WALLS[i];
			WALL_KEYS[i] = new StandaloneModelKey<>(() -> name);
		}
		for (int k = 0; k < KINDS.length; k++) {
			for (int s = 0; s < LIPS.length; s++) {
				String name = NS + ":grassrooms_coping_lip_" + KINDS[k] + "_" + LIPS[s];
				LIP_KEYS[k][s] = new StandaloneModelKey<>(() -> name);
			}
		}
	}

	/**
	 * Static holder only; never instantiated.
	 */
	private GrassWallModel() {
	}

	@SubscribeEvent
	public static void registerModels(ModelEvent.RegisterStandalone event) {
		// Unrotated; these models are not turned per state.
		BlockModelRotation none = BlockModelRotation.get(Quadrant.fromXYAngles(Quadrant.R0, Quadrant.R0));
		for (int i = 0; i < WALLS.length; i++)
			event.register(WALL_KEYS[i], SimpleUnbakedStandaloneModel.blockStateModel(
					Identifier.fromNamespaceAndPath(NS, "block/grassrooms_bricks" + WALLS[i]), none));
		for (int k = 0; k < KINDS.length; k++)
			for (int s = 0; s < LIPS.length; s++)
				event.register(LIP_KEYS[k][s], SimpleUnbakedStandaloneModel.blockStateModel(
						Identifier.fromNamespaceAndPath(NS, "block/grassrooms_coping_lip_" + KINDS[k] + "_" + LIPS[s]), none));
	}

	/**
	 * Set while baking and read by open, ground and the wrappers, so meshing before the first bake
	 * would compare against null.
	 */
	private static Block brick, slab;
	@SubscribeEvent
	public static void wrapModels(ModelEvent.ModifyBakingResult event) {
		var result = event.getBakingResult();
		var models = result.blockStateModels();
		brick = InsidethebackroomsModBlocks.GRASSROOMS_BRICKS.get();
		slab = InsidethebackroomsModBlocks.GRASSROOMS_BRICK_SLAB.get();
		// If any extra brick model is missing, nothing is wrapped, not even the slabs.
		BlockStateModel[] walls = new BlockStateModel[WALLS.length];
		for (int i = 0; i < WALLS.length; i++)
			if ((walls[i] = result.standaloneModels().get(WALL_KEYS[i])) == null)
				return;
		for (BlockState state : brick.getStateDefinition().getPossibleStates()) {
			BlockStateModel m = models.get(state);
			if (m != null)
				models.put(state, new Wall(new BlockStateModel[]{m, walls[0], walls[1]}, walls[2], walls[3]));
		}
		// slab states get the lip set matching their slab type
		BlockStateModel[][] lips = new BlockStateModel[KINDS.length][LIPS.length];
		// A missing lip model skips slab wrapping, but the bricks wrapped above remain.
		for (int k = 0; k < KINDS.length; k++)
			for (int s = 0; s < LIPS.length; s++)
				if ((lips[k][s] = result.standaloneModels().get(LIP_KEYS[k][s])) == null)
					return;
		for (BlockState state : slab.getStateDefinition().getPossibleStates()) {
			BlockStateModel m = models.get(state);
			// States without TYPE are left with their plain model.
			if (m != null && state.hasProperty(SlabBlock.TYPE)) {
				SlabType t = state.getValue(SlabBlock.TYPE);
				models.put(state, new Coping(m, lips[t == SlabType.BOTTOM ? 0 : t == SlabType.TOP ? 1 : 2]));
			}
		}
	}

	// a side is open when the neighbour is neither brick nor slab and does not occlude
	private static boolean open(BlockState n) {
		// Neighbouring bricks and slabs never count as open, even when they do not occlude.
		return n.getBlock() != brick && n.getBlock() != slab && !n.canOcclude();
	}

	/**
	 * Air, brick and slab do not count as ground.
	 */
	private static boolean ground(BlockState s) {
		return !s.isAir() && s.getBlock() != brick && s.getBlock() != slab;
	}

	private record Wall(BlockStateModel[] mids, BlockStateModel base, BlockStateModel top) implements DynamicBlockStateModel {
		// variant weights roughly 50/30/20
		private int variant(BlockPos pos) {
			// Mixes the packed position so adjacent blocks get uncorrelated variants with no
			// per-block state.
			long h = pos.asLong() * 0x9E3779B97F4A7C15L;
			h ^= h >>> 29;
			// The byte is 0 to 255 taken mod 10; values 0 to 4 give variant 0, 5 to 7 variant 1, 8
			// and 9 variant 2.
			int r = (int) ((h >>> 20) & 0xFF) % 10;
			return r < 5 ? 0 : r < 8 ? 1 : 2;
		}

		@Override
		public void collectParts(BlockAndTintGetter level, BlockPos pos, BlockState state, RandomSource random, List<BlockStateModelPart> parts) {
			if (level == BlockAndTintGetter.EMPTY) { // inventory/gui: the plain model
				mids[0].collectParts(level, pos, state, random, parts);
				return;
			}
			BlockStateModel mid = mids[variant(pos)];
			// Checked once, and used for every open side that has no ground below it.
			boolean underSlab = level.getBlockState(pos.above()).getBlock() == slab;
			// per-face picks: open sides use the base model over ground, the top model under a slab
			BlockStateModel[] pick = new BlockStateModel[6];
			boolean same = true;
			for (Direction d : Direction.values()) {
				BlockStateModel m = mid;
				if (d.getAxis().isHorizontal()) {
					BlockPos face = pos.relative(d);
					if (open(level.getBlockState(face)))
						m = ground(level.getBlockState(face.below())) ? base : underSlab ? top : mid;
				}
				// Indexed by get3DDataValue so Faces can look up each pick by direction.
				pick[d.get3DDataValue()] = m;
				same &= m == mid;
			}
			// The common case avoids the combined part and its per-face lookups.
			if (same) { // no face differs: the variant's own parts
				mid.collectParts(level, pos, state, random, parts);
				return;
			}
			// one part that answers each face from the first part of that face's pick
			Map<BlockStateModel, BlockStateModelPart> got = new IdentityHashMap<>();
			List<BlockStateModelPart> tmp = new ArrayList<>();
			BlockStateModelPart[] byDir = new BlockStateModelPart[6];
			for (int i = 0; i < 6; i++) {
				// Each distinct model is collected once per block; the identity map keys by
				// instance.
				byDir[i] = got.computeIfAbsent(pick[i], m -> {
					tmp.clear();
					m.collectParts(level, pos, state, random, tmp);
					// Only the first part of a model is used; any further parts are dropped.
					return tmp.isEmpty() ? null : tmp.get(0);
				});
				// computeIfAbsent does not store a null result, so a partless pick is reported as
				// null here.
				if (byDir[i] == null) { // a pick without parts: fall back to the variant
					mid.collectParts(level, pos, state, random, parts);
					return;
				}
			}
			parts.add(new Faces(byDir));
		}

		@Override
		public Material.Baked particleMaterial() {
			return mids[0].particleMaterial();
		}

		@Override
		public Material.Baked particleMaterial(BlockAndTintGetter level, BlockPos pos, BlockState state) {
			return mids[0].particleMaterial(level, pos, state);
		}

		@Override
		public int materialFlags() {
			return mids[0].materialFlags();
		}

		@Override
		public int materialFlags(BlockAndTintGetter level, BlockPos pos, BlockState state) {
			return mids[0].materialFlags(level, pos, state);
		}
	}

	// a part whose quads come from a different part per face; unculled quads come from the up part
	private record Faces(BlockStateModelPart[] byDir) implements BlockStateModelPart {
		@Override
		public List<BakedQuad> getQuads(Direction direction) {
			// Unculled quads are taken from the up pick only; unculled quads from other picks are
			// not emitted.
			return direction == null ? byDir[Direction.UP.get3DDataValue()].getQuads(null) : byDir[direction.get3DDataValue()].getQuads(direction);
		}

		@Override
		@Deprecated
		public boolean useAmbientOcclusion() {
			// Ambient occlusion follows the down pick, which is index 0.
			return byDir[0].useAmbientOcclusion();
		}

		@Override
		public Material.Baked particleMaterial() {
			return byDir[Direction.UP.get3DDataValue()].particleMaterial();
		}

		@Override
		public int materialFlags() {
			// OR of all picks so a render flag set by any face is kept.
			int f = 0;
			for (BlockStateModelPart p : byDir)
				f |= p.materialFlags();
			return f;
		}
	}

	private record Coping(BlockStateModel body, BlockStateModel[] lips) implements DynamicBlockStateModel {
		@Override
		public void collectParts(BlockAndTintGetter level, BlockPos pos, BlockState state, RandomSource random, List<BlockStateModelPart> parts) {
			// The body is always drawn, including in item and GUI views.
			body.collectParts(level, pos, state, random, parts);
			if (level == BlockAndTintGetter.EMPTY)
				return; // inventory/gui: body only
			boolean[] o = new boolean[4];
			for (int k = 0; k < 4; k++) {
				o[k] = open(level.getBlockState(pos.relative(SIDES[k])));
				if (o[k])
					lips[k].collectParts(level, pos, state, random, parts); // lip on each open side
			}
			// Each pair gives indices into SIDES; a corner lip needs both of its sides open.
			int[][] corners = {{0, 1}, {0, 3}, {2, 1}, {2, 3}}; // NE, NW, SE, SW
			for (int c = 0; c < 4; c++)
				if (o[corners[c][0]] && o[corners[c][1]])
					lips[4 + c].collectParts(level, pos, state, random, parts);
		}

		@Override
		public Material.Baked particleMaterial() {
			return body.particleMaterial();
		}

		@Override
		public Material.Baked particleMaterial(BlockAndTintGetter level, BlockPos pos, BlockState state) {
			return body.particleMaterial(level, pos, state);
		}

		@Override
		public int materialFlags() {
			return body.materialFlags();
		}

		@Override
		public int materialFlags(BlockAndTintGetter level, BlockPos pos, BlockState state) {
			return body.materialFlags(level, pos, state);
		}
	}
}
