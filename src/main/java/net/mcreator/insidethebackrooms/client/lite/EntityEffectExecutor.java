package net.mcreator.insidethebackrooms.client.lite;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Effect executor riding an entity: the root sits at the entity's position plus the offset and,
 * with {@link AutoRotate#LOOK}, turns with its look direction. The effect winds down (or dies at
 * once with forcedDeath) when the entity is removed. Without allowMulti an entity keeps one effect
 * per fx: a start while the current one still runs does nothing.
 */
public class EntityEffectExecutor extends FXEffectExecutor
{
	public enum AutoRotate {NONE, LOOK}

	/**
	 * Holds the running executor per key, and only for executors without allowMulti; it is static,
	 * so it is shared by every entity.
	 */
	private static final Map<String, EntityEffectExecutor> ON = new HashMap<>();

	public final Entity entity;
	public final AutoRotate autoRotate;
	private boolean allowMulti = false;

	public EntityEffectExecutor(FX fx, Level level, Entity entity, AutoRotate autoRotate)
	{
		super(fx, level);
		this.entity = entity;
		this.autoRotate = autoRotate;
	}

	public void setAllowMulti(boolean allow) {this.allowMulti = allow;}

	/**
	 * For example, fx "glow" on entity 42 gives "glow@42".
	 */
	private String key() {return fx.getName() + "@" + entity.getId();}

	private Quaternionf turn(float partialTick)
	{
		// Works on a copy, so the configured rotation stays the base. LOOK prepends the look turn,
		// with yaw negated, pitch as given and no roll.
		Quaternionf q = new Quaternionf(rotation);
		if (autoRotate == AutoRotate.LOOK)
			q.premul(new Quaternionf().rotationYXZ((float) Math.toRadians(-entity.getViewYRot(partialTick)),
					(float) Math.toRadians(entity.getViewXRot(partialTick)), 0f));
		return q;
	}

	private Vector3f anchor(float partialTick)
	{
		Vector3f o = new Vector3f(offset);
		if (autoRotate == AutoRotate.LOOK)
			o.rotateY((float) Math.toRadians(-entity.getViewYRot(partialTick)));
		return new Vector3f((float) entity.getX(), (float) entity.getY(), (float) entity.getZ()).add(o);
	}

	@Override
	public void start()
	{
		// Finished executors are dropped first, so a dead effect never blocks a new start.
		ON.values().removeIf(e -> e.runtime == null || !e.runtime.isValid());
		if (!allowMulti)
		{
			EntityEffectExecutor old = ON.get(key());
			if (old != null && old.runtime != null && old.runtime.isValid()) return;
		}
		this.runtime = fx.createRuntime();
		// Partial tick 1 places the root at the entity's current tick position.
		runtime.root.updatePos(anchor(1f));
		runtime.root.updateRotation(turn(1f));
		runtime.root.updateScale(scale);
		runtime.emit(this, delay);
		if (!allowMulti) ON.put(key(), this);
	}

	@Override
	public void updateFXObjectTick(IFXObject fxObject)
	{
		// Only the root drives the checks; other objects of the effect are ignored.
		if (runtime == null || fxObject != runtime.root) return;
		if (entity.isRemoved() || entity.level() != level)
		{
			runtime.destroy(forcedDeath);
			// Removes the entry only while it is still this executor, so a newer one under the
			// same key stays.
			ON.remove(key(), this);
		}
	}

	@Override
	public void updateFXObjectFrame(IFXObject fxObject, float partialTick)
	{
		// Once the entity is removed, the root stays where it was; the tick callback tears it
		// down.
		if (runtime == null || fxObject != runtime.root || entity.isRemoved()) return;
		runtime.root.updatePos(anchor(partialTick));
		runtime.root.updateRotation(turn(partialTick));
	}
}
