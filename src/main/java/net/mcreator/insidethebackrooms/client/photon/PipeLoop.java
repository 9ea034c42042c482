package net.mcreator.insidethebackrooms.client.photon;

import java.util.Map;
import java.util.Set;

import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;

// a looping sound at a fixed spot whose volume eases toward `want` each tick.
public final class PipeLoop extends AbstractTickableSoundInstance {
    /**
     * Target volume the loop eases toward; tick() never clamps it, so callers keep it in the range
     * they want.
     */
    public float want;
    /**
     * Fraction of the gap to `want` closed each tick; at 0.3 a loop at 0.01 heading for 1.0 is at
     * about 0.31 after one tick and 0.52 after two.
     */
    public float rate = 0.3f;

    private PipeLoop(SoundEvent ev, SoundSource source, double x, double y, double z, float pitch) {
        super(ev, source, RandomSource.create());
        this.looping = true;
        this.delay = 0;
        this.relative = false;
        this.attenuation = Attenuation.LINEAR;
        // Starts just above zero so the fade-in in tick() is heard from the start.
        this.volume = 0.01f;
        this.pitch = pitch;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public void tick() {
        // Plain lerp, so the volume approaches `want` without ever overshooting it for rates
        // between 0 and 1.
        this.volume = Mth.lerp(rate, this.volume, want);
    }

    // the loop starts almost silent and fades in, so it must be allowed to start that way.
    @Override
    public boolean canStartSilent() {
        return true;
    }

    public void end() {
        stop();
    }

    /**
     * Returns null when the sound key is unknown, so callers must check before storing the loop.
     */
    public static PipeLoop start(String sound, SoundSource source, double x, double y, double z, float pitch) {
        if (!ItbSounds.has(sound)) return null;
        PipeLoop l = new PipeLoop(ItbSounds.get(sound), source, x, y, z, pitch);
        Minecraft.getInstance().getSoundManager().play(l);
        return l;
    }

    public boolean alive() {
        // Also asks the sound manager, because the engine can drop a sound without stop() ever
        // being called on it.
        return !isStopped() && Minecraft.getInstance().getSoundManager().isActive(this);
    }

    // stops and removes every loop that is not in `keep` or is no longer playing.
    public static void retire(Map<BlockPos, PipeLoop> loops, Set<BlockPos> keep) {
        // Iterates the entry set so removal happens in place on the caller's map; a null `keep`
        // retires every loop.
        loops.entrySet().removeIf(e -> {
            // A kept position whose loop has died is removed too, so the caller can start a fresh
            // one there.
            if (keep != null && keep.contains(e.getKey()) && e.getValue().alive()) return false;
            e.getValue().end();
            return true;
        });
    }
}
