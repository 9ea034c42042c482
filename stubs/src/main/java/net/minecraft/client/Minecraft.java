// Stand-in for the host: Minecraft client (Minecraft)
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import java.io.File;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.PackType;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.resources.SkinManager;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.gui.screens.worldselection.WorldOpenFlows;
import net.minecraft.client.renderer.RenderBuffers;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.network.chat.Component;
import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.LevelExtractor;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.language.LanguageManager;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.HitResult;

public class Minecraft implements java.util.concurrent.Executor {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer player;
    public ClientLevel level;
    public MultiPlayerGameMode gameMode;
    public HitResult hitResult;
    public Entity cameraEntity;
    public IntegratedServer singleplayerServer;
    public ClientPacketListener connection;
    public final Options options = new Options();
    public final Gui gui = new Gui(this);
    public final Font font = new Font();
    public final GameRenderer gameRenderer = new GameRenderer();
    public final LevelExtractor levelExtractor = new LevelExtractor();
    public final LevelRenderer levelRenderer = new LevelRenderer();
    public final MouseHandler mouseHandler = new MouseHandler();
    public final ParticleEngine particleEngine = new ParticleEngine();
    public final File gameDirectory = new File(".");
    public boolean paused;
    public boolean running = true;
    public InputType lastInputType = InputType.NONE;
    private final Window window = new Window();
    private final SoundManager soundManager = new SoundManager();
    private final TextureManager textureManager = new TextureManager();
    private final LanguageManager languageManager = new LanguageManager();
    private final DeltaTracker.Timer deltaTracker = new DeltaTracker.Timer();
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private Thread mainThread = Thread.currentThread();

    private final ResourceManager resourceManager = ResourceManager.classPath(PackType.CLIENT_RESOURCES);
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final ItemModelResolver itemModelResolver = new ItemModelResolver();
    private final ModelManager modelManager = new ModelManager();
    private final SkinManager skinManager = new SkinManager();
    private final EntityModelSet entityModels = new EntityModelSet();

    private final WorldOpenFlows worldOpenFlows = new WorldOpenFlows();
    private final RenderBuffers renderBuffers = new RenderBuffers();
    /** Names of the saved worlds the host knows. */
    public final Set<String> savedWorlds = new HashSet<>();

    public static Minecraft getInstance() { return INSTANCE; }

    public WorldOpenFlows createWorldOpenFlows() { return worldOpenFlows; }
    public RenderBuffers renderBuffers() { return renderBuffers; }
    public LevelSource getLevelSource() { return savedWorlds::contains; }

    public interface LevelSource { boolean levelExists(String name); }

    public ResourceManager getResourceManager() { return resourceManager; }
    public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }
    public ItemModelResolver getItemModelResolver() { return itemModelResolver; }
    public ModelManager getModelManager() { return modelManager; }
    public SkinManager getSkinManager() { return skinManager; }
    public EntityModelSet getEntityModels() { return entityModels; }

    /** Runs the tasks queued from other threads; each client tick does this first. */
    public void runTasks() {
        // Whichever thread last ran the tasks becomes the main thread, unlike the game, whose main
        // thread is fixed.
        mainThread = Thread.currentThread();
        while (true) {
            Runnable r;
            synchronized (tasks) { r = tasks.poll(); }
            if (r == null) return;
            r.run();
        }
    }

    public CompletableFuture<Void> submit(Runnable task) {
        if (Thread.currentThread() == mainThread) {
            task.run();
            return CompletableFuture.completedFuture(null);
        }
        CompletableFuture<Void> f = new CompletableFuture<>();
        synchronized (tasks) {
            tasks.add(() -> { task.run(); f.complete(null); });
        }
        return f;
    }

    @Override public void execute(Runnable task) { submit(task); }

    /** One client tick: queued tasks, the Fabric tick events, the open screen, camera, particles and sounds. */
    public void tick() {
        runTasks();
        options.addModKeyMappings(net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper.MAPPINGS);
        ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(this);
        if (gui.screen() != null) gui.screen().tick();
        gameRenderer.mainCamera().alignWithEntity(deltaTracker.partialTick);
        if (!paused) particleEngine.tick();
        soundManager.tick(paused);
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    public boolean isPaused() { return paused; }
    /**
     * This is always true, while the game reports false until its first load ends.
     */
    public boolean isGameLoadFinished() { return true; }
    public Window getWindow() { return window; }
    public SoundManager getSoundManager() { return soundManager; }
    public TextureManager getTextureManager() { return textureManager; }
    public LanguageManager getLanguageManager() { return languageManager; }
    public DeltaTracker getDeltaTracker() { return deltaTracker; }
    public IntegratedServer getSingleplayerServer() { return singleplayerServer; }
    /**
     * With no player, this falls back to the connection field, while the game returns null.
     */
    public ClientPacketListener getConnection() { return player != null ? player.connection : connection; }
    public Entity getCameraEntity() { return cameraEntity != null ? cameraEntity : player; }
    public void setLastInputType(InputType type) { lastInputType = type; }
    /**
     * This is a fixed 60 rather than the measured frame rate.
     */
    public int getFps() { return 60; }
    public void stop() { running = false; }
    /** Loads the client's resources: the models, whose loading runs the model loading plugins. */
    public CompletableFuture<Void> reloadResourcePacks() {
        // This runs at once and reloads only the models, while the game's reload is asynchronous
        // and covers all resources.
        modelManager.reload();
        return CompletableFuture.completedFuture(null);
    }
    public void disconnectFromWorld(Component reason) {
        // The server and the connection field are left as they are, unlike the game's full
        // disconnect.
        player = null;
        level = null;
        gui.setScreen(null);
    }
}
