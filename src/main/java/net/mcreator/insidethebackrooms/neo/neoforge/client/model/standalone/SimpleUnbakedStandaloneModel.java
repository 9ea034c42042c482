/*
 * Builds standalone models from one plain model file. The returned unbaked model first marks that
 * file as a dependency so the resolver loads it, then at bake time bakes the file with the given
 * state and wraps it as a single-variant block-state model.
 */
package net.mcreator.insidethebackrooms.neo.neoforge.client.model.standalone;

import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.renderer.block.dispatch.ModelState;
import net.minecraft.client.renderer.block.dispatch.SingleVariant;
import net.minecraft.client.resources.model.ModelBaker;
import net.minecraft.client.resources.model.ModelDebugName;
import net.minecraft.client.resources.model.SimpleModelWrapper;
import net.minecraft.resources.Identifier;

/** Standalone models made from a plain model file. */
public final class SimpleUnbakedStandaloneModel {
    /**
     * Holds only a static factory, so the private constructor keeps it from being instantiated.
     */
    private SimpleUnbakedStandaloneModel() {
    }

    /** A block-state model of the model file {@code model}, turned by {@code state}. */
    public static UnbakedStandaloneModel<BlockStateModel> blockStateModel(Identifier model, ModelState state) {
        return new UnbakedStandaloneModel<>() {
            @Override
            public void resolveDependencies(Resolver resolver) {
                // Marks the model file so the resolver loads it; bake then relies on it having
                // been resolved.
                resolver.markDependency(model);
            }

            @Override
            public BlockStateModel bake(ModelBaker baker, ModelDebugName debugName) {
                // Each bake call bakes the file again and wraps it anew; SingleVariant gives the
                // same baked model for every block state.
                return new SingleVariant(SimpleModelWrapper.bake(baker, model, state));
            }
        };
    }
}
