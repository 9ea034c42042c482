/*
 * GUI render events that carry the graphics extractor and delta tracker for one frame. Pre and
 * Post share the same two accessors from the base class.
 */
package net.mcreator.insidethebackrooms.neo.neoforge.client.event;

import net.mcreator.insidethebackrooms.neo.bus.api.Event;
import net.mcreator.insidethebackrooms.neo.bus.api.ICancellableEvent;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;

public abstract class RenderGuiEvent extends Event {
	private final GuiGraphicsExtractor guiGraphics;
	private final DeltaTracker partialTick;

	protected RenderGuiEvent(GuiGraphicsExtractor guiGraphics, DeltaTracker partialTick) {
		this.guiGraphics = guiGraphics;
		this.partialTick = partialTick;
	}

	public GuiGraphicsExtractor getGuiGraphics() {
		return this.guiGraphics;
	}

	/**
	 * Returns the whole DeltaTracker rather than a single partial-tick number.
	 */
	public DeltaTracker getPartialTick() {
		return this.partialTick;
	}

	/**
	 * Only this subclass implements ICancellableEvent, so only the Pre phase can be cancelled;
	 * Post and the base class do not implement it.
	 */
	public static class Pre extends RenderGuiEvent implements ICancellableEvent {
		public Pre(GuiGraphicsExtractor guiGraphics, DeltaTracker partialTick) {
			super(guiGraphics, partialTick);
		}
	}

	public static class Post extends RenderGuiEvent {
		public Post(GuiGraphicsExtractor guiGraphics, DeltaTracker partialTick) {
			super(guiGraphics, partialTick);
		}
	}
}
