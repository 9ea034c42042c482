// Stand-in for the host: Minecraft client (RenderPipeline)
package com.mojang.blaze3d.pipeline;

import net.minecraft.resources.Identifier;

public class RenderPipeline {
    public Identifier location;

    public Identifier getLocation() { return location; }

    public static Builder builder(Snippet... snippets) { return new Builder(); }

    public static class Snippet {}

    public static class Builder {
        private final RenderPipeline p = new RenderPipeline();
        public Builder withLocation(Identifier id) { p.location = id; return this; }
        /**
         * The shader is dropped in this stub; Minecraft's builder keeps it in the pipeline it
         * builds.
         */
        public Builder withFragmentShader(Identifier id) { return this; }
        public Builder withBindGroupLayout(Object layout) { return this; }
        public Builder withColorTargetState(ColorTargetState s) { return this; }
        public RenderPipeline build() { return p; }
    }
}
