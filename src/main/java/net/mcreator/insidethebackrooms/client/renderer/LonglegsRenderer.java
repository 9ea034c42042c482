/*
 * Draws Longlegs through ItbMeshRenderer unchanged, except that it uses a larger culling box.
 */
package net.mcreator.insidethebackrooms.client.renderer;

import net.mcreator.insidethebackrooms.client.mesh.ItbMeshRenderer;
import net.mcreator.insidethebackrooms.client.mesh.MeshAnimator;
import net.mcreator.insidethebackrooms.entity.itb.LonglegsEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.phys.AABB;

/** Longlegs renderer with a culling box widened beyond the hitbox. */
public class LonglegsRenderer<T extends LonglegsEntity> extends ItbMeshRenderer<T> {

	public LonglegsRenderer(EntityRendererProvider.Context ctx, String texture, MeshAnimator animator, float shadowRadius, float scale) {
		super(ctx, texture, animator, shadowRadius, scale);
	}

	@Override
	protected AABB getBoundingBoxForCulling(T entity) {
		// inflate grows the box by 2 on each horizontal side and by 0.5 above and below. A box 1
		// wide and 3 tall becomes 5 wide and 4 tall, and this larger box is used only for the
		// culling test.
		return super.getBoundingBoxForCulling(entity).inflate(2.0, 0.5, 2.0);
	}
}
