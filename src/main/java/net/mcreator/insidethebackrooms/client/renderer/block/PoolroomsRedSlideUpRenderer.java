/*
 * Renders the poolrooms_red_slide_up block entity with the slide-up model baked from its layer,
 * through ModelBlockRenderer, which turns it to the block's horizontal facing. The subscriber
 * registers the constructor as the factory for the POOLROOMS_RED_SLIDE_UP type during
 * RegisterRenderers.
 */
package net.mcreator.insidethebackrooms.client.renderer.block;

import net.mcreator.insidethebackrooms.block.entity.PoolroomsRedSlideUpBlockEntity;
import net.mcreator.insidethebackrooms.client.model.ModelPoolroomsSlideUpV2;
import net.mcreator.insidethebackrooms.init.InsidethebackroomsModBlockEntities;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.EntityRenderersEvent;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

/** Draws poolrooms_red_slide_up as {@link ModelPoolroomsSlideUpV2}. */
@EventBusSubscriber(value = Dist.CLIENT)
public class PoolroomsRedSlideUpRenderer extends ModelBlockRenderer<PoolroomsRedSlideUpBlockEntity> {
	PoolroomsRedSlideUpRenderer(BlockEntityRendererProvider.Context context) {
		// The id names the texture png under textures/block and must match that file.
		super(new ModelPoolroomsSlideUpV2(context.bakeLayer(ModelPoolroomsSlideUpV2.LAYER_LOCATION)), "poolrooms_red_slide_up");
	}

	@SubscribeEvent
	public static void registerBlockEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerBlockEntityRenderer(InsidethebackroomsModBlockEntities.POOLROOMS_RED_SLIDE_UP.get(), PoolroomsRedSlideUpRenderer::new);
	}
}
