package net.mcreator.insidethebackrooms.entity.itb;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * Scratcher: a listener that hunts by sound and chases fast once it has heard the player.
 */
public class ScratcherEntity extends ItbListener {

    public ScratcherEntity(EntityType<? extends Monster> type, Level level) {
        // "scratcher" is the id handed to the base class, which uses it to look up the entity's
        // sounds.
        super(type, level, "scratcher");
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 200.0)
                .add(Attributes.MOVEMENT_SPEED, 0.24)
                .add(Attributes.ATTACK_DAMAGE, 1.0)
                .add(Attributes.FOLLOW_RANGE, 48.0)
                .add(Attributes.STEP_HEIGHT, 1.1);
    }

    /**
     * The override value is passed to ItbListener; its units are defined there.
     */
    @Override protected double hearing() { return 1.25D; }

    /** Once it has heard you, it sprints. */
    @Override protected double chaseSpeed() { return 1.9D; }

    /**
     * Ambient sound chance interval of 50 ticks, which is much chattier than the 200 used by
     * SCP-939.
     */
    @Override public int getAmbientSoundInterval() { return 50; }

    /** Active while it has a target. */
    @Override public float itbSpecial(float partialTick) { return this.getTarget() != null ? 1.0F : 0.0F; }

    /**
     * Never despawns by distance, so once spawned it stays until it is killed.
     */
    @Override public boolean removeWhenFarAway(double distanceSq) { return false; }
}
