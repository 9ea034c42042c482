package net.mcreator.insidethebackrooms.neo.neoforge.client.extensions;

import net.minecraft.util.context.ContextKey;

/**
 * Extra data on entity render states, implemented by {@code EntityRenderStateMixin}: values keyed
 * by context key, and the partial tick the state was extracted at.
 */
public interface IRenderStateExtension {
    /** The value stored under the key, or null. */
    <T> T getRenderData(ContextKey<T> key);

    /** Stores the value; null removes the key. */
    <T> void setRenderData(ContextKey<T> key, T data);

    /**
     * Clears every keyed value, so data set for one frame does not carry into the next use of the
     * state.
     */
    void resetRenderData();

    /**
     * The partial tick stored by neoSetPartialTick when the state was extracted.
     */
    float neoPartialTick();

    void neoSetPartialTick(float partialTick);
}
