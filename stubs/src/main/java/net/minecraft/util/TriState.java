// Stand-in for the host: Minecraft TriState
package net.minecraft.util;

public enum TriState {
    TRUE, FALSE, DEFAULT;
}
