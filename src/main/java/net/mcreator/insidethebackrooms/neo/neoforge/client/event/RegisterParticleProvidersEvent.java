/*
 * Routes particle-provider registrations into Fabric's ParticleProviderRegistry, so listeners
 * register through this event rather than calling the registry themselves.
 */
package net.mcreator.insidethebackrooms.neo.neoforge.client.event;

import java.util.function.Function;

import net.fabricmc.fabric.api.client.particle.v1.ParticleProviderRegistry;
import net.mcreator.insidethebackrooms.neo.bus.api.Event;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;

/** Registers how each particle type is made from its sprites. */
public class RegisterParticleProvidersEvent extends Event {
	public <T extends ParticleOptions> void registerSpriteSet(ParticleType<T> type, Function<SpriteSet, ParticleProvider<T>> provider) {
		// provider::apply adapts the Function to the registry's own factory type; the registry
		// later calls it with the particle type's sprite set to build the provider.
		ParticleProviderRegistry.getInstance().register(type, provider::apply);
	}
}
