// Stand-in for the host: Minecraft client (WeightedVariants)
package net.minecraft.client.renderer.block.dispatch;

import java.util.List;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.util.RandomSource;
import net.minecraft.util.random.WeightedList;

public class WeightedVariants implements BlockStateModel {
    private final WeightedList<BlockStateModel> list;

    public WeightedVariants(WeightedList<BlockStateModel> list) { this.list = list; }

    @Override public void collectParts(RandomSource random, List<BlockStateModelPart> parts) { list.getRandomOrThrow(random).collectParts(random, parts); }
    @Override public Material.Baked particleMaterial() { return list.unwrap().getFirst().value().particleMaterial(); }
    @Override public int materialFlags() { return 0; }
}
