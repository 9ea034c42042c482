package net.mcreator.insidethebackrooms.mixin;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.options.OptionsSubScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

// Reads OptionsSubScreen's lastScreen field (the screen it was opened from).
@Mixin(OptionsSubScreen.class)
public interface OptionsSubScreenAccessor {
	/**
	 * Gives the screen to return to when leaving an options sub-screen.
	 */
	@Accessor("lastScreen")
	Screen itb$lastScreen();
}
