/*
 * Brackets each Player.tick() call with PlayerTickEvent.Pre at its head and PlayerTickEvent.Post
 * at its tail.
 */
package net.mcreator.insidethebackrooms.neo.mixin.server;

import net.mcreator.insidethebackrooms.neo.bus.api.EventBus;
import net.mcreator.insidethebackrooms.neo.neoforge.event.tick.PlayerTickEvent;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public abstract class PlayerMixin
{
	@Inject(method = "tick()V", at = @At("HEAD"))
	private void neo$playerTickPre(CallbackInfo ci)
	{
		// Pre is only built when EventBus.heard reports it.
		if (EventBus.heard(PlayerTickEvent.Pre.class))
			EventBus.fire(new PlayerTickEvent.Pre((Player) (Object) this));
	}

	@Inject(method = "tick()V", at = @At("TAIL"))
	private void neo$playerTickPost(CallbackInfo ci)
	{
		// Post skips the heard check that Pre uses, so a Post event is created on every tick.
		EventBus.fire(new PlayerTickEvent.Post((Player) (Object) this));
	}
}
