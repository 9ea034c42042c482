/*
 * Lets a respawn into another dimension show a custom loading screen. During handleRespawn, the
 * wrapped determineLevelLoadingReason call records the target and source dimensions in two fields.
 * When startWaitingForNewLevel constructs its LevelLoadingScreen,
 * DimensionTransitionScreenManager.find is asked with those fields, and a factory it returns
 * replaces the vanilla screen; the fields must therefore be set before the screen is built. They
 * are cleared once startWaitingForNewLevel returns. After handleRespawn returns,
 * ClientFrameHooks.clonePlayer receives the current client player.
 */
package net.mcreator.insidethebackrooms.neo.mixin.clientrender;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.mcreator.insidethebackrooms.neo.client.hooks.ClientFrameHooks;
import net.mcreator.insidethebackrooms.neo.neoforge.client.DimensionTransitionScreenManager;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.LevelLoadingScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.LevelLoadTracker;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.game.ClientboundRespawnPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Carries the dimensions of a respawn into the loading screen choice so a custom transition screen
 * can be used, and fires ClientPlayerNetworkEvent.Clone once the respawn has replaced the player.
 */
@Mixin(ClientPacketListener.class)
public abstract class ClientPacketListenerMixin {
    @Unique private ResourceKey<Level> neo$toDimension;
    @Unique private ResourceKey<Level> neo$fromDimension;

    @WrapOperation(method = "handleRespawn", at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/client/multiplayer/ClientPacketListener;determineLevelLoadingReason(ZLnet/minecraft/resources/ResourceKey;Lnet/minecraft/resources/ResourceKey;)Lnet/minecraft/client/gui/screens/LevelLoadingScreen$Reason;"))
    private LevelLoadingScreen.Reason neo$dimensions(
            ClientPacketListener self,
            boolean playerDied,
            ResourceKey<Level> toDimension,
            ResourceKey<Level> fromDimension,
            Operation<LevelLoadingScreen.Reason> original
    ) {
        // A respawn after death stores null for both, so find gets nulls instead of the
        // dimensions; the wrapped call still receives the real values unchanged.
        this.neo$toDimension = playerDied ? null : toDimension;
        this.neo$fromDimension = playerDied ? null : fromDimension;
        return original.call(self, playerDied, toDimension, fromDimension);
    }

    @WrapOperation(
            method = "startWaitingForNewLevel",
            at = @At(
                    value = "NEW",
                    target = "(Lnet/minecraft/client/multiplayer/LevelLoadTracker;Lnet/minecraft/client/gui/screens/LevelLoadingScreen$Reason;)Lnet/minecraft/client/gui/screens/LevelLoadingScreen;"
            ))
    private LevelLoadingScreen neo$screen(LevelLoadTracker tracker, LevelLoadingScreen.Reason reason, Operation<LevelLoadingScreen> original) {
        DimensionTransitionScreenManager.ReceivingLevelScreenFactory screen = DimensionTransitionScreenManager.find(this.neo$toDimension, this.neo$fromDimension);
        // A null factory from find falls back to the original constructor, keeping the vanilla
        // screen and the same tracker and reason.
        return screen != null ? screen.create(tracker, reason) : original.call(tracker, reason);
    }

    /** The client's player has been replaced by the respawn. */
    @Inject(method = "handleRespawn", at = @At("RETURN"))
    private void neo$clone(ClientboundRespawnPacket packet, CallbackInfo ci) {
        // The player is read from the Minecraft singleton after handleRespawn's body has run, not
        // taken from the packet.
        ClientFrameHooks.clonePlayer(Minecraft.getInstance().player);
    }

    @Inject(method = "startWaitingForNewLevel", at = @At("RETURN"))
    private void neo$forgetDimensions(LocalPlayer player, ClientLevel level, LevelLoadingScreen.Reason reason, CallbackInfo ci) {
        // Resetting here stops the dimensions of one respawn from choosing the screen for a later
        // level load that does not pass through handleRespawn.
        this.neo$toDimension = null;
        this.neo$fromDimension = null;
    }
}
