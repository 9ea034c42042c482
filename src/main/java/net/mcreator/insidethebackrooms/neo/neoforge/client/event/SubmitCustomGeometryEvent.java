/*
 * Carrier handed to listeners that submit extra world geometry. It bundles the level render state,
 * the node collector that receives submissions and the pose stack used for transforms. Its fields
 * are set once in the constructor and only read afterwards.
 */
package net.mcreator.insidethebackrooms.neo.neoforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.insidethebackrooms.neo.bus.api.Event;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.state.level.LevelRenderState;

public final class SubmitCustomGeometryEvent extends Event {
	private final LevelRenderState levelRenderState;
	private final SubmitNodeCollector submitNodeCollector;
	private final PoseStack poseStack;

	public SubmitCustomGeometryEvent(LevelRenderState levelRenderState, SubmitNodeCollector submitNodeCollector, PoseStack poseStack) {
		this.levelRenderState = levelRenderState;
		this.submitNodeCollector = submitNodeCollector;
		this.poseStack = poseStack;
	}

	public LevelRenderState getLevelRenderState() {
		return levelRenderState;
	}

	public SubmitNodeCollector getSubmitNodeCollector() {
		return submitNodeCollector;
	}

	/**
	 * Each listener receives this same PoseStack instance, so transforms pushed onto it should be
	 * popped before the listener returns.
	 */
	public PoseStack getPoseStack() {
		return poseStack;
	}
}
