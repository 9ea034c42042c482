// Stand-in for the host: Minecraft ParticleOptions
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> getType();
}
