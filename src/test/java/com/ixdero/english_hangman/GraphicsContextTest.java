/*
 * Checks GraphicsContext through the state it leaves behind. Each push and pop pair must restore
 * the matrix, colour, alpha, blend, clip and font. mapPoint must undo any mix of translate,
 * rotate, scale and transform. The draw list must open a new op only when material, primitive,
 * blend or clip changes. Positions are read back from the recorded vertices by the helper at, so
 * these checks also depend on drawLine storing transformed coordinates.
 */
package com.ixdero.english_hangman;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.opengl.GLES20;

import org.junit.Test;

/** The canvas's state rules: its stacks, its matrix and the inverse the hit tests use, and its draw list. */
public class GraphicsContextTest {
    /** Where the local point (x, y) lands on the target: the transformed vertex the draw list records. */
    private static float[] at(GraphicsContext c, float x, float y) {
        // A zero-length line puts its end vertex last in the list, and that vertex's first two
        // floats are the transformed x and y.
        c.drawLine(x, y, x, y, null, 0, 0, 0, 0);
        // vertexCount - 1 picks the last vertex, and multiplying by FLOATS_PER_VERTEX turns it
        // into an offset into the flat float array.
        int i = (c.vertexCount - 1) * GraphicsContext.FLOATS_PER_VERTEX;
        return new float[] {c.vertices[i], c.vertices[i + 1]};
    }

    @Test
    public void popsRestoreWhatWasPushed() {
        GraphicsContext c = new GraphicsContext().init(null);
        c.translate(10, 20);
        // The scissor reference is kept so that the check after endClip requires the very same
        // array back, not just equal values.
        int[] clip = c.scissor;
        c.pushMatrix();
        c.pushColor();
        c.pushAlpha();
        c.pushBlend();
        c.beginClip();
        c.pushFont();
        c.transform(5, 5, 30, 2, 3);
        c.setColor(0.1f, 0.2f, 0.3f);
        c.setAlpha(0.5f);
        c.setBlendMode(2);
        c.setClip(1, 2, 3, 4);
        c.setFont(new Shader());
        c.popMatrix();
        c.popColor();
        c.popAlpha();
        c.popBlend();
        c.endClip();
        c.popFont();
        // Only the translate made before the pushes survives, so local (1, 1) plus (10, 20) gives
        // (11, 21).
        assertArrayEquals(new float[] {11, 21}, at(c, 1, 1), 0);
        // Colour was never set before the pushes, so these are the values init(null) leaves: white
        // at full alpha, blend mode 1 and no font.
        assertArrayEquals(new float[] {1, 1, 1, 1}, new float[] {c.red, c.green, c.blue, c.alpha}, 0);
        assertEquals(1, c.blendMode);
        assertEquals(clip, c.scissor);
        assertNull(c.font);
    }

    @Test
    public void mapPointInvertsTranslateRotateAndScale() {
        GraphicsContext c = new GraphicsContext().init(null);
        c.translate(100, 50);
        assertArrayEquals(new float[] {10, -5}, c.mapPoint(new float[] {110, 45}), 1e-4f);
        c.rotate(90); // counter-clockwise on the y-down target: local +x points up
        // After translate(100, 50) and a 90° turn, local (1, 0) lands one unit above the origin:
        // (100, 50 - 1) = (100, 49).
        assertArrayEquals(new float[] {100, 49}, at(c, 1, 0), 1e-4f);
        assertArrayEquals(new float[] {1, 0}, c.mapPoint(new float[] {100, 49}), 1e-4f);
        c.scale(2, 4);
        assertArrayEquals(new float[] {3, 5}, c.mapPoint(at(c, 3, 5)), 1e-4f);
        c.rotate(-90); // back to upright: the scale of local y (4) now lies along the target's x
        assertArrayEquals(new float[] {4, 2}, c.getViewScale(), 1e-6f);
        c.transform(-7, 3, 33, 0.5f, 1.5f);
        assertArrayEquals(new float[] {-12, 8}, c.mapPoint(at(c, -12, 8)), 1e-3f);
        // A sprite scaled to 0 (a pop-in at its start) has no inverse: the point maps to its origin.
        c.scale(0, 1);
        assertArrayEquals(new float[] {0, 0}, c.mapPoint(new float[] {100, 50}), 0);
    }

    @Test
    public void drawListRunsSplitByMaterialPrimitiveBlendAndClipWithPremultipliedColour() {
        GraphicsContext c = new GraphicsContext().init(null);
        c.setColor(1, 0.5f, 0);
        c.setAlpha(0.5f);
        c.drawRect(0, 0, 10, 10, null, 0, 0, 1, 1);
        c.fillCircle(5, 5, 3, null);
        // The rect and the circle share one op because both are untextured triangles with the same
        // blend and clip: 6 vertices for the rect plus 12 × 3 for the circle give 42.
        assertEquals(1, c.ops.size());
        assertEquals(6 + 12 * 3, c.ops.get(0).count);
        // Floats 4 to 7 of the first vertex hold its colour, stored premultiplied: (1, 0.5, 0) at
        // alpha 0.5 becomes (0.5, 0.25, 0, 0.5).
        assertArrayEquals(new float[] {0.5f, 0.25f, 0, 0.5f}, java.util.Arrays.copyOfRange(c.vertices, 4, 8), 0);
        c.drawLine(0, 0, 1, 1, null, 0, 0, 1, 1);
        c.setBlendMode(2);
        c.drawRect(0, 0, 1, 1, null, 0, 0, 1, 1);
        c.setClip(0, 0, 5, 5);
        c.drawRect(0, 0, 1, 1, null, 0, 0, 1, 1);
        // The line (a new primitive), the blend change and the clip change each open one op: 1 + 3
        // = 4.
        assertEquals(4, c.ops.size());
        assertEquals(GLES20.GL_LINES, c.ops.get(1).primitive);
        assertEquals(2, c.ops.get(2).blendMode);
        assertArrayEquals(new int[] {0, 0, 5, 5}, c.ops.get(3).scissor);
        // The last op ends exactly at vertexCount, so no recorded vertex is left outside a run.
        assertEquals(c.vertexCount, c.ops.get(3).first + c.ops.get(3).count);
    }
}
