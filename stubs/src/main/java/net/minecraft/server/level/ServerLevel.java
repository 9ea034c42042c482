// Stand-in for the host: Minecraft ServerLevel (a server level: its server, players, chunk events, tick)
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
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
        // True even for an entity already present; Minecraft's addFreshEntity returns false for a
        // duplicate UUID.
        return true;
    }

    /**
     * Places the placed features the level's biome gets, step by step: the biome's own, then those
     * biome modifications add; each from the chunk's lowest corner, with a random seeded by the
     * level seed, the chunk and the feature's place in the step.
     */
    @Override protected void placeFeatures(LevelChunk chunk) {
        if (biome == null) return;
        Registry<Biome> biomes = registryAccess().lookupOrThrow(Registries.BIOME);
        Registry<PlacedFeature> placed = registryAccess().lookupOrThrow(Registries.PLACED_FEATURE);
        Biome b = biomes.getValue(biome);
        ResourceKey<Biome> key = biome;
        BiomeSelectionContext context = new BiomeSelectionContext() {
            @Override public ResourceKey<Biome> getBiomeKey() { return key; }
            @Override public boolean hasTag(TagKey<Biome> tag) { return biomes.get(key).map(h -> h.is(tag)).orElse(false); }
        };
        ChunkPos cp = chunk.getPos();
        BlockPos origin = new BlockPos(cp.getMinBlockX(), getMinY(), cp.getMinBlockZ());
        for (GenerationStep.Decoration step : GenerationStep.Decoration.values()) {
            List<ResourceKey<PlacedFeature>> features = new ArrayList<>();
            if (b != null && step.ordinal() < b.features.size())
                for (Identifier id : b.features.get(step.ordinal())) features.add(ResourceKey.create(Registries.PLACED_FEATURE, id));
            features.addAll(BiomeModifications.featuresFor(context, step));
            for (int i = 0; i < features.size(); i++) {
                PlacedFeature f = placed.getValue(features.get(i));
                if (f == null) {
                    MinecraftServer.LOGGER.warn("Placed feature {} of biome {} is missing", features.get(i).identifier(), key.identifier());
                    continue;
                }
                // Minecraft seeds features through WorldgenRandom decoration and feature seeds, so
                // placements differ from the game's.
                long s = seed ^ cp.x() * 341873128712L ^ cp.z() * 132897987541L ^ (step.ordinal() * 10000L + i) * 0x5DEECE66DL;
                f.place(this, generator, RandomSource.create(s), origin);
            }
        }
    }

    @Override protected void onChunkLoad(LevelChunk chunk, boolean generated) {
        ServerChunkEvents.CHUNK_LOAD.invoker().onChunkLoad(this, chunk, generated);
    }

    /** Particles are drawn by clients only; the count sent is returned. */
    public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count,
            double dx, double dy, double dz, double speed) {
        // Sends nothing and returns the count asked for; Minecraft returns how many players it
        // reached.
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

    /** The clients show this level's entities themselves, so the event lands on the entity. */
    @Override public void broadcastEntityEvent(Entity entity, byte event) { entity.handleEntityEvent(event); }
}
