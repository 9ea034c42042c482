// Stand-in for the host: Minecraft client (ModelBaker)
package net.minecraft.client.resources.model;

import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.client.resources.model.sprite.SpriteGetter;
import org.joml.Vector3f;
import org.joml.Vector3fc;

public interface ModelBaker {
    SpriteGetter materials();
    Interner interner();

    interface Interner {
        /**
         * Returns its input; Minecraft interns equal values.
         */
        default Vector3fc vector(Vector3f v) { return v; }
        default BakedQuad.MaterialInfo materialInfo(BakedQuad.MaterialInfo info) { return info; }
    }
}
