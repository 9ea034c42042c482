// Stand-in for the host: Minecraft local difficulty
package net.minecraft.world;

public class DifficultyInstance {
	private final Difficulty base;
	private final float effectiveDifficulty;

	public DifficultyInstance(Difficulty base, long levelTime, long chunkInhabitedTime, float moonBrightness) {
		this.base = base;
		// Level time, inhabited time and moon brightness are ignored here, while Minecraft raises
		// the value with them.
		this.effectiveDifficulty = base == Difficulty.PEACEFUL ? 0.0f : base.ordinal() * 0.75f;
	}

	public Difficulty getDifficulty() {
		return base;
	}

	public float getEffectiveDifficulty() {
		return effectiveDifficulty;
	}
}
