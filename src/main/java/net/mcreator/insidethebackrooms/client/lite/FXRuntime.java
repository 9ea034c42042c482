package net.mcreator.insidethebackrooms.client.lite;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.multiplayer.ClientLevel;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Живой инстанс эффекта в мире: root-корень + эмиттеры
 * {@link ParticleEmitter}. Каждый эмиттер симулируется на
 * {@link #tick(ClientLevel)}. Жизненный цикл: delay → emit; wind →
 * эмиттеры сворачиваются, эффект живёт, пока они живы; destroy →
 * немедленное снятие.
 */
public final class FXRuntime
{
	public final FX fx;
	public final Root root = new Root();
	/**
	 * Insertion-ordered, so emitters tick in the order their specs were added.
	 */
	public final Map<String, IFXObject> objects = new LinkedHashMap<>();

	FXEffectExecutor executor;
	private int delay;
	private boolean emitted;
	private boolean destroyed;
	private boolean winding;

	FXRuntime(FX fx)
	{
		this.fx = fx;
		//Дубли имён не перезаписываем: если спеков с одним именем несколько —
		//ключи получают суффиксы (name, name#1, ...).
		for (ParticleEmitter.Spec s : fx.specs)
		{
			ParticleEmitter e = new ParticleEmitter(s, this);
			String key = s.name;
			int n = 1;
			// Duplicate names get suffixes: three specs named "smoke" become smoke, smoke#1,
			// smoke#2.
			while (objects.containsKey(key))
			{
				key = s.name + "#" + (n++);
			}
			objects.put(key, e);
		}
	}

	public IFXObject getRoot() {return root;}

	public Map<String, IFXObject> getObjects() {return objects;}

	/** Запустить эмиссию (после задержки delay). Вызывается исполнителем. */
	public void emit(FXEffectExecutor executor, int delay)
	{
		this.executor = executor;
		// Negative delays clamp to zero, so ticking starts at once.
		this.delay = Math.max(0, delay);
		this.emitted = true;
		// Registering twice is ignored by LiteEngine.add.
		LiteEngine.add(this);
	}

	/** immediate — немедленное снятие, иначе сворачивание (winding). */
	public void destroy(boolean immediate)
	{
		if (immediate)
		{
			destroyed = true;
			for (IFXObject o : objects.values()) o.remove(true);
		}
		else
		{
			// Winding only sets the flag; emitters stop in later ticks and the runtime is removed
			// once none are alive.
			winding = true;
		}
	}

	public boolean isDestroyed() {return destroyed;}

	/**
	 * A runtime that was never emitted is not valid even if not destroyed.
	 */
	public boolean isValid() {return emitted && !destroyed;}

	/** Жив, пока есть живые эмиттеры или, без сворачивания, эмиссия не закончена. */
	public boolean isAlive()
	{
		if (destroyed) return false;
		for (IFXObject o : objects.values())
		{
			if (o instanceof ParticleEmitter pe && pe.alive(winding)) return true;
		}
		// With no emitter alive, a non-winding runtime lives on until every emitter finishes
		// emitting.
		return !winding && !finishedEmitting();
	}

	boolean winding()
	{
		return winding;
	}

	boolean finishedEmitting()
	{
		for (IFXObject o : objects.values())
		{
			if (o instanceof ParticleEmitter pe && !pe.doneEmitting()) return false;
		}
		return true;
	}

	/** Один тик рантайма. false = эффект завершён и снят. */
	boolean tick(ClientLevel level)
	{
		if (destroyed) return false;
		// While delaying, neither executor hooks nor emitters run.
		if (delay > 0)
		{
			delay--;
			return true;
		}
		if (executor != null)
		{
			executor.updateFXObjectTick(root);
			// The tick hook may destroy the runtime immediately; stop before the frame hook and
			// emitters run.
			if (destroyed) return false;
			executor.updateFXObjectFrame(root, 1f);
		}
		for (IFXObject o : objects.values())
		{
			if (o instanceof ParticleEmitter pe) pe.tick(level, winding);
		}
		if (!isAlive())
		{
			// Marks destroyed so isValid turns false and the executor registry sees it as free.
			destroyed = true;
			for (IFXObject o : objects.values()) o.remove(true);
			return false;
		}
		return true;
	}

	/** Корень позиционирования — хранит только данные (контракт IFXObject). */
	public static final class Root implements IFXObject
	{
		public final Vector3f pos = new Vector3f();
		public final Quaternionf rotation = new Quaternionf();
		public final Vector3f scale = new Vector3f(1f, 1f, 1f);

		@Override public String getName() {return "root";}

		@Override public void updatePos(Vector3f pos) {this.pos.set(pos);}

		@Override public void updateRotation(Quaternionf rotation) {this.rotation.set(rotation);}

		@Override public void updateScale(Vector3f scale) {this.scale.set(scale);}

		@Override public Vector3f getPosition() {return pos;}
	}
}
