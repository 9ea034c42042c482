// Stand-in for the host: Minecraft ServerPlayerGameMode (game mode and block use of a player)
package net.minecraft.server.level;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class ServerPlayerGameMode {
    protected final ServerPlayer player;
    private GameType gameModeForPlayer = GameType.SURVIVAL;

    public ServerPlayerGameMode(ServerPlayer player) { this.player = player; }

    public GameType getGameModeForPlayer() { return gameModeForPlayer; }
    public boolean isSurvival() { return gameModeForPlayer == GameType.SURVIVAL || gameModeForPlayer == GameType.ADVENTURE; }
    public boolean isCreative() { return gameModeForPlayer == GameType.CREATIVE; }
    /**
     * Only stores the mode in this stub, whereas Minecraft's version also updates the player's
     * abilities and tells the clients.
     */
    public boolean changeGameModeForPlayer(GameType mode) {
        if (mode == gameModeForPlayer) return false;
        gameModeForPlayer = mode;
        return true;
    }

    /** A right-click on a block: the block's use with the item, then without it, then the item's use on the block. */
    public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        BlockState state = level.getBlockState(hit.getBlockPos());
        // A spectator always gets PASS in this stub, while Minecraft first opens the block's menu
        // when the block has one.
        if (gameModeForPlayer == GameType.SPECTATOR) return InteractionResult.PASS;
        boolean hasItem = !player.getMainHandItem().isEmpty() || !player.getOffhandItem().isEmpty();
        boolean suppressUsingBlock = player.isSecondaryUseActive() && hasItem;
        if (!suppressUsingBlock) {
            InteractionResult r = state.useItemOn(player.getItemInHand(hand).copy(), level, player, hand, hit);
            if (r.consumesAction()) return r;
            if (r instanceof InteractionResult.TryEmptyHandInteraction && hand == InteractionHand.MAIN_HAND) {
                InteractionResult r2 = state.useWithoutItem(level, player, hit);
                if (r2.consumesAction()) return r2;
            }
        }
        if (!stack.isEmpty() && !player.getCooldowns().isOnCooldown(stack)) return stack.useOn(new UseOnContext(player, hand, hit));
        return InteractionResult.PASS;
    }
}
