/*
 * Lets listeners replace the player's field-of-view modifier by wrapping the lerp call inside
 * getFieldOfViewModifier.
 */
package net.mcreator.insidethebackrooms.neo.mixin.clientframe;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.mcreator.insidethebackrooms.neo.bus.api.EventBus;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ComputeFovModifierEvent;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Posts {@link ComputeFovModifierEvent} from {@code AbstractClientPlayer#getFieldOfViewModifier()}
 * when anything listens, using the event's result in place of the interpolated modifier.
 */
@Mixin(AbstractClientPlayer.class)
public abstract class NeoAbstractClientPlayerMixin {

    /**
     * The three floats are the lerp arguments in order, so effectScale 0.5, one 1 and modifier 1.2
     * normally give 1 + 0.5 * 0.2 = 1.1.
     */
    @WrapOperation(method = "getFieldOfViewModifier", at = @At(value = "INVOKE", target = "Lnet/minecraft/util/Mth;lerp(FFF)F"))
    private float neo$fovModifier(float effectScale, float one, float modifier, Operation<Float> original) {
        // With no listener the game's own lerp runs and no event object is created.
        if (!EventBus.heard(ComputeFovModifierEvent.class)) {
            return original.call(effectScale, one, modifier);
        }

        // The event receives the unscaled modifier and the scale, and its new modifier is returned
        // as the result, so the original lerp is not called on this path.
        ComputeFovModifierEvent event = new ComputeFovModifierEvent(((Player) (Object) this), modifier, effectScale);
        return EventBus.fire(event).getNewFovModifier();
    }
}
