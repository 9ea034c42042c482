package net.mcreator.insidethebackrooms.client.model;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;

/**
 * The corner of the Neighbourhood's grass floor: the 16 × 16 px floor plane at y -0.2, with the
 * grass planes of {@link ModelTheNeighbourhoodFloor} running along z on the x &lt; 0 half and
 * turned to run along x on the other half, where two floor strips meet. Texture 32 × 32.
 */
public class ModelTheNeighbourhoodFloorCorner extends EntityModel<LivingEntityRenderState> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(Identifier.fromNamespaceAndPath("insidethebackrooms", "model_the_neighbourhood_floor_corner"), "main");
	public final ModelPart bb_main;

	public ModelTheNeighbourhoodFloorCorner(ModelPart root) {
		super(root);
		this.bb_main = root.getChild("bb_main");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		CubeListBuilder cubes = CubeListBuilder.create().texOffs(0, 0).addBox(-8.0F, -0.2F, -8.0F, 16.0F, 0.0F, 16.0F, new CubeDeformation(0.0F));
		// x runs from -7 to 0: eight planes, each running the full 16 px along z.
		for (int x = -7; x <= 0; x++)
			cubes.texOffs(0, 14).addBox(x, -2.2F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F));
		// z runs from -7 to 8: sixteen planes, each 8 px wide from x 0 to 8, crossing the half
		// beside the x = 0 plane of the loop above.
		for (int z = -7; z <= 8; z++)
			cubes.texOffs(0, 14).addBox(0.0F, -2.2F, z, 8.0F, 2.0F, 0.0F, new CubeDeformation(0.0F));
		// The y offset of 24 sets the tile on the ground line of entity model space, as in
		// ModelTheNeighbourhoodFloor.
		partdefinition.addOrReplaceChild("bb_main", cubes, PartPose.offset(0.0F, 24.0F, 0.0F));
		return LayerDefinition.create(meshdefinition, 32, 32);
	}

	@Override
	public void setupAnim(LivingEntityRenderState state) {
	}
}
