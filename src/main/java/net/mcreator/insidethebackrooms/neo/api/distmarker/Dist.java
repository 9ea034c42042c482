package net.mcreator.insidethebackrooms.neo.api.distmarker;

/** The physical side a class or handler belongs to. */
public enum Dist {
    /**
     * CLIENT is the physical client, which includes single player's built-in server.
     */
    CLIENT,
    DEDICATED_SERVER
}
