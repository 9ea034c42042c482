// Stand-in for Fabric API
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;

/** Fired by the host client after it has switched to another level. */
public final class ClientWorldEvents {
    private ClientWorldEvents() {
    }

    public static final Event<AfterClientWorldChange> AFTER_CLIENT_WORLD_CHANGE = EventFactory.createArrayBacked(AfterClientWorldChange.class, ls -> (client, level) -> {
        for (AfterClientWorldChange l : ls)
            l.afterWorldChange(client, level);
    });

    @FunctionalInterface
    public interface AfterClientWorldChange {
        void afterWorldChange(Minecraft client, ClientLevel level);
    }
}
