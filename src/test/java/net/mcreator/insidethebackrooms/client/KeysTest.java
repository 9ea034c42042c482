package net.mcreator.insidethebackrooms.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import net.mcreator.insidethebackrooms.Host;
import net.mcreator.insidethebackrooms.client.gui.EmoteWheelScreen;
import net.mcreator.insidethebackrooms.init.InsidethebackroomsModKeyMappings;
import net.mcreator.insidethebackrooms.network.InsidethebackroomsModVariables;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.input.KeyEvent;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** The mod's keys reach the server and the emote wheel picks an emote. */
class KeysTest {
	/**
	 * The key is released before the tick runs, so handlers have to react to the press and not to
	 * the held state.
	 */
	static void press(KeyMapping key) {
		key.setDown(true);
		key.setDown(false);
		Host.run("tick 1");
	}

	@Test
	void flashlightKeyAndEmoteWheel() {
		// Without a shader pack the watchdog would open its screen, which holds the keys back.
		Host.noShaderCheck(this::flashlightAndWheel);
	}

	void flashlightAndWheel() {
		Host.run("/backrooms goto poolrooms");
		Minecraft mc = Host.HOST.client;
		mc.gui.setScreen(null);
		// The player's variables are changed in place, so the key handler reads these values.
		var vars = Host.HOST.player().getData(InsidethebackroomsModVariables.PLAYER_VARIABLES);
		// A flashlight not yet found does not switch.
		vars.FlashlightDiscovered = false;
		// Whatever the flashlight's current state, the check only compares against it.
		boolean on = vars.Flashlight;
		press(InsidethebackroomsModKeyMappings.TOGGLE_FLASHLIGHT);
		assertEquals(on, vars.Flashlight);
		vars.FlashlightDiscovered = true;
		press(InsidethebackroomsModKeyMappings.TOGGLE_FLASHLIGHT);
		assertEquals(!on, vars.Flashlight);
		press(InsidethebackroomsModKeyMappings.TOGGLE_FLASHLIGHT);
		assertEquals(on, vars.Flashlight);
		// The emote key opens the wheel and Esc closes it; key 9 is no slot, number key 2 plays slot 1 and closes the menu and its screen.
		press(InsidethebackroomsModKeyMappings.OPEN_EMOTE_WHEEL);
		// 256 is GLFW_KEY_ESCAPE.
		assertInstanceOf(EmoteWheelScreen.class, mc.gui.screen()).keyPressed(new KeyEvent(256, 0, 0));
		assertNull(mc.gui.screen());
		press(InsidethebackroomsModKeyMappings.OPEN_EMOTE_WHEEL);
		EmoteWheelScreen wheel = assertInstanceOf(EmoteWheelScreen.class, mc.gui.screen());
		// 57 is GLFW_KEY_9; the wheel has no slot for it.
		wheel.keyPressed(new KeyEvent(57, 0, 0));
		Host.run("tick 1");
		// After the invalid key, the wheel's menu stays open on the server.
		assertTrue(Host.HOST.player().hasContainerOpen());
		// 50 is GLFW_KEY_2, which plays slot 1.
		wheel.keyPressed(new KeyEvent(50, 0, 0));
		Host.run("tick 1");
		assertFalse(Host.HOST.player().hasContainerOpen());
		assertNull(mc.gui.screen());
	}

	@Test
	void holdSpaceSkipsOnlySkippableCutscenes() {
		Host.run("/backrooms goto poolrooms");
		// The window's set of held GLFW keys; adding or removing a code holds or releases that
		// key.
		var keys = Host.HOST.client.getWindow().keysDown;
		boolean[] ended = {false};
		// The same hold runs against a skippable and an unskippable cutscene.
		for (boolean skippable : new boolean[] {true, false}) {
			ended[0] = false;
			Cutscene.begin();
			Cutscene.skippable(skippable);
			Cutscene.key(0, 0, 80, 0, 0, 0, 0, 70);
			Cutscene.key(5, 0, 80, 0, 0, 0, 0, 70);
			Cutscene.play(() -> ended[0] = true);
			// Releasing drains the hold twice as fast as it fills; 30 held ticks skip.
			keys.add(GLFW.GLFW_KEY_SPACE);
			Host.run("tick 20");
			keys.remove(GLFW.GLFW_KEY_SPACE);
			Host.run("tick 10");
			keys.add(GLFW.GLFW_KEY_SPACE);
			// 25 ticks stay below 30; the 6 after reach 31, which skips only a skippable cutscene.
			Host.run("tick 25");
			assertFalse(ended[0]);
			Host.run("tick 6");
			keys.remove(GLFW.GLFW_KEY_SPACE);
			assertEquals(skippable, ended[0]);
			// An unskippable cutscene must end on its own within these 60 ticks.
			Host.run("tick 60");
			assertTrue(ended[0]);
		}
	}
}
