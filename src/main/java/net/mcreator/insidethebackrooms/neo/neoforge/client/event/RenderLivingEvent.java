/*
 * Wraps the state of one living-entity draw for listeners, firing as Pre before and Post after the
 * renderer draws it. Both phases share the five final fields set in the base constructor and
 * returned as stored. Only Pre implements ICancellableEvent, so only its cancellation can skip the
 * draw. The type parameters follow the renderer's entity, render-state and model types, so
 * getRenderState returns the renderer's own state type without a cast.
 */
package net.mcreator.insidethebackrooms.neo.neoforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.insidethebackrooms.neo.bus.api.Event;
import net.mcreator.insidethebackrooms.neo.bus.api.ICancellableEvent;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.LivingEntity;

/** Fired around drawing a living entity. */
public abstract class RenderLivingEvent<T extends LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<? super S>> extends Event {
	/**
	 * The extracted render state rather than the entity itself; the entity type T reaches
	 * listeners only through the renderer.
	 */
	private final S renderState;
	private final LivingEntityRenderer<T, S, M> renderer;
	private final float partialTick;
	private final PoseStack poseStack;
	/**
	 * Returned without a copy, as is the pose stack, so anything a listener submits or transforms
	 * lands in the caller's instances.
	 */
	private final SubmitNodeCollector submitNodeCollector;

	protected RenderLivingEvent(S renderState, LivingEntityRenderer<T, S, M> renderer, float partialTick, PoseStack poseStack,
			SubmitNodeCollector submitNodeCollector) {
		this.renderState = renderState;
		this.renderer = renderer;
		this.partialTick = partialTick;
		this.poseStack = poseStack;
		this.submitNodeCollector = submitNodeCollector;
	}

	public S getRenderState() {
		return renderState;
	}

	public LivingEntityRenderer<T, S, M> getRenderer() {
		return renderer;
	}

	public float getPartialTick() {
		return partialTick;
	}

	public PoseStack getPoseStack() {
		return poseStack;
	}

	public SubmitNodeCollector getSubmitNodeCollector() {
		return submitNodeCollector;
	}

	/** Cancelling skips drawing the entity. */
	public static class Pre<T extends LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<? super S>>
			extends RenderLivingEvent<T, S, M> implements ICancellableEvent {
		public Pre(S renderState, LivingEntityRenderer<T, S, M> renderer, float partialTick, PoseStack poseStack,
				SubmitNodeCollector submitNodeCollector) {
			super(renderState, renderer, partialTick, poseStack, submitNodeCollector);
		}
	}

	/**
	 * Does not implement ICancellableEvent, so a listener here cannot stop the draw.
	 */
	public static class Post<T extends LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<? super S>>
			extends RenderLivingEvent<T, S, M> {
		public Post(S renderState, LivingEntityRenderer<T, S, M> renderer, float partialTick, PoseStack poseStack,
				SubmitNodeCollector submitNodeCollector) {
			super(renderState, renderer, partialTick, poseStack, submitNodeCollector);
		}
	}
}
