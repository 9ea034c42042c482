/*
 * Sets up a heavy hostile mob by overriding an inherited hostile class: its attributes, a chase
 * speed of 1.45, and a despawn distance. Each server tick, after the inherited AI step, it scans a
 * box around itself. Every player found there who is not creative, not spectating and not just
 * arrived is passed to Deaths.caught.
 */
package net.mcreator.insidethebackrooms.entity.itb;

import net.mcreator.insidethebackrooms.backrooms.Deaths;
import net.mcreator.insidethebackrooms.backrooms.LevelTransitions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * The lab specimen: a heavy, unpushable hunter that catches any survival
 * player it touches, unless that player has only just arrived.
 */
public class LabSpecimenEntity extends ItbHostile {
    public LabSpecimenEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level, "lab_specimen");
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Knockback resistance 1.0, together with isPushable returning false, means neither hits
        // nor collisions move it.
        return Monster.createMonsterAttributes()
            .add(Attributes.MAX_HEALTH, 400.0)
            .add(Attributes.MOVEMENT_SPEED, 0.20)
            .add(Attributes.ATTACK_DAMAGE, 1.0)
            .add(Attributes.FOLLOW_RANGE, 36.0)
            .add(Attributes.STEP_HEIGHT, 1.1)
            .add(Attributes.KNOCKBACK_RESISTANCE, 1.0);
    }

    @Override
    protected double chaseSpeed() {
        return 1.45;
    }

    @Override
    public void aiStep() {
        super.aiStep();
        // Client copies and instances with AI disabled skip the contact scan, so only the server
        // with live AI ever reports a catch.
        if (!(level() instanceof ServerLevel level) || isNoAi()) return;
        // Touching it is death, except for players fresh out of a level transition.
        for (ServerPlayer p : level.getEntitiesOfClass(ServerPlayer.class,
            getBoundingBox().inflate(1.2, 0.5, 1.2))) {
            if (!p.isCreative() && !p.isSpectator() && !LevelTransitions.justArrived(p, 100)) {
                Deaths.caught(p, this);
            }
        }
    }

    @Override
    public boolean isPushable() {
        return false;
    }

    @Override
    public boolean removeWhenFarAway(double distanceSq) {
        // Squared distance is compared with 128² = 16384, which avoids a square root; it becomes
        // removable only past 128 blocks.
        return distanceSq > 128.0 * 128.0;
    }
}
