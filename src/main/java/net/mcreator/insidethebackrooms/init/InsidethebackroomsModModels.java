/*
 * Registers, on the client only, the layer definitions for eleven models. When the
 * RegisterLayerDefinitions event fires, each model's LAYER_LOCATION key is paired with its
 * createBodyLayer factory.
 */
package net.mcreator.insidethebackrooms.init;

import net.mcreator.insidethebackrooms.client.model.ModelCaveRock1V2;
import net.mcreator.insidethebackrooms.client.model.ModelPoolroomsSlideDown;
import net.mcreator.insidethebackrooms.client.model.ModelPoolroomsSlideDownV2;
import net.mcreator.insidethebackrooms.client.model.ModelPoolroomsSlideSide;
import net.mcreator.insidethebackrooms.client.model.ModelPoolroomsSlideUp;
import net.mcreator.insidethebackrooms.client.model.ModelPoolroomsSlideUpV2;
import net.mcreator.insidethebackrooms.client.model.ModelTheNeighbourhoodFloor;
import net.mcreator.insidethebackrooms.client.model.ModelTheNeighbourhoodFloorCorner;
import net.mcreator.insidethebackrooms.client.model.ModelTheNeighbourhoodFloorCornerPart2;
import net.mcreator.insidethebackrooms.client.model.ModelTheNeighbourhoodFloorCornerPart2V2;
import net.mcreator.insidethebackrooms.client.model.ModelpartygoerV2;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.EntityRenderersEvent;

/**
 * Dist.CLIENT restricts this subscriber to the client side, where model layers are used.
 */
@EventBusSubscriber(Dist.CLIENT)
public class InsidethebackroomsModModels {
	/**
	 * Each call passes a method reference rather than a built layer, so no createBodyLayer method
	 * runs inside this handler.
	 */
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// A model class whose LAYER_LOCATION is not registered in this list gets no layer
		// definition from this class. The order of the calls here has no bearing on the result.
		event.registerLayerDefinition(ModelTheNeighbourhoodFloorCorner.LAYER_LOCATION, ModelTheNeighbourhoodFloorCorner::createBodyLayer);
		event.registerLayerDefinition(ModelPoolroomsSlideUp.LAYER_LOCATION, ModelPoolroomsSlideUp::createBodyLayer);
		event.registerLayerDefinition(ModelpartygoerV2.LAYER_LOCATION, ModelpartygoerV2::createBodyLayer);
		event.registerLayerDefinition(ModelTheNeighbourhoodFloor.LAYER_LOCATION, ModelTheNeighbourhoodFloor::createBodyLayer);
		event.registerLayerDefinition(ModelTheNeighbourhoodFloorCornerPart2.LAYER_LOCATION, ModelTheNeighbourhoodFloorCornerPart2::createBodyLayer);
		event.registerLayerDefinition(ModelPoolroomsSlideDownV2.LAYER_LOCATION, ModelPoolroomsSlideDownV2::createBodyLayer);
		event.registerLayerDefinition(ModelTheNeighbourhoodFloorCornerPart2V2.LAYER_LOCATION, ModelTheNeighbourhoodFloorCornerPart2V2::createBodyLayer);
		event.registerLayerDefinition(ModelPoolroomsSlideDown.LAYER_LOCATION, ModelPoolroomsSlideDown::createBodyLayer);
		event.registerLayerDefinition(ModelPoolroomsSlideUpV2.LAYER_LOCATION, ModelPoolroomsSlideUpV2::createBodyLayer);
		event.registerLayerDefinition(ModelCaveRock1V2.LAYER_LOCATION, ModelCaveRock1V2::createBodyLayer);
		event.registerLayerDefinition(ModelPoolroomsSlideSide.LAYER_LOCATION, ModelPoolroomsSlideSide::createBodyLayer);
	}
}
