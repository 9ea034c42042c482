// Stand-in for Fabric API
package net.fabricmc.fabric.api.client.model.loading.v1;

import com.mojang.serialization.MapCodec;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.Identifier;

/** A block state model read from JSON by a codec registered under a type id. */
public interface CustomUnbakedBlockStateModel {
    Map<Identifier, MapCodec<? extends CustomUnbakedBlockStateModel>> TYPES = new LinkedHashMap<>();

    MapCodec<? extends CustomUnbakedBlockStateModel> codec();

    static void register(Identifier id, MapCodec<? extends CustomUnbakedBlockStateModel> codec) {
        TYPES.put(id, codec);
    }
}
