/*
 * Passes one first-person hand's draw state to listeners before it is drawn: which hand, the held
 * stack, pose stack, submission collector, packed light, and this frame's animation values. Every
 * field is final and set once in the constructor. The getters return the stored objects
 * themselves, so listeners drawing their own hand act on the caller's pose stack and collector
 * before cancelling.
 */
package net.mcreator.insidethebackrooms.neo.neoforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.insidethebackrooms.neo.bus.api.Event;
import net.mcreator.insidethebackrooms.neo.bus.api.ICancellableEvent;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

/** Fired before a first-person hand is drawn; cancelling skips that hand. */
public class RenderHandEvent extends Event implements ICancellableEvent {
	private final InteractionHand hand;
	private final PoseStack poseStack;
	private final SubmitNodeCollector submitNodeCollector;
	/**
	 * Block and sky light packed into one int in the game's usual light format, passed on
	 * unchanged.
	 */
	private final int packedLight;
	private final float partialTick;
	private final float interpolatedPitch;
	/**
	 * Swing and equip progress are stored as the caller computed them; nothing here checks their
	 * range.
	 */
	private final float swingProgress;
	private final float equipProgress;
	private final ItemStack stack;

	public RenderHandEvent(InteractionHand hand, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int packedLight,
			float partialTick, float interpolatedPitch, float swingProgress, float equipProgress, ItemStack stack) {
		this.hand = hand;
		this.poseStack = poseStack;
		this.submitNodeCollector = submitNodeCollector;
		this.packedLight = packedLight;
		this.partialTick = partialTick;
		this.interpolatedPitch = interpolatedPitch;
		this.swingProgress = swingProgress;
		this.equipProgress = equipProgress;
		this.stack = stack;
	}

	public InteractionHand getHand() {
		return hand;
	}

	public PoseStack getPoseStack() {
		return poseStack;
	}

	public SubmitNodeCollector getSubmitNodeCollector() {
		return submitNodeCollector;
	}

	public int getPackedLight() {
		return packedLight;
	}

	public float getPartialTick() {
		return partialTick;
	}

	public float getInterpolatedPitch() {
		return interpolatedPitch;
	}

	public float getSwingProgress() {
		return swingProgress;
	}

	public float getEquipProgress() {
		return equipProgress;
	}

	/**
	 * Returned without a copy, so changing this stack changes the stack the caller passed in.
	 */
	public ItemStack getItemStack() {
		return stack;
	}
}
