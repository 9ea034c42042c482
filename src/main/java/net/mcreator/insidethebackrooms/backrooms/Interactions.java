/*
 * Routes server-side interactions to handlers by a mode string: use() serves block clicks and
 * action() serves client requests that are not tied to a block. The simple cases (kiosk, suit,
 * note, ticket, pickup, balloon, supply) are handled inline with give() and item(); every other
 * mode is passed to another class. The kiosk and ticket cases count uses per player in the clicked
 * block's entity, while supply cans record what was taken in per-player data. Unknown modes do
 * nothing.
 */
package net.mcreator.insidethebackrooms.backrooms;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.block.entity.ItbInteractiveBlockEntity;
import net.mcreator.insidethebackrooms.init.InsidethebackroomsModItems;
import net.mcreator.insidethebackrooms.init.ItbExtraItems;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Server-side handlers for interactive blocks: awards items, plays feedback, or hands off to the
 * themed systems.
 */
public final class Interactions {

	private Interactions() {
	}

	/**
	 * The mode and arg come from the interactive block; arg's meaning depends on the mode, e.g. an
	 * item id for pickup or a text key for note.
	 */
	public static void use(ServerLevel level, BlockPos pos, BlockState state, ServerPlayer player, String mode,
			String arg) {
		switch (mode) {
		case "kiosk" -> { // vending machine: one almond water + one chocolate bar, once per player
			// Nothing happens if the block at pos has no interactive block entity, so the kiosk
			// needs its entity before it can serve anyone.
			if (level.getBlockEntity(pos) instanceof ItbInteractiveBlockEntity machine) {
				// Any earlier use by this player counts as taken, so each player gets the pair
				// only once per machine.
				if (machine.uses(player.getUUID()) > 0) {
					player.sendOverlayMessage(
							Component.translatable("message.insidethebackrooms.kiosk_empty").withStyle(ChatFormatting.GRAY));
				} else {
					machine.use(player.getUUID());
					give(player, InsidethebackroomsModItems.ALMOND_WATER.get(), 1);
					give(player, InsidethebackroomsModItems.CHOCOLATE_BAR.get(), 1);
					// Passing null as the player means no one is left out, so the user and anyone
					// nearby hear the sound.
					level.playSound(null, pos, ItbSounds.get("supply.take"), SoundSource.BLOCKS, 0.8F, 1.1F);
					player.sendOverlayMessage(
							Component.translatable("message.insidethebackrooms.kiosk_take").withStyle(ChatFormatting.YELLOW));
				}
			}
		}
		case "suit" -> { // hazmat wall: put the suit on (or into the inventory if the chest slot is taken)
			Item suit = ItbExtraItems.HAZMAT_SUIT.get();
			ItemStack worn = player.getItemBySlot(net.minecraft.world.entity.EquipmentSlot.CHEST);
			// The suit counts as owned whether it is worn or anywhere in the inventory, so a
			// second one is refused either way.
			if (worn.is(suit) || player.getInventory().contains(new ItemStack(suit))) {
				player.sendOverlayMessage(Component.translatable("message.insidethebackrooms.suit_have").withStyle(ChatFormatting.GRAY));
			} else {
				if (worn.isEmpty()) {
					player.setItemSlot(net.minecraft.world.entity.EquipmentSlot.CHEST, new ItemStack(suit));
				} else {
					give(player, suit, 1);
				}
				level.playSound(null, pos, ItbSounds.get("furniture.cloth"), SoundSource.PLAYERS, 1.0F,
						0.85F + level.getRandom().nextFloat() * 0.15F);
				// worn was read before the slot was filled, so it still tells whether the suit
				// went onto an empty chest slot ("suit_on") or into the inventory ("suit_taken").
				player.sendOverlayMessage(Component.translatable(worn.isEmpty() ? "message.insidethebackrooms.suit_on"
						: "message.insidethebackrooms.suit_taken").withStyle(ChatFormatting.YELLOW));
			}
		}
		case "note" -> { // readable wall scrap; arg may override the text key
			BackroomsLevel here = BackroomsLevel.byDimension(level.dimension());
			// The text key is arg if it is set, otherwise the current level's key, and an empty
			// string outside any known level.
			String key = !arg.isEmpty() ? arg : (here == null ? "" : here.key);
			level.playSound(null, pos, ItbSounds.get("item.paper"), SoundSource.BLOCKS, 0.8F,
					0.9F + level.getRandom().nextFloat() * 0.2F);
			ItbNetwork.cue(player, "note:" + key, 0);
		}
		case "ticket" -> { // ticket dispenser: one arcade ticket per use, up to a random per-player limit
			if (level.getBlockEntity(pos) instanceof ItbInteractiveBlockEntity machine) {
				// The value passed to limit is rolled fresh on each click: nextInt(5) gives 0 to
				// 4, so the offered cap is 7 to 11.
				int maxUses = machine.limit(player.getUUID(), 7 + level.getRandom().nextInt(5));
				// Once this player's use count reaches the cap, the dispenser refuses without
				// counting another use.
				if (machine.uses(player.getUUID()) >= maxUses) {
					player.sendOverlayMessage(
							Component.translatable("message.insidethebackrooms.tickets_empty").withStyle(ChatFormatting.GRAY));
					level.playSound(null, pos, ItbSounds.get("arcade.dispenser_empty"), SoundSource.BLOCKS, 0.9F, 1.0F);
				} else {
					machine.use(player.getUUID());
					give(player, item("insidethebackrooms:arcade_ticket"), 1);
					level.playSound(null, pos, ItbSounds.get("arcade.ticket"), SoundSource.BLOCKS, 0.9F, 1.0F);
				}
			}
		}
		case "shop" -> Mall.take(player, state);
		case "checkout" -> Mall.checkout(player, pos);
		case "machine" -> Factory.machine(player, pos, state, arg);
		case "part" -> Factory.part(player, pos, arg);
		case "terminal" -> RealityPortal.terminal(player, pos, arg);
		case "portal" -> RealityPortal.use(player, pos);
		case "end_computer" -> EndLibrary.computer(player, pos);
		case "arcade" -> Arcade.play(player, pos, arg);
		case "slot" -> Arcade.bigSlot(player, pos);
		case "reactor" -> Reactor.use(player, pos);
		case "picnic" -> PicnicScene.start(player, pos);
		case "train" -> TrainTravel.open(player, pos);
		case "ladder" -> DarkPoolrooms.ladder(player, pos);
		case "flashlight" -> DarkPoolrooms.flashlight(player, pos);
		case "hide" -> Hiding.hide(player, pos, state, arg);
		case "rope" -> Neighborhood.rope(player, pos);
		case "city_computer" -> City.computer(player, pos);
		case "city_map" -> City.map(player);
		case "city_terminal" -> City.terminal(player, pos);
		case "meg_base_door" -> City.baseDoor(player, pos, arg);
		case "hub_base_door" -> MegHubBase.door(player, pos, arg);
		case "hub_board" -> MegHubBase.board(player, pos);
		case "hub_computer" -> MegHubBase.computer(player, pos);
		// arg is an item id, with or without a namespace; the block is removed after granting, so
		// each block can be picked up only once.
		case "pickup" -> { // collectable: grant the item, vanish
			give(player, item(arg), 1);
			if (arg.endsWith(":meg_keycard")) {
				MegBaseAlarm.keycard(player);
			}
			level.playSound(null, pos, ItbSounds.get("item.take"), SoundSource.PLAYERS, 0.7F,
					0.9F + level.getRandom().nextFloat() * 0.2F);
			// Flag 3 updates neighbours and sends the change to clients.
			level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
		}
		case "whiteout_door" -> Whiteout.door(player, pos);
		case "balloon" -> { // party balloon: pop + (sometimes) drop an item
			level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
			level.playSound(null, pos, ItbSounds.get("balloon.pop"), SoundSource.BLOCKS, 1.2F,
					0.9F + level.getRandom().nextFloat() * 0.3F);
			String color = BuiltInRegistries.BLOCK.getKey(state.getBlock()).getPath();
			// The colour is chosen by the block id's suffix: ...yellow and ...blue get their own
			// colours, and any other balloon falls back to the third value.
			int rgb = color.endsWith("yellow") ? 0xF0C010 : color.endsWith("blue") ? 0x2050D8 : 0xD81A20;
			ItbNetwork.fxAt(level, "balloon_pop", pos.getX() + 0.5, pos.getY() + 0.6, pos.getZ() + 0.5, rgb);
			// arg has the form "item:chance", e.g. "chocolate_bar:0.5" gives parts
			// ["chocolate_bar","0.5"] and a 50% drop. With no chance part, the default is 0.2, and
			// an empty item part means no drop. The item part cannot carry a namespace, because
			// the split uses the same colon.
			String[] parts = arg.split(":");
			double chance = parts.length > 1 ? Double.parseDouble(parts[1]) : 0.2D;
			if (!parts[0].isEmpty() && level.getRandom().nextDouble() < chance) {
				net.minecraft.world.entity.item.ItemEntity drop = new net.minecraft.world.entity.item.ItemEntity(level,
						pos.getX() + 0.5, pos.getY() + 0.3, pos.getZ() + 0.5, new ItemStack(item(parts[0])));
				drop.setDeltaMovement(0.0D, 0.1D, 0.0D);
				level.addFreshEntity(drop);
				level.playSound(null, pos, ItbSounds.get("supply.take"), SoundSource.BLOCKS, 0.8F, 1.3F);
			}
		}
		case "supply" -> { // supply can: water and/or chocolate bar, once per player per can
			// The key joins the dimension and block position, e.g. "dim|10|36|-4", so each can is
			// spent per player and not globally.
			String key = String.valueOf(level.dimension().identifier()) + "|" + pos.getX() + "|" + pos.getY() + "|"
					+ pos.getZ();
			// Set.add returns false when the key is already present, which means this player
			// already emptied this can.
			if (!ItbPlayerData.of(player).used.add(key)) {
				player.sendOverlayMessage(Component.translatable("message.insidethebackrooms.supply_empty")
						.withStyle(ChatFormatting.GRAY));
				level.playSound(null, pos, ItbSounds.get("supply.empty"), SoundSource.BLOCKS, 0.8F,
						0.95F + level.getRandom().nextFloat() * 0.1F);
			} else {
				// An arg like "almond_water|chocolate_bar" picks one option at random. A single
				// value such as "both" is used as it stands, and "both" grants both items.
				String what = arg.contains("|") ? arg.split("\\|")[level.getRandom().nextInt(arg.split("\\|").length)] : arg;
				boolean water = what.equals("almond_water") || what.equals("both");
				boolean choc = what.equals("chocolate_bar") || what.equals("both");
				if (water) give(player, InsidethebackroomsModItems.ALMOND_WATER.get(), 1);
				if (choc) give(player, InsidethebackroomsModItems.CHOCOLATE_BAR.get(), 1);
				level.playSound(null, pos, ItbSounds.get("supply.take"), SoundSource.BLOCKS, 0.9F,
						0.9F + level.getRandom().nextFloat() * 0.2F);
				player.sendOverlayMessage(Component.translatable("message.insidethebackrooms.supply_"
						+ (water && choc ? "both" : water ? "water" : "chocolate")).withStyle(ChatFormatting.YELLOW));
			}
		}
		default -> {
		}
		}
	}

	/** Non-block actions sent by the client (ending picks, lore, secret ending, travel, ...). */
	public static void action(ServerPlayer player, String mode, BlockPos pos, String arg) {
		switch (mode) {
		case "ending_choice" -> Endings.choose(player, arg);
		case "lore_collect" -> Lore.collect(player, arg);
		case "lore_pin" -> Lore.pin(player);
		case "secret_begin" -> SecretEnding.begin(player);
		case "secret_stage" -> SecretEnding.stage(player);
		case "secret_done" -> SecretEnding.finish(player);
		case "portal_run" -> RealityPortal.run(player, pos, arg);
		// Any arg other than "-1" steps forward by one, so a missing or empty arg moves to the
		// next target.
		case "chase_switch" -> ChaseRules.switchTarget(player, "-1".equals(arg) ? -1 : 1);
		case "watch_switch" -> Spectate.switchTarget(player, "-1".equals(arg) ? -1 : 1);
		case "train_travel" -> TrainTravel.travel(player, pos, arg);
		case "train_board" -> SubwayTrains.board(player);
		case "valve_turn" -> DarkPoolrooms.scroll(player, pos, arg);
		case "void_seen" -> EndingMechanics.seen(player);
		default -> {
		}
		}
	}

	/**
	 * An id without a colon gets the mod's namespace, e.g. "arcade_ticket" becomes
	 * "insidethebackrooms:arcade_ticket".
	 */
	public static Item item(String id) {
		return BuiltInRegistries.ITEM.getValue(Identifier.parse(id.contains(":") ? id : "insidethebackrooms:" + id));
	}

	public static void give(ServerPlayer player, Item item, int count) {
		ItemStack stack = new ItemStack(item, count);
		// If the inventory cannot hold the stack, it is dropped at the player instead of being
		// lost.
		if (!player.getInventory().add(stack)) {
			player.drop(stack, false);
		}
	}
}
