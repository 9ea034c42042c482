package net.mcreator.insidethebackrooms.client;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ModelEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.model.DynamicBlockStateModel;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** Hides foliage blocks inside a chunk ring by wrapping their block models so hidden blocks
    give no parts. The blocks themselves stay in the world; only their rendering is gone. */
@EventBusSubscriber(value = Dist.CLIENT)
public final class FoliageHide {
	/** Default blocks to wrap; more can be listed via {@link #add}. */
	public static final String[] BLOCKS = {"city_tree", "city_bush"};

	private static final List<String> EXTRA = new CopyOnWriteArrayList<>();

	private FoliageHide() {}

	public static void add(String blockId) {
		// Duplicate ids are ignored. Ids added only take effect at the next model bake, since
		// wrapModels reads this list.
		if (!EXTRA.contains(blockId))
			EXTRA.add(blockId);
	}

	@SubscribeEvent
	public static void wrapModels(ModelEvent.ModifyBakingResult event) {
		Map<BlockState, BlockStateModel> models = event.getBakingResult().blockStateModels();
		List<Identifier> ids = new ArrayList<>();
		for (String id : BLOCKS)
			ids.add(Identifier.fromNamespaceAndPath("insidethebackrooms", id));
		for (String id : EXTRA)
			ids.add(Identifier.parse(id));
		for (Identifier id : ids) {
			Block block = BuiltInRegistries.BLOCK.getValue(id);
			// An unknown id resolves to air here, so air is skipped as well as null to avoid
			// wrapping the air models.
			if (block == null || block == Blocks.AIR)
				continue;
			for (BlockState state : block.getStateDefinition().getPossibleStates()) {
				BlockStateModel model = models.get(state);
				// States without a baked model are left alone.
				if (model != null)
					models.put(state, new Hide(model));
			}
		}
	}

	/** The hide ring in chunk coordinates; replaced as a whole, never changed in place. */
	private record Ring(boolean on, int cx, int cz, int r) {
		boolean covers(int chunkX, int chunkZ) {
			// This is Chebyshev distance: r = 1 covers a 3x3 square of chunks, and r = -1 covers
			// nothing.
			return on && Math.max(Math.abs(chunkX - cx), Math.abs(chunkZ - cz)) <= r;
		}
	}

	/**
	 * The field is volatile because chunk meshing may read the ring from other threads, and
	 * replacing the whole record keeps each read consistent.
	 */
	private static volatile Ring ring = new Ring(false, 0, 0, -1);

	/** Whether the block column at x/z lies inside the current hide ring. */
	public static boolean hidden(int x, int z) {
		return ring.covers(x >> 4, z >> 4);
	}

	/** Moves or switches the ring. Every chunk whose visibility flipped gets its whole section
	    column marked dirty so the terrain mesh is rebuilt. */
	public static void ring(boolean on, int ncx, int ncz, int nr) {
		Ring old = ring;
		// While off, the position and radius do not matter, so a switched-off ring that moves
		// triggers no rebuild.
		if (old.on() == on && (!on || (ncx == old.cx() && ncz == old.cz() && nr == old.r())))
			return; // same ring: nothing to rebuild
		Ring now = new Ring(on, ncx, ncz, nr);
		ring = now;
		Minecraft mc = Minecraft.getInstance();
		// With no level, the ring is stored but nothing is dirtied.
		if (mc.level == null)
			return;
		int y0 = mc.level.getMinSectionY(), y1 = mc.level.getMaxSectionY();
		Set<Long> done = new HashSet<>();
		// Both rings are walked so that chunks leaving the old ring and chunks entering the new
		// one are both rebuilt.
		for (Ring r : new Ring[]{old, now}) {
			if (!r.on())
				continue;
			for (int x = r.cx() - r.r(); x <= r.cx() + r.r(); x++)
				for (int z = r.cz() - r.r(); z <= r.cz() + r.r(); z++)
					if (done.add(((long) x << 32) | (z & 0xFFFFFFFFL)))
						if (old.covers(x, z) != now.covers(x, z))
							for (int y = y0; y <= y1; y++)
								mc.levelExtractor.setSectionDirty(x, y, z);
		}
	}

	private record Hide(BlockStateModel model) implements DynamicBlockStateModel {
		@Override
		public void collectParts(BlockAndTintGetter level, BlockPos pos, BlockState state, RandomSource random,
				List<BlockStateModelPart> parts) {
			// Renders without a real level (EMPTY) are never hidden.
			if (level != BlockAndTintGetter.EMPTY && FoliageHide.hidden(pos.getX(), pos.getZ()))
				return;
			model.collectParts(level, pos, state, random, parts);
		}

		@Override
		public Material.Baked particleMaterial() {
			return model.particleMaterial();
		}

		@Override
		public Material.Baked particleMaterial(BlockAndTintGetter level, BlockPos pos, BlockState state) {
			return model.particleMaterial(level, pos, state);
		}

		@Override
		public int materialFlags() {
			return model.materialFlags();
		}

		@Override
		public int materialFlags(BlockAndTintGetter level, BlockPos pos, BlockState state) {
			return model.materialFlags(level, pos, state);
		}
	}
}
