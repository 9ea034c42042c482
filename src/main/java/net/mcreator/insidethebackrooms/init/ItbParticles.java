/*
 * Registers six simple particle types that carry no extra data, all under the insidethebackrooms
 * namespace. The class only holds static fields and cannot be instantiated.
 */
package net.mcreator.insidethebackrooms.init;

import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredHolder;
import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredRegister;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;

/**
 * Mod particle types: city mist, the dirty-water effects (drip, splash, dust, haze) and "lite".
 */
public final class ItbParticles {
	/**
	 * Particle types registered here still need a client-side provider before they can be drawn.
	 */
	public static final DeferredRegister<ParticleType<?>> REGISTRY =
			DeferredRegister.create(Registries.PARTICLE_TYPE, "insidethebackrooms");

	/**
	 * The false argument means these particles do not override the client's particle limiter, so
	 * they follow the player's particle setting and distance cutoff like most vanilla particles.
	 */
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> CITY_MIST =
			REGISTRY.register("city_mist", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> DIRTY_DRIP =
			REGISTRY.register("dirty_drip", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> DIRTY_SPLASH =
			REGISTRY.register("dirty_splash", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> DIRTY_DUST =
			REGISTRY.register("dirty_dust", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> DIRTY_HAZE =
			REGISTRY.register("dirty_haze", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> LITE =
			REGISTRY.register("lite", () -> new SimpleParticleType(false));

	private ItbParticles() {
	}
}
