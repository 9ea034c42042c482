package net.mcreator.insidethebackrooms.neo.neoforge.client.event;

import net.mcreator.insidethebackrooms.neo.bus.api.Event;
import net.minecraft.client.player.ClientInput;
import net.minecraft.world.entity.player.Player;

/** Fired after the client has read the movement keys; listeners may change the input. */
public class MovementInputUpdateEvent extends Event {
	private final Player player;
	private final ClientInput input;

	public MovementInputUpdateEvent(Player player, ClientInput input) {
		this.player = player;
		this.input = input;
	}

	/**
	 * The getter is named getEntity, not getPlayer.
	 */
	public Player getEntity() {
		return player;
	}

	public ClientInput getInput() {
		// Returns the object passed in, not a copy, so changes to it reach the caller.
		return input;
	}
}
