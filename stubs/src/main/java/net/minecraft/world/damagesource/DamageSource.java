// Stand-in for the host: Minecraft damage source
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class DamageSource {
	private final Holder<DamageType> type;
	private final ResourceKey<DamageType> key;
	private final Entity causingEntity, directEntity;
	private final Vec3 damageSourcePosition;

	public DamageSource(Holder<DamageType> type) {
		this(type, null, null, null, null);
	}

	public DamageSource(Holder<DamageType> type, Entity entity) {
		this(type, entity, entity, null, null);
	}

	public DamageSource(Holder<DamageType> type, Entity directEntity, Entity causingEntity) {
		this(type, directEntity, causingEntity, null, null);
	}

	public DamageSource(Holder<DamageType> type, Vec3 position) {
		this(type, null, null, position, null);
	}

	DamageSource(Holder<DamageType> type, Entity directEntity, Entity causingEntity, Vec3 position, ResourceKey<DamageType> key) {
		this.type = type;
		this.directEntity = directEntity;
		this.causingEntity = causingEntity;
		this.damageSourcePosition = position;
		this.key = key != null ? key : type.unwrapKey().orElse(null);
	}

	public Holder<DamageType> typeHolder() {
		return type;
	}

	public DamageType type() {
		return type.value();
	}

	public String getMsgId() {
		return type().msgId();
	}

	public Entity getEntity() {
		return causingEntity;
	}

	public Entity getDirectEntity() {
		return directEntity;
	}

	public Vec3 getSourcePosition() {
		if (damageSourcePosition != null)
			return damageSourcePosition;
		return directEntity != null ? directEntity.position() : null;
	}

	public boolean is(ResourceKey<DamageType> key) {
		// The stored key is checked first, so sources built on a keyless direct holder still
		// match. Minecraft asks only the holder.
		return key.equals(this.key) || type.is(key);
	}

	public boolean is(TagKey<DamageType> tag) {
		return type.is(tag);
	}

	@Override
	public String toString() {
		return "DamageSource (" + getMsgId() + ")";
	}
}
