package net.mcreator.insidethebackrooms.neo.neoforge.transfer.item;

/**
 * Resource type for item handlers; not instantiable.
 */
public final class ItemResource {
    /**
     * Private constructor: the class serves only as a type argument.
     */
    private ItemResource() {}
}
