/*
 * bakeModels returns a future, so NeoModels.baked is chained onto it rather than waited for. It
 * receives the bakery and the finished result, and its return becomes the result the game gets.
 */
package net.mcreator.insidethebackrooms.neo.mixin.clientreg;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import java.util.concurrent.CompletableFuture;

import net.mcreator.insidethebackrooms.neo.client.clientreg.NeoModels;
import net.minecraft.client.resources.model.ModelBakery;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/** Fires ModelEvent.ModifyBakingResult on each finished bake, before the game takes the result. */
@Mixin(ModelBakery.class)
public abstract class NeoModelBakeryMixin {
    @ModifyReturnValue(method = "bakeModels", at = @At("RETURN"))
    private CompletableFuture<ModelBakery.BakingResult> neo$modifyBakingResult(CompletableFuture<ModelBakery.BakingResult> result) {
        // thenApply runs on whichever thread completes the bake; if baked throws, the returned
        // future completes exceptionally.
        return result.thenApply(baked -> NeoModels.baked((ModelBakery) (Object) this, baked));
    }
}
