// Stand-in for the host: Minecraft client (MultiPlayerGameMode)
package net.minecraft.client.multiplayer;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

/** The client's game mode; block, item and entity uses go to the {@link Actions} the host sets (none by default). */
public class MultiPlayerGameMode {
    private GameType localPlayerMode = GameType.SURVIVAL;
    /**
     * By default every use below returns PASS and nothing happens; Minecraft's game mode acts on
     * the use and sends it to the server.
     */
    public Actions actions = new Actions() {};

    public GameType getPlayerMode() { return localPlayerMode; }
    public void setLocalMode(GameType type) { localPlayerMode = type; }
    public boolean isSurvival() { return localPlayerMode.isSurvival(); }
    public boolean canHurtPlayer() { return localPlayerMode.isSurvival(); }

    public InteractionResult useItemOn(LocalPlayer player, InteractionHand hand, BlockHitResult hit) { return actions.useItemOn(player, hand, hit); }
    public InteractionResult useItem(Player player, InteractionHand hand) { return actions.useItem(player, hand); }
    public InteractionResult interact(Player player, Entity target, EntityHitResult hit, InteractionHand hand) { return actions.interact(player, target, hit, hand); }

    public interface Actions {
        default InteractionResult useItemOn(LocalPlayer player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }
        default InteractionResult useItem(Player player, InteractionHand hand) { return InteractionResult.PASS; }
        default InteractionResult interact(Player player, Entity target, EntityHitResult hit, InteractionHand hand) { return InteractionResult.PASS; }
    }
}
