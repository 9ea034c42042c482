/*
 * Builds a static layer definition for the floor tile, and the constructor picks the bb_main child
 * out of the baked root. setupAnim is empty, so the parts always stay in their built pose.
 */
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
 * The Neighbourhood's grass floor tile: a flat 16 × 16 px floor plane at y -0.2 under bb_main and
 * a row of sixteen upright 0 × 2 × 16 grass planes, one per pixel from x -7 to 8 (the same planes
 * as in {@link ModelTheNeighbourhoodFloorCornerPart2}). Texture 32 × 32.
 */
public class ModelTheNeighbourhoodFloor extends EntityModel<LivingEntityRenderState> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(Identifier.fromNamespaceAndPath("insidethebackrooms", "model_the_neighbourhood_floor"), "main");
	public final ModelPart bb_main;

	public ModelTheNeighbourhoodFloor(ModelPart root) {
		super(root);
		this.bb_main = root.getChild("bb_main");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// Has zero height, so it is a flat 16 × 16 plane spanning x and z from -8 to 8.
		CubeListBuilder cubes = CubeListBuilder.create().texOffs(0, 0).addBox(-8.0F, -0.2F, -8.0F, 16.0F, 0.0F, 16.0F, new CubeDeformation(0.0F));
		// Runs x from -7 to 8 inclusive, which gives 16 planes, each 0 wide in x. Each spans y
		// -2.2 to -0.2 and the full z depth. Since up is negative y in model space, the grass
		// stands 2 px tall on top of the floor plane.
		for (int x = -7; x <= 8; x++)
			cubes.texOffs(0, 14).addBox(x, -2.2F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F));
		// Moves bb_main down 24 px along model y, the offset that puts the parts at the base of
		// the entity model frame.
		partdefinition.addOrReplaceChild("bb_main", cubes, PartPose.offset(0.0F, 24.0F, 0.0F));
		return LayerDefinition.create(meshdefinition, 32, 32);
	}

	@Override
	public void setupAnim(LivingEntityRenderState state) {
	}
}
