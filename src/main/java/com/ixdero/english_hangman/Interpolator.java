/*
 * Static easing functions that map progress t to a value between a and b. Each one computes an
 * eased fraction and passes it to lerp, so on the standard curves t = 0 gives a and t = 1 gives b.
 * Most functions leave t unclamped, while catmullRom clamps it to 0..1.
 */
package com.ixdero.english_hangman;

/**
 * Easing and interpolation curves. Each takes the output range a..b and the input t in 0..1.
 */
abstract class Interpolator {
    static final float PI = (float) Math.PI;

    public static float lerp(float a, float b, float t) {
        // For example, lerp(10, 20, 0.25) gives 12.5, and a t outside 0..1 extrapolates.
        return a + (b - a) * t;
    }

    public static float linear(float a, float b, float t) {
        return lerp(a, b, t);
    }

    public static float quadEaseIn(float a, float b, float t) {
        return lerp(a, b, t * t);
    }

    public static float quadEaseOut(float a, float b, float t) {
        // t*(2-t) rises fast and then flattens, so t = 0.5 gives 0.75.
        return lerp(a, b, t * (2.0f - t));
    }

    public static float quadEaseInOut(float a, float b, float t) {
        // The two halves meet at t = 0.5 with value 0.5. At t = 0.75 the result is 1 - 0.25/2 =
        // 0.875.
        float v = t < 0.5f ? 2.0f * t * t : 1.0f - (2.0f - 2.0f * t) * (2.0f - 2.0f * t) / 2.0f;
        return lerp(a, b, v);
    }

    public static float cosEaseIn(float a, float b, float t) {
        return lerp(a, b, 1.0f - (float) Math.cos(t * PI / 2.0f));
    }

    public static float cosEaseOut(float a, float b, float t) {
        return lerp(a, b, (float) Math.sin(t * PI / 2.0f));
    }

    public static float cosEaseInOut(float a, float b, float t) {
        return lerp(a, b, (1.0f - (float) Math.cos(t * PI)) / 2.0f);
    }

    public static float expoEaseIn(float a, float b, float t) {
        // 2^(10t-10) is about 0.001 at t = 0, so t <= 0 is forced to 0 and the curve starts
        // exactly at a.
        return lerp(a, b, t <= 0.0f ? 0.0f : (float) Math.pow(2.0, 10.0 * t - 10.0));
    }

    public static float expoEaseOut(float a, float b, float t) {
        return lerp(a, b, t >= 1.0f ? 1.0f : 1.0f - (float) Math.pow(2.0, -10.0 * t));
    }

    public static float expoEaseInOut(float a, float b, float t) {
        float v;
        if (t <= 0.0f) {
            v = 0.0f;
        } else if (t >= 1.0f) {
            v = 1.0f;
        } else if (t < 0.5f) {
            v = (float) Math.pow(2.0, 20.0 * t - 10.0) / 2.0f;
        } else {
            v = (2.0f - (float) Math.pow(2.0, -20.0 * t + 10.0)) / 2.0f;
        }
        return lerp(a, b, v);
    }

    /**
     * Cubic Bezier easing through (0,0), (x1,y1), (x2,y2), (1,1): finds the curve parameter whose
     * x is t (bisection to within epsilon), and returns its y.
     */
    public static float bezier(float a, float b, float x1, float y1, float x2, float y2, float t, float epsilon) {
        if (epsilon <= 0.0f) {
            // A tolerance of zero or less could never be met, so a default is used.
            epsilon = 0.0001f;
        }
        float lo = 0.0f;
        float hi = 1.0f;
        float u = t;
        // The bisection assumes x grows with u. u starts at t as a first guess, and at most 64
        // halvings run.
        for (int i = 0; i < 64; i++) {
            float x = bezierPoint(x1, x2, u);
            if (Math.abs(x - t) < epsilon) {
                break;
            }
            if (x < t) {
                lo = u;
            } else {
                hi = u;
            }
            u = (lo + hi) / 2.0f;
        }
        return lerp(a, b, bezierPoint(y1, y2, u));
    }

    static float bezierPoint(float p1, float p2, float u) {
        float v = 1.0f - u;
        // This is the Bernstein form with end points 0 and 1. The (1-u)^3 term is zero, and the
        // u^3 term carries the end point.
        return 3.0f * v * v * u * p1 + 3.0f * v * u * u * p2 + u * u * u;
    }

    /**
     * Catmull-Rom spline through the table's values, spaced evenly over 0..1.
     */
    public static float catmullRom(float[] table, float t) {
        int n = table.length;
        if (n == 0) {
            return 0.0f;
        }
        if (n == 1) {
            return table[0];
        }
        // With five values and t = 0.6: pos is 2.4, i is 2, f is 0.4, and table[1] to table[4] are
        // used. At t = 1, i is 3 and f is 1, which lands on the last value.
        float pos = Math.max(0.0f, Math.min(1.0f, t)) * (n - 1);
        int i = Math.min((int) pos, n - 2);
        float f = pos - i;
        // At the ends, the first or last value is repeated as the outer neighbour.
        float p0 = table[Math.max(i - 1, 0)];
        float p1 = table[i];
        float p2 = table[i + 1];
        float p3 = table[Math.min(i + 2, n - 1)];
        return 0.5f * (2.0f * p1 + (p2 - p0) * f + (2.0f * p0 - 5.0f * p1 + 4.0f * p2 - p3) * f * f
                + (3.0f * p1 - p0 - 3.0f * p2 + p3) * f * f * f);
    }

    /**
     * Logistic S-curve of steepness k around t = 0.5, scaled so that 0 and 1 map to a and b.
     */
    public static float sigmoid(float a, float b, float k, float t) {
        // With k = 0, s1 equals s0 and the scaling below would divide by zero, so the linear curve
        // is used.
        if (k == 0.0f) {
            return lerp(a, b, t);
        }
        double s0 = 1.0 / (1.0 + Math.exp(k * 0.5));
        double s1 = 1.0 / (1.0 + Math.exp(-k * 0.5));
        double s = 1.0 / (1.0 + Math.exp(-k * (t - 0.5)));
        // Subtracting s0 and dividing by s1 - s0 rescales the logistic so that t = 0 gives a and t
        // = 1 gives b.
        return lerp(a, b, (float) ((s - s0) / (s1 - s0)));
    }

    /**
     * Rises linearly over the first quarter, then holds at b.
     */
    public static float attackSustain(float a, float b, float t) {
        // At t = 0.1 the result is 0.4 of the way to b, and from t = 0.25 on it stays at b.
        return lerp(a, b, Math.min(1.0f, t / 0.25f));
    }

    /**
     * Rises over attack (a fraction of 1), holds, and falls over release at the end.
     */
    public static float attackSustainRelease(float a, float b, float attack, float release, float t) {
        float v = 1.0f;
        if (attack > 0.0f && t < attack) {
            v = t / attack;
        }
        if (release > 0.0f && t > 1.0f - release) {
            // With attack 0.2, release 0.3 and t = 0.8, v is min(1, 0.2/0.3), about 0.67. Where
            // the ramps overlap the lower one wins, and the max with 0 keeps a t past 1 from going
            // below a.
            v = Math.min(v, (1.0f - t) / release);
        }
        return lerp(a, b, Math.max(0.0f, v));
    }
}
