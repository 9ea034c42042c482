// Stand-in for the host: Minecraft client (ClientLevel)
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.clock.ClockManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;

public class ClientLevel extends Level implements net.minecraft.client.renderer.block.BlockAndTintGetter {
    public static final Component DEFAULT_QUIT_MESSAGE = Component.translatable("multiplayer.status.quitting");
    private final ClientChunkCache chunkSource = new ClientChunkCache(this);
    private final ClockManager clockManager = new ClockManager();

    /** The server's level of the same dimension: this level shows its loaded chunks (the ones the server sends). */
    final Level served;
    /** Blocks the client set itself, by position, with the server's block there then: the server's next change there wins. */
    private final Map<BlockPos, BlockState> own = new HashMap<>();

    public ClientLevel(Level served, long seed) {
        super(served.dimension(), true, seed);
        this.served = served;
        dimensionType = served.dimensionType();
    }

    private BlockState served(BlockPos pos) {
        LevelChunk c = served.getChunkNow(pos.getX() >> 4, pos.getZ() >> 4);
        return c == null ? Blocks.AIR.defaultBlockState() : c.getBlockState(pos);
    }

    /** Whether the client's own block stands there: set by the client, and not changed by the server since. */
    private boolean own(BlockPos pos) {
        BlockState was = own.get(pos);
        if (was != null && was != served(pos)) own.remove(pos);
        return own.containsKey(pos);
    }

    @Override public BlockState getBlockState(BlockPos pos) { return own(pos) ? super.getBlockState(pos) : served(pos); }
    @Override public BlockEntity getBlockEntity(BlockPos pos) { return own(pos) ? super.getBlockEntity(pos) : served.hasChunkAt(pos) ? served.getBlockEntity(pos) : null; }
    @Override public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        own.put(pos.immutable(), served(pos));
        return super.setBlock(pos, state, flags);
    }
    @Override public boolean hasChunk(int cx, int cz) { return served.hasChunk(cx, cz) || super.hasChunk(cx, cz); }
    @Override public int getHeight(Heightmap.Types type, int x, int z) { return served.hasChunk(x >> 4, z >> 4) ? served.getHeight(type, x, z) : super.getHeight(type, x, z); }
    @Override public int getBrightness(LightLayer layer, BlockPos pos) { return layer == LightLayer.BLOCK ? served.getBrightness(layer, pos) : super.getBrightness(layer, pos); }

    public ClientChunkCache getChunkSource() { return chunkSource; }
    public ClockManager clockManager() { return clockManager; }

    public void addEntity(Entity entity) { addFreshEntity(entity); }

    /**
     * The client's own entities, then the server level's that the server sends to this client's player
     * (all of them while it has none); the local player stands for the server's players.
     */
    @Override protected List<Entity> entityList() {
        List<Entity> all = new ArrayList<>(entities);
        var local = net.minecraft.client.Minecraft.getInstance().player;
        Entity me = local == null ? null : served.getEntity(local.getId());
        for (Entity e : served.entities)
            if (!(e instanceof Player) && (!(me instanceof ServerPlayer sp) || e.broadcastToPlayer(sp))) all.add(e);
        return all;
    }

    /** Removes one of the client's own entities; the server's are the server's to remove. */
    public void removeEntity(int id, Entity.RemovalReason reason) {
        Entity e = getEntity(id);
        if (e != null && entities.contains(e)) {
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
        // force and decreased are dropped here, where Minecraft passes them on to its particle
        // limits.
        addParticle(particle, x, y, z, dx, dy, dz);
    }

    /** Local sounds go to the client's sound manager. */
    @Override
    public void playLocalSound(double x, double y, double z, net.minecraft.sounds.SoundEvent sound, net.minecraft.sounds.SoundSource source, float volume, float pitch, boolean distanceDelay) {
        // distanceDelay is ignored and the sound plays at once; Minecraft delays it by the
        // listener's distance.
        net.minecraft.client.Minecraft.getInstance().getSoundManager().play(
                new net.minecraft.client.resources.sounds.SimpleSoundInstance(sound, source, volume, pitch, getRandom(), x, y, z));
    }

    @Override
    public void playLocalSound(net.minecraft.core.BlockPos pos, net.minecraft.sounds.SoundEvent sound, net.minecraft.sounds.SoundSource source, float volume, float pitch, boolean distanceDelay) {
        playLocalSound(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch, distanceDelay);
    }

    public Iterable<Entity> entitiesForRendering() { return getAllEntities(); }
}
