/*
 * Base for client sound events, giving each subclass the sound engine passed in at construction
 * through one final field.
 */
package net.mcreator.insidethebackrooms.neo.neoforge.client.event.sound;

import net.mcreator.insidethebackrooms.neo.bus.api.Event;
import net.minecraft.client.sounds.SoundEngine;

/** Base of the client sound events. */
public abstract class SoundEvent extends Event {
    private final SoundEngine engine;

    protected SoundEvent(SoundEngine engine) {
        this.engine = engine;
    }

    public SoundEngine getEngine() {
        return engine;
    }
}
