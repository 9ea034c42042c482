/*
 * Gives package-private factories for each puddle material kind; every one returns IMaterial.NONE,
 * so all kinds share one value and no call changes any state.
 */
package net.mcreator.insidethebackrooms.client.photon;

/**
 * Puddle materials. There is no Photon material path, so every factory returns
 * IMaterial.NONE.
 */
public final class PuddleFx {
    /**
     * Only static members exist, so the constructor is private to prevent instances.
     */
    private PuddleFx() {}

    /** Accepted and ignored. */
    public static void enabled(final boolean on) {}

    /**
     * Calling enabled with either value does not change what these factories return.
     */
    static net.mcreator.insidethebackrooms.client.lite.IMaterial blackWater() { return net.mcreator.insidethebackrooms.client.lite.IMaterial.NONE; }
    static net.mcreator.insidethebackrooms.client.lite.IMaterial slime() { return net.mcreator.insidethebackrooms.client.lite.IMaterial.NONE; }
    static net.mcreator.insidethebackrooms.client.lite.IMaterial mucus() { return net.mcreator.insidethebackrooms.client.lite.IMaterial.NONE; }
    static net.mcreator.insidethebackrooms.client.lite.IMaterial clumpPool() { return net.mcreator.insidethebackrooms.client.lite.IMaterial.NONE; }
    static net.mcreator.insidethebackrooms.client.lite.IMaterial road() { return net.mcreator.insidethebackrooms.client.lite.IMaterial.NONE; }
}
