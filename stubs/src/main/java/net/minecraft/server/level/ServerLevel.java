// Stand-in for the host: Minecraft ServerLevel (a server level: its server, players, chunk events, tick)
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;
    private final long seed;
    private final ServerChunkCache chunkSource = new ServerChunkCache(this);
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();
    private RespawnData respawnData;

    /** Where players appear in this level. */
    public record RespawnData(BlockPos pos, float yaw, float pitch) {}

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, ChunkGenerator generator, long seed) {
        super(dimension, false, seed);
        this.server = server;
        this.seed = seed;
        if (generator != null) setGenerator(generator, seed);
    }

    @Override public MinecraftServer getServer() { return server; }
    @Override public RegistryAccess registryAccess() { return server.registryAccess(); }
    @Override public ServerLevel getLevel() { return this; }
    @Override public long getSeed() { return seed; }
    public ServerChunkCache getChunkSource() { return chunkSource; }
    public DimensionDataStorage getDataStorage() { return dataStorage; }
    public StructureTemplateManager getStructureManager() { return server.getStructureManager(); }

    /** The spawn point: set, or the top of the column at 0,0 (y 64 over an empty column). */
    public RespawnData getRespawnData() {
        if (respawnData == null) {
            int y = getHeight(Heightmap.Types.MOTION_BLOCKING, 0, 0);
            respawnData = new RespawnData(new BlockPos(0, y > getMinY() ? y : 64, 0), 0f, 0f);
        }
        return respawnData;
    }

    // ---- players and entities
    @Override public List<ServerPlayer> players() {
        List<ServerPlayer> out = new ArrayList<>();
        for (Entity e : entities) if (e instanceof ServerPlayer p) out.add(p);
        return out;
    }
    public List<ServerPlayer> getPlayers(Predicate<? super ServerPlayer> filter) {
        List<ServerPlayer> out = new ArrayList<>();
        for (ServerPlayer p : players()) if (filter.test(p)) out.add(p);
        return out;
    }
    public void addNewPlayer(ServerPlayer player) { addFreshEntity(player); }
    public void removePlayerImmediately(ServerPlayer player) { removeEntity(player); }

    /** Adds the entity; one new to this level is announced to the entity load listeners. */
    @Override public boolean addFreshEntity(Entity entity) {
        boolean fresh = !entities.contains(entity);
        super.addFreshEntity(entity);
        if (fresh) ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, this);
        return true;
    }

    @Override protected void onChunkLoad(LevelChunk chunk, boolean generated) {
        ServerChunkEvents.CHUNK_LOAD.invoker().onChunkLoad(this, chunk, generated);
    }

    /** Particles are drawn by clients only; the count sent is returned. */
    public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count,
            double dx, double dy, double dz, double speed) {
        return count;
    }
    public <T extends ParticleOptions> int sendParticles(T particle, boolean force, boolean important, double x, double y, double z,
            int count, double dx, double dy, double dz, double speed) {
        return count;
    }

    /** One tick: time and block ticks, then every entity present at its start and still here. */
    public void tick() {
        tickTime();
        for (Entity e : new ArrayList<>(entities))
            if (!e.isRemoved() && e.level() == this) tickNonPassenger(e);
    }

    public void tickNonPassenger(Entity entity) { entity.tick(); }
}
