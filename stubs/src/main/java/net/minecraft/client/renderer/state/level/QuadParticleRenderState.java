// Stand-in for the host: Minecraft client (QuadParticleRenderState)
package net.minecraft.client.renderer.state.level;

public class QuadParticleRenderState {}
