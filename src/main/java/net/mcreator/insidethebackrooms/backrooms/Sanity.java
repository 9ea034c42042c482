/*
 * Keeps a 0–100 sanity value per player in ItbPlayerData and lowers it on a once-a-second server
 * tick, scaling a per-level drain by darkness, nearby hostiles and Lights Out and adding any
 * hazard loss queued through hazard(). Both the drain and add() pass the new value to check(),
 * which fires a cue each time sanity falls into a higher stage and, at the last stage, starts a
 * countdown that the tick loop turns into a lethal hit. sync() pushes the value to the client,
 * throttled by the last value sent. Respawn restores full sanity, and logout drops all per-player
 * maps.
 */
package net.mcreator.insidethebackrooms.backrooms;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.mcreator.insidethebackrooms.ItbConfig;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.entity.itb.ItbHostile;
import net.mcreator.insidethebackrooms.init.InsidethebackroomsModItems;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.tick.ServerTickEvent;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LightLayer;

/**
 * Player sanity: it drains in every Backrooms level — faster in the dark, near
 * hostiles or during Lights Out — refills from almond water, and raises cues at
 * seven escalating stages.
 *
 * Runs server-side every second. At stage 7 the player has a few seconds to
 * raise their sanity again before the breakdown kills.
 */
@EventBusSubscriber
public final class Sanity {
	private Sanity() {
	}

	/** Almond water restores this much sanity. */
	public static final float ALMOND_WATER = 40f;

	/** Stage reached at sanity 0. */
	public static final int STAGES = 7;

	/**
	 * Resolved from the damage-type registry at kill time; getOrThrow fails if this data-driven
	 * type is not registered.
	 */
	private static final ResourceKey<DamageType> INSANITY = ResourceKey.create(Registries.DAMAGE_TYPE,
			Identifier.fromNamespaceAndPath("insidethebackrooms", "insanity"));

	// Seconds remaining before the breakdown kills, per player.
	private static final Map<UUID, Integer> BREAKING_NOW = new HashMap<>();

	/**
	 * Counted down once per drain tick, so with the left <= 1 test the kill lands on the third
	 * tick after arming.
	 */
	private static final int BREAKING = 3; // seconds of warning at stage 7

	public static float get(ServerPlayer player) {
		return ItbPlayerData.of(player).sanity;
	}

	/** Which indicator stage a sanity value maps to (0 = calm). */
	public static int stageOf(float sanity) {
		// Zero is the only way to reach STAGES; any positive value tops out at STAGES - 1.
		if (sanity <= 0f)
			return STAGES;
		// Bands are 100/7 ≈ 14.29 wide: sanity 50 gives floor(3.5) = 3, sanity 1 gives floor(6.93)
		// = 6, and 100 gives 0.
		return Math.max(0, Math.min(STAGES - 1, (int) Math.floor((100f - sanity) / (100f / STAGES))));
	}

	private static final Map<UUID, Float> SENT = new HashMap<>();
	private static final Map<UUID, Float> EXTRA = new HashMap<>();

	// Hazard loss collected until the next drain tick.
	public static void hazard(ServerPlayer player, float percent) {
		// Calls within the same second add up: 5 then 3 queues 8, taken off at the next drain
		// tick.
		EXTRA.merge(player.getUUID(), percent, Float::sum);
	}

	public static void add(ServerPlayer player, float delta) {
		ItbPlayerData d = ItbPlayerData.of(player);
		float before = d.sanity;
		// Clamped to 0–100, so a negative delta also works and can never go below zero.
		d.sanity = Math.max(0f, Math.min(100f, d.sanity + delta));
		if (d.sanity > before) {
			// raising it back up re-arms the cues as it falls again
			d.sanityWarning = stageOf(d.sanity);
			BREAKING_NOW.remove(player.getUUID());
		}
		sync(player, true); // show the change immediately
		// A negative delta can push the stage up, so the cues are checked here as well as in the
		// tick.
		check(player, d);
	}

	@SubscribeEvent
	public static void onServerTick(ServerTickEvent.Post event) {
		MinecraftServer server = event.getServer();
		if (server.getTickCount() % 20 != 0)
			return; // once a second is plenty

		for (ServerPlayer player : server.getPlayerList().getPlayers()) {
			// Sanity itself is left alone here; only queued hazard loss and any running countdown
			// are discarded.
			if (player.isSpectator() || player.isCreative() || !player.isAlive()) {
				EXTRA.remove(player.getUUID());
				BREAKING_NOW.remove(player.getUUID());
				continue;
			}

			ItbPlayerData dd = ItbPlayerData.of(player);
			// Re-arms a countdown lost while the stored stage stayed at 7, for example after
			// logging back in, since logout clears BREAKING_NOW.
			if (dd.sanity <= 0f && dd.sanityWarning >= STAGES && !BREAKING_NOW.containsKey(player.getUUID())) {
				BREAKING_NOW.put(player.getUUID(), BREAKING);
				ItbNetwork.cue(player, "sanity", STAGES);
			}

			Integer left = BREAKING_NOW.get(player.getUUID());
			// The countdown pauses, rather than resets, during an ending or a level transition.
			if (left != null && !Endings.isEnding(player) && !LevelTransitions.isTravelling(player)) {
				if (ItbPlayerData.of(player).sanity > 0f) {
					BREAKING_NOW.remove(player.getUUID());
				} else if (left <= 1) {
					BREAKING_NOW.remove(player.getUUID());
					DamageSource src = new DamageSource(
							player.level().registryAccess().lookupOrThrow(Registries.DAMAGE_TYPE).getOrThrow(INSANITY));
					// Float.MAX_VALUE makes the hit lethal, and the continue skips this player's
					// drain.
					player.hurtServer(player.level(), src, Float.MAX_VALUE);
					continue;
				} else {
					BREAKING_NOW.put(player.getUUID(), left - 1);
				}
			}

			BackroomsLevel lvl = BackroomsLevel.byDimension(player.level().dimension());
			float extra = EXTRA.getOrDefault(player.getUUID(), 0f);
			// Queued hazard loss is removed before the skip test, so loss queued during an ending
			// or transition is lost.
			EXTRA.remove(player.getUUID());
			if ((lvl == null && extra == 0f) || Endings.isEnding(player) || LevelTransitions.isTravelling(player))
				continue;

			// sanityDrain is divided by 60. For example, with sanityDrain 6 and factor 1.75 this
			// gives 0.175 per second, and 1.232 when darkness, hostiles and Lights Out all apply
			// (×7.04).
			float perSecond = (lvl == null ? 0f : lvl.sanityDrain / 60f * drainFactor());
			perSecond *= Suit.drain(player, lvl);

			ServerLevel level = player.level();
			BlockPos eye = BlockPos.containing(player.getEyePosition());
			// Counts as dark only when both block light and sky light are below 3 at eye level.
			boolean dark = level.getBrightness(LightLayer.BLOCK, eye) < 3 && level.getBrightness(LightLayer.SKY, eye) < 3;
			if (dark)
				perSecond *= 1.6f;

			// Only live ItbHostile monsters within 10 blocks of the bounding box count.
			if (!level.getEntitiesOfClass(Monster.class, player.getBoundingBox().inflate(10),
					m -> m instanceof ItbHostile && m.isAlive()).isEmpty()) {
				perSecond *= 2.2f;
			}

			// Lights Out doubles the drain
			if (LightsOutManager.isActive(level))
				perSecond *= 2f;

			ItbPlayerData d = ItbPlayerData.of(player);
			d.sanity = Math.max(0f, d.sanity - perSecond - extra);
			sync(player, false);
			check(player, d);
		}
	}

	// Falls back to the default factor when the config can't be read yet.
	private static float drainFactor() {
		try {
			// Config values throw IllegalStateException before the config is loaded.
			return ItbConfig.SANITY_DRAIN.get().floatValue();
		} catch (IllegalStateException e) {
			return 1.75f;
		}
	}

	/** Fire stage cues as sanity falls through them. */
	private static void check(ServerPlayer player, ItbPlayerData d) {
		int stage = stageOf(d.sanity);
		// sanityWarning holds the highest stage already cued, so only rising stages fire.
		if (stage <= d.sanityWarning)
			return;
		d.sanityWarning = stage;
		ItbNetwork.cue(player, "sanity", stage);
		if (stage == 5)
			player.addEffect(new MobEffectInstance(MobEffects.NAUSEA, 120, 0, false, false, false));
		if (stage == 6) {
			ItbNetwork.jumpscare(player, "insanity", 30);
			player.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 200, 0, false, false, false));
			player.addEffect(new MobEffectInstance(MobEffects.NAUSEA, 300, 0, false, false, false));
		}
		if (stage == STAGES)
			BREAKING_NOW.put(player.getUUID(), BREAKING);
	}

	private static void sync(ServerPlayer player, boolean force) {
		float v = ItbPlayerData.of(player).sanity;
		Float last = SENT.get(player.getUUID());
		// Sends when forced, on first use, after a change of at least 0.2, or when game time is a
		// multiple of 100. At 0.175 per second, that is about every two seconds.
		if (force || last == null || Math.abs(last - v) >= 0.2f || player.level().getGameTime() % 100 == 0) {
			SENT.put(player.getUUID(), v);
			ItbNetwork.send(player, new ItbNetwork.Sanity(v));
		}
	}

	// ---- Almond water ----

	@SubscribeEvent
	public static void onDrink(LivingEntityUseItemEvent.Finish event) {
		ItemStack stack = event.getItem();
		if (event.getEntity() instanceof ServerPlayer player && stack.is(InsidethebackroomsModItems.ALMOND_WATER.get())) {
			add(player, ALMOND_WATER);
		}
	}

	// ---- lifecycle ----

	@SubscribeEvent
	public static void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
		if (event.getEntity() instanceof ServerPlayer player) {
			ItbPlayerData d = ItbPlayerData.of(player);
			// Respawning resets sanity fully and clears the cue high-water mark.
			d.sanity = 100f;
			d.sanityWarning = 0;
			BREAKING_NOW.remove(player.getUUID());
			sync(player, true);
		}
	}

	@SubscribeEvent
	public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
		if (event.getEntity() instanceof ServerPlayer player)
			sync(player, true);
	}

	@SubscribeEvent
	public static void onChangeDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
		if (event.getEntity() instanceof ServerPlayer player)
			sync(player, true);
	}

	@SubscribeEvent
	public static void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
		// Only the transient maps are cleared here; the stored sanity in ItbPlayerData is left in
		// place.
		SENT.remove(event.getEntity().getUUID());
		EXTRA.remove(event.getEntity().getUUID());
		BREAKING_NOW.remove(event.getEntity().getUUID());
	}
}
