package net.mcreator.insidethebackrooms.neo.neoforge.client.renderstate;

import net.mcreator.insidethebackrooms.neo.bus.api.Event;

/** Fired once at client start for registering render-state modifiers. */
public class RegisterRenderStateModifiersEvent extends Event {
}
