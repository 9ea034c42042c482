/*
 * Registers the mod's sound events from a fixed list of dotted names and resolves them by name at
 * run time. A static initializer walks the name array once. For each name it asks the deferred
 * register for an entry and keeps the returned holder in a private map keyed by the same string.
 * Callers use has to test a name and get to obtain the SoundEvent. For an unknown name, get logs a
 * warning and falls back to the empty vanilla sound instead of failing. The map is filled only
 * while the class initializes, so every later lookup reads a map that no longer changes.
 */
package net.mcreator.insidethebackrooms.init;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredHolder;
import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredRegister;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;

/**
 * Sound events of the mod, registered and looked up by their name.
 */
public class ItbSounds {
	/**
	 * Deferred register for sound events under the insidethebackrooms namespace. It builds nothing
	 * by itself: the static initializer below adds one entry per name, and the holders it returns
	 * are resolved later, during registration, not when this class loads. The namespace string
	 * here has to match the one used to build each Identifier in the static block. Otherwise the
	 * registry key and the event's own location would disagree.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT, "insidethebackrooms");
	/**
	 * Maps each name from NAMES to the holder that the register returned for it, which gives has
	 * and get a constant-time lookup by the exact, case-sensitive string. It is private and
	 * written only by the static initializer. The JVM runs class initialization once and publishes
	 * its results to every thread, so later readers on any thread see the complete map even though
	 * HashMap itself is unsynchronized. A name listed twice would keep only the holder from its
	 * last put.
	 */
	private static final Map<String, DeferredHolder<SoundEvent, SoundEvent>> BY_NAME = new HashMap<>();

	/**
	 * Every sound the mod can play, written as dotted paths such as ambient.cave or call.a1.en.
	 * Each string becomes both the registry path and the Identifier path under the
	 * insidethebackrooms namespace. Entries must therefore stay within the characters an
	 * Identifier path accepts: lowercase letters, digits, dots, underscores, hyphens and slashes.
	 * Many entries come as .de and .en pairs, which are separate events, and nothing in this class
	 * picks one by language. Adding a sound means adding its name here; a name missing from this
	 * list makes get return the empty sound.
	 */
	private static final String[] NAMES = new String[] {
		"ai.printer", "ai.spindown",
		"ambient.arcade", "ambient.cave", "ambient.cave.additions", "ambient.cave.drip",
		"ambient.city", "ambient.city.additions",
		"ambient.darkpool", "ambient.darkpool.additions",
		"ambient.dirty", "ambient.dirty.additions",
		"ambient.end", "ambient.factory", "ambient.factory.additions", "ambient.garage",
		"ambient.garage.additions", "ambient.grassrooms", "ambient.hills",
		"ambient.hills.additions", "ambient.hospital", "ambient.hospital.additions",
		"ambient.hotel", "ambient.hotel.additions", "ambient.hub", "ambient.hub.additions",
		"ambient.hubbase", "ambient.hubbase.additions", "ambient.hum", "ambient.hum.additions",
		"ambient.kitty", "ambient.kitty.additions", "ambient.lab", "ambient.levelrun",
		"ambient.library", "ambient.library.additions", "ambient.mall", "ambient.mall.additions",
		"ambient.meadow", "ambient.meg", "ambient.meg.additions",
		"ambient.megbase", "ambient.megbase.additions",
		"ambient.office", "ambient.office.additions", "ambient.party", "ambient.party.additions",
		"ambient.pipes", "ambient.pipes.additions", "ambient.pool", "ambient.portal",
		"ambient.prison", "ambient.prison.additions", "ambient.reactor", "ambient.reactor.additions",
		"ambient.run", "ambient.sea", "ambient.servers", "ambient.servers.additions",
		"ambient.sewer", "ambient.sewer.additions", "ambient.suburb", "ambient.suburb.additions",
		"ambient.subway", "ambient.subway.additions", "ambient.tight", "ambient.tight.additions",
		"ambient.void", "ambient.void.additions", "ambient.whiteout", "ambient.whiteout.additions",
		"ambient.wind",
		"arcade.announce", "arcade.beep0", "arcade.beep1", "arcade.beep2", "arcade.beep3",
		"arcade.claw", "arcade.coin", "arcade.dispenser_empty", "arcade.jackpot", "arcade.joystick",
		"arcade.lose", "arcade.no_credit", "arcade.slot_spin", "arcade.ticket", "arcade.win",
		"balloon.pop",
		"call.a1.de", "call.a1.en", "call.a2.de", "call.a2.en", "call.a3.de", "call.a3.en", "call.a4.de",
		"call.a4.en", "call.a5.de", "call.a5.en", "call.a6.de", "call.a6.en", "call.a7.de", "call.a7.en",
		"call.a8.de", "call.a8.en",
		"call.cradle", "call.dialtone", "call.hangup", "call.pickup", "call.ring_bell",
		"call.ring_gong", "call.ring_tone",
		"city.car_alarm", "city.gate_roll", "city.phone",
		"darkpool.bubbles", "darkpool.valve_ghost",
		"death.heartbeat", "death.sting",
		"device.button",
		"dirty.drip", "dirty.land", "dirty.splash",
		"door.locked",
		"door.steel_open", "door.wood_slam",
		"elevator.hum",
		"elevator.jolt",
		"end.filament", "end.tape.de", "end.tape.en",
		"ending.a_long_day", "ending.choice",
		"ending.escaped_the_backrooms", "ending.eternal_darkness",
		"ending.home", "ending.jackpot",
		"ending.no_way_out", "ending.petrified", "ending.question_marks",
		"ending.stay", "ending.until_the_last_day", "ending.went_up_in_a_flame",
		"entity.animation.ambient", "entity.animation.attack", "entity.animation.death", "entity.animation.hurt", "entity.animation.step",
		"entity.bacteria.ambient", "entity.bacteria.death", "entity.bacteria.hurt", "entity.bacteria.roar", "entity.bacteria.step",
		"entity.bellhop.ambient", "entity.bellhop.attack", "entity.bellhop.notice",
		"entity.chainsaw_man.ambient", "entity.chainsaw_man.attack", "entity.chainsaw_man.death", "entity.chainsaw_man.hurt",
		"entity.chainsaw_man.rev", "entity.chainsaw_man.step",
		"entity.chaser.ambient", "entity.chaser.death", "entity.chaser.hurt", "entity.chaser.roar", "entity.chaser.step",
		"entity.clump.ambient", "entity.clump.burst", "entity.clump.death", "entity.clump.hurt", "entity.clump.roar", "entity.clump.step",
		"entity.crawler.ambient", "entity.crawler.death", "entity.crawler.hurt", "entity.crawler.notice", "entity.crawler.step",
		"entity.deathmoth.ambient", "entity.deathmoth.attack", "entity.deathmoth.bump", "entity.deathmoth.death", "entity.deathmoth.dive", "entity.deathmoth.hurt",
		"entity.factory_foreman.ambient", "entity.factory_foreman.attack", "entity.factory_foreman.step",
		"entity.hanger.ambient", "entity.hanger.attack", "entity.hanger.drip", "entity.hanger.drop", "entity.hanger.hurt", "entity.hanger.notice", "entity.hanger.step",
		"entity.hound.ambient", "entity.hound.attack", "entity.hound.death", "entity.hound.hurt", "entity.hound.step",
		"entity.irradiated.ambient", "entity.irradiated.death", "entity.irradiated.hurt", "entity.irradiated.step",
		"entity.kitty.ambient", "entity.kitty.death", "entity.kitty.hurt", "entity.kitty.purr",
		"entity.lab_specimen.ambient", "entity.lab_specimen.attack", "entity.lab_specimen.step",
		"entity.librarian.ambient", "entity.librarian.attack", "entity.librarian.notice", "entity.librarian.step",
		"entity.longlegs.ambient", "entity.longlegs.attack", "entity.longlegs.call", "entity.longlegs.exhale", "entity.longlegs.hurt", "entity.longlegs.step",
		"entity.mannequin.ambient", "entity.mannequin.death", "entity.mannequin.hurt", "entity.mannequin.step",
		"entity.meg_agent.ambient", "entity.meg_agent.death", "entity.meg_agent.hurt",
		"entity.mr_kitty.ambient", "entity.mr_kitty.voice",
		"entity.neighborhood_watch.ambient", "entity.neighborhood_watch.attack", "entity.neighborhood_watch.roar", "entity.neighborhood_watch.step",
		"entity.nurse.ambient", "entity.nurse.attack", "entity.nurse.notice", "entity.nurse.step",
		"entity.office_watcher.ambient", "entity.office_watcher.attack", "entity.office_watcher.notice", "entity.office_watcher.step",
		"entity.patient.ambient", "entity.patient.attack", "entity.patient.notice",
		"entity.prison_guard.ambient", "entity.prison_guard.attack", "entity.prison_guard.step",
		"entity.resident.alert", "entity.resident.ambient", "entity.resident.breath", "entity.resident.death",
		"entity.resident.hurt",
		"entity.scp_106.ambient", "entity.scp_106.corrode", "entity.scp_106.death", "entity.scp_106.hurt", "entity.scp_106.step",
		"entity.scp_939.ambient", "entity.scp_939.breath", "entity.scp_939.death", "entity.scp_939.hurt",
		"entity.scp_939.roar", "entity.scp_939.step", "entity.scp_939.voice", "entity.scp_939.voice.de",
		"entity.scrap_crawler.ambient", "entity.scrap_crawler.attack", "entity.scrap_crawler.flare", "entity.scrap_crawler.step",
		"entity.scratcher.ambient", "entity.scratcher.attack", "entity.scratcher.notice", "entity.scratcher.step",
		"entity.sentinel.alert", "entity.sentinel.ambient", "entity.sentinel.death", "entity.sentinel.hurt", "entity.sentinel.step",
		"entity.skin_stealer.ambient", "entity.skin_stealer.attack", "entity.skin_stealer.death", "entity.skin_stealer.hurt",
		"entity.skin_stealer.transform", "entity.skin_stealer.voice", "entity.skin_stealer.voice.de",
		"entity.smiler.ambient", "entity.smiler.attack", "entity.smiler.death", "entity.smiler.hurt",
		"entity.the_unknown.ambient",
		"entity.wretch.ambient", "entity.wretch.attack", "entity.wretch.death", "entity.wretch.hurt", "entity.wretch.roar", "entity.wretch.step",
		"exit.door",
		"exit.elevator",
		"exit.hatch",
		"exit.hub_return",
		"exit.manhole",
		"exit.noclip",
		"exit.portal",
		"exit.rift",
		"exit.soft_carpet",
		"exit.vent",
		"factory.denied",
		"factory.done",
		"factory.forklift",
		"factory.machine",
		"factory.part",
		"factory.press",
		"field.rustle",
		"field.whistle",
		"film.secret",
		"film.worker.behind.de", "film.worker.behind.en", "film.worker.closer.de", "film.worker.closer.en", "film.worker.door.de",
		"film.worker.door.en", "film.worker.no.de", "film.worker.no.en", "film.worker.real.de", "film.worker.real.en", "film.worker.there.de",
		"film.worker.there.en", "film.worker.walked.de", "film.worker.walked.en", "film.worker.you.de", "film.worker.you.en",
		"furniture.cloth",
		"furniture.wardrobe_close",
		"furniture.wardrobe_open",
		"fx.fire_crackle",
		"fx.spark",
		"fx.steam_hiss",
		"grassrooms.mower", "grassrooms.sprinkler",
		"hospital.gurney",
		"hospital.monitor_alarm", "hospital.monitor_beep", "hospital.nurse_call", "hospital.pa", "hotel.knock_inside",
		"hotel.lamp_buzz", "hotel.thunder",
		"hub.computer_boot", "item.paper", "item.take",
		"jumpscare.generic", "jumpscare.kitty", "jumpscare.partygoer", "jumpscare.skin_stealer",
		"kitty.clock",
		"kitty.fire", "kitty.fuse", "kitty.musicbox", "kitty.rocking", "kitty.stage1", "kitty.stage2", "kitty.stage3", "kitty.stage4",
		"kitty.tv_static",
		"lab.cages", "lab.centrifuge",
		"ladder.climb",
		"lamp.ballast_buzz",
		"level.enter", "library.clock",
		"library.clock_strike", "lore.collect", "lore.near", "lore.pin", "lore.thread",
		"lrev.cart_bump", "lrev.cart_roll", "lrev.debris_settle", "lrev.door_burst", "lrev.door_creak", "lrev.emergency_hum", "lrev.fire_bell",
		"lrev.fitting_crash", "lrev.hoist_clunk", "lrev.hoist_whine", "lrev.power_down",
		"lrev.power_up",
		"lrev.sprinkler_pop", "lrev.sprinkler_spray", "lrev.topple_creak",
		"lrev.topple_impact", "lrev.wire_creak", "lrev.wire_snap", "mall.checkout", "mall.denied",
		"mall.muzak", "mall.shutter", "mall.take", "meg.blackout",
		"meg.cough",
		"meg.klaxon", "music.ai",
		"music.arcade", "music.baywalk", "music.city", "music.credits",
		"music.factory", "music.grassrooms", "music.hotel", "music.kitty", "music.levelrun", "music.library", "music.mall", "music.meg",
		"music.party", "music.picnic", "music.poolrooms", "music.portal", "music.run", "music.void", "nb.crumble", "nb.dog", "nb.night",
		"nb.rope",
		"nb.screen_door", "nb.truck",
		"npp.geiger_1", "npp.geiger_2", "npp.geiger_3",
		"office.vending",
		"picnic.end",
		"picnic.laughter", "picnic.line1.de", "picnic.line1.en", "picnic.line2.de",
		"picnic.line2.en", "picnic.line3.de", "picnic.line3.en", "picnic.line4.de",
		"picnic.line4.en", "picnic.line5.de", "picnic.line5.en", "picnic.line6.de", "picnic.line6.en", "picnic.music_box",
		"picnic.start", "picnic.stay.de", "picnic.stay.en", "picnic.voice",
		"picnic.whisper", "pipes.brownout", "pipes.burst", "pipes.debris",
		"pipes.drip",
		"pipes.hammer", "pipes.lamp_buzz", "pipes.lamp_crackle", "pipes.leak_hiss", "pipes.vent_breath", "pool.splash", "pool.wet_steps",
		"portal.activate", "portal.alarm",
		"portal.capacitor_loop", "portal.denied", "portal.online", "portal.pump_loop",
		"portal.ready", "portal.surge", "portal.terminal",
		"portal.transformer_loop", "portal.vacuum_loop",
		"portal.voice_open.de", "portal.voice_open.en", "portal.voice_ready.de",
		"portal.voice_ready.en", "portal.voice_restored.de", "portal.voice_restored.en", "portal.voice_tripped.de",
		"portal.voice_tripped.en", "portal.voice_unstable.de", "portal.voice_unstable.en",
		"prison.bang", "prison.bell", "prison.break_now.de",
		"prison.break_now.en", "prison.cell_now.de", "prison.cell_now.en", "prison.cell_soon.de", "prison.cell_soon.en",
		"prison.chime", "prison.contactor", "prison.cup_bars",
		"reactor.alarm", "reactor.scram",
		"reactor.shutdown",
		"rfev.arc_buzz", "rfev.arcflash", "rfev.beacons_die",
		"rfev.brake_slip",
		"rfev.drum_boom", "rfev.drum_tip", "rfev.flange_pop", "rfev.load_crash",
		"rfev.shutter_alarm", "rfev.shutter_jam", "rfev.shutter_run", "rfev.steam_end", "rfev.steam_jet", "rooting.creak",
		"rooting.grow", "rooting.pull", "rooting.stir",
		"run.arc",
		"run.exit_burst", "run.fire", "run.panting",
		"sanity.glitch", "sanity.heartbeat",
		"sanity.warn1", "sanity.warn2", "sanity.warn3", "sanity.warn4", "sanity.warn5", "sanity.warn6", "sanity.warn7",
		"sanity.whisper",
		"scare.ballast_die", "scare.bang", "scare.bell", "scare.breath", "scare.buzz",
		"scare.call", "scare.call.de", "scare.call_muffled", "scare.call_muffled.de", "scare.chains", "scare.chainsaw", "scare.crawl",
		"scare.crying", "scare.demon",
		"scare.demon.de", "scare.drywall", "scare.glass", "scare.growl",
		"scare.hum_surge", "scare.knock", "scare.laugh", "scare.radio", "scare.radio.de", "scare.scrape",
		"scare.scream", "scare.siren", "scare.slam", "scare.smiler_giggle", "scare.splash",
		"scare.squelch", "scare.steps_behind", "scare.steps_carpet", "scare.stinger",
		"scare.thud",
		"scare.tile_fall", "scare.wet_steps", "scare.whisper", "scare.whisper.de", "sewers.flow", "sewers.pipe_knock", "sewers.waterfall",
		"slide.land", "slide.ride",
		"stair.door_below", "stair.door_hum", "stair.fall_wind", "stair.held_breath", "stair.steps_above",
		"subway.announce1.de", "subway.announce1.en", "subway.announce2.de", "subway.announce2.en", "subway.announce3.de", "subway.announce3.en",
		"subway.announce4.de", "subway.announce4.en", "subway.announce5.de", "subway.announce5.en", "subway.announce6.de", "subway.announce6.en",
		"subway.clock",
		"subway.dark_steps", "subway.draught",
		"subway.eater_breath", "subway.eater_call", "subway.eater_walk",
		"subway.flap", "subway.machine",
		"subway.relay",
		"subway.section_trip",
		"subway.train_arrive", "subway.train_doors", "subway.train_run",
		"subway.tube_strike", "supply.empty", "supply.take", "tank.fill",
		"tank.full", "task.done",
		"theend.cart",
		"theend.chair",
		"tight.bulb_tick", "tight.flex_creak",
		"tight.wall_scratch",
		"train.depart",
		"tv.b1.de", "tv.b1.en", "tv.b2.de", "tv.b2.en",
		"tv.b3.de", "tv.b3.en", "tv.b4.de", "tv.b4.en",
		"tv.b5.de", "tv.b5.en", "tv.b6.de", "tv.b6.en", "unknown.arrive", "unknown.dissolve", "unknown.flicker", "unknown.glitch",
		"unknown.line.brought.de", "unknown.line.brought.en", "unknown.line.counted.de", "unknown.line.counted.en", "unknown.line.early.de",
		"unknown.line.early.en",
		"unknown.line.end_you.de", "unknown.line.end_you.en", "unknown.line.further.de", "unknown.line.further.en",
		"unknown.line.hands.de", "unknown.line.hands.en", "unknown.line.hands_off.de", "unknown.line.hands_off.en", "unknown.line.keep_going.de",
		"unknown.line.keep_going.en",
		"unknown.line.kingdom.de", "unknown.line.kingdom.en", "unknown.line.know_now.de", "unknown.line.know_now.en", "unknown.line.mine.de",
		"unknown.line.mine.en",
		"unknown.line.name.de", "unknown.line.name.en", "unknown.line.no_second.de", "unknown.line.no_second.en", "unknown.line.no_thanks.de",
		"unknown.line.no_thanks.en",
		"unknown.line.nobody_else.de", "unknown.line.nobody_else.en", "unknown.line.not_here.de", "unknown.line.not_here.en", "unknown.line.not_yet.de",
		"unknown.line.not_yet.en",
		"unknown.line.remember.de", "unknown.line.remember.en", "unknown.line.room.de", "unknown.line.room.en", "unknown.line.same.de",
		"unknown.line.same.en",
		"unknown.line.see_you.de", "unknown.line.see_you.en", "unknown.line.there_you_are.de", "unknown.line.there_you_are.en", "unknown.line.this_one.de",
		"unknown.line.this_one.en",
		"unknown.line.wait.de", "unknown.line.wait.en", "unknown.line.waited.de", "unknown.line.waited.en", "unknown.line.you_mine.de",
		"unknown.line.you_mine.en",
		"unknown.presence",
		"valve.open", "valve.turn",
		"void.near",
		"wake.up", "whiteout.door_gone", "whiteout.door_shut", "whiteout.latch_far", "whiteout.well_fall",
	};

	// Each name is registered as a variable-range sound event under the mod namespace.
	static {
		// This loop must come after the NAMES declaration. Static initializers run in source
		// order, so if it were placed earlier the array would still be null and the loop would
		// throw. It visits names in array order, which is also the order in which entries are
		// handed to the register.
		for (String n : NAMES) {
			// register stores the supplier rather than calling it, so the SoundEvent is built
			// later, when registration runs. The lambda may capture n because the enhanced for
			// gives each iteration its own effectively final variable. createVariableRangeEvent
			// yields an event whose audible distance grows with the volume it is played at, rather
			// than a fixed range. For n = ambient.cave, the event's location is
			// insidethebackrooms:ambient.cave and the map key is the plain string ambient.cave.
			BY_NAME.put(n, REGISTRY.register(n, () -> SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath("insidethebackrooms", n))));
		}
	}

	/** True when a registered event exists for this sound name. */
	public static boolean has(String name) {
		// Only checks membership in BY_NAME, so it answers true for every listed name even before
		// registration has bound the holder. A name that differs only in case, or a null, returns
		// false because no such key was ever stored.
		return BY_NAME.containsKey(name);
	}

	/** Unknown names log a warning and fall back to the empty sound. */
	public static SoundEvent get(String name) {
		// A miss yields null here, both for a name not listed in NAMES and for a null argument,
		// since HashMap accepts null as a lookup key.
		DeferredHolder<SoundEvent, SoundEvent> h = BY_NAME.get(name);
		// An unknown name is not treated as an error. Callers get a playable result either way, so
		// a mistyped sound name shows up only in the log.
		if (h == null) {
			// The warning is logged on every call with an unknown name, because nothing remembers
			// earlier misses. A lookup repeated each tick with such a name would therefore log
			// once per tick.
			InsidethebackroomsMod.LOGGER.warn("Unknown sound {}", name);
			// SoundEvents.EMPTY is the vanilla empty sound, so playing this result produces
			// nothing audible. Example: get("ambient.caves") finds no key, logs Unknown sound
			// ambient.caves and returns this empty event, while get("ambient.cave") finds its
			// holder and skips this branch.
			return SoundEvents.EMPTY;
		}
		// Relies on registration having already bound the holder. Only after that does h.get()
		// return the event built by the supplier in the static block, so a listed name should be
		// looked up once registration has run rather than while classes are still loading.
		return h.get();
	}

}
