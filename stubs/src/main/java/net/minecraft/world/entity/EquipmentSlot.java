// Stand-in for the host: Minecraft equipment slot
package net.minecraft.world.entity;

public enum EquipmentSlot {
	MAINHAND(Type.HAND), OFFHAND(Type.HAND), FEET(Type.HUMANOID_ARMOR), LEGS(Type.HUMANOID_ARMOR), CHEST(Type.HUMANOID_ARMOR),
	HEAD(Type.HUMANOID_ARMOR), BODY(Type.ANIMAL_ARMOR), SADDLE(Type.SADDLE);

	public enum Type {
		HAND, HUMANOID_ARMOR, ANIMAL_ARMOR, SADDLE
	}

	private final Type type;

	EquipmentSlot(Type type) {
		this.type = type;
	}

	public Type getType() {
		return type;
	}

	public boolean isArmor() {
		return type == Type.HUMANOID_ARMOR || type == Type.ANIMAL_ARMOR;
	}
}
