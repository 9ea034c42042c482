/*
 * Checks Tasks.canLeave, which decides whether a level's exit is open for the player. For item
 * tasks it also hands in the items once enough are carried. Each check first removes the level's
 * entry from ItbPlayerData.tasksDone, because a completed task stays recorded on the shared
 * settled player and would open the exit. The item test also relies on call order: the refused
 * call takes nothing, and after the paying call further calls take nothing either.
 */
package net.mcreator.insidethebackrooms.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.insidethebackrooms.Host;
import net.mcreator.insidethebackrooms.backrooms.ItbPlayerData;
import net.mcreator.insidethebackrooms.backrooms.Tasks;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.init.ItbItems;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Item and deed tasks gate the exits; {@code /backrooms task}. */
class TasksTest {
	private static ServerPlayer p() {
		return Host.settledPlayer();
	}

	@Test
	void itemTaskGatesTheExitAndIsPaidOnce() {
		ServerPlayer p = p();
		Host.run("/backrooms goto terror_hotel");
		Item key = ItbItems.ROOM_KEY.get();
		ItbPlayerData.of(p).tasksDone.remove("terror_hotel");
		// Taking up to 999 keys first clears out leftovers, so the count starts from zero.
		Tasks.take(p, key, 999);
		p.getInventory().add(new ItemStack(key, 3));
		// Three keys against the five required: the exit is refused, the message ends "(3/5)" and
		// no keys are taken.
		assertFalse(Tasks.canLeave(p, BackroomsLevel.TERROR_HOTEL, "next"));
		assertTrue(Host.lastMessage(p).endsWith("(3/5)"), Host.lastMessage(p));
		assertEquals(3, Tasks.count(p, key), "nothing taken while short");
		p.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(key, 3));
		// 3 in the inventory plus 3 in the offhand makes 6. Handing in 5 leaves 1, and it sits in
		// the offhand, so all 3 inventory keys went plus 2 from the offhand.
		assertTrue(Tasks.canLeave(p, BackroomsLevel.TERROR_HOTEL, "next"));
		assertEquals(1, Tasks.count(p, key), "exactly five handed in, from both stacks");
		assertEquals(1, p.getItemBySlot(EquipmentSlot.OFFHAND).getCount());
		assertTrue(Tasks.canLeave(p, BackroomsLevel.TERROR_HOTEL, "next"));
		assertEquals(1, Tasks.count(p, key), "a done task takes no more");
		// no task, the way back to the hub and the City's shortcut never lock
		ItbPlayerData.of(p).tasksDone.remove("level_fun");
		ItbPlayerData.of(p).tasksDone.remove("city_that_never_sleeps");
		assertFalse(Tasks.canLeave(p, BackroomsLevel.LEVEL_FUN, "next"));
		// The hub return opens even while the task is undone.
		assertTrue(Tasks.canLeave(p, BackroomsLevel.LEVEL_FUN, "hub_return"));
		assertTrue(Tasks.canLeave(p, BackroomsLevel.BACKROOMS, "next"));
		// A null level counts as having no task and is allowed.
		assertTrue(Tasks.canLeave(p, null, "next"));
		assertFalse(Tasks.canLeave(p, BackroomsLevel.CITY_THAT_NEVER_SLEEPS, "next"));
		assertTrue(Tasks.canLeave(p, BackroomsLevel.CITY_THAT_NEVER_SLEEPS, "shortcut"));
	}

	@Test
	void deedTasksAndTheTaskCommand() {
		ServerPlayer p = p();
		// The hub has no task, and the command says so in chat.
		assertTrue(Host.run("/backrooms goto the_hub", "/backrooms task").contains("[chat] No task here"));
		Host.run("/backrooms goto whiteout");
		ItbPlayerData.of(p).tasksDone.remove("whiteout");
		assertFalse(Tasks.canLeave(p, BackroomsLevel.WHITEOUT, "next"));
		// Naming the player completes the deed task, shows the task-done subtitle and reports
		// which level's task was done.
		String out = Host.run("/backrooms task Player");
		assertTrue(out.contains("Subtitle[message.insidethebackrooms.task_done]") && out.contains("Task of whiteout done for Player"), out);
		assertTrue(Tasks.canLeave(p, BackroomsLevel.WHITEOUT, "next"));
		assertFalse(Host.run("/backrooms task").contains("Subtitle"), "done once");
		// the Poolrooms deed: a full tank opens the way
		ItbPlayerData.of(p).tasksDone.remove("poolrooms");
		try {
			// Valve state 24 11 keeps the exit shut. 24 12 opens it and records the task as done.
			// The finally block resets the valves to 0 0.
			Host.run("/backrooms valves 24 11");
			assertFalse(Tasks.canLeave(p, BackroomsLevel.POOLROOMS, "next"));
			Host.run("/backrooms valves 24 12");
			assertTrue(Tasks.canLeave(p, BackroomsLevel.POOLROOMS, "next"));
			assertTrue(ItbPlayerData.of(p).taskDone("poolrooms"));
		} finally {
			Host.run("/backrooms valves 0 0");
		}
	}
}
