/*
 * Client-only entry point that registers the standard configuration screen factory, so the mod's
 * options can be opened from the mod list.
 */
package net.mcreator.insidethebackrooms.client;

import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.fml.ModContainer;
import net.mcreator.insidethebackrooms.neo.fml.common.Mod;
import net.mcreator.insidethebackrooms.neo.neoforge.client.gui.ConfigurationScreen;
import net.mcreator.insidethebackrooms.neo.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = "insidethebackrooms", dist = Dist.CLIENT)
public final class ItbClientMod {
	public ItbClientMod(ModContainer container) {
		container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
	}
}
