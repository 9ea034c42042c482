/*
 * Binds two menu types from InsidethebackroomsModMenus to their screen constructors on the client,
 * and declares a callback interface for screens.
 */
package net.mcreator.insidethebackrooms.init;

import net.mcreator.insidethebackrooms.client.gui.EmoteWheelScreen;
import net.mcreator.insidethebackrooms.client.gui.VotingStyleGUIScreen;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(Dist.CLIENT)
public class InsidethebackroomsModScreens {
	@SubscribeEvent
	public static void clientLoad(RegisterMenuScreensEvent event) {
		event.register(InsidethebackroomsModMenus.EMOTE_WHEEL.get(), EmoteWheelScreen::new);
		event.register(InsidethebackroomsModMenus.VOTING_STYLE_GUI.get(), VotingStyleGUIScreen::new);
	}

	/**
	 * Lets code push a state change into a screen, with the element picked by a numeric type and a
	 * name. Implementers decide what elementType and elementState mean.
	 */
	public interface ScreenAccessor {
		void updateMenuState(int elementType, String name, Object elementState);
	}
}
