/*
 * Sets up a sound-hunting mob by overriding an inherited listener class: its attributes, a hearing
 * factor of 1.15 and a chase speed of 1.8, plus a render value that tracks whether it has a
 * target.
 */
package net.mcreator.insidethebackrooms.entity.itb;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * The librarian: an ItbListener that hunts by sound.
 */
public class LibrarianEntity extends ItbListener {
    public LibrarianEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level, "librarian");
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
            .add(Attributes.MAX_HEALTH, 80.0)
            .add(Attributes.MOVEMENT_SPEED, 0.19)
            .add(Attributes.ATTACK_DAMAGE, 1.0)
            .add(Attributes.FOLLOW_RANGE, 36.0)
            .add(Attributes.STEP_HEIGHT, 1.0);
    }

    @Override
    protected double hearing() {
        return 1.15;
    }

    @Override
    protected double chaseSpeed() {
        return 1.8;
    }

    @Override
    public float itbSpecial(float partialTick) {
        // The value jumps between 1 and 0 as the target is gained or lost; partialTick is ignored,
        // so nothing here blends between frames.
        return getTarget() != null ? 1.0F : 0.0F;
    }
}
