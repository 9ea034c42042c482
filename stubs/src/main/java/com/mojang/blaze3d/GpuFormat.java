// Stand-in for the host: Minecraft client (GpuFormat)
package com.mojang.blaze3d;

public enum GpuFormat { RGBA8_UNORM }
