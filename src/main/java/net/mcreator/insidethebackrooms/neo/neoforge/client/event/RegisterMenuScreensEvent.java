/*
 * Passes each menu-to-screen registration straight to the game's MenuScreens table, so it takes
 * effect as soon as a listener calls register; the event itself stores nothing.
 */
package net.mcreator.insidethebackrooms.neo.neoforge.client.event;

import net.mcreator.insidethebackrooms.neo.bus.api.Event;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

/** Registers the screen each menu type opens. */
public class RegisterMenuScreensEvent extends Event {
	/**
	 * The bounds tie the screen to the menu class it shows, so a factory built for a different
	 * menu fails to compile.
	 */
	public <M extends AbstractContainerMenu, U extends Screen & MenuAccess<M>> void register(MenuType<? extends M> menuType,
			MenuScreens.ScreenConstructor<M, U> factory) {
		MenuScreens.register(menuType, factory);
	}
}
