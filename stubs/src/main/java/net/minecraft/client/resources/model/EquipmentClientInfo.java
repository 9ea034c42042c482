// Stand-in for the host: Minecraft client (EquipmentClientInfo)
package net.minecraft.client.resources.model;

import com.mojang.serialization.Codec;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.minecraft.resources.Identifier;

public record EquipmentClientInfo(Map<LayerType, List<Layer>> layers) {
    /** Reads {"layers": {"humanoid": [{"texture": id, "dyeable": {"color_when_undyed": n}, "use_player_texture": b}]}}. */
    public static final Codec<EquipmentClientInfo> CODEC = new Codec<>() {
        @Override
        public Object write(EquipmentClientInfo value) { throw new UnsupportedOperationException("equipment info is only read"); }

        @Override
        public EquipmentClientInfo read(Object tree) {
            Map<LayerType, List<Layer>> out = new EnumMap<>(LayerType.class);
            if (tree instanceof Map<?, ?> root && root.get("layers") instanceof Map<?, ?> layers) {
                layers.forEach((k, v) -> {
                    List<Layer> list = new ArrayList<>();
                    if (v instanceof List<?> l) for (Object o : l) if (o instanceof Map<?, ?> m) {
                        Optional<Dyeable> dye = m.get("dyeable") instanceof Map<?, ?> d
                                ? Optional.of(new Dyeable(d.get("color_when_undyed") instanceof Number n ? Optional.of(n.intValue()) : Optional.empty()))
                                : Optional.empty();
                        // A missing texture becomes the id null here; the game's codec rejects it.
                        list.add(new Layer(Identifier.parse(String.valueOf(m.get("texture"))), dye, Boolean.TRUE.equals(m.get("use_player_texture"))));
                    }
                    out.put(LayerType.valueOf(String.valueOf(k).toUpperCase(java.util.Locale.ROOT)), list);
                });
            }
            return new EquipmentClientInfo(out);
        }
    };

    public List<Layer> getLayers(LayerType type) { return layers.getOrDefault(type, List.of()); }

    public record Layer(Identifier textureId, Optional<Dyeable> dyeable, boolean usePlayerTexture) {
        public Identifier getTextureLocation(LayerType type) {
            return textureId.withPath(p -> "textures/entity/equipment/" + type.name().toLowerCase(java.util.Locale.ROOT) + "/" + p + ".png");
        }
    }

    public record Dyeable(Optional<Integer> colorWhenUndyed) {}

    public enum LayerType { HUMANOID, HUMANOID_LEGGINGS, WINGS, WOLF_BODY, HORSE_BODY, LLAMA_BODY, PIG_SADDLE, HAPPY_GHAST_BODY, CAMEL_SADDLE }
}
