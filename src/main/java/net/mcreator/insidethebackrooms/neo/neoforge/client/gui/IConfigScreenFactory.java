package net.mcreator.insidethebackrooms.neo.neoforge.client.gui;

import net.mcreator.insidethebackrooms.neo.fml.ModContainer;
import net.minecraft.client.gui.screens.Screen;

/**
 * A factory constructing a configuration screen for a given mod.
 */
@FunctionalInterface
public interface IConfigScreenFactory {
    /**
     * Constructs a given configuration screen for a given mod.
     *
     * @param mod the to-be-configured mod container
     * @param parent the parent screen instance
     */
    Screen createScreen(ModContainer mod, Screen parent);
}
