// Stand-in for Fabric API
package net.fabricmc.fabric.api.client.renderer.v1.model;

import net.minecraft.core.Direction;

public final class ModelHelper {
    private ModelHelper() {
    }

    /** Index 0 to 5: the faces in Direction order; 6: null (no face). */
    public static Direction faceFromIndex(int index) {
        // Indexes above 6 give null here; Fabric throws.
        return index < 6 ? Direction.values()[index] : null;
    }
}
