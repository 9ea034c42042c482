package net.mcreator.insidethebackrooms.entity.itb;

/**
 * Per-instance state the client renderer reads from ITB creatures. Every method has a neutral
 * default, so a creature only overrides what it uses.
 */
public interface ItbCreature {
	/** Body variant of this instance; 0 is the base look. */
	default int itbVariant() {
		// 0 is the base look, so creatures without variants need no override.
		return 0;
	}

	/** Whether the creature is currently frozen in place. */
	default boolean itbFrozen() {
		return false;
	}

	/** Creature-specific effect strength for the renderer; 0 when inactive. */
	default float itbSpecial(float partialTick) {
		return 0F;
	}

	/** True while the creature is sitting. */
	default boolean itbSitting() {
		return false;
	}

	/** Walk pose data while frozen, or null for none. */
	default float[] itbFrozenWalk() {
		// Null tells the renderer there is no frozen walk pose to apply.
		return null;
	}

	/**
	 * Stride data for the walk animation at the given partial tick, or null to leave the legs to
	 * the default animation.
	 */
	default float[] itbStride(float partialTick) {
		return null;
	}
}
