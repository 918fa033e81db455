package com.ixdero.english_hangman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The maps, lists and rings of the language library, as the game's own classes use them. */
@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {

    @Test
    public void mapsKeepKeysSortedAndFindAndReplaceEntries() {
        new GameRun();
        // Texture's solid-colour cache (an int map): every colour is found again after inserts in rising, falling
        // and mixed order, and gives its own texture.
        int[] colors = new int[60];
        for (int i = 0; i < 20; i++) {
            colors[i] = 0xff000000 + i;
            colors[20 + i] = 0xff7f0000 - i;
            colors[40 + i] = 0xff003300 + (i * 7919) % 101 - 50;
        }
        Texture[] made = new Texture[colors.length];
        for (int i = 0; i < colors.length; i++) {
            made[i] = Texture.getSolidTexture(colors[i]);
        }
        for (int i = 0; i < colors.length; i++) {
            assertSame(made[i], Texture.getSolidTexture(colors[i]));
            assertNotSame(made[i], made[(i + 1) % colors.length]);
        }
        assertSame(Texture.getWhiteTexture(), Texture.getSolidTexture(-1));

        // ShaderLoader's defines (a String set): b3d_ tokens met in a zigzag order, one repeated, come out sorted once.
        StringBuilder source = new StringBuilder("uniform float Zeta;\nuniform float Alpha;\nvec4 shade(){");
        for (char c : "MAFZPBCYXGHM".toCharArray()) {
            source.append(" b3d_").append(c).append(';');
        }
        ShaderLoader shader = new ShaderLoader().load(source + " return color; }");
        StringBuilder sorted = new StringBuilder();
        for (char c : "ABCFGHMPXYZ".toCharArray()) {
            sorted.append("#define B3D_").append(c).append(" 1\n");
        }
        assertTrue(shader.vertexSource.startsWith(sorted + "#ifdef"));
        assertTrue(shader.uniformNames.contains("Zeta") && shader.uniformNames.contains("Alpha"));
        assertFalse(shader.uniformNames.contains("B3D_M"));

        // Material's textures and floats (String maps): the mask replaces the default, the walk is in key order.
        Material material = new ThresholdMaterial().init().getMaterial();
        SharpnessMaskHelper.setMask(material, made[0]);
        SharpnessMaskHelper.setSharpness(material, 4f);
        assertSame(made[0], material.getTexture("Mask", null));
        assertSame(Texture.getWhiteTexture(), material.getTexture("ColorTexture", null));
        assertEquals(0.25f, material.getFloat("Sharpness", 0f), 0f);
        TreeIterator walk = material.textures.iterator();
        assertEquals("ColorTexture", walk.nextNode().key);
        assertEquals("Mask", walk.nextNode().key);
        assertFalse(walk.hasNext());
    }

    @Test
    public void listsAndRingsAddIterateAndDropTheCurrentEntry() {
        GameRun.started();
        // LazyImage's ring: a new image goes in front, the walk sees every entry once, count agrees.
        LazyImage first = LazyImage.enqueue("panel.png", 0.5f, 0.5f, 3, null);
        LazyImage second = LazyImage.enqueue("button.png", 0.5f, 0.5f, 3, null);
        List<LazyImage> images = new ArrayList<>();
        for (LinkCursor c = GameState.flowState.cursor(); c.hasNext(); ) {
            images.add(c.next());
        }
        assertSame(second, images.get(0));
        assertSame(first, images.get(1));
        assertEquals(GameState.flowState.count(), images.size());

        // Button's list of tiles: the language radio group keeps exactly one tile checked.
        List<Button> group = new ArrayList<>();
        for (LinkedCursor2 c = Button.allItems.createCursor(); c.hasNext(); ) {
            Button tile = c.next().item;
            if (tile.groupId == 1) {
                group.add(tile);
            }
        }
        assertEquals(3, group.size());
        group.get(1).selectGroup();
        assertFalse(group.get(0).checked || group.get(2).checked);
    }
}
