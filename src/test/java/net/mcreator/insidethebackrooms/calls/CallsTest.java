package net.mcreator.insidethebackrooms.calls;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.insidethebackrooms.Host;
import net.mcreator.insidethebackrooms.backrooms.Calls;
import net.mcreator.insidethebackrooms.backrooms.ItbPlayerData;
import net.mcreator.insidethebackrooms.neo.bus.api.EventBus;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerInteractEvent;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/** A phone rings near the player and is answered by a click. */
class CallsTest {
	private static BlockPos place(BlockPos at, String id) {
		// Flag 3 updates neighbours and sends the block to clients.
		Host.HOST.player().level().setBlock(at, Host.block(id).defaultBlockState(), 3);
		return at;
	}

	/** In the office rooms, with the state reset after arrival, and an office phone three blocks away. */
	private static BlockPos phoneHere() {
		Host.run("/backrooms goto office_rooms");
		// The reset comes after the arrival ticks, so the calls start clean in this level.
		Host.playerTicks(10);
		Host.run("/backrooms calls reset");
		// Three blocks east is close enough to ring. The other test walks 40 blocks away to hang
		// up.
		return place(Host.HOST.player().blockPosition().east(3), "office_reception");
	}

	private static boolean click(BlockPos pos) {
		// True when a handler cancelled the click, that is, when the phone took it.
		return EventBus.fire(new PlayerInteractEvent.RightClickBlock(Host.HOST.player(), InteractionHand.MAIN_HAND, pos,
				new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false))).isCanceled();
	}

	@Test
	void phoneRingsIsAnsweredAndTheSetPlays() {
		BlockPos phone = phoneHere();
		BlockPos set = place(Host.HOST.player().blockPosition().south(3), "office_desk_pc");
		// 40 ticks give the phone time to ring and the set time to turn on.
		String out = Host.playerTicks(40);
		// The ring payload carries the phone's x:y:z.
		assertTrue(out.contains("call_ring:" + phone.getX() + ":" + phone.getY() + ":" + phone.getZ()), out);
		// The set's payload carries B6 and the set's position.
		assertTrue(out.contains("tv_on:B6:" + set.getX() + ":" + set.getY() + ":" + set.getZ()), out);
		assertEquals(phone, Calls.clientRing); // the client knows which phone rings
		assertTrue(click(phone));
		assertTrue(ItbPlayerData.of(Host.HOST.player()).callsHeard.contains("A1"));
		assertNull(Calls.clientRing);
		// a call heard never rings again
		assertFalse(Host.playerTicks(80).contains("call_ring"));
	}

	@Test
	void walkingAwayHangsUpAndUnknownIdsAreRefused() {
		BlockPos phone = phoneHere();
		// An unknown id is refused with a message that names it.
		assertTrue(Host.run("/backrooms calls ring Z9").contains("no call Z9"));
		assertTrue(Host.run("/backrooms calls ring A1").contains("ringing A1"));
		ServerPlayer p = Host.HOST.player();
		// 40 blocks east is beyond the phone's reach, so the call hangs up.
		p.teleportTo(p.getX() + 40, p.getY(), p.getZ());
		assertTrue(Host.playerTicks(10).contains("call_stop"));
		// no longer ringing: the office phone is no idle phone, so the click is left to the block
		assertFalse(click(phone));
		// Hanging up before answering records no call as heard.
		assertTrue(ItbPlayerData.of(p).callsHeard.isEmpty());
	}
}
