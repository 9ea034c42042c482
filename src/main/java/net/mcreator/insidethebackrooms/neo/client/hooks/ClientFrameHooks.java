package net.mcreator.insidethebackrooms.neo.client.hooks;

import java.util.function.BooleanSupplier;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientWorldEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.mcreator.insidethebackrooms.neo.bus.api.EventBus;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.CalculatePlayerTurnEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientPlayerNetworkEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.InputEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.MovementInputUpdateEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderGuiEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ScreenEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.level.LevelEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.ClientInput;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionHand;

/**
 * Turns Fabric's client callbacks (ticks, joining and leaving, level changes, the HUD) into the
 * NeoForge events, and fires the input events posted from mixins.
 */
public final class ClientFrameHooks {
    /** The level the client is in, so leaving it can fire its unload. */
    private static ClientLevel level;
    /** Set when this frame's RenderGuiEvent.Pre was cancelled: the frame gets no Post. */
    private static boolean hudCancelled;

    private ClientFrameHooks() {
    }

    public static void install() {
        // Ticks before the game finishes loading fire no events, so listeners never run against a
        // half-initialised client.
        ClientTickEvents.START_CLIENT_TICK.register((ClientTickEvents.StartTick) mc -> {
            if (mc.isGameLoadFinished()) EventBus.fire(new ClientTickEvent.Pre());
        });
        ClientTickEvents.END_CLIENT_TICK.register((ClientTickEvents.EndTick) mc -> {
            if (mc.isGameLoadFinished()) EventBus.fire(new ClientTickEvent.Post());
        });
        ClientPlayConnectionEvents.JOIN.register((handler, sender, mc) -> {
            changeLevel(mc.level);
            EventBus.fire(new ClientPlayerNetworkEvent.LoggingIn(mc.player));
        });
        ClientPlayConnectionEvents.DISCONNECT.register((handler, mc) -> {
            EventBus.fire(new ClientPlayerNetworkEvent.LoggingOut(mc.player));
            changeLevel(null);
        });
        ClientWorldEvents.AFTER_CLIENT_WORLD_CHANGE.register((mc, world) -> changeLevel(world));
        // The mod's HUD is drawn around the game's: Pre before it, Post after it.
        HudElementRegistry.addFirst(Identifier.fromNamespaceAndPath("insidethebackrooms", "neo_hud_pre"),
                (graphics, delta) -> hudCancelled = EventBus.fire(new RenderGuiEvent.Pre(graphics, delta)).isCanceled());
        HudElementRegistry.addLast(Identifier.fromNamespaceAndPath("insidethebackrooms", "neo_hud_post"), (graphics, delta) -> {
            if (!hudCancelled) EventBus.fire(new RenderGuiEvent.Post(graphics, delta));
        });
    }

    /** Unloads the level the client leaves and loads the one it enters (null: none). */
    private static void changeLevel(ClientLevel next) {
        if (level != null && level != next) EventBus.fire(new LevelEvent.Unload(level));
        if (next != null && next != level) EventBus.fire(new LevelEvent.Load(next));
        level = next;
    }

    /** The client's player was replaced on respawn or dimension change. */
    public static void clonePlayer(LocalPlayer player) {
        EventBus.fire(new ClientPlayerNetworkEvent.Clone(player));
    }

    /** A mouse button is pressed or released; true when a listener swallows it. */
    public static boolean mouseButton(int button, int action) {
        return EventBus.fire(new InputEvent.MouseButton.Pre(button, action)).isCanceled();
    }

    /** The mouse wheel turns; true when a listener swallows it. Fired only with no screen open. */
    public static boolean mouseScroll(double deltaX, double deltaY) {
        return Minecraft.getInstance().gui.screen() == null
                && EventBus.fire(new InputEvent.MouseScrollingEvent(deltaX, deltaY)).isCanceled();
    }

    /** The mouse sensitivity the player is turned with, after listeners. */
    public static double mouseSensitivity(double sensitivity) {
        return EventBus.fire(new CalculatePlayerTurnEvent(sensitivity)).getMouseSensitivity();
    }

    /**
     * The use key is acted on; true when a listener stops the use, in which case the hand swings
     * only if the listener wants it to.
     */
    public static boolean useKey() {
        Minecraft mc = Minecraft.getInstance();
        InputEvent.InteractionKeyMappingTriggered event = EventBus.fire(
                new InputEvent.InteractionKeyMappingTriggered(1, mc.options.keyUse, InteractionHand.MAIN_HAND));
        if (event.isCanceled() && event.shouldSwingHand() && mc.player != null) mc.player.swing(InteractionHand.MAIN_HAND);
        return event.isCanceled();
    }

    /** A key press for the open screen: swallowed (true) when a listener cancels, else the screen's answer. */
    public static boolean screenKey(Screen screen, BooleanSupplier handle) {
        return EventBus.fire(new ScreenEvent.KeyPressed.Pre(screen)).isCanceled() || handle.getAsBoolean();
    }

    /** A typed character for the open screen: swallowed (true) when a listener cancels, else the screen's answer. */
    public static boolean screenChar(Screen screen, BooleanSupplier handle) {
        return EventBus.fire(new ScreenEvent.CharacterTyped.Pre(screen)).isCanceled() || handle.getAsBoolean();
    }

    /** The movement keys have been read into {@code input}; listeners may change it. */
    public static void movementInput(LocalPlayer player, ClientInput input) {
        EventBus.fire(new MovementInputUpdateEvent(player, input));
    }
}
