/*
 * Registers, on the client side only, the renderer that draws partygoer entities.
 */
package net.mcreator.insidethebackrooms.init;

import net.mcreator.insidethebackrooms.client.mesh.ItbMeshRenderer;
import net.mcreator.insidethebackrooms.client.mesh.anim.PartygoerAnimator;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(Dist.CLIENT)
public class InsidethebackroomsModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// The factory receives a renderer context c and builds an ItbMeshRenderer with the string
		// partygoer. It passes a new PartygoerAnimator, so each renderer it creates gets its own
		// animator.
		event.registerEntityRenderer(InsidethebackroomsModEntities.PARTYGOER.get(),
				c -> new ItbMeshRenderer<>(c, "partygoer", new PartygoerAnimator(), 0.7F, 1.0F));
	}
}
