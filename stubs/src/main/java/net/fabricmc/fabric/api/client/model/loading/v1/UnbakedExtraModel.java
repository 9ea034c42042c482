// Stand-in for Fabric API
package net.fabricmc.fabric.api.client.model.loading.v1;

import net.minecraft.client.resources.model.ModelBaker;
import net.minecraft.client.resources.model.ResolvableModel;

public interface UnbakedExtraModel<T> {
    void resolveDependencies(ResolvableModel.Resolver resolver);

    T bake(ModelBaker baker);
}
