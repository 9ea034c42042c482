/*
 * Wraps one player draw for listeners, firing as Pre before and Post after the avatar renderer
 * draws it. Both phases share five final fields set in the base constructor and returned as
 * stored, without copies. Only Pre implements ICancellableEvent, so only its cancellation skips
 * the player. The player type T appears only on the renderer; the render state is always the plain
 * AvatarRenderState, whatever T is.
 */
package net.mcreator.insidethebackrooms.neo.neoforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.insidethebackrooms.neo.bus.api.Event;
import net.mcreator.insidethebackrooms.neo.bus.api.ICancellableEvent;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;

/** Fired around drawing a player. */
public abstract class RenderPlayerEvent<T extends AbstractClientPlayer> extends Event {
	/**
	 * Fixed to AvatarRenderState, so listeners read extracted player data here rather than the
	 * player object.
	 */
	private final AvatarRenderState renderState;
	private final AvatarRenderer<T> renderer;
	private final float partialTick;
	private final PoseStack poseStack;
	/**
	 * Returned without a copy, so submissions a listener adds go into the same collector the
	 * caller passed in.
	 */
	private final SubmitNodeCollector submitNodeCollector;

	protected RenderPlayerEvent(AvatarRenderState renderState, AvatarRenderer<T> renderer, float partialTick, PoseStack poseStack,
			SubmitNodeCollector submitNodeCollector) {
		this.renderState = renderState;
		this.renderer = renderer;
		this.partialTick = partialTick;
		this.poseStack = poseStack;
		this.submitNodeCollector = submitNodeCollector;
	}

	public AvatarRenderState getRenderState() {
		return renderState;
	}

	public AvatarRenderer<T> getRenderer() {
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

	/** Cancelling skips drawing the player. */
	public static class Pre<T extends AbstractClientPlayer> extends RenderPlayerEvent<T> implements ICancellableEvent {
		public Pre(AvatarRenderState renderState, AvatarRenderer<T> renderer, float partialTick, PoseStack poseStack,
				SubmitNodeCollector submitNodeCollector) {
			super(renderState, renderer, partialTick, poseStack, submitNodeCollector);
		}
	}

	/**
	 * Does not implement ICancellableEvent, so it can only observe or add to a draw that already
	 * went ahead.
	 */
	public static class Post<T extends AbstractClientPlayer> extends RenderPlayerEvent<T> {
		public Post(AvatarRenderState renderState, AvatarRenderer<T> renderer, float partialTick, PoseStack poseStack,
				SubmitNodeCollector submitNodeCollector) {
			super(renderState, renderer, partialTick, poseStack, submitNodeCollector);
		}
	}
}
