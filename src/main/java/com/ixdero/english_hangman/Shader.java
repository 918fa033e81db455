package com.ixdero.english_hangman;

import java.util.HashMap;

/**
 * A bitmap font read from an AngelCode BMFont text descriptor: the lines "common lineHeight=..",
 * "page id=.. file=.." and "char id=.. x=.. y=.. width=.. height=.. xoffset=.. yoffset=..
 * xadvance=.. page=..". Other lines and keys are ignored.
 */
class Shader {
    int lineHeight = 0;
    Image[] pages = new Image[0];
    HashMap<Integer, Glyph> glyphs = new HashMap<Integer, Glyph>();

    static class Glyph {
        int xoffset;
        int yoffset;
        int xadvance;
        Image image;
    }

    /**
     * Loads the descriptor at path and its page images (relative to the descriptor's folder).
     * Returns null if the descriptor is missing or has no characters; a page that fails to load
     * leaves its glyphs without images, so they still measure.
     */
    public static Shader load(String path, int flags) {
        String text = GameBridge.encodedText(path);
        if (text == null || text.length() == 0) {
            return null;
        }
        String dir = path.substring(0, path.lastIndexOf('/') + 1);
        Shader font = new Shader();
        HashMap<Integer, int[]> rects = new HashMap<Integer, int[]>();
        for (String line : text.split("\n")) {
            String[] words = line.trim().split("\\s+");
            HashMap<String, String> keys = new HashMap<String, String>();
            for (int i = 1; i < words.length; i++) {
                int eq = words[i].indexOf('=');
                if (eq > 0) {
                    keys.put(words[i].substring(0, eq), words[i].substring(eq + 1).replace("\"", ""));
                }
            }
            if (words[0].equals("common")) {
                font.lineHeight = number(keys, "lineHeight");
            } else if (words[0].equals("page")) {
                int id = number(keys, "id");
                if (id >= font.pages.length) {
                    font.pages = java.util.Arrays.copyOf(font.pages, id + 1);
                }
                String file = keys.get("file");
                if (file != null) {
                    font.pages[id] = Image.load(dir + file, 0.0f, 0.0f, flags, null);
                }
            } else if (words[0].equals("char")) {
                Glyph g = new Glyph();
                g.xoffset = number(keys, "xoffset");
                g.yoffset = number(keys, "yoffset");
                g.xadvance = number(keys, "xadvance");
                font.glyphs.put(number(keys, "id"), g);
                rects.put(number(keys, "id"), new int[] {number(keys, "x"), number(keys, "y"),
                        number(keys, "width"), number(keys, "height"), number(keys, "page")});
            }
        }
        if (font.glyphs.isEmpty()) {
            return null;
        }
        for (Integer id : rects.keySet()) {
            int[] r = rects.get(id);
            if (r[4] < font.pages.length && font.pages[r[4]] != null && r[2] > 0 && r[3] > 0) {
                font.glyphs.get(id).image = new Image().subImage(font.pages[r[4]], r[0], r[1], r[2], r[3], 0.0f, 0.0f);
            }
        }
        return font;
    }

    static int number(HashMap<String, String> keys, String key) {
        return util.NumberParser.parseInt(keys.get(key));
    }

    final Glyph getGlyph(int ch) {
        return glyphs.get(ch);
    }

    /**
     * Sum of the characters' advances; an unknown character adds 0.
     */
    public final float measureWidth(String text) {
        float w = 0.0f;
        for (int i = 0; i < text.length(); i++) {
            Glyph g = glyphs.get((int) text.charAt(i));
            if (g != null) {
                w += g.xadvance;
            }
        }
        return w;
    }

    public final float measureHeight(String text) {
        return lineHeight;
    }
}
