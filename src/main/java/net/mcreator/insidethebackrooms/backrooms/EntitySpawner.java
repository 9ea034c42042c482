package net.mcreator.insidethebackrooms.backrooms;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.entity.itb.HangerEntity;
import net.mcreator.insidethebackrooms.entity.itb.PatientEntity;
import net.mcreator.insidethebackrooms.init.ItbEntities;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.tick.ServerTickEvent;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Regional entity spawning inside the backrooms levels.
 * <p>Each player gets at most one spawn attempt every 80 ticks, picked by weight
 * from the level's spawn table. Hostiles appear 18-40 blocks away and out of
 * sight, passive entities 6-16 blocks away, always on a safe surface, with a
 * higher hostile chance in the more dangerous levels.
 */
@EventBusSubscriber
public final class EntitySpawner {
	private static final int PERIOD = 80;
	private static final Map<UUID, Integer> TIME_IN_LEVEL = new HashMap<>();
	private static final Map<UUID, BackroomsLevel> CURRENT_LEVEL = new HashMap<>();

	private EntitySpawner() {
	}

	@SubscribeEvent
	public static void onServerTick(ServerTickEvent.Post event) {
		MinecraftServer server = event.getServer();
		int tick = server.getTickCount();
		if (tick % 20 != 0)
			return;
		for (ServerPlayer player : server.getPlayerList().getPlayers()) {
			var lvl = BackroomsLevel.byDimension(player.level().dimension());
			if (lvl == null || player.isSpectator() || Endings.isEnding(player) || LevelTransitions.isTravelling(player)) {
				// Not spawning for this player: forget the time spent in the level.
				TIME_IN_LEVEL.remove(player.getUUID());
				CURRENT_LEVEL.remove(player.getUUID());
				continue;
			}
			// put returns the previous level, so a first visit or a change of level both clear the
			// timer.
			if (CURRENT_LEVEL.put(player.getUUID(), lvl) != lvl)
				TIME_IN_LEVEL.remove(player.getUUID()); // changed level: restart the grace
			// Each pass adds 20 ticks, matching the once-a-second check, so t counts the ticks
			// spent in the current level.
			int t = TIME_IN_LEVEL.merge(player.getUUID(), 20, Integer::sum);
			if (t < 200)
				continue; // never spawn within 10 seconds of arriving
			ServerLevel level = player.level();
			if (ChaseHunt.isChase(lvl))
				continue;
			// Together with the 20-tick gate this gives each player one attempt every 80 ticks,
			// offset by entity id so players fall on different seconds.
			if ((tick / 20 + player.getId()) % 4 != 0)
				continue; // stagger players across the period
			// Entries with a minTicks above the time in the level stay out of the table until the
			// player has been there long enough.
			List<ItbEntities.Spawn> table = ItbEntities.spawnsFor(lvl.key).stream().filter(s -> s.minTicks() <= t).toList();
			if (table.isEmpty())
				continue;
			trySpawn(level, player, lvl, table);
		}
	}

	private static void trySpawn(ServerLevel level, ServerPlayer player, BackroomsLevel lvl, List<ItbEntities.Spawn> table) {
		RandomSource rnd = level.getRandom();
		int total = 0;
		for (var s : table)
			total += s.weight();
		if (total <= 0)
			return;
		// Weighted pick: with weights 3, 1, 6 (total 10), a roll of 0-2 picks the first, 3 the
		// second and 4-9 the third.
		int pick = rnd.nextInt(total);
		// Fallback only; when the total is positive the loop always picks an entry.
		ItbEntities.Spawn chosen = table.getFirst();
		for (var s : table) {
			pick -= s.weight();
			if (pick < 0) {
				chosen = s;
				break;
			}
		}
		EntityType<? extends Mob> type = chosen.type().get();
		boolean hostile = type.getCategory() == MobCategory.MONSTER;
		if (hostile && level.getDifficulty() == Difficulty.PEACEFUL)
			return;
		// Hostiles only spawn by chance; the level's danger raises it.
		if (hostile && rnd.nextFloat() > 0.20F + 0.15F * lvl.danger)
			return;
		// Don't stack the same monster around one player.
		AABB area = player.getBoundingBox().inflate(48, 24, 48);
		// max caps live entities of this type within 48 blocks sideways and 24 vertically of the
		// player.
		if (level.getEntities(type, area, e -> e.isAlive()).size() >= chosen.max())
			return;
		// The Hanger places itself.
		if (type == ItbEntities.HANGER.get()) {
			HangerEntity.spawnNear(level, player);
			return;
		}
		// The Patient places itself when it can; otherwise it uses the normal placement.
		if (type == ItbEntities.PATIENT.get() && PatientEntity.spawnNear(level, player))
			return;
		double min = hostile ? 18 : 6;
		double max = hostile ? 40 : 16;
		// Up to eight random spots are tried; if none pass, nothing spawns this period.
		for (int attempt = 0; attempt < 8; attempt++) {
			double ang = rnd.nextDouble() * Math.PI * 2;
			double dist = min + rnd.nextDouble() * (max - min);
			int x = (int) Math.floor(player.getX() + Math.cos(ang) * dist);
			int z = (int) Math.floor(player.getZ() + Math.sin(ang) * dist);
			BlockPos probe = new BlockPos(x, (int) player.getY(), z);
			// Probing an unloaded chunk would force it to load, so such spots are skipped.
			if (!level.hasChunkAt(probe))
				continue;
			// The column search starts at the player's feet height, so spots far above or below
			// the player are not reached.
			BlockPos spot = SafeSpot.find(level, x, (int) Math.floor(player.getY()), z, 2, 8);
			if (spot == null)
				continue;
			if (hostile && sees(level, player, spot))
				continue; // monsters only appear out of sight
			if (type == ItbEntities.SMILER.get() && level.getBrightness(LightLayer.BLOCK, spot) > 6)
				continue; // the Smiler stalks the dark
			if (!canSpawnAt(level, type, spot))
				continue;
			spawn(level, type, spot, rnd.nextFloat() * 360);
			return;
		}
	}

	/** The body fits, and prison guards never spawn on a cell floor. */
	private static boolean canSpawnAt(ServerLevel level, EntityType<? extends Mob> type, BlockPos spot) {
		if (!level.noCollision(type.getSpawnAABB(spot.getX() + 0.5, spot.getY(), spot.getZ() + 0.5)))
			return false;
		return type != ItbEntities.PRISON_GUARD.get()
				|| !Prison.cellFloor(level.getBlockState(spot.below()));
	}

	/**
	 * Visible means inside the view cone with no visual block between the eyes and the centre of
	 * the block above the spot.
	 */
	public static boolean sees(ServerLevel level, ServerPlayer player, BlockPos spot) {
		Vec3 eye = player.getEyePosition();
		Vec3 target = Vec3.atCenterOf(spot.above());
		Vec3 to = target.subtract(eye).normalize();
		// A dot product of 0.35 is about 70 degrees off the look direction, so the full cone is
		// about 140 degrees wide.
		if (player.getLookAngle().dot(to) < 0.35)
			return false; // outside the ~70 degree vision cone counts as unseen
		return level.clip(new ClipContext(eye, target, ClipContext.Block.VISUAL, ClipContext.Fluid.NONE, player)).getType() == HitResult.Type.MISS;
	}

	private static void spawn(ServerLevel level, EntityType<? extends Mob> type, BlockPos spot, float yaw) {
		// create may return null; the attempt is then dropped.
		var mob = type.create(level, EntitySpawnReason.EVENT);
		if (mob == null)
			return;
		// The mob must be placed before finalizeSpawn, which uses its position.
		mob.snapTo(Vec3.atBottomCenterOf(spot), yaw, 0);
		mob.finalizeSpawn(level, level.getCurrentDifficultyAt(spot), EntitySpawnReason.EVENT, null);
		level.addFreshEntity(mob);
	}
}
