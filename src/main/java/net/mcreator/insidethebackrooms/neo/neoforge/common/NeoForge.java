/*
 * Exposes the shared EventBus.INSTANCE as the static EVENT_BUS, so all callers post and subscribe
 * through one bus.
 */
package net.mcreator.insidethebackrooms.neo.neoforge.common;

import net.mcreator.insidethebackrooms.neo.bus.api.EventBus;
import net.mcreator.insidethebackrooms.neo.bus.api.IEventBus;

/**
 * {@code net.neoforged.neoforge.common.NeoForge} —— Neo 的事件总线入口。
 */
public final class NeoForge {
    private NeoForge() {}

    public static final IEventBus EVENT_BUS = EventBus.INSTANCE;
}
