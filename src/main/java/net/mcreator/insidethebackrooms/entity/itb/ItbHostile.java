package net.mcreator.insidethebackrooms.entity.itb;

import net.mcreator.insidethebackrooms.ItbConfig;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Shared brain for every ITB hostile. Keeps each subclass down to its identity: which
 * sounds to use, how it moves, how it sees. Sounds are looked up in the ItbSounds
 * registry as "entity.<soundKey>.<event>"; an event with no registered sound simply
 * never plays.
 */
public abstract class ItbHostile extends Monster implements ItbCreature {
	private final String soundKey;

	protected ItbHostile(EntityType<? extends Monster> type, Level level, String soundKey) {
		super(type, level);
		this.soundKey = soundKey;
		this.xpReward = 5;
	}

	/** The declared sound for an event, or null if the creature has none. */
	protected SoundEvent sound(String key) {
		String id = "entity." + soundKey + "." + key;
		// Checking has() first turns an unregistered id into null instead of a lookup call, so
		// callers only test for null.
		return ItbSounds.has(id) ? ItbSounds.get(id) : null;
	}

	/**
	 * Plays a voice line. When a German variant ("entity.<id>.<key>.de") exists, each player in
	 * range gets the German sound if their client language is German and the English one
	 * otherwise; without a variant the English sound plays normally.
	 */
	protected void speak(String key, float volume, float pitch) {
		SoundEvent en = sound(key);
		SoundEvent de = sound(key + ".de");
		if (en == null)
			return;
		// Without a German variant, or on the client, the sound plays through the normal path to
		// everyone.
		if (de == null || !(level() instanceof net.minecraft.server.level.ServerLevel sl)) {
			playSound(en, volume, pitch);
			return;
		}
		// Hearing range grows with volume above 1 and never drops under 16 blocks; at volume 2 it
		// is 32 blocks.
		double range = 16.0 * Math.max(1.0F, volume);
		// One seed is shared by every packet so all listeners hear the same variation of the
		// sound.
		long seed = random.nextLong();
		for (net.minecraft.server.level.ServerPlayer p : sl.players()) {
			if (p.distanceToSqr(this) > range * range)
				continue;
			// Matches any client language starting with "de", such as de_de or de_at,
			// case-insensitively.
			boolean german = p.clientInformation().language().toLowerCase(java.util.Locale.ROOT).startsWith("de");
			p.connection.send(new net.minecraft.network.protocol.game.ClientboundSoundEntityPacket(
					net.minecraft.core.registries.BuiltInRegistries.SOUND_EVENT
							.wrapAsHolder(german ? de : en),
					getSoundSource(), this, volume, pitch, seed));
		}
	}

	@Override
	protected void registerGoals() {
		this.goalSelector.addGoal(0, new FloatGoal(this));
		// Chase speed is read once at goal registration, so an override must return a constant.
		this.goalSelector.addGoal(2, new MeleeAttackGoal(this, chaseSpeed(), false));
		this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 0.8));
		this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 16.0F));
		this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));

		this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
		// Players are hunted only while hunting is enabled in the config, the player is not
		// spawn-protected, and the species' own canHunt allows it.
		this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, mustSee(), (target, level) ->
				ItbConfig.ENTITIES_HUNT.get()
						&& (!(target instanceof net.minecraft.server.level.ServerPlayer p)
								|| !net.mcreator.insidethebackrooms.backrooms.SpawnProtection.untouchable(p))
						&& canHunt(target, level)));
	}

	/** Movement speed once a target is acquired. */
	protected double chaseSpeed() {
		return 1.0;
	}

	/** Whether the creature hunts only things it can see. */
	protected boolean mustSee() {
		return true;
	}

	/** Extra, per-species hunting restraints. */
	protected boolean canHunt(LivingEntity target, ServerLevel level) {
		return true;
	}

	@Override
	public boolean doHurtTarget(ServerLevel level, Entity target) {
		// Creative, spectator and spawn-protected players take no hit; instead of dealing normal
		// damage, a valid hit hands the player to Deaths.caught.
		if (target instanceof ServerPlayer player && !player.isCreative() && !player.isSpectator()
				&& !net.mcreator.insidethebackrooms.backrooms.SpawnProtection.untouchable(player)) {
			swing(InteractionHand.MAIN_HAND);
			SoundEvent attack = sound("attack");
			if (attack != null)
				playSound(attack, 1.0F, 0.9F + this.random.nextFloat() * 0.2F);
			net.mcreator.insidethebackrooms.backrooms.Deaths.caught(player, this);
			return true;
		}
		// Returning false reports the attack as not landed for every other target.
		return false;
	}

	@Override
	protected void playStepSound(BlockPos pos, BlockState state) {
		SoundEvent step = sound("step");
		if (step != null)
			playSound(step, 0.7F, 0.9F + this.random.nextFloat() * 0.2F);
		else
			super.playStepSound(pos, state);
	}

	@Override
	protected SoundEvent getAmbientSound() {
		return sound("ambient");
	}

	@Override
	protected SoundEvent getHurtSound(DamageSource source) {
		return sound("hurt");
	}

	@Override
	protected SoundEvent getDeathSound() {
		return sound("death");
	}

	/** Despawns when no player is within 96 blocks. */
	@Override
	public boolean removeWhenFarAway(double distanceSq) {
		// The distance is squared, so 96 * 96 means 96 blocks.
		return distanceSq > 96.0 * 96.0;
	}

	/**
	 * Whether a player's view ray roughly points at this creature and nothing visually blocks
	 * the line between them. Only creatures within 64 blocks count; minDot is the cosine of the
	 * allowed cone.
	 */
	public boolean isWatchedBy(Player player, double minDot) {
		Vec3 eye = player.getEyePosition();
		Vec3 centre = position().add(0, getBbHeight() * 0.6, 0);
		Vec3 to = centre.subtract(eye);
		double dist = to.length();
		// Beyond 64 blocks nothing counts as watched; the lower bound also avoids dividing by a
		// near-zero length below.
		if (dist > 64.0 || dist < 0.001)
			return false;
		// close targets get extra slack on the cone, shrinking with distance
		double dot = player.getViewVector(1.0F).dot(to.scale(1.0 / dist));
		// Close creatures get extra slack on the cone: at 4.8 blocks or closer the cosine
		// threshold drops by 0.25, and at 12 blocks only by 0.1.
		if (dot < minDot - Math.min(0.25, 1.2 / dist))
			return false;
		// Only visual block shapes block the view and fluids are ignored; the ray passes only if
		// it hits nothing.
		return this.level().clip(new net.minecraft.world.level.ClipContext(eye, centre,
				net.minecraft.world.level.ClipContext.Block.VISUAL,
				net.minecraft.world.level.ClipContext.Fluid.NONE, player)).getType()
				== net.minecraft.world.phys.HitResult.Type.MISS;
	}
}
