// Stand-in for the host: Minecraft StructurePlaceSettings
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.BoundingBox;

/**
 * getRandom returns the set source or null, unlike Minecraft's getRandom(pos), which falls back to
 * a source seeded from the position when none is set.
 */
public class StructurePlaceSettings {
	private Mirror mirror = Mirror.NONE;
	private Rotation rotation = Rotation.NONE;
	private BlockPos rotationPivot = BlockPos.ZERO;
	private boolean ignoreEntities;
	private BoundingBox boundingBox;
	private RandomSource random;
	private final List<StructureProcessor> processors = new ArrayList<>();

	public StructurePlaceSettings setMirror(Mirror m) { mirror = m; return this; }
	public StructurePlaceSettings setRotation(Rotation r) { rotation = r; return this; }
	public StructurePlaceSettings setRotationPivot(BlockPos p) { rotationPivot = p; return this; }
	public StructurePlaceSettings setIgnoreEntities(boolean v) { ignoreEntities = v; return this; }
	public StructurePlaceSettings setBoundingBox(BoundingBox b) { boundingBox = b; return this; }
	public StructurePlaceSettings setRandom(RandomSource r) { random = r; return this; }
	public StructurePlaceSettings addProcessor(StructureProcessor p) { processors.add(p); return this; }

	public Mirror getMirror() { return mirror; }
	public Rotation getRotation() { return rotation; }
	public BlockPos getRotationPivot() { return rotationPivot; }
	public BoundingBox getBoundingBox() { return boundingBox; }
	public RandomSource getRandom() { return random; }
	public List<StructureProcessor> getProcessors() { return processors; }
}
