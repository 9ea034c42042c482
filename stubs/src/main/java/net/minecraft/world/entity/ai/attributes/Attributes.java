// Stand-in for the host: Minecraft attribute constants
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public class Attributes {
	public static final Holder<Attribute> ARMOR = make("armor", 0.0, 0.0, 30.0);
	public static final Holder<Attribute> ATTACK_DAMAGE = make("attack_damage", 2.0, 0.0, 2048.0);
	public static final Holder<Attribute> FLYING_SPEED = make("flying_speed", 0.4, 0.0, 1024.0);
	public static final Holder<Attribute> FOLLOW_RANGE = make("follow_range", 32.0, 0.0, 2048.0);
	public static final Holder<Attribute> JUMP_STRENGTH = make("jump_strength", 0.42, 0.0, 32.0);
	public static final Holder<Attribute> KNOCKBACK_RESISTANCE = make("knockback_resistance", 0.0, 0.0, 1.0);
	public static final Holder<Attribute> MAX_HEALTH = make("max_health", 20.0, 1.0, 1024.0);
	public static final Holder<Attribute> MOVEMENT_SPEED = make("movement_speed", 0.7, 0.0, 1024.0);
	public static final Holder<Attribute> STEP_HEIGHT = make("step_height", 0.6, 0.0, 10.0);

	/**
	 * Built as direct holders here, not entries of a registry as in Minecraft.
	 */
	private static Holder<Attribute> make(String name, double def, double min, double max) {
		return Holder.direct(new Attribute("attribute.name." + name, def, min, max));
	}
}
