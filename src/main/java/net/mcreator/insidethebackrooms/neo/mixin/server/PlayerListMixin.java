package net.mcreator.insidethebackrooms.neo.mixin.server;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.mcreator.insidethebackrooms.neo.hooks.ServerHooks;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.portal.TeleportTransition;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Lets the respawn-position event replace where a player respawns. The game uses the respawn
 * point's charge only after a death, so no charge means the player leaves the End.
 */
@Mixin(PlayerList.class)
public abstract class PlayerListMixin
{
	/**
	 * The game's own position is computed first and handed to the hook as the default.
	 */
	@WrapOperation(method = "respawn", at = @At(value = "INVOKE", target = "Lnet/minecraft/server/level/ServerPlayer;findRespawnPositionAndUseSpawnBlock(ZLnet/minecraft/world/level/portal/TeleportTransition$PostTeleportTransition;)Lnet/minecraft/world/level/portal/TeleportTransition;"))
	private TeleportTransition neo$respawnPosition(ServerPlayer player, boolean useCharge, TeleportTransition.PostTeleportTransition post, Operation<TeleportTransition> original)
	{
		// The flag passed is the inverse of useCharge, so it is true when no charge is used, which
		// per the class comment means leaving the End.
		return ServerHooks.respawnPosition(player, original.call(player, useCharge, post), !useCharge);
	}
}
