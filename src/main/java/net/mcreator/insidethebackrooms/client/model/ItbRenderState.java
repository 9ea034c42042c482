package net.mcreator.insidethebackrooms.client.model;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;

/**
 * Everything the renderer needs to draw a mob this frame, copied from the entity.
 */
public class ItbRenderState extends LivingEntityRenderState {
	public int id;
	public String actorName;
	public float attackAnim;
	public boolean aggressive;
	public boolean frozen;
	public int variant;
	public float special;
	public boolean sitting;
	/**
	 * Null when no stride data was copied for this frame.
	 */
	@Nullable
	public float[] stride;
	/**
	 * Null when no skin identifier was copied for this frame.
	 */
	@Nullable
	public Identifier skin;
	public boolean slim;
}
