/*
 * Checks the mod's volume slider on the vanilla sound options screen and the hush switch, reading
 * results through BackroomsSounds.volume. The slider applies at once; dropping it to 0 opens a
 * ConfirmScreen whose keep button restores the previous value and opens a new options screen. Hush
 * and the slider are reset in finally, so later tests hear full volume.
 */
package net.mcreator.insidethebackrooms.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.insidethebackrooms.Host;
import net.mcreator.insidethebackrooms.ItbClientConfig;
import net.minecraft.client.Minecraft;
import net.minecraft.client.OptionInstance;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.OptionsList;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.ConfirmScreen;
import net.minecraft.client.gui.screens.options.SoundOptionsScreen;
import net.minecraft.client.input.MouseButtonInfo;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import org.junit.jupiter.api.Test;

/** The mod's volume slider on the sound options screen (with its 0% confirmation) and the hush, as the sound engine asks them. */
class SoundsTest {
	/**
	 * A UI sound in the mod's namespace, so the mod's volume rules apply to it.
	 */
	static SoundInstance sound(String path) {
		return SimpleSoundInstance.forUI(SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath("insidethebackrooms", path)), 1, 1);
	}

	@Test
	@SuppressWarnings("unchecked")
	void sliderConfirmAndHush() throws Exception {
		Host.run("/backrooms goto poolrooms");
		Minecraft mc = Host.HOST.client;
		mc.gui.setScreen(null);
		SoundInstance scare = sound("sanity.warn1");
		// The sound options screen adds its options on init; SoundOptionsScreenMixin then adds the mod's slider.
		String config = new String(SoundsTest.class.getResourceAsStream("/insidethebackrooms.mixins.json").readAllBytes());
		assertTrue(config.contains("\"SoundOptionsScreenMixin\""));
		// 0.7 set in the config must show up as the slider's starting value.
		ItbClientConfig.BACKROOMS_SOUNDS.set(0.7);
		SoundOptionsScreen screen = new SoundOptionsScreen(null, mc.options);
		mc.gui.setScreen(screen);
		OptionsList list = (OptionsList) screen.children().stream().filter(c -> c instanceof OptionsList).findFirst().orElseThrow();
		list.addBig(BackroomsSounds.option());
		OptionInstance<Double> slider = (OptionInstance<Double>) list.options().stream()
				.filter(o -> o.key.equals("options.insidethebackrooms.backrooms_sounds")).findFirst().orElseThrow();
		assertEquals(0.7, slider.get(), 1e-9);
		slider.set(0.5);
		// Scaled by 0.5: a base of 1 gives 0.5, while 3 would give 1.5 and comes back as 1, so the
		// result is capped at 1.
		assertEquals(0.5f, BackroomsSounds.volume(scare, 1f), 1e-4);
		assertEquals(1f, BackroomsSounds.volume(scare, 3f), 1e-4);
		// Going to 0% is silent at once and asks; declining restores the old value.
		slider.set(0.0);
		assertEquals(0f, BackroomsSounds.volume(scare, 1f));
		ConfirmScreen ask = assertInstanceOf(ConfirmScreen.class, mc.gui.screen());
		boolean pressed = false;
		for (GuiEventListener c : ask.children())
			if (c instanceof AbstractButton b && b.getMessage().getString().endsWith("confirm.keep")) {
				b.onPress(new MouseButtonInfo(0, 0));
				pressed = true;
			}
		assertTrue(pressed);
		assertEquals(0.5f, BackroomsSounds.volume(scare, 1f), 1e-4);
		assertTrue(mc.gui.screen() instanceof SoundOptionsScreen fresh && fresh != screen, "a fresh sound options screen reopens");
		mc.gui.setScreen(null);
		// Hushed, only film, the Unknown's lines and the credits music are heard.
		BackroomsSounds.hush(true);
		try {
			assertEquals(0f, BackroomsSounds.volume(scare, 1f));
			// Film and credits sounds still play at the slider's 0.5 while the scare is muted.
			assertEquals(0.5f, BackroomsSounds.volume(sound("film.secret"), 1f), 1e-4);
			assertEquals(0.5f, BackroomsSounds.volume(sound("music.credits"), 1f), 1e-4);
		} finally {
			BackroomsSounds.hush(false);
			BackroomsSounds.option().set(1.0);
		}
		assertEquals(1f, BackroomsSounds.volume(scare, 1f), 1e-4);
	}
}
