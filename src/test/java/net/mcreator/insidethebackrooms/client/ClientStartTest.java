/*
 * Tests that starting the client registers its network receivers, key mappings, particle provider,
 * model types, pipeline and extra models, and that grass inside a ring's y range swaps its model
 * for turf parts. Each test calls Host.HOST.player() first, because every assertion reads state
 * held by the client that Host.HOST keeps. The second test bakes the registered extra models,
 * sends a bake result through NeoModels.baked, turns a ring on, then compares parts drawn at two
 * heights.
 */
package net.mcreator.insidethebackrooms.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.particle.v1.ParticleProviderRegistry;
import net.mcreator.insidethebackrooms.Host;
import net.mcreator.insidethebackrooms.client.photon.LevelGrade;
import net.mcreator.insidethebackrooms.init.InsidethebackroomsModBlocks;
import net.mcreator.insidethebackrooms.init.InsidethebackroomsModKeyMappings;
import net.mcreator.insidethebackrooms.init.ItbParticles;
import net.mcreator.insidethebackrooms.neo.client.clientreg.NeoModels;
import net.mcreator.insidethebackrooms.neo.neoforge.network.registration.PayloadRegistrar;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;
import net.minecraft.client.resources.model.ModelBaker;
import net.minecraft.client.resources.model.ModelBakery;
import net.minecraft.client.resources.model.sprite.SpriteGetter;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

/** The client entry wires receivers, keys, particle providers, model types and pipelines. */
class ClientStartTest {
	@Test
	void clientEntryWiresEverything() {
		Host.HOST.player();
		// Every payload type with a registered client handler must also have a receiver; if no
		// handlers are registered, this passes without checking anything.
		assertTrue(ClientPlayNetworking.RECEIVERS.keySet().containsAll(PayloadRegistrar.CLIENT_HANDLERS.keySet()));
		assertTrue(ClientPlayNetworking.RECEIVERS.containsKey(ItbNetwork.Cue.TYPE));
		assertTrue(KeyMappingHelper.MAPPINGS.contains(InsidethebackroomsModKeyMappings.OPEN_EMOTE_WHEEL));
		assertTrue(KeyMappingHelper.MAPPINGS.contains(InsidethebackroomsModKeyMappings.TOGGLE_FLASHLIGHT));
		assertTrue(KeyMappingHelper.MAPPINGS.contains(InsidethebackroomsModKeyMappings.CHANGE_GUI_TYPE_KEY));
		assertTrue(ParticleProviderRegistry.getInstance().factories.containsKey(ItbParticles.LITE.get()));
		assertTrue(RenderPipelines.getStaticPipelines().contains(LevelGrade.LOOK));
		// The mod's own block-state model types are known to the model loader.
		JsonObject state = JsonParser.parseString("{\"variants\":{\"\":{\"type\":\"insidethebackrooms:mesh_prop\"}}}").getAsJsonObject();
		// The input variant names its model type under "type", and the result must carry the same
		// value under "fabric:type".
		JsonObject model = NeoModels.fabricTypes(state).getAsJsonObject().getAsJsonObject("variants").getAsJsonObject("");
		assertEquals("insidethebackrooms:mesh_prop", model.get("fabric:type").getAsString());
		// Loading the client's resources ran the model loading plugins: the grass, wall and far models are registered.
		List<String> extra = Host.HOST.client.getModelManager().extraModels.keySet().stream().map(Object::toString).toList();
		// The key list is the failure message, so a failing run shows which extra models were
		// actually registered.
		assertTrue(extra.containsAll(List.of("insidethebackrooms:grassrooms_grass_mid_2", "insidethebackrooms:grassrooms_bricks_top",
				"insidethebackrooms:meshlod_tight_bulb")), extra.toString());
	}

	@Test
	void hiddenGrassTurnsToTurfOnlyWithinTheRingsYRange() {
		Host.HOST.player();
		// Bake the extra models the plugins added, then do what the bakery mixin does with a finished bake.
		ModelBaker baker = new ModelBaker() {
			public SpriteGetter materials() { return null; }
			public Interner interner() { return new Interner() {}; }
		};
		Map<String, BlockStateModel> baked = new HashMap<>();
		Host.HOST.client.getModelManager().extraModels.forEach((key, model) -> {
			// Bake results that are not a BlockStateModel are dropped, so a later get of a missing
			// name returns null.
			if (model.bake(baker) instanceof BlockStateModel m)
				baked.put(key.toString(), m);
		});
		List<BlockStateModelPart> turf = new ArrayList<>();
		// Turf variants 0 to 3 all go into one list, which serves as the set of parts allowed for
		// hidden grass.
		for (int r = 0; r < 4; r++)
			baked.get("insidethebackrooms:grassrooms_grass_turf_" + r).collectParts(null, turf);
		BlockState grass = InsidethebackroomsModBlocks.GRASSROOMS_GRASS.get().defaultBlockState();
		// The map is a mutable HashMap so NeoModels.baked may change its entries; the lookups
		// below read whatever model it leaves for the grass state.
		Map<BlockState, BlockStateModel> models = new HashMap<>(Map.of(grass, baked.get("insidethebackrooms:grassrooms_bricks_top")));
		NeoModels.baked(null, new ModelBakery.BakingResult(models, new HashMap<>()));
		// The y values 70 and 100 used below fall inside and above the 64 to 79 range passed here.
		GrassHide.ring(true, 0, 0, 1, 64, 79);
		List<BlockStateModelPart> in = new ArrayList<>(), out = new ArrayList<>();
		models.get(grass).collectParts(Host.HOST.client.level, new BlockPos(0, 70, 0), grass, null, in);
		models.get(grass).collectParts(Host.HOST.client.level, new BlockPos(0, 100, 0), grass, null, out);
		// The ring is switched off before the assertions, so a failing assertion does not leave
		// grass hiding on for other tests.
		GrassHide.ring(false, 0, 0, 0);
		// The isEmpty check matters because containsAll of an empty list is always true.
		assertTrue(turf.containsAll(in) && !in.isEmpty());
		// Above the y range the grass is not hidden, so it keeps its distance model.
		assertFalse(turf.containsAll(out));
	}
}
