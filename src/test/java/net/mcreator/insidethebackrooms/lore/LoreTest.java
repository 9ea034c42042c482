/*
 * Covers lore notes from placement to pinning and the secret ending reached through them. A note
 * is placed only once every ending is reached; it is read through the client, collected with
 * Action packets that must name a note lying on this level and be sent from close by, and pinned
 * only on the board of the hub base. Pinning every key arms the secret ending; its film blocks
 * damage until the client reports it done. Both tests clear lore at the end so player data does
 * not leak into other tests.
 */
package net.mcreator.insidethebackrooms.lore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.concurrent.locks.LockSupport;

import org.junit.jupiter.api.Test;

import net.mcreator.insidethebackrooms.Host;
import net.mcreator.insidethebackrooms.backrooms.ItbPlayerData;
import net.mcreator.insidethebackrooms.backrooms.Lore;
import net.mcreator.insidethebackrooms.backrooms.LoreNotes;
import net.mcreator.insidethebackrooms.backrooms.SecretEnding;
import net.mcreator.insidethebackrooms.client.Cutscene;
import net.mcreator.insidethebackrooms.client.secret.SecretFilm;
import net.mcreator.insidethebackrooms.client.secret.SecretScene;
import net.mcreator.insidethebackrooms.entity.itb.LoreNoteEntity;
import net.mcreator.insidethebackrooms.neo.bus.api.EventBus;
import net.mcreator.insidethebackrooms.neo.neoforge.client.network.ClientPacketDistributor;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

/** Lore notes placed, read, collected and pinned; the secret ending; the two commands. */
class LoreTest {
	/** What the client sends, handled by the server. */
	private static String action(String mode, String arg) {
		// The packet goes through the client sender with BlockPos.ZERO; the empty run lets the
		// server handle it and returns the host output, where replies such as "lore_state:"
		// appear.
		ClientPacketDistributor.sendToServer(new ItbNetwork.Action(mode, BlockPos.ZERO, arg));
		return Host.run("");
	}

	@Test
	void notesPlacedReadCollectedAndPinned() {
		ServerPlayer p = Host.settledPlayer();
		ItbPlayerData d = ItbPlayerData.of(p);
		// Lore and endings are cleared first, so 60 ticks in the Poolrooms must place no note.
		Host.run("/backrooms lore clear", "/backrooms endings clear", "/backrooms goto poolrooms");
		Host.playerTicks(60);
		assertTrue(d.loreSpots.isEmpty(), "no notes before every ending is reached");
		Host.run("/backrooms endings all", "/backrooms goto poolrooms");
		// After "endings all" and 260 ticks, there is one spot per Poolrooms note and a note
		// entity for each spot within 56 blocks.
		Host.playerTicks(260);
		assertEquals(LoreNotes.ofLevel("poolrooms").size(), d.loreSpots.size(), "" + d.loreSpots);
		List<LoreNoteEntity> notes = p.level().getEntitiesOfClass(LoreNoteEntity.class, p.getBoundingBox().inflate(56), n -> true);
		assertEquals(d.loreSpots.size(), notes.size());
		// read as the client does: a note its level shows, used through its game mode
		Minecraft mc = Minecraft.getInstance();
		// The note is taken from the client's level and used through the client's game mode, as a
		// player would click it.
		LoreNoteEntity note = mc.level.getEntitiesOfClass(LoreNoteEntity.class, mc.player.getBoundingBox().inflate(56)).getFirst();
		mc.gameMode.interact(mc.player, note, new EntityHitResult(note), InteractionHand.MAIN_HAND);
		assertTrue(Host.run("").contains("[screen] Lore"), "reading opens the note");
		// only a note lying here, and only from close by
		action("lore_collect", "no_such_note");
		action("lore_collect", LoreNotes.ofLevel("sewers").getFirst().id());
		assertTrue(d.loreFound.isEmpty(), "not lying here");
		// Standing 30 blocks from the note is too far to collect it.
		p.teleportTo(note.getX() + 30, note.getY(), note.getZ());
		action("lore_collect", note.note());
		assertTrue(d.loreFound.isEmpty(), "too far away");
		p.teleportTo(note.getX(), note.getY(), note.getZ());
		action("lore_collect", note.note());
		assertEquals(List.of(note.note()), List.copyOf(d.loreFound));
		// Collecting removes the entity and the spot entry, whose text starts with the note id
		// followed by "|".
		assertTrue(note.isRemoved() && d.loreSpots.stream().noneMatch(s -> s.startsWith(note.note() + "|")));
		// pinning works on the board of the hub base only
		action("lore_pin", "");
		assertTrue(d.lorePinned.isEmpty());
		Host.run("/backrooms goto meg_hub_base");
		assertTrue(action("lore_pin", "").contains("lore_state:"));
		assertEquals(d.loreFound, d.lorePinned);
		assertTrue(Host.run("/backrooms lore list").contains("found 1 / " + LoreNotes.ALL.size() + ", pinned 1"));
		assertTrue(Host.run("/backrooms lore nonsense").contains("unknown: nonsense"));
		Host.run("/backrooms lore clear");
	}

	@Test
	void secretEndingOnceTheThreadIsDone() {
		ServerPlayer p = Host.settledPlayer();
		// Lore is cleared, all endings are set, the secret is reset and the player stands at
		// SecretEnding.STAND in the hub base, so the state starts at 0.
		Host.run("/backrooms lore clear", "/backrooms endings all", "/backrooms secret reset", "/backrooms goto meg_hub_base");
		p.teleportTo(SecretEnding.STAND.x, SecretEnding.STAND.y, SecretEnding.STAND.z);
		assertTrue(Host.run("/backrooms secret state").contains("state 0"));
		Host.run("/backrooms lore half");
		// Pinning half the keys does not arm the ending; pinning all keys does, and moves the
		// state to 1.
		assertFalse(action("lore_pin", "").contains("secret:arm"), "half the keys are no thread");
		Host.run("/backrooms lore keys");
		assertTrue(action("lore_pin", "").contains("secret:arm") && Lore.threadDone(p));
		assertTrue(Host.run("/backrooms secret state").contains("state 1"));
		String out = Host.run("/backrooms secret play");
		assertTrue(out.contains("[chat] playing") && out.contains("secret:begin"), out);
		// While the film runs, incoming damage is cancelled; after the client sends secret_done
		// the ending is recorded and damage lands again.
		assertTrue(EventBus.fire(new LivingIncomingDamageEvent(p, p.damageSources().generic(), 5f)).isCanceled(), "no harm during the film");
		assertTrue(action("secret_done", "").contains("secret_reached"));
		assertTrue(SecretEnding.reached(p) && !SecretEnding.running(p));
		assertFalse(EventBus.fire(new LivingIncomingDamageEvent(p, p.damageSources().generic(), 5f)).isCanceled());
		// Once the ending is reached, reset leaves the state at 1 instead of 0.
		assertTrue(Host.run("/backrooms secret reset", "/backrooms secret state").contains("state 1"));
		p.teleportTo(0, 200, 0);
		// The film command is refused away from the planning room.
		assertTrue(Host.run("/backrooms secret film").contains("not in the planning room"));
		Host.run("/backrooms lore clear");
		// The client's scene plays on after the server recorded the ending: the intro's end opens
		// the film screen, which the ticks' frames draw until its film has played out and it closes
		// into the finale. The rest (finale, credits) is skipped so no cutscene or staged Unknown
		// outlives the test.
		Host.noShaderCheck(() -> {
			Minecraft mc = Minecraft.getInstance();
			SecretScene.skip();
			SecretFilm film = assertInstanceOf(SecretFilm.class, mc.gui.screen());
			// Each pass runs one tick and then parks 20 ms; the loop ends when the film screen
			// closes or after 5 seconds (5_000_000_000 ns).
			for (long until = System.nanoTime() + 5_000_000_000L; mc.gui.screen() == film && System.nanoTime() < until; LockSupport.parkNanos(20_000_000L))
				Host.run("tick 1");
			assertTrue(mc.gui.screen() == null && Cutscene.running(), "the film ends into the finale");
		});
		// Up to 8 skips run down the remaining scenes, so nothing of the secret scene is still
		// playing after the test.
		for (int i = 0; i < 8 && SecretScene.playing(); i++)
			SecretScene.skip();
		assertFalse(SecretScene.playing());
	}
}
