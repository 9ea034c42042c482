package net.mcreator.insidethebackrooms.neo.neoforge.client;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.insidethebackrooms.neo.bus.api.EventBus;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RegisterDimensionTransitionScreenEvent;
import net.minecraft.client.gui.screens.LevelLoadingScreen;
import net.minecraft.client.multiplayer.LevelLoadTracker;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

/** The loading screens registered for travel into a dimension. */
public final class DimensionTransitionScreenManager {
    /**
     * This holds one factory per destination key; the source dimension is not part of the key.
     */
    private static final Map<ResourceKey<Level>, ReceivingLevelScreenFactory> INCOMING = new HashMap<>();

    private DimensionTransitionScreenManager() {
    }

    /** Collects the registrations; called once at client start. */
    public static void init() {
        // The live map is passed, so registrations from listeners go straight into it.
        EventBus.fire(new RegisterDimensionTransitionScreenEvent(INCOMING));
    }

    /**
     * The screen factory for travel from {@code from} to {@code to}, or null to keep the game's
     * own; a null {@code to} (a death respawn) never matches.
     */
    public static @Nullable ReceivingLevelScreenFactory find(@Nullable ResourceKey<Level> to, @Nullable ResourceKey<Level> from) {
        // The from dimension is never consulted; only the destination picks the screen.
        return to == null ? null : INCOMING.get(to);
    }

    @FunctionalInterface
    public interface ReceivingLevelScreenFactory {
        /**
         * The factory receives the game's tracker and load reason, and its screen is shown in
         * place of the default.
         */
        LevelLoadingScreen create(LevelLoadTracker tracker, LevelLoadingScreen.Reason reason);
    }
}
