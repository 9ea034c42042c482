package net.mcreator.insidethebackrooms.neo.mixin.server;

import net.mcreator.insidethebackrooms.neo.hooks.ServerHooks;
import net.minecraft.server.level.ServerPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Asks the held item before the player drops it with the drop key; a refused drop does not happen. */
@Mixin(ServerPlayer.class)
public abstract class ServerPlayerMixin
{
	/**
	 * The descriptor selects the one-argument drop. The hook is asked about the selected stack
	 * whatever fullStack is.
	 */
	@Inject(method = "drop(Z)Z", at = @At("HEAD"), cancellable = true)
	private void neo$drop(boolean fullStack, CallbackInfoReturnable<Boolean> cir)
	{
		// A refusal returns false, so the game's drop code does not run. An empty selected stack
		// is still passed to the hook.
		if (ServerHooks.dropRefused((ServerPlayer) (Object) this, ((ServerPlayer) (Object) this).getInventory().getSelectedItem())) cir.setReturnValue(false);
	}
}
