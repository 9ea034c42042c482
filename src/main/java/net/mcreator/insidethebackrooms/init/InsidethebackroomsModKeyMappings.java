/*
 * Registers three key mappings on the client and polls them after each client tick. Every poll
 * drains all presses buffered for a key since the last tick, so three quick presses of B within
 * one tick send three messages and run the local action three times. Each press reaches the server
 * as a message and runs the same static pressAction locally with the local player. The two zeros
 * passed in every message and call are the same on both sides.
 */
package net.mcreator.insidethebackrooms.init;

import org.lwjgl.glfw.GLFW;

import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RegisterKeyMappingsEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.network.ClientPacketDistributor;
import net.mcreator.insidethebackrooms.network.ChangeGUITypeKeyMessage;
import net.mcreator.insidethebackrooms.network.OpenEmoteWheelMessage;
import net.mcreator.insidethebackrooms.network.ToggleFlashlightMessage;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;

/**
 * The mod's keys. A press, while no screen is open, sends the key's message to the server and
 * runs its action on the client too.
 */
@EventBusSubscriber(Dist.CLIENT)
public class InsidethebackroomsModKeyMappings {
	/**
	 * Defaults are given as GLFW key codes (B, R and H) and can be rebound by the player; the
	 * translation key names each entry in the controls list.
	 */
	public static final KeyMapping OPEN_EMOTE_WHEEL = new KeyMapping("key.insidethebackrooms.open_emote_wheel", GLFW.GLFW_KEY_B, KeyMapping.Category.MISC);
	public static final KeyMapping TOGGLE_FLASHLIGHT = new KeyMapping("key.insidethebackrooms.toggle_flashlight", GLFW.GLFW_KEY_R, KeyMapping.Category.MISC);
	public static final KeyMapping CHANGE_GUI_TYPE_KEY = new KeyMapping("key.insidethebackrooms.change_gui_type_key", GLFW.GLFW_KEY_H, KeyMapping.Category.MISC);

	/**
	 * Registration during this event is what puts the three mappings into the controls list and
	 * lets them collect presses; an unregistered mapping never records a click.
	 */
	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(OPEN_EMOTE_WHEEL);
		event.register(TOGGLE_FLASHLIGHT);
		event.register(CHANGE_GUI_TYPE_KEY);
	}

	@EventBusSubscriber(Dist.CLIENT)
	public static class KeyEventListener {
		@SubscribeEvent
		public static void onClientTick(ClientTickEvent.Post event) {
			Minecraft mc = Minecraft.getInstance();
			// A null player, as on the title screen, is skipped because each pressAction needs the
			// player.
			if (mc.player == null || mc.gui.screen() != null)
				return;
			// consumeClick lowers the mapping's click count by one per call, so the while loop
			// handles every queued press rather than only the first.
			while (OPEN_EMOTE_WHEEL.consumeClick()) {
				ClientPacketDistributor.sendToServer(new OpenEmoteWheelMessage(0, 0));
				OpenEmoteWheelMessage.pressAction(mc.player, 0, 0);
			}
			while (TOGGLE_FLASHLIGHT.consumeClick()) {
				ClientPacketDistributor.sendToServer(new ToggleFlashlightMessage(0, 0));
				ToggleFlashlightMessage.pressAction(mc.player, 0, 0);
			}
			while (CHANGE_GUI_TYPE_KEY.consumeClick()) {
				ClientPacketDistributor.sendToServer(new ChangeGUITypeKeyMessage(0, 0));
				ChangeGUITypeKeyMessage.pressAction(mc.player, 0, 0);
			}
		}
	}
}
