// Stand-in for the host: Minecraft client (Transparency)
package com.mojang.blaze3d.platform;

public enum Transparency { NONE, CUTOUT, TRANSLUCENT }
