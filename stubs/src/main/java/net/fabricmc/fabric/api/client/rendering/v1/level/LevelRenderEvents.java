// Stand-in for Fabric API
package net.fabricmc.fabric.api.client.rendering.v1.level;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;

/** Fired by the host level renderer (which draws nothing here). */
public final class LevelRenderEvents {
    private LevelRenderEvents() {
    }

    public static final Event<CollectSubmits> COLLECT_SUBMITS = EventFactory.createArrayBacked(CollectSubmits.class, ls -> context -> {
        for (CollectSubmits l : ls)
            l.collectSubmits(context);
    });

    public static final Event<LevelExtractionEvents.AfterBlockOutlineExtraction> AFTER_BLOCK_OUTLINE_EXTRACTION = EventFactory
            .createArrayBacked(LevelExtractionEvents.AfterBlockOutlineExtraction.class, ls -> (context, hit) -> {
                for (LevelExtractionEvents.AfterBlockOutlineExtraction l : ls)
                    l.afterBlockOutlineExtraction(context, hit);
            });

    @FunctionalInterface
    public interface CollectSubmits {
        void collectSubmits(LevelRenderContext context);
    }
}
