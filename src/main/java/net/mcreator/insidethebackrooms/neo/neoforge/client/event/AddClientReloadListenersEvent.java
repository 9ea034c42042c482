/*
 * Collects client resource reload listeners by identifier and forwards each one to Fabric's client
 * resource loader, and passes ordering constraints straight through. The local map records only
 * what this event added, in the order it was added.
 */
package net.mcreator.insidethebackrooms.neo.neoforge.client.event;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.resource.v1.ResourceLoader;
import net.mcreator.insidethebackrooms.neo.bus.api.Event;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.PreparableReloadListener;

public class AddClientReloadListenersEvent extends Event {
	private final Map<Identifier, PreparableReloadListener> registry = new LinkedHashMap<>();

	public void addListener(Identifier key, PreparableReloadListener listener) {
		// A repeated key, or a listener already stored under another key (matched by equals), is
		// rejected before Fabric sees it. The map is updated first, so getRegistry reflects
		// registration order.
		if (!this.registry.containsKey(key) && !this.registry.containsValue(listener)) {
			this.registry.put(key, listener);
			ResourceLoader.get(PackType.CLIENT_RESOURCES).registerReloadListener(key, listener);
		} else {
			throw new IllegalArgumentException("Attempted to register two reload listeners for the same key: " + key);
		}
	}

	public void addDependency(Identifier first, Identifier second) {
		// Ordering is forwarded without checking the local map, so neither identifier has to have
		// been added through this event.
		ResourceLoader.get(PackType.CLIENT_RESOURCES).addListenerOrdering(first, second);
	}

	public Map<Identifier, PreparableReloadListener> getRegistry() {
		// A read-only view backed by the live map, so later additions show through it.
		return Collections.unmodifiableMap(this.registry);
	}
}
