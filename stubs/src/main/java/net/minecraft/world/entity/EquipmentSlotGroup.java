// Stand-in for the host: Minecraft equipment slot group
package net.minecraft.world.entity;

public enum EquipmentSlotGroup {
	ANY, MAINHAND, OFFHAND, HAND, FEET, LEGS, CHEST, HEAD, ARMOR, BODY;

	public boolean test(EquipmentSlot slot) {
		return switch (this) {
			case ANY -> true;
			case MAINHAND -> slot == EquipmentSlot.MAINHAND;
			case OFFHAND -> slot == EquipmentSlot.OFFHAND;
			case HAND -> slot.getType() == EquipmentSlot.Type.HAND;
			case FEET -> slot == EquipmentSlot.FEET;
			case LEGS -> slot == EquipmentSlot.LEGS;
			case CHEST -> slot == EquipmentSlot.CHEST;
			case HEAD -> slot == EquipmentSlot.HEAD;
			case ARMOR -> slot.isArmor();
			case BODY -> slot == EquipmentSlot.BODY;
		};
	}
}
