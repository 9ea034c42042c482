/*
 * Client tick events: Pre and Post carry no data and differ only by their type.
 */
package net.mcreator.insidethebackrooms.neo.neoforge.client.event;

import net.mcreator.insidethebackrooms.neo.bus.api.Event;

public abstract class ClientTickEvent extends Event {
	public static class Pre extends ClientTickEvent {}
	public static class Post extends ClientTickEvent {}
}
