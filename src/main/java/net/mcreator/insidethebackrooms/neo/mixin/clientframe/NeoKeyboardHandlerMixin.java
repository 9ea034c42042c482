/*
 * Wraps the two calls through which KeyboardHandler passes keys and typed characters to the open
 * screen. Each wrapper hands ClientFrameHooks the screen and a supplier that makes the original
 * call. The hook's boolean becomes the handled result that keyPress or charTyped sees, so the hook
 * decides whether the screen gets the input at all. The rest of both methods is untouched.
 */
package net.mcreator.insidethebackrooms.neo.mixin.clientframe;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.mcreator.insidethebackrooms.neo.client.hooks.ClientFrameHooks;
import net.minecraft.client.KeyboardHandler;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.CharacterEvent;
import net.minecraft.client.input.KeyEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/** Fires ScreenEvent.KeyPressed.Pre and CharacterTyped.Pre before the open screen gets the input. */
@Mixin(KeyboardHandler.class)
public abstract class NeoKeyboardHandlerMixin {
    /**
     * The target descriptor must match Screen.keyPressed(KeyEvent) exactly, so only that call
     * inside keyPress is wrapped.
     */
    @WrapOperation(method = "keyPress", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/screens/Screen;keyPressed(Lnet/minecraft/client/input/KeyEvent;)Z"))
    private boolean neo$screenKey(Screen screen, KeyEvent key, Operation<Boolean> original) {
        // The lambda defers the original call; if screenKey never invokes it, the screen never
        // receives the key.
        return ClientFrameHooks.screenKey(screen, () -> original.call(screen, key));
    }

    @WrapOperation(method = "charTyped", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/screens/Screen;charTyped(Lnet/minecraft/client/input/CharacterEvent;)Z"))
    private boolean neo$screenChar(Screen screen, CharacterEvent character, Operation<Boolean> original) {
        // Characters follow the same rule: the screen gets the character only if screenChar runs
        // the supplier.
        return ClientFrameHooks.screenChar(screen, () -> original.call(screen, character));
    }
}
