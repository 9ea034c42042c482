package net.mcreator.insidethebackrooms.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.mcreator.insidethebackrooms.Host;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import org.junit.jupiter.api.Test;

/** The HUD overlays draw on the GUI render events the HUD fires each frame. */
class HudTest {
	/** Draws one HUD frame through the host's HUD and returns the texts drawn. */
	static List<String> frame() {
		// Captures both text overloads, so any overlay's text counts, whether it is passed as a
		// Component or a String.
		List<String> texts = new ArrayList<>();
		GuiGraphicsExtractor g = new GuiGraphicsExtractor(640, 360) {
			@Override
			public void text(Font font, Component text, int x, int y, int color, boolean shadow) {
				texts.add(text.getString());
			}

			@Override
			public void text(Font font, String text, int x, int y, int color, boolean shadow) {
				texts.add(text);
			}
		};
		Minecraft mc = Minecraft.getInstance();
		// Renders with both true and false, so elements on either pass are drawn.
		HudElementRegistry.render(true, g, mc.getDeltaTracker());
		HudElementRegistry.render(false, g, mc.getDeltaTracker());
		return texts;
	}

	@Test
	void overlaysDrawOnTheGuiEvents() {
		Host.run("/backrooms goto poolrooms");
		Minecraft mc = Host.HOST.client;
		mc.gui.setScreen(null);
		ClientState.cue("darkpool", 305);
		// 305 is above zero but below full, so the valve hint shows.
		assertTrue(frame().contains("gui.insidethebackrooms.dark_valves"));
		ClientState.cue("darkpool", 2412);
		// 2412 is the full tank.
		assertTrue(frame().contains("gui.insidethebackrooms.dark_tank_full"));
		// A hidden HUD and a cancelled Pre (cinematic camera) draw no overlay.
		mc.gui.hud.toggle();
		assertFalse(frame().contains("gui.insidethebackrooms.dark_tank_full"));
		mc.gui.hud.toggle();
		CineCam.noHud = true;
		try {
			assertFalse(frame().contains("gui.insidethebackrooms.dark_tank_full"));
		} finally {
			CineCam.noHud = false;
		}
		// A jumpscare from the server plays its sound, shakes and draws the creature full screen.
		mc.getSoundManager().history.clear();
		ItbNetwork.jumpscare(Host.HOST.player(), "smiler", 20);
		assertTrue(CueTest.played("jumpscare.generic"));
		assertTrue(ClientState.shake >= 20);
		frame();
		// Ticking after the jumpscare frame must not log an error.
		assertFalse(Host.run("tick 2").contains("[error]"));
	}

	@Test
	void darkPoolFillIsClamped() {
		ClientState.cue("darkpool", -1);
		// Negative input clamps to an empty tank.
		assertEquals(0f, DarkPoolHud.fill());
		ClientState.cue("darkpool", 9999);
		// Anything above 2412 clamps to full.
		assertEquals(1f, DarkPoolHud.fill());
		ClientState.cue("darkpool", 1206);
		// 1206 is half of 2412, so the fill is 18 of 36 steps, that is 0.5.
		assertEquals(18f / 36f, DarkPoolHud.fill());
	}
}
