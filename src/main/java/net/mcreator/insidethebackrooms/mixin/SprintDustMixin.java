/*
 * Cancels canSpawnSprintParticle at its head with false for any entity whose level VanillaFx.none
 * reports true.
 */
package net.mcreator.insidethebackrooms.mixin;

import net.mcreator.insidethebackrooms.backrooms.VanillaFx;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// Suppresses vanilla sprint particles in levels where VanillaFx says no vanilla effects should show.
@Mixin(Entity.class)
public abstract class SprintDustMixin {
	@Inject(method = "canSpawnSprintParticle", at = @At("HEAD"), cancellable = true)
	private void itbNoSprintDust(CallbackInfoReturnable<Boolean> cir) {
		// When none is false no return value is set, and the vanilla check runs unchanged.
		if (VanillaFx.none(((Entity) (Object) this).level()))
			cir.setReturnValue(false);
	}
}
