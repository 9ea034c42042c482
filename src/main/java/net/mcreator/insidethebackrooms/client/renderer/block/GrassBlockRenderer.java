/*
 * Renders the grass_block block entity with the neighbourhood floor model baked from its layer,
 * through ModelBlockRenderer, which faces it by the block's horizontal facing or leaves it
 * unturned. The subscriber registers the constructor as the factory for the GRASS_BLOCK type
 * during RegisterRenderers.
 */
package net.mcreator.insidethebackrooms.client.renderer.block;

import net.mcreator.insidethebackrooms.block.entity.GrassBlockBlockEntity;
import net.mcreator.insidethebackrooms.client.model.ModelTheNeighbourhoodFloor;
import net.mcreator.insidethebackrooms.init.InsidethebackroomsModBlockEntities;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.EntityRenderersEvent;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

/** Draws grass_block as {@link ModelTheNeighbourhoodFloor}. */
@EventBusSubscriber(value = Dist.CLIENT)
public class GrassBlockRenderer extends ModelBlockRenderer<GrassBlockBlockEntity> {
	GrassBlockRenderer(BlockEntityRendererProvider.Context context) {
		// The string picks textures/block/grass_block.png.
		super(new ModelTheNeighbourhoodFloor(context.bakeLayer(ModelTheNeighbourhoodFloor.LAYER_LOCATION)), "grass_block");
	}

	@SubscribeEvent
	public static void registerBlockEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerBlockEntityRenderer(InsidethebackroomsModBlockEntities.GRASS_BLOCK.get(), GrassBlockRenderer::new);
	}
}
