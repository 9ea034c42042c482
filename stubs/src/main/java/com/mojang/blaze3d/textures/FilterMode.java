// Stand-in for the host: Minecraft client (FilterMode)
package com.mojang.blaze3d.textures;

public enum FilterMode { NEAREST, LINEAR }
