package net.mcreator.insidethebackrooms.entity.itb;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * A rooted statue of a player: immovable, invulnerable and solid, with the owner's name, UUID, a seed
 * and the owner's skin synced to clients and saved with the entity. Only a creative player can break it.
 */
public class RootedStatueEntity extends Entity {
	private static final EntityDataAccessor<String> NAME = SynchedEntityData.defineId(RootedStatueEntity.class, EntityDataSerializers.STRING);
	private static final EntityDataAccessor<String> OWNER = SynchedEntityData.defineId(RootedStatueEntity.class, EntityDataSerializers.STRING);
	private static final EntityDataAccessor<Integer> SEED = SynchedEntityData.defineId(RootedStatueEntity.class, EntityDataSerializers.INT);
	/** The owner's skin texture value and signature, so the statue can wear the player's skin. */
	private static final EntityDataAccessor<String> SKIN = SynchedEntityData.defineId(RootedStatueEntity.class, EntityDataSerializers.STRING);
	private static final EntityDataAccessor<String> SKIN_SIG = SynchedEntityData.defineId(RootedStatueEntity.class, EntityDataSerializers.STRING);

	public RootedStatueEntity(EntityType<? extends RootedStatueEntity> type, Level level) {
		super(type, level);
		setNoGravity(true);
		setInvulnerable(true);
	}

	/** skin/signature = the texture-property value and signature to show on the statue; null means none. */
	public void setup(String name, UUID owner, float yaw, int seed, String skin, String skinSignature) {
		// Null skin data is stored as an empty string, since synced strings can't hold null.
		entityData.set(SKIN, skin == null ? "" : skin);
		entityData.set(SKIN_SIG, skinSignature == null ? "" : skinSignature);
		entityData.set(NAME, name);
		// owner must not be null, because toString is called on it.
		entityData.set(OWNER, owner.toString());
		entityData.set(SEED, seed);
		setYRot(yaw);
		// Setting yRotO too means the first frame isn't interpolated from the previous rotation.
		yRotO = yaw;
	}

	public String ownerName() {
		return entityData.get(NAME);
	}

	public @Nullable UUID owner() {
		try {
			String s = entityData.get(OWNER);
			// An empty or malformed stored value gives null instead of throwing.
			return s.isEmpty() ? null : UUID.fromString(s);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	public int seed() {
		return entityData.get(SEED);
	}

	public String skin() {
		return entityData.get(SKIN);
	}

	public String skinSignature() {
		return entityData.get(SKIN_SIG);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		builder.define(NAME, "");
		builder.define(OWNER, "");
		builder.define(SEED, 0);
		builder.define(SKIN, "");
		builder.define(SKIN_SIG, "");
	}

	@Override
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		return false;   // stone: invulnerable to everything
	}

	/** Attacks do nothing, except that a creative player removes it. */
	@Override
	public boolean skipAttackInteraction(Entity attacker) {
		if (attacker instanceof Player p && p.isCreative() && !level().isClientSide()) discard();
		// Always true, so attacks never go through to damage; only a creative player on the server
		// removes it.
		return true;
	}

	@Override
	public boolean isPickable() {
		return true;
	}

	@Override
	public boolean isPushable() {
		return false;
	}

	@Override
	public boolean canBeCollidedWith(@Nullable Entity other) {
		return true;   // it stands in the way
	}

	@Override
	protected void readAdditionalSaveData(ValueInput input) {
		// Missing keys fall back to the same defaults as defineSynchedData.
		entityData.set(NAME, input.getStringOr("Name", ""));
		entityData.set(OWNER, input.getStringOr("Owner", ""));
		entityData.set(SEED, input.getIntOr("Seed", 0));
		entityData.set(SKIN, input.getStringOr("Skin", ""));
		entityData.set(SKIN_SIG, input.getStringOr("SkinSignature", ""));
	}

	@Override
	protected void addAdditionalSaveData(ValueOutput output) {
		output.putString("Name", entityData.get(NAME));
		output.putString("Owner", entityData.get(OWNER));
		output.putInt("Seed", entityData.get(SEED));
		output.putString("Skin", entityData.get(SKIN));
		output.putString("SkinSignature", entityData.get(SKIN_SIG));
	}
}
