/*
 * Wraps every Codec.parse call made anywhere in BlockStateModelLoader. A JsonElement input is
 * first rewritten by NeoModels.fabricTypes, and the original codec then parses the rewritten tree.
 * Any other input goes through unchanged, and the original result is returned as is.
 */
package net.mcreator.insidethebackrooms.neo.mixin.clientreg;

import com.google.gson.JsonElement;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import net.mcreator.insidethebackrooms.neo.client.clientreg.NeoModels;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/** Rewrites the mod's model types in each block-state JSON to Fabric's key before the game decodes it. */
@Mixin(targets = "net.minecraft.client.resources.model.BlockStateModelLoader")
public abstract class NeoBlockStateModelLoaderMixin {
    /**
     * method "*" matches every method in the class, so any parse call in it is wrapped, not only
     * the block-state one.
     */
    @WrapOperation(method = "*", at = @At(value = "INVOKE", target = "Lcom/mojang/serialization/Codec;parse(Lcom/mojang/serialization/DynamicOps;Ljava/lang/Object;)Lcom/mojang/serialization/DataResult;"))
    private static DataResult<?> neo$fabricTypes(Codec<?> codec, DynamicOps<?> ops, Object json, Operation<DataResult<?>> parse) {
        // Only JSON trees are rewritten; other input types reach the codec as they came.
        return parse.call(codec, ops, json instanceof JsonElement e ? NeoModels.fabricTypes(e) : json);
    }
}
