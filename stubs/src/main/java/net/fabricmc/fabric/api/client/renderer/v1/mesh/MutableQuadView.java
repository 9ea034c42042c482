// Stand-in for Fabric API
package net.fabricmc.fabric.api.client.renderer.v1.mesh;

import net.fabricmc.fabric.api.util.TriState;
import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.core.Direction;

/** A quad being built; nothing is drawn. */
public interface MutableQuadView {
    /**
     * Void here; Fabric API's setters return the view for chaining.
     */
    void chunkLayer(ChunkSectionLayer layer);

    void cullFace(Direction face);

    void fromBakedQuad(BakedQuad quad);

    void ambientOcclusion(TriState ao);

    void color(int vertex, int color);

    void normal(int vertex, float x, float y, float z);

    void shadeMode(ShadeMode mode);
}
