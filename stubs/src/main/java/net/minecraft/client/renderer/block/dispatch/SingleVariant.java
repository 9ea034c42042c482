// Stand-in for the host: Minecraft client (SingleVariant)
package net.minecraft.client.renderer.block.dispatch;

import java.util.List;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.util.RandomSource;

public class SingleVariant implements BlockStateModel {
    private final BlockStateModelPart part;

    public SingleVariant(BlockStateModelPart part) { this.part = part; }

    @Override public void collectParts(RandomSource random, List<BlockStateModelPart> parts) { parts.add(part); }
    @Override public Material.Baked particleMaterial() { return part.particleMaterial(); }
    @Override public int materialFlags() { return part.materialFlags(); }
}
