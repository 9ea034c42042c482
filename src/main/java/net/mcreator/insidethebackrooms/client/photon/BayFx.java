package net.mcreator.insidethebackrooms.client.photon;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.client.lite.FogSink;
import net.mcreator.insidethebackrooms.client.lite.FogVolume;
import net.mcreator.insidethebackrooms.client.lite.PhotonLights;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/**
 * Baywalk's haze: a wide glowing fog volume around the camera and a
 * low layer over the sea below it, both drifting slowly.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class BayFx {
  private BayFx() {}

  /**
   * Guards init so the fog provider is added once even when it is called again.
   */
  private static boolean registered;
  private static boolean here;
  static boolean enabled = true;
  static float hazeDensity = 0.06f, seaDensity = 0.20f;

  // emitted colour of the haze
  private static final float[] GLOW = {0.94f, 0.66f, 0.50f};

  /**
   * Shared offset for both volumes' noise; it only grows while the level's game time moves on.
   */
  private static final Vector3f drift = new Vector3f();
  private static long lastTime = -1;

  /** Call once at client setup: registers the fog provider with PhotonLights. */
  public static void init() {
    if (registered) return;
    registered = true;
    PhotonLights.addFogProvider(BayFx::fog);
  }

  /** Test hook: {@code on|off|haze A B}; returns the current state. */
  public static String test(String what) {
    // A blank string still gives a[0] as "", which matches no command and only reports the state.
    String[] a = what.trim().split(" +");
    if (a[0].equals("on") || a[0].equals("off")) enabled = a[0].equals("on");
    if (a[0].equals("haze") && a.length > 2) {
      // A non-number throws NumberFormatException back to the caller and leaves the sea density
      // unchanged.
      hazeDensity = Float.parseFloat(a[1]);
      seaDensity = Float.parseFloat(a[2]);
    }
    return "bay fx " + (enabled ? "on" : "off") + ", here " + here
        + ", haze " + hazeDensity + "/" + seaDensity;
  }

  @SubscribeEvent
  public static void onClientTick(ClientTickEvent.Post event) {
    Minecraft mc = Minecraft.getInstance();
    here = enabled && mc.level != null && mc.player != null && PhotonFx.present()
        && BackroomsLevel.byDimension(mc.level.dimension()) == BackroomsLevel.BAYWALK;
  }

  private static void fog(FogSink sink, float partialTick) {
    Minecraft mc = Minecraft.getInstance();
    if (!here || mc.level == null) return;
    Vec3 eye = mc.gameRenderer.mainCamera().position();
    long t = mc.level.getGameTime();
    // The fog callback can run several times per tick; advancing once per game tick keeps the
    // drift speed tied to ticks, not frame rate.
    if (t != lastTime) { // slow drift, both volumes share it
      drift.add(0.012f, 0f, 0.004f);
      lastTime = t;
    }
    // Snapping the centre to whole blocks keeps the volumes from shifting by fractions of a block
    // as the camera moves.
    double cx = Math.floor(eye.x), cz = Math.floor(eye.z);

    // the wide haze above and around the camera
    FogVolume haze = sink.next().at(cx, eye.y + 40, cz).size(480, 120, 480)
        .density(hazeDensity).absorption(1f).edgeFalloff(0.04f).noise(0.30f, 24f);
    // Black colour with emission makes the haze glow on its own rather than tint light passing
    // through it.
    haze.color(0f, 0f, 0f);
    haze.emission(Fx.fogFar(GLOW[0]), Fx.fogFar(GLOW[1]), Fx.fogFar(GLOW[2]));
    haze.noiseOffset.set(drift);

    // a low layer over the sea, below the eye
    FogVolume sea = sink.next().at(cx, eye.y - 6.5, cz).size(160, 3.5f, 160)
        .density(seaDensity).absorption(1f).edgeFalloff(0.30f).noise(0.70f, 6f);
    sea.color(0f, 0f, 0f);
    sea.emission(Fx.fogFar(GLOW[0] * 1.04f),
        Fx.fogFar(GLOW[1] * 1.06f), Fx.fogFar(GLOW[2] * 1.08f));
    // Twice the drift, so the sea layer moves faster than the haze above.
    sea.noiseOffset.set(drift.x * 2f, 0f, drift.z * 2f);
  }
}
