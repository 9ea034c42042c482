package net.mcreator.insidethebackrooms.neo;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.neo.bus.api.EventBus;
import net.mcreator.insidethebackrooms.neo.fabric.NeoBiomeModifiers;
import net.mcreator.insidethebackrooms.neo.fml.ModContainer;
import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredRegister;

/**
 * Main entry. Constructs {@link InsidethebackroomsMod} bound to the {@link EventBus} and a
 * {@link ModContainer}, then registers its deferred registers and installs the common hooks.
 */
public final class NeoEntry implements ModInitializer {
    public static final ModContainer CONTAINER = new ModContainer("insidethebackrooms");

    @Override
    public void onInitialize() {
        // Subscribers go on the bus before the mod constructor and the setup events fire.
        NeoSubscribers.register(FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT);
        new InsidethebackroomsMod(EventBus.INSTANCE, CONTAINER);
        // Runs after the mod constructor so the deferred registers it creates are included.
        DeferredRegister.registerAll();
        NeoBiomeModifiers.install();
        // Fires the setup events, so it stays last, after registries and biome modifiers exist.
        NeoHooks.common();
    }
}
