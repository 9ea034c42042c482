/*
 * Routes both mounting and dismounting of any entity through LivingHooks.canMount, passing true
 * for mounting and false for dismounting. A false result makes startRiding return false, or makes
 * removeVehicle return early, so the riding link stays as it was.
 */
package net.mcreator.insidethebackrooms.neo.mixin.living;

import net.mcreator.insidethebackrooms.neo.hooks.LivingHooks;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Fires the mount event when an entity gets on or off another; a refused change does not happen. */
@Mixin(Entity.class)
public abstract class EntityMountMixin
{
	/**
	 * Shadows Entity.getVehicle, used to name the vehicle being left.
	 */
	@Shadow public abstract Entity getVehicle();

	@Inject(method = "startRiding(Lnet/minecraft/world/entity/Entity;ZZ)Z", at = @At("HEAD"), cancellable = true)
	private void neo$mount(Entity vehicle, boolean force, boolean sendEvent, CallbackInfoReturnable<Boolean> cir)
	{
		// The check comes before force is looked at, so even a forced ride can be refused.
		if (!LivingHooks.canMount((Entity) (Object) this, vehicle, true)) cir.setReturnValue(false);
	}

	@Inject(method = "removeVehicle", at = @At("HEAD"), cancellable = true)
	private void neo$dismount(CallbackInfo ci)
	{
		// With no vehicle there is nothing to leave, so the hook is skipped and vanilla runs.
		if (this.getVehicle() != null && !LivingHooks.canMount((Entity) (Object) this, this.getVehicle(), false)) ci.cancel();
	}
}
