package net.mcreator.insidethebackrooms.neo.neoforge.client.event;

import net.mcreator.insidethebackrooms.neo.bus.api.Event;

/** Fired before the mouse turns the player; listeners may change the sensitivity it uses. */
public class CalculatePlayerTurnEvent extends Event {
	private double mouseSensitivity;

	public CalculatePlayerTurnEvent(double mouseSensitivity) {
		this.mouseSensitivity = mouseSensitivity;
	}

	public double getMouseSensitivity() {
		return mouseSensitivity;
	}

	/**
	 * No range is enforced, so zero or a negative value is kept as given.
	 */
	public void setMouseSensitivity(double mouseSensitivity) {
		this.mouseSensitivity = mouseSensitivity;
	}
}
