// Stand-in for the host: Minecraft client (ColorTargetState)
package com.mojang.blaze3d.pipeline;

public class ColorTargetState {
    public static final ColorTargetState DEFAULT = new ColorTargetState();
}
