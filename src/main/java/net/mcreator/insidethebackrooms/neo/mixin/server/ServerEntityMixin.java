/*
 * Hooks the ends of ServerEntity.addPairing and removePairing. Once a player has been paired with
 * or unpaired from the tracked entity, StartTracking or StopTracking fires with that player and
 * the shadowed entity.
 */
package net.mcreator.insidethebackrooms.neo.mixin.server;

import net.mcreator.insidethebackrooms.neo.bus.api.EventBus;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent;
import net.minecraft.server.level.ServerEntity;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Fires the tracking start/stop events per watching player pairing. */
@Mixin(ServerEntity.class)
public abstract class ServerEntityMixin
{
	/**
	 * The entity this ServerEntity tracks. It is the event's target in both hooks.
	 */
	@Shadow @Final private Entity entity;

	@Inject(method = "addPairing", at = @At("TAIL"))
	private void neo$startTracking(ServerPlayer serverPlayerEntity, CallbackInfo ci)
	{
		// The heard check comes first, so no event is created unless it reports StartTracking.
		// Because the hook is at TAIL, the pairing is already in place.
		if (EventBus.heard(PlayerEvent.StartTracking.class))
			EventBus.fire(new PlayerEvent.StartTracking(serverPlayerEntity, this.entity));
	}

	@Inject(method = "removePairing", at = @At("TAIL"))
	private void neo$stopTracking(ServerPlayer serverPlayerEntity, CallbackInfo ci)
	{
		// Fires after removePairing has run, so listeners see a pairing that has just ended.
		if (EventBus.heard(PlayerEvent.StopTracking.class))
			EventBus.fire(new PlayerEvent.StopTracking(serverPlayerEntity, this.entity));
	}
}
