/*
 * Holds a fog volume's settings in public fields with defaults: unit size and colour, density and
 * absorption of 1, and no emission, falloff or noise. Each setter writes its fields and returns
 * this so calls chain. The vector fields are final and are changed in place, never replaced.
 */
package net.mcreator.insidethebackrooms.client.lite;

import org.joml.Vector3f;

/**
 * One fog volume of a frame, configured by chaining; data only, like {@link DynamicLight}.
 */
public class FogVolume
{
	public final Vector3f position = new Vector3f();
	public final Vector3f size = new Vector3f(1f, 1f, 1f);
	public final Vector3f color = new Vector3f(1f, 1f, 1f);
	public final Vector3f emission = new Vector3f();
	public final Vector3f noiseOffset = new Vector3f();
	public float density = 1f;
	public float absorption = 1f;
	public float edgeFalloff = 0f;
	public float noiseStrength = 0f;
	public float noiseScale = 1f;

	public FogVolume at(double x, double y, double z) {position.set((float) x, (float) y, (float) z); return this;}

	public FogVolume size(float x, float y, float z) {size.set(x, y, z); return this;}

	public FogVolume density(float v) {density = v; return this;}

	public FogVolume absorption(float v) {absorption = v; return this;}

	public FogVolume edgeFalloff(float v) {edgeFalloff = v; return this;}

	/**
	 * Sets strength and scale together; by default the strength is 0 and the scale is 1.
	 */
	public FogVolume noise(float strength, float scale) {noiseStrength = strength; noiseScale = scale; return this;}

	public FogVolume color(float r, float g, float b) {color.set(r, g, b); return this;}

	public FogVolume emission(float r, float g, float b) {emission.set(r, g, b); return this;}
}
