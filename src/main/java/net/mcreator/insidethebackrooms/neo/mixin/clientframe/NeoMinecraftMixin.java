package net.mcreator.insidethebackrooms.neo.mixin.clientframe;

import net.mcreator.insidethebackrooms.neo.client.hooks.ClientFrameHooks;
import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Fires InputEvent.InteractionKeyMappingTriggered when the use key is acted on; a cancel stops the use. */
@Mixin(Minecraft.class)
public abstract class NeoMinecraftMixin {
    @Inject(method = "startUseItem", at = @At("HEAD"), cancellable = true)
    private void neo$useKey(CallbackInfo ci) {
        // A true result cancels at HEAD, so nothing is used or interacted with for this press.
        if (ClientFrameHooks.useKey()) ci.cancel();
    }
}
