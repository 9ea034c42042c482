// Stand-in for the host: Minecraft client (MultiPartModel)
package net.minecraft.client.renderer.block.dispatch.multipart;

import java.util.List;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.util.RandomSource;

public class MultiPartModel implements BlockStateModel {
    private List<BlockStateModel> models;

    public MultiPartModel(List<BlockStateModel> models) { this.models = models; }

    /**
     * Every model's parts are added, whereas Minecraft adds only parts whose conditions match the
     * block state.
     */
    @Override public void collectParts(RandomSource random, List<BlockStateModelPart> parts) { for (BlockStateModel m : models) m.collectParts(random, parts); }
    @Override public Material.Baked particleMaterial() { return models.getFirst().particleMaterial(); }
    @Override public int materialFlags() { return 0; }
}
