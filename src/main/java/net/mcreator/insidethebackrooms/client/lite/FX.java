package net.mcreator.insidethebackrooms.client.lite;

import java.util.ArrayList;
import java.util.List;

/**
 * Рецепт эффекта: имя + список спецификаций эмиттеров. FX — чистые данные;
 * живой инстанс создаётся через {@link #createRuntime()}.
 */
public final class FX
{
	private final String name;
	/**
	 * Package-visible and returned without a copy, so changes after createRuntime do not affect
	 * runtimes already built.
	 */
	final List<ParticleEmitter.Spec> specs = new ArrayList<>();

	public FX(String name) {this.name = name;}

	public String getName() {return name;}

	/** Добавить эмиттер в рецепт. */
	public void add(ParticleEmitter.Spec spec) {specs.add(spec);}

	/** Список спецификаций (изменяемый, без копии). */
	public List<ParticleEmitter.Spec> specs() {return specs;}

	/**
	 * Each call builds a new runtime with new emitters; the recipe itself holds no live state.
	 */
	public FXRuntime createRuntime() {return new FXRuntime(this);}

	/** Флаг не влияет на результат — то же, что {@link #createRuntime()}. */
	public FXRuntime createRuntime(boolean decoration) {return new FXRuntime(this);}
}
