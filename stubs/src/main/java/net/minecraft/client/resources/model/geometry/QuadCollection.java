// Stand-in for the host: Minecraft client (QuadCollection)
package net.minecraft.client.resources.model.geometry;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.Direction;

public class QuadCollection {
    private final List<BakedQuad> unculled;
    private final Map<Direction, List<BakedQuad>> culled;

    QuadCollection(List<BakedQuad> unculled, Map<Direction, List<BakedQuad>> culled) { this.unculled = unculled; this.culled = culled; }

    /**
     * Culled faces can never be added in this stub, so any non-null side gives an empty list,
     * unlike Minecraft's builder, which also takes culled faces.
     */
    public List<BakedQuad> getQuads(Direction side) { return side == null ? unculled : culled.getOrDefault(side, List.of()); }

    public static class Builder {
        private final List<BakedQuad> unculled = new ArrayList<>();
        private final Map<Direction, List<BakedQuad>> culled = new EnumMap<>(Direction.class);

        public Builder addUnculledFace(BakedQuad q) { unculled.add(q); return this; }
        public QuadCollection build() { return new QuadCollection(List.copyOf(unculled), culled); }
    }
}
