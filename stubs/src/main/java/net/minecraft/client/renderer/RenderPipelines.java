// Stand-in for the host: Minecraft client (RenderPipelines)
package net.minecraft.client.renderer;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.Identifier;

public class RenderPipelines {
    private static final List<RenderPipeline> PIPELINES = new ArrayList<>();
    public static final RenderPipeline.Snippet GUI_TEXTURED_SNIPPET = new RenderPipeline.Snippet();
    /**
     * Only this pipeline is registered here; Minecraft registers many.
     */
    public static final RenderPipeline GUI_TEXTURED = register(RenderPipeline.builder(GUI_TEXTURED_SNIPPET).withLocation(Identifier.withDefaultNamespace("pipeline/gui_textured")).build());

    public static RenderPipeline register(RenderPipeline pipeline) {
        PIPELINES.add(pipeline);
        return pipeline;
    }

    public static List<RenderPipeline> getStaticPipelines() { return List.copyOf(PIPELINES); }
}
