// Stand-in for Iris (GlSampler)
package net.irisshaders.iris.gl.sampler;

public class GlSampler {
    private final int id;
    public GlSampler(int id) { this.id = id; }
    public int getId() { return id; }
}
