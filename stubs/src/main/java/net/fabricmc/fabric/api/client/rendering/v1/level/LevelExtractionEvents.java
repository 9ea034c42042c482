// Stand-in for Fabric API
package net.fabricmc.fabric.api.client.rendering.v1.level;

import net.minecraft.world.phys.HitResult;

public final class LevelExtractionEvents {
    private LevelExtractionEvents() {
    }

    @FunctionalInterface
    public interface AfterBlockOutlineExtraction {
        void afterBlockOutlineExtraction(LevelExtractionContext context, HitResult hit);
    }
}
