/*
 * Forwards key mapping registrations to Fabric's KeyMappingHelper and registers key categories by
 * their identifier, so listeners make no direct Fabric calls.
 */
package net.mcreator.insidethebackrooms.neo.neoforge.client.event;

import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.mcreator.insidethebackrooms.neo.bus.api.Event;
import net.minecraft.client.KeyMapping;

public class RegisterKeyMappingsEvent extends Event {
	public void register(KeyMapping key) {
		KeyMappingHelper.registerKeyMapping(key);
	}

	public void registerCategory(KeyMapping.Category category) {
		KeyMapping.Category.register(category.id());
	}
}
