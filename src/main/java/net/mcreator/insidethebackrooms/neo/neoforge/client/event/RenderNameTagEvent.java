package net.mcreator.insidethebackrooms.neo.neoforge.client.event;

import net.mcreator.insidethebackrooms.neo.bus.api.Event;
import net.minecraft.util.TriState;
import net.minecraft.world.entity.Entity;

/** Events about an entity's name tag. */
public abstract class RenderNameTagEvent extends Event {
	private final Entity entity;

	protected RenderNameTagEvent(Entity entity) {
		this.entity = entity;
	}

	public Entity getEntity() {
		return entity;
	}

	/** Asks whether the name tag is drawn; {@code DEFAULT} leaves it to the game. */
	public static class CanRender extends RenderNameTagEvent {
		/**
		 * Starts at DEFAULT so that, when no listener sets a value, the game's own rule decides. A
		 * later setCanRender overwrites an earlier one.
		 */
		private TriState canRender = TriState.DEFAULT;

		public CanRender(Entity entity) {
			super(entity);
		}

		public TriState canRender() {
			return canRender;
		}

		public void setCanRender(TriState canRender) {
			this.canRender = canRender;
		}
	}
}
