/*
 * Builds a new Tween for each point, sets its type and easing, and checks applyCurve at chosen t
 * values against the closed forms. It then checks that every curve here, including type 8, gives 0
 * at t 0 and 1 at t 1.
 */
package com.ixdero.english_hangman;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The easing curves of Tween as the game sets them up: 0 linear, 6 quad and 7 cosine; easing 0 in, 1 out, 2 in-out. */
public class EasingTest {
    private static float curve(int type, int easing, float t) {
        Tween tween = new Tween().setup(type, 1000);
        tween.setEasing(easing);
        return tween.applyCurve(t);
    }

    @Test
    public void curvesTheGameUsesGiveTheirFormulasAndRunFromZeroToOne() {
        // q is √0.5. The cosine curve at t 0.5 gives 1 − q in and q out.
        float q = (float) Math.sqrt(0.5);
        assertEquals(0.3f, curve(0, 0, 0.3f), 1e-6f);
        // Quad in is t², so 0.5 gives 0.25. Out is 1 − (1 − t)², which gives 0.75. In-out is 2t²
        // on the first half, so 0.25 gives 0.125.
        assertEquals(0.25f, curve(6, 0, 0.5f), 1e-6f);
        assertEquals(0.75f, curve(6, 1, 0.5f), 1e-6f); // the hint and bonus slide-in
        assertEquals(0.125f, curve(6, 2, 0.25f), 1e-6f);
        assertEquals(0.875f, curve(6, 2, 0.75f), 1e-6f);
        assertEquals(1 - q, curve(7, 0, 0.5f), 1e-6f);
        assertEquals(q, curve(7, 1, 0.5f), 1e-6f); // page transitions and the hangman's parts
        assertEquals(0.5f, curve(7, 2, 0.5f), 1e-6f);
        // On its first half, cosine in-out is half of the in curve at 2t, so t 0.25 gives (1 − q)
        // / 2.
        assertEquals((1 - q) / 2, curve(7, 2, 0.25f), 1e-6f);
        for (int type : new int[] {0, 6, 7, 8}) {
            for (int easing = 0; easing <= 2; easing++) {
                assertEquals(0, curve(type, easing, 0), 1e-6f);
                assertEquals(1, curve(type, easing, 1), 1e-6f);
            }
        }
    }
}
