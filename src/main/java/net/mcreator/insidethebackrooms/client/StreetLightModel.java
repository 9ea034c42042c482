package net.mcreator.insidethebackrooms.client;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.mcreator.insidethebackrooms.client.photon.CityFx;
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
import net.minecraft.world.level.block.state.properties.Property;

/** Wraps the lit streetlight's models so each block renders the off, warm or lit variant that CityFx.lens picks for its position, and remembers which variant was meshed per block. */
@EventBusSubscriber(value = Dist.CLIENT)
public final class StreetLightModel {
	/** Block long -> mesh variant last used (0 off, 1 warm, otherwise lit). Cleared by forget(). */
	private static final ConcurrentHashMap<Long, Integer> MESHED = new ConcurrentHashMap<>();

	private StreetLightModel() {}

	/** The remembered variant for a block - null = not meshed yet. */
	public static Integer meshed(BlockPos pos) {
		// Keyed by the packed position, so entries from different dimensions share keys until
		// forget() clears them.
		return MESHED.get(pos.asLong());
	}

	/** Drops every remembered mesh variant. */
	public static void forget() {
		MESHED.clear();
	}

	private static Block block(String id) {
		return BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", id));
	}

	@SubscribeEvent
	public static void wrapModels(ModelEvent.ModifyBakingResult event) {
		Map<BlockState, BlockStateModel> models = event.getBakingResult().blockStateModels();
		// every lit state gets a wrapper over the matching warm and off states
		Block lit = block("city_streetlight");
		Block warm = block("city_streetlight_warm");
		Block off = block("city_streetlight_off");
		// Without all three blocks registered the models stay unwrapped.
		if (lit == null || warm == null || off == null)
			return;
		for (BlockState state : lit.getStateDefinition().getPossibleStates()) {
			BlockStateModel on = models.get(state);
			BlockStateModel w = models.get(same(state, warm));
			BlockStateModel o = models.get(same(state, off));
			// States lacking a warm or off twin keep their plain model.
			if (on != null && w != null && o != null)
				models.put(state, new Lens(o, w, on));
		}
	}

	private static BlockState same(BlockState from, Block to) {
		BlockState s = to.defaultBlockState();
		for (Property<?> p : from.getProperties()) {
			// Only properties both blocks share are copied; the rest stay at the target's
			// defaults.
			if (s.hasProperty(p))
				s = copy(s, from, p);
		}
		return s;
	}

	private static <T extends Comparable<T>> BlockState copy(BlockState to, BlockState from, Property<T> p) {
		return to.setValue(p, from.getValue(p));
	}

	/** Picks the off, warm or lit model per position from CityFx.lens(). */
	private record Lens(BlockStateModel off, BlockStateModel warm, BlockStateModel lit) implements DynamicBlockStateModel {
		private BlockStateModel pick(BlockAndTintGetter level, BlockPos pos) {
			if (level == BlockAndTintGetter.EMPTY) // no world to ask - show the lit lamp
				return lit;
			int lens = CityFx.lens(pos);
			// Recorded on each meshing so callers can tell whether the drawn variant still matches
			// the current lens.
			MESHED.put(pos.asLong(), lens);
			return lens == 0 ? off : lens == 1 ? warm : lit;
		}

		@Override
		public void collectParts(BlockAndTintGetter level, BlockPos pos, BlockState state, RandomSource random, List<BlockStateModelPart> out) {
			pick(level, pos).collectParts(level, pos, state, random, out);
		}

		// particles always take the lit lamp
		@Override
		public Material.Baked particleMaterial() {
			return lit.particleMaterial();
		}

		@Override
		public Material.Baked particleMaterial(BlockAndTintGetter level, BlockPos pos, BlockState state) {
			return lit.particleMaterial(level, pos, state);
		}

		@Override
		public int materialFlags() {
			// Without a position the lit model's flags are reported, matching the lit fallback in
			// pick().
			return lit.materialFlags();
		}

		@Override
		public int materialFlags(BlockAndTintGetter level, BlockPos pos, BlockState state) {
			return pick(level, pos).materialFlags(level, pos, state);
		}
	}
}
