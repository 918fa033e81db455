package com.ixdero.english_hangman;

/**
 * Utility class for mathematical operations.
 */
abstract class MathUtils
{
    /**
     * Absolute value of float.
     * @param a Float value.
     * @return Absolute value.
     */
    public static float absFloat(float a) {
        // -0.0f passes the >= 0 test, so it is returned unchanged.
        return a >= 0 ? a : -a;
    }

    /**
     * Maximum of two integers.
     * @param a First integer.
     * @param b Second integer.
     * @return Maximum value.
     */
    public static int maxInt(int a, int b) {
        return a > b ? a : b;
    }

    /**
     * Minimum of two floats.
     * @param a First float.
     * @param b Second float.
     * @return Minimum value.
     */
    public static float minFloat(float a, float b) {
        // If either argument is NaN, a < b is false, so b is returned. minFloat(NaN, 1) gives 1,
        // but minFloat(1, NaN) gives NaN.
        return a < b ? a : b;
    }
}
