package net.mcreator.insidethebackrooms.block;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Props that emit client-side particles and sounds (gas, glow, sparks, fire).
 * {@code kind} selects the effect in animateTick.
 */
public class ItbParticlePropBlock extends ItbPropBlock {
	/**
	 * Colors are packed RGB ints; the float is particle scale.
	 */
	private static final DustParticleOptions GAS = new DustParticleOptions(0x6A8A2A, 2.5F);
	private static final DustParticleOptions GLOW = new DustParticleOptions(0x8AFF4A, 0.35F);

	/**
	 * When set, the matching effect is left to Photon in its level and the prop
	 * skips its own particles there: gas (sewers), fire and sparks
	 * (run-for-your-life), glow (nuclear power plant). Read on the render thread.
	 */
	public static volatile boolean photonGas;
	public static volatile boolean photonRunFire;
	public static volatile boolean photonRunSparks;
	public static volatile boolean photonGlow;

	/**
	 * Compared by exact string; an unmatched kind draws nothing.
	 */
	private final String kind;

	public ItbParticlePropBlock(double[][] boxes, boolean solid, String kind, BlockBehaviour.Properties properties) {
		super(boxes, solid, properties);
		this.kind = kind;
	}

	@Override
	public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
		// Effects are centred on the block's x/z and start at its floor.
		double x = pos.getX() + 0.5, y = pos.getY(), z = pos.getZ() + 0.5;
		if (this.kind.equals("gas")) {
			// Photon takes over the gas only inside the sewers level; everywhere else the prop
			// draws its own.
			boolean p = photonGas && BackroomsLevel.byDimension(level.dimension()) == BackroomsLevel.SEWERS;
			if (!p) {
				for (int i = 0; i < 4; i++)
					level.addParticle(GAS, x + (random.nextDouble() - 0.5) * 0.8, y + 0.2 + random.nextDouble() * 1.4, z + (random.nextDouble() - 0.5) * 0.8, 0, 0.02, 0);
				if (random.nextInt(3) == 0)
					level.addParticle(ParticleTypes.CAMPFIRE_COSY_SMOKE, x, y + 0.2, z, 0, 0.03, 0);
			}
			// The hiss plays even when Photon draws the gas.
			if (random.nextInt(12) == 0)
				level.playLocalSound(x, y, z, ItbSounds.get("fx.steam_hiss"), SoundSource.BLOCKS, 0.3F, 0.7F + random.nextFloat() * 0.2F, false);
		} else if (this.kind.equals("glow")) {
			// Photon carries the glow in the Nuclear Power Plant.
			if (photonGlow && BackroomsLevel.byDimension(level.dimension()) == BackroomsLevel.NUCLEAR_POWER_PLANT)
				return;
			// About half of ticks spawn one glow mote.
			if (random.nextBoolean())
				level.addParticle(GLOW, x + (random.nextDouble() - 0.5), y + random.nextDouble() * 1.8, z + (random.nextDouble() - 0.5), 0, 0.01, 0);
		} else if (this.kind.equals("sparks")) {
			// Photon carries the sparks in run-for-your-life.
			if (photonRunSparks && BackroomsLevel.byDimension(level.dimension()) == BackroomsLevel.RUN_FOR_YOUR_LIFE)
				return;
			// Sparks come in bursts: one tick in three emits six sparks and a sound together.
			if (random.nextInt(3) == 0) {
				for (int i = 0; i < 6; i++)
					level.addParticle(ParticleTypes.ELECTRIC_SPARK, x, y + 0.8, z, (random.nextDouble() - 0.5) * 0.4, random.nextDouble() * 0.3, (random.nextDouble() - 0.5) * 0.4);
				level.playLocalSound(x, y, z, ItbSounds.get("fx.spark"), SoundSource.BLOCKS, 0.4F, 0.9F + random.nextFloat() * 0.25F, false);
			}
		} else if (this.kind.equals("fire")) {
			// Photon carries the fire in run-for-your-life; flame, smoke and crackle are all skipped there.
			if (photonRunFire && BackroomsLevel.byDimension(level.dimension()) == BackroomsLevel.RUN_FOR_YOUR_LIFE)
				return;
			for (int i = 0; i < 2; i++)
				level.addParticle(ParticleTypes.FLAME, x + (random.nextDouble() - 0.5) * 0.4, y + 0.9, z + (random.nextDouble() - 0.5) * 0.4, 0, 0.03, 0);
			// Smoke rises faster than the flames, 0.05 against 0.03.
			level.addParticle(ParticleTypes.LARGE_SMOKE, x, y + 1.1, z, 0, 0.05, 0);
			if (random.nextInt(8) == 0)
				level.playLocalSound(x, y, z, ItbSounds.get("fx.fire_crackle"), SoundSource.BLOCKS, 0.7F, 0.9F + random.nextFloat() * 0.2F, false);
		}
	}
}
