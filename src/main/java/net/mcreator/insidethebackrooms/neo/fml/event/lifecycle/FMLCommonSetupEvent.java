package net.mcreator.insidethebackrooms.neo.fml.event.lifecycle;

import net.mcreator.insidethebackrooms.neo.bus.api.Event;

/** Fired once by {@code NeoHooks.common} after the registries are filled. */
public class FMLCommonSetupEvent extends Event {
}
