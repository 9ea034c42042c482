package net.mcreator.insidethebackrooms.backrooms;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.entity.itb.RootedStatueEntity;
import net.mcreator.insidethebackrooms.entity.itb.RootsEntity;
import net.mcreator.insidethebackrooms.init.InsidethebackroomsModBlocks;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.init.ItbVehicles;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingDeathEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.tick.PlayerTickEvent;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/// Camping in the Grassrooms. Standing on the grassrooms grass counts up; past WARN the player is warned, at ROOT roots
/// grow, hold the player in place and, after the hold, kill them and leave a rooted statue of them behind.
///
/// The client gets "rooting_warn:0..100" cues with the warning progress.
@EventBusSubscriber
public final class Rooting {
	private Rooting() {
	}

	// Ticks on grass before the warning begins, and before the roots take hold.
	public static final int WARN = 100;
	public static final int ROOT = 200;

	private static final Identifier FREEZE = Identifier.fromNamespaceAndPath("insidethebackrooms", "rooted");

	// Persistent flag: set when a rooted player logs out, consumed on the next login to root them again.
	private static final String HELD_TAG = "ItbRooted";

	/// Per-player tracking; t is -1 while not held, otherwise the ticks since the roots took hold.
	private static final class State {
		int onGrass;
		int lastGrass = -1;
		int sent = -1;
		boolean told;
		int t = -1;
		Vec3 at;
		RootsEntity roots;
	}

	private static final Map<UUID, State> STATES = new HashMap<>();
	private static final Set<String> LEVELS = Set.of("the_grassrooms", "the_grassrooms_type_2");

	public static boolean isGrassLevel(Level level) {
		return level.dimension().identifier().getNamespace().equals("insidethebackrooms")
				&& LEVELS.contains(level.dimension().identifier().getPath());
	}

	/// True while the player is held by the roots.
	public static boolean isRooted(ServerPlayer player) {
		State s = STATES.get(player.getUUID());
		return s != null && s.t >= 0;
	}

	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		if (!(event.getEntity() instanceof ServerPlayer player))
			return;
		State s = STATES.get(player.getUUID());
		if (!isGrassLevel(player.level()) || player.isSpectator() || player.isCreative() || !player.isAlive()) {
			if (s != null)
				clear(player);
			return;
		}
		if (s == null)
			STATES.put(player.getUUID(), s = new State());
		if (s.t >= 0) {
			holdAndPull(player, s);
			return;
		}
		ServerLevel level = player.level();
		if (player.onGround() && !player.isPassenger()) {
			boolean grass = level.getBlockState(net.minecraft.core.BlockPos.containing(player.getX(),
					player.getY() - 0.2, player.getZ())).is(InsidethebackroomsModBlocks.GRASSROOMS_GRASS.get());
			s.onGrass = grass ? s.onGrass + 1 : 0;
		}
		if (SpawnProtection.untouchable(player) || Deaths.isDying(player))
			s.onGrass = Math.min(s.onGrass, WARN - 1); // hold, but never cross into the warning while shielded / dying
		warn(player, s);
		if (s.onGrass >= ROOT)
			start(player, s);
	}

	private static void warn(ServerPlayer player, State s) {
		// Warning progress scales the ticks between WARN and ROOT to 0..100; with 100 and 200, 150
		// ticks on grass gives 50.
		int pct = s.onGrass < WARN ? 0 : Math.min(100, (s.onGrass - WARN) * 100 / (ROOT - WARN));
		// Non-zero changes are sent at most every 5 ticks to limit traffic, but a drop to 0 is
		// sent at once so the client cue clears immediately.
		if (pct != s.sent && (pct == 0 || player.tickCount % 5 == 0)) {
			ItbNetwork.cue(player, "rooting_warn:" + pct, 0);
			s.sent = pct;
		}
		if (s.onGrass == 0)
			s.told = false; // left the grass — a fresh stand gets one line, not a wall of them
		if (s.onGrass == WARN && !s.told) {
			player.sendOverlayMessage(Component.translatable("message.insidethebackrooms.rooting_stir")
					.withStyle(ChatFormatting.DARK_GREEN, ChatFormatting.ITALIC));
			s.told = true;
		}
		// Ambient sounds only on ticks where the grass counter changed, so a paused counter doesn't replay them.
		ServerLevel level = player.level();
		boolean moved = s.onGrass != s.lastGrass;
		s.lastGrass = s.onGrass;
		if (!moved)
			return;
		// One stir plays 30 ticks before the warning (tick 70), then every 30 ticks from the
		// warning on.
		if (s.onGrass == WARN - 30 || (s.onGrass >= WARN && s.onGrass % 30 == 0))
			level.playSound(null, player.blockPosition(), ItbSounds.get("rooting.stir"),
					net.minecraft.sounds.SoundSource.AMBIENT, 0.5F + pct * 0.006F, 0.9F + level.getRandom().nextFloat() * 0.2F);
		// Creaks start 40 ticks into the warning and repeat every 25 ticks, offset by 7 so they
		// never land on the same tick as a stir.
		if (s.onGrass >= WARN + 40 && s.onGrass % 25 == 7)
			level.playSound(null, player.blockPosition(), ItbSounds.get("rooting.creak"),
					net.minecraft.sounds.SoundSource.AMBIENT, 0.4F + pct * 0.006F, 0.85F + level.getRandom().nextFloat() * 0.2F);
	}

	private static void start(ServerPlayer player, State s) {
		ServerLevel level = player.level();
		// Setting t to 0 marks the player as held; from the next tick onPlayerTick goes to
		// holdAndPull and stops counting grass.
		s.t = 0;
		s.at = player.position();
		freeze(player, true);
		player.setSprinting(false);
		// Stop momentum so the player doesn't coast on after the freeze.
		player.setDeltaMovement(Vec3.ZERO);
		// The roots are cosmetic: if creation fails the hold still runs, and clear() then has
		// nothing to discard.
		RootsEntity roots = ItbVehicles.ROOTING_ROOTS.get().create(level, EntitySpawnReason.EVENT);
		if (roots != null) {
			roots.setPos(s.at.x, s.at.y, s.at.z);
			roots.setup(player.getId(), player.yBodyRot, level.getRandom().nextInt());
			level.addFreshEntity(roots);
			s.roots = roots;
		}
		// The full warning is sent directly, because the 5-tick throttle in warn() could leave the
		// client short of 100 when the hold begins.
		ItbNetwork.cue(player, "rooting_warn:100", 0);
		s.sent = 100;
		player.sendOverlayMessage(Component.translatable("message.insidethebackrooms.rooting_hold")
				.withStyle(ChatFormatting.DARK_RED, ChatFormatting.ITALIC));
		level.playSound(null, player.blockPosition(), ItbSounds.get("rooting.grow"), net.minecraft.sounds.SoundSource.HOSTILE, 1.0F, 1.0F);
	}

	private static void holdAndPull(ServerPlayer player, State s) {
		ServerLevel level = player.level();
		s.t++;
		// 0.0025 is 0.05 squared, so drift of up to 0.05 blocks is tolerated before the player is
		// snapped back.
		if (player.position().distanceToSqr(s.at) > 0.0025) {
			// Snap the player back to the spot where the roots took hold and pin their motion.
			player.teleportTo(level, s.at.x, s.at.y, s.at.z, Set.of(),
					player.getYRot(), player.getXRot(), false);
			player.setDeltaMovement(Vec3.ZERO);
		}
		if (s.t == 100)
			level.playSound(null, player.blockPosition(), ItbSounds.get("rooting.pull"), net.minecraft.sounds.SoundSource.HOSTILE, 1.0F, 1.0F);
		// Creaks fall on ticks 10, 30, ... 90, with pitch rising from 0.74 to 1.06 before the pull
		// sound at tick 100.
		if (s.t % 20 == 10 && s.t < 100) // creaks rising in pitch up to the pull
			level.playSound(null, player.blockPosition(), ItbSounds.get("rooting.creak"),
					net.minecraft.sounds.SoundSource.HOSTILE, 0.8F, 0.7F + s.t * 0.004F);
		if (s.t < 170) // the hold ends after 170 ticks
			return;

		// The position is copied before clear() removes the state, since the statue is placed
		// there afterwards.
		Vec3 at = s.at;
		s.roots = null; // keep the roots entity; clear() would otherwise discard it
		clear(player); // also drops the freeze
		net.minecraft.world.damagesource.DamageSource source = Hazards.source(level, "rooted");
		player.hurtServer(level, source, Float.MAX_VALUE);
		if (player.isAlive()) { // the hit wasn't lethal — make sure they actually die
			player.setHealth(0.0F);
			player.die(source);
		}
		// A death event or cancellation can still leave the player alive; in that case no statue
		// is made.
		if (player.isAlive())
			return; // still alive: no statue
		RootedStatueEntity statue = ItbVehicles.ROOTED_STATUE.get().create(level, EntitySpawnReason.EVENT);
		if (statue != null) {
			// The skin texture property is passed to the statue when present; empty strings stand
			// for a missing value or signature.
			var tex = player.getGameProfile().properties().get("textures").stream().findFirst().orElse(null);
			statue.setPos(at.x, at.y, at.z);
			statue.setup(player.getGameProfile().name(), player.getUUID(), player.yBodyRot, level.getRandom().nextInt(),
					tex == null ? "" : tex.value(), tex != null && tex.signature() != null ? tex.signature() : "");
			level.addFreshEntity(statue);
		}
	}

	/// Adds or removes a -100% total modifier on movement speed and jump strength.
	private static void freeze(ServerPlayer player, boolean on) {
		freeze(player.getAttribute(Attributes.MOVEMENT_SPEED), on);
		freeze(player.getAttribute(Attributes.JUMP_STRENGTH), on);
	}

	private static void freeze(@Nullable AttributeInstance attribute, boolean on) {
		if (attribute == null)
			return;
		// The check keeps adding and removing idempotent, so repeated freezes never stack
		// modifiers or fail on removal.
		boolean has = attribute.getModifier(FREEZE) != null;
		if (on && !has)
			attribute.addTransientModifier(new AttributeModifier(FREEZE, -1.0,
					AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
		else if (!on && has)
			attribute.removeModifier(FREEZE);
	}

	private static void clear(ServerPlayer player) {
		// The freeze is dropped even when there is no state, so a modifier left over without
		// tracking is still removed.
		State s = STATES.remove(player.getUUID());
		freeze(player, false);
		if (s == null)
			return;
		if (s.roots != null && !s.roots.isRemoved())
			s.roots.discard();
		// The reset cue is only sent if a non-zero progress was shown before.
		if (s.sent > 0)
			ItbNetwork.cue(player, "rooting_warn:0", 0);
	}

	@SubscribeEvent
	public static void onDeath(LivingDeathEvent event) {
		if (event.getEntity() instanceof ServerPlayer player)
			clear(player);
	}

	@SubscribeEvent
	public static void onLogout(net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerLoggedOutEvent event) {
		if (event.getEntity() instanceof ServerPlayer player) {
			// Remember a rooted logout so the hold resumes on the next login.
			if (isRooted(player))
				player.getPersistentData().putBoolean(HELD_TAG, true);
			clear(player);
		}
	}

	/// A player who logged out while rooted is rooted again on login, if still in a grass level and not in creative or
	/// spectator.
	@SubscribeEvent
	public static void onLogin(net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerLoggedInEvent event) {
		if (!(event.getEntity() instanceof ServerPlayer player))
			return;
		if (!player.getPersistentData().getBooleanOr(HELD_TAG, false))
			return;
		// The flag is consumed whatever happens next, so a login outside the grass levels does not
		// root the player later.
		player.getPersistentData().remove(HELD_TAG);
		if (isGrassLevel(player.level()) && !player.isCreative() && !player.isSpectator())
			force(player);
	}

	/// Changing dimension drops any rooting state and freeze.
	@SubscribeEvent
	public static void onChangeDimension(net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerChangedDimensionEvent event) {
		if (event.getEntity() instanceof ServerPlayer player)
			clear(player);
	}

	/// Starts the hold right away, skipping the countdown. No-op if already held.
	public static void force(ServerPlayer player) {
		// Without an existing state the hold starts at once, with the grass counter left at 0.
		State s = STATES.computeIfAbsent(player.getUUID(), k -> new State());
		if (s.t < 0)
			start(player, s);
	}
}
