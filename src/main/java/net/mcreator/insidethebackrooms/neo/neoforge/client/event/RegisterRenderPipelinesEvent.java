/*
 * Hands render pipelines to a registrar supplied at construction. The event keeps no list of its
 * own, so each registerPipeline call reaches that consumer at once.
 */
package net.mcreator.insidethebackrooms.neo.neoforge.client.event;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.util.function.Consumer;

import net.mcreator.insidethebackrooms.neo.bus.api.Event;

public class RegisterRenderPipelinesEvent extends Event {
	private final Consumer<RenderPipeline> registrar;

	public RegisterRenderPipelinesEvent(Consumer<RenderPipeline> registrar) {
		this.registrar = registrar;
	}

	public void registerPipeline(RenderPipeline pipeline) {
		registrar.accept(pipeline);
	}
}
