// Stand-in for the host: Minecraft client (LevelRenderer)
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelExtractionContext;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelExtractionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.state.level.BlockOutlineRenderState;
import net.minecraft.client.renderer.state.level.LevelRenderState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

/** Draws nothing: a frame extracts the block outline, then collects the submits, firing Fabric's level render events. */
public class LevelRenderer {
    /** The last frame's state. */
    public final LevelRenderState levelRenderState = new LevelRenderState();

    public void renderLevel() {
        Minecraft mc = Minecraft.getInstance();
        HitResult hit = mc.hitResult;
        levelRenderState.blockOutlineRenderState = hit instanceof BlockHitResult b && b.getType() == HitResult.Type.BLOCK
                ? new BlockOutlineRenderState(b.getBlockPos(), false, false) : null;
        LevelExtractionEvents.AFTER_BLOCK_OUTLINE_EXTRACTION.invoker().afterBlockOutlineExtraction(new LevelExtractionContext() {
            @Override public LevelRenderState levelState() { return levelRenderState; }
            @Override public ClientLevel level() { return mc.level; }
            @Override public Camera camera() { return mc.gameRenderer.mainCamera(); }
            @Override public LevelRenderer levelRenderer() { return LevelRenderer.this; }
        }, hit);
        PoseStack pose = new PoseStack();
        LevelRenderEvents.COLLECT_SUBMITS.invoker().collectSubmits(new LevelRenderContext() {
            @Override public LevelRenderState levelState() { return levelRenderState; }
            // Every submit goes to NONE, which keeps nothing, whereas Minecraft queues submits for
            // drawing.
            @Override public SubmitNodeCollector submitNodeCollector() { return SubmitNodeCollector.NONE; }
            @Override public PoseStack poseStack() { return pose; }
        });
    }
}
