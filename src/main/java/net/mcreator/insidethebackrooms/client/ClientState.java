/*
 * Holds client-side state that the server drives through string cues with an integer value, and
 * routes those cues to other client modules. cue updates the public static fields and opens
 * screens or effects; onClientTick counts the timers down once per tick. onCamera turns the shake
 * and low-sanity values into camera wobble. onScreenOpening swaps the death screen for an ending
 * choice or a Backrooms death screen.
 */
package net.mcreator.insidethebackrooms.client;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsEnding;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.client.mesh.Dissolve;
import net.mcreator.insidethebackrooms.client.photon.ArcadeFx;
import net.mcreator.insidethebackrooms.client.photon.FxEvents;
import net.mcreator.insidethebackrooms.client.photon.KittyFx;
import net.mcreator.insidethebackrooms.client.photon.MegFx;
import net.mcreator.insidethebackrooms.client.photon.NppFx;
import net.mcreator.insidethebackrooms.client.photon.PicnicFx;
import net.mcreator.insidethebackrooms.client.photon.VoidFx;
import net.mcreator.insidethebackrooms.client.screens.BackroomsDeathScreen;
import net.mcreator.insidethebackrooms.client.screens.CityMapScreen;
import net.mcreator.insidethebackrooms.client.screens.ClimbScreen;
import net.mcreator.insidethebackrooms.client.screens.EndingChoiceScreen;
import net.mcreator.insidethebackrooms.client.screens.EndingScreen;
import net.mcreator.insidethebackrooms.client.screens.FilmScreen;
import net.mcreator.insidethebackrooms.client.screens.NoteScreen;
import net.mcreator.insidethebackrooms.client.screens.SlideScreen;
import net.mcreator.insidethebackrooms.client.secret.SecretScene;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ScreenEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ViewportEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;

@EventBusSubscriber(Dist.CLIENT)
public final class ClientState {
	private ClientState() {
	}

	/**
	 * Changed only through setSanity; below 20 it triggers whispers and below 10 it adds camera
	 * wobble.
	 */
	public static float sanity = 100.0f;
	public static boolean routesOpen;
	public static int routesPhase;
	public static String activeRoute = "";

	/**
	 * flicker, shake, cutscene and warnPulse are tick counts that onClientTick lowers by one each
	 * tick until zero.
	 */
	public static int flicker;
	public static int shake;
	/**
	 * Whole seconds left, rounded up from elevatorTicks on each tick.
	 */
	public static int elevatorSeconds;
	public static int cutscene;
	public static int warnPulse;
	public static int warnStage;
	/**
	 * suitWarn counts down from 260 while suitWarnAge counts up, so suitWarnAge gives the ticks
	 * since the warning began.
	 */
	public static int suitWarn;
	public static int suitWarnAge;
	public static int suitFactor;
	public static boolean irsActive;
	/**
	 * Both sets are cleared and refilled on every irs cue.
	 */
	public static final Set<String> IRS_OPEN = new HashSet<>();
	public static final Set<String> IRS_SKIPS = new HashSet<>();

	/**
	 * Ending stored by an ending_choice cue and shown on the next death screen, then cleared.
	 */
	@Nullable
	private static BackroomsEnding pendingEnding;
	private static boolean pendingHub;
	private static int elevatorTicks;
	private static final RandomSource RANDOM = RandomSource.create();

	public static void setSanity(float value) {
		sanity = value;
	}

	/**
	 * Every cue goes to FxEvents first, then to the first prefix that matches below. Names that
	 * match no prefix fall through to the switch on exact names, and unknown names do nothing.
	 * Numeric payloads after a colon must parse as integers.
	 */
	public static void cue(String cue, int value) {
		FxEvents.cue(cue, value);
		if (cue.startsWith("call_") || cue.startsWith("tv_on:")) {
			CallsClient.cue(cue, value);
		} else if (cue.startsWith("note:")) {
			Minecraft.getInstance().gui.setScreen(new NoteScreen(cue.substring(5)));
		} else if (cue.startsWith("secret:")) {
			SecretScene.cue(cue.substring(7), value);
		} else if (cue.startsWith("unknown_presence:")) {
			// The payload is a percentage: unknown_presence:75 passes 0.75.
			UnknownPresence.force(Integer.parseInt(cue.substring(17)) / 100.0f, value);
		} else if (cue.startsWith("dissolve:")) {
			String[] parts = cue.split(":");
			// At least five colon-separated fields must follow the prefix, e.g.
			// dissolve:1:2:0.5:64:-3; shorter cues are ignored.
			if (parts.length >= 6)
				Dissolve.begin(Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), Double.parseDouble(parts[3]), Double.parseDouble(parts[4]),
						Double.parseDouble(parts[5]));
		} else if (cue.startsWith("lore_state:")) {
			LoreClient.state(cue.substring(11));
		} else if (cue.startsWith("ending_screen:")) {
			BackroomsEnding ending = BackroomsEnding.byKey(cue.substring(14));
			if (ending != null)
				Minecraft.getInstance().gui.setScreen(new EndingScreen(ending, value));
		} else if (cue.startsWith("loading:")) {
			LoadingScreens.expect(cue.substring(8));
		} else if (cue.startsWith("route:")) {
			activeRoute = cue.substring(6);
		} else if (cue.startsWith("chase:")) {
			RulesClient.chase(cue.substring(6));
		} else if (cue.startsWith("rooting_warn:")) {
			RootingClient.warn(Integer.parseInt(cue.substring(13)));
		} else if (cue.startsWith("soft_sink:")) {
			DirtyAmbience.sink(Integer.parseInt(cue.substring(10)));
		} else if (cue.equals("dirty_land")) {
			DirtyAmbience.land();
		} else if (cue.startsWith("radar:")) {
			RadarHud.cue(cue.substring(6));
		} else if (cue.startsWith("watch:")) {
			RulesClient.watch(cue.substring(6), 1);
		} else if (cue.startsWith("ending_choice:")) {
			pendingEnding = BackroomsEnding.byKey(cue.substring(14));
			// A positive value marks the hub as an option for the choice screen.
			pendingHub = value > 0;
		} else if (cue.startsWith("ending_choice_now:")) {
			BackroomsEnding ending = BackroomsEnding.byKey(cue.substring(18));
			if (ending != null)
				Minecraft.getInstance().gui.setScreen(new EndingChoiceScreen(ending, true, true));
		} else if (cue.startsWith("mall:")) {
			MallClient.update(cue.substring(5), value);
		} else if (cue.startsWith("factory:")) {
			FactoryClient.update(cue.substring(8), value);
		} else if (cue.startsWith("whiteout:")) {
			WhiteoutClient.update(cue.substring(9), value);
		} else if (cue.startsWith("portal:")) {
			PortalClient.update(cue.substring(7));
		} else if (cue.startsWith("arcade_jackpot:")) {
			String[] p = cue.substring(15).split(",");
			// Block coordinates become the block's top centre: arcade_jackpot:10,64,-3 gives
			// (10.5, 65.0, -2.5).
			ArcadeFx.jackpot(Integer.parseInt(p[0]) + 0.5, Integer.parseInt(p[1]) + 1.0, Integer.parseInt(p[2]) + 0.5);
		} else if (cue.startsWith("voidit:")) {
			VoidFx.it(Integer.parseInt(cue.substring(7)));
		} else if (cue.startsWith("irs:")) {
			// Format: active|open,ids|flags|skip,ids
			String[] parts = cue.substring(4).split("\\|", -1);
			irsActive = parts.length > 0 && parts[0].equals("1");
			IRS_OPEN.clear();
			IRS_SKIPS.clear();
			if (irsActive && parts.length > 1 && !parts[1].isEmpty())
				IRS_OPEN.addAll(Arrays.asList(parts[1].split(",")));
			// When inactive, the flags string is empty, so both flags clear.
			String flags = irsActive && parts.length > 2 ? parts[2] : "";
			irsTransport = flags.indexOf('t') >= 0;
			irsHubReturn = flags.indexOf('h') >= 0;
			if (irsActive && parts.length > 3 && !parts[3].isEmpty())
				IRS_SKIPS.addAll(Arrays.asList(parts[3].split(",")));
		} else if (cue.startsWith("voidu:")) {
			VoidFx.dying();
		} else if (cue.startsWith("unknown_gone:")) {
			UnknownPresence.gone(Integer.parseInt(cue.substring(13)));
		} else if (cue.equals("unknown_burst")) {
			UnknownPresence.burst(value);
		} else if (cue.equals("meg_alarm")) {
			MegFx.alarm(value);
		} else if (cue.startsWith("unknown_look:")) {
			UnknownPresence.lookAt(Integer.parseInt(cue.substring(13)), value);
		} else if (cue.startsWith("picnic:")) {
			PicnicFx.cue(cue.substring(7));
		} else if (cue.startsWith("end:")) {
			PortalClient.endPlayed = cue.substring(4).equals("1");
		} else if (cue.startsWith("arcade:")) {
			PortalClient.arcadeWins = Integer.parseInt(cue.substring(7));
		} else if (cue.startsWith("sound:")) {
			// Value is a volume percentage; 50 gives 0.5, and zero or less plays at full volume.
			play(cue.substring(6), value > 0 ? value / 100.0f : 1.0f);
		} else if (cue.startsWith("voice:")) {
			// German when the selected language code starts with de, otherwise English;
			// voice:intro plays intro.de or intro.en.
			String lang = Minecraft.getInstance().getLanguageManager().getSelected().startsWith("de") ? "de" : "en";
			play(cue.substring(6) + "." + lang, value > 0 ? value / 100.0f : 1.0f);
		} else if (cue.startsWith("scare:")) {
			if (Minecraft.getInstance().player != null)
				ScareSounds.play(Minecraft.getInstance().player, cue.substring(6));
		} else
		switch (cue) {
			case "sanity" -> {
				// Stage is clamped to 1..7, giving a warning pulse of 66 to 162 ticks.
				int stage = Math.max(1, Math.min(7, value));
				warnStage = stage;
				warnPulse = 50 + stage * 16;
				play("sanity.warn" + stage, 1.0f);
				if (Minecraft.getInstance().player != null)
					Minecraft.getInstance().player.sendOverlayMessage(Component.translatable("message.insidethebackrooms.sanity" + stage));
				SanityVisions.onWarning(stage);
			}
			case "suit" -> {
				// The sound plays only when a warning starts, not when an active one is refreshed;
				// a zero value clears the warning but keeps the last suitFactor.
				if (value > 0 && suitWarn <= 0) {
					suitWarnAge = 0;
					play("sanity.warn1", 0.8f);
				}
				suitWarn = value > 0 ? 260 : 0;
				if (value > 0)
					suitFactor = value;
			}
			// Taking the maximum keeps a weaker cue from cutting a longer running flicker short.
			case "flicker" -> flicker = Math.max(flicker, value);
			case "npp_scram" -> NppFx.scram(value);
			case "npp_shutdown" -> NppFx.shutdown();
			case "shake" -> shake = Math.max(shake, value);
			case "elevator" -> {
				elevatorSeconds = value;
				// Seconds become ticks so the countdown can fall each tick.
				elevatorTicks = value * 20;
			}
			case "cutscene" -> cutscene = value * 20;
			case "routes" -> {
				routesPhase = value;
				routesOpen = value > 0;
			}
			case "protect" -> RulesClient.protect(value);
			case "petrify" -> RulesClient.petrify(value);
			case "slide" -> Minecraft.getInstance().gui.setScreen(new SlideScreen(value));
			case "climb_down" -> Minecraft.getInstance().gui.setScreen(new ClimbScreen(value, true));
			case "climb_up" -> Minecraft.getInstance().gui.setScreen(new ClimbScreen(value, false));
			case "valve" -> DarkPoolHud.turning(value);
			case "darkpool" -> DarkPoolHud.valves = value;
			case "citymap" -> Minecraft.getInstance().gui.setScreen(new CityMapScreen(value));
			case "climb_rope" -> Minecraft.getInstance().gui.setScreen(new FilmScreen("rope", value, false));
			case "wake" -> RulesClient.wake(value);
			case "bay" -> PortalClient.bayWalked = value;
			case "nb", "hide" -> NeighborhoodClient.cue(cue, value);
			case "kitty" -> {
				kittyStage = value;
				KittyFx.setStage(value);
				// Stages above 4 reuse the stage 4 sound.
				play("kitty.stage" + Math.min(value, 4), 1.0f);
				if (value >= 3)
					flicker = Math.max(flicker, 40);
				if (value >= 4)
					shake = Math.max(shake, 40);
			}
			// Syncs the stage without the sound, flicker or shake of a kitty cue.
			case "kitty_sync" -> KittyFx.setStage(kittyStage = value);
		}
	}

	public static boolean irsTransport;
	public static boolean irsHubReturn;
	public static int kittyStage;

	public static void play(String event, float volume) {
		// Unregistered names are skipped; forUI plays the sound without a world position.
		SoundEvent sound = BuiltInRegistries.SOUND_EVENT.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", event));
		if (sound != null)
			Minecraft.getInstance().getSoundManager().play(SimpleSoundInstance.forUI(sound, 1.0f, volume));
	}

	@SubscribeEvent
	public static void onScreenOpening(ScreenEvent.Opening event) {
		// Only the vanilla death screen is replaced; any other screen opens unchanged.
		if (!(event.getNewScreen() instanceof DeathScreen death))
			return;
		Minecraft mc = Minecraft.getInstance();
		// Hardcore worlds keep the vanilla death screen.
		if (mc.level == null || mc.level.getLevelData().isHardcore())
			return;
		if (pendingEnding != null) {
			// A pending ending takes priority and is used once; pendingHub is left as is until the
			// next ending_choice cue sets it.
			event.setNewScreen(new EndingChoiceScreen(pendingEnding, pendingHub, false));
			pendingEnding = null;
			return;
		}
		BackroomsLevel level = BackroomsLevel.byDimension(mc.level.dimension());
		// Outside Backrooms dimensions the vanilla death screen stays.
		if (level != null)
			event.setNewScreen(new BackroomsDeathScreen(causeOf(death), level));
	}

	@Nullable
	private static Component causeOf(DeathScreen death) {
		try {
			// Reads the screen's private cause field; any reflection failure yields a null cause.
			Field field = DeathScreen.class.getDeclaredField("causeOfDeath");
			field.setAccessible(true);
			return (Component) field.get(death);
		} catch (ReflectiveOperationException | RuntimeException ignored) {
			return null;
		}
	}

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		// The countdowns run before the player and pause check, so they keep falling while paused
		// or with no player.
		if (flicker > 0)
			flicker--;
		if (shake > 0)
			shake--;
		if (cutscene > 0)
			cutscene--;
		if (warnPulse > 0)
			warnPulse--;
		if (suitWarn > 0) {
			suitWarn--;
			suitWarnAge++;
		}
		if (elevatorTicks > 0) {
			elevatorTicks--;
			// Rounds up: 21 ticks shows 2 seconds, 20 shows 1, and 0 shows 0.
			elevatorSeconds = (elevatorTicks + 19) / 20;
		}
		Minecraft mc = Minecraft.getInstance();
		if (mc.player == null || mc.isPaused())
			return;
		// Every 100 player ticks with a 35% chance; volume rises from 0.6 at sanity 20 to 1.1 at
		// sanity 0.
		if (sanity < 20.0f && mc.player.tickCount % 100 == 0 && RANDOM.nextFloat() < 0.35f) {
			play("sanity.whisper", 0.6f + (20.0f - sanity) / 40.0f);
			if (RANDOM.nextBoolean())
				flicker = Math.max(flicker, 6);
		}
	}

	@SubscribeEvent
	public static void onCamera(ViewportEvent.ComputeCameraAngles event) {
		float strength = 0.0f;
		if (shake > 0)
			strength = Math.min(1.0f, shake / 20.0f) * 2.2f;
		if (sanity < 10.0f)
			strength = Math.max(strength, (10.0f - sanity) / 10.0f * 0.8f);
		if (strength <= 0.0f)
			return;
		// The partial tick smooths motion between ticks; the different frequencies and phase on
		// each axis keep roll, pitch and yaw from moving in step.
		float time = (float) (Minecraft.getInstance().player == null ? 0.0 : Minecraft.getInstance().player.tickCount + event.getPartialTick());
		event.setRoll(event.getRoll() + (float) Math.sin(time * 2.7) * strength);
		event.setPitch(event.getPitch() + (float) Math.sin(time * 3.9 + 1.0) * strength * 0.6f);
		event.setYaw(event.getYaw() + (float) Math.cos(time * 3.1) * strength * 0.5f);
	}
}
