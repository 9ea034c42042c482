package net.mcreator.insidethebackrooms.backrooms;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.entity.itb.ChaserEntity;
import net.mcreator.insidethebackrooms.init.ItbEntities;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.tick.EntityTickEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.tick.ServerTickEvent;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * The pursuer pack of the chase levels (The Level Run and Run For Your Life):
 * spawns pursuers behind the runners, drives their movement and buffs the
 * players taking part.
 */
@EventBusSubscriber
public final class ChaseHunt {

	private ChaseHunt() {
	}

	/** Entities the pack owns — all server bookkeeping keys off this tag. */
	public static final String TAG = "itb_pursuer";

	private static final Identifier SPEED_ID = Identifier.fromNamespaceAndPath("insidethebackrooms", "chase_speed");
	/** Normal pursuer speed in blocks per tick. */
	private static final double BASE_SPEED = 0.46;
	/** Speed used while the prey is more than 30 blocks away. */
	private static final double CATCH_UP_SPEED = 0.64;

	/** Per-mob run state: smoothed speed and heading. */
	private static final Map<Mob, float[]> RUN = new WeakHashMap<>();

	public static boolean isChase(@Nullable BackroomsLevel l) {
		return l == BackroomsLevel.LEVEL_RUN || l == BackroomsLevel.RUN_FOR_YOUR_LIFE;
	}

	private static boolean isRunner(ServerPlayer p) {
		return p.isAlive() && !p.isSpectator() && !p.isCreative();
	}

	/** Applies the chase buffs every 10 ticks and manages the packs every second. */
	@SubscribeEvent
	public static void onServerTick(ServerTickEvent.Post event) {
		MinecraftServer server = event.getServer();
		int tick = server.getTickCount();
		if (tick % 10 == 0) {
			for (ServerPlayer p : server.getPlayerList().getPlayers()) {
				// This is checked for every online player, so anyone who leaves a chase level
				// loses the speed modifier on the next 10-tick pass. Creative players get the
				// buffs here but are not counted as runners.
				buffs(p, isChase(BackroomsLevel.byDimension(p.level().dimension())) && p.isAlive() && !p.isSpectator());
			}
		}
		if (tick % 20 != 0)
			return;
		for (BackroomsLevel lvl : new BackroomsLevel[] {BackroomsLevel.LEVEL_RUN, BackroomsLevel.RUN_FOR_YOUR_LIFE}) {
			ServerLevel level = server.getLevel(lvl.dimension);
			if (level != null)
				pack(level, lvl);
		}
	}

	private static void buffs(ServerPlayer p, boolean inChase) {
		AttributeInstance speed = p.getAttribute(Attributes.MOVEMENT_SPEED);
		if (speed != null) {
			boolean has = speed.getModifier(SPEED_ID) != null;
			if (inChase && !has)
				speed.addTransientModifier(new AttributeModifier(SPEED_ID, 1.0, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
			else if (!inChase && has)
				speed.removeModifier(SPEED_ID);
		}
		if (inChase) {
			// Hunger is held full so sprinting never stops during a chase.
			p.getFoodData().setFoodLevel(20);
			p.getFoodData().setSaturation(Math.max(p.getFoodData().getSaturationLevel(), 5.0F));
		}
	}

	private static List<Mob> pursuers(ServerLevel level) {
		List<Mob> out = new ArrayList<>();
		for (Entity e : level.getAllEntities()) {
			if (e instanceof Mob m && m.isAlive() && m.entityTags().contains(TAG))
				out.add(m);
		}
		return out;
	}

	private static void pack(ServerLevel level, BackroomsLevel lvl) {
		List<ServerPlayer> runners = new ArrayList<>();
		for (ServerPlayer p : level.players()) {
			if (isRunner(p))
				runners.add(p);
		}
		List<Mob> pack = pursuers(level);
		// An empty chase or peaceful difficulty clears the whole pack, so no pursuers wait for the
		// next runner.
		if (runners.isEmpty() || level.getDifficulty() == Difficulty.PEACEFUL) {
			pack.forEach(Entity::discard);
			return;
		}
		// the rearmost runner decides where the pack gathers
		double rear = Double.MAX_VALUE;
		boolean fresh = true;
		for (ServerPlayer p : runners) {
			rear = Math.min(rear, p.getX());
			fresh &= LevelTransitions.justArrived(p, 200);
		}
		// members left far behind are moved up behind the rearmost runner
		for (Mob m : pack) {
			// Only members more than 90 blocks behind are moved. They land 44 blocks behind, so a
			// member sitting 30–90 blocks back is left where it is.
			if (m.getX() < rear - 90.0)
				m.teleportTo(rear - 44.0, lvl.floorY, 8.5);
		}
		// no new pursuers while every runner has just arrived
		int want = Math.min(6, 2 + runners.size());
		if (fresh || pack.size() >= want)
			return;
		// New pursuers appear 28 to 39 blocks behind the rearmost runner. A runner at x=30 gives a
		// spot at -9..2, which is skipped by the check below.
		double x = rear - 28.0 - level.getRandom().nextInt(12);
		if (x < 2.0)
			return; // too close to the start of the corridor
		// in the Level Run a hound joins once a chaser is present
		EntityType<? extends Mob> type = lvl == BackroomsLevel.LEVEL_RUN
				&& pack.stream().anyMatch(m -> m.getType() == ItbEntities.CHASER.get()) ? ItbEntities.HOUND.get() : ItbEntities.CHASER.get();
		Mob mob = type.create(level, EntitySpawnReason.EVENT);
		if (mob == null)
			return;
		BlockPos spot = BlockPos.containing(x, lvl.floorY, 8.5);
		mob.snapTo(x, lvl.floorY, 7.5 + level.getRandom().nextDouble() * 2.0, -90, 0);
		mob.finalizeSpawn(level, level.getCurrentDifficultyAt(spot), EntitySpawnReason.EVENT, null);
		mob.addTag(TAG);
		mob.setPersistenceRequired();
		mob.setNoGravity(true);
		// movement is driven in onEntityTick, not by goals
		mob.goalSelector.removeAllGoals(g -> true);
		mob.targetSelector.removeAllGoals(g -> true);
		level.addFreshEntity(mob);
		if (mob instanceof ChaserEntity chaser)
			chaser.roar(); // it announces itself behind the runners
	}

	/** The living runner nearest to this pursuer. */
	@Nullable
	private static ServerPlayer prey(Mob mob) {
		ServerPlayer best = null;
		double bestD = Double.MAX_VALUE;
		for (ServerPlayer p : ((ServerLevel) mob.level()).players()) {
			if (!isRunner(p))
				continue;
			double d = mob.distanceToSqr(p);
			if (d < bestD) {
				bestD = d;
				best = p;
			}
		}
		return best;
	}

	/**
	 * Drives a pursuer directly each tick, bypassing navigation: it runs along
	 * a smoothed heading toward the nearest runner and catches them on contact.
	 */
	@SubscribeEvent
	public static void onEntityTick(EntityTickEvent.Pre event) {
		if (!(event.getEntity() instanceof Mob mob) || mob.level().isClientSide() || !mob.entityTags().contains(TAG))
			return;
		BackroomsLevel lvl = BackroomsLevel.byDimension(mob.level().dimension());
		if (!isChase(lvl)) {
			// A tagged pursuer that reaches another dimension is discarded at once.
			mob.discard(); // a pursuer outside the chase levels
			return;
		}
		mob.noPhysics = true; // passes through terrain
		mob.setNoGravity(true);
		ServerPlayer prey = prey(mob);
		// Entries are keyed weakly, so state for discarded mobs is dropped with them. A mob with
		// no entry starts at rest on its current yaw.
		float[] run = RUN.computeIfAbsent(mob, m -> new float[] {0F, m.getYRot()}); // [speed, heading]
		double dx = prey == null ? 0 : prey.getX() - mob.getX();
		double dz = prey == null ? 0 : prey.getZ() - mob.getZ();
		double d = Math.sqrt(dx * dx + dz * dz);
		// stands still with no prey, right on top of it, or while roaring
		boolean held = prey == null || d < 1e-3 || (mob instanceof ChaserEntity chaser && chaser.roaring());
		// sprints to catch up when far behind
		double want = held ? 0 : (d > 30 ? CATCH_UP_SPEED : BASE_SPEED);
		// Speed eases toward the target: it rises by 5.5% of the gap but at least 0.006 per tick,
		// and falls by a flat 0.050 per tick. From rest to 0.46 the first step is about 0.025, and
		// from 0.64 down to 0.46 takes four ticks.
		run[0] = (float) (want > run[0]
				? Math.min(want, run[0] + Math.max(0.006, (want - run[0]) * 0.055))
				: Math.max(want, run[0] - 0.050));
		if (prey != null && d >= 1e-3) {
			// the heading turns toward the prey at a limited rate, slower at speed
			float aim = (float) (Math.atan2(dz * 0.6, dx) * (180 / Math.PI)) - 90F;
			// The turn limit per tick runs from 14 degrees at rest down to 6 degrees at or above
			// BASE_SPEED.
			float most = 14F - 8F * (float) Math.min(1.0, run[0] / BASE_SPEED);
			// wrapDegrees keeps the turn on the short way round. Without it a jump across ±180
			// would send the pursuer the long way.
			run[1] += Mth.clamp(Mth.wrapDegrees(aim - run[1]), -most, most);
			mob.getLookControl().setLookAt(prey.getX(), prey.getEyeY(), prey.getZ(), 40F, 40F);
		}
		// move along the heading and pull toward the floor height
		float heading = run[1];
		// The x and z components follow vanilla yaw, where 0 faces +z. The y component closes half
		// the gap to floorY each tick, in place of the gravity that is turned off.
		mob.setDeltaMovement(-Mth.sin(heading * Mth.DEG_TO_RAD) * run[0], (lvl.floorY - mob.getY()) * 0.5,
				Mth.cos(heading * Mth.DEG_TO_RAD) * run[0]);
		mob.setYRot(heading);
		mob.yBodyRot = heading;
		if (prey == null)
			return;
		// keep the pursuer inside the corridor's z-range
		double zMin = 6.35;
		double zMax = lvl == BackroomsLevel.LEVEL_RUN ? 10.65 : 9.65;
		if (mob.getZ() < zMin || mob.getZ() > zMax)
			mob.setPos(mob.getX(), mob.getY(), Math.max(zMin, Math.min(zMax, mob.getZ())));
		// The catch needs both horizontal contact within 1.1 blocks and a height difference under
		// 2.2. Deaths.caught runs on every touching tick, while the swing only plays before the
		// prey is dying.
		if (d < 1.1 && Math.abs(prey.getY() - mob.getY()) < 2.2) {
			if (!Deaths.isDying(prey))
				mob.swing(InteractionHand.MAIN_HAND);
			Deaths.caught(prey, mob);
		}
	}
}
