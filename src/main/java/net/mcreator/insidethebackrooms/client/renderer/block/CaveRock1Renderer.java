/*
 * Renders the cave_rock_1 block entity with a ModelCaveRock1V2 baked from its layer, using the
 * shared ModelBlockRenderer code that turns it by the block's horizontal facing. The static
 * subscriber registers the constructor as the factory for the CAVE_ROCK_1 type when the client
 * fires RegisterRenderers.
 */
package net.mcreator.insidethebackrooms.client.renderer.block;

import net.mcreator.insidethebackrooms.block.entity.CaveRock1BlockEntity;
import net.mcreator.insidethebackrooms.client.model.ModelCaveRock1V2;
import net.mcreator.insidethebackrooms.init.InsidethebackroomsModBlockEntities;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.EntityRenderersEvent;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

/** Draws cave_rock_1 as {@link ModelCaveRock1V2}. */
@EventBusSubscriber(value = Dist.CLIENT)
public class CaveRock1Renderer extends ModelBlockRenderer<CaveRock1BlockEntity> {
	CaveRock1Renderer(BlockEntityRendererProvider.Context context) {
		// The string becomes textures/block/cave_rock_1.png, so it must match the texture file
		// name.
		super(new ModelCaveRock1V2(context.bakeLayer(ModelCaveRock1V2.LAYER_LOCATION)), "cave_rock_1");
	}

	@SubscribeEvent
	public static void registerBlockEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerBlockEntityRenderer(InsidethebackroomsModBlockEntities.CAVE_ROCK_1.get(), CaveRock1Renderer::new);
	}
}
