// Stand-in for the host: Minecraft client (AddressMode)
package com.mojang.blaze3d.textures;

public enum AddressMode { REPEAT, CLAMP_TO_EDGE }
