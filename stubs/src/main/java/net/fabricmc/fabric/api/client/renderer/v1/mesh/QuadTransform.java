// Stand-in for Fabric API
package net.fabricmc.fabric.api.client.renderer.v1.mesh;

/** Changes a quad before it is emitted; false drops it. */
@FunctionalInterface
public interface QuadTransform {
    boolean transform(MutableQuadView quad);
}
