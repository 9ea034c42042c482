package net.mcreator.insidethebackrooms.neo.neoforge.client.model.standalone;

import net.minecraft.client.resources.model.ModelBaker;
import net.minecraft.client.resources.model.ModelDebugName;
import net.minecraft.client.resources.model.ResolvableModel;

/**
 * An unbaked model which may be {@linkplain ResolvableModel#resolveDependencies resolved} and baked.
 *
 * @param <T> the type of model baked
 */
public interface UnbakedStandaloneModel<T> extends ResolvableModel {
    /**
     * Bakes and returns the model.
     */
    T bake(ModelBaker context, ModelDebugName debugName);
}
