// Stand-in for the host: Minecraft ChunkAccess (a chunk's block states, block entities and heightmaps)
package net.minecraft.world.level.chunk;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public abstract class ChunkAccess implements BlockGetter {
	protected final ChunkPos chunkPos;
	protected final LevelHeightAccessor heightAccessor;
	/** The 16-high sections from the bottom; null until a block is set in one. */
	public final LevelChunkSection[] sections;
	protected final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	protected final Map<Heightmap.Types, Heightmap> heightmaps = new EnumMap<>(Heightmap.Types.class);
	/** Positions of the blocks that give off light, for the brightness lookup. */
	public final Set<BlockPos> lights = new HashSet<>();

	protected ChunkAccess(ChunkPos pos, LevelHeightAccessor heightAccessor) {
		this.chunkPos = pos;
		this.heightAccessor = heightAccessor;
		this.sections = new LevelChunkSection[Math.max(1, heightAccessor.getSectionsCount())];
	}

	public ChunkPos getPos() { return chunkPos; }
	@Override public int getMinY() { return heightAccessor.getMinY(); }
	@Override public int getHeight() { return heightAccessor.getHeight(); }

	public LevelChunkSection[] getSections() {
		for (int i = 0; i < sections.length; i++) getSection(i);
		return sections;
	}

	public LevelChunkSection getSection(int index) {
		if (sections[index] == null) sections[index] = new LevelChunkSection();
		return sections[index];
	}

	@Override public BlockState getBlockState(BlockPos pos) {
		int y = pos.getY();
		if (isOutsideBuildHeight(y)) return Blocks.AIR.defaultBlockState();
		LevelChunkSection s = sections[getSectionIndex(y)];
		return s == null ? Blocks.AIR.defaultBlockState() : s.getBlockState(pos.getX(), y, pos.getZ());
	}

	public BlockState setBlockState(BlockPos pos, BlockState state) { return setBlockState(pos, state, 3); }

	/** Writes the state (x and z taken within the chunk) and returns the old one, or null when out of height. */
	public BlockState setBlockState(BlockPos pos, BlockState state, int flags) {
		int y = pos.getY();
		if (isOutsideBuildHeight(y)) return null;
		BlockState old = getSection(getSectionIndex(y)).setBlockState(pos.getX(), y, pos.getZ(), state);
		BlockPos world = new BlockPos(chunkPos.getMinBlockX() + (pos.getX() & 15), y, chunkPos.getMinBlockZ() + (pos.getZ() & 15));
		if (state.getLightEmission() > 0) lights.add(world);
		else lights.remove(world);
		for (Heightmap h : heightmaps.values()) h.update(pos.getX(), y, pos.getZ(), state);
		return old;
	}

	@Override public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
	public void setBlockEntity(BlockEntity be) { blockEntities.put(be.getBlockPos().immutable(), be); }
	public BlockEntity removeBlockEntity(BlockPos pos) { return blockEntities.remove(pos); }
	public Set<BlockPos> getBlockEntitiesPos() { return new HashSet<>(blockEntities.keySet()); }
	public Map<BlockPos, BlockEntity> getBlockEntities() { return blockEntities; }

	public Heightmap getOrCreateHeightmapUnprimed(Heightmap.Types type) { return heightmaps.computeIfAbsent(type, t -> new Heightmap(this, t)); }

	/** The first y above the highest block that counts for the type, found by walking the column down. */
	public int getHeight(Heightmap.Types type, int x, int z) {
		BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos();
		for (int i = sections.length - 1; i >= 0; i--) {
			if (sections[i] == null || sections[i].hasOnlyAir()) continue;
			int base = (getMinSectionY() + i) << 4;
			for (int y = base + 15; y >= base; y--)
				if (type.isOpaque().test(sections[i].getBlockState(x, y, z))) return y + 1;
		}
		return getMinY();
	}
}
