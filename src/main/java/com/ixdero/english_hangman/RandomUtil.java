/*
 * Random floats from one static seed, which the range helpers scale linearly.
 */
package com.ixdero.english_hangman;

abstract class RandomUtil {
    static int seed;

    // Linear congruential generator returning a value in [0, 1)
    public static float nextFloat() {
        seed = (seed * 1664525) + 1013904223;
        // The int multiply wraps on overflow. Masking bits 8 to 31 gives a 24-bit value below
        // 2^24, so the result is never 1; seed 0 gives 1013904223, about 0.236.
        return ((float) ((seed >> 8) & 16777215)) / 1.6777216E7f;
    }

    public static float nextFloatInRange(float low, float high) {
        return nextFloatUpTo(high - low) + low;
    }

    public static float nextFloatUpTo(float maxValue) {
        return nextFloat() * maxValue;
    }
}
