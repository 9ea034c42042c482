/*
 * Wraps the BlockState.getCloneItemStack call inside the server's pick-block handler. It hands the
 * state, level, position, data flag, requesting player and the original call to
 * ServerHooks.cloneItem, whose returned stack replaces vanilla's.
 */
package net.mcreator.insidethebackrooms.neo.mixin.server;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.mcreator.insidethebackrooms.neo.hooks.ServerHooks;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

/** Lets a block choose the stack pick-block gives the player. */
@Mixin(ServerGamePacketListenerImpl.class)
public abstract class ServerGamePacketListenerImplMixin
{
	/**
	 * Shadows the connection's player, the one who sent the pick request.
	 */
	@Shadow public ServerPlayer player;

	@WrapOperation(method = "handlePickItemFromBlock", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/block/state/BlockState;getCloneItemStack(Lnet/minecraft/world/level/LevelReader;Lnet/minecraft/core/BlockPos;Z)Lnet/minecraft/world/item/ItemStack;"))
	private ItemStack neo$cloneItem(BlockState state, LevelReader level, BlockPos pos, boolean includeData, Operation<ItemStack> clone)
	{
		// The original operation is passed along rather than called here, so the hook decides
		// whether vanilla's stack is computed at all.
		return ServerHooks.cloneItem(state, level, pos, includeData, this.player, clone);
	}
}
