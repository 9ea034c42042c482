package net.mcreator.insidethebackrooms.client.lite;

import java.util.Map;

/**
 * ITB Lite's stand-in for Photon's post-effect API: effect paths are parsed, submissions are ignored.
 */
public final class PhotonPostFX {
    private PhotonPostFX() {
    }

    public static IResourcePath parsePath(String name) {
        return new IResourcePath(name);
    }

    /**
     * Nothing is applied: the effect, params and strength are dropped.
     */
    public static void submit(IResourcePath effect, Map<String, Object> params, float strength) {
    }
}
