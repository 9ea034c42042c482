package net.mcreator.insidethebackrooms.mixin;

import net.mcreator.insidethebackrooms.client.UnknownPresence;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.renderer.GameRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// Once the level is drawn and before the GUI, copies the frames UnknownPresence asked for.
@Mixin(GameRenderer.class)
public abstract class GameRendererMixin {
	/**
	 * At the RETURN of renderLevel the world is fully drawn and the GUI is not, so copied frames
	 * hold the world without the HUD.
	 */
	@Inject(method = "renderLevel", at = @At("RETURN"))
	private void itb$afterLevel(DeltaTracker deltaTracker, CallbackInfo ci) {
		UnknownPresence.afterLevelRender();
	}
}
