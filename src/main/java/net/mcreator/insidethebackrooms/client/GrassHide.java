package net.mcreator.insidethebackrooms.client;

import java.util.List;
import java.util.Map;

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
import net.minecraft.world.level.block.state.BlockState;

/** Hides tall grass inside a chunk ring, optionally limited to a y range, by wrapping the block
    models so hidden blocks give no parts. Unlike FoliageHide, only the sections within the
    ring's y range are marked dirty. The blocks stay in the world; only their rendering is gone. */
@EventBusSubscriber(value = Dist.CLIENT)
public final class GrassHide {
	private GrassHide() {}

	public static final String[] BLOCKS = {"meadow_tall_grass", "field_tall_grass", "city_grass_a", "city_grass_b", "city_grass_c"};

	private record Ring(boolean on, int cx, int cz, int r, int y0, int y1) {
		/** Chunk test only; the y range is checked by {@link GrassHide#hidden(int, int, int)}. */
		boolean covers(int chunkX, int chunkZ) {
			return on && Math.max(Math.abs(chunkX - cx), Math.abs(chunkZ - cz)) <= r;
		}
	}

	/**
	 * The default y range of MIN to MAX means no y limit at all.
	 */
	private static volatile Ring ring = new Ring(false, 0, 0, -1, Integer.MIN_VALUE, Integer.MAX_VALUE);

	@SubscribeEvent
	public static void wrapModels(ModelEvent.ModifyBakingResult event) {
		Map<BlockState, BlockStateModel> models = event.getBakingResult().blockStateModels();
		for (String id : BLOCKS) {
			Block block = BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", id));
			if (block == null)
				continue;
			for (BlockState state : block.getStateDefinition().getPossibleStates()) {
				BlockStateModel model = models.get(state);
				if (model != null)
					models.put(state, new Hide(model));
			}
		}
	}

	/** Whether the block column at x/z lies inside the ring, ignoring the y range. */
	public static boolean hidden(int x, int z) {
		return ring.covers(x >> 4, z >> 4);
	}

	/** Same, also requiring y to lie within the ring's y range. */
	public static boolean hidden(int x, int y, int z) {
		Ring r = ring;
		// A single read of ring keeps the chunk and y checks on the same snapshot.
		return r.covers(x >> 4, z >> 4) && y >= r.y0() && y <= r.y1();
	}

	public static void ring(boolean on, int ncx, int ncz, int nr) {
		// Full-height version: these bounds mean the ring has no y limit.
		ring(on, ncx, ncz, nr, Integer.MIN_VALUE, Integer.MAX_VALUE);
	}

	/** Moves or switches the ring. Sections whose visibility may have changed are marked dirty
	    so the terrain mesh is rebuilt. */
	public static void ring(boolean on, int ncx, int ncz, int nr, int ny0, int ny1) {
		Ring old = ring;
		// Any change to the y bounds also counts as a change and triggers a rebuild.
		if (old.on() == on && (!on || (ncx == old.cx() && ncz == old.cz() && nr == old.r()
				&& ny0 == old.y0() && ny1 == old.y1())))
			return;
		Ring now = new Ring(on, ncx, ncz, nr, ny0, ny1);
		ring = now;
		Minecraft mc = Minecraft.getInstance();
		if (mc.level == null)
			return;
		int s0 = mc.level.getMinSectionY(), s1 = mc.level.getMaxSectionY();
		// The y range changed for a ring that stayed on: chunks inside it may change visibility
		// even where covers() did not flip, so dirty every covered column of both rings.
		boolean rows = old.on() && now.on() && (old.y0() != now.y0() || old.y1() != now.y1());
		for (Ring r : new Ring[]{old, now}) {
			if (!r.on())
				continue;
			// An unbounded end uses the world's section limit; otherwise block y is shifted into a
			// section y and clamped, for example y0 = 40 gives section 2.
			int a = r.y0() == Integer.MIN_VALUE ? s0 : Math.max(s0, r.y0() >> 4);
			int b = r.y1() == Integer.MAX_VALUE ? s1 : Math.min(s1, r.y1() >> 4);
			for (int x = r.cx() - r.r(); x <= r.cx() + r.r(); x++)
				for (int z = r.cz() - r.r(); z <= r.cz() + r.r(); z++)
					if (rows || old.covers(x, z) != now.covers(x, z))
						for (int y = a; y <= b; y++)
							mc.levelExtractor.setSectionDirty(x, y, z);
		}
	}

	private record Hide(BlockStateModel model) implements DynamicBlockStateModel {
		@Override
		public void collectParts(BlockAndTintGetter level, BlockPos pos, BlockState state, RandomSource random,
				List<BlockStateModelPart> parts) {
			// The three-argument check is used so that grass outside the y range stays visible
			// even inside the ring.
			if (level != BlockAndTintGetter.EMPTY && GrassHide.hidden(pos.getX(), pos.getY(), pos.getZ()))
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
