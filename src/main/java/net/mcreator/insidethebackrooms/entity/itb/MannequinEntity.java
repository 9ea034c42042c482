/*
 * Runs a hostile mob that freezes while any living, non-spectating player watches it. Each server
 * tick runs before the inherited tick: it tests every player with isWatchedBy at 0.55 and syncs
 * the result as FROZEN. While watched it disables AI, stops navigation and clears horizontal
 * motion. Clients snapshot the walk animation's position and speed when FROZEN turns on and expose
 * them through itbFrozenWalk so the pose holds. While frozen, attacks and ambient sounds are
 * suppressed.
 */
package net.mcreator.insidethebackrooms.entity.itb;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * A mannequin that freezes while any player is watching it: its AI is switched
 * off, it stops moving and cannot attack, and the client holds its walk pose.
 */
public class MannequinEntity extends ItbHostile {
    /**
     * Written only by the server in tick and read on both sides through itbFrozen.
     */
    private static final EntityDataAccessor<Boolean> FROZEN = SynchedEntityData.defineId(
        MannequinEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * Client-only snapshot of the walk animation; wasFrozen is the previous tick's FROZEN value,
     * used to detect the moment it turns on.
     */
    private float frozenPos;
    private float frozenSpeed;
    private boolean wasFrozen;

    public MannequinEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level, "mannequin");
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
            .add(Attributes.MAX_HEALTH, 40.0)
            .add(Attributes.MOVEMENT_SPEED, 0.42)
            .add(Attributes.ATTACK_DAMAGE, 6.0)
            .add(Attributes.FOLLOW_RANGE, 48.0)
            .add(Attributes.ARMOR, 4.0)
            .add(Attributes.STEP_HEIGHT, 1.0);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(FROZEN, false);
    }

    @Override
    protected boolean mustSee() {
        // It moves where you are not looking.
        return false;
    }

    @Override
    public boolean itbFrozen() {
        return entityData.get(FROZEN);
    }

    @Override
    public int itbVariant() {
        // One of five variants, fixed by the UUID.
        return (int) Math.floorMod(getUUID().getLeastSignificantBits(), 5L);
    }

    @Override
    public float[] itbFrozenWalk() {
        // Returns null while moving, so callers can tell there is no pose to hold.
        return itbFrozen() ? new float[] { frozenPos, frozenSpeed } : null;
    }

    @Override
    public void tick() {
        // Done before super.tick so the AI flag and zeroed velocity apply within the same tick.
        if (level() instanceof ServerLevel level) {
            boolean watched = false;
            for (Player p : level.players()) {
                if (!p.isSpectator() && p.isAlive() && isWatchedBy(p, 0.55)) {
                    watched = true;
                    break;
                }
            }
            // Acting only on a change means the data write and step sound happen once per
            // transition, not every watched tick.
            if (watched != itbFrozen()) {
                // A short step sound when it is caught mid-stride.
                if (watched && getDeltaMovement().horizontalDistanceSqr() > 0.004) {
                    SoundEvent step = sound("step");
                    if (step != null) playSound(step, 0.45F, 1.12F + random.nextFloat() * 0.10F);
                }
                entityData.set(FROZEN, watched);
            }
            // Frozen == its AI does not run at all.
            setNoAi(watched);
            if (watched) {
                getNavigation().stop();
                Vec3 v = getDeltaMovement();
                // Math.min(v.y, 0.0) keeps a fall going but drops upward motion, so a jump cannot
                // continue while watched.
                setDeltaMovement(0.0, Math.min(v.y, 0.0), 0.0);
            }
        } else {
            // Capture the walk animation as rendered at the moment it freezes.
            boolean f = itbFrozen();
            // Captured only on the false-to-true edge, so every later frozen tick keeps the first
            // snapshot.
            if (f && !wasFrozen) {
                frozenPos = walkAnimation.position();
                frozenSpeed = walkAnimation.speed();
            }
            wasFrozen = f;
        }
        super.tick();
    }

    @Override
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        // Short-circuit: while frozen, super.doHurtTarget is never reached and the attack reports
        // failure.
        return !itbFrozen() && super.doHurtTarget(level, target);
    }

    /** Its own step sound when available, otherwise the default. */
    @Override
    protected void playStepSound(BlockPos pos, BlockState state) {
        // Quieter than the freeze step sound is loud: 0.6 volume, pitch 0.94 to 1.10.
        SoundEvent step = sound("step");
        if (step != null) {
            playSound(step, 0.6F, 0.94F + random.nextFloat() * 0.16F);
        } else {
            super.playStepSound(pos, state);
        }
    }

    @Override
    public void playAmbientSound() {
        // Also skips ambient sound while frozen, so a watched mannequin stays silent.
        if (!itbFrozen()) super.playAmbientSound();
    }
}
