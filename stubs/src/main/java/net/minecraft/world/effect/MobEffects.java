// Stand-in for the host: Minecraft mob effects used by the mod
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffects {
	public static final Holder<MobEffect> SLOWNESS = make("slowness", MobEffectCategory.HARMFUL, 0x8BAFE0);
	public static final Holder<MobEffect> MINING_FATIGUE = make("mining_fatigue", MobEffectCategory.HARMFUL, 0x4A4217);
	public static final Holder<MobEffect> RESISTANCE = make("resistance", MobEffectCategory.BENEFICIAL, 0x9146F0);
	public static final Holder<MobEffect> REGENERATION = make("regeneration", MobEffectCategory.BENEFICIAL, 0xCD5CAB);
	public static final Holder<MobEffect> NAUSEA = make("nausea", MobEffectCategory.HARMFUL, 0x551D4A);
	public static final Holder<MobEffect> BLINDNESS = make("blindness", MobEffectCategory.HARMFUL, 0x1F1F23);
	public static final Holder<MobEffect> WEAKNESS = make("weakness", MobEffectCategory.HARMFUL, 0x484D48);
	public static final Holder<MobEffect> POISON = make("poison", MobEffectCategory.HARMFUL, 0x87A363);
	public static final Holder<MobEffect> WITHER = make("wither", MobEffectCategory.HARMFUL, 0x736156);
	public static final Holder<MobEffect> SLOW_FALLING = make("slow_falling", MobEffectCategory.BENEFICIAL, 0xF3CFB9);
	public static final Holder<MobEffect> DARKNESS = make("darkness", MobEffectCategory.HARMFUL, 0x292721);

	/**
	 * Builds unregistered direct holders, so these carry no registry key, unlike Minecraft's
	 * registered references.
	 */
	private static Holder<MobEffect> make(String name, MobEffectCategory category, int color) {
		return Holder.direct(new MobEffect(category, color, "effect.minecraft." + name));
	}
}
