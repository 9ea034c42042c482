/*
 * Renders the poolrooms_red_slide_down block entity with the slide-down model baked from its
 * layer, through ModelBlockRenderer, which turns it to the block's horizontal facing. The
 * subscriber registers the constructor as the factory for the POOLROOMS_RED_SLIDE_DOWN type during
 * RegisterRenderers.
 */
package net.mcreator.insidethebackrooms.client.renderer.block;

import net.mcreator.insidethebackrooms.block.entity.PoolroomsRedSlideDownBlockEntity;
import net.mcreator.insidethebackrooms.client.model.ModelPoolroomsSlideDownV2;
import net.mcreator.insidethebackrooms.init.InsidethebackroomsModBlockEntities;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.EntityRenderersEvent;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

/** Draws poolrooms_red_slide_down as {@link ModelPoolroomsSlideDownV2}. */
@EventBusSubscriber(value = Dist.CLIENT)
public class PoolroomsRedSlideDownRenderer extends ModelBlockRenderer<PoolroomsRedSlideDownBlockEntity> {
	PoolroomsRedSlideDownRenderer(BlockEntityRendererProvider.Context context) {
		// The id picks the red texture png under textures/block; the model class carries no colour
		// of its own here.
		super(new ModelPoolroomsSlideDownV2(context.bakeLayer(ModelPoolroomsSlideDownV2.LAYER_LOCATION)), "poolrooms_red_slide_down");
	}

	@SubscribeEvent
	public static void registerBlockEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerBlockEntityRenderer(InsidethebackroomsModBlockEntities.POOLROOMS_RED_SLIDE_DOWN.get(), PoolroomsRedSlideDownRenderer::new);
	}
}
