/*
 * Adds to entity render states a store of extra data keyed by ContextKey, plus a partial-tick
 * value with a plain getter and setter. The map is created lazily on the first non-null set, and
 * as a Reference2ObjectOpenHashMap it compares keys by identity, not equals.
 */
package net.mcreator.insidethebackrooms.neo.mixin.clientrender;

import it.unimi.dsi.fastutil.objects.Reference2ObjectOpenHashMap;

import java.util.Map;

import net.mcreator.insidethebackrooms.neo.neoforge.client.extensions.IRenderStateExtension;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.util.context.ContextKey;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(EntityRenderState.class)
public abstract class EntityRenderStateMixin implements IRenderStateExtension {
    @Unique private Map<ContextKey<?>, Object> neo$renderData;
    @Unique private float neo$partialTick;

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getRenderData(ContextKey<T> key) {
        return this.neo$renderData == null ? null : (T) this.neo$renderData.get(key);
    }

    @Override
    public <T> void setRenderData(ContextKey<T> key, T data) {
        // Setting null removes the key instead of storing null, so getRenderData returns null for
        // both unset and cleared keys.
        if (data != null) {
            if (this.neo$renderData == null) this.neo$renderData = new Reference2ObjectOpenHashMap<>();
            this.neo$renderData.put(key, data);
        } else if (this.neo$renderData != null) {
            this.neo$renderData.remove(key);
        }
    }

    @Override
    public void resetRenderData() {
        if (this.neo$renderData != null) {
            // Empties the map but keeps it for reuse; the partial tick is left as it was.
            this.neo$renderData.clear();
        }
    }

    @Override
    public float neoPartialTick() {
        return this.neo$partialTick;
    }

    @Override
    public void neoSetPartialTick(float partialTick) {
        this.neo$partialTick = partialTick;
    }
}
