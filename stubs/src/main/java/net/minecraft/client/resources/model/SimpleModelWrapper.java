// Stand-in for the host: Minecraft client (SimpleModelWrapper)
package net.minecraft.client.resources.model;

import java.util.List;
import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;
import net.minecraft.client.renderer.block.dispatch.ModelState;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.client.resources.model.geometry.QuadCollection;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;

public record SimpleModelWrapper(QuadCollection quads, boolean useAmbientOcclusion, Material.Baked particleMaterial, int materialFlags) implements BlockStateModelPart {
    /** Model files are not loaded by the stand-in: the part has no quads. */
    public static SimpleModelWrapper bake(ModelBaker baker, Identifier model, ModelState state) {
        return new SimpleModelWrapper(new QuadCollection.Builder().build(), true, null, 0);
    }

    @Override public List<BakedQuad> getQuads(Direction side) { return quads.getQuads(side); }
}
