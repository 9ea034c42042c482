// Stand-in for the host: Minecraft client (CubeListBuilder)
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

public class CubeListBuilder {
    final List<Entry> cubes = new ArrayList<>();
    private int u, v;
    private boolean mirror;

    public static CubeListBuilder create() { return new CubeListBuilder(); }

    public CubeListBuilder texOffs(int u, int v) { this.u = u; this.v = v; return this; }
    public CubeListBuilder mirror() { return mirror(true); }
    public CubeListBuilder mirror(boolean mirror) { this.mirror = mirror; return this; }

    public CubeListBuilder addBox(float x, float y, float z, float w, float h, float d) { return addBox(x, y, z, w, h, d, CubeDeformation.NONE); }

    public CubeListBuilder addBox(float x, float y, float z, float w, float h, float d, CubeDeformation g) {
        cubes.add(new Entry(u, v, x, y, z, w, h, d, g, mirror));
        return this;
    }

    public CubeListBuilder addBox(float x, float y, float z, float w, float h, float d, boolean mirror) {
        cubes.add(new Entry(u, v, x, y, z, w, h, d, CubeDeformation.NONE, mirror));
        return this;
    }

    record Entry(int u, int v, float x, float y, float z, float w, float h, float d, CubeDeformation g, boolean mirror) {}
}
