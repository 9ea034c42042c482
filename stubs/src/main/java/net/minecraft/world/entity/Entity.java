// Stand-in for the host: Minecraft entity
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.mcreator.insidethebackrooms.neo.neoforge.attachment.IAttachmentHolder;
import net.mcreator.insidethebackrooms.neo.neoforge.common.extensions.IEntityExtension;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.network.syncher.SyncedDataHolder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity implements IAttachmentHolder, IEntityExtension, SyncedDataHolder {
	private static final AtomicInteger IDS = new AtomicInteger();
	private static double viewScale = 1.0;

	public enum RemovalReason {
		KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION;

		public boolean shouldDestroy() {
			return this == KILLED || this == DISCARDED;
		}
	}

	private final EntityType<?> type;
	protected Level level;
	private int id = IDS.incrementAndGet();
	protected UUID uuid = UUID.randomUUID();
	protected final RandomSource random = RandomSource.create();
	protected final SynchedEntityData entityData;
	private Vec3 position = Vec3.ZERO;
	private Vec3 deltaMovement = Vec3.ZERO;
	public double xo, yo, zo, xOld, yOld, zOld;
	private float yRot, xRot;
	public float yRotO, xRotO;
	private boolean onGround;
	public boolean horizontalCollision, verticalCollision, noPhysics, hurtMarked;
	public int tickCount;
	public double fallDistance;
	public int invulnerableTime;
	private RemovalReason removalReason;
	private final Set<String> tags = new HashSet<>();
	/** Fabric attachments (persistent data and the mod's attachments), by type. */
	public final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
	private Component customName;
	private boolean customNameVisible, silent, noGravity, invulnerable, invisible, glowing, sprinting, shiftKeyDown;
	private int remainingFireTicks;
	private Entity vehicle;
	private final List<Entity> passengers = new ArrayList<>();
	private Pose pose = Pose.STANDING;
	private EntityDimensions dimensions;
	private AABB bb;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		this.dimensions = type == null ? EntityDimensions.scalable(0.6f, 1.8f) : type.getDimensions();
		SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
		defineSynchedData(builder);
		this.entityData = builder.build();
		setPos(0, 0, 0);
	}

	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	@Override
	public void onSyncedDataUpdated(EntityDataAccessor<?> key) {
	}

	public SynchedEntityData getEntityData() {
		return entityData;
	}

	// ---- attachments (Fabric injected AttachmentTarget)
	@SuppressWarnings("unchecked")
	public <A> A getAttachedOrCreate(AttachmentType<A> type) {
		return (A) attachments.computeIfAbsent(type, t -> type.initializer().get());
	}

	@SuppressWarnings("unchecked")
	public <A> A getAttached(AttachmentType<A> type) {
		return (A) attachments.get(type);
	}

	@SuppressWarnings("unchecked")
	public <A> A setAttached(AttachmentType<A> type, A value) {
		return (A) (value == null ? attachments.remove(type) : attachments.put(type, value));
	}

	public boolean hasAttached(AttachmentType<?> type) {
		return attachments.containsKey(type);
	}

	// ---- identity
	public EntityType<?> getType() {
		return type;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public UUID getUUID() {
		return uuid;
	}

	public void setUUID(UUID uuid) {
		this.uuid = uuid;
	}

	public String getStringUUID() {
		return uuid.toString();
	}

	public Level level() {
		return level;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	public RandomSource getRandom() {
		return random;
	}

	public DamageSources damageSources() {
		return level.damageSources();
	}

	public net.minecraft.core.RegistryAccess registryAccess() {
		return level.registryAccess();
	}

	public net.minecraft.server.MinecraftServer getServer() {
		return level.getServer();
	}

	// ---- tick
	public void tick() {
		baseTick();
	}

	public void baseTick() {
		xo = xOld = getX();
		yo = yOld = getY();
		zo = zOld = getZ();
		yRotO = yRot;
		xRotO = xRot;
		tickCount++;
		// Burning only counts down here. Minecraft also hurts a burning entity that is not
		// fire-immune every 20 ticks.
		if (remainingFireTicks > 0)
			remainingFireTicks--;
		if (invulnerableTime > 0)
			invulnerableTime--;
		if (level instanceof ServerLevel) {
			checkInsideBlocks();
			if (getY() < level.getMinY() - 64)
				onBelowWorld();
		}
	}

	protected void onBelowWorld() {
		discard();
	}

	/** Lets every block the bounding box touches act on the entity (Block.entityInside). */
	protected void checkInsideBlocks() {
		AABB box = getBoundingBox();
		BlockPos min = BlockPos.containing(box.minX + 1.0E-5, box.minY + 1.0E-5, box.minZ + 1.0E-5);
		BlockPos max = BlockPos.containing(box.maxX - 1.0E-5, box.maxY - 1.0E-5, box.maxZ - 1.0E-5);
		Level in = level;
		for (int x = min.getX(); x <= max.getX(); x++)
			for (int y = min.getY(); y <= max.getY(); y++)
				for (int z = min.getZ(); z <= max.getZ(); z++) {
					if (isRemoved() || level != in)
						return;
					BlockPos p = new BlockPos(x, y, z);
					BlockState state = level.getBlockState(p);
					// Effects that blocks queue through the applier are dropped here, since NOOP
					// is passed. Minecraft collects them and applies them after the scan.
					if (!state.isAir())
						state.entityInside(level, p, this, InsideBlockEffectApplier.NOOP, true);
				}
	}

	public void rideTick() {
		// Places the rider on top of the vehicle's box. Minecraft zeroes the rider's motion first
		// and positions it through the vehicle's passenger attachment point.
		tick();
		if (vehicle != null)
			setPos(vehicle.getX(), vehicle.getY() + vehicle.getBbHeight(), vehicle.getZ());
	}

	// ---- position
	public Vec3 position() {
		return position;
	}

	public double getX() {
		return position.x;
	}

	public double getY() {
		return position.y;
	}

	public double getZ() {
		return position.z;
	}

	public double getX(double scale) {
		return getX() + getBbWidth() * scale;
	}

	public double getY(double scale) {
		return getY() + getBbHeight() * scale;
	}

	public double getZ(double scale) {
		return getZ() + getBbWidth() * scale;
	}

	public double getRandomX(double scale) {
		return getX((2.0 * random.nextDouble() - 1.0) * scale);
	}

	public double getRandomY() {
		return getY(random.nextDouble());
	}

	public double getRandomZ(double scale) {
		return getZ((2.0 * random.nextDouble() - 1.0) * scale);
	}

	public int getBlockX() {
		return (int) Math.floor(getX());
	}

	public int getBlockY() {
		return (int) Math.floor(getY());
	}

	public int getBlockZ() {
		return (int) Math.floor(getZ());
	}

	public BlockPos blockPosition() {
		return BlockPos.containing(getX(), getY(), getZ());
	}

	public BlockPos getOnPos() {
		return BlockPos.containing(getX(), getY() - 0.2, getZ());
	}

	public BlockPos getBlockPosBelowThatAffectsMyMovement() {
		return BlockPos.containing(getX(), getY() - 0.5, getZ());
	}

	public net.minecraft.world.level.ChunkPos chunkPosition() {
		return new net.minecraft.world.level.ChunkPos(blockPosition());
	}

	public BlockState getInBlockState() {
		return level.getBlockState(blockPosition());
	}

	public void setPos(double x, double y, double z) {
		position = new Vec3(x, y, z);
		bb = dimensions.makeBoundingBox(x, y, z);
	}

	public void setPos(Vec3 pos) {
		setPos(pos.x, pos.y, pos.z);
	}

	public void setPosRaw(double x, double y, double z) {
		// This also rebuilds the bounding box, whereas Minecraft's setPosRaw leaves the box to
		// setPos.
		setPos(x, y, z);
	}

	public void setOldPosAndRot() {
		xo = xOld = getX();
		yo = yOld = getY();
		zo = zOld = getZ();
		yRotO = yRot;
		xRotO = xRot;
	}

	public void moveTo(double x, double y, double z, float yRot, float xRot) {
		snapTo(x, y, z, yRot, xRot);
	}

	public void snapTo(double x, double y, double z, float yRot, float xRot) {
		setPos(x, y, z);
		setYRot(yRot);
		setXRot(xRot);
		setOldPosAndRot();
	}

	public void snapTo(double x, double y, double z) {
		snapTo(x, y, z, yRot, xRot);
	}

	public void snapTo(Vec3 pos) {
		snapTo(pos.x, pos.y, pos.z);
	}

	public void snapTo(Vec3 pos, float yRot, float xRot) {
		snapTo(pos.x, pos.y, pos.z, yRot, xRot);
	}

	public void snapTo(BlockPos pos, float yRot, float xRot) {
		snapTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, yRot, xRot);
	}

	public void absSnapTo(double x, double y, double z, float yRot, float xRot) {
		snapTo(x, y, z, yRot, xRot);
	}

	public void absSnapTo(double x, double y, double z) {
		snapTo(x, y, z);
	}

	public void teleportTo(double x, double y, double z) {
		setPos(x, y, z);
		setOldPosAndRot();
	}

	/**
	 * Moves the entity, into another level when {@code level} differs from its own: the old
	 * level drops it and the new one adds it.
	 */
	public boolean teleportTo(ServerLevel level, double x, double y, double z, Set<Relative> relatives, float yRot, float xRot,
			boolean setCamera) {
		if (relatives.contains(Relative.Y_ROT))
			yRot += this.yRot;
		if (relatives.contains(Relative.X_ROT))
			xRot += this.xRot;
		if (relatives.contains(Relative.X))
			x += getX();
		if (relatives.contains(Relative.Y))
			y += getY();
		if (relatives.contains(Relative.Z))
			z += getZ();
		// The same object moves between levels here. For ordinary entities, Minecraft instead
		// creates a copy in the target level and removes the old one as having changed dimension.
		if (level != this.level) {
			stopRiding();
			ejectPassengers();
			if (this.level != null)
				this.level.removeEntity(this);
			this.level = level;
			snapTo(x, y, z, yRot, xRot);
			level.addFreshEntity(this);
		} else {
			snapTo(x, y, z, yRot, xRot);
		}
		return true;
	}

	/** Moves by delta, stopped by block collision boxes (Y, then X, then Z) unless noPhysics. */
	public void move(MoverType type, Vec3 delta) {
		if (noPhysics || level == null) {
			setPos(getX() + delta.x, getY() + delta.y, getZ() + delta.z);
			return;
		}
		// This is simpler than Minecraft's collision: there is no stepping up onto low blocks, no
		// entity collision boxes, no world border, and no block step or fall damage callbacks.
		AABB box = getBoundingBox();
		List<AABB> boxes = new ArrayList<>();
		for (net.minecraft.world.phys.shapes.VoxelShape s : level.getBlockCollisions(this, box.expandTowards(delta)))
			boxes.addAll(s.toAabbs());
		double dy = delta.y, dx = delta.x, dz = delta.z;
		for (AABB b : boxes)
			if (b.maxX > box.minX && b.minX < box.maxX && b.maxZ > box.minZ && b.minZ < box.maxZ) {
				if (dy > 0 && b.minY >= box.maxY - 1.0E-7)
					dy = Math.min(dy, b.minY - box.maxY);
				else if (dy < 0 && b.maxY <= box.minY + 1.0E-7)
					dy = Math.max(dy, b.maxY - box.minY);
			}
		box = box.move(0, dy, 0);
		for (AABB b : boxes)
			if (b.maxY > box.minY && b.minY < box.maxY && b.maxZ > box.minZ && b.minZ < box.maxZ) {
				if (dx > 0 && b.minX >= box.maxX - 1.0E-7)
					dx = Math.min(dx, b.minX - box.maxX);
				else if (dx < 0 && b.maxX <= box.minX + 1.0E-7)
					dx = Math.max(dx, b.maxX - box.minX);
			}
		box = box.move(dx, 0, 0);
		for (AABB b : boxes)
			if (b.maxY > box.minY && b.minY < box.maxY && b.maxX > box.minX && b.minX < box.maxX) {
				if (dz > 0 && b.minZ >= box.maxZ - 1.0E-7)
					dz = Math.min(dz, b.minZ - box.maxZ);
				else if (dz < 0 && b.maxZ <= box.minZ + 1.0E-7)
					dz = Math.max(dz, b.maxZ - box.minZ);
			}
		verticalCollision = dy != delta.y;
		horizontalCollision = dx != delta.x || dz != delta.z;
		onGround = verticalCollision && delta.y < 0;
		if (onGround)
			fallDistance = 0;
		else if (dy < 0)
			fallDistance -= dy;
		setPos(getX() + dx, getY() + dy, getZ() + dz);
		if (verticalCollision || horizontalCollision)
			deltaMovement = new Vec3(dx != delta.x ? 0 : deltaMovement.x, dy != delta.y ? 0 : deltaMovement.y, dz != delta.z ? 0 : deltaMovement.z);
	}

	// ---- motion
	public Vec3 getDeltaMovement() {
		return deltaMovement;
	}

	public void setDeltaMovement(Vec3 v) {
		deltaMovement = v;
	}

	public void setDeltaMovement(double x, double y, double z) {
		deltaMovement = new Vec3(x, y, z);
	}

	public void addDeltaMovement(Vec3 v) {
		deltaMovement = deltaMovement.add(v);
	}

	public void push(double x, double y, double z) {
		deltaMovement = deltaMovement.add(x, y, z);
	}

	public void push(Vec3 v) {
		addDeltaMovement(v);
	}

	/**
	 * Does nothing here, whereas Minecraft pushes overlapping entities apart.
	 */
	public void push(Entity other) {
	}

	public boolean onGround() {
		return onGround;
	}

	public void setOnGround(boolean onGround) {
		this.onGround = onGround;
	}

	public void resetFallDistance() {
		fallDistance = 0;
	}

	public boolean causeFallDamage(double fallDistance, float damageModifier, DamageSource damageSource) {
		return false;
	}

	public boolean isNoGravity() {
		return noGravity;
	}

	public void setNoGravity(boolean noGravity) {
		this.noGravity = noGravity;
	}

	public boolean isPushable() {
		return false;
	}

	public boolean isPickable() {
		return false;
	}

	public boolean canBeCollidedWith(Entity other) {
		return false;
	}

	/**
	 * Always false here, because this stub tracks no fluid. Minecraft tests the fluid the entity
	 * touches.
	 */
	public boolean isInWater() {
		return false;
	}

	public boolean isInLava() {
		return false;
	}

	public boolean isUnderWater() {
		return false;
	}

	public boolean isInWaterOrRain() {
		return isInWater();
	}

	/** Whether the block at the eyes suffocates (never for entities without physics). */
	public boolean isInWall() {
		if (noPhysics || level == null)
			return false;
		// Only the single block at the eye position is tested. Minecraft tests every block under a
		// thin square around the eyes, 0.8 of the width across, against its collision shape.
		BlockPos eyes = BlockPos.containing(getX(), getEyeY(), getZ());
		return level.getBlockState(eyes).isSuffocating(level, eyes);
	}

	// ---- rotation
	public float getYRot() {
		return yRot;
	}

	public void setYRot(float yRot) {
		this.yRot = yRot;
	}

	public float getXRot() {
		return xRot;
	}

	public void setXRot(float xRot) {
		this.xRot = xRot;
	}

	public float getYHeadRot() {
		return yRot;
	}

	public void setYHeadRot(float rot) {
	}

	public void setYBodyRot(float rot) {
	}

	public float getVisualRotationYInDegrees() {
		return yRot;
	}

	public float getViewYRot(float partialTick) {
		return partialTick == 1.0f ? yRot : yRotO + (yRot - yRotO) * partialTick;
	}

	public float getViewXRot(float partialTick) {
		return partialTick == 1.0f ? xRot : xRotO + (xRot - xRotO) * partialTick;
	}

	protected void setRot(float yRot, float xRot) {
		this.yRot = yRot % 360.0f;
		this.xRot = xRot % 360.0f;
	}

	public Direction getDirection() {
		return Direction.fromYRot(yRot);
	}

	public Vec3 getLookAngle() {
		return getViewVector(1.0f);
	}

	public Vec3 getViewVector(float partialTick) {
		return calculateViewVector(getViewXRot(partialTick), getViewYRot(partialTick));
	}

	public Vec3 getForward() {
		return calculateViewVector(xRot, yRot);
	}

	protected final Vec3 calculateViewVector(float xRot, float yRot) {
		float f = xRot * ((float) Math.PI / 180f);
		float g = -yRot * ((float) Math.PI / 180f);
		float h = (float) Math.cos(g);
		float i = (float) Math.sin(g);
		float j = (float) Math.cos(f);
		float k = (float) Math.sin(f);
		return new Vec3(i * j, -k, h * j);
	}

	// ---- size
	protected EntityDimensions getDefaultDimensions(Pose pose) {
		return type == null ? EntityDimensions.scalable(0.6f, 1.8f) : type.getDimensions();
	}

	public EntityDimensions getDimensions(Pose pose) {
		return getDefaultDimensions(pose);
	}

	public float getBbWidth() {
		return dimensions.width();
	}

	public float getBbHeight() {
		return dimensions.height();
	}

	public AABB getBoundingBox() {
		return bb;
	}

	public void setBoundingBox(AABB bb) {
		this.bb = bb;
	}

	public void refreshDimensions() {
		dimensions = getDimensions(pose);
		setPos(getX(), getY(), getZ());
	}

	public Pose getPose() {
		return pose;
	}

	public void setPose(Pose pose) {
		// Only the pose is stored. Minecraft recomputes the dimensions when the pose changes,
		// which here needs an explicit refreshDimensions call.
		this.pose = pose;
	}

	public boolean hasPose(Pose pose) {
		return this.pose == pose;
	}

	public float getEyeHeight() {
		return dimensions.eyeHeight();
	}

	public float getEyeHeight(Pose pose) {
		return getDimensions(pose).eyeHeight();
	}

	public double getEyeY() {
		return getY() + getEyeHeight();
	}

	public Vec3 getEyePosition() {
		return new Vec3(getX(), getEyeY(), getZ());
	}

	public Vec3 getEyePosition(float partialTick) {
		double x = xo + (getX() - xo) * partialTick;
		double y = yo + (getY() - yo) * partialTick + getEyeHeight();
		double z = zo + (getZ() - zo) * partialTick;
		return new Vec3(x, y, z);
	}

	public Vec3 getPosition(float partialTick) {
		return new Vec3(xo + (getX() - xo) * partialTick, yo + (getY() - yo) * partialTick, zo + (getZ() - zo) * partialTick);
	}

	public Vec3 getBoundingBoxCenter() {
		return new Vec3(getX(), getY() + getBbHeight() / 2.0, getZ());
	}

	protected Vec3 getPassengerAttachmentPoint(Entity passenger, EntityDimensions dimensions, float scale) {
		return new Vec3(0, dimensions.height(), 0);
	}

	public static double getViewScale() {
		return viewScale;
	}

	public static void setViewScale(double scale) {
		viewScale = scale;
	}

	public boolean shouldRenderAtSqrDistance(double distance) {
		// Always true here. Minecraft compares the distance with a limit derived from the bounding
		// box size and the view scale.
		return true;
	}

	// ---- distance
	public double distanceToSqr(double x, double y, double z) {
		double dx = getX() - x, dy = getY() - y, dz = getZ() - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public double distanceToSqr(Entity e) {
		return distanceToSqr(e.position());
	}

	public double distanceToSqr(Vec3 v) {
		return distanceToSqr(v.x, v.y, v.z);
	}

	public float distanceTo(Entity e) {
		return (float) Math.sqrt(distanceToSqr(e));
	}

	public boolean closerThan(Entity e, double d) {
		return distanceToSqr(e) < d * d;
	}

	// ---- state
	public boolean isAlive() {
		return !isRemoved();
	}

	public boolean isRemoved() {
		return removalReason != null;
	}

	public RemovalReason getRemovalReason() {
		return removalReason;
	}

	public void setRemoved(RemovalReason reason) {
		if (removalReason == null)
			removalReason = reason;
	}

	public void remove(RemovalReason reason) {
		setRemoved(reason);
		if (level != null)
			level.removeEntity(this);
	}

	public void discard() {
		remove(RemovalReason.DISCARDED);
	}

	public void kill(ServerLevel level) {
		remove(RemovalReason.KILLED);
	}

	public void unsetRemoved() {
		removalReason = null;
	}

	public boolean isSpectator() {
		return false;
	}

	public boolean isInvisible() {
		return invisible;
	}

	public void setInvisible(boolean invisible) {
		this.invisible = invisible;
	}

	public boolean isInvisibleTo(Player player) {
		// Only the invisible flag counts here. Minecraft also lets spectators, and teammates
		// allowed to see invisible friends, see the entity.
		return isInvisible();
	}

	public boolean isInvulnerable() {
		return invulnerable;
	}

	public void setInvulnerable(boolean invulnerable) {
		this.invulnerable = invulnerable;
	}

	public boolean isSilent() {
		return silent;
	}

	public void setSilent(boolean silent) {
		this.silent = silent;
	}

	public boolean isCurrentlyGlowing() {
		return glowing;
	}

	public void setGlowingTag(boolean glowing) {
		this.glowing = glowing;
	}

	public boolean isSprinting() {
		return sprinting;
	}

	public void setSprinting(boolean sprinting) {
		this.sprinting = sprinting;
	}

	public boolean isShiftKeyDown() {
		return shiftKeyDown;
	}

	public void setShiftKeyDown(boolean down) {
		this.shiftKeyDown = down;
	}

	public boolean isCrouching() {
		return pose == Pose.CROUCHING;
	}

	public boolean isSteppingCarefully() {
		return isShiftKeyDown();
	}

	public boolean isDiscrete() {
		return isShiftKeyDown();
	}

	public boolean isOnFire() {
		return remainingFireTicks > 0;
	}

	public void clearFire() {
		remainingFireTicks = 0;
	}

	public void igniteForSeconds(float seconds) {
		remainingFireTicks = Math.max(remainingFireTicks, (int) (seconds * 20));
	}

	public int getRemainingFireTicks() {
		return remainingFireTicks;
	}

	public void setRemainingFireTicks(int ticks) {
		remainingFireTicks = ticks;
	}

	public boolean fireImmune() {
		return false;
	}

	public int getTicksFrozen() {
		// Freezing is not tracked: the getter is always 0 and the setter ignores its argument,
		// unlike Minecraft, which stores the count.
		return 0;
	}

	public void setTicksFrozen(int ticks) {
	}

	public boolean shouldBeSaved() {
		return !isRemoved();
	}

	public boolean skipAttackInteraction(Entity attacker) {
		return false;
	}

	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		return false;
	}

	public boolean hurtOrSimulate(DamageSource source, float amount) {
		return level instanceof ServerLevel sl && hurtServer(sl, source, amount);
	}

	public void handleEntityEvent(byte id) {
	}

	public InteractionResult interact(Player player, InteractionHand hand, Vec3 location) {
		return InteractionResult.PASS;
	}

	/** Whether the entity is sent to that player (server side tracking). */
	public boolean broadcastToPlayer(net.minecraft.server.level.ServerPlayer player) {
		return true;
	}

	protected void checkFallDamage(double y, boolean onGround, BlockState state, BlockPos pos) {
	}

	public boolean isAttackable() {
		return true;
	}

	public boolean isControlledByLocalInstance() {
		return false;
	}

	public boolean isEffectiveAi() {
		return level != null && !level.isClientSide();
	}

	// ---- tags
	public Set<String> entityTags() {
		return tags;
	}

	public Set<String> getTags() {
		return tags;
	}

	public boolean addTag(String tag) {
		return tags.add(tag);
	}

	public boolean removeTag(String tag) {
		return tags.remove(tag);
	}

	// ---- names
	public Component getName() {
		return customName != null ? customName : getTypeName();
	}

	protected Component getTypeName() {
		return type == null ? Component.literal("entity") : type.getDescription();
	}

	public Component getDisplayName() {
		return getName();
	}

	public Component getCustomName() {
		return customName;
	}

	public void setCustomName(Component name) {
		this.customName = name;
	}

	public boolean hasCustomName() {
		return customName != null;
	}

	public boolean isCustomNameVisible() {
		return customNameVisible;
	}

	public void setCustomNameVisible(boolean visible) {
		this.customNameVisible = visible;
	}

	public String getScoreboardName() {
		return getStringUUID();
	}

	// ---- riding
	public Entity getVehicle() {
		return vehicle;
	}

	public boolean isPassenger() {
		return vehicle != null;
	}

	public boolean isVehicle() {
		return !passengers.isEmpty();
	}

	public List<Entity> getPassengers() {
		return passengers;
	}

	public Entity getFirstPassenger() {
		return passengers.isEmpty() ? null : passengers.get(0);
	}

	public boolean hasPassenger(Entity e) {
		return passengers.contains(e);
	}

	public Entity getControllingPassenger() {
		return getFirstPassenger();
	}

	public boolean startRiding(Entity vehicle) {
		return startRiding(vehicle, false, true);
	}

	public boolean startRiding(Entity vehicle, boolean force, boolean sendEvent) {
		// The sendEvent argument is ignored here.
		if (vehicle == this || this.vehicle == vehicle || !force && !vehicle.canAddPassenger(this))
			return false;
		stopRiding();
		this.vehicle = vehicle;
		vehicle.passengers.add(this);
		return true;
	}

	protected boolean canAddPassenger(Entity passenger) {
		return passengers.isEmpty();
	}

	public void stopRiding() {
		if (vehicle != null) {
			vehicle.passengers.remove(this);
			vehicle = null;
		}
	}

	public void ejectPassengers() {
		for (Entity e : new ArrayList<>(passengers))
			e.stopRiding();
	}

	public Entity getRootVehicle() {
		Entity e = this;
		while (e.vehicle != null)
			e = e.vehicle;
		return e;
	}

	// ---- sound
	public void playSound(SoundEvent sound, float volume, float pitch) {
		if (!silent && level != null)
			level.playSound(null, getX(), getY(), getZ(), sound, getSoundSource(), volume, pitch);
	}

	public void playSound(SoundEvent sound) {
		playSound(sound, 1.0f, 1.0f);
	}

	public SoundSource getSoundSource() {
		return SoundSource.NEUTRAL;
	}

	protected void playStepSound(BlockPos pos, BlockState state) {
	}

	// ---- drops
	public ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack) {
		return spawnAtLocation(level, stack, 0.0f);
	}

	public ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack, float yOffset) {
		if (stack.isEmpty())
			return null;
		// No pickup delay is set, unlike Minecraft, which gives the dropped item its default delay
		// before it can be collected.
		ItemEntity e = new ItemEntity(level, getX(), getY() + yOffset, getZ(), stack);
		level.addFreshEntity(e);
		return e;
	}

	// ---- save
	protected void readAdditionalSaveData(ValueInput input) {
	}

	protected void addAdditionalSaveData(ValueOutput output) {
	}

	/** Reads position, rotation, tags and the persistent attachments saved by saveWithoutId. */
	public void load(ValueInput input) {
		ValueInput pos = input.childOrEmpty("Pos");
		snapTo(pos.getDoubleOr("x", getX()), pos.getDoubleOr("y", getY()), pos.getDoubleOr("z", getZ()), input.getFloatOr("YRot", yRot),
				input.getFloatOr("XRot", xRot));
		input.getString("UUID").ifPresent(u -> uuid = UUID.fromString(u));
		input.getString("Tags").ifPresent(t -> {
			tags.clear();
			for (String tag : t.split("\n"))
				if (!tag.isEmpty())
					tags.add(tag);
		});
		ValueInput att = input.childOrEmpty("fabric:attachments");
		for (AttachmentType<?> type : net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry.TYPES.values())
			readAttachment(att, type);
		readAdditionalSaveData(input);
	}

	private <A> void readAttachment(ValueInput in, AttachmentType<A> type) {
		if (type.isPersistent())
			in.read(type.identifier().toString(), type.persistenceCodec()).ifPresent(v -> attachments.put(type, v));
	}

	public void saveWithoutId(ValueOutput output) {
		// This layout (Pos as a child with x, y, z, rotation as YRot and XRot, tags joined by
		// newlines) differs from Minecraft's. Motion, fire, flags and custom name are not saved.
		ValueOutput pos = output.child("Pos");
		pos.putDouble("x", getX());
		pos.putDouble("y", getY());
		pos.putDouble("z", getZ());
		output.putFloat("YRot", yRot);
		output.putFloat("XRot", xRot);
		output.putString("UUID", uuid.toString());
		output.putString("Tags", String.join("\n", tags));
		ValueOutput att = output.child("fabric:attachments");
		attachments.forEach((type, value) -> writeAttachment(att, type, value));
		addAdditionalSaveData(output);
	}

	@SuppressWarnings("unchecked")
	private static <A> void writeAttachment(ValueOutput out, AttachmentType<A> type, Object value) {
		if (type.isPersistent())
			out.store(type.identifier().toString(), type.persistenceCodec(), (A) value);
	}

	/** Takes over the attachments of the entity this one replaces (all, or those kept on death). */
	public void copyAttachmentsFrom(Entity old, boolean all) {
		old.attachments.forEach((type, value) -> {
			if (all || type.copyOnEntityDeath())
				attachments.put(type, value);
		});
	}
}
