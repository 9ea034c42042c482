// Stand-in for the host: Minecraft client (GlSampler)
package com.mojang.blaze3d.opengl;

import com.mojang.blaze3d.textures.*;

public class GlSampler extends GpuSampler {
    public GlSampler(AddressMode u, AddressMode v, java.util.OptionalDouble maxLod) { super(u, v, maxLod); }
    /**
     * Always 0 here, whereas the real sampler returns its OpenGL object id.
     */
    public int getId() { return 0; }
}
