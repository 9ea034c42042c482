// Stand-in for the host: Minecraft equippable component
package net.minecraft.world.item.equipment;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EquipmentSlot;

public record Equippable(EquipmentSlot slot, Holder<SoundEvent> equipSound, Optional<ResourceKey<EquipmentAsset>> assetId) {
	public static Builder builder(EquipmentSlot slot) {
		return new Builder(slot);
	}

	public static final class Builder {
		private final EquipmentSlot slot;
		/**
		 * Null unless set; Minecraft's builder starts from the generic armour equip sound.
		 */
		private Holder<SoundEvent> equipSound;
		private Optional<ResourceKey<EquipmentAsset>> assetId = Optional.empty();

		private Builder(EquipmentSlot slot) {
			this.slot = slot;
		}

		public Builder setEquipSound(Holder<SoundEvent> sound) {
			equipSound = sound;
			return this;
		}

		public Builder setAsset(ResourceKey<EquipmentAsset> asset) {
			assetId = Optional.of(asset);
			return this;
		}

		public Equippable build() {
			return new Equippable(slot, equipSound, assetId);
		}
	}
}
