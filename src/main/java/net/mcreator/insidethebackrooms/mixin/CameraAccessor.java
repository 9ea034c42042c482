package net.mcreator.insidethebackrooms.mixin;

import net.minecraft.client.Camera;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

// Exposes a setter for Camera's private detached flag.
@Mixin(Camera.class)
public interface CameraAccessor {
	/**
	 * Used where the camera must be set detached from outside CameraMixin.
	 */
	@Accessor
	void setDetached(boolean detached);
}
