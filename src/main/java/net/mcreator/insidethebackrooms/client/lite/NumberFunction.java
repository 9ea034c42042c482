/*
 * Produces a float per call from a random source and a normalised t: three factories return
 * anonymous subclasses that either ignore both arguments, draw uniformly between two bounds, or
 * read a linear curve through ParticleEmitter.over.
 */
package net.mcreator.insidethebackrooms.client.lite;

import net.minecraft.util.RandomSource;

/**
 * A float sampled per call: a constant, a random value from a range, or a curve over {@code t}.
 */
public abstract class NumberFunction {

    public abstract float sample(RandomSource random, float t);

    public static NumberFunction constant(float v) {
        return new NumberFunction() {
            @Override
            public float sample(RandomSource random, float t) {
                return v;
            }
        };
    }

    public static NumberFunction random(float a, float b) {
        return new NumberFunction() {
            @Override
            public float sample(RandomSource random, float t) {
                // With a=2, b=6 and nextFloat 0.25 this gives 3; a above b spans downward instead.
                return a + (b - a) * random.nextFloat();
            }
        };
    }

    public static NumberFunction curve(float... values) {
        return new NumberFunction() {
            @Override
            public float sample(RandomSource random, float t) {
                // A null or empty array yields 1 for any t.
                return ParticleEmitter.over(values, t);
            }
        };
    }
}
