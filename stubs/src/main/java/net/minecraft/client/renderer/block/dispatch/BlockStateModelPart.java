// Stand-in for the host: Minecraft client (BlockStateModelPart)
package net.minecraft.client.renderer.block.dispatch;

import java.util.List;
import java.util.function.Predicate;
import net.fabricmc.fabric.api.client.renderer.v1.mesh.QuadEmitter;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.Direction;

public interface BlockStateModelPart {
    List<BakedQuad> getQuads(Direction side);
    boolean useAmbientOcclusion();
    Material.Baked particleMaterial();
    int materialFlags();

    /** Emits the part's quads, skipping the faces the test culls. */
    default void emitQuads(QuadEmitter emitter, Predicate<Direction> cullTest) {
        for (int i = 0; i <= 6; i++) {
            Direction face = i < 6 ? Direction.values()[i] : null;
            if (cullTest.test(face)) continue;
            for (BakedQuad q : getQuads(face)) {
                emitter.fromBakedQuad(q);
                emitter.cullFace(face);
                emitter.emit();
            }
        }
    }
}
