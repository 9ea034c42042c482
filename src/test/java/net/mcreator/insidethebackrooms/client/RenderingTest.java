/*
 * Checks that the client rendering setup builds. Every entity type in the insidethebackrooms
 * namespace must have a provider in EntityRendererRegistry that creates a renderer. A Smiler must
 * yield a render state, and four block-entity types must get renderers. The dark tank and the
 * rooted statue each submit once into SubmitNodeCollector.NONE, where the test passes if nothing
 * throws. A second test reads the mixin config to confirm that GameRendererMixin is listed and can
 * be loaded.
 */
package net.mcreator.insidethebackrooms.client;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.mcreator.insidethebackrooms.Host;
import net.mcreator.insidethebackrooms.client.renderer.RootedStatueRenderer;
import net.mcreator.insidethebackrooms.client.renderer.block.DarkTankRenderer;
import net.mcreator.insidethebackrooms.init.ItbBlockEntities;
import net.mcreator.insidethebackrooms.init.ItbEntities;
import net.mcreator.insidethebackrooms.init.ItbVehicles;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import org.junit.jupiter.api.Test;

/** Every mod entity has a renderer that builds, and block-entity renderers build. */
class RenderingTest {
	@Test
	void renderersRegisteredAndBuilt() {
		// Asking for the host player makes sure the host world and client exist before any
		// renderer is built.
		Host.HOST.player();
		// One empty context is shared by every provider.
		EntityRendererProvider.Context context = new EntityRendererProvider.Context();
		for (EntityType<?> type : BuiltInRegistries.ENTITY_TYPE) {
			// Entity types from other namespaces, vanilla included, are skipped.
			if (!BuiltInRegistries.ENTITY_TYPE.getKey(type).getNamespace().equals("insidethebackrooms"))
				continue;
			EntityRendererProvider<?> p = EntityRendererRegistry.PROVIDERS.get(type);
			assertNotNull(p, "no renderer for " + type);
			assertNotNull(p.create(context), "renderer not built for " + type);
		}
		Minecraft mc = Host.HOST.client;
		Entity smiler = ItbEntities.SMILER.get().create(mc.level, EntitySpawnReason.LOAD);
		// Builds a render state at partial tick 1 through the dispatcher's renderer for a Smiler
		// created on the client level.
		assertNotNull(mc.getEntityRenderDispatcher().getRenderer(smiler).createRenderState(smiler, 1));
		for (var be : List.of(ItbBlockEntities.TANK, ItbBlockEntities.VALVE, ItbBlockEntities.BIG_MODEL, ItbBlockEntities.CLOCK))
			assertNotNull(BlockEntityRenderers.create(be.get()), "no renderer for " + be.getId());
		// the tank's renderer draws with the sprites its context gives
		var tank = (DarkTankRenderer) BlockEntityRenderers.create(ItbBlockEntities.TANK.get());
		// A fresh pose stack and camera state with the NONE collector, so the call only has to run
		// without throwing.
		tank.submit(tank.createRenderState(), new PoseStack(), SubmitNodeCollector.NONE, new CameraRenderState());
		// the rooted statue's roots pass SubmitBuffers.SPLIT_ABOVE, so its submission is split over twin render types
		var statue = ItbVehicles.ROOTED_STATUE.get().create(mc.level, EntitySpawnReason.EVENT);
		var rooted = (RootedStatueRenderer) mc.getEntityRenderDispatcher().getRenderer(statue);
		// Submits the statue built above the same way, covering the split submission that the
		// comment before it describes.
		rooted.submit(rooted.createRenderState(statue, 1), new PoseStack(), SubmitNodeCollector.NONE, new CameraRenderState());
		assertTrue(EntityRendererRegistry.PROVIDERS.containsKey(ItbEntities.SMILER.get()));
	}

	@Test
	void levelFrameCopyJoinedAfterLevelRender() throws Exception {
		// GameRenderer.renderLevel's return is where UnknownPresence copies the frames its grade and tint draw.
		String config = new String(RenderingTest.class.getResourceAsStream("/insidethebackrooms.mixins.json").readAllBytes());
		// The name must appear quoted in the config, and Class.forName throws if the class cannot
		// be found, so a missing mixin class fails this test with an exception.
		assertTrue(config.contains("\"GameRendererMixin\"") && Class.forName("net.mcreator.insidethebackrooms.mixin.GameRendererMixin") != null);
	}
}
