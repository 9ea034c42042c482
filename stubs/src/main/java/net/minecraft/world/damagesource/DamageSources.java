// Stand-in for the host: Minecraft damage source factory of a level
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
	private final RegistryAccess registries;

	public DamageSources(RegistryAccess registries) {
		this.registries = registries;
	}

	/** The registered type, or a plain one for a vanilla key the registry does not hold. */
	private Holder<DamageType> type(ResourceKey<DamageType> key) {
		try {
			return registries.lookupOrThrow(Registries.DAMAGE_TYPE).getOrThrow(key);
		} catch (RuntimeException e) {
			// Minecraft fails when the type is missing. Here any runtime failure of the lookup
			// instead yields an unregistered type named after the key's path, with zero
			// exhaustion.
			return Holder.direct(new DamageType(key.identifier().getPath(), 0.0f));
		}
	}

	public DamageSource source(ResourceKey<DamageType> key) {
		return new DamageSource(type(key), null, null, null, key);
	}

	public DamageSource source(ResourceKey<DamageType> key, Entity entity) {
		return new DamageSource(type(key), entity, entity, null, key);
	}

	public DamageSource source(ResourceKey<DamageType> key, Entity direct, Entity causing) {
		return new DamageSource(type(key), direct, causing, null, key);
	}

	public DamageSource inWall() {
		return source(DamageTypes.IN_WALL);
	}

	public DamageSource generic() {
		return source(DamageTypes.GENERIC);
	}

	public DamageSource genericKill() {
		return source(DamageTypes.GENERIC_KILL);
	}

	public DamageSource fall() {
		return source(DamageTypes.FALL);
	}

	public DamageSource magic() {
		return source(DamageTypes.MAGIC);
	}

	public DamageSource fellOutOfWorld() {
		return source(DamageTypes.FELL_OUT_OF_WORLD);
	}

	public DamageSource mobAttack(LivingEntity mob) {
		return source(DamageTypes.MOB_ATTACK, mob);
	}

	public DamageSource playerAttack(Player player) {
		return source(DamageTypes.PLAYER_ATTACK, player);
	}
}
