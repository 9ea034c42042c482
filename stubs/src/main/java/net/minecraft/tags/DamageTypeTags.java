// Stand-in for the host: Minecraft damage type tags
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.damagesource.DamageType;

public final class DamageTypeTags {
    public static final TagKey<DamageType> BYPASSES_INVULNERABILITY = TagKey.create(Registries.DAMAGE_TYPE, Identifier.withDefaultNamespace("bypasses_invulnerability"));
    public static final TagKey<DamageType> IS_FALL = TagKey.create(Registries.DAMAGE_TYPE, Identifier.withDefaultNamespace("is_fall"));
    private DamageTypeTags() {}
}
