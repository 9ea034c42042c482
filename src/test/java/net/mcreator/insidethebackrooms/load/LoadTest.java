/*
 * Checks what the mod puts into the game registries and how the two config specs load, clamp bad
 * values and write files back. The first test scans several vanilla registries for the mod's
 * namespace, checks generators, features, placement types and blocks looked up only by string, the
 * entity attributes, a creative tab and the client payload handlers. The second loads deliberately
 * bad config files, reads the corrected values and the rewritten file, then reloads the real files
 * in a finally block so later tests see the usual settings.
 */
package net.mcreator.insidethebackrooms.load;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.fabricmc.loader.api.FabricLoader;
import net.mcreator.insidethebackrooms.Host;
import net.mcreator.insidethebackrooms.ItbClientConfig;
import net.mcreator.insidethebackrooms.ItbConfig;
import net.mcreator.insidethebackrooms.init.InsidethebackroomsModItems;
import net.mcreator.insidethebackrooms.init.ItbExtraItems;
import net.mcreator.insidethebackrooms.neo.neoforge.network.registration.PayloadRegistrar;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;

/** NeoEntry fills the registries, the configs load, clamp and save. */
class LoadTest {
	/**
	 * Builds an identifier in the mod's namespace for the lookups below.
	 */
	private static Identifier id(String path) {
		return Identifier.fromNamespaceAndPath("insidethebackrooms", path);
	}

	@Test
	void registriesHoldTheModsContent() {
		Host.run("");
		// Each of these eight registries must hold at least one key in the mod's namespace.
		for (Registry<?> r : List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.ENTITY_TYPE,
				BuiltInRegistries.BLOCK_ENTITY_TYPE, BuiltInRegistries.SOUND_EVENT, BuiltInRegistries.PARTICLE_TYPE,
				BuiltInRegistries.CREATIVE_MODE_TAB, BuiltInRegistries.MENU))
			assertTrue(r.keySet().stream().anyMatch(i -> i.getNamespace().equals("insidethebackrooms")), r.toString());
		for (String g : List.of("smooth_terrain", "smooth_cave", "city_ground", "infinite_staircase"))
			assertTrue(BuiltInRegistries.CHUNK_GENERATOR.containsKey(id(g)), g);
		for (String f : List.of("grid_rooms", "fixed_structure", "wall_note", "smooth_sites", "cave_sites"))
			assertTrue(BuiltInRegistries.FEATURE.containsKey(id(f)), f);
		for (String p : List.of("chunk_row", "grid_free"))
			assertTrue(BuiltInRegistries.PLACEMENT_MODIFIER_TYPE.containsKey(id(p)), p);
		// blocks the generators and client effects look up only by string
		for (String b : List.of("cave_lamp", "city_road", "city_streetlight", "stair_m_base", "wo_room_door", "city_window_tall_blue_lit"))
			assertTrue(BuiltInRegistries.BLOCK.containsKey(id(b)), b);
		// every living creature of the mod has its attributes
		for (Identifier i : BuiltInRegistries.ENTITY_TYPE.keySet()) {
			if (!i.getNamespace().equals("insidethebackrooms"))
				continue;
			EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.getValue(i);
			// An entity type without default attributes is created and must not be a LivingEntity,
			// so only non-living types may go without attributes.
			if (!DefaultAttributes.hasSupplier(type)) {
				Entity e = type.create(Host.HOST.server.overworld(), EntitySpawnReason.COMMAND);
				assertTrue(!(e instanceof LivingEntity), "no attributes for " + i);
			}
		}
		// on join the creative tabs were built: the tools tab lists the mod's flashlight and suit
		List<ItemStack> tools = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(CreativeModeTabs.TOOLS_AND_UTILITIES).getDisplayItems();
		assertTrue(tools.stream().anyMatch(s -> s.is(InsidethebackroomsModItems.FLASHLIGHT.get())) && tools.stream().anyMatch(s -> s.is(ItbExtraItems.HAZMAT_SUIT.get())), tools.toString());
		// The client must have handlers for the sanity, cue and open-screen payloads.
		assertTrue(PayloadRegistrar.CLIENT_HANDLERS.keySet().containsAll(List.of(ItbNetwork.Sanity.TYPE, ItbNetwork.Cue.TYPE, ItbNetwork.OpenScreen.TYPE)));
	}

	@Test
	void configsLoadClampAndSave() throws Exception {
		Host.run("");
		assertTrue(ItbConfig.SPEC.isLoaded() && ItbClientConfig.SPEC.isLoaded());
		Path dir = FabricLoader.getInstance().getConfigDir();
		Path common = dir.resolve("t1-common.toml"), client = dir.resolve("t1-client.toml");
		// Each line is out of range or not parseable: sanityDrain 99 clamps to 10.0, noclipHits 0
		// rises to 1, suitFactor NaN keeps 10.0, and entitiesHunt "maybe" reads as true.
		Files.writeString(common, "[general]\nsanityDrain = 99\nnoclipHits = 0\nsuitFactor = NaN\nentitiesHunt = maybe\n");
		// backroomsSounds -2 reads back as 0.0, and the upper-case FALSE still turns
		// smoothTextures off.
		Files.writeString(client, "backroomsSounds = -2\nsmoothTextures = FALSE\n");
		try {
			ItbConfig.SPEC.load("t1-common.toml");
			ItbClientConfig.SPEC.load("t1-client.toml");
			assertEquals(10.0, ItbConfig.SANITY_DRAIN.get());
			assertEquals(1, ItbConfig.NOCLIP_HITS.get());
			assertEquals(10.0, ItbConfig.SUIT_FACTOR.get(), "a value that is no number keeps the default");
			assertTrue(ItbConfig.ENTITIES_HUNT.get());
			assertEquals(0.0, ItbClientConfig.backroomsSounds());
			assertTrue(!ItbClientConfig.smoothTextures());
			// Loading writes the corrected values back, adds keys the file lacked such as
			// deathSpectate with false, and writes range comments like "# Range: 1 ~ 20".
			String saved = Files.readString(common);
			assertTrue(saved.contains("sanityDrain = 10.0") && saved.contains("noclipHits = 1")
					&& saved.contains("deathSpectate = false") && saved.contains("# Range: 1 ~ 20"), saved);
		} finally {
			// The real files are reloaded before the temporary ones are deleted, even if an
			// assertion fails, so the shared specs don't keep the test values.
			ItbConfig.SPEC.load("insidethebackrooms-common.toml");
			ItbClientConfig.SPEC.load("insidethebackrooms-client.toml");
			Files.deleteIfExists(common);
			Files.deleteIfExists(client);
		}
		// 1.75 is what the regular common file holds for sanityDrain.
		assertEquals(1.75, ItbConfig.SANITY_DRAIN.get());
		// the deathspectate toggle is saved to the file
		Path file = dir.resolve("insidethebackrooms-common.toml");
		try {
			// The command must change the value in memory and in the common file; the finally
			// block sets it back to false.
			Host.run("/backrooms deathspectate true");
			assertTrue(ItbConfig.DEATH_SPECTATE.get() && Files.readString(file).contains("deathSpectate = true"));
		} finally {
			Host.run("/backrooms deathspectate false");
		}
		assertTrue(Files.readString(file).contains("deathSpectate = false"));
	}
}
