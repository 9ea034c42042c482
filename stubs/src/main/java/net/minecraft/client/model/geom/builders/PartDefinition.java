// Stand-in for the host: Minecraft client (PartDefinition)
package net.minecraft.client.model.geom.builders;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

public class PartDefinition {
    private final List<CubeListBuilder.Entry> cubes;
    private final PartPose pose;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    PartDefinition(List<CubeListBuilder.Entry> cubes, PartPose pose) {
        this.cubes = cubes;
        this.pose = pose;
    }

    public PartDefinition addOrReplaceChild(String name, CubeListBuilder cubes, PartPose pose) {
        PartDefinition child = new PartDefinition(List.copyOf(cubes.cubes), pose);
        PartDefinition old = children.put(name, child);
        if (old != null) child.children.putAll(old.children);
        return child;
    }

    public PartDefinition getChild(String name) { return children.get(name); }

    public ModelPart bake(int texW, int texH) {
        // A HashMap here loses the order children were added in, which Minecraft's baked parts
        // keep.
        Map<String, ModelPart> baked = new HashMap<>();
        children.forEach((n, c) -> baked.put(n, c.bake(texW, texH)));
        List<ModelPart.Cube> list = cubes.stream().map(e -> new ModelPart.Cube(e.u(), e.v(), e.x(), e.y(), e.z(), e.w(), e.h(), e.d(),
                e.g().growX(), e.g().growY(), e.g().growZ(), e.mirror(), texW, texH)).toList();
        ModelPart part = new ModelPart(list, baked);
        part.setInitialPose(pose);
        part.loadPose(pose);
        return part;
    }
}
