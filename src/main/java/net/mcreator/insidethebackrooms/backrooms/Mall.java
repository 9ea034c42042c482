package net.mcreator.insidethebackrooms.backrooms;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.block.ItbBigPropBlock;
import net.mcreator.insidethebackrooms.block.ItbInteractiveBlock;
import net.mcreator.insidethebackrooms.init.ItbExtraItems;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * DEVIL'S MALL: a shopping list task. On arrival the player gets a random list of shop
 * props and a shopping list item; taking a listed prop puts it in the cart, and checking
 * out with every listed item in the cart completes the level's task.
 */
public final class Mall {

	/** How many products go on the list. */
	public static final int LIST_SIZE = 20;

	private Mall() {
	}

	private static List<String> products;

	/** The catalog: every block whose action is {@code shop}. */
	public static List<String> products() {
		// The catalog is built once from the block registry and cached for the rest of the run, so
		// blocks must all be registered before the first call.
		if (products == null) {
			List<String> all = new ArrayList<>();
			for (Block b : BuiltInRegistries.BLOCK) {
				// A block counts as a product only if it is an interactive or big prop block whose
				// action is exactly "shop"; the stored id is the registry path without namespace.
				boolean shop = (b instanceof ItbInteractiveBlock ib && "shop".equals(ib.action()))
						|| (b instanceof ItbBigPropBlock bp && "shop".equals(bp.action()));
				if (shop)
					all.add(BuiltInRegistries.BLOCK.getKey(b).getPath());
			}
			products = all; // memoized
		}
		return products;
	}

	private static boolean done(ServerPlayer player) {
		return ItbPlayerData.of(player).taskDone(BackroomsLevel.DEVILS_MALL.key);
	}

	/** Draw the list if needed, hand over the shopping list item, sync the HUD. */
	public static void arrive(ServerPlayer player) {
		ItbPlayerData d = ItbPlayerData.of(player);
		// A list of the wrong length is redrawn, which also empties the cart; a complete list is
		// kept, so arriving again keeps earlier picks.
		if (!done(player) && d.mallList.size() != LIST_SIZE) {
			// The copy is needed because the shuffle reorders in place and the cached catalog must
			// keep its order.
			List<String> all = new ArrayList<>(products());
			// seeded from the player's random, then kept until the list is complete or cleared
			Collections.shuffle(all, new Random(player.getRandom().nextLong()));
			d.mallList.clear();
			// With fewer than LIST_SIZE products the list is shorter, so this check redraws on
			// every arrival and checkout can never reach LIST_SIZE.
			d.mallList.addAll(all.subList(0, Math.min(LIST_SIZE, all.size())));
			d.mallCart.clear();
		}
		// A second shopping list is handed out only when none is carried; when the inventory is
		// full it is dropped at the player's feet instead.
		if (!done(player) && !player.getInventory().contains(new ItemStack(ItbExtraItems.SHOPPING_LIST.get()))) {
			ItemStack list = new ItemStack(ItbExtraItems.SHOPPING_LIST.get());
			if (!player.getInventory().add(list))
				player.drop(list, false);
			player.sendSystemMessage(Component.translatable("message.insidethebackrooms.mall_list")
					.withStyle(ChatFormatting.YELLOW));
		}
		sync(player);
	}

	/** Your correct picks so far. */
	public static int have(ServerPlayer player) {
		ItbPlayerData d = ItbPlayerData.of(player);
		// Counts list entries found in the cart, so cart ids that are no longer on the list are
		// not counted.
		return (int) d.mallList.stream().filter(d.mallCart::contains).count();
	}

	/**
	 * A product is taken from a shelf. Only listed products that are not already in the
	 * cart are added; anything else just gets a message.
	 */
	public static void take(ServerPlayer player, BlockState state) {
		String id = BuiltInRegistries.BLOCK.getKey(state.getBlock()).getPath();
		ItbPlayerData d = ItbPlayerData.of(player);
		Component name = Component.translatable(state.getBlock().getDescriptionId());
		if (done(player)) {
			player.sendOverlayMessage(Component.translatable("message.insidethebackrooms.mall_paid")
					.withStyle(ChatFormatting.GRAY));
			return;
		}
		if (!d.mallList.contains(id)) {
			player.sendOverlayMessage(Component.translatable("message.insidethebackrooms.mall_not_on_list", name)
					.withStyle(ChatFormatting.GRAY));
			return;
		}
		// The add doubles as the duplicate test: a second take of the same product leaves the cart
		// unchanged and only gets a message.
		if (!d.mallCart.add(id)) {
			player.sendOverlayMessage(Component.translatable("message.insidethebackrooms.mall_already", name)
					.withStyle(ChatFormatting.GRAY));
			return;
		}
		player.level().playSound(null, player.blockPosition(), ItbSounds.get("mall.take"),
				SoundSource.PLAYERS, 0.8F, 0.9F + player.getRandom().nextFloat() * 0.2F);
		player.sendOverlayMessage(Component.translatable("message.insidethebackrooms.mall_taken", name,
				have(player), LIST_SIZE).withStyle(ChatFormatting.GREEN));
		sync(player);
	}

	/**
	 * The checkout: with every listed product in the cart it takes the shopping list,
	 * clears list and cart and completes the task; otherwise it reports how many are missing.
	 */
	public static void checkout(ServerPlayer player, BlockPos pos) {
		if (done(player)) {
			player.sendOverlayMessage(Component.translatable("message.insidethebackrooms.mall_paid")
					.withStyle(ChatFormatting.GRAY));
			return;
		}
		int have = have(player);
		// Checkout compares with LIST_SIZE, not the list's length, so every one of the 20 products
		// must be in the cart.
		if (have < LIST_SIZE) {
			player.level().playSound(null, pos, ItbSounds.get("mall.denied"), SoundSource.BLOCKS, 1.0F, 1.0F);
			player.sendOverlayMessage(Component.translatable("message.insidethebackrooms.mall_missing",
					LIST_SIZE - have).withStyle(ChatFormatting.GOLD));
			return;
		}
		player.level().playSound(null, pos, ItbSounds.get("mall.checkout"), SoundSource.BLOCKS, 1.0F, 1.0F);
		player.sendSystemMessage(Component.translatable("message.insidethebackrooms.mall_receipt")
				.withStyle(ChatFormatting.ITALIC, ChatFormatting.GRAY));
		// remove every shopping list the player carries
		player.getInventory().clearOrCountMatchingItems(
				s -> s.is(ItbExtraItems.SHOPPING_LIST.get()), -1, player.inventoryMenu.getCraftSlots());
		// List and cart are cleared before the task completes, so a later arrive sees an empty
		// list but skips redrawing because the task is done.
		ItbPlayerData d = ItbPlayerData.of(player);
		d.mallList.clear();
		d.mallCart.clear();
		Tasks.complete(player, BackroomsLevel.DEVILS_MALL);
		sync(player);
	}

	/** The HUD cue: "mall:list|cart" as block ids, with 1 once the task is done. */
	public static void sync(ServerPlayer player) {
		ItbPlayerData d = ItbPlayerData.of(player);
		// cart entries in list order
		List<String> inCart = d.mallList.stream().filter(d.mallCart::contains).toList();
		// Example cue: list "a,b,c" with b and a taken gives "mall:a,b,c|a,b", then 0 while the
		// task is open and 1 once it is done.
		ItbNetwork.cue(player, "mall:"
				+ String.join(",", d.mallList) + "|" + String.join(",", inCart),
				done(player) ? 1 : 0);
	}
}
