/*
 * After each resource reload of the entity render dispatcher, passes its map of player renderers,
 * keyed by player model type, to ClientRenderHooks.addLayers.
 */
package net.mcreator.insidethebackrooms.neo.mixin.clientrender;

import java.util.Map;

import net.mcreator.insidethebackrooms.neo.client.hooks.ClientRenderHooks;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.player.PlayerModelType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Fires EntityRenderersEvent.AddLayers each time the player renderers are rebuilt. */
@Mixin(EntityRenderDispatcher.class)
public abstract class NeoEntityRenderDispatcherMixin {
    /**
     * Shadows the dispatcher's own field, so the hook gets the map object the dispatcher holds.
     */
    @Shadow
    private Map<PlayerModelType, AvatarRenderer<AbstractClientPlayer>> playerRenderers;

    /**
     * At TAIL the reload has finished, so layers go onto the renderers that the reload produced.
     */
    @Inject(method = "onResourceManagerReload", at = @At("TAIL"))
    private void neo$addLayers(ResourceManager resourceManager, CallbackInfo ci) {
        ClientRenderHooks.addLayers(this.playerRenderers);
    }
}
