// Stand-in for the host: the game's launcher, as a console (HOST.md, "The start").
package host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientWorldEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.menu.v1.ExtendedMenuType;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Loads the mod's entrypoints, starts the server, joins one player and runs console lines:
 * {@code /command}, {@code tick N}, {@code use X Y Z}, {@code setblock X Y Z ID}. Each line answers
 * with what the player received, the payloads sent to the client, the screen opened, and where the
 * player stands.
 */
public final class ConsoleHost {
    public final MinecraftServer server = new MinecraftServer(0L);
    public final Minecraft client = Minecraft.getInstance();
    private final GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("Player".getBytes(StandardCharsets.UTF_8)), "Player");
    private final StringBuilder out = new StringBuilder();
    private Screen shown;
    private AbstractContainerMenu menu;
    /** The view last handed to the client. */
    private float shownYRot, shownXRot;

    public static ConsoleHost start() {
        ConsoleHost host = new ConsoleHost();
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        host.client.reloadResourcePacks();
        ServerPlayer.messageHook = (p, message) -> host.out.append("[chat] ").append(message.getString()).append('\n');
        ServerPlayNetworking.sendHook = (p, payload) -> host.out.append("[payload] ").append(payload).append('\n');
        ServerGamePacketListenerImpl.sendHook = packet -> host.out.append("[packet] ").append(packet).append('\n');
        ServerPlayNetworking.clientPlayer = host::player;
        host.server.start();
        host.server.getPlayerList().placeNewPlayer(host.profile);
        host.client.connection = new ClientPacketListener(new Connection(PacketFlow.CLIENTBOUND));
        // Commands sent by client code run directly on the server as the current server player.
        // Minecraft's client connection sends them as a packet instead.
        host.client.connection.commandSink = c -> host.server.getCommands().performPrefixedCommand(host.player().createCommandSourceStack(), c);
        host.client.connection.respawnSink = () -> host.server.getPlayerList().respawn(host.player(), false);
        host.client.connection.dropSink = fullStack -> {
            // The client's selected hotbar slot is copied to the server player before the drop.
            // Here no held-slot packet tells the server which stack the client means.
            host.player().getInventory().setSelectedSlot(host.client.player.getInventory().getSelectedSlot());
            return host.player().drop(fullStack);
        };
        host.client.gameMode = new MultiPlayerGameMode();
        host.client.gameMode.actions = new MultiPlayerGameMode.Actions() {
            @Override
            public InteractionResult useItemOn(LocalPlayer player, InteractionHand hand, BlockHitResult hit) {
                ServerPlayer p = host.player();
                return p.gameMode.useItemOn(p, p.level(), p.getItemInHand(hand), hand, hit);
            }

            @Override
            public InteractionResult useItem(Player player, InteractionHand hand) {
                player.getItemInHand(hand).use(player.level(), player, hand);
                ServerPlayer p = host.player();
                return p.getItemInHand(hand).use(p.level(), p, hand);
            }

            @Override
            public InteractionResult interact(Player player, Entity target, EntityHitResult hit, InteractionHand hand) {
                Entity onServer = host.player().level().getEntity(target.getId());
                return onServer == null ? InteractionResult.PASS : onServer.interact(host.player(), hand, hit.getLocation());
            }
        };
        host.syncClient();
        BuiltInRegistries.CREATIVE_MODE_TAB.forEach(tab -> tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false)));
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(host.client.connection, new PacketSender() {}, host.client);
        return host;
    }

    /** The joined player; a respawn replaces the object. */
    public ServerPlayer player() {
        return server.getPlayerList().getPlayers().getFirst();
    }

    /** Runs one console line and returns what it printed. */
    public String run(String line) {
        out.setLength(0);
        String[] w = line.trim().split("\\s+");
        try {
            if (line.startsWith("/")) {
                server.getCommands().performPrefixedCommand(player().createCommandSourceStack(), line);
            } else if (w[0].equals("tick")) {
                for (int i = Integer.parseInt(w[1]); i > 0; i--)
                    tick();
            } else if (w[0].equals("use")) {
                BlockPos pos = pos(w);
                if (!client.gameMode.useItemOn(client.player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false)).consumesAction())
                    client.gameMode.useItem(client.player, InteractionHand.MAIN_HAND);
            } else if (w[0].equals("setblock")) {
                player().level().setBlock(pos(w), BuiltInRegistries.BLOCK.getValue(Identifier.parse(w[4])).defaultBlockState(), 3);
            } else if (!line.isBlank()) {
                out.append("[error] unknown line: ").append(line).append('\n');
            }
        } catch (RuntimeException e) {
            out.append("[error] ").append(e).append('\n');
        }
        server.runQueuedTasks();
        syncClient();
        Screen screen = client.gui.screen();
        if (screen != shown)
            out.append("[screen] ").append(screen == null ? "none" : screen.getClass().getSimpleName()).append('\n');
        shown = screen;
        ServerPlayer p = player();
        BlockPos at = p.blockPosition();
        out.append("[player] ").append(p.level().dimension().identifier()).append(' ')
                .append(at.getX()).append(' ').append(at.getY()).append(' ').append(at.getZ()).append('\n');
        return out.toString();
    }

    /** One server tick, then one client tick and frame (the level, the HUD, then the open screen). */
    private void tick() {
        server.tickServer();
        syncClient();
        client.tick();
        client.levelRenderer.renderLevel();
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(client.getWindow().getGuiScaledWidth(), client.getWindow().getGuiScaledHeight());
        HudElementRegistry.render(true, graphics, client.getDeltaTracker());
        HudElementRegistry.render(false, graphics, client.getDeltaTracker());
        if (client.gui.screen() != null)
            client.gui.screen().extractRenderState(graphics, 0, 0, client.getDeltaTracker().getGameTimeDeltaPartialTick(false));
    }

    /**
     * The client follows the player: a level for its dimension (showing the server's), its id, position and
     * items (the selected hotbar slot is the client's and goes to the server), and the menus the server opens and closes.
     * A turn of the view the client made itself goes to the server, unless the server turned the player meanwhile.
     */
    private void syncClient() {
        ServerPlayer p = player();
        if (client.player != null && (client.player.getYRot() != shownYRot || client.player.getXRot() != shownXRot)
                && p.getYRot() == shownYRot && p.getXRot() == shownXRot) {
            p.setYRot(client.player.getYRot());
            p.setXRot(client.player.getXRot());
        }
        if (client.level == null || client.level.dimension() != p.level().dimension()) {
            client.level = new ClientLevel(p.level(), 0L);
            client.player = new LocalPlayer(client.level, profile, client.connection);
            client.level.addEntity(client.player);
            client.player.getInventory().setSelectedSlot(p.getInventory().getSelectedSlot());
            ClientWorldEvents.AFTER_CLIENT_WORLD_CHANGE.invoker().afterWorldChange(client, client.level);
        }
        client.level.gameTime = p.level().getGameTime();
        client.player.setId(p.getId());
        client.player.setLocalMode(p.gameMode());
        client.player.snapTo(p.getX(), p.getY(), p.getZ(), shownYRot = p.getYRot(), shownXRot = p.getXRot());
        p.getInventory().setSelectedSlot(client.player.getInventory().getSelectedSlot());
        // Each sync overwrites every client slot with a copy of the matching server slot.
        // Minecraft updates the client inventory through slot packets instead.
        for (int i = 0; i < p.getInventory().getContainerSize(); i++)
            client.player.getInventory().setItem(i, p.getInventory().getItem(i).copy());
        // The screen opens straight from the server's menu and its opening data, in place of
        // Minecraft's open-screen packet. Comparing with the remembered menu makes each new menu
        // open a screen only once.
        if (p.containerMenu != menu && p.hasContainerOpen())
            MenuScreens.create(p.containerMenu.getType(), client, clientMenu(p.containerMenu, p.menuOpeningData), Component.empty());
        else if (p.containerMenu != menu && menu != null && !(menu instanceof InventoryMenu))
            client.player.closeContainer();
        menu = p.containerMenu;
    }

    /** The client's own menu for one the server opened, made by its type from the opening data. */
    @SuppressWarnings("unchecked")
    private <T extends AbstractContainerMenu, D> AbstractContainerMenu clientMenu(AbstractContainerMenu opened, Object data) {
        AbstractContainerMenu own = opened.getType() instanceof ExtendedMenuType<?, ?> type
                ? ((ExtendedMenuType<T, D>) type).factory.create(opened.containerId, client.player.getInventory(), (D) data)
                : opened.getType().create(opened.containerId, client.player.getInventory());
        return own != null ? own : opened;
    }

    private static BlockPos pos(String[] w) {
        return new BlockPos(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
    }

    public void stop() {
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(client.connection, client);
        server.stop();
    }

    public static void main(String[] args) throws Exception {
        ConsoleHost host = start();
        System.out.print(host.run(""));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null;) {
            System.out.println("> " + line);
            System.out.print(host.run(line));
        }
        host.stop();
    }
}
