/*
 * Hands listeners everything needed to draw one bare first-person arm: pose stack, draw-submission
 * collector, light, skin texture, sleeve flag, player, side and model part. Every field is final
 * and set once in the constructor, and each getter returns the stored object itself, so a listener
 * can draw the arm its own way before cancelling. Changes a listener makes to the pose stack or
 * collector reach the same instances the caller passed in.
 */
package net.mcreator.insidethebackrooms.neo.neoforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.insidethebackrooms.neo.bus.api.Event;
import net.mcreator.insidethebackrooms.neo.bus.api.ICancellableEvent;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.HumanoidArm;

/** Fired before a bare first-person arm is drawn; cancelling skips it. */
public class RenderArmEvent<T extends AbstractClientPlayer> extends Event implements ICancellableEvent {
	private final PoseStack poseStack;
	private final SubmitNodeCollector submitNodeCollector;
	/**
	 * Light as the caller passed it, already packed into one int; it is never unpacked here.
	 */
	private final int lightCoords;
	private final Identifier skinTexture;
	private final boolean hasSleeve;
	private final T avatar;
	private final HumanoidArm arm;
	private final ModelPart armPart;

	/**
	 * Stores each argument as given, with no null checks, which is how a null avatar gets through.
	 */
	public RenderArmEvent(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int lightCoords, Identifier skinTexture,
			boolean hasSleeve, T avatar, HumanoidArm arm, ModelPart armPart) {
		this.poseStack = poseStack;
		this.submitNodeCollector = submitNodeCollector;
		this.lightCoords = lightCoords;
		this.skinTexture = skinTexture;
		this.hasSleeve = hasSleeve;
		this.avatar = avatar;
		this.arm = arm;
		this.armPart = armPart;
	}

	/**
	 * Returned without a copy, so pushes or transforms a listener leaves on it carry on to whoever
	 * passed it in.
	 */
	public PoseStack getPoseStack() {
		return poseStack;
	}

	public SubmitNodeCollector getSubmitNodeCollector() {
		return submitNodeCollector;
	}

	public int getLightCoords() {
		return lightCoords;
	}

	public Identifier getSkinTexture() {
		return skinTexture;
	}

	public boolean hasSleeve() {
		return hasSleeve;
	}

	/** The player whose arm is drawn; may be null when no player is bound. */
	public T getAvatar() {
		return avatar;
	}

	public HumanoidArm getArm() {
		return arm;
	}

	public ModelPart getArmPart() {
		return armPart;
	}
}
