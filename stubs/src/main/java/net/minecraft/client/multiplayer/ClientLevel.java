// Stand-in for the host: Minecraft client (ClientLevel)
package net.minecraft.client.multiplayer;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.clock.ClockManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level implements net.minecraft.client.renderer.block.BlockAndTintGetter {
    public static final Component DEFAULT_QUIT_MESSAGE = Component.translatable("multiplayer.status.quitting");
    private final ClientChunkCache chunkSource = new ClientChunkCache(this);
    private final ClockManager clockManager = new ClockManager();

    public ClientLevel(ResourceKey<Level> dimension, long seed) { super(dimension, true, seed); }

    public ClientChunkCache getChunkSource() { return chunkSource; }
    public ClockManager clockManager() { return clockManager; }

    public void addEntity(Entity entity) { addFreshEntity(entity); }

    public void removeEntity(int id, Entity.RemovalReason reason) {
        Entity e = getEntity(id);
        if (e != null) {
            e.setRemoved(reason);
            removeEntity(e);
        }
    }

    @Override
    public void addParticle(net.minecraft.core.particles.ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        net.minecraft.client.Minecraft.getInstance().particleEngine.createParticle(particle, this, x, y, z, dx, dy, dz);
    }

    @Override
    public void addParticle(net.minecraft.core.particles.ParticleOptions particle, boolean force, boolean decreased, double x, double y, double z, double dx, double dy, double dz) {
        addParticle(particle, x, y, z, dx, dy, dz);
    }

    /** Local sounds go to the client's sound manager. */
    @Override
    public void playLocalSound(double x, double y, double z, net.minecraft.sounds.SoundEvent sound, net.minecraft.sounds.SoundSource source, float volume, float pitch, boolean distanceDelay) {
        net.minecraft.client.Minecraft.getInstance().getSoundManager().play(
                new net.minecraft.client.resources.sounds.SimpleSoundInstance(sound, source, volume, pitch, getRandom(), x, y, z));
    }

    @Override
    public void playLocalSound(net.minecraft.core.BlockPos pos, net.minecraft.sounds.SoundEvent sound, net.minecraft.sounds.SoundSource source, float volume, float pitch, boolean distanceDelay) {
        playLocalSound(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch, distanceDelay);
    }

    public Iterable<Entity> entitiesForRendering() { return getAllEntities(); }
}
