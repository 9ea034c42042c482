// Stand-in for Fabric API
package net.fabricmc.fabric.api.client.rendering.v1.level;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.world.phys.HitResult;

public final class LevelExtractionEvents {
    private LevelExtractionEvents() {
    }

    public static final Event<AfterBlockOutlineExtraction> AFTER_BLOCK_OUTLINE_EXTRACTION = EventFactory
            .createArrayBacked(AfterBlockOutlineExtraction.class, ls -> (context, hit) -> {
                for (AfterBlockOutlineExtraction l : ls)
                    l.afterBlockOutlineExtraction(context, hit);
            });

    @FunctionalInterface
    public interface AfterBlockOutlineExtraction {
        void afterBlockOutlineExtraction(LevelExtractionContext context, HitResult hit);
    }
}
