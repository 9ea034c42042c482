/*
 * Inserts a call into LocalPlayer.aiStep right after ClientInput.tick has read the movement keys.
 * ClientFrameHooks.movementInput gets the player and the same input object that aiStep goes on to
 * use.
 */
package net.mcreator.insidethebackrooms.neo.mixin.clientframe;

import net.mcreator.insidethebackrooms.neo.client.hooks.ClientFrameHooks;
import net.minecraft.client.player.ClientInput;
import net.minecraft.client.player.LocalPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Fires MovementInputUpdateEvent right after the movement keys are read. */
@Mixin(LocalPlayer.class)
public abstract class NeoLocalPlayerMixin {
    /**
     * Shadow binds this to LocalPlayer's own input field, so the hook works on the live object.
     */
    @Shadow
    public ClientInput input;

    /**
     * Shift AFTER places the call after tick returns; without it the hook would run before the
     * keys are read.
     */
    @Inject(method = "aiStep", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/player/ClientInput;tick()V", shift = At.Shift.AFTER))
    private void neo$movementInput(CallbackInfo ci) {
        ClientFrameHooks.movementInput((LocalPlayer) (Object) this, this.input);
    }
}
