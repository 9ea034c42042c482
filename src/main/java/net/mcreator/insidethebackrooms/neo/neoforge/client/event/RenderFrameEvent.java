/*
 * Gives listeners the frame's DeltaTracker just before (Pre) and after (Post) each rendered frame.
 * The two subclasses differ only in type, which is what lets a listener subscribe to one phase.
 */
package net.mcreator.insidethebackrooms.neo.neoforge.client.event;

import net.mcreator.insidethebackrooms.neo.bus.api.Event;
import net.minecraft.client.DeltaTracker;

/** Fired around each rendered frame. */
public abstract class RenderFrameEvent extends Event {
	/**
	 * Holds the whole tracker rather than one float, so listeners ask it for the partial tick they
	 * need.
	 */
	private final DeltaTracker partialTick;

	protected RenderFrameEvent(DeltaTracker partialTick) {
		this.partialTick = partialTick;
	}

	public DeltaTracker getPartialTick() {
		return partialTick;
	}

	public static class Pre extends RenderFrameEvent {
		public Pre(DeltaTracker partialTick) {
			super(partialTick);
		}
	}

	public static class Post extends RenderFrameEvent {
		public Post(DeltaTracker partialTick) {
			super(partialTick);
		}
	}
}
