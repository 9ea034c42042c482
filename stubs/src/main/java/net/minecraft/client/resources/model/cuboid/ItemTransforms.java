// Stand-in for the host: Minecraft client (ItemTransforms)
package net.minecraft.client.resources.model.cuboid;

/**
 * Holds no transforms, unlike the game's record, which keeps one per display context.
 */
public record ItemTransforms() {
    public static final ItemTransforms NO_TRANSFORMS = new ItemTransforms();
}
