package net.mcreator.insidethebackrooms.client.lite;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.joml.Vector3f;

/**
 * Исполнитель эффекта, привязанный к блоку.
 * Позиция = центр блока (+ offset). При checkState отслеживает состояние блока;
 * если оно сменилось — эффект сворачивается (winding), а при forcedDeath
 * снимается сразу. Без allowMulti у одного блока — один эффект:
 * start при ещё живом текущем -&gt; ничего не делать.
 */
public class BlockEffectExecutor extends FXEffectExecutor
{
	public final BlockPos pos;
	private BlockState state;
	private boolean checkState = false;
	private boolean allowMulti = false;

	/**
	 * Registry of effects started without allowMulti, keyed by fx name and packed block position;
	 * entries are replaced on restart and finished or other-level entries are purged on each start.
	 */
	private static final Map<String, BlockEffectExecutor> AT = new HashMap<>();

	public BlockEffectExecutor(FX fx, Level level, BlockPos pos)
	{
		super(fx, level);
		// Stored immutable so a caller's mutable position cannot shift the key or the effect
		// centre later.
		this.pos = pos.immutable();
	}

	public void setCheckState(boolean check) {this.checkState = check;}

	public void setAllowMulti(boolean allow) {this.allowMulti = allow;}

	private String key() {return fx.getName() + "@" + pos.asLong();}

	@Override
	public void start()
	{
		// Only the non-multi path checks the registry; with allowMulti every start spawns a fresh
		// runtime.
		if (!allowMulti)
		{
			AT.values().removeIf(e -> e.level != level || e.runtime == null || !e.runtime.isValid());
			BlockEffectExecutor old = AT.get(key());
			// A still-valid earlier effect at this block wins; a winding runtime counts as valid,
			// so start is ignored until it is destroyed.
			if (old != null && old.runtime != null && old.runtime.isValid()) return;
		}
		// Captured before emitting so later ticks compare against the state present at start.
		this.state = level.getBlockState(pos);
		this.runtime = fx.createRuntime();
		// Block centre plus offset, e.g. block (3, 64, -2) with zero offset gives (3.5, 64.5,
		// -1.5).
		runtime.root.updatePos(new Vector3f(pos.getX() + 0.5f, pos.getY() + 0.5f, pos.getZ() + 0.5f).add(offset));
		runtime.root.updateRotation(rotation);
		runtime.root.updateScale(scale);
		runtime.emit(this, delay);
		if (!allowMulti) AT.put(key(), this);
	}

	@Override
	public void updateFXObjectTick(IFXObject fxObject)
	{
		// Reacts only to the root tick of its own current runtime, ignoring other objects and
		// stale runtimes.
		if (runtime == null || fxObject != runtime.root) return;
		// Compares by reference, so any change to a different BlockState instance triggers
		// teardown.
		if (checkState && level.getBlockState(pos) != state)
		{
			if (forcedDeath) runtime.destroy(true);
			else runtime.destroy(false); //winding — эффект догорит сам
		}
	}

	/**
	 * True only for effects registered without allowMulti and still emitted and not destroyed.
	 */
	public static boolean runningAt(String fxName, BlockPos pos)
	{
		BlockEffectExecutor e = AT.get(fxName + "@" + pos.asLong());
		return e != null && e.runtime != null && e.runtime.isValid();
	}
}
