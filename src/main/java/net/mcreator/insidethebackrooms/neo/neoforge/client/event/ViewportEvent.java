package net.mcreator.insidethebackrooms.neo.neoforge.client.event;

import net.mcreator.insidethebackrooms.neo.bus.api.Event;
import net.minecraft.client.Camera;
import net.minecraft.client.renderer.fog.FogData;
import net.minecraft.client.renderer.fog.environment.FogEnvironment;
import net.minecraft.world.level.material.FogType;

import org.joml.Vector4f;
import org.jspecify.annotations.Nullable;

/** Events about the view of the world: fog, field of view, camera angles. */
public abstract class ViewportEvent extends Event {
	private final Camera camera;
	/**
	 * Held as a double; the fog events pass a float, which widens without loss.
	 */
	private final double partialTick;

	protected ViewportEvent(Camera camera, double partialTick) {
		this.camera = camera;
		this.partialTick = partialTick;
	}

	public Camera getCamera() {
		return camera;
	}

	public double getPartialTick() {
		return partialTick;
	}

	/** Fired after the fog colour is computed; the setters write into the colour the game uses. */
	public static class ComputeFogColor extends ViewportEvent {
		/**
		 * Held by reference, so the setters write through to the vector the caller passed in.
		 * Alpha (w) has no getter or setter here and stays as given.
		 */
		private final Vector4f color;

		public ComputeFogColor(Camera camera, float partialTick, Vector4f color) {
			super(camera, partialTick);
			this.color = color;
		}

		public float getRed() {
			return color.x;
		}

		public float getGreen() {
			return color.y;
		}

		public float getBlue() {
			return color.z;
		}

		public void setRed(float red) {
			color.x = red;
		}

		public void setGreen(float green) {
			color.y = green;
		}

		public void setBlue(float blue) {
			color.z = blue;
		}
	}

	/** Fired after the fog distances are set up; the setters write into the game's fog data. */
	public static class RenderFog extends ViewportEvent {
		private final @Nullable FogEnvironment environment;
		private final FogType type;
		/**
		 * Held by reference, so the distance setters change the caller's fog data. Only
		 * environmentalStart and environmentalEnd are exposed.
		 */
		private final FogData fogData;

		public RenderFog(@Nullable FogEnvironment environment, FogType type, Camera camera, float partialTick, FogData fogData) {
			super(camera, partialTick);
			this.environment = environment;
			this.type = type;
			this.fogData = fogData;
		}

		public @Nullable FogEnvironment getEnvironment() {
			return environment;
		}

		public FogType getType() {
			return type;
		}

		public float getNearPlaneDistance() {
			return fogData.environmentalStart;
		}

		public float getFarPlaneDistance() {
			return fogData.environmentalEnd;
		}

		public void setNearPlaneDistance(float distance) {
			fogData.environmentalStart = distance;
		}

		public void setFarPlaneDistance(float distance) {
			fogData.environmentalEnd = distance;
		}
	}

	/** Fired when the field of view is computed; listeners may change it (degrees). */
	public static class ComputeFov extends ViewportEvent {
		private final boolean usedConfiguredFov;
		/**
		 * Mutable so listeners can replace the value; the last listener to set it wins. No range
		 * is checked.
		 */
		private float fov;

		public ComputeFov(Camera camera, double partialTick, float fov, boolean usedConfiguredFov) {
			super(camera, partialTick);
			this.fov = fov;
			this.usedConfiguredFov = usedConfiguredFov;
		}

		public float getFOV() {
			return fov;
		}

		public void setFOV(float fov) {
			this.fov = fov;
		}

		public boolean usedConfiguredFov() {
			return usedConfiguredFov;
		}
	}

	/** Fired when the camera is placed; listeners may turn it (degrees). */
	public static class ComputeCameraAngles extends ViewportEvent {
		/**
		 * Mutable so listeners can replace each angle independently; an angle left unset keeps the
		 * value passed in. No wrapping or clamping is applied.
		 */
		private float yaw;
		private float pitch;
		private float roll;

		public ComputeCameraAngles(Camera camera, double partialTick, float yaw, float pitch, float roll) {
			super(camera, partialTick);
			this.yaw = yaw;
			this.pitch = pitch;
			this.roll = roll;
		}

		public float getYaw() {
			return yaw;
		}

		public float getPitch() {
			return pitch;
		}

		public float getRoll() {
			return roll;
		}

		public void setYaw(float yaw) {
			this.yaw = yaw;
		}

		public void setPitch(float pitch) {
			this.pitch = pitch;
		}

		public void setRoll(float roll) {
			this.roll = roll;
		}
	}
}
