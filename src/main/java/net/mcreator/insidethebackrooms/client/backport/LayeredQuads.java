package net.mcreator.insidethebackrooms.client.backport;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.chunk.ChunkSectionLayer;

/** A quad list that keeps each baked quad's {@link ChunkSectionLayer} in a parallel layer list beside the
 *  quads, so the list can be split back into per-layer lists for submission. */
public final class LayeredQuads extends ArrayList<BakedQuad> {
    private final List<ChunkSectionLayer> layers;

    public LayeredQuads() {
        this.layers = new ArrayList<>();
    }

    public LayeredQuads(int capacity) {
        // Both lists are presized alike, since every tracked quad adds exactly one layer entry.
        super(capacity);
        this.layers = new ArrayList<>(capacity);
    }

    public static void add(List<BakedQuad> out, BakedQuad quad, ChunkSectionLayer layer) {
        out.add(quad);
        // Plain lists just take the quad and drop the layer, which byLayer later treats as SOLID.
        if (out instanceof LayeredQuads layered) layered.layers.add(layer);
    }

    /** Splits one flat quad list into per-{@link ChunkSectionLayer} lists for submission, in quad order.
     *  Lists without matching layer information are put under {@link ChunkSectionLayer#SOLID}. */
    public static Map<ChunkSectionLayer, List<BakedQuad>> byLayer(List<BakedQuad> quads) {
        Map<ChunkSectionLayer, List<BakedQuad>> out = new EnumMap<>(ChunkSectionLayer.class);
        // The size check guards against quads added with plain add, which leave the layer list
        // shorter; then index pairing would misattribute layers, so the whole list falls back to
        // SOLID.
        if (quads instanceof LayeredQuads layered && layered.layers.size() == layered.size()) {
            for (int i = 0; i < layered.size(); i++) {
                // EnumMap keeps the keys in enum declaration order, while quads inside each layer
                // keep their original order.
                out.computeIfAbsent(layered.layers.get(i), k -> new ArrayList<>()).add(layered.get(i));
            }
        } else if (!quads.isEmpty()) {
            // The caller's list is stored as is, not copied, so later changes to it show up in the
            // map. An empty input yields an empty map.
            out.put(ChunkSectionLayer.SOLID, quads);
        }
        return out;
    }
}
