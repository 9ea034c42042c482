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

    @FunctionalInterface
    public interface CollectSubmits {
        void collectSubmits(LevelRenderContext context);
    }
}
