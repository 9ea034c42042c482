/*
 * A cancellable carrier of what is known about the looked-at block when its outline is extracted:
 * the level renderer and level, the block's position, state and hit result, the collision context,
 * two rendering flags, the camera and the level render state. All fields are final and set once in
 * the constructor. The getters return the references as they were given.
 */
package net.mcreator.insidethebackrooms.neo.neoforge.client.event;

import net.mcreator.insidethebackrooms.neo.bus.api.Event;
import net.mcreator.insidethebackrooms.neo.bus.api.ICancellableEvent;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.state.level.LevelRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;

/** Fired when the outline of the looked-at block is extracted; cancelling hides the outline. */
public class ExtractBlockOutlineRenderStateEvent extends Event implements ICancellableEvent {
	private final LevelRenderer levelRenderer;
	private final ClientLevel level;
	private final BlockPos blockPos;
	private final BlockState blockState;
	private final BlockHitResult hitResult;
	private final CollisionContext collisionContext;
	/**
	 * Both flags are stored exactly as the firing code passes them; nothing here derives them.
	 */
	private final boolean isTranslucent;
	private final boolean highContrast;
	private final Camera camera;
	/**
	 * Held by reference, so listeners see the same object the renderer works with.
	 */
	private final LevelRenderState levelRenderState;

	/**
	 * Two booleans sit side by side, isTranslucent before highContrast, so swapping them at a call
	 * site still compiles.
	 */
	public ExtractBlockOutlineRenderStateEvent(LevelRenderer levelRenderer, ClientLevel level, BlockPos blockPos,
			BlockState blockState, BlockHitResult hitResult, CollisionContext collisionContext, boolean isTranslucent,
			boolean highContrast, Camera camera, LevelRenderState levelRenderState) {
		this.levelRenderer = levelRenderer;
		this.level = level;
		this.blockPos = blockPos;
		this.blockState = blockState;
		this.hitResult = hitResult;
		this.collisionContext = collisionContext;
		this.isTranslucent = isTranslucent;
		this.highContrast = highContrast;
		this.camera = camera;
		this.levelRenderState = levelRenderState;
	}

	public LevelRenderer getLevelRenderer() {
		return levelRenderer;
	}

	public ClientLevel getLevel() {
		return level;
	}

	public BlockPos getBlockPos() {
		return blockPos;
	}

	public BlockState getBlockState() {
		return blockState;
	}

	public BlockHitResult getHitResult() {
		return hitResult;
	}

	public CollisionContext getCollisionContext() {
		return collisionContext;
	}

	public boolean isTranslucent() {
		return isTranslucent;
	}

	public boolean isHighContrast() {
		return highContrast;
	}

	public Camera getCamera() {
		return camera;
	}

	public LevelRenderState getLevelRenderState() {
		return levelRenderState;
	}
}
