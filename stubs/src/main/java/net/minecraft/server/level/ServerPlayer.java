// Stand-in for the host: Minecraft ServerPlayer (the server side of a player)
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;
import net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.stats.ServerStatsCounter;
import net.minecraft.stats.Stat;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Relative;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.portal.TeleportTransition;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends net.minecraft.world.entity.player.Player implements CommandSource {
    /** Set by the host to see each message a player receives. */
    public static BiConsumer<ServerPlayer, Component> messageHook;

    public final MinecraftServer server;
    public ServerGamePacketListenerImpl connection;
    public final ServerPlayerGameMode gameMode;
    /** Every message this player received (chat, command feedback, overlay). */
    public final List<Component> messages = new ArrayList<>();
    private ServerStatsCounter stats = new ServerStatsCounter();
    private PlayerAdvancements advancements = new PlayerAdvancements(this);
    private ClientInformation clientInformation = ClientInformation.createDefault();
    private Entity camera;
    private boolean disconnected;
    private double lastStatX = Double.NaN, lastStatZ;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, profile);
        this.server = server;
        this.gameMode = new ServerPlayerGameMode(this);
        this.camera = this;
    }

    @Override public ServerLevel level() { return (ServerLevel) super.level(); }
    public MinecraftServer getServer() { return server; }
    public ClientInformation clientInformation() { return clientInformation; }

    // ---- game mode
    public boolean setGameMode(GameType mode) {
        if (!gameMode.changeGameModeForPlayer(mode)) return false;
        super.gameMode = mode;
        return true;
    }

    // ---- messages
    @Override public void sendSystemMessage(Component message) { displayClientMessage(message, false); }
    public void sendSystemMessage(Component message, boolean overlay) { displayClientMessage(message, overlay); }
    @Override public void displayClientMessage(Component message, boolean overlay) {
        messages.add(message);
        if (messageHook != null) messageHook.accept(this, message);
    }

    // ---- menus
    /** The Fabric screen-opening data of the last menu opened, for the client's menu; null when none. */
    public Object menuOpeningData;

    @Override public java.util.OptionalInt openMenu(net.minecraft.world.MenuProvider provider) {
        menuOpeningData = provider instanceof net.fabricmc.fabric.api.menu.v1.ExtendedMenuProvider<?> e ? e.getScreenOpeningData(this) : null;
        return super.openMenu(provider);
    }

    /** A source for this player's commands; the one player of the stand-in host is an operator. */
    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this, position(), level(), 4, getScoreboardName(), getDisplayName(), server, this);
    }

    // ---- camera
    public Entity getCamera() { return camera == null ? this : camera; }
    public void setCamera(Entity entity) { camera = entity == null ? this : entity; }

    // ---- connection
    public boolean hasDisconnected() { return disconnected; }
    public void disconnect() { disconnected = true; }

    // ---- stats and advancements
    public ServerStatsCounter getStats() { return stats; }
    public void awardStat(Stat<?> stat, int amount) { stats.increment(stat, amount); }
    public void awardStat(Identifier custom, int amount) { awardStat(Stats.CUSTOM.get(custom), amount); }
    public PlayerAdvancements getAdvancements() { return advancements; }
    /**
     * Only the total grows here; in Minecraft the score, the level and the progress toward the
     * next level change too.
     */
    public void giveExperiencePoints(int xp) { totalExperience += xp; }

    @Override public void tick() {
        super.tick();
        // Horizontal movement counts toward the walk, sprint and crouch stats, in centimetres.
        if (!Double.isNaN(lastStatX)) {
            double dx = getX() - lastStatX, dz = getZ() - lastStatZ;
            int cm = (int) Math.round(Math.sqrt(dx * dx + dz * dz) * 100.0);
            if (cm > 0 && cm < 2000 && onGround())
                awardStat(isSprinting() ? Stats.SPRINT_ONE_CM : isShiftKeyDown() ? Stats.CROUCH_ONE_CM : Stats.WALK_ONE_CM, cm);
        }
        lastStatX = getX();
        lastStatZ = getZ();
    }

    /** Moves the player, into another level when it differs, and tells the world-change listeners. */
    @Override public boolean teleportTo(ServerLevel level, double x, double y, double z, Set<Relative> relatives, float yRot, float xRot, boolean setCamera) {
        ServerLevel origin = level();
        boolean moved = super.teleportTo(level, x, y, z, relatives, yRot, xRot, setCamera);
        lastStatX = Double.NaN;
        if (moved && origin != level) ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD.invoker().afterChangeWorld(this, origin, level);
        return moved;
    }

    /** Drops one item (or the whole stack) of the selected hotbar slot. */
    public boolean drop(boolean fullStack) {
        var inv = getInventory();
        var stack = inv.getSelectedItem();
        if (stack.isEmpty()) return false;
        var dropped = inv.removeItem(inv.getSelectedSlot(), fullStack ? stack.getCount() : 1);
        return drop(dropped, false, true) != null;
    }

    /** Where this player respawns: the overworld spawn point (no beds or anchors here). */
    public TeleportTransition findRespawnPositionAndUseSpawnBlock(boolean useCharge, TeleportTransition.PostTeleportTransition post) {
        ServerLevel level = server.overworld();
        return new TeleportTransition(level, Vec3.atBottomCenterOf(level.getRespawnData().pos()), Vec3.ZERO, 0f, 0f, post);
    }

    /** Takes over what a respawned player keeps from the old one. */
    public void restoreFrom(ServerPlayer old, boolean alive) {
        // Attachments stay when the player leaves the End alive, else only those copied on death.
        old.attachments.forEach((type, value) -> { if (alive || type.copyOnEntityDeath()) attachments.put(type, value); });
        this.advancements = old.advancements;
        this.advancements.setPlayer(this);
        this.clientInformation = old.clientInformation;
        this.gameMode.changeGameModeForPlayer(old.gameMode.getGameModeForPlayer());
        super.gameMode = old.gameMode.getGameModeForPlayer();
        this.stats = old.stats;
    }
}
