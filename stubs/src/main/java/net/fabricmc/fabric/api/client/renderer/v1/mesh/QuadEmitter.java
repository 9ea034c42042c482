// Stand-in for Fabric API
package net.fabricmc.fabric.api.client.renderer.v1.mesh;

public interface QuadEmitter extends MutableQuadView {
    void pushTransform(QuadTransform transform);

    void popTransform();

    /**
     * Void here; Fabric API's emit returns the emitter.
     */
    void emit();
}
