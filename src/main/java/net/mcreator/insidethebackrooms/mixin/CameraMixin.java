package net.mcreator.insidethebackrooms.mixin;

import net.mcreator.insidethebackrooms.client.AutoTest;
import net.mcreator.insidethebackrooms.client.Cutscene;
import net.mcreator.insidethebackrooms.client.DirtyAmbience;
import net.mcreator.insidethebackrooms.client.ItbFov;
import net.mcreator.insidethebackrooms.client.RootingClient;
import net.minecraft.client.Camera;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// Camera overrides: cutscene position, AutoTest orbit position, and the
// rooting / ambience camera sink. Also flags while the HUD FOV is computed.
@Mixin(Camera.class)
public abstract class CameraMixin {
	@Shadow
	protected abstract void setPosition(double x, double y, double z);

	@Shadow
	private boolean detached;

	@Inject(method = "alignWithEntity", at = @At("TAIL"))
	private void itb$scene(float partial, CallbackInfo ci) {
		// Priority order: cutscene, then AutoTest orbit, then sink; the first two return early so
		// the sink never moves them.
		double[] at = Cutscene.camera(partial);
		if (at != null) {
			setPosition(at[0], at[1], at[2]);
			// Detached so the camera is placed exactly at the cutscene position.
			detached = true;
			return;
		}
		// Detached as for cutscenes so the orbit point is used as given.
		double[] orbit = AutoTest.orbitCamera(partial);
		if (orbit != null) {
			setPosition(orbit[0], orbit[1], orbit[2]);
			detached = true;
			return;
		}
		// Both sinks add, so rooting and ambience together lower the camera further; zero or
		// negative totals leave it alone.
		double sink = RootingClient.cameraSink(partial) + DirtyAmbience.cameraSink(partial);
		if (sink > 0.0) {
			Vec3 pos = ((Camera) (Object) this).position();
			setPosition(pos.x, pos.y - sink, pos.z);
		}
	}

	/**
	 * Sets ItbFov.hud while calculateHudFov() runs, so FOV code can tell the HUD FOV apart.
	 */
	@Inject(method = "calculateHudFov", at = @At("HEAD"))
	private void itb$hudFovStart(float partial, CallbackInfoReturnable<Float> cir) {
		// HEAD and RETURN pair up so the flag is cleared on every normal return; an exception
		// inside would leave it set.
		ItbFov.hud = true;
	}

	@Inject(method = "calculateHudFov", at = @At("RETURN"))
	private void itb$hudFovEnd(float partial, CallbackInfoReturnable<Float> cir) {
		ItbFov.hud = false;
	}
}
