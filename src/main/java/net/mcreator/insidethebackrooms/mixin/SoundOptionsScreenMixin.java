/*
 * Adds one option row for the mod's sounds to the game's sound options screen. The injected call
 * appends BackroomsSounds.option() to the inherited options list once the screen's own addOptions
 * has filled it.
 */
package net.mcreator.insidethebackrooms.mixin;

import net.mcreator.insidethebackrooms.client.BackroomsSounds;
import net.minecraft.client.Options;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.options.OptionsSubScreen;
import net.minecraft.client.gui.screens.options.SoundOptionsScreen;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// Puts the slider for the mod's own sounds on the game's sound options screen, after its own sliders.
@Mixin(SoundOptionsScreen.class)
public abstract class SoundOptionsScreenMixin extends OptionsSubScreen {
	/**
	 * Mixin never applies this constructor; it exists only because a subclass of OptionsSubScreen
	 * must call a super constructor to compile.
	 */
	private SoundOptionsScreenMixin(Screen lastScreen, Options options, Component title) {
		super(lastScreen, options, title);
	}

	/**
	 * TAIL puts the call after the last instructions of addOptions, so the vanilla rows already
	 * sit in list.
	 */
	@Inject(method = "addOptions", at = @At("TAIL"))
	private void itb$backroomsSounds(CallbackInfo ci) {
		// addBig makes the slider span the full row width instead of sharing a row.
		list.addBig(BackroomsSounds.option());
	}
}
