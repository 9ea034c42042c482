/*
 * Renders the grass_block_corner_part_2 block entity with its neighbourhood floor model baked from
 * the model's layer, through ModelBlockRenderer, which turns it to the block's horizontal facing.
 * The subscriber registers the constructor as the factory for the GRASS_BLOCK_CORNER_PART_2 type
 * during RegisterRenderers.
 */
package net.mcreator.insidethebackrooms.client.renderer.block;

import net.mcreator.insidethebackrooms.block.entity.GrassBlockCornerPart2BlockEntity;
import net.mcreator.insidethebackrooms.client.model.ModelTheNeighbourhoodFloorCornerPart2V2;
import net.mcreator.insidethebackrooms.init.InsidethebackroomsModBlockEntities;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.EntityRenderersEvent;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

/** Draws grass_block_corner_part_2 as {@link ModelTheNeighbourhoodFloorCornerPart2V2}. */
@EventBusSubscriber(value = Dist.CLIENT)
public class GrassBlockCornerPart2Renderer extends ModelBlockRenderer<GrassBlockCornerPart2BlockEntity> {
	GrassBlockCornerPart2Renderer(BlockEntityRendererProvider.Context context) {
		// This id names the texture png under textures/block, not the model, so the two can be
		// changed separately.
		super(new ModelTheNeighbourhoodFloorCornerPart2V2(context.bakeLayer(ModelTheNeighbourhoodFloorCornerPart2V2.LAYER_LOCATION)), "grass_block_corner_part_2");
	}

	@SubscribeEvent
	public static void registerBlockEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerBlockEntityRenderer(InsidethebackroomsModBlockEntities.GRASS_BLOCK_CORNER_PART_2.get(), GrassBlockCornerPart2Renderer::new);
	}
}
