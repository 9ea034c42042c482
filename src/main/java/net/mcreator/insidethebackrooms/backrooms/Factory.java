/*
 * Builds the recipe table once from registered prop blocks whose action is "machine", keyed by
 * product, and tracks each player's order through ItbPlayerData: factoryOrder holds the rolled
 * products, factoryMade those already produced and used the bin positions already emptied.
 * arrive() rolls or keeps the order, part() hands out one item per bin, and machine() checks the
 * inventory, spends the parts and gives the product. Each state change ends with sync(), so the
 * client view follows the server data, and producing every ordered item calls Tasks.complete for
 * the level.
 */
package net.mcreator.insidethebackrooms.backrooms;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.block.ItbBigPropBlock;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The Horror Factory task.<br>
 * On arrival the player gets an order of three products. Parts are taken from
 * bins, each bin once, and a product is made at its machine when all of its
 * parts are in the inventory. Making the whole order completes the level's task.
 */
public final class Factory {
	/** Products in one order. */
	public static final int ORDER_SIZE = 3;

	/** A product made at a machine from a list of parts. */
	public record Recipe(String product, String machine, List<String> parts) {
		/** Wire form sent to the client: {@code product:machine:part+part}. */
		String encoded() {
			// Example: product gear, machine press and parts bolt, plate give
			// "gear:press:bolt+plate".
			return product + ":" + machine + ":" + String.join("+", parts);
		}
	}

	/**
	 * Null until the first recipes() call, then reused for every later call.
	 */
	private static Map<String, Recipe> recipes;

	private Factory() {
	}

	/** Machine block id + arg of the form {@code product=part+part} -> recipe. */
	static Recipe parse(String machine, String arg) {
		// arg must contain '=' or a[1] throws; "gear=bolt+bolt+plate" gives product gear and parts
		// [bolt, bolt, plate], keeping duplicates, which machine() counts as two bolts. The '+' is
		// escaped because split takes a regex.
		String[] a = arg.split("=");
		return new Recipe(a[0], machine, List.of(a[1].split("\\+")));
	}

	public static Map<String, Recipe> recipes() {
		if (recipes == null) {
			// Keeps registry iteration order; a later machine with the same product replaces the
			// earlier entry.
			Map<String, Recipe> all = new LinkedHashMap<>();
			for (Block b : BuiltInRegistries.BLOCK) {
				if (b instanceof ItbBigPropBlock bp && "machine".equals(bp.action())) {
					Recipe r = parse(BuiltInRegistries.BLOCK.getKey(b).getPath(), bp.arg());
					all.put(r.product(), r);
				}
			}
			recipes = all;
		}
		return recipes;
	}

	private static boolean done(ServerPlayer player) {
		return ItbPlayerData.of(player).taskDone(BackroomsLevel.HORROR_FACTORY.key);
	}

	/** On arrival: rolls a new order unless the task is done or a valid order exists, then syncs. */
	public static void arrive(ServerPlayer player) {
		ItbPlayerData d = ItbPlayerData.of(player);
		// Rerolls only while the task is open and the stored order has the wrong size or names a
		// product with no recipe, so a valid order and its progress survive re-entering the level.
		boolean fresh = !done(player)
				&& (d.factoryOrder.size() != ORDER_SIZE || !recipes().keySet().containsAll(d.factoryOrder));
		if (fresh) {
			List<String> all = new ArrayList<>(recipes().keySet());
			// Seeded from the player's random, then the first ORDER_SIZE shuffled products are
			// taken, or fewer if fewer recipes exist.
			Collections.shuffle(all, new Random(player.getRandom().nextLong()));
			d.factoryOrder.clear();
			d.factoryOrder.addAll(all.subList(0, Math.min(ORDER_SIZE, all.size())));
			d.factoryMade.clear();
			player.sendSystemMessage(
					Component.translatable("message.insidethebackrooms.factory_order").withStyle(ChatFormatting.YELLOW));
		}
		// Runs on every arrival, not only after a reroll, so the client always gets the current
		// order.
		sync(player);
	}

	/** Takes a part from a bin; each bin yields once per player. */
	public static void part(ServerPlayer player, BlockPos pos, String item) {
		// Key per dimension and block, such as "<dimension>|10|64|-3"; Set.add returns false when
		// it is already present, which is how a second use of the same bin is refused.
		String where = player.level().dimension().identifier() + "|" + pos.getX() + "|" + pos.getY() + "|"
				+ pos.getZ();
		if (!ItbPlayerData.of(player).used.add(where)) {
			player.sendOverlayMessage(
					Component.translatable("message.insidethebackrooms.factory_bin_empty").withStyle(ChatFormatting.GRAY));
			return;
		}
		Item it = Interactions.item(item);
		Interactions.give(player, it, 1);
		// Pitch varies between 0.9 and 1.1.
		player.level().playSound(null, pos, ItbSounds.get("factory.part"), SoundSource.BLOCKS,
				0.9F, 0.9F + player.getRandom().nextFloat() * 0.2F);
		player.sendOverlayMessage(Component.translatable("message.insidethebackrooms.factory_part",
				Component.translatable(it.getDescriptionId())).withStyle(ChatFormatting.YELLOW));
	}

	/**
	 * Sums stack sizes over every inventory slot, so parts split across stacks still count.
	 */
	private static int count(Inventory inv, Item item) {
		int n = 0;
		for (int i = 0; i < inv.getContainerSize(); i++) {
			ItemStack s = inv.getItem(i);
			if (s.is(item))
				n += s.getCount();
		}
		return n;
	}

	private static void remove(Inventory inv, Item item, int amount) {
		// Shrinks matching stacks in slot order until the amount is met; it is only called after
		// count() has confirmed enough.
		for (int i = 0; i < inv.getContainerSize() && amount > 0; i++) {
			ItemStack s = inv.getItem(i);
			if (s.is(item)) {
				int take = Math.min(amount, s.getCount());
				s.shrink(take);
				amount -= take;
			}
		}
	}

	/** Using a machine: check parts, spend them, produce. */
	public static void machine(ServerPlayer player, BlockPos pos, BlockState state, String arg) {
		ItbPlayerData d = ItbPlayerData.of(player);
		// Parsed from the clicked block's own id and arg, the same inputs recipes() uses, so it
		// matches the table entry.
		Recipe r = parse(BuiltInRegistries.BLOCK.getKey(state.getBlock()).getPath(), arg);
		Component product = Component.translatable(Interactions.item(r.product()).getDescriptionId());
		// Cheap refusals run before any inventory work: task done, product not ordered, product
		// already made.
		if (done(player)) {
			player.sendOverlayMessage(Component.translatable("message.insidethebackrooms.factory_done")
					.withStyle(ChatFormatting.GRAY));
			return;
		}
		if (!d.factoryOrder.contains(r.product())) {
			player.sendOverlayMessage(Component.translatable(
					"message.insidethebackrooms.factory_not_ordered", product).withStyle(ChatFormatting.GRAY));
			return;
		}
		if (d.factoryMade.contains(r.product())) {
			player.sendOverlayMessage(Component.translatable(
					"message.insidethebackrooms.factory_already", product).withStyle(ChatFormatting.GRAY));
			return;
		}

		// Parts become counts, e.g. [bolt, bolt, plate] gives {bolt=2, plate=1}.
		Map<Item, Integer> need = new LinkedHashMap<>();
		for (String p : r.parts())
			need.merge(Interactions.item(p), 1, Integer::sum);
		List<Component> missing = new ArrayList<>();
		for (var e : need.entrySet()) {
			// A negative lack adds nothing; holding one bolt and no plate for the example above
			// lists "bolt, plate", one entry per unit short.
			int lack = e.getValue() - count(player.getInventory(), e.getKey());
			for (int i = 0; i < lack; i++)
				missing.add(Component.translatable(e.getKey().getDescriptionId()));
		}
		if (!missing.isEmpty()) {
			// copy() keeps the first translated component unchanged while the list is joined with
			// ", ".
			Component list = missing.stream().reduce((a, b) -> a.copy().append(", ").append(b))
					.orElse(Component.empty());
			player.level().playSound(null, pos, ItbSounds.get("factory.denied"), SoundSource.BLOCKS, 1, 1);
			player.sendOverlayMessage(Component.translatable(
					"message.insidethebackrooms.factory_missing", product, list).withStyle(ChatFormatting.GOLD));
			return;
		}

		// Parts are spent only after every one is present, so a refused attempt costs nothing.
		need.forEach((item, n) -> remove(player.getInventory(), item, n));
		d.factoryMade.add(r.product());
		Interactions.give(player, Interactions.item(r.product()), 1);
		ServerLevel level = player.level();
		level.playSound(null, pos, ItbSounds.get("factory.machine"), SoundSource.BLOCKS, 1.2F,
				0.9F + player.getRandom().nextFloat() * 0.2F);
		ItbNetwork.fxAt(level, "machine_make", pos.getX() + 0.5, pos.getY() + 1.1, pos.getZ() + 0.5, 0);

		// Counts only ordered products, e.g. 2 of 3 made reports "2/3".
		int made = (int) d.factoryOrder.stream().filter(d.factoryMade::contains).count();
		player.sendOverlayMessage(Component.translatable("message.insidethebackrooms.factory_made",
				product, made, ORDER_SIZE).withStyle(ChatFormatting.GREEN));
		// Reaching ORDER_SIZE completes the task, after which done() refuses further machine use.
		if (made >= ORDER_SIZE) {
			level.playSound(null, player.blockPosition(), ItbSounds.get("factory.done"), SoundSource.PLAYERS, 1, 1);
			player.sendSystemMessage(Component.translatable("message.insidethebackrooms.factory_order_done")
					.withStyle(ChatFormatting.GREEN));
			Tasks.complete(player, BackroomsLevel.HORROR_FACTORY);
		}
		sync(player);
	}

	/** Pushes {@code factory:<recipes>|<made>} with the done flag so the client can show the order. */
	public static void sync(ServerPlayer player) {
		ItbPlayerData d = ItbPlayerData.of(player);
		List<String> entries = new ArrayList<>();
		for (String p : d.factoryOrder) {
			Recipe r = recipes().get(p);
			if (r != null)
				entries.add(r.encoded());
		}
		List<String> made = d.factoryOrder.stream().filter(d.factoryMade::contains).toList();
		ItbNetwork.cue(player, "factory:" + String.join(",", entries) + "|" + String.join(",", made),
				done(player) ? 1 : 0);
	}

}
