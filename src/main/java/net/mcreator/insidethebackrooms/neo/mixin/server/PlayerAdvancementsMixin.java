/*
 * Injects into PlayerAdvancements.award just before the call that grants an advancement's rewards.
 * It passes the owning player and the advancement to ServerHooks.advancementEarned.
 */
package net.mcreator.insidethebackrooms.neo.mixin.server;

import net.mcreator.insidethebackrooms.neo.hooks.ServerHooks;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.level.ServerPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Fires the advancement-earned event where the game grants a completed advancement's rewards. */
@Mixin(PlayerAdvancements.class)
public abstract class PlayerAdvancementsMixin
{
	/**
	 * Shadows the player these advancements belong to.
	 */
	@Shadow private ServerPlayer player;

	/**
	 * Anchored at the rewards grant rather than at each criterion, so it fires once per earned
	 * advancement, before the rewards are given. It is not cancellable.
	 */
	@Inject(method = "award", at = @At(value = "INVOKE", target = "Lnet/minecraft/advancements/AdvancementRewards;grant(Lnet/minecraft/server/level/ServerPlayer;)V"))
	private void neo$earned(AdvancementHolder advancement, String criterion, CallbackInfoReturnable<Boolean> cir)
	{
		ServerHooks.advancementEarned(this.player, advancement);
	}
}
