/*
 * Holds the settings of one dynamic light: position, color, range, intensity, spot cone and axis,
 * source radius, volumetric amount and shadow flag. Every setter writes its field and returns the
 * same object, so calls can be chained on the light handed out by LightSink.next(). The double
 * overloads narrow their arguments to float and delegate to the float versions. The fields are
 * public and mutable, so callers can read them directly or through intensity() and range().
 */
package net.mcreator.insidethebackrooms.client.lite;

import org.joml.Vector3f;

/**
 * Описание динамического источника света для Lite-FX.
 * Чистый data-holder fluent-сеттеров. {@link #intensity()} /
 * {@link #range()} экспонированы для чтения текущих значений.
 */
public class DynamicLight
{
	/**
	 * The vector is final; at() overwrites its components in place, so the same instance lasts for
	 * the light's whole life.
	 */
	public final Vector3f position = new Vector3f();
	public final Vector3f color = new Vector3f(1f, 1f, 1f);
	public float range = 8.0f;
	public float sourceRadius = 0f;
	public float volumetric = 0f;
	public float intensity = 1f;
	/**
	 * The spot values are stored as given, with no check of their order or units.
	 */
	public float inner = 0f;       //внутренний конус spot'а
	public float outer = 0f;       //внешний конус spot'а
	/**
	 * The default axis (0, -1, 0) points straight down.
	 */
	public float dirX = 0f, dirY = -1f, dirZ = 0f; //ось spot'а
	public boolean shadows = false;

	//--- fluent-сеттеры (все возвращают this для цепочки) ---

	public DynamicLight at(double x, double y, double z) {position.set((float) x, (float) y, (float) z); return this;}

	public DynamicLight range(float v) {range = v; return this;}

	public DynamicLight range(double v) {return range((float) v);}

	public DynamicLight sourceRadius(float v) {sourceRadius = v; return this;}

	public DynamicLight sourceRadius(double v) {return sourceRadius((float) v);}

	public DynamicLight shadows(boolean v) {shadows = v; return this;}

	public DynamicLight spot(float inner, float outer) {this.inner = inner; this.outer = outer; return this;}

	public DynamicLight spot(double inner, double outer) {return spot((float) inner, (float) outer);}

	public DynamicLight direction(float x, float y, float z) {this.dirX = x; this.dirY = y; this.dirZ = z; return this;}

	public DynamicLight direction(double x, double y, double z) {return direction((float) x, (float) y, (float) z);}

	public DynamicLight volumetric(float v) {volumetric = v; return this;}

	public DynamicLight volumetric(double v) {return volumetric((float) v);}

	public DynamicLight intensity(float v) {intensity = v; return this;}

	public DynamicLight intensity(double v) {return intensity((float) v);}

	public DynamicLight color(float r, float g, float b) {color.set(r, g, b); return this;}

	public DynamicLight color(double r, double g, double b) {return color((float) r, (float) g, (float) b);}

	/** Цвет из упакованного 0xRRGGBB. */
	public DynamicLight color(int rgb)
	{
		// Each channel is masked to 8 bits and scaled to 0..1; for example, 0xFF8000 gives r =
		// 1.0, g = 128/255 ≈ 0.502 and b = 0. Any bits above the low 24 are ignored.
		return color(((rgb >> 16) & 0xFF) / 255f, ((rgb >> 8) & 0xFF) / 255f, (rgb & 0xFF) / 255f);
	}

	public float intensity() {return intensity;}

	public float range() {return range;}
}
