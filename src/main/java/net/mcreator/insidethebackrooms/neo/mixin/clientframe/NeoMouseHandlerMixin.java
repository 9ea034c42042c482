/*
 * Routes three points of MouseHandler through ClientFrameHooks. Button and scroll input reach the
 * hooks at the start of onButton and onScroll, and a true result cancels the whole handler, so the
 * game never sees that input. In turnPlayer the first option value read is wrapped, and the hook's
 * return replaces the sensitivity used for turning.
 */
package net.mcreator.insidethebackrooms.neo.mixin.clientframe;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.mcreator.insidethebackrooms.neo.client.hooks.ClientFrameHooks;
import net.minecraft.client.MouseHandler;
import net.minecraft.client.OptionInstance;
import net.minecraft.client.input.MouseButtonInfo;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Fires the mouse input events: buttons, the wheel, and the sensitivity the player turns with. */
@Mixin(MouseHandler.class)
public abstract class NeoMouseHandlerMixin {
    /**
     * Only the button number and the action are passed; the window handle is ignored.
     */
    @Inject(method = "onButton", at = @At("HEAD"), cancellable = true)
    private void neo$button(long window, MouseButtonInfo info, int action, CallbackInfo ci) {
        if (ClientFrameHooks.mouseButton(info.button(), action)) ci.cancel();
    }

    /**
     * Both scroll axes go to the hook; true drops the scroll before the game acts on it.
     */
    @Inject(method = "onScroll", at = @At("HEAD"), cancellable = true)
    private void neo$scroll(long window, double deltaX, double deltaY, CallbackInfo ci) {
        if (ClientFrameHooks.mouseScroll(deltaX, deltaY)) ci.cancel();
    }

    /** The first option read in turnPlayer is the mouse sensitivity. */
    @WrapOperation(method = "turnPlayer", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/OptionInstance;get()Ljava/lang/Object;", ordinal = 0))
    private Object neo$sensitivity(OptionInstance<?> option, Operation<Object> original) {
        // The cast assumes the option at ordinal 0 holds a Double, which is true of the
        // sensitivity option.
        return ClientFrameHooks.mouseSensitivity((Double) original.call(option));
    }
}
