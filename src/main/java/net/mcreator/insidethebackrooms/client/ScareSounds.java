package net.mcreator.insidethebackrooms.client;

import java.util.Arrays;
import java.util.Locale;
import java.util.Set;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;

/** The client side of the scare director: plays the current level's scare sounds with long silences between them, and sometimes answers a close sound with a stinger. */
@EventBusSubscriber(value = Dist.CLIENT)
public final class ScareSounds {
	/**
	 * One generator for all picks; scheduling needs no world seed, so it is independent of the
	 * level's random.
	 */
	private static final RandomSource RANDOM = RandomSource.create();
	private static final Set<String> NEAR = Set.of("whisper", "breath", "demon"); // close, intimate - just behind the player
	private static final Set<String> FAR = Set.of("scream", "siren", "chainsaw", "call", "bell", "thud", "radio"); // far away behind the player
	private static final int ARRIVAL_GRACE = 600; // ~30 s of silence right after entering a realm - arriving is scary enough
	/**
	 * Starts at the grace value so the first session also gets the arrival silence, not only later
	 * realm changes.
	 */
	private static int cooldown = ARRIVAL_GRACE;
	private static int stingerIn;
	private static String last = "";
	private static BackroomsLevel lastLevel;

	private ScareSounds() {}

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		Minecraft mc = Minecraft.getInstance();
		LocalPlayer player = mc.player;
		if (player == null || mc.level == null || mc.isPaused())
			return;
		BackroomsLevel level = BackroomsLevel.byDimension(mc.level.dimension());
		// Leaving to a non-Backrooms dimension also counts as a change (level becomes null), so
		// returning re-arms the grace period.
		if (level != lastLevel) { // a new realm - grace period again
			lastLevel = level;
			cooldown = ARRIVAL_GRACE;
			stingerIn = 0;
		}
		if (level == null || level.scares.length == 0 || player.isSpectator() || ClientState.cutscene > 0 || ClientState.elevatorSeconds > 0)
			return;

		// A pending stinger counts down before the cooldown check, so it still fires while the
		// main cooldown is running.
		if (stingerIn > 0 && --stingerIn == 0)
			play(player, "stinger");
		if (--cooldown > 0)
			return;
		// The next delay is set before playing, so a missing sound event still costs a full
		// silence rather than a retry every tick.
		cooldown = nextDelay(level);
		String cat = pick(level);
		play(player, cat);
		// Stingers follow only near sounds, 30% of the time, and only in levels that list
		// "stinger" among their scares.
		if (NEAR.contains(cat) && RANDOM.nextFloat() < 0.30F && Arrays.asList(level.scares).contains("stinger"))
			stingerIn = 12 + RANDOM.nextInt(20); // ~0.6-1.6 s later: the breath lands, the stinger answers
	}

	/** More dangerous levels scare more often - and so does a player with less sanity (panic compresses the silence). */
	private static int nextDelay(BackroomsLevel level) {
		// Danger 0 stretches the silence 2.2x, 3 and above shrinks it to 0.75x; e.g. base 1400 at
		// danger 1 and full sanity gives 1750 ticks.
		float danger = level.danger == 0 ? 2.2F : level.danger == 1 ? 1.25F : level.danger == 2 ? 1.0F : 0.75F;
		// Sanity 100 keeps the factor at 1.0, sanity 0 drops it to 0.45; out-of-range values are
		// clamped first.
		float sanity = 0.45F + 0.55F * Mth.clamp(ClientState.sanity / 100F, 0F, 1F);
		return (int) ((700 + RANDOM.nextInt(1500)) * danger * sanity); // a base of ~35-110 s, scaled by danger and sanity
	}

	private static String pick(BackroomsLevel level) {
		String cat = level.scares[RANDOM.nextInt(level.scares.length)];
		// At most five rerolls, so a level whose list is mostly one category cannot loop forever;
		// a repeat can still slip through.
		for (int tries = 0; cat.equals(last) && level.scares.length > 1 && tries < 5; tries++)
			cat = level.scares[RANDOM.nextInt(level.scares.length)]; // no immediate repeats
		// Remembers the choice across levels too, so the first pick in a new realm avoids the last
		// category of the old one.
		return last = cat;
	}

	/** Plays scare.<category>. Near ones sit just behind the player, far ones 18-40 blocks out, the rest in between; "stinger" plays as a UI sound. */
	public static void play(LocalPlayer player, String category) {
		String key = "scare." + category;
		// a German game language uses the .de variant when one is registered
		if (Minecraft.getInstance().options.languageCode.toLowerCase(Locale.ROOT).startsWith("de") && ItbSounds.has(key + ".de"))
			key += ".de";
		SoundEvent sound = BuiltInRegistries.SOUND_EVENT.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", key));
		if (sound == null)
			return;
		// Pitch varies within 0.92-1.08 so repeats of one file do not sound identical.
		float pitch = 0.92F + RANDOM.nextFloat() * 0.16F;
		if (category.equals("stinger")) {
			Minecraft.getInstance().getSoundManager().play(SimpleSoundInstance.forUI(sound, pitch, 1.0F));
			return;
		}
		double dist = NEAR.contains(category) ? 1.2 + RANDOM.nextDouble() * 1.3 : FAR.contains(category) ? 18 + RANDOM.nextDouble() * 22 : 5 + RANDOM.nextDouble() * 9;
		float yaw = (player.getYRot() + 180 + (RANDOM.nextFloat() - 0.5F) * 120) * Mth.DEG_TO_RAD; // a bearing just behind the back, +-60 degrees sloppy
		// Minus sin / plus cos matches Minecraft's yaw convention, where yaw 0 faces +Z; adding
		// 180 turns the bearing to the back.
		double x = player.getX() - Mth.sin(yaw) * dist;
		double z = player.getZ() + Mth.cos(yaw) * dist;
		// Up to half a block above or below eye height.
		double y = player.getEyeY() + (RANDOM.nextDouble() - 0.5);
		Minecraft.getInstance().getSoundManager().play(new SimpleSoundInstance(sound, SoundSource.AMBIENT, 1.0F, pitch, SoundInstance.createUnseededRandom(), x, y, z));
	}
}
