package net.mcreator.insidethebackrooms.mixin;

import net.minecraft.client.renderer.rendertype.RenderSetup;
import net.minecraft.client.renderer.rendertype.RenderType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

// Exposes the RenderSetup held in a RenderType's private state field.
@Mixin(RenderType.class)
public interface RenderTypeAccessor {
	/**
	 * Lets code read a RenderType's setup, which has no public getter.
	 */
	@Accessor("state")
	RenderSetup itb$state();
}
