package net.mcreator.insidethebackrooms.neo.neoforge.client.event;

import net.mcreator.insidethebackrooms.neo.bus.api.Event;
import net.mcreator.insidethebackrooms.neo.bus.api.ICancellableEvent;
import net.minecraft.client.KeyMapping;
import net.minecraft.world.InteractionHand;

/** Events about mouse and key input in the world (no screen open). */
public abstract class InputEvent extends Event {
	/** Mouse button events. */
	public abstract static class MouseButton extends InputEvent {
		/**
		 * Button and action codes are stored as given, with no range check.
		 */
		private final int button;
		private final int action;

		protected MouseButton(int button, int action) {
			this.button = button;
			this.action = action;
		}

		public int getButton() {
			return button;
		}

		public int getAction() {
			return action;
		}

		/** Fired before a mouse button is handled; cancelling swallows it. */
		public static class Pre extends MouseButton implements ICancellableEvent {
			/**
			 * Pre is the only concrete mouse-button event; cancelling it swallows the press before
			 * the game handles it.
			 */
			public Pre(int button, int action) {
				super(button, action);
			}
		}
	}

	/** Fired when the mouse wheel turns; cancelling swallows the scroll. */
	public static class MouseScrollingEvent extends InputEvent implements ICancellableEvent {
		private final double scrollDeltaX;
		private final double scrollDeltaY;

		public MouseScrollingEvent(double scrollDeltaX, double scrollDeltaY) {
			this.scrollDeltaX = scrollDeltaX;
			this.scrollDeltaY = scrollDeltaY;
		}

		public double getScrollDeltaX() {
			return scrollDeltaX;
		}

		public double getScrollDeltaY() {
			return scrollDeltaY;
		}
	}

	/**
	 * Fired when the attack, use or pick key triggers; cancelling stops the action, and whether
	 * the hand swings is up to the listener.
	 */
	public static class InteractionKeyMappingTriggered extends InputEvent implements ICancellableEvent {
		private final int button;
		private final KeyMapping keyMapping;
		private final InteractionHand hand;
		/**
		 * This starts true, so a listener that only cancels still leaves a swing requested.
		 */
		private boolean swingHand = true;

		/**
		 * The three checks below read only button, never the key mapping.
		 */
		public InteractionKeyMappingTriggered(int button, KeyMapping keyMapping, InteractionHand hand) {
			this.button = button;
			this.keyMapping = keyMapping;
			this.hand = hand;
		}

		public InteractionHand getHand() {
			return hand;
		}

		public KeyMapping getKeyMapping() {
			return keyMapping;
		}

		/** 0 attack, 1 use, 2 pick. */
		public boolean isAttack() {
			// Any button outside 0 to 2 makes all three checks false.
			return button == 0;
		}

		public boolean isUseItem() {
			return button == 1;
		}

		public boolean isPickBlock() {
			return button == 2;
		}

		public boolean shouldSwingHand() {
			return swingHand;
		}

		public void setSwingHand(boolean swingHand) {
			this.swingHand = swingHand;
		}
	}
}
