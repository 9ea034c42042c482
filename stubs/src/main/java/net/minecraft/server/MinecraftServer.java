// Stand-in for the host: Minecraft MinecraftServer (levels by key, players, tick loop, commands)
package net.minecraft.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.MapCodec;
import java.io.Reader;
import java.util.ArrayDeque;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.phys.Vec3;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MinecraftServer implements CommandSource {
    public static final Logger LOGGER = LoggerFactory.getLogger("Minecraft");

    private final long seed;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private final ResourceManager resourceManager = ResourceManager.classPath(PackType.SERVER_DATA);
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private Commands commands;
    private StructureTemplateManager structureManager;
    private int tickCount;
    private boolean running;

    public MinecraftServer(long seed) { this.seed = seed; }

    /** Loads the levels, advancements and commands, then tells the lifecycle listeners. */
    public void start() {
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(this);
        loadWorldgen();
        createLevels();
        advancements.load(resourceManager);
        commands = new Commands();
        CommandRegistrationCallback.EVENT.invoker().register(commands.getDispatcher(), CommandBuildContext.simple(registryAccess()),
                Commands.CommandSelection.INTEGRATED);
        for (ServerLevel level : levels.values()) ServerWorldEvents.LOAD.invoker().onWorldLoad(this, level);
        running = true;
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
    }

    /**
     * The configured features, placed features and biomes under data/&lt;namespace&gt;/worldgen, read
     * into their registries by the features' and placement modifiers' registered codecs.
     */
    private void loadWorldgen() {
        Registry<ConfiguredFeature<?, ?>> configured = registryAccess().lookupOrThrow(Registries.CONFIGURED_FEATURE);
        loadInto(configured, "worldgen/configured_feature", ConfiguredFeature.DIRECT_CODEC);
        loadInto(registryAccess().lookupOrThrow(Registries.PLACED_FEATURE), "worldgen/placed_feature", PlacedFeature.codec(configured));
        loadInto(registryAccess().lookupOrThrow(Registries.BIOME), "worldgen/biome", Biome.DIRECT_CODEC);
    }

    private <T> void loadInto(Registry<T> registry, String dir, Codec<T> codec) {
        resourceManager.listResources(dir, id -> id.getPath().endsWith(".json")).forEach((file, res) -> {
            String p = file.getPath();
            Identifier id = Identifier.fromNamespaceAndPath(file.getNamespace(), p.substring(dir.length() + 1, p.length() - 5));
            if (registry.containsKey(id)) return;
            try (Reader r = res.openAsReader()) {
                registry.register(ResourceKey.create(registry.key(), id), codec.read(JsonOps.INSTANCE.toJava(JsonParser.parseReader(r))));
            } catch (Exception e) {
                LOGGER.warn("{} {} not read ({})", dir, id, e.toString());
            }
        });
    }

    /** The overworld, plus one level per dimension file under data/&lt;namespace&gt;/dimension. */
    private void createLevels() {
        levels.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD, null, seed));
        resourceManager.listResources("dimension", id -> id.getPath().endsWith(".json")).forEach((file, res) -> {
            String p = file.getPath();
            ResourceKey<Level> key = ResourceKey.create(Registries.DIMENSION,
                    Identifier.fromNamespaceAndPath(file.getNamespace(), p.substring("dimension/".length(), p.length() - 5)));
            JsonObject o = null;
            try (Reader r = res.openAsReader()) {
                o = JsonParser.parseReader(r).getAsJsonObject();
            } catch (Exception e) {
                LOGGER.warn("Dimension {}: file not read ({})", key.identifier(), e.toString());
            }
            DimensionType type = o == null ? null : dimensionType(o.get("type"));
            ChunkGenerator generator = null;
            try {
                if (o != null) generator = generator(o.getAsJsonObject("generator"));
            } catch (Exception e) {
                LOGGER.warn("Dimension {}: generator not read ({})", key.identifier(), e.toString());
            }
            ServerLevel level = new ServerLevel(this, key, null, seed);
            if (type != null) level.dimensionType = type;
            if (generator != null) level.setGenerator(generator, seed);
            if (o != null) level.biome = biome(o.getAsJsonObject("generator"));
            levels.putIfAbsent(key, level);
        });
    }

    /** The dimension type, inline or named (data/&lt;ns&gt;/dimension_type/&lt;path&gt;.json); null when absent. */
    private DimensionType dimensionType(com.google.gson.JsonElement ref) {
        JsonObject t = null;
        if (ref != null && ref.isJsonObject()) t = ref.getAsJsonObject();
        else if (ref != null && ref.isJsonPrimitive()) {
            Identifier id = Identifier.parse(ref.getAsString());
            var res = resourceManager.getResource(id.withPath("dimension_type/" + id.getPath() + ".json"));
            if (res.isPresent()) {
                try (Reader r = res.get().openAsReader()) {
                    t = JsonParser.parseReader(r).getAsJsonObject();
                } catch (Exception e) {
                    LOGGER.warn("Dimension type {} not read ({})", id, e.toString());
                }
            }
        }
        if (t == null) return null;
        // Missing fields take the overworld's values, whereas the game's dimension type codec
        // requires each of them.
        DimensionType d = DimensionType.OVERWORLD;
        return new DimensionType(t.has("has_skylight") ? t.get("has_skylight").getAsBoolean() : d.hasSkyLight(),
                t.has("has_ceiling") ? t.get("has_ceiling").getAsBoolean() : d.hasCeiling(),
                t.has("min_y") ? t.get("min_y").getAsInt() : d.minY(), t.has("height") ? t.get("height").getAsInt() : d.height());
    }

    /** The one biome a generator names: its fixed biome source's, or a flat generator's. */
    private static ResourceKey<Biome> biome(JsonObject generator) {
        JsonObject from = generator == null ? null : generator.has("biome_source") ? generator.getAsJsonObject("biome_source")
                : generator.getAsJsonObject("settings");
        if (from == null || !from.has("biome")) return null;
        return ResourceKey.create(Registries.BIOME, Identifier.parse(from.get("biome").getAsString()));
    }

    @SuppressWarnings("unchecked")
    private static ChunkGenerator generator(JsonObject json) {
        if (json == null || !json.has("type")) return null;
        MapCodec<? extends ChunkGenerator> codec = BuiltInRegistries.CHUNK_GENERATOR.getValue(Identifier.parse(json.get("type").getAsString()));
        if (codec == null) return null;
        return codec.read((Map<String, Object>) JsonOps.INSTANCE.toJava(json));
    }

    /** One server tick: every level (and its entities), then the tasks queued with execute. */
    public void tickServer() {
        tickCount++;
        for (ServerLevel level : levels.values()) {
            level.tick();
            ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(level);
        }
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
        runQueuedTasks();
    }

    public void runQueuedTasks() {
        Runnable r;
        while ((r = tasks.poll()) != null) r.run();
    }

    public void stop() {
        if (!running) return;
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
        // Nothing is saved here, whereas the game's server saves players and levels while
        // stopping.
        playerList.removeAll();
        for (ServerLevel level : levels.values()) ServerWorldEvents.UNLOAD.invoker().onWorldUnload(this, level);
        running = false;
        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(this);
    }

    public boolean isRunning() { return running; }
    /**
     * Tasks are always queued until the next runQueuedTasks, even when called from inside a tick,
     * whereas the game runs a task at once when called on the server thread.
     */
    public void execute(Runnable task) { tasks.add(task); }
    public java.util.concurrent.CompletableFuture<Void> submit(Runnable task) {
        java.util.concurrent.CompletableFuture<Void> f = new java.util.concurrent.CompletableFuture<>();
        // If the task throws, the future is never completed and the exception leaves
        // runQueuedTasks, whereas the game's future completes exceptionally.
        tasks.add(() -> { task.run(); f.complete(null); });
        return f;
    }
    public int getTickCount() { return tickCount; }
    public long getSeed() { return seed; }

    public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }
    public ServerLevel getLevel(ResourceKey<Level> key) { return levels.get(key); }
    public Iterable<ServerLevel> getAllLevels() { return levels.values(); }
    public Set<ResourceKey<Level>> levelKeys() { return levels.keySet(); }

    public PlayerList getPlayerList() { return playerList; }
    public int getPlayerCount() { return playerList.getPlayerCount(); }
    public Commands getCommands() { return commands; }
    public ServerAdvancementManager getAdvancements() { return advancements; }
    public ResourceManager getResourceManager() { return resourceManager; }
    /**
     * This is always the one built-in access, whereas the game's server uses the registries loaded
     * from its data packs.
     */
    public RegistryAccess registryAccess() { return RegistryAccess.BUILTIN; }
    public StructureTemplateManager getStructureManager() {
        if (structureManager == null) structureManager = new StructureTemplateManager(resourceManager);
        return structureManager;
    }

    /** A source with full rights at the overworld origin, writing to the log. */
    public CommandSourceStack createCommandSourceStack() {
        // The source sits at the origin, whereas the game's server places it at the overworld
        // spawn.
        return new CommandSourceStack(this, Vec3.ZERO, overworld(), 4, "Server", Component.literal("Server"), this, null);
    }
    @Override public void sendSystemMessage(Component message) { LOGGER.info(message.getString()); }
}
