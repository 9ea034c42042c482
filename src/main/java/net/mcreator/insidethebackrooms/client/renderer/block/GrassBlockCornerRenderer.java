/*
 * Renders the grass_block_corner block entity with the neighbourhood floor corner model baked from
 * its layer, through ModelBlockRenderer, which turns it to the block's horizontal facing. The
 * subscriber registers the constructor as the factory for the GRASS_BLOCK_CORNER type during
 * RegisterRenderers.
 */
package net.mcreator.insidethebackrooms.client.renderer.block;

import net.mcreator.insidethebackrooms.block.entity.GrassBlockCornerBlockEntity;
import net.mcreator.insidethebackrooms.client.model.ModelTheNeighbourhoodFloorCorner;
import net.mcreator.insidethebackrooms.init.InsidethebackroomsModBlockEntities;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.EntityRenderersEvent;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

/** Draws grass_block_corner as {@link ModelTheNeighbourhoodFloorCorner}. */
@EventBusSubscriber(value = Dist.CLIENT)
public class GrassBlockCornerRenderer extends ModelBlockRenderer<GrassBlockCornerBlockEntity> {
	GrassBlockCornerRenderer(BlockEntityRendererProvider.Context context) {
		// The string selects textures/block/grass_block_corner.png, and it must match that file.
		super(new ModelTheNeighbourhoodFloorCorner(context.bakeLayer(ModelTheNeighbourhoodFloorCorner.LAYER_LOCATION)), "grass_block_corner");
	}

	@SubscribeEvent
	public static void registerBlockEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerBlockEntityRenderer(InsidethebackroomsModBlockEntities.GRASS_BLOCK_CORNER.get(), GrassBlockCornerRenderer::new);
	}
}
