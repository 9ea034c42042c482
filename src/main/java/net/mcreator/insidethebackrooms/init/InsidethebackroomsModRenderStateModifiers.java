package net.mcreator.insidethebackrooms.init;

import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.renderstate.RegisterRenderStateModifiersEvent;

/**
 * Render-state modifiers of the mod's entities. The only render data the mod reads, the player on
 * an avatar state, is set by InsidethebackroomsModPlayerAnimationAPI.ClientAttachments, so none
 * is added here.
 */
@EventBusSubscriber(Dist.CLIENT)
public class InsidethebackroomsModRenderStateModifiers {
	/**
	 * This adds nothing. A modifier placed here would apply whenever the mod's entity render
	 * states are filled.
	 */
	@SubscribeEvent
	public static void registerModifiers(RegisterRenderStateModifiersEvent event) {
	}
}
