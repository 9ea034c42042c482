// Stand-in for Fabric API
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/** Placed features added to the biomes a selector picks; the host asks with {@link #featuresFor}. */
public final class BiomeModifications {
    public record AddedFeature(Predicate<BiomeSelectionContext> selector, GenerationStep.Decoration step,
            ResourceKey<PlacedFeature> feature) {
    }

    public static final List<AddedFeature> FEATURES = new ArrayList<>();

    private BiomeModifications() {
    }

    public static void addFeature(Predicate<BiomeSelectionContext> selector, GenerationStep.Decoration step,
            ResourceKey<PlacedFeature> feature) {
        // The feature is only recorded here; Fabric applies it to biomes as the world loads.
        FEATURES.add(new AddedFeature(selector, step, feature));
    }

    /** The features added to this biome at this step, in order of adding. */
    public static List<ResourceKey<PlacedFeature>> featuresFor(BiomeSelectionContext biome, GenerationStep.Decoration step) {
        List<ResourceKey<PlacedFeature>> out = new ArrayList<>();
        for (AddedFeature f : FEATURES)
            if (f.step() == step && f.selector().test(biome))
                out.add(f.feature());
        return out;
    }
}
