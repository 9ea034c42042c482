/*
 * Hooks the end of the camel's rider jump so that jump also reaches EventBus as a LivingJumpEvent,
 * like the ground jumps hooked in LivingEntityMixin.
 */
package net.mcreator.insidethebackrooms.neo.mixin.living;

import net.mcreator.insidethebackrooms.neo.bus.api.EventBus;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingEvent;
import net.minecraft.world.entity.animal.camel.Camel;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Camel.class)
public abstract class CamelMixin
{
	// Camel jumps through executeRidersJump(float, Vec3) when ridden.
	@Inject(method = "executeRidersJump", at = @At("TAIL"))
	private void neo$jump(float playerJumpPendingScale, Vec3 relativeDir, CallbackInfo ci)
	{
		// Fires only after the vanilla jump code has run, because the hook is at TAIL. The cast
		// through Object lets the mixin treat itself as the target Camel.
		EventBus.fire(new LivingEvent.LivingJumpEvent((Camel) (Object) this));
	}
}
