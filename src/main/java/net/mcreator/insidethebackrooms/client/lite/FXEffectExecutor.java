package net.mcreator.insidethebackrooms.client.lite;

import net.minecraft.world.level.Level;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Исполнитель FX: крепит {@link FX} к миру и ведёт его жизненный цикл
 * (delay → run → wind/death). Реализации — подклассы этого класса.
 */
public abstract class FXEffectExecutor
{
	public final FX fx;
	public final Level level;

	/**
	 * Null until start; subclasses replace it on each start.
	 */
	public FXRuntime runtime;
	public Vector3f offset = new Vector3f();
	public Quaternionf rotation = new Quaternionf();
	public Vector3f scale = new Vector3f(1f, 1f, 1f);
	public int delay = 0;
	public boolean forcedDeath = false;

	protected FXEffectExecutor(FX fx, Level level)
	{
		this.fx = fx;
		this.level = level;
	}

	/** Создать рантайм, разместить root и запустить. */
	public abstract void start();

	public void resetFinishedNotification() { }

	/**
	 * Winding counts as ended even though particles may still be visible.
	 */
	public boolean runtimeEnded()
	{
		return runtime == null || runtime.isDestroyed() || runtime.winding();
	}

	/** Хук тика root. */
	public void updateFXObjectTick(IFXObject fxObject) { }

	/** Кадровый хук. */
	public void updateFXObjectFrame(IFXObject fxObject, float partialTick) { }

	//Сеттеры позиционирования (двойная точность на входе).
	public void setOffset(double x, double y, double z) {offset.set((float) x, (float) y, (float) z);}

	public void setOffset(Vector3f v) {offset.set(v);}

	public void setRotation(Quaternionf q) {rotation.set(q);}

	public void setRotation(double pitch, double yaw, double roll)
	{
		// Degrees are converted to radians and applied in X, then Y, then Z order, replacing any
		// previous rotation.
		rotation.identity().rotateXYZ((float) Math.toRadians(pitch), (float) Math.toRadians(yaw), (float) Math.toRadians(roll));
	}

	public void setScale(double x, double y, double z) {scale.set((float) x, (float) y, (float) z);}

	public void setScale(Vector3f v) {scale.set(v);}

	public void setDelay(int ticks) {delay = ticks;}

	public void setForcedDeath(boolean forced) {forcedDeath = forced;}

	public FXRuntime getRuntime() {return runtime;}
}
