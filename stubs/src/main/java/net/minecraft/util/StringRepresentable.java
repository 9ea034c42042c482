// Stand-in for the host: Minecraft StringRepresentable
package net.minecraft.util;

public interface StringRepresentable {
    String getSerializedName();
}
