/*
 * Replaces the Entity.tick call in ServerLevel.tickNonPassenger with ServerHooks.tickEntity,
 * handing it the entity and the original tick operation.
 */
package net.mcreator.insidethebackrooms.neo.mixin.server;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.mcreator.insidethebackrooms.neo.hooks.ServerHooks;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/** Wraps each entity's tick in the entity tick events. */
@Mixin(ServerLevel.class)
public abstract class ServerLevelMixin
{
	@WrapOperation(method = "tickNonPassenger", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/Entity;tick()V"))
	private void neo$tickEntity(Entity entity, Operation<Void> tick)
	{
		// The hook owns the tick: if it does not invoke the operation, the entity does not tick
		// this time.
		ServerHooks.tickEntity(entity, tick);
	}
}
