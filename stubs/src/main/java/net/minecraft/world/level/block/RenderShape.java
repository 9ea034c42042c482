// Stand-in for the host: Minecraft RenderShape
package net.minecraft.world.level.block;

public enum RenderShape { INVISIBLE, MODEL }
