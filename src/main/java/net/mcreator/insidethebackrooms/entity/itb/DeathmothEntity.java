/*
 * Defines a small flying hostile mob. The constructor installs flying movement with gravity off,
 * and registerGoals builds the dive and lamp goals and keeps them in fields. lamp() and the static
 * debug helper reach the moth's behaviour through those fields, so both see null until goal
 * registration has run. On the client a BUMP entity event only stamps the arrival tick into
 * bumpTick. Melee hits on server players also apply poison, and all fall-damage handling is
 * switched off.
 */
package net.mcreator.insidethebackrooms.entity.itb;

import net.mcreator.insidethebackrooms.ItbConfig;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Deathmoth: a small flying hostile that is drawn to lamps, dives at nearby
 * players and poisons them on a hit.
 */
public class DeathmothEntity extends ItbHostile {

    /** entity event id for a lamp bump */
    public static final byte BUMP = 101;
    /** client: tick count when the last bump event arrived */
    public int bumpTick = -1000;

    private MothLampGoal lampGoal;
    private MothDiveGoal diveGoal;

    public DeathmothEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level, "deathmoth");
        // FlyingMoveControl takes a maximum turn of 20 degrees per tick, and the true flag lets
        // the moth hover in place; together with setNoGravity it can stay airborne without
        // sinking.
        this.moveControl = new FlyingMoveControl(this, 20, true);
        this.setNoGravity(true);
        this.xpReward = 3;
    }

    public static net.minecraft.world.entity.ai.attributes.AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 8)
                .add(Attributes.MOVEMENT_SPEED, 0.30)
                .add(Attributes.FLYING_SPEED, 0.5)
                .add(Attributes.ATTACK_DAMAGE, 3)
                .add(Attributes.FOLLOW_RANGE, 20);
    }

    @Override
    protected PathNavigation createNavigation(Level level) {
        // Flying navigation plans paths through open air instead of along the ground, so the
        // wander and dive goals can move the moth vertically.
        FlyingPathNavigation nav = new FlyingPathNavigation(this, level);
        nav.setCanOpenDoors(false);
        nav.setCanFloat(true);
        return nav;
    }

    @Override
    protected void registerGoals() {
        // The goals are kept in fields as well as registered, because lamp() and debug() call into
        // them directly; lower priority numbers win, so a dive at 2 takes precedence over lamp
        // seeking at 4 when their flags conflict.
        diveGoal = new MothDiveGoal(this);
        lampGoal = new MothLampGoal(this);
        goalSelector.addGoal(2, diveGoal);
        goalSelector.addGoal(4, lampGoal);
        goalSelector.addGoal(5, new WaterAvoidingRandomFlyingGoal(this, 1.0));
        goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 12.0F));
        // setAlertOthers makes nearby mobs of the same type also target whoever hurt this one.
        targetSelector.addGoal(1, new HurtByTargetGoal(this).setAlertOthers());
        // only targets players within 6 blocks that are not spawn-protected
        targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, false,
                (t, l) -> ItbConfig.ENTITIES_HUNT.get() && !(t instanceof net.minecraft.server.level.ServerPlayer p
                        && net.mcreator.insidethebackrooms.backrooms.SpawnProtection.untouchable(p))
                        && this.distanceTo(t) < 6f));
    }

    /** @return the lamp of the moth's lamp goal, else null */
    public BlockPos lamp() {
        // Null either before registerGoals has created the goal or when the goal itself reports no
        // lamp.
        return lampGoal != null ? lampGoal.lamp() : null;
    }

    @Override
    public void handleEntityEvent(byte id) {
        // Returning early keeps the custom id 101 away from the vanilla handler; client code can
        // compare tickCount against bumpTick to time an effect.
        if (id == BUMP) { bumpTick = tickCount; return; }
        super.handleEntityEvent(id);
    }

    /** a successful hit on a player also poisons for 4 seconds */
    @Override
    public boolean doHurtTarget(net.minecraft.server.level.ServerLevel level, net.minecraft.world.entity.Entity target) {
        boolean hit = super.doHurtTarget(level, target);
        if (hit && target instanceof net.minecraft.server.level.ServerPlayer p) {
            // 80 ticks is 4 seconds at 20 ticks per second, and amplifier 0 means Poison I; the
            // flags mean the effect is not ambient, shows particles and shows its icon.
            p.addEffect(new net.minecraft.world.effect.MobEffectInstance(
                    net.minecraft.world.effect.MobEffects.POISON, 80, 0, false, true, true));
        }
        return hit;
    }

    /** flyer: never takes fall damage */
    @Override
    public boolean causeFallDamage(double distance, float multiplier, net.minecraft.world.damagesource.DamageSource source) {
        return false;
    }

    /**
     * Empty body skips the vanilla fall-distance bookkeeping, matching causeFallDamage above,
     * which always returns false.
     */
    @Override
    protected void checkFallDamage(double y, boolean onGround, BlockState state, BlockPos pos) {}

    @Override
    public int getAmbientSoundInterval() {
        // 120 ticks is about 6 seconds between ambient sound chances.
        return 120;
    }

    /** debug helper acting on the nearest moth within 48 blocks of the player */
    public static String debug(net.minecraft.server.level.ServerPlayer p, String what) {
        // The search area is the player's box grown by 48 on each side, a cube rather than a
        // sphere, and only living moths are kept.
        java.util.List<DeathmothEntity> moths = p.level().getEntitiesOfClass(
                DeathmothEntity.class, p.getBoundingBox().inflate(48), Entity::isAlive);
        // Nearest first, so index 0 is the moth the commands act on, and the list output is
        // ordered by distance.
        moths.sort(java.util.Comparator.comparingDouble(m -> m.distanceToSqr(p)));
        if (moths.isEmpty()) return "no Deathmoth within 48 blocks";
        DeathmothEntity m = moths.get(0);
        switch (what) {
            case "moth_bump":
                // lamp() is only dereferenced when bumpNow() returned true; a false result reports
                // "has no lamp".
                return m.lampGoal != null && m.lampGoal.bumpNow()
                        ? "moth " + m.getId() + " goes for its lamp " + m.lamp().toShortString()
                        : "moth " + m.getId() + " has no lamp";
            case "moth_dive":
                if (m.diveGoal == null) return "moth " + m.getId() + " has no dive";
                m.diveGoal.force(p);
                return "moth " + m.getId() + " dives at " + p.getName().getString()
                        + String.format(" from %.1f blocks", m.distanceTo(p));
            // Any unrecognised command falls through to a listing: each moth's id, block position,
            // and "diving", else the lamp goal's state, else "?".
            default: { // list
                StringBuilder sb = new StringBuilder(moths.size() + " moths:");
                for (DeathmothEntity d : moths) {
                    sb.append(" [").append(d.getId()).append(' ')
                            .append(d.blockPosition().toShortString()).append(' ')
                            .append(d.diveGoal != null && d.diveGoal.diving() ? "diving"
                                    : d.lampGoal != null ? d.lampGoal.state() : "?")
                            .append(']');
                }
                return sb.toString();
            }
        }
    }
}
