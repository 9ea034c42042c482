package net.mcreator.insidethebackrooms.client.photon;

import java.util.function.DoubleSupplier;

import net.mcreator.insidethebackrooms.client.lite.FX;
import net.mcreator.insidethebackrooms.client.lite.FXEffectExecutor;
import net.mcreator.insidethebackrooms.client.lite.IFXObject;
import net.minecraft.client.Minecraft;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/**
 * Runs an FX without a world entity. When following, the root is
 * moved to the camera position (plus the offset) every frame;
 * otherwise it stays at the offset. The effect is destroyed when the
 * level changes or the player is gone.
 */
public final class CameraExecutor extends FXEffectExecutor {

  private final boolean follow;

  /** When set, the anchor's height comes from here instead of the camera. */
  private DoubleSupplier height;
  public CameraExecutor height(DoubleSupplier y) { this.height = y; return this; }

  public CameraExecutor(FX fx, Level level, boolean follow) {
    super(fx, level);
    this.follow = follow;
  }

  private Vector3f anchor(float partialTicks) {
    // Not following, the offset alone is the world position.
    if (!follow) return new Vector3f(offset);
    Vec3 cam = Minecraft.getInstance().gameRenderer.mainCamera().position();
    // A height supplier pins the anchor's Y while X and Z still track the camera.
    double y = height != null ? height.getAsDouble() : cam.y;
    return new Vector3f((float) cam.x + offset.x,
        (float) y + offset.y,
        (float) cam.z + offset.z);
  }

  @Override
  public void updateFXObjectTick(IFXObject fxObject) {
    // Only the root is handled; the child objects follow it.
    if (runtime == null || fxObject != runtime.root) return;
    Minecraft mc = Minecraft.getInstance();
    // A level change or lost player tears the effect down at once, leaving nothing from the old
    // world.
    if (mc.level != level || mc.player == null) { runtime.destroy(true); return; }
    if (runtimeEnded()) Fx.windDown(runtime);
  }

  @Override
  public void updateFXObjectFrame(IFXObject fxObject, float partialTicks) {
    if (runtime == null || fxObject != runtime.root || !follow) return;
    runtime.root.updatePos(anchor(partialTicks));
  }

  @Override
  public void start() {
    resetFinishedNotification();
    runtime = fx.createRuntime();
    IFXObject root = runtime.getRoot();
    // Placed before emit so the first frame does not draw at the origin.
    root.updatePos(anchor(1f));     // position for the first frame
    root.updateRotation(rotation);
    root.updateScale(scale);
    runtime.emit(this, delay);
  }

  public boolean valid() { return runtime != null && runtime.isValid() && !runtime.isDestroyed(); }

  public boolean alive() { return runtime != null && runtime.isAlive(); }

  /** Stops the running effect, at once or letting it finish. */
  public void stop(boolean atOnce) {
    if (runtime != null) PhotonFx.stop(runtime, atOnce);
  }
}
