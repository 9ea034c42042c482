/*
 * A mob that wears a random player's identity and name until it is provoked, then hunts. Each
 * server tick, aiStep first picks a victim if none is stored, then branches. Once transformed, it
 * refreshes a dark speed bonus and despawns after being left without a target. While disguised, it
 * faces the nearest player within 32 blocks and transforms when that player comes close. Otherwise
 * it stalks from dark spots in the Garages, or trails and calls out elsewhere. The disguise string
 * and transformed flag are synced entity data and are also written to and read from save data;
 * transform is the single path into the hunting state, reached by proximity or damage.
 */
package net.mcreator.insidethebackrooms.entity.itb;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

/**
 * Skin Stealer. It disguises itself as a random player in its level and carries their name. It does
 * not hunt while disguised; a player coming close or any damage makes it transform and give chase.
 * In the Garages it stalks the disguised player from the dark behind them while unwatched, and once
 * transformed it moves faster in the dark there.
 */
public class SkinStealerEntity extends ItbHostile {

    /**
     * Holds the victim's UUID as text; an empty string means no victim has been chosen yet, which
     * makes aiStep try pickVictim again.
     */
    private static final EntityDataAccessor<String> DISGUISE = SynchedEntityData.defineId(SkinStealerEntity.class, EntityDataSerializers.STRING);
    /**
     * Only transform sets this to true, and only loading saved data can set it back to false.
     */
    private static final EntityDataAccessor<Boolean> TRANSFORMED = SynchedEntityData.defineId(SkinStealerEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * Fixed id for the permanent speed bonus, so the hasModifier check can stop a second transform
     * or a reload from stacking it.
     */
    private static final Identifier RAGE = Identifier.fromNamespaceAndPath("insidethebackrooms", "skin_stealer_rage");
    /** Extra speed while hunting in the dark of the Garages. */
    private static final Identifier DARK = Identifier.fromNamespaceAndPath("insidethebackrooms", "skin_stealer_dark");
    /**
     * A block counts as dark when its block light is 4 or lower; sky light is never considered.
     */
    private static final int DARK_LIGHT = 4;

    /** It transforms when the nearest player comes closer than this. */
    private static final double REVEAL_DISTANCE = 4.5D;

    /**
     * Counts down in aiStep or stalk, whichever path runs; starting at 80 delays the first voice
     * line by about four seconds.
     */
    private int voiceCooldown = 80;
    /**
     * Consecutive transformed ticks without a target; reset to zero whenever a target exists.
     */
    private int lostTicks;

    public SkinStealerEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level, "skin_stealer");
        this.xpReward = 30;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 60.0)
                .add(Attributes.MOVEMENT_SPEED, 0.25)
                .add(Attributes.ATTACK_DAMAGE, 9.0)
                .add(Attributes.FOLLOW_RANGE, 48.0)
                .add(Attributes.STEP_HEIGHT, 1.0);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // The defaults make a fresh entity undisguised and untransformed.
        builder.define(DISGUISE, "");
        builder.define(TRANSFORMED, false);
    }

    public boolean isTransformed() {
        return this.entityData.get(TRANSFORMED);
    }

    /** The player whose appearance it wears, while still disguised. */
    @Nullable
    public UUID disguise() {
        String stored = this.entityData.get(DISGUISE);
        // Returns null when nothing is stored, once it has transformed, or when the stored text
        // does not parse as a UUID.
        if (stored.isEmpty() || this.isTransformed()) return null;
        try {
            return UUID.fromString(stored);
        } catch (IllegalArgumentException ignored) {
            return null;
        }
    }

    @Override protected boolean mustSee() { return false; }

    /** Only hunts once transformed. */
    @Override
    protected boolean canHunt(LivingEntity target, ServerLevel level) {
        // Ignores the target itself: nothing passes before transform and everything passes after
        // it.
        return this.isTransformed();
    }

    @Override protected double chaseSpeed() { return 1.4D; }

    @Override
    public void aiStep() {
        super.aiStep();
        if (!(this.level() instanceof ServerLevel level)) return;

        // Retried every tick while empty, because pickVictim does nothing in a level with no
        // players.
        if (this.entityData.get(DISGUISE).isEmpty()) this.pickVictim(level);

        if (this.isTransformed()) {
            // refresh the dark speed bonus
            if (this.tickCount % 10 == 0) this.huntSpeed(level);
            // despawn after 45 seconds without a target
            if (this.getTarget() == null && ++this.lostTicks > 20 * 45) this.discard();
            else if (this.getTarget() != null) this.lostTicks = 0;
            // The return keeps a transformed mob from running any of the disguised behaviour
            // below.
            return;
        }

        Player target = level.getNearestPlayer(this, 32.0D);
        if (target == null || target.isSpectator()) return;

        this.getLookControl().setLookAt(target);
        double distance = this.distanceTo(target);
        // Passing the player into transform makes it target them immediately.
        if (distance < REVEAL_DISTANCE) {
            this.transform(target);
            return;
        }

        // In the Garages it stalks the player from behind.
        if (inGarages(level)) {
            this.stalk(level, target, distance);
            return;
        }

        // Elsewhere it follows from a distance and calls out.
        if (distance > 10.0D && this.tickCount % 40 == 0) {
            this.getNavigation().moveTo(target, 0.7D);
        } else if (distance <= 8.0D) {
            this.getNavigation().stop();
        }

        if (--this.voiceCooldown <= 0) {
            // The next call comes 120 to 319 ticks later.
            this.voiceCooldown = 120 + this.random.nextInt(200);
            this.speak("voice", 1.6F, 1.0F);
        }
    }

    private static boolean inGarages(ServerLevel level) {
        return BackroomsLevel.byDimension(level.dimension()) == BackroomsLevel.GARAGES;
    }

    private boolean dark(ServerLevel level, BlockPos at) {
        return level.getBrightness(LightLayer.BLOCK, at) <= DARK_LIGHT;
    }

    /** Whether the player is looking at it with line of sight. */
    private boolean watched(Player p) {
        // A vector from the player's eyes to this mob's eyes; the length guard below avoids
        // scaling by a near-zero length when the two coincide.
        Vec3 to = this.getEyePosition().subtract(p.getEyePosition());
        double len = to.length();
        // A dot product above 0.82 means the mob lies within about 35 degrees of the player's view
        // direction, and line of sight must also hold.
        return len > 0.01D && p.getViewVector(1.0F).dot(to.scale(1.0D / len)) > 0.82D && p.hasLineOfSight(this);
    }

    /** Freezes while watched; otherwise moves to a dark spot behind the player and whispers. */
    private void stalk(ServerLevel level, Player p, double distance) {
        // Standing still while watched is checked before the voice countdown, so it also stays
        // silent while watched.
        if (this.watched(p)) {
            this.getNavigation().stop();
            return;
        }
        // Re-plans a hiding spot only every 40 ticks.
        if (this.tickCount % 40 == 0) {
            Vec3 look = p.getViewVector(1.0F);
            Vec3 back = new Vec3(-look.x, 0.0D, -look.z);
            // Looking straight up or down leaves almost no horizontal component, so +X is used as
            // the back direction.
            if (back.lengthSqr() < 1.0E-4D) back = new Vec3(1.0D, 0.0D, 0.0D);
            back = back.normalize();
            BlockPos best = null;
            double bestScore = -1.0D;
            for (int i = 0; i < 14; i++) {
                // The angle spans ±0.65π (about ±117°) around the back direction, and the radius
                // spans 6 to 11 blocks.
                double a = (this.random.nextDouble() - 0.5D) * Math.PI * 1.3D;
                double r = 6.0D + this.random.nextDouble() * 5.0D;
                // Rotates the back vector by angle a in the XZ plane.
                double cx = back.x * Math.cos(a) - back.z * Math.sin(a);
                double cz = back.x * Math.sin(a) + back.z * Math.cos(a);
                BlockPos q = BlockPos.containing(p.getX() + cx * r, p.getY(), p.getZ() + cz * r);
                // A candidate needs two air blocks to stand in, a solid-ish block below and
                // darkness; otherwise it is skipped.
                if (!level.getBlockState(q).isAir() || !level.getBlockState(q.above()).isAir()) continue;
                if (level.getBlockState(q.below()).isAir() || !this.dark(level, q)) continue;
                double wantA = 6.5D;
                // The score prefers spots near 6.5 blocks from the player and close to itself. For
                // example, a spot 8 blocks from the player and 10 from the mob scores 20 − 1.5 −
                // 1.5 = 17. Starting bestScore at −1 lets the first valid spot win.
                double score = 20.0D - Math.abs(Vec3.atCenterOf(q).distanceTo(p.position()) - wantA)
                        - Vec3.atCenterOf(q).distanceTo(this.position()) * 0.15D;
                if (score > bestScore) { bestScore = score; best = q; }
            }
            if (best != null) {
                // Moves at 1.1 when the player is more than 14 blocks away, otherwise at 0.85. If
                // all 14 tries fail, it keeps its current path.
                this.getNavigation().moveTo(best.getX() + 0.5D, best.getY(), best.getZ() + 0.5D, distance > 14.0D ? 1.1D : 0.85D);
            }
        }
        if (--this.voiceCooldown <= 0) {
            // This quieter, lower whisper recurs every 220 to 479 ticks.
            this.voiceCooldown = 220 + this.random.nextInt(260);
            this.speak("voice", 0.55F, 0.86F);
        }
    }

    /** Adds the dark speed bonus while in the dark of the Garages and removes it elsewhere. */
    private void huntSpeed(ServerLevel level) {
        AttributeInstance speed = this.getAttribute(Attributes.MOVEMENT_SPEED);
        if (speed == null) return;
        boolean wantDark = inGarages(level) && this.dark(level, this.blockPosition());
        // The transient modifier is not saved; the hasModifier checks add it once and remove it
        // once.
        if (wantDark && !speed.hasModifier(DARK)) {
            speed.addTransientModifier(new AttributeModifier(DARK, 0.07D, AttributeModifier.Operation.ADD_VALUE));
        } else if (!wantDark && speed.hasModifier(DARK)) {
            speed.removeModifier(DARK);
        }
    }

    private void pickVictim(ServerLevel level) {
        // Picks uniformly from every player in this level, not the nearest, and shows their
        // profile name above the mob.
        List<ServerPlayer> players = level.players();
        if (players.isEmpty()) return;
        ServerPlayer victim = players.get(this.random.nextInt(players.size()));
        this.entityData.set(DISGUISE, victim.getUUID().toString());
        this.setCustomName(Component.literal(victim.getGameProfile().name()));
        this.setCustomNameVisible(true);
    }

    /** Drops the disguise and name, gains permanent speed and goes after the target, if any. */
    private void transform(@Nullable LivingEntity target) {
        // Transformation is one-way, so repeated calls from damage or proximity do nothing.
        if (this.isTransformed()) return;
        this.entityData.set(TRANSFORMED, true);
        this.setCustomName(null);
        this.setCustomNameVisible(false);
        SoundEvent s = this.sound("transform");
        if (s != null) this.playSound(s, 3.0F, 1.0F);

        AttributeInstance speed = this.getAttribute(Attributes.MOVEMENT_SPEED);
        // A permanent modifier persists with the attributes, and the hasModifier guard stops
        // duplicates after a reload.
        if (speed != null && !speed.hasModifier(RAGE)) {
            speed.addPermanentModifier(new AttributeModifier(RAGE, 0.12D, AttributeModifier.Operation.ADD_VALUE));
        }
        if (this.level() instanceof ServerLevel level) {
            ItbNetwork.fxAt(level, "skin_tear", this.getX(), this.getY() + 1.5D, this.getZ(), 0);
            // The jumpscare is sent only to a server player within 8 blocks.
            if (target instanceof ServerPlayer sp && sp.distanceTo(this) < 8.0F) {
                ItbNetwork.jumpscare(sp, "skin_stealer", 18);
            }
        }
        // With a null target, as when the damage source is not a living entity, it transforms but
        // keeps whatever target it had.
        if (target != null) this.setTarget(target);
    }

    /** Any damage makes it transform, targeting the attacker if it is a living entity. */
    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // Transforms before handing the unchanged damage to the base class.
        if (!this.isTransformed()) this.transform(source.getEntity() instanceof LivingEntity le ? le : null);
        return super.hurtServer(level, source, amount);
    }

    /** Silent while disguised, and while transformed in the dark of the Garages. */
    @Override
    protected SoundEvent getAmbientSound() {
        // The first check silences it in the dark of the Garages, and the second silences it while
        // disguised.
        if (this.isTransformed() && this.level() instanceof ServerLevel level && inGarages(level) && this.dark(level, this.blockPosition())) return null;
        return this.isTransformed() ? super.getAmbientSound() : null;
    }

    @Override public boolean removeWhenFarAway(double distanceSq) { return distanceSq > 96.0D * 96.0D; }

    @Override
    public void addAdditionalSaveData(ValueOutput out) {
        super.addAdditionalSaveData(out);
        // Missing keys load as an empty disguise and false, so a bare entity starts picking a
        // victim again.
        out.putString("Disguise", this.entityData.get(DISGUISE));
        out.putBoolean("Transformed", this.isTransformed());
    }

    @Override
    public void readAdditionalSaveData(ValueInput in) {
        super.readAdditionalSaveData(in);
        this.entityData.set(DISGUISE, in.getStringOr("Disguise", ""));
        this.entityData.set(TRANSFORMED, in.getBooleanOr("Transformed", false));
    }
}
