// Stand-in for the host: Minecraft DustParticleOptions (coloured dust)
package net.minecraft.core.particles;

/**
 * Scale is kept as given; the game clamps it to 0.01 to 4.
 */
public record DustParticleOptions(int color, float scale) implements ParticleOptions {
    @Override public ParticleType<?> getType() { return ParticleTypes.DUST; }
}
