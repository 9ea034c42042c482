// Stand-in for Fabric API
package net.fabricmc.fabric.api.client.model.loading.v1;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.resources.model.UnbakedModel;
import net.minecraft.resources.Identifier;

/** Reads a model JSON whose type is the id it is registered under. */
@FunctionalInterface
public interface UnbakedModelDeserializer {
    Map<Identifier, UnbakedModelDeserializer> TYPES = new LinkedHashMap<>();

    UnbakedModel deserialize(JsonObject json, JsonDeserializationContext context);

    static void register(Identifier id, UnbakedModelDeserializer deserializer) {
        TYPES.put(id, deserializer);
    }
}
