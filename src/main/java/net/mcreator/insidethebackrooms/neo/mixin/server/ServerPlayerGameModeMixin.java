/*
 * Fires RightClickBlock on the server inside useItemOn and lets that event decide how the rest of
 * the method treats the block and the held item. The first hook fires at the first read of
 * gameModeForPlayer and saves the event in the "neoClick" share slot. Three later hooks in the
 * same call read that instance: the suppressUsingBlock rewrite, the third isEmpty() wrap and the
 * cooldown wrap. They hand it to the same ServerHooks helpers the client mirror uses.
 */
package net.mcreator.insidethebackrooms.neo.mixin.server;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Share;
import com.llamalad7.mixinextras.sugar.ref.LocalRef;

import net.mcreator.insidethebackrooms.neo.bus.api.EventBus;
import net.mcreator.insidethebackrooms.neo.hooks.ServerHooks;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerInteractEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Fires {@link PlayerInteractEvent.RightClickBlock} on the server, gating the
 * item/block use that follows.
 */
@Mixin(ServerPlayerGameMode.class)
public abstract class ServerPlayerGameModeMixin
{
	/**
	 * Anchored at the first read of gameModeForPlayer, so the event fires before the game-mode
	 * branches run.
	 */
	@Inject(method = "useItemOn", at = @At(value = "FIELD", target = "Lnet/minecraft/server/level/ServerPlayerGameMode;gameModeForPlayer:Lnet/minecraft/world/level/GameType;", opcode = Opcodes.GETFIELD, ordinal = 0), cancellable = true)
	private void neo$rightClickBlock(ServerPlayer serverPlayer, Level world, ItemStack stack, InteractionHand hand, BlockHitResult blockHit, CallbackInfoReturnable<InteractionResult> cir, @Share("neoClick") LocalRef<PlayerInteractEvent.RightClickBlock> clickRef)
	{
		// Both the block position and the full hit result come from blockHit.
		PlayerInteractEvent.RightClickBlock event = EventBus.fire(new PlayerInteractEvent.RightClickBlock(serverPlayer, hand, blockHit.getBlockPos(), blockHit));
		// Stored before the cancel check, so the later hooks in this call see the same event.
		clickRef.set(event);
		// A canceled event makes useItemOn return the event's cancellation result here, and the
		// later hooks do not run.
		if (event.isCanceled())
			cir.setReturnValue(event.getCancellationResult());
	}

	/**
	 * Rewrites every load of the suppressUsingBlock local with the value ServerHooks derives from
	 * it and the shared event.
	 */
	@ModifyVariable(method = "useItemOn", at = @At("LOAD"), name = "suppressUsingBlock")
	private boolean neo$useBlock(boolean value, @Share("neoClick") LocalRef<PlayerInteractEvent.RightClickBlock> clickRef)
	{
		return ServerHooks.suppressUsingBlock(value, clickRef.get());
	}

	/**
	 * Ordinal 2 targets the third isEmpty() call in useItemOn. The vanilla operation and the event
	 * go to ServerHooks together.
	 */
	@WrapOperation(method = "useItemOn", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/ItemStack;isEmpty()Z", ordinal = 2))
	private boolean neo$useItemEmpty(ItemStack instance, Operation<Boolean> original, @Share("neoClick") LocalRef<PlayerInteractEvent.RightClickBlock> clickRef)
	{
		return ServerHooks.itemEmpty(instance, original, clickRef.get());
	}

	/**
	 * Wraps each isOnCooldown call in useItemOn, passing the original operation and the shared
	 * event to ServerHooks.
	 */
	@WrapOperation(method = "useItemOn", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/ItemCooldowns;isOnCooldown(Lnet/minecraft/world/item/ItemStack;)Z"))
	private boolean neo$useItemCooling(ItemCooldowns instance, ItemStack item, Operation<Boolean> original, @Share("neoClick") LocalRef<PlayerInteractEvent.RightClickBlock> clickRef)
	{
		return ServerHooks.itemCooling(instance, item, original, clickRef.get());
	}
}
