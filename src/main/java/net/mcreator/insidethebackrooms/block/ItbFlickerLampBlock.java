package net.mcreator.insidethebackrooms.block;

import net.mcreator.insidethebackrooms.backrooms.RunEvents;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Flickering twin of a lamp. Its model carries the flicker; LIT is what lights out and the client
 * effects switch. A lit one buzzes now and then.
 */
public class ItbFlickerLampBlock extends ItbSwitchLampBlock {
	public ItbFlickerLampBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}

	public ItbFlickerLampBlock(double[][] boxes, boolean solid, BlockBehaviour.Properties properties) {
		super(boxes, solid, properties);
	}

	@Override
	public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
		// About one in 60 client animate ticks, only while lit. has() avoids playing an
		// unregistered sound. Pitch varies from 0.9 to 1.1.
		if (state.getValue(LIT) && random.nextInt(60) == 0 && ItbSounds.has("lamp.ballast_buzz"))
			level.playLocalSound(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, ItbSounds.get("lamp.ballast_buzz"), SoundSource.BLOCKS, 0.3F,
					0.9F + random.nextFloat() * 0.2F, false);
	}

	/** The tick a power event hands on at its end lights the lamp again, unless its hold still lasts. */
	@Override
	protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		// While powerOff still holds, the lamp stays dark and schedules nothing, so it relights
		// only if it is ticked again.
		if (!state.getValue(LIT) && !RunEvents.powerOff(level, pos))
			level.setBlock(pos, state.setValue(LIT, true), 3);
	}
}
