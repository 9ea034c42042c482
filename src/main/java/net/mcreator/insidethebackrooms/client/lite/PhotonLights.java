package net.mcreator.insidethebackrooms.client.lite;

/**
 * ITB Lite's stand-in for Photon's lighting API: providers and flashes are accepted and ignored.
 */
public final class PhotonLights {
    private PhotonLights() {
    }

    // Registrations are accepted and ignored, so existing call sites keep compiling.
    public static void addProvider(LightProvider provider) {
    }

    public static void addFogProvider(FogProvider provider) {
    }

    public static void flash(DynamicLight light, int ticks) {
    }
}
