// Stand-in for the host: Minecraft attribute
package net.minecraft.world.entity.ai.attributes;

/**
 * Clamping sits in this base class here; Minecraft leaves it to ranged attributes.
 */
public class Attribute {
	private final String descriptionId;
	private final double defaultValue;
	private final double min, max;

	public Attribute(String descriptionId, double defaultValue, double min, double max) {
		this.descriptionId = descriptionId;
		this.defaultValue = defaultValue;
		this.min = min;
		this.max = max;
	}

	public double getDefaultValue() {
		return defaultValue;
	}

	public String getDescriptionId() {
		return descriptionId;
	}

	public double sanitizeValue(double value) {
		return Double.isNaN(value) ? min : Math.max(min, Math.min(max, value));
	}
}
