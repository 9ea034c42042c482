/*
 * Checks the whiteout well task from start to finish. A reroll picks three objects, and item
 * entities dropped at y 31 on the player's column stand for objects falling down the well; only
 * objects the player threw and that are in the order count. Once all three are down, the door
 * lifts the player into the white room, whose door closes and then turns seamless.
 */
package net.mcreator.insidethebackrooms.whiteout;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.insidethebackrooms.Host;
import net.mcreator.insidethebackrooms.backrooms.ItbPlayerData;
import net.mcreator.insidethebackrooms.backrooms.Whiteout;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** The floor's three objects down the well open the door into the white room. */
class WhiteoutTest {
	/** Drops one object into the well as thrown by the player (or by nobody). */
	private static void drop(ServerPlayer p, String key, boolean thrown) {
		// Spawns at the player's x and z but at a fixed y of 31, not at the player's own height.
		ItemEntity ie = new ItemEntity(p.level(), p.getX(), 31, p.getZ(),
				new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", key))));
		if (thrown)
			ie.setThrower(p);
		p.level().addFreshEntity(ie);
	}

	@Test
	void wellOrderOpensTheDoor() {
		Host.run("/backrooms goto whiteout");
		ServerPlayer p = Host.HOST.player();
		ItbPlayerData d = ItbPlayerData.of(p);
		d.tasksDone.remove("whiteout");
		assertTrue(Host.run("/backrooms whiteout reroll").contains("cue=whiteout:"));
		assertEquals(3, d.whiteoutOrder.size());
		BlockPos door = p.blockPosition().north(2);
		Whiteout.door(p, door);
		assertTrue(p.getY() < 100);
		String other = Whiteout.pool().stream().map(i -> BuiltInRegistries.ITEM.getKey(i).getPath())
				.filter(k -> !d.whiteoutOrder.contains(k)).findFirst().orElseThrow();
		drop(p, other, true); // not one of ours
		drop(p, d.whiteoutOrder.get(0), false); // nobody threw it
		drop(p, d.whiteoutOrder.get(1), true);
		Host.run("tick 4");
		// Of the three drops only order[1] is recorded: the first is not in the order, and the
		// second has no thrower.
		assertEquals(java.util.Set.of(d.whiteoutOrder.get(1)), d.whiteoutDown);
		drop(p, d.whiteoutOrder.get(0), true);
		// The last one by the client's drop, over the well's mouth (the player hovering as on the grate).
		p.getInventory().setSelectedItem(new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", d.whiteoutOrder.get(2)))));
		BlockPos mouth = p.blockPosition().below();
		BlockState floor = p.level().getBlockState(mouth);
		// The block under the player is cleared so the client's drop falls through, flying keeps
		// the player from falling, and both are put back after.
		p.level().setBlock(mouth, Blocks.AIR.defaultBlockState(), 3);
		p.getAbilities().flying = true;
		// drop(false) throws one item from the selected slot, not the whole stack.
		assertTrue(Host.HOST.client.player.drop(false));
		Host.run("tick 14");
		p.getAbilities().flying = false;
		p.level().setBlock(mouth, floor, 3);
		assertTrue(d.taskDone("whiteout"));
		Whiteout.door(p, door);
		// With the task done, the same door call lifts the player above y 219 and shuts them in.
		assertTrue(p.getY() > 219 && Whiteout.isShutIn(p));
		BlockPos shut = p.blockPosition().north(); // the room's door, behind the player
		assertEquals(Host.block("wo_room_door_open"), p.level().getBlockState(shut).getBlock());
		// The room's door goes from open to shut after 25 ticks, then to seamless after 50 more.
		Host.run("tick 25");
		assertEquals(Host.block("wo_room_door"), p.level().getBlockState(shut).getBlock());
		Host.run("tick 50");
		assertEquals(Host.block("wo_seamless"), p.level().getBlockState(shut).getBlock());
		Host.run("/backrooms goto poolrooms", "tick 2");
		assertFalse(Whiteout.isShutIn(Host.HOST.player()));
	}
}
