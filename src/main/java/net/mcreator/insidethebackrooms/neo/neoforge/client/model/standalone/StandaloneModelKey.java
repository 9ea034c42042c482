package net.mcreator.insidethebackrooms.neo.neoforge.client.model.standalone;

import net.minecraft.client.resources.model.ModelDebugName;

/**
 * Identifies a standalone model and the type it bakes to. Keys compare by identity.
 *
 * @param <T> the type of the baked model
 */
public final class StandaloneModelKey<T> implements ModelDebugName {
    /**
     * equals and hashCode are not overridden, so two keys with the same name are still different
     * map entries.
     */
    private final ModelDebugName name;

    public StandaloneModelKey(ModelDebugName name) {
        this.name = name;
    }

    public String getName() {
        return name.debugName();
    }

    @Override
    public String debugName() {
        return getName();
    }
}
