/*
 * Keeps images in a string-keyed map under upper-cased names, so lookups ignore the case of the
 * name asked for. loadImage loads one file and stores it, loadAtlas cuts a sheet into sub-images
 * named by an XML descriptor, and getImage reads back either kind. Keys are only upper-cased
 * inside these methods, so an entry put into the map directly with lower-case letters is never
 * found by getImage.
 */
package com.ixdero.english_hangman;

import util.NumberParser;

class GraphicsLoader extends StringTreeMap {
    /**
     * Prefix for atlas sheet paths only; loadImage loads its filename exactly as given.
     */
    String basePath;

    GraphicsLoader() {
        basePath = "graphics/";
    }

    public final GraphicsLoader initialize() {
        super.asMap();
        return this;
    }

    @Override
    public final int compare(String a, String b) {
        return a.compareTo(b);
    }

    public final Image getImage(String filename) {
        String tempName;
        Image newImage;

        // Upper-casing the query matches the upper-cased keys that loadImage and loadAtlas store.
        tempName = filename.toUpperCase();
        newImage = get(tempName);
        if (newImage == null) {
            TextUtil.fail("Image '" + tempName + "' not found in the TextureProvider");
        }

        return newImage;
    }

    public final Image loadImage(String filename) {
        String imageName;
        Image newImage;

        imageName = filename.toUpperCase();

        newImage = Image.load(filename, 0.0F, 0.0F, 3, null);

        if (newImage == null) {
            TextUtil.fail("Error loading image " + filename);
        }
        put(imageName, newImage);
        return newImage;
    }

    /**
     * Reads an XML atlas (at atlasPath) whose root imagePath attribute names the sheet, relative to
     * basePath. Empty descriptor text goes to TextUtil.fail.
     */
    public final void loadAtlas(String atlasName, String atlasPath) {
        String imageName;
        Image newImage;
        int x, y;
        String name;
        int width, height;
        String fileText;

        fileText = GameBridge.loadString(atlasPath);
        if (fileText.compareTo("") == 0) {
            TextUtil.fail("Error loading atlas..." + atlasPath);
        }
        XmlElement texAtlas = new ValueHolder().parse(fileText).getRoot();
        imageName = texAtlas.getAttribute("imagePath", "");

        newImage = Image.load(basePath + imageName, 0.0F, 0.0F, 3, null);
        if (newImage == null) {
            TextUtil.fail("Error loading bitmap atlas " + basePath + imageName);
        }

        ArrayCursor childEnum = texAtlas.getChildrenByName("SubTexture", "", "", "", "", "", "", "",
                "", "", "").iterator();
        while (childEnum.hasNext()) {
            XmlElement element = childEnum.next();

            x = NumberParser.parseInt(element.getAttribute("x", "").trim());
            y = NumberParser.parseInt(element.getAttribute("y", "").trim());
            width = NumberParser.parseInt(element.getAttribute("width", "").trim());
            height = NumberParser.parseInt(element.getAttribute("height", "").trim());
            name = element.getAttribute("name", "").trim();

            // Each sub-image is a region of the sheet at the descriptor's x, y, width and height,
            // with handle arguments 0.5, 0.5.
            Image image = new Image().subImage(newImage, x, y, width, height, 0.5f, 0.5f);

            // Key example: atlasName "ui" and a SubTexture named "Play" give "UI/PLAY.PNG", which
            // getImage("ui/play.png") then finds.
            put(atlasName.toUpperCase() + "/" + name.toUpperCase() + ".PNG", image);
        }
    }
}
