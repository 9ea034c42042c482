// Stand-in for the host: Minecraft client (SoundManager)
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;
import net.minecraft.sounds.SoundSource;

/** Keeps the playing sounds (nothing is heard): play adds, stop removes, tick drops finished ones. */
public class SoundManager {
    public final List<SoundInstance> playing = new ArrayList<>();
    public final List<SoundInstance> history = new ArrayList<>();

    public SoundEngine.PlayResult play(SoundInstance sound) {
        history.add(sound);
        if (sound.isLooping() || sound instanceof TickableSoundInstance) playing.add(sound);
        return SoundEngine.PlayResult.STARTED;
    }

    /**
     * The delay is ignored and the sound is started at once, whereas Minecraft waits the given
     * number of ticks before starting it.
     */
    public void playDelayed(SoundInstance sound, int delay) { play(sound); }
    public void stop(SoundInstance sound) { playing.remove(sound); }
    public void stop() { playing.clear(); }
    public boolean isActive(SoundInstance sound) { return playing.contains(sound); }
    public void updateCategoryVolume(SoundSource source, float volume) {}

    public void tick(boolean paused) {
        for (SoundInstance s : new ArrayList<>(playing)) {
            if (s instanceof TickableSoundInstance t) {
                if (!t.isStopped()) t.tick();
                if (t.isStopped()) playing.remove(s);
            }
        }
    }

}
