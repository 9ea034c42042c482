package net.mcreator.insidethebackrooms.backrooms;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.WeakHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.entity.itb.SkinStealerEntity;
import net.mcreator.insidethebackrooms.init.ItbEntities;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.tick.LevelTickEvent;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/**
 * The keycard alarm in the MEG base ({@link MegBasePower} handles the power-up). When the
 * card is used, the basement tubes go dead and are held dark, every player gets the alarm
 * cue, a klaxon sounds for thirty seconds and a {@linkplain SkinStealerEntity} spawns in
 * the generator room.
 *
 * <p>It rings once per level: after that, using the card again does nothing here.
 */
@EventBusSubscriber
public final class MegBaseAlarm {

	/** How long the klaxon sounds, and how often. */
	private static final int KLAXON_TICKS = 30 * 20;
	/**
	 * 600 klaxon ticks at one sound per 60 ticks gives eleven klaxons, at elapsed 0, 60, up to
	 * 600.
	 */
	private static final int KLAXON_EVERY = 3 * 20;

	/** Height above the base origin that counts as basement. */
	private static final int BASEMENT_TOP = 8;

	/** Live alarms: start tick. Presence = the card was used in this level. */
	private static final Map<ServerLevel, Long> RUNNING = new WeakHashMap<>();

	private MegBaseAlarm() {
	}

	private static Block block(String id) {
		Block b = BuiltInRegistries.BLOCK
				.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", id));
		return b == Blocks.AIR ? null : b;
	}

	/** The card was used. Ring once, for everyone in the level. */
	public static void keycard(ServerPlayer p) {
		ServerLevel level = p.level();
		// only in the MEG base dimension
		if (BackroomsLevel.byDimension(level.dimension()) != BackroomsLevel.MEG_BASE
				|| RUNNING.containsKey(level))
			return; // already alarmed
		// The entry is never removed, so this also bars any later ring in the same level for as
		// long as the level object lives.
		RUNNING.put(level, level.getGameTime());

		BlockPos o = City.BASE_ORIGIN;
		List<BlockPos> dead = new ArrayList<>();
		// The scan covers 45 by 9 by 41 blocks from the base origin; the cursor from betweenClosed
		// is reused, so positions are copied with immutable before they are stored.
		for (BlockPos q : BlockPos.betweenClosed(o, o.offset(44, BASEMENT_TOP, 40))) {
			BlockState st = level.getBlockState(q);
			Block twin = MegBasePower.twinOf(st);
			if (twin != null) {
				// Flag 3 updates neighbours and sends the change to clients.
				level.setBlock(q.immutable(), twin.defaultBlockState().setValue(BlockStateProperties.LIT, false),
						3);
				dead.add(q.immutable());
			}
		}
		// keep them dark
		MegBasePower.hold(level, dead);
		if (ItbSounds.has("prison.contactor"))
			level.playSound(null, p.blockPosition(), ItbSounds.get("prison.contactor"), SoundSource.BLOCKS, 1.0F,
					0.7F);
		for (ServerPlayer pl : level.players())
			ItbNetwork.cue(pl, "meg_alarm", KLAXON_TICKS);

		SkinStealerEntity s = ItbEntities.SKIN_STEALER.get().create(level, EntitySpawnReason.EVENT);
		if (s != null) {
			// in the generator room
			s.snapTo(o.getX() + 32.5, o.getY() + 2, o.getZ() + 26.5, 0.0F, 0.0F);
			s.setPersistenceRequired();
			level.addFreshEntity(s);
		}
		InsidethebackroomsMod.LOGGER.info("[meg base] alarm: {} basement tubes dead, the generator room awake",
				dead.size());
	}

	@SubscribeEvent
	public static void onLevelTick(LevelTickEvent.Post event) {
		if (!(event.getLevel() instanceof ServerLevel level) || RUNNING.isEmpty())
			return;
		Long t0 = RUNNING.get(level);
		if (t0 == null)
			return;
		long elapsed = level.getGameTime() - t0;
		// Once past the klaxon window the level stays in the map but does nothing more here.
		if (elapsed > KLAXON_TICKS) {
			return;
		}
		if (elapsed % KLAXON_EVERY != 0 || !ItbSounds.has("meg.klaxon"))
			return;
		// one klaxon per distinct spot near each player
		Set<BlockPos> heard = new HashSet<>();
		for (ServerPlayer p : level.players()) {
			// Players on the same block share one klaxon, because the set removes duplicate spots.
			BlockPos at = p.blockPosition().offset(3, 2, -2);
			if (heard.add(at))
				level.playSound(null, at, ItbSounds.get("meg.klaxon"), SoundSource.BLOCKS, 1.4F, 1.0F);
		}
	}

	/** True once the alarm has sounded in this level. */
	public static boolean sounded(ServerLevel level) {
		return RUNNING.containsKey(level);
	}
}
