package net.mcreator.insidethebackrooms.client.photon;

import net.mcreator.insidethebackrooms.client.CallsClient;
import net.mcreator.insidethebackrooms.client.lite.DynamicLight;
import net.mcreator.insidethebackrooms.client.lite.LightSink;
import net.mcreator.insidethebackrooms.client.lite.PhotonLights;

/**
 * The calls' glows ({@link CallsClient}) as dynamic lights: a small
 * warm point light for radios and a cool spot light for the rest.
 */
public final class BroadcastLights {

  private BroadcastLights() {}

  /**
   * Guards init against adding the provider twice.
   */
  private static boolean registered;

  /** Call once at client setup: registers the provider with PhotonLights. */
  public static void init() {
    if (registered) return;
    registered = true;
    PhotonLights.addProvider(BroadcastLights::submit);
  }

  private static void submit(LightSink sink, float partialTick) {
    CallsClient.glows(partialTick, (at, dx, dz, k, radio) -> {
      // Glows at about zero strength are skipped so they do not use a light slot.
      if (k <= 0.01f) return;
      if (radio) { // a small warm glow, shadowless
        DynamicLight l = sink.next().at(at.x, at.y, at.z).range(2.2f)
            .sourceRadius(0.05f).shadows(false);
        l.color(1.0f, 0.66f, 0.32f);
        // Intensity scales linearly with k, so a glow fades out together with its call.
        l.intensity(0.06f * k);
        return;
      }
      // a cool white spot, angled slightly down
      DynamicLight l = sink.next().at(at.x, at.y, at.z)
          .spot(55f, 88f).direction(dx, -0.12f, dz)
          .range(7.5f).sourceRadius(0.30f).shadows(false).volumetric(0.40f);
      l.color(0.72f, 0.80f, 1.0f);
      l.intensity(0.65f * k);
    });
  }
}
