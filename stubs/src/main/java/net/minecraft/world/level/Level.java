// Stand-in for the host: Minecraft Level (block states and block entities per chunk, entities, time, a seeded random)
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.LevelChunkSection;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.blending.Blender;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Level implements LevelAccessor, AutoCloseable {
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace("overworld"));

	public ResourceKey<Level> dimension;
	public boolean isClientSide;
	public DimensionType dimensionType = DimensionType.OVERWORLD;
	public final RandomSource random;
	public long gameTime;
	public float rainLevel;
	public Difficulty difficulty = Difficulty.NORMAL;
	public final LevelData levelData = new LevelData();
	public final Map<Long, LevelChunk> chunks = new HashMap<>();
	public final List<Entity> entities = new ArrayList<>();
	/** Fills each new chunk when set (server side only). */
	public ChunkGenerator generator;
	public RandomState randomState;
	/** The biome of the whole level (as the dimension's generator names it); null when none. */
	public ResourceKey<Biome> biome;
	/** New chunks whose features and load event are still to come. */
	private final Set<Long> unfinished = new HashSet<>();
	private int decorating;
	private final PriorityQueue<ScheduledTick> scheduledTicks = new PriorityQueue<>();
	private long tickOrder;
	private int updateDepth;
	private DamageSources damageSources;
	private final BiomeManager biomeManager;
	private final BlockTicks blockTicks = new BlockTicks();

	private record ScheduledTick(BlockPos pos, Block block, long due, long order) implements Comparable<ScheduledTick> {
		@Override public int compareTo(ScheduledTick o) { return due != o.due ? Long.compare(due, o.due) : Long.compare(order, o.order); }
	}

	public Level() { this(OVERWORLD, false, 0L); }

	public Level(ResourceKey<Level> dimension, boolean isClientSide, long seed) {
		this.dimension = dimension;
		this.isClientSide = isClientSide;
		this.random = RandomSource.create(seed);
		this.biomeManager = new BiomeManager(BiomeManager.obfuscateSeed(seed));
	}

	/** Lets this level fill every new chunk from the generator, as the server does; the level takes the generator's height. */
	public void setGenerator(ChunkGenerator generator, long seed) {
		this.generator = generator;
		this.randomState = new RandomState(seed);
		dimensionType = new DimensionType(dimensionType.hasSkyLight(), dimensionType.hasCeiling(), generator.getMinY(), generator.getGenDepth());
		generator.createState(null, randomState, seed);
	}

	// ---- identity, time, server --------------------------------------------------------------

	public ResourceKey<Level> dimension() { return dimension; }
	public DimensionType dimensionType() { return dimensionType; }
	@Override public boolean isClientSide() { return isClientSide; }
	@Override public RandomSource getRandom() { return random; }
	public long getGameTime() { return gameTime; }
	public MinecraftServer getServer() { return null; }
	public RegistryAccess registryAccess() { return RegistryAccess.EMPTY; }
	public DamageSources damageSources() {
		if (damageSources == null) damageSources = new DamageSources(registryAccess());
		return damageSources;
	}
	public LevelData getLevelData() { return levelData; }
	public BiomeManager getBiomeManager() { return biomeManager; }
	public Difficulty getDifficulty() { return difficulty; }
	/**
	 * Inhabited time is fixed at 0 and moon brightness at 1, where Minecraft reads both from the
	 * chunk and the moon phase.
	 */
	public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) { return new DifficultyInstance(difficulty, gameTime, 0L, 1.0f); }
	/**
	 * Ignores partialTick; Minecraft blends the previous tick's rain level toward this one by it.
	 */
	public float getRainLevel(float partialTick) { return rainLevel; }
	@Override public int getMinY() { return dimensionType.minY(); }
	@Override public int getHeight() { return dimensionType.height(); }
	@Override public void close() {}

	// ---- chunks ------------------------------------------------------------------------------

	/**
	 * The chunk, made (and generated on the server) on first use. A chunk made while features are
	 * being placed is only filled: its own features, and its load event, wait for its first use after.
	 */
	public LevelChunk getChunk(int cx, int cz) {
		long key = ChunkPos.asLong(cx, cz);
		LevelChunk c = chunks.get(key);
		if (c == null) {
			c = new LevelChunk(this, new ChunkPos(cx, cz));
			chunks.put(key, c);
			if (generator != null && !isClientSide) generator.fillFromNoise(Blender.empty(), randomState, new StructureManager(), c).join();
			unfinished.add(key);
		}
		if (decorating == 0 && unfinished.remove(key)) {
			decorating++;
			try {
				placeFeatures(c);
			} finally {
				decorating--;
			}
			onChunkLoad(c, true);
		}
		return c;
	}
	/** Places the features of the level's biome in a new chunk (the server does). */
	protected void placeFeatures(LevelChunk chunk) {}
	public LevelChunk getChunk(BlockPos pos) { return getChunk(pos.getX() >> 4, pos.getZ() >> 4); }
	/** The chunk if it is loaded, else null; loads nothing. */
	public LevelChunk getChunkNow(int cx, int cz) { return chunks.get(ChunkPos.asLong(cx, cz)); }
	public boolean hasChunk(int cx, int cz) { return chunks.containsKey(ChunkPos.asLong(cx, cz)); }
	public boolean hasChunkAt(BlockPos pos) { return hasChunk(pos.getX() >> 4, pos.getZ() >> 4); }
	public boolean isLoaded(BlockPos pos) { return hasChunkAt(pos); }
	/** Called when a chunk is first made (a new chunk, whatever its generator); the server fires its chunk load event here. */
	protected void onChunkLoad(LevelChunk chunk, boolean generated) {}

	// ---- blocks ------------------------------------------------------------------------------

	@Override public BlockState getBlockState(BlockPos pos) {
		// Outside the build height this gives plain air; Minecraft gives void air there.
		if (isOutsideBuildHeight(pos)) return Blocks.AIR.defaultBlockState();
		return getChunk(pos).getBlockState(pos);
	}

	/**
	 * Stores the state; replaces the block entity when the block changes; tells the old block it
	 * was removed and the new one it was placed; and, unless flag 16 is set, lets the six
	 * neighbours reshape themselves.
	 */
	@Override public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		if (isOutsideBuildHeight(pos)) return false;
		pos = pos.immutable();
		LevelChunk chunk = getChunk(pos);
		BlockState old = chunk.setBlockState(pos, state, flags);
		if (old == null || old == state) return false;
		if (old.getBlock() != state.getBlock()) {
			BlockEntity gone = chunk.removeBlockEntity(pos);
			if (gone != null) gone.setRemoved();
			if (state.getBlock() instanceof EntityBlock eb) {
				BlockEntity be = eb.newBlockEntity(pos, state);
				if (be != null) { be.setLevel(this); chunk.setBlockEntity(be); }
			}
			if (!isClientSide && this instanceof ServerLevel sl) old.affectNeighborsAfterRemoval(sl, pos, false);
			state.onPlace(this, pos, old, false);
		} else {
			BlockEntity be = chunk.getBlockEntity(pos);
			if (be != null) be.setBlockState(state);
		}
		// Flag UPDATE_NEIGHBORS is not acted on: no neighbour is sent neighborChanged as in
		// Minecraft, and only the shape pass below runs.
		if ((flags & Block.UPDATE_KNOWN_SHAPE) == 0 && updateDepth < 512) {
			updateDepth++;
			try {
				for (Direction d : Direction.values()) {
					BlockPos n = pos.relative(d);
					if (isOutsideBuildHeight(n) || !hasChunkAt(n)) continue;
					BlockState ns = getBlockState(n);
					BlockState upd = ns.updateShape(this, this, n, d.getOpposite(), pos, state, random);
					if (upd != ns) setBlock(n, upd, flags & ~Block.UPDATE_NEIGHBORS);
				}
			} finally {
				updateDepth--;
			}
		}
		return true;
	}

	/** The block entity there, made on first ask for a block placed without one (as by a generator). */
	@Override public BlockEntity getBlockEntity(BlockPos pos) {
		if (isOutsideBuildHeight(pos)) return null;
		LevelChunk chunk = getChunk(pos);
		BlockEntity be = chunk.getBlockEntity(pos);
		if (be == null && chunk.getBlockState(pos).getBlock() instanceof EntityBlock eb) {
			be = eb.newBlockEntity(pos.immutable(), chunk.getBlockState(pos));
			if (be != null) { be.setLevel(this); chunk.setBlockEntity(be); }
		}
		return be;
	}

	/** The first y above the highest block that counts for the type. */
	@Override public int getHeight(Heightmap.Types type, int x, int z) { return getChunk(x >> 4, z >> 4).getHeight(type, x, z); }

	@Override public void scheduleTick(BlockPos pos, Block block, int delay) {
		// Each call queues a tick even if one for the same position and block is pending, so both
		// run; Minecraft keeps just one.
		scheduledTicks.add(new ScheduledTick(pos.immutable(), block, gameTime + delay, tickOrder++));
	}
	public BlockTicks getBlockTicks() { return blockTicks; }

	/** The block ticks waiting to run. */
	public class BlockTicks {
		public boolean hasScheduledTick(BlockPos pos, Block block) {
			for (ScheduledTick t : scheduledTicks) if (t.block() == block && t.pos().equals(pos)) return true;
			return false;
		}
	}

	/**
	 * One game tick of the level's own state: time moves on, due block ticks run, and three
	 * random positions of every loaded section get a random tick; block entities with a ticker
	 * tick on both sides; the chunks within two of each player are kept loaded.
	 */
	public void tickTime() {
		gameTime++;
		for (LevelChunk c : new ArrayList<>(chunks.values()))
			for (BlockEntity be : new ArrayList<>(c.getBlockEntities().values()))
				if (be.getBlockState().getBlock() instanceof EntityBlock eb) tickBlockEntity(eb, be);
		if (!(this instanceof ServerLevel sl)) return;
		for (Player p : players())
			for (int dx = -2; dx <= 2; dx++)
				for (int dz = -2; dz <= 2; dz++) getChunk((p.getBlockX() >> 4) + dx, (p.getBlockZ() >> 4) + dz);
		while (!scheduledTicks.isEmpty() && scheduledTicks.peek().due() <= gameTime) {
			ScheduledTick t = scheduledTicks.poll();
			BlockState s = getBlockState(t.pos());
			if (s.is(t.block())) s.tick(sl, t.pos(), random);
		}
		// Every loaded chunk gets random ticks here, not only those within simulation distance of
		// a player as in Minecraft.
		for (LevelChunk c : new ArrayList<>(chunks.values())) {
			for (int i = 0; i < c.sections.length; i++) {
				LevelChunkSection sec = c.sections[i];
				if (sec == null || sec.hasOnlyAir()) continue;
				// Always three picks per section and block states only; Minecraft takes the count
				// from the randomTickSpeed game rule and random-ticks fluid states too.
				for (int k = 0; k < 3; k++) {
					int x = random.nextInt(16), y = random.nextInt(16), z = random.nextInt(16);
					BlockState s = sec.getBlockState(x, y, z);
					if (s.getBlock().isRandomlyTicking(s))
						s.randomTick(sl, new BlockPos(c.getPos().getMinBlockX() + x, ((getMinSectionY() + i) << 4) + y, c.getPos().getMinBlockZ() + z), random);
				}
			}
		}
	}

	@SuppressWarnings("unchecked")
	private <T extends BlockEntity> void tickBlockEntity(EntityBlock block, T be) {
		BlockEntityTicker<T> ticker = block.getTicker(this, be.getBlockState(), (BlockEntityType<T>) be.getType());
		if (ticker != null) ticker.tick(this, be.getBlockPos(), be.getBlockState(), be);
	}

	// ---- light -------------------------------------------------------------------------------

	/**
	 * Block light: the strongest emitter within 15 blocks, less one per block of distance
	 * (walls do not shade). Sky light: 15 under open sky in a level that has a sky, else 0.
	 */
	public int getBrightness(LightLayer layer, BlockPos pos) {
		if (layer == LightLayer.SKY) return dimensionType.hasSkyLight() && canSeeSky(pos) ? 15 : 0;
		int best = 0;
		int cx = pos.getX() >> 4, cz = pos.getZ() >> 4;
		for (int dx = -1; dx <= 1; dx++)
			for (int dz = -1; dz <= 1; dz++) {
				LevelChunk c = getChunkNow(cx + dx, cz + dz);
				if (c == null) continue;
				for (BlockPos l : c.lights) {
					int d = Math.abs(l.getX() - pos.getX()) + Math.abs(l.getY() - pos.getY()) + Math.abs(l.getZ() - pos.getZ());
					if (d < 15) best = Math.max(best, c.getBlockState(l).getLightEmission() - d);
				}
			}
		return best;
	}
	public int getMaxLocalRawBrightness(BlockPos pos) { return Math.max(getBrightness(LightLayer.SKY, pos), getBrightness(LightLayer.BLOCK, pos)); }
	public boolean canSeeSky(BlockPos pos) { return pos.getY() >= getHeight(Heightmap.Types.MOTION_BLOCKING, pos.getX(), pos.getZ()); }

	// ---- entities ----------------------------------------------------------------------------

	public boolean addFreshEntity(Entity entity) {
		// Always returns true; Minecraft's server returns false for an entity whose UUID the level
		// already holds.
		if (!entities.contains(entity)) entities.add(entity);
		getChunk(entity.blockPosition());
		return true;
	}
	public void removeEntity(Entity entity) { entities.remove(entity); }
	public void addFreshEntityWithPassengers(Entity entity) { addFreshEntity(entity); }
	/** The entities the lookups below see: this level's own. */
	protected List<Entity> entityList() { return entities; }


	public Entity getEntity(int id) {
		for (Entity e : entityList()) if (e.getId() == id) return e;
		return null;
	}
	public Entity getEntity(UUID id) {
		for (Entity e : entityList()) if (e.getUUID().equals(id)) return e;
		return null;
	}
	public Iterable<Entity> getAllEntities() { return new ArrayList<>(entityList()); }

	public List<? extends Player> players() {
		List<Player> out = new ArrayList<>();
		for (Entity e : entityList()) if (e instanceof Player p) out.add(p);
		return out;
	}
	public Player getPlayerByUUID(UUID id) {
		for (Player p : players()) if (p.getUUID().equals(id)) return p;
		return null;
	}
	public Player getNearestPlayer(Entity from, double maxDist) { return getNearestPlayer(from.getX(), from.getY(), from.getZ(), maxDist, false); }
	public Player getNearestPlayer(double x, double y, double z, double maxDist, boolean skipSpectators) {
		Player best = null;
		double bd = Double.MAX_VALUE;
		for (Player p : players()) {
			if (skipSpectators && p.isSpectator()) continue;
			double d = p.distanceToSqr(x, y, z);
			if ((maxDist < 0 || d < maxDist * maxDist) && d < bd) { bd = d; best = p; }
		}
		return best;
	}

	public List<Entity> getEntities(Entity except, AABB box) { return getEntities(except, box, e -> true); }
	public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) {
		List<Entity> out = new ArrayList<>();
		for (Entity e : entityList())
			if (e != except && !e.isRemoved() && e.getBoundingBox().intersects(box) && filter.test(e)) out.add(e);
		return out;
	}
	@SuppressWarnings("unchecked")
	public <T extends Entity> List<T> getEntities(EntityType<T> type, AABB box, Predicate<? super T> filter) {
		List<T> out = new ArrayList<>();
		for (Entity e : entityList())
			if (e.getType() == type && !e.isRemoved() && e.getBoundingBox().intersects(box) && filter.test((T) e)) out.add((T) e);
		return out;
	}
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) { return getEntitiesOfClass(type, box, e -> true); }
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
		List<T> out = new ArrayList<>();
		for (Entity e : entityList())
			if (type.isInstance(e) && !e.isRemoved() && e.getBoundingBox().intersects(box) && filter.test(type.cast(e))) out.add(type.cast(e));
		return out;
	}

	// ---- collision ---------------------------------------------------------------------------

	/** The block collision shapes, placed in the world, that touch the box. */
	public Iterable<VoxelShape> getBlockCollisions(Entity entity, AABB box) {
		List<VoxelShape> out = new ArrayList<>();
		// Only cells the box overlaps are read; Minecraft also checks one cell further out for
		// blocks whose shape leaves their cell, such as fences.
		for (BlockPos p : BlockPos.betweenClosed((int) Math.floor(box.minX), (int) Math.floor(box.minY), (int) Math.floor(box.minZ),
				(int) Math.floor(box.maxX), (int) Math.floor(box.maxY), (int) Math.floor(box.maxZ))) {
			// The entity argument is ignored, so shapes that depend on the entity come out as for
			// no entity, unlike Minecraft.
			VoxelShape s = getBlockState(p).getCollisionShape(this, p);
			if (s.isEmpty()) continue;
			VoxelShape moved = s.move(p.getX(), p.getY(), p.getZ());
			for (AABB b : moved.toAabbs()) if (b.intersects(box)) { out.add(moved); break; }
		}
		return out;
	}
	public boolean noCollision(AABB box) { return noCollision(null, box); }
	/**
	 * Only block shapes count; Minecraft also fails on solid entity shapes such as boats and
	 * shulkers, and on the world border.
	 */
	public boolean noCollision(Entity entity, AABB box) { return !getBlockCollisions(entity, box).iterator().hasNext(); }

	// ---- sounds, particles, client notices: nothing is played or drawn -----------------------

	public void playSound(Entity except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}
	public void playSound(Entity except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}
	public void playSound(Entity except, double x, double y, double z, Holder<SoundEvent> sound, SoundSource source, float volume, float pitch) {}
	public void playSound(Entity except, Entity at, SoundEvent sound, SoundSource source, float volume, float pitch) {}
	public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {}
	public void playLocalSound(BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {}
	public void playLocalSound(Entity at, SoundEvent sound, SoundSource source, float volume, float pitch) {}
	public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {}
	public void addParticle(ParticleOptions particle, boolean force, boolean decreased, double x, double y, double z, double dx, double dy, double dz) {}
	public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}
	public void broadcastEntityEvent(Entity entity, byte event) {}
	/**
	 * Does nothing here, unlike Minecraft, which has nearby comparators recheck their input.
	 */
	public void updateNeighbourForOutputSignal(BlockPos pos, Block block) {}
}
