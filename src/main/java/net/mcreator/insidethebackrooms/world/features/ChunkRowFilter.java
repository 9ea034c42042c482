/*
 * Placement filter that keeps or drops candidate positions in repeating stripes of whole chunks.
 * Instances are built from data through CODEC, the type is registered as chunk_row through
 * REGISTRY, and type() links each instance back to that registration.
 */
package net.mcreator.insidethebackrooms.world.features;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredHolder;
import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredRegister;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.placement.PlacementContext;
import net.minecraft.world.level.levelgen.placement.PlacementFilter;
import net.minecraft.world.level.levelgen.placement.PlacementModifierType;

/**
 * Placement filter: keeps positions whose chunk index along the given
 * axis, shifted by offset, falls within the first width chunks of each
 * period (or anywhere in that range when period is 0). invert=true keeps
 * the other positions instead.
 */
public class ChunkRowFilter extends PlacementFilter {
	/**
	 * Every field is optional, with defaults axis "z", period 0, offset 0, width 1 and invert
	 * false. Any axis string other than "x" uses z.
	 */
	public static final MapCodec<ChunkRowFilter> CODEC = RecordCodecBuilder.mapCodec(i -> i
			.group(Codec.STRING.optionalFieldOf("axis", "z").forGetter(f -> f.axis), Codec.INT.optionalFieldOf("period", 0).forGetter(f -> f.period),
					Codec.INT.optionalFieldOf("offset", 0).forGetter(f -> f.offset), Codec.INT.optionalFieldOf("width", 1).forGetter(f -> f.width),
					Codec.BOOL.optionalFieldOf("invert", false).forGetter(f -> f.invert))
			.apply(i, ChunkRowFilter::new));
	public static final DeferredRegister<PlacementModifierType<?>> REGISTRY = DeferredRegister.create(Registries.PLACEMENT_MODIFIER_TYPE, "insidethebackrooms");
	public static final DeferredHolder<PlacementModifierType<?>, PlacementModifierType<ChunkRowFilter>> TYPE = REGISTRY.register("chunk_row", () -> () -> CODEC);
	private final String axis;
	private final int period;
	private final int offset;
	private final int width;
	private final boolean invert;

	public ChunkRowFilter(String axis, int period, int offset, int width, boolean invert) {
		this.axis = axis;
		this.period = period;
		this.offset = offset;
		this.width = width;
		this.invert = invert;
	}

	@Override
	protected boolean shouldPlace(PlacementContext context, RandomSource random, BlockPos pos) {
		// The shift floor-divides the block coordinate by 16, so negative coordinates map
		// correctly: block -1 is in chunk -1 and block 17 is in chunk 1.
		int c = ("x".equals(this.axis) ? pos.getX() : pos.getZ()) >> 4;
		// Example with period 4, offset 1 and width 2: chunk 5 gives floorMod(4, 4) = 0, which is
		// kept, and chunk 0 gives floorMod(-1, 4) = 3, which is dropped. With period 0, only
		// chunks offset through offset + width - 1 pass.
		int rel = this.period > 0 ? Math.floorMod(c - this.offset, this.period) : c - this.offset;
		boolean inRow = rel >= 0 && rel < this.width;
		// When invert is true, the comparison flips the result.
		return inRow != this.invert;
	}

	@Override
	public PlacementModifierType<?> type() {
		return TYPE.get();
	}
}
