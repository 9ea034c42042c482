package net.mcreator.insidethebackrooms.backrooms;

import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingKnockBackEvent;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.entity.Entity;

/**
 * Two vanilla behaviours are cancelled for every entity of the {@code insidethebackrooms}
 * namespace:
 *
 * <ul>
 *   <li><b>Incoming damage.</b> Only damage from a
 *       {@link DamageTypeTags#BYPASSES_INVULNERABILITY BYPASSES_INVULNERABILITY} source
 *       still lands.</li>
 *   <li><b>Knockback.</b> No knockback is applied to them.</li>
 * </ul>
 */
@EventBusSubscriber
public final class CreatureRules {
    /**
     * Static holder for the two event handlers; never instantiated.
     */
    private CreatureRules() {}

    /**
     * True only when the entity's registered type id has the insidethebackrooms namespace, so
     * vanilla and other mods' entities pass through untouched.
     */
    public static boolean isOurs(Entity entity) {
        return "insidethebackrooms".equals(BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()).getNamespace());
    }

    @SubscribeEvent
    public static void onDamage(LivingIncomingDamageEvent event) {
        if (!isOurs(event.getEntity()))
            return;
        // Damage that bypasses invulnerability (such as /kill) still goes through.
        if (event.getSource().is(DamageTypeTags.BYPASSES_INVULNERABILITY))
            return;
        // Cancelling the incoming-damage event drops every other source, so these entities take no
        // damage at all.
        event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onKnockBack(LivingKnockBackEvent event) {
        // Applies to every entity of this namespace, regardless of what pushed it.
        if (isOurs(event.getEntity()))
            event.setCanceled(true);
    }
}
