package net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/** Events about an entity using an item over time. */
public abstract class LivingEntityUseItemEvent extends LivingEvent {
	private final ItemStack item;
	private final int duration;

	protected LivingEntityUseItemEvent(LivingEntity entity, ItemStack item, int duration) {
		super(entity);
		this.item = item;
		this.duration = duration;
	}

	/** A copy of the item as it was before use. */
	public ItemStack getItem() {
		return item;
	}

	public int getDuration() {
		return duration;
	}

	/** Fired when the use completes; the result stack may be replaced. */
	public static class Finish extends LivingEntityUseItemEvent {
		/**
		 * Only the result can change. Item and duration stay as the event was created.
		 */
		private ItemStack result;

		public Finish(LivingEntity entity, ItemStack item, int duration, ItemStack result) {
			super(entity, item, duration);
			this.result = result;
		}

		public ItemStack getResultStack() {
			return result;
		}

		/**
		 * Each call overwrites the last, so the last listener to set it decides.
		 */
		public void setResultStack(ItemStack result) {
			this.result = result;
		}
	}
}
