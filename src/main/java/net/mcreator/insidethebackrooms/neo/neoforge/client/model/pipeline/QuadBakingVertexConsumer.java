package net.mcreator.insidethebackrooms.neo.neoforge.client.model.pipeline;

import net.mcreator.insidethebackrooms.neo.client.clientreg.NeoVertex;
import net.minecraft.client.model.geom.builders.UVPair;
import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.core.Direction;

/**
 * Builds one {@link BakedQuad} from four vertices. Each vertex keeps its own colour, normal and
 * the quad's AO flag in a {@link NeoVertex}, which {@code NeoQuads} applies when emitting. The
 * vertex state is kept after {@link #bakeQuad()}, so the next quad starts from it.
 */
public class QuadBakingVertexConsumer {
    private final float[][] positions = new float[4][3];
    private final long[] uvs = new long[4];
    private final int[] colors = new int[4];
    private final int[] normals = new int[4];
    /** The vertex being written; addVertex moves on to the next. */
    private int vertex = -1;
    private TextureAtlasSprite sprite;
    private ChunkSectionLayer layer = ChunkSectionLayer.SOLID;
    private RenderType itemRenderType;
    private Direction direction = Direction.DOWN;
    private int tintIndex = -1;
    private boolean shade = true;
    private boolean ambientOcclusion = true;
    private int lightEmission;

    public QuadBakingVertexConsumer addVertex(float x, float y, float z) {
        // The & 3 wraps slot 3 back to 0, so a fifth addVertex overwrites the first vertex.
        // Example: (3 + 1) & 3 = 0.
        vertex = (vertex + 1) & 3;
        positions[vertex][0] = x;
        positions[vertex][1] = y;
        positions[vertex][2] = z;
        // Colour and normal reset with each new vertex, so a vertex whose setters are not called
        // gets opaque white and a 0 normal. Its UV is not reset and keeps the slot's last value.
        colors[vertex] = 0xFFFFFFFF;
        normals[vertex] = 0;
        return this;
    }

    public QuadBakingVertexConsumer setUv(float u, float v) {
        uvs[vertex] = UVPair.pack(u, v);
        return this;
    }

    public QuadBakingVertexConsumer setColor(int r, int g, int b, int a) {
        // Packs the colour as ARGB, with each channel masked to 0-255. Example: r=255, g=128, b=0,
        // a=255 gives 0xFFFF8000.
        colors[vertex] = (a & 0xFF) << 24 | (r & 0xFF) << 16 | (g & 0xFF) << 8 | b & 0xFF;
        return this;
    }

    public QuadBakingVertexConsumer setNormal(float x, float y, float z) {
        normals[vertex] = NeoVertex.pack(x, y, z);
        return this;
    }

    public void setSprite(TextureAtlasSprite sprite, ChunkSectionLayer layer, RenderType itemRenderType) {
        this.sprite = sprite;
        this.layer = layer;
        this.itemRenderType = itemRenderType;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public void setShade(boolean shade) {
        this.shade = shade;
    }

    public void setTintIndex(int tintIndex) {
        this.tintIndex = tintIndex;
    }

    public void setAmbientOcclusion(boolean ambientOcclusion) {
        this.ambientOcclusion = ambientOcclusion;
    }

    public void setLightEmission(int lightEmission) {
        this.lightEmission = lightEmission;
    }

    /** The quad of the four vertices written last, in the order written. */
    public BakedQuad bakeQuad() {
        NeoVertex[] v = new NeoVertex[4];
        // Reads slots 0 to 3 in slot order, not in write order. After a number of addVertex calls
        // that is not a multiple of four, the quad starts mid-sequence.
        for (int i = 0; i < 4; i++)
            v[i] = new NeoVertex(positions[i][0], positions[i][1], positions[i][2], normals[i], colors[i], ambientOcclusion);
        return new BakedQuad(v[0], v[1], v[2], v[3], uvs[0], uvs[1], uvs[2], uvs[3], direction,
                new BakedQuad.MaterialInfo(sprite, layer, itemRenderType, tintIndex, shade, lightEmission));
    }
}
