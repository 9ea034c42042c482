/*
 * Fires LivingJumpEvent at the end of the cube mob's jumpFromGround, so these mobs reach the same
 * jump listeners as other living entities.
 */
package net.mcreator.insidethebackrooms.neo.mixin.living;

import net.mcreator.insidethebackrooms.neo.bus.api.EventBus;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingEvent;
import net.minecraft.world.entity.monster.cubemob.AbstractCubeMob;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractCubeMob.class)
public abstract class SlimeMixin
{
	// Cube mob overrides jumpFromGround().
	@Inject(method = "jumpFromGround", at = @At("TAIL"))
	private void neo$jump(CallbackInfo ci)
	{
		// The cast through Object is needed because the mixin class is not a subtype of
		// AbstractCubeMob when compiled.
		EventBus.fire(new LivingEvent.LivingJumpEvent((AbstractCubeMob) (Object) this));
	}
}
