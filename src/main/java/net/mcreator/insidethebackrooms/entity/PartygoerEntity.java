package net.mcreator.insidethebackrooms.entity;

import net.mcreator.insidethebackrooms.backrooms.Deaths;
import net.mcreator.insidethebackrooms.backrooms.LevelTransitions;
import net.mcreator.insidethebackrooms.backrooms.SafeSpot;
import net.mcreator.insidethebackrooms.entity.itb.ItbCreature;
import net.mcreator.insidethebackrooms.init.ItbItems;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

// Partygoer: an invulnerable, AI-less figure that scares any player touching it.
// While nobody looks at it, it moves to new spots inside its chunk; the nearest one
// to a player carrying three party keys closes in on that player instead.
public class PartygoerEntity extends Monster implements ItbCreature {
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.defineId(PartygoerEntity.class, EntityDataSerializers.STRING);
	public static final EntityDataAccessor<Integer> ANIM = SynchedEntityData.defineId(PartygoerEntity.class, EntityDataSerializers.INT);
	@Override
	public float itbSpecial(float pt) {
		return scare;
	}

	public float scare;
	// ticks until it may move again
	private int moveIn = 400 + (int) (Math.random() * 500);
	private int unseen;

	public PartygoerEntity(EntityType<PartygoerEntity> type, Level world) {
		super(type, world);
		xpReward = 0;
		// With no AI it moves only through the teleports in step.
		setNoAi(true);
		setInvulnerable(true);
		setPersistenceRequired();
	}

	@Override
	public void tick() {
		super.tick();
		if (!(level() instanceof ServerLevel level))
			return;
		// scare every tick, move only every 10th tick
		AABB zone = getBoundingBox();
		for (ServerPlayer p : level.getEntitiesOfClass(ServerPlayer.class, zone)) {
			if (p.isSpectator() || !p.isAlive() || Deaths.isDying(p))
				continue;
			// a player who just arrived through a level transition removes it instead
			// of being scared
			if (LevelTransitions.justArrived(p, 80)) {
				discard();
				return;
			}
			lookAt(p, 360F, 360F);
			setYHeadRot(getYRot());
			// Plays for every touching player on every tick, and the scare is renewed each tick as
			// well.
			level.playSound(null, blockPosition(), ItbSounds.get("jumpscare.partygoer"), SoundSource.HOSTILE, 2f, 1f);
			Deaths.scare(p, "partygoer", "partygoer", 20);
		}
		if (tickCount % 10 == 0)
			wander(level);
	}

	// Only acts with a player within 48 blocks and nobody looking at it. The nearest
	// partygoer to a key holder steps toward them; otherwise, once the countdown has
	// run out and it has been unseen long enough, it jumps to a random nearby spot.
	private void wander(ServerLevel level) {
		ServerPlayer near = null, keyHolder = null;
		boolean seen = false;
		for (ServerPlayer p : level.players()) {
			if (p.isSpectator() || !p.isAlive() || p.distanceToSqr(this) > 48 * 48)
				continue;
			if (near == null || p.distanceToSqr(this) < near.distanceToSqr(this))
				near = p;
			if (sees(p, position().add(0, 1.4, 0)))
				seen = true;
			if (keyHolder == null && p.getInventory().countItem(ItbItems.PARTY_KEY.get()) >= 3
					&& p.distanceToSqr(this) < 28 * 28)
				keyHolder = p;
		}
		// Counts in steps of 10 because wander runs every 10th tick, so unseen is measured in
		// ticks; any watcher resets it.
		unseen = seen ? 0 : unseen + 10;
		if (near == null || seen)
			return;
		// Also counts in ticks for the same reason, and only drops while a player is near and
		// nobody is looking.
		moveIn -= 10;
		if (keyHolder != null && nearestGuestTo(level, keyHolder) == this
				&& unseen >= 60 && moveIn <= 300) {
			Vec3 to = keyHolder.position().subtract(position()).multiply(1, 0, 1);
			double d = to.length();
			// Moves at most 2 blocks and stops about 3 blocks short; for example at d = 4 it moves
			// 1 block, leaving 3. Only distances over 3.5 move at all.
			if (d > 3.5 && step(level, position().add(to.scale(Math.min(2, d - 3) / d)), 3, true)) {
				moveIn = 360 + random.nextInt(40);
				return;
			}
		}
		// A random jump needs the countdown used up and at least 100 unseen ticks.
		if (moveIn > 0 || unseen < 100)
			return;
		for (int tries = 0; tries < 12; tries++) {
			double a = random.nextDouble() * Math.PI * 2;
			// Each try picks a point 3 to 7 blocks away in a random direction; a player within 5
			// blocks of it blocks the jump.
			double d = 3 + random.nextDouble() * 4;
			if (step(level, position().add(Math.cos(a) * d, 0, Math.sin(a) * d), 5, false)) {
				moveIn = 400 + random.nextInt(500);
				return;
			}
		}
		// After 12 failed tries the next attempt comes in about 100 ticks instead of the full 400
		// to 900.
		moveIn = 100; // no good spot within reach — check again soon
	}

	// within the player's view cone and with a clear visual line from the eyes
	private static boolean sees(ServerPlayer p, Vec3 at) {
		Vec3 eye = p.getEyePosition(), v = at.subtract(eye);
		double d = v.length();
		// A cosine threshold of 0.45 means roughly within 63 degrees of the view direction; a
		// point right at the eye counts as unseen.
		if (d < 0.001 || p.getViewVector(1).dot(v.scale(1 / d)) < 0.45)
			return false;
		// Only a clear ray with no block hit counts as seen; fluids do not block the view.
		return p.level().clip(new net.minecraft.world.level.ClipContext(eye, at,
				net.minecraft.world.level.ClipContext.Block.VISUAL,
				net.minecraft.world.level.ClipContext.Fluid.NONE, p)).getType() == HitResult.Type.MISS;
	}

	private PartygoerEntity nearestGuestTo(ServerLevel level, ServerPlayer p) {
		PartygoerEntity best = null;
		// Only looks within 28 blocks of the player, the same range used to pick the key holder,
		// so this always finds at least this partygoer.
		for (PartygoerEntity g : level.getEntitiesOfClass(PartygoerEntity.class, p.getBoundingBox().inflate(28)))
			if (best == null || g.distanceToSqr(p) < best.distanceToSqr(p))
				best = g;
		return best;
	}

	// Teleports to the target if it stays in the same chunk, away from the chunk edges
	// and the wall bands, has a free 3x3 two-high column and standable ground, no
	// player within `keep` blocks or able to see it, and no other partygoer within 5.
	// Afterwards it faces the nearest player and may play a step sound.
	private boolean step(ServerLevel level, Vec3 to, double keep, boolean follow) {
		// Keeps the current height, so the partygoer never changes level when it moves.
		BlockPos feet = BlockPos.containing(to.x, getY() + 0.5, to.z);
		BlockPos here = blockPosition();
		// A shift by 4 gives the chunk index, so any target outside the current chunk is refused.
		if ((feet.getX() >> 4) != (here.getX() >> 4) || (feet.getZ() >> 4) != (here.getZ() >> 4))
			return false;
		// Local block coordinates within the chunk, 0..15; the checks below keep it at least 2
		// from the chunk edge and out of the bands 2..3 and 12..13 along the middle of each side.
		int lx = feet.getX() & 15, lz = feet.getZ() & 15;
		if (lx < 2 || lx > 13 || lz < 2 || lz > 13
				|| (lx <= 11 && lx >= 4 && (lz <= 3 || lz >= 12))
				|| (lz <= 11 && lz >= 4 && (lx <= 3 || lx >= 12)))
			return false;
		for (int dx = -1; dx <= 1; dx++)
			for (int dz = -1; dz <= 1; dz++) {
				BlockPos c = feet.offset(dx, 0, dz);
				// Both the feet and head blocks of all nine columns must be free.
				if (!SafeSpot.isFree(level, c) || !SafeSpot.isFree(level, c.above()))
					return false;
			}
		if (!SafeSpot.canStand(level, feet))
			return false;
		Vec3 at = Vec3.atBottomCenterOf(feet);
		for (ServerPlayer p : level.players())
			if (!p.isSpectator() && (p.distanceToSqr(at) < keep * keep
					|| sees(p, at.add(0, 1.4, 0))))
				return false;
		// The box around the target includes this partygoer, which is why it is skipped.
		for (PartygoerEntity g : level.getEntitiesOfClass(PartygoerEntity.class, new AABB(feet).inflate(5)))
			if (g != this)
				return false; // no other partygoer nearby
		teleportTo(at.x, at.y, at.z);
		net.minecraft.world.entity.player.Player toward = level.getNearestPlayer(at.x, at.y, at.z, 48, false);
		if (toward != null) {
			Vec3 d = toward.position().subtract(at);
			// atan2 gives the angle from the +X axis; subtracting 90 turns it into a Minecraft yaw
			// facing the player.
			float yaw = (float) (Math.atan2(d.z, d.x) * (180 / Math.PI)) - 90f;
			setYRot(yaw);
			setYHeadRot(yaw);
			yBodyRot = yaw;
			if (toward.distanceToSqr(at) < 18 * 18 && ItbSounds.has("scare.steps_behind"))
				level.playSound(null, at.x, at.y, at.z, ItbSounds.get("scare.steps_behind"),
						SoundSource.HOSTILE, follow ? 0.7f : 0.4f, 0.9f + random.nextFloat() * 0.2f);
		}
		return true;
	}

	@Override
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		// Refuses all damage on the server, on top of the invulnerable flag.
		return false;
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(TEXTURE, "partygoertexture");
		builder.define(ANIM, 0);
	}

	public void setTexture(String texture) {
		this.entityData.set(TEXTURE, texture);
	}

	public String getTexture() {
		return this.entityData.get(TEXTURE);
	}

	@Override
	public boolean shouldRenderAtSqrDistance(double distance) {
		double renderDistance = 48;
		renderDistance *= getViewScale();
		// Compared with the squared distance, so the limit is squared too; it is 48 blocks times
		// the view scale.
		return distance < renderDistance * renderDistance;
	}

	@Override
	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public SoundEvent getHurtSound(DamageSource ds) {
		return BuiltInRegistries.SOUND_EVENT.getValue(Identifier.parse("entity.generic.hurt"));
	}

	@Override
	public SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT.getValue(Identifier.parse("entity.generic.death"));
	}

	@Override
	public void addAdditionalSaveData(ValueOutput valueOutput) {
		super.addAdditionalSaveData(valueOutput);
		valueOutput.putString("Texture", this.getTexture());
	}

	@Override
	public void readAdditionalSaveData(ValueInput valueInput) {
		super.readAdditionalSaveData(valueInput);
		// Older saves without Texture fall back to the same default that defineSynchedData sets.
		this.setTexture(valueInput.getStringOr("Texture", "partygoertexture"));
	}

	@Override
	public boolean isPushable() {
		return false;
	}

	@Override
	protected void doPush(Entity entityIn) {
	}

	@Override
	protected void pushEntities() {
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.3);
		builder = builder.add(Attributes.MAX_HEALTH, 10);
		builder = builder.add(Attributes.ARMOR, 0);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 3);
		builder = builder.add(Attributes.FOLLOW_RANGE, 16);
		builder = builder.add(Attributes.STEP_HEIGHT, 0.6);
		return builder;
	}
}
