/*
 * Renders the poolrooms_red_slide_side block entity with the slide-side model baked from its
 * layer, through ModelBlockRenderer, which turns it to the block's horizontal facing. The
 * subscriber registers the constructor as the factory for the POOLROOMS_RED_SLIDE_SIDE type during
 * RegisterRenderers.
 */
package net.mcreator.insidethebackrooms.client.renderer.block;

import net.mcreator.insidethebackrooms.block.entity.PoolroomsRedSlideSideBlockEntity;
import net.mcreator.insidethebackrooms.client.model.ModelPoolroomsSlideSide;
import net.mcreator.insidethebackrooms.init.InsidethebackroomsModBlockEntities;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.EntityRenderersEvent;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

/** Draws poolrooms_red_slide_side as {@link ModelPoolroomsSlideSide}. */
@EventBusSubscriber(value = Dist.CLIENT)
public class PoolroomsRedSlideSideRenderer extends ModelBlockRenderer<PoolroomsRedSlideSideBlockEntity> {
	PoolroomsRedSlideSideRenderer(BlockEntityRendererProvider.Context context) {
		// The id names the texture png under textures/block and must match that file.
		super(new ModelPoolroomsSlideSide(context.bakeLayer(ModelPoolroomsSlideSide.LAYER_LOCATION)), "poolrooms_red_slide_side");
	}

	@SubscribeEvent
	public static void registerBlockEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerBlockEntityRenderer(InsidethebackroomsModBlockEntities.POOLROOMS_RED_SLIDE_SIDE.get(), PoolroomsRedSlideSideRenderer::new);
	}
}
