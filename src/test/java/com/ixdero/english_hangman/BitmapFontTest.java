/*
 * Checks the game's loaded font against the text descriptor it was built from. A regex helper
 * reads numbers out of that descriptor, and the test compares them with what Shader measures and
 * with the vertex positions GraphicsContext writes when it draws a string. One GameRun frame has
 * to run first, because that frame sets GameRenderer.activeFont and fontPath.
 */
package com.ixdero.english_hangman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The font class, Shader, as the game loads it: metrics and glyph placement by its descriptor. */
@RunWith(RobolectricTestRunner.class)
public class BitmapFontTest {
    /** A number from the descriptor line that starts with head, e.g. ("char id=65 ", "xadvance"). */
    private static int key(String descriptor, String head, String key) {
        // The multiline flag lets ^ match at the start of any line. The .* and the word boundary
        // then find key= on that same line, and the group allows a minus sign for negative
        // offsets.
        Matcher m = Pattern.compile("(?m)^" + head + ".*\\b" + key + "=(-?\\d+)").matcher(descriptor);
        // The result of find() is not checked, so if no line matches, group() throws and the test
        // fails instead of getting a default value.
        m.find();
        return Integer.parseInt(m.group(1));
    }

    private static int adv(String d, char ch) {
        // The space after the character code keeps id=65 from matching a longer id that begins
        // with the same digits.
        return key(d, "char id=" + (int) ch + " ", "xadvance");
    }

    @Test
    public void theGameFontMeasuresAndPlacesGlyphsByItsDescriptor() {
        new GameRun().frame(); // the first frame loads GameRenderer.fontPath
        Shader font = GameRenderer.activeFont;
        String d = GameBridge.loadString(GameRenderer.fontPath);
        // The line height comes from the common line and does not depend on the text being
        // measured.
        assertEquals(key(d, "common ", "lineHeight"), font.measureHeight("any"), 0);
        float width = adv(d, 'A') + adv(d, ' ') + adv(d, 'B');
        assertEquals(width, font.measureWidth("A B"), 0);
        // A non-ASCII glyph that the descriptor lists is measured by its own xadvance, like any
        // other glyph.
        assertEquals(adv(d, '\u00e9'), font.measureWidth("\u00e9"), 0);
        assertEquals(0, font.measureWidth("\u4e00"), 0); // not in the font: adds nothing
        // One quad per visible glyph (the space has none), at its offsets; the handle moves by width and height.
        GraphicsContext c = new GraphicsContext().init(null);
        c.setFont(font);
        c.drawString("A B", 10, 100, 1, 1);
        // Each quad is six vertices, so 12 means two quads: one for A and one for B, with none for
        // the space.
        assertEquals(12, c.vertexCount);
        // The expected origin is the point minus the full width and height, so with handle (1, 1)
        // the string's far corner ends up at (10, 100).
        float x = 10 - width, y = 100 - font.measureHeight("");
        // Each vertex takes n floats, starting with x and y. Vertex 2 holds the quad's opposite
        // corner, and vertex 6 starts B's quad.
        int n = GraphicsContext.FLOATS_PER_VERTEX;
        String a = "char id=65 ", b = "char id=66 ";
        assertEquals(x + key(d, a, "xoffset"), c.vertices[0], 0);
        assertEquals(y + key(d, a, "yoffset"), c.vertices[1], 0);
        assertEquals(x + key(d, a, "xoffset") + key(d, a, "width"), c.vertices[2 * n], 0);
        assertEquals(y + key(d, a, "yoffset") + key(d, a, "height"), c.vertices[2 * n + 1], 0);
        // B starts after the advances of A and of the space, so the space moves the pen even
        // though it draws nothing.
        assertEquals(x + adv(d, 'A') + adv(d, ' ') + key(d, b, "xoffset"), c.vertices[6 * n], 0);
        // Loading a descriptor that does not exist returns null instead of throwing.
        assertNull(Shader.load("missing.txt", 1));
    }
}
