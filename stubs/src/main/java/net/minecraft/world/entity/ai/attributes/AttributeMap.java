// Stand-in for the host: Minecraft attribute map of one living entity
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;

public class AttributeMap {
	private final AttributeSupplier supplier;
	private final Map<Holder<Attribute>, AttributeInstance> instances = new HashMap<>();

	public AttributeMap(AttributeSupplier supplier) {
		this.supplier = supplier;
	}

	/** The instance of the attribute; created on first use from the supplier's base value. */
	public AttributeInstance getInstance(Holder<Attribute> attribute) {
		// Never null here, while Minecraft gives null for attributes the supplier lacks.
		return instances.computeIfAbsent(attribute, a -> new AttributeInstance(a, supplier.getBaseValue(a)));
	}

	public boolean hasAttribute(Holder<Attribute> attribute) {
		return instances.containsKey(attribute) || supplier.hasAttribute(attribute);
	}

	public double getValue(Holder<Attribute> attribute) {
		return getInstance(attribute).getValue();
	}

	public double getBaseValue(Holder<Attribute> attribute) {
		return getInstance(attribute).getBaseValue();
	}
}
