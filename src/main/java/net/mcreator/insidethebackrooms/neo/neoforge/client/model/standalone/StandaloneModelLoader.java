package net.mcreator.insidethebackrooms.neo.neoforge.client.model.standalone;

import java.util.Map;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.minecraft.client.resources.model.ModelBaker;

import org.jspecify.annotations.Nullable;

/** Bakes standalone models and holds the results of one model load. */
public final class StandaloneModelLoader {
    private StandaloneModelLoader() {
    }

    /** Bakes one model; a model that fails to bake is logged and gives null. */
    public static <T> @Nullable T bake(StandaloneModelKey<T> key, UnbakedStandaloneModel<T> model, ModelBaker baker) {
        try {
            return model.bake(baker, key);
        } catch (RuntimeException e) {
            InsidethebackroomsMod.LOGGER.warn("Unable to bake standalone model {}", key.getName(), e);
            return null;
        }
    }

    /** The baked standalone models by key. */
    public record BakedModels(Map<StandaloneModelKey<?>, Object> models) {
        @SuppressWarnings("unchecked")
        public <T> @Nullable T get(StandaloneModelKey<T> key) {
            // The unchecked cast holds as long as each entry was baked under its own key, which
            // fixes its type T. A missing key gives null.
            return (T) models.get(key);
        }
    }
}
