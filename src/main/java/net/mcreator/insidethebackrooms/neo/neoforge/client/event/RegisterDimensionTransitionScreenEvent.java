package net.mcreator.insidethebackrooms.neo.neoforge.client.event;

import java.util.Map;

import net.mcreator.insidethebackrooms.neo.bus.api.Event;
import net.mcreator.insidethebackrooms.neo.neoforge.client.DimensionTransitionScreenManager.ReceivingLevelScreenFactory;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

/** Registers loading screens shown while the player travels into a dimension. */
public class RegisterDimensionTransitionScreenEvent extends Event {
	/**
	 * Stored by reference, so each registration lands directly in the caller's map and is visible
	 * to it once the event has been posted.
	 */
	private final Map<ResourceKey<Level>, ReceivingLevelScreenFactory> incoming;

	public RegisterDimensionTransitionScreenEvent(Map<ResourceKey<Level>, ReceivingLevelScreenFactory> incoming) {
		this.incoming = incoming;
	}

	/** The screen shown when arriving in {@code dimension}; the first registration wins. */
	public boolean registerIncomingEffect(ResourceKey<Level> dimension, ReceivingLevelScreenFactory screen) {
		// putIfAbsent returns the earlier factory when the dimension already has one, so a later
		// registration changes nothing and returns false.
		return incoming.putIfAbsent(dimension, screen) == null;
	}
}
