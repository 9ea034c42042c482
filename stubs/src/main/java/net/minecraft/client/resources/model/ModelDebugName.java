// Stand-in for the host: Minecraft client (ModelDebugName)
package net.minecraft.client.resources.model;

@FunctionalInterface
public interface ModelDebugName {
    String debugName();
}
