package net.mcreator.insidethebackrooms.client.backport;

/** An empty token, kept so render state can still thread a display context through. */
public final class BlockDisplayContext {
    /**
     * Every create call returns this one shared instance, so identity comparisons always match.
     */
    private static final BlockDisplayContext DEFAULT = new BlockDisplayContext();

    private BlockDisplayContext() {}

    public static BlockDisplayContext create() {
        return DEFAULT;
    }
}
