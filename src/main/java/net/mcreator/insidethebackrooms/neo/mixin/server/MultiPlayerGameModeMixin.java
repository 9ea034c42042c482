/*
 * On the client, fires RightClickBlock at the game-mode check in performUseItemOn and lets that
 * one event steer the rest of the method. The event is kept in the "neoClick" share slot. The
 * later hooks in the same call read it from there: the suppressUsingBlock rewrite, the third
 * ItemStack.isEmpty() wrap and the cooldown wrap. Each passes its vanilla value and that event to
 * ServerHooks. A canceled event ends the method at once with the event's cancellation result.
 */
package net.mcreator.insidethebackrooms.neo.mixin.server;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Share;
import com.llamalad7.mixinextras.sugar.ref.LocalRef;

import net.mcreator.insidethebackrooms.neo.bus.api.EventBus;
import net.mcreator.insidethebackrooms.neo.hooks.ServerHooks;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerInteractEvent;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Client-side mirror of {@link ServerPlayerGameModeMixin}: fires
 * {@link PlayerInteractEvent.RightClickBlock} on the client, gating the
 * client item/block use.
 */
@Mixin(MultiPlayerGameMode.class)
public abstract class MultiPlayerGameModeMixin
{
	/**
	 * Anchored at the first read of localPlayerMode, so the event fires before the game-mode
	 * branches.
	 */
	@Inject(method = "performUseItemOn", at = @At(value = "FIELD", target = "Lnet/minecraft/client/multiplayer/MultiPlayerGameMode;localPlayerMode:Lnet/minecraft/world/level/GameType;", opcode = Opcodes.GETFIELD, ordinal = 0), cancellable = true)
	private void neo$rightClickBlock(LocalPlayer player, InteractionHand hand, BlockHitResult blockTraceResult, CallbackInfoReturnable<InteractionResult> cir, @Share("neoClick") LocalRef<PlayerInteractEvent.RightClickBlock> clickRef)
	{
		PlayerInteractEvent.RightClickBlock event = EventBus.fire(new PlayerInteractEvent.RightClickBlock(player, hand, blockTraceResult.getBlockPos(), blockTraceResult));
		// Stored before the cancel check. When the method goes on, the later hooks read this same
		// instance.
		clickRef.set(event);
		// Setting the return value on a cancellable callback returns from performUseItemOn here,
		// so none of the later hooks run.
		if (event.isCanceled())
			cir.setReturnValue(event.getCancellationResult());
	}

	/**
	 * Rewrites every load of the suppressUsingBlock local, so each read in the method sees the
	 * value ServerHooks derives from it and the event.
	 */
	@ModifyVariable(method = "performUseItemOn", at = @At("LOAD"), name = "suppressUsingBlock")
	private boolean neo$useBlock(boolean value, @Share("neoClick") LocalRef<PlayerInteractEvent.RightClickBlock> clickRef)
	{
		return ServerHooks.suppressUsingBlock(value, clickRef.get());
	}

	/**
	 * Ordinal 2 targets the third isEmpty() call in performUseItemOn. The original operation is
	 * handed to ServerHooks along with the event.
	 */
	@WrapOperation(method = "performUseItemOn", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/ItemStack;isEmpty()Z", ordinal = 2))
	private boolean neo$useItemEmpty(ItemStack instance, Operation<Boolean> original, @Share("neoClick") LocalRef<PlayerInteractEvent.RightClickBlock> clickRef)
	{
		return ServerHooks.itemEmpty(instance, original, clickRef.get());
	}

	/**
	 * Wraps each isOnCooldown call in performUseItemOn, passing the original operation and the
	 * shared event to ServerHooks.
	 */
	@WrapOperation(method = "performUseItemOn", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/ItemCooldowns;isOnCooldown(Lnet/minecraft/world/item/ItemStack;)Z"))
	private boolean neo$useItemCooling(ItemCooldowns instance, ItemStack item, Operation<Boolean> original, @Share("neoClick") LocalRef<PlayerInteractEvent.RightClickBlock> clickRef)
	{
		return ServerHooks.itemCooling(instance, item, original, clickRef.get());
	}
}
