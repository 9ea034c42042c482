/*
 * Carries a sound that is about to be played through a sound engine. It keeps the original
 * instance and its identifier path fixed, while handlers may replace or clear the sound that will
 * actually play.
 */
package net.mcreator.insidethebackrooms.neo.neoforge.client.event.sound;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundEngine;

import org.jspecify.annotations.Nullable;

public class PlaySoundEvent extends SoundEvent {
    private final String name;
    private final SoundInstance originalSound;
    private @Nullable SoundInstance sound;

    public PlaySoundEvent(SoundEngine manager, SoundInstance sound) {
        super(manager);
        originalSound = sound;
        // The name is read once from the original, so later setSound calls never change it.
        name = sound.getIdentifier().getPath();
        setSound(sound);
    }

    public String getName() {
        return name;
    }

    public SoundInstance getOriginalSound() {
        return originalSound;
    }

    public @Nullable SoundInstance getSound() {
        return sound;
    }

    /**
     * Null is accepted here. getOriginalSound still returns the constructor's instance.
     */
    public void setSound(@Nullable SoundInstance newSound) {
        sound = newSound;
    }
}
