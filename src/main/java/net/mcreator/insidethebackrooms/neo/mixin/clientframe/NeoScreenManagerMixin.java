/*
 * Intercepts screen changes and screen drawing in Gui. At the head of setScreen, a null request is
 * resolved the way the game does: the title screen with no level, the death screen for a dying
 * player who should see it, otherwise the restored chat screen. An opening event then fires with
 * the current and the new screen. A cancel stops setScreen; otherwise the argument is replaced by
 * the event's screen. Around each screen draw, a pre event can skip the drawing while the post
 * event still fires.
 */
package net.mcreator.insidethebackrooms.neo.mixin.clientframe;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.llamalad7.mixinextras.sugar.ref.LocalRef;

import net.mcreator.insidethebackrooms.neo.bus.api.EventBus;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ScreenEvent;
import net.minecraft.client.InputType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.Hud;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Posts {@link ScreenEvent.Opening} before a screen becomes active (cancelable, replaceable) and
 * {@link ScreenEvent.Render.Pre}/{@link ScreenEvent.Render.Post} around screen rendering, all via
 * {@code Gui#setScreen} / {@code Gui#extractRenderState}.
 */
@Mixin(Gui.class)
public abstract class NeoScreenManagerMixin {

    @Shadow
    @Final
    private Minecraft minecraft;
    @Shadow
    @Final
    public Hud hud;
    @Shadow
    private Screen screen;
    @Shadow
    private boolean clientLevelTeardownInProgress;

    @Inject(method = "setScreen", at = @At(value = "HEAD"), cancellable = true)
    private void neo$opening(Screen screenIn, CallbackInfo ci, @Local(argsOnly = true) LocalRef<Screen> screenRef) {
        Minecraft mc = this.minecraft;
        Screen newScreen = screenIn;

        // Mirror Gui#setScreen's own nulls (skip the post) so the event carries the resolved screen.
        if (newScreen == null) {
            // During level teardown no event fires and setScreen handles the null itself.
            if (this.clientLevelTeardownInProgress) {
                return;
            }

            if (mc.level == null) {
                newScreen = new TitleScreen();
            } else if (mc.player.isDeadOrDying()) {
                // A dying player who should not see the death screen gets no event, and setScreen
                // runs with the null argument.
                if (!mc.player.shouldShowDeathScreen()) {
                    return;
                }

                newScreen = new DeathScreen(null, mc.level.getLevelData().isHardcore(), mc.player);
            } else {
                newScreen = this.hud.getChat().restoreChatScreen();
            }

            // restoreChatScreen can yield null, and then no event is fired.
            if (newScreen == null) {
                return;
            }
        }

        // this.screen is still the screen being replaced, because setScreen's own body has not run
        // yet.
        var event = EventBus.fire(new ScreenEvent.Opening(this.screen, newScreen));

        if (event.isCanceled()) {
            // With no screen open, reset the last input type when the opening is cancelled.
            if (this.screen == null) {
                mc.setLastInputType(InputType.NONE);
            }

            ci.cancel();
            return;
        }

        // Writing through screenRef makes setScreen continue with the event's screen, so a screen
        // a listener swaps in is the one that opens.
        screenRef.set(event.getNewScreen());
    }

    @WrapOperation(method = "extractRenderState", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/screens/Screen;extractRenderStateWithTooltipAndSubtitles(Lnet/minecraft/client/gui/GuiGraphicsExtractor;IIF)V"))
    private void neo$screen(Screen screen, GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partial, Operation<Void> original) {
        // A cancelled pre event skips only the draw; Post below still fires for the same screen.
        if (!EventBus.fire(new ScreenEvent.Render.Pre(screen, graphics, mouseX, mouseY, partial)).isCanceled()) {
            original.call(screen, graphics, mouseX, mouseY, partial);
        }

        EventBus.fire(new ScreenEvent.Render.Post(screen, graphics, mouseX, mouseY, partial));
    }
}
