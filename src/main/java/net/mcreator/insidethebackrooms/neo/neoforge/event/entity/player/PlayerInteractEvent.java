package net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player;

import net.mcreator.insidethebackrooms.neo.bus.api.ICancellableEvent;
import net.minecraft.core.BlockPos;
import net.minecraft.util.TriState;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

/** Events about a player using a hand on something. */
public abstract class PlayerInteractEvent extends PlayerEvent {
	private final InteractionHand hand;
	/**
	 * The clicked block's position, the same for every listener of one event.
	 */
	private final BlockPos pos;

	protected PlayerInteractEvent(Player player, InteractionHand hand, BlockPos pos) {
		super(player);
		this.hand = hand;
		this.pos = pos;
	}

	public InteractionHand getHand() {
		return hand;
	}

	public BlockPos getPos() {
		return pos;
	}

	/**
	 * Read from the player on each call rather than stored, so it is the level the player is in
	 * now.
	 */
	public Level getLevel() {
		return getEntity().level();
	}

	/**
	 * Fired on both sides when a player right-clicks a block. Cancelling stops the click with
	 * {@link #getCancellationResult()}; the use states decide whether the block and the item are
	 * used ({@code DEFAULT} leaves it to the game).
	 */
	public static class RightClickBlock extends PlayerInteractEvent implements ICancellableEvent {
		private final BlockHitResult hitVec;
		/**
		 * DEFAULT on both means no listener has overridden the game's own choice of using the
		 * block or the item.
		 */
		private TriState useBlock = TriState.DEFAULT;
		private TriState useItem = TriState.DEFAULT;
		/**
		 * PASS unless a listener sets another value. Only used when the event is cancelled.
		 */
		private InteractionResult cancellationResult = InteractionResult.PASS;

		public RightClickBlock(Player player, InteractionHand hand, BlockPos pos, BlockHitResult hitVec) {
			super(player, hand, pos);
			this.hitVec = hitVec;
		}

		public BlockHitResult getHitVec() {
			return hitVec;
		}

		public TriState getUseBlock() {
			return useBlock;
		}

		public TriState getUseItem() {
			return useItem;
		}

		public void setUseBlock(TriState useBlock) {
			this.useBlock = useBlock;
		}

		public void setUseItem(TriState useItem) {
			this.useItem = useItem;
		}

		public InteractionResult getCancellationResult() {
			return cancellationResult;
		}

		public void setCancellationResult(InteractionResult result) {
			this.cancellationResult = result;
		}
	}
}
