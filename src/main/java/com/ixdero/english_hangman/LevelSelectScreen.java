/*
 * Runs a level-select map that stacks pages of twelve level icons vertically, one designHeight per
 * page, which the pointer drags with momentum and taps to choose an unlocked level. updateLevelMap
 * is the per-frame input step: it polls the home and arrow buttons, turns pointer movement into
 * dragDelta, coasts with momentum after release, stops scrolling above page 0, sets arrow
 * visibility and glow rotation, then hit-tests the pages through hitTestLevel. render reads the
 * same scrollOffset, dragDelta and momentum to place six pages with drawLevelEntry, so taps and
 * drawn icons line up. Choosing a level writes Config fields that the rest of the program reads.
 * init must run first because it creates the three buttons, and onUpdate loads the textures.
 */
package com.ixdero.english_hangman;

class LevelSelectScreen extends GameScreenBase {
    /**
     * Static, so it is shared by every instance; updateLevelMap clears it through
     * clearResetRequest at the start of each frame in which it is set.
     */
    static boolean resetRequested;
    /**
     * The three buttons stay null until init creates them, and prepareLayout, render,
     * updateLevelMap and onUpdate all dereference them.
     */
    Button homeButton = null;
    Button upArrow = null;
    Button downArrow = null;
    /**
     * Page that holds GameSettings.level, found by integer division by 12; it is refreshed each
     * active frame and by resetScroll, and both arrows jump back to it.
     */
    int newestPage = 0;
    /**
     * Scroll position in units of baseWidth per 12-level page. It is kept at 0 or above by
     * updateLevelMap.
     */
    float scrollOffset = 0.0F;
    /**
     * previousPosition and currentPosition are the last two pointer Y samples; 99999 means no
     * sample, and they return to it on release and on every arrow jump.
     */
    float previousPosition = 99999.0F;
    float currentPosition = 99999.0F;
    /**
     * Pointer movement summed over the current touch; render and the hit tests add it to the
     * scroll position, and release folds it into scrollOffset.
     */
    float dragDelta = 0.0F;
    /**
     * Pointer movement in the last touched frame; after release it is multiplied by 0.9 each frame
     * and fed into momentum.
     */
    float velocity = 0.0F;
    /**
     * Distance coasted since release; it is folded into scrollOffset once velocity drops to 0.1 or
     * below, or as soon as a new drag starts.
     */
    float momentum = 0.0F;
    /**
     * scrollOffset divided by designHeight and truncated; only the arrow visibility checks read
     * it.
     */
    int centerPage = 0;
    /**
     * Rotation handed to drawImageRotated for the glow; updateLevelMap cycles it through 1 to 360,
     * and it is 0 only before the first frame.
     */
    int glowAngle = 0;
    /**
     * All four textures are loaded by onUpdate and are null before it runs.
     */
    Image backgroundTexture = null;
    Image glowTexture = null;
    Image unlockedIconTexture = null;
    Image lockedIconTexture = null;

    /**
     * Draws the twelve levels index+1 to index+12 of one page at fixed positions, shifted
     * vertically by offsetY. An icon uses the unlocked texture when its level is at most
     * GameSettings.level. The glow is drawn under it only when it is that exact level. Always
     * returns 0.
     */
    public final int drawLevelEntry(int index, float offsetY) {
        // Callers pass a multiple of 12 that can be negative: at scrollOffset below one
        // designHeight, render passes -24 and -12 for the two pages above.
        int level1 = index + 1;
        int level2 = index + 2;
        int level3 = index + 3;
        int level4 = index + 4;
        int level5 = index + 5;
        int level6 = index + 6;
        int level7 = index + 7;
        int level8 = index + 8;
        int level9 = index + 9;
        int level10 = index + 10;
        int level11 = index + 11;
        int level12 = index + 12;
        // White leaves the textures untinted; each slot ends its label with white again, so only
        // this first slot needs an explicit reset before its icon.
        GameRenderer.canvas.setColor(1.0F, 1.0F, 1.0F);
        // The glow is drawn before the icon so the icon covers its center.
        if (level1 == GameSettings.level) {
            GameRenderer.canvas.drawImageRotated(glowTexture, 75.0F, offsetY + 573.0F, glowAngle);
        }
        if (level1 <= GameSettings.level) {
            GameRenderer.canvas.drawImage(unlockedIconTexture, 75.0F, offsetY + 573.0F);
        } else {
            GameRenderer.canvas.drawImage(lockedIconTexture, 75.0F, offsetY + 573.0F);
        }
        // Black for the four outline copies of the label; white is restored before the final copy.
        GameRenderer.canvas.setColor(0.0F, 0.0F, 0.0F);

        // Outlined label: four black copies offset by 2px, then the white label on top
        String label1 = String.valueOf(level1);
        float textY1 = offsetY + 573.0F - 4.0F;
        GameRenderer.drawTextScaled(label1, 107.0F, textY1 + 2.0F, 1.0F, 0.0F, 0.5F);
        GameRenderer.drawTextScaled(String.valueOf(level1), 103.0F, textY1 - 2.0F, 1.0F, 0.0F, 0.5F);
        GameRenderer.drawTextScaled(String.valueOf(level1), 107.0F, textY1 - 2.0F, 1.0F, 0.0F, 0.5F);
        GameRenderer.drawTextScaled(String.valueOf(level1), 103.0F, textY1 + 2.0F, 1.0F, 0.0F, 0.5F);
        GameRenderer.canvas.setColor(1.0F, 1.0F, 1.0F);
        GameRenderer.drawTextScaled(String.valueOf(level1), 105.0F, textY1, 1.0F, 0.0F, 0.5F);

        // Level 2's label sits 30 units left of its icon (266 against 296) and passes 1.0 as the
        // fifth argument, where level 1 sits 30 to the right and passes 0.0.
        if (level2 == GameSettings.level) {
            GameRenderer.canvas.drawImageRotated(glowTexture, 296.0F, offsetY + 413.0F, glowAngle);
        }
        if (level2 <= GameSettings.level) {
            GameRenderer.canvas.drawImage(unlockedIconTexture, 296.0F, offsetY + 413.0F);
        } else {
            GameRenderer.canvas.drawImage(lockedIconTexture, 296.0F, offsetY + 413.0F);
        }
        GameRenderer.canvas.setColor(0.0F, 0.0F, 0.0F);

        String label2 = String.valueOf(level2);
        float textY2 = offsetY + 413.0F - 4.0F;
        GameRenderer.drawTextScaled(label2, 268.0F, textY2 + 2.0F, 1.0F, 1.0F, 0.5F);
        GameRenderer.drawTextScaled(String.valueOf(level2), 264.0F, textY2 - 2.0F, 1.0F, 1.0F, 0.5F);
        GameRenderer.drawTextScaled(String.valueOf(level2), 264.0F, textY2 + 2.0F, 1.0F, 1.0F, 0.5F);
        GameRenderer.drawTextScaled(String.valueOf(level2), 268.0F, textY2 - 2.0F, 1.0F, 1.0F, 0.5F);
        GameRenderer.canvas.setColor(1.0F, 1.0F, 1.0F);
        GameRenderer.drawTextScaled(String.valueOf(level2), 266.0F, textY2, 1.0F, 1.0F, 0.5F);

        // Slots 3, 4, 5, 7, 8, 10 and 11 use the same label placement as level 1: 32 right of the
        // icon for one outline pair, 28 for the other, 30 for the white copy, all 4 units below
        // the icon's y.
        if (level3 == GameSettings.level) {
            GameRenderer.canvas.drawImageRotated(glowTexture, -97.0F, offsetY + 354.0F, glowAngle);
        }
        if (level3 <= GameSettings.level) {
            GameRenderer.canvas.drawImage(unlockedIconTexture, -97.0F, offsetY + 354.0F);
        } else {
            GameRenderer.canvas.drawImage(lockedIconTexture, -97.0F, offsetY + 354.0F);
        }
        GameRenderer.canvas.setColor(0.0F, 0.0F, 0.0F);
        GameRenderer.drawTextScaled(String.valueOf(level3), -65.0F, offsetY + 354.0F - 4.0F + 2.0F, 1.0F, 0.0F, 0.5F);
        GameRenderer.drawTextScaled(String.valueOf(level3), -69.0F, offsetY + 354.0F - 4.0F - 2.0F, 1.0F, 0.0F, 0.5F);
        GameRenderer.drawTextScaled(String.valueOf(level3), -69.0F, offsetY + 354.0F - 4.0F + 2.0F, 1.0F, 0.0F, 0.5F);
        GameRenderer.drawTextScaled(String.valueOf(level3), -65.0F, offsetY + 354.0F - 4.0F - 2.0F, 1.0F, 0.0F, 0.5F);
        GameRenderer.canvas.setColor(1.0F, 1.0F, 1.0F);
        GameRenderer.drawTextScaled(String.valueOf(level3), -67.0F, offsetY + 354.0F - 4.0F, 1.0F, 0.0F, 0.5F);

        if (level4 == GameSettings.level) {
            GameRenderer.canvas.drawImageRotated(glowTexture, -278.0F, offsetY + 197.0F, glowAngle);
        }
        if (level4 <= GameSettings.level) {
            GameRenderer.canvas.drawImage(unlockedIconTexture, -278.0F, offsetY + 197.0F);
        } else {
            GameRenderer.canvas.drawImage(lockedIconTexture, -278.0F, offsetY + 197.0F);
        }
        GameRenderer.canvas.setColor(0.0F, 0.0F, 0.0F);
        GameRenderer.drawTextScaled(String.valueOf(level4), -246.0F, offsetY + 197.0F - 4.0F + 2.0F, 1.0F, 0.0F, 0.5F);
        GameRenderer.drawTextScaled(String.valueOf(level4), -250.0F, offsetY + 197.0F - 4.0F - 2.0F, 1.0F, 0.0F, 0.5F);
        GameRenderer.drawTextScaled(String.valueOf(level4), -250.0F, offsetY + 197.0F - 4.0F + 2.0F, 1.0F, 0.0F, 0.5F);
        GameRenderer.drawTextScaled(String.valueOf(level4), -246.0F, offsetY + 197.0F - 4.0F - 2.0F, 1.0F, 0.0F, 0.5F);
        GameRenderer.canvas.setColor(1.0F, 1.0F, 1.0F);
        GameRenderer.drawTextScaled(String.valueOf(level4), -248.0F, offsetY + 197.0F - 4.0F, 1.0F, 0.0F, 0.5F);

        if (level5 == GameSettings.level) {
            GameRenderer.canvas.drawImageRotated(glowTexture, 32.0F, offsetY + 186.0F, glowAngle);
        }
        if (level5 <= GameSettings.level) {
            GameRenderer.canvas.drawImage(unlockedIconTexture, 32.0F, offsetY + 186.0F);
        } else {
            GameRenderer.canvas.drawImage(lockedIconTexture, 32.0F, offsetY + 186.0F);
        }
        GameRenderer.canvas.setColor(0.0F, 0.0F, 0.0F);
        GameRenderer.drawTextScaled(String.valueOf(level5), 64.0F, offsetY + 186.0F - 4.0F + 2.0F, 1.0F, 0.0F, 0.5F);
        GameRenderer.drawTextScaled(String.valueOf(level5), 60.0F, offsetY + 186.0F - 4.0F - 2.0F, 1.0F, 0.0F, 0.5F);
        GameRenderer.drawTextScaled(String.valueOf(level5), 60.0F, offsetY + 186.0F - 4.0F + 2.0F, 1.0F, 0.0F, 0.5F);
        GameRenderer.drawTextScaled(String.valueOf(level5), 64.0F, offsetY + 186.0F - 4.0F - 2.0F, 1.0F, 0.0F, 0.5F);
        GameRenderer.canvas.setColor(1.0F, 1.0F, 1.0F);
        GameRenderer.drawTextScaled(String.valueOf(level5), 62.0F, offsetY + 186.0F - 4.0F, 1.0F, 0.0F, 0.5F);

        if (level6 == GameSettings.level) {
            GameRenderer.canvas.drawImageRotated(glowTexture, 281.0F, offsetY + 35.0F, glowAngle);
        }
        if (level6 <= GameSettings.level) {
            GameRenderer.canvas.drawImage(unlockedIconTexture, 281.0F, offsetY + 35.0F);
        } else {
            GameRenderer.canvas.drawImage(lockedIconTexture, 281.0F, offsetY + 35.0F);
        }
        GameRenderer.canvas.setColor(0.0F, 0.0F, 0.0F);
        // Levels 6 and 9 put the label at the icon's own x, pass 0.5 as the fifth argument and add
        // 60 to the y, unlike every other slot.
        GameRenderer.drawTextScaled(String.valueOf(level6), 283.0F, offsetY + 35.0F - 4.0F + 60.0F + 2.0F, 1.0F, 0.5F, 0.5F);
        GameRenderer.drawTextScaled(String.valueOf(level6), 279.0F, offsetY + 35.0F - 4.0F + 60.0F - 2.0F, 1.0F, 0.5F, 0.5F);
        GameRenderer.drawTextScaled(String.valueOf(level6), 279.0F, offsetY + 35.0F - 4.0F + 60.0F + 2.0F, 1.0F, 0.5F, 0.5F);
        GameRenderer.drawTextScaled(String.valueOf(level6), 283.0F, offsetY + 35.0F - 4.0F + 60.0F - 2.0F, 1.0F, 0.5F, 0.5F);
        GameRenderer.canvas.setColor(1.0F, 1.0F, 1.0F);
        GameRenderer.drawTextScaled(String.valueOf(level6), 281.0F, offsetY + 35.0F - 4.0F + 60.0F, 1.0F, 0.5F, 0.5F);

        if (level7 == GameSettings.level) {
            GameRenderer.canvas.drawImageRotated(glowTexture, 51.0F, offsetY + 3.0F, glowAngle);
        }
        if (level7 <= GameSettings.level) {
            GameRenderer.canvas.drawImage(unlockedIconTexture, 51.0F, offsetY + 3.0F);
        } else {
            GameRenderer.canvas.drawImage(lockedIconTexture, 51.0F, offsetY + 3.0F);
        }
        GameRenderer.canvas.setColor(0.0F, 0.0F, 0.0F);
        GameRenderer.drawTextScaled(String.valueOf(level7), 83.0F, offsetY + 3.0F - 4.0F + 2.0F, 1.0F, 0.0F, 0.5F);
        GameRenderer.drawTextScaled(String.valueOf(level7), 79.0F, offsetY + 3.0F - 4.0F - 2.0F, 1.0F, 0.0F, 0.5F);
        GameRenderer.drawTextScaled(String.valueOf(level7), 79.0F, offsetY + 3.0F - 4.0F + 2.0F, 1.0F, 0.0F, 0.5F);
        GameRenderer.drawTextScaled(String.valueOf(level7), 83.0F, offsetY + 3.0F - 4.0F - 2.0F, 1.0F, 0.0F, 0.5F);
        GameRenderer.canvas.setColor(1.0F, 1.0F, 1.0F);
        GameRenderer.drawTextScaled(String.valueOf(level7), 81.0F, offsetY + 3.0F - 4.0F, 1.0F, 0.0F, 0.5F);

        if (level8 == GameSettings.level) {
            GameRenderer.canvas.drawImageRotated(glowTexture, -157.0F, offsetY - 163.0F, glowAngle);
        }
        if (level8 <= GameSettings.level) {
            GameRenderer.canvas.drawImage(unlockedIconTexture, -157.0F, offsetY - 163.0F);
        } else {
            GameRenderer.canvas.drawImage(lockedIconTexture, -157.0F, offsetY - 163.0F);
        }
        GameRenderer.canvas.setColor(0.0F, 0.0F, 0.0F);
        GameRenderer.drawTextScaled(String.valueOf(level8), -125.0F, offsetY - 163.0F - 4.0F + 2.0F, 1.0F, 0.0F, 0.5F);
        GameRenderer.drawTextScaled(String.valueOf(level8), -129.0F, offsetY - 163.0F - 4.0F - 2.0F, 1.0F, 0.0F, 0.5F);
        GameRenderer.drawTextScaled(String.valueOf(level8), -129.0F, offsetY - 163.0F - 4.0F + 2.0F, 1.0F, 0.0F, 0.5F);
        GameRenderer.drawTextScaled(String.valueOf(level8), -125.0F, offsetY - 163.0F - 4.0F - 2.0F, 1.0F, 0.0F, 0.5F);
        GameRenderer.canvas.setColor(1.0F, 1.0F, 1.0F);
        GameRenderer.drawTextScaled(String.valueOf(level8), -127.0F, offsetY - 163.0F - 4.0F, 1.0F, 0.0F, 0.5F);

        if (level9 == GameSettings.level) {
            GameRenderer.canvas.drawImageRotated(glowTexture, 278.0F, offsetY - 176.0F, glowAngle);
        }
        if (level9 <= GameSettings.level) {
            GameRenderer.canvas.drawImage(unlockedIconTexture, 278.0F, offsetY - 176.0F);
        } else {
            GameRenderer.canvas.drawImage(lockedIconTexture, 278.0F, offsetY - 176.0F);
        }
        GameRenderer.canvas.setColor(0.0F, 0.0F, 0.0F);
        GameRenderer.drawTextScaled(String.valueOf(level9), 280.0F, offsetY - 176.0F - 4.0F + 60.0F + 2.0F, 1.0F, 0.5F, 0.5F);
        GameRenderer.drawTextScaled(String.valueOf(level9), 276.0F, offsetY - 176.0F - 4.0F + 60.0F - 2.0F, 1.0F, 0.5F, 0.5F);
        GameRenderer.drawTextScaled(String.valueOf(level9), 276.0F, offsetY - 176.0F - 4.0F + 60.0F + 2.0F, 1.0F, 0.5F, 0.5F);
        GameRenderer.drawTextScaled(String.valueOf(level9), 280.0F, offsetY - 176.0F - 4.0F + 60.0F - 2.0F, 1.0F, 0.5F, 0.5F);
        GameRenderer.canvas.setColor(1.0F, 1.0F, 1.0F);
        GameRenderer.drawTextScaled(String.valueOf(level9), 278.0F, offsetY - 176.0F - 4.0F + 60.0F, 1.0F, 0.5F, 0.5F);

        if (level10 == GameSettings.level) {
            GameRenderer.canvas.drawImageRotated(glowTexture, 179.0F, offsetY - 367.0F, glowAngle);
        }
        if (level10 <= GameSettings.level) {
            GameRenderer.canvas.drawImage(unlockedIconTexture, 179.0F, offsetY - 367.0F);
        } else {
            GameRenderer.canvas.drawImage(lockedIconTexture, 179.0F, offsetY - 367.0F);
        }
        GameRenderer.canvas.setColor(0.0F, 0.0F, 0.0F);
        GameRenderer.drawTextScaled(String.valueOf(level10), 211.0F, offsetY - 367.0F - 4.0F + 2.0F, 1.0F, 0.0F, 0.5F);
        GameRenderer.drawTextScaled(String.valueOf(level10), 207.0F, offsetY - 367.0F - 4.0F - 2.0F, 1.0F, 0.0F, 0.5F);
        GameRenderer.drawTextScaled(String.valueOf(level10), 207.0F, offsetY - 367.0F - 4.0F + 2.0F, 1.0F, 0.0F, 0.5F);
        GameRenderer.drawTextScaled(String.valueOf(level10), 211.0F, offsetY - 367.0F - 4.0F - 2.0F, 1.0F, 0.0F, 0.5F);
        GameRenderer.canvas.setColor(1.0F, 1.0F, 1.0F);
        GameRenderer.drawTextScaled(String.valueOf(level10), 209.0F, offsetY - 367.0F - 4.0F, 1.0F, 0.0F, 0.5F);

        if (level11 == GameSettings.level) {
            GameRenderer.canvas.drawImageRotated(glowTexture, -129.0F, offsetY - 374.0F, glowAngle);
        }
        if (level11 <= GameSettings.level) {
            GameRenderer.canvas.drawImage(unlockedIconTexture, -129.0F, offsetY - 374.0F);
        } else {
            GameRenderer.canvas.drawImage(lockedIconTexture, -129.0F, offsetY - 374.0F);
        }
        GameRenderer.canvas.setColor(0.0F, 0.0F, 0.0F);
        GameRenderer.drawTextScaled(String.valueOf(level11), -97.0F, offsetY - 374.0F - 4.0F + 2.0F, 1.0F, 0.0F, 0.5F);
        GameRenderer.drawTextScaled(String.valueOf(level11), -101.0F, offsetY - 374.0F - 4.0F - 2.0F, 1.0F, 0.0F, 0.5F);
        GameRenderer.drawTextScaled(String.valueOf(level11), -101.0F, offsetY - 374.0F - 4.0F + 2.0F, 1.0F, 0.0F, 0.5F);
        GameRenderer.drawTextScaled(String.valueOf(level11), -97.0F, offsetY - 374.0F - 4.0F - 2.0F, 1.0F, 0.0F, 0.5F);
        GameRenderer.canvas.setColor(1.0F, 1.0F, 1.0F);
        GameRenderer.drawTextScaled(String.valueOf(level11), -99.0F, offsetY - 374.0F - 4.0F, 1.0F, 0.0F, 0.5F);

        if (level12 == GameSettings.level) {
            GameRenderer.canvas.drawImageRotated(glowTexture, -94.0F, offsetY - 540.0F, glowAngle);
        }
        if (level12 <= GameSettings.level) {
            GameRenderer.canvas.drawImage(unlockedIconTexture, -94.0F, offsetY - 540.0F);
        } else {
            GameRenderer.canvas.drawImage(lockedIconTexture, -94.0F, offsetY - 540.0F);
        }
        GameRenderer.canvas.setColor(0.0F, 0.0F, 0.0F);
        // Level 12 uses the same left-side placement and 1.0 argument as level 2, 30 units left of
        // its icon at -94.
        GameRenderer.drawTextScaled(String.valueOf(level12), -122.0F, offsetY - 540.0F - 4.0F + 2.0F, 1.0F, 1.0F, 0.5F);
        GameRenderer.drawTextScaled(String.valueOf(level12), -126.0F, offsetY - 540.0F - 4.0F - 2.0F, 1.0F, 1.0F, 0.5F);
        GameRenderer.drawTextScaled(String.valueOf(level12), -126.0F, offsetY - 540.0F - 4.0F + 2.0F, 1.0F, 1.0F, 0.5F);
        GameRenderer.drawTextScaled(String.valueOf(level12), -122.0F, offsetY - 540.0F - 4.0F - 2.0F, 1.0F, 1.0F, 0.5F);
        GameRenderer.canvas.setColor(1.0F, 1.0F, 1.0F);
        GameRenderer.drawTextScaled(String.valueOf(level12), -124.0F, offsetY - 540.0F - 4.0F, 1.0F, 1.0F, 0.5F);
        return 0;
    }

    /**
     * Gives all three buttons one text style: 0.8 scale on both axes, text moved by -5 in y and a
     * zero tint in all three channels. Needs init to have run, because the buttons are null before
     * it.
     */
    public final int prepareLayout() {
        this.homeButton.textScaleX = 0.8F;
        this.homeButton.textScaleY = 0.8F;
        this.homeButton.textOffsetY = -5.0F;
        this.homeButton.tintRed = 0.0F;
        this.homeButton.tintGreen = 0.0F;
        this.homeButton.tintBlue = 0.0F;
        this.upArrow.textScaleX = 0.8F;
        this.upArrow.textScaleY = 0.8F;
        this.upArrow.textOffsetY = -5.0F;
        this.upArrow.tintRed = 0.0F;
        this.upArrow.tintGreen = 0.0F;
        this.upArrow.tintBlue = 0.0F;
        this.downArrow.textScaleX = 0.8F;
        this.downArrow.textScaleY = 0.8F;
        this.downArrow.textOffsetY = -5.0F;
        this.downArrow.tintRed = 0.0F;
        this.downArrow.tintGreen = 0.0F;
        this.downArrow.tintBlue = 0.0F;
        return 0;
    }

    /**
     * Draws the map while the screen is active, then always calls the base draw; computeClip runs
     * first so the clip applies to everything drawn after it.
     */
    public final int render() {
        super.computeClip();
        if (active) {
            GameRenderer.canvas.setAlpha(1.0F);
            GameRenderer.canvas.setColor(0.466F, 0.752F, 0.615F);
            float screenWidth = width;
            float screenHeight = height;
            // Fills the whole width by height area around the origin with the flat green before
            // any page is drawn, so gaps between pages show that color.
            GameRenderer.canvas.drawRect(-screenWidth / 2.0F, -screenHeight / 2.0F, screenWidth, screenHeight, null, 0.0F, 0.0F, 1.0F, 1.0F);
            GameRenderer.canvas.setColor(1.0F, 1.0F, 1.0F);
            float offset = scrollOffset;
            // One page spans designHeight units, so a scrollOffset of one designHeight moves the
            // map by exactly twelve levels.
            float baseWidth = GameRenderer.designHeight;
            float drag = dragDelta;
            float coast = momentum;
            // The six rows step by one page from two above the current page to three below it.
            // With designHeight 800, scrollOffset 1000 and no drag, offset % baseWidth is 200 and
            // index is 12, so levels 13 to 24 are drawn at rowY3 = 200 with the neighbouring pages
            // 800 apart.
            float rowY1 = drag + coast + offset % baseWidth + baseWidth + baseWidth;
            float rowY2 = drag + coast + offset % baseWidth + baseWidth;
            float rowY3 = drag + coast + offset % baseWidth;
            float rowY4 = drag + coast + offset % baseWidth - baseWidth;
            float rowY5 = drag + coast + offset % baseWidth - baseWidth - baseWidth;
            float rowY6 = drag + coast + offset % baseWidth - baseWidth - baseWidth - baseWidth;

            GameRenderer.canvas.drawImage(backgroundTexture, originX, originY + rowY1);
            // Whole pages scrolled times twelve: the first level minus one of the page drawn at
            // rowY3.
            int index = (int) (offset / baseWidth) * 12;
            drawLevelEntry(index - 24, rowY1);
            GameRenderer.canvas.drawImage(backgroundTexture, originX, originY + rowY2);
            drawLevelEntry(index - 12, rowY2);
            GameRenderer.canvas.drawImage(backgroundTexture, originX, originY + rowY3);
            drawLevelEntry(index, rowY3);
            GameRenderer.canvas.drawImage(backgroundTexture, originX, originY + rowY4);
            drawLevelEntry(index + 12, rowY4);
            GameRenderer.canvas.drawImage(backgroundTexture, originX, originY + rowY5);
            drawLevelEntry(index + 24, rowY5);
            GameRenderer.canvas.drawImage(backgroundTexture, originX, originY + rowY6);
            drawLevelEntry(index + 36, rowY6);
            // The buttons are drawn after all pages so they stay on top of the map.
            homeButton.draw();
            upArrow.draw();
            downArrow.draw();
        }
        super.draw();
        return 0;
    }

    /**
     * Per-frame input step. It returns a button result, a level number, or 999 as soon as one of
     * them happens; otherwise it returns super.update(). The order matters: buttons first, then
     * drag and coasting, then the clamp, then arrow visibility and glow, and only then the hit
     * tests, which read the clamped values.
     */
    public final int updateLevelMap() {
        int result;
        // handleTouch and the reset-flag check run even when the screen is inactive.
        super.handleTouch();
        if (resetRequested) {
            clearResetRequest();
        }
        if (active) {
            // Recomputed every frame, so it follows GameSettings.level. Level 30 gives page 2
            // (levels 25-36).
            newestPage = GameSettings.level / 12;
            // The first button returning nonzero ends the frame, skipping drag handling, the
            // clamp, the glow step and the level hit tests.
            result = homeButton.tick();
            if (result != 0) {
                // The home button sets Config.activePage to 1.
                Config.activePage = 1;
                super.resetMomentum();
                return result;
            } else {
                // Both arrows do the same thing: they jump scrollOffset straight to newestPage and
                // reset the touch samples to 99999, so the next touch starts fresh instead of
                // computing a jump from a stale sample.
                result = upArrow.tick();
                if (result != 0) {
                    scrollOffset = newestPage * GameRenderer.designHeight;
                    previousPosition = 99999.0F;
                    currentPosition = 99999.0F;
                    dragDelta = 0.0F;
                    velocity = 0.0F;
                    super.resetMomentum();
                    return result;
                } else {
                    result = downArrow.tick();
                    if (result != 0) {
                        scrollOffset = newestPage * GameRenderer.designHeight;
                        previousPosition = 99999.0F;
                        currentPosition = 99999.0F;
                        dragDelta = 0.0F;
                        velocity = 0.0F;
                        super.resetMomentum();
                        return result;
                    } else {
                        // 99999 marks "no touch sample yet"
                        if (CameraManager.touchDown(0) != 0) {
                            // On the first touched frame previousPosition is still 99999, so that
                            // sample is only recorded. Samples 400 then 412 then give velocity 12
                            // and add 12 to dragDelta.
                            previousPosition = currentPosition;
                            float pointY = GameRenderer.getPointY(0);
                            currentPosition = pointY;
                            if (previousPosition != 99999.0F && pointY != 99999.0F) {
                                velocity = currentPosition - previousPosition;
                                dragDelta += velocity;
                            }
                        }
                        // Folding dragDelta into scrollOffset leaves their sum unchanged, so the
                        // map does not move on the release frame.
                        if (CameraManager.touchReleased(0) != 0) {
                            previousPosition = 99999.0F;
                            currentPosition = 99999.0F;
                            scrollOffset += dragDelta;
                            dragDelta = 0.0F;
                        }
                        // Coasting starts on the release frame, because dragDelta was just zeroed.
                        // A release velocity of 10 adds 9, 8.1, 7.29 and so on to momentum;
                        // velocity falls to 0.1 or below after 44 frames, about 89 units in total,
                        // and the next frame folds that into scrollOffset.
                        if (dragDelta == 0.0F && MathUtils.absFloat(velocity) > 0.1F) {
                            velocity *= 0.9F;
                            momentum += velocity;
                        } else {
                            // This branch also runs every frame while dragDelta is nonzero, so a
                            // new drag ends any coasting by moving momentum into scrollOffset
                            // without changing the drawn position.
                            scrollOffset += momentum;
                            momentum = 0.0F;
                        }
                        float drag = dragDelta;
                        float offset = scrollOffset;
                        float coast = momentum;
                        // Stops the map from showing anything above page 0. With scrollOffset 100
                        // and dragDelta -150 the sum is -50, so dragDelta becomes -100 and the
                        // drawn total stays at 0; a negative scrollOffset is set to 0 outright.
                        if (drag + offset + coast < 0.0F) {
                            if (offset < 0.0F) {
                                scrollOffset = 0.0F;
                            } else {
                                if (drag < 0.0F) {
                                    dragDelta = -offset;
                                }
                                if (coast < 0.0F) {
                                    momentum = -offset;
                                    velocity = 0.0F;
                                }
                            }
                        }

                        // Uses scrollOffset alone, so during a drag or a coast the arrows react to
                        // the position before that movement until it is folded in. A scrollOffset
                        // of 2.5 designHeights gives page 2.
                        centerPage = (int) (scrollOffset / GameRenderer.designHeight);

                        // newestPage is the page of the newest unlocked level. When
                        // GameSettings.level is a multiple of 12, that level is drawn on the page
                        // before it: with level 36, newestPage is 3 but 36 sits on page 2
                        // (levels 25-36). Pages newestPage-1 and newestPage therefore both
                        // count as home, and both arrows stay hidden there.
                        if (centerPage > newestPage) {
                            // Past the home pages only the down arrow is shown, and before them
                            // only the up arrow, so the shown arrow is always the one that leads
                            // back.
                            downArrow.show(false);
                            upArrow.hide(false);
                        } else if (centerPage < newestPage - 1) {
                            upArrow.show(false);
                            downArrow.hide(false);
                        } else {
                            downArrow.hide(false);
                            upArrow.hide(false);
                        }
                        // Advances one step per frame that reaches this point and wraps from 361
                        // to 1, so the glow turns steadily while the screen is idle.
                        glowAngle++;
                        if (glowAngle > 360) {
                            glowAngle = 1;
                        }
                        // Recomputed after the clamp so taps test the same positions render will
                        // draw this frame. The names run one page lower than in render: rowY1 here
                        // equals render's rowY2.
                        float clampedOffset = scrollOffset;
                        float baseWidth = GameRenderer.designHeight;
                        float clampedDrag = dragDelta;
                        float clampedCoast = momentum;
                        float rowY1 = clampedDrag + clampedCoast + clampedOffset % baseWidth + baseWidth;
                        float rowY2 = clampedDrag + clampedCoast + clampedOffset % baseWidth;
                        float rowY3 = clampedDrag + clampedCoast + clampedOffset % baseWidth - baseWidth;
                        float rowY4 = clampedDrag + clampedCoast + clampedOffset % baseWidth - baseWidth - baseWidth;
                        float rowY5 = clampedDrag + clampedCoast + clampedOffset % baseWidth - baseWidth - baseWidth - baseWidth;
                        int baseIndex = ((int) (clampedOffset / baseWidth)) * 12;
                        // Hits on the outermost pages (index-24 here, index+24 and index+36 below)
                        // only reset momentum and return the level number; they do not write
                        // Config.
                        result = hitTestLevel(baseIndex - 24, clampedDrag + clampedCoast + clampedOffset % baseWidth + baseWidth + baseWidth);
                        if (result != 0) {
                            super.resetMomentum();
                            return result;
                        } else {
                            result = hitTestLevel(baseIndex - 12, rowY1);
                            if (result != 0) {
                                // A hit on the page above, the current page or the page below
                                // plays the click sound and fills Config: puzzleIndex takes the
                                // level, activePage and gameMode become 2, and puzzleRequest is
                                // raised.
                                GameRenderer.playSound(GameRenderer.clickSound, 1, 999.0F);
                                Config.puzzleIndex = result;
                                // replayMode is false only when the chosen level is the newest
                                // unlocked one.
                                if (result == GameSettings.level) {
                                    Config.replayMode = false;
                                } else {
                                    Config.replayMode = true;
                                }
                                Config.activePage = 2;
                                Config.gameMode = 2;
                                Config.puzzleRequest = true;
                                super.resetMomentum();
                                return result;
                            } else {
                                // The same selection path, for the page at the current scroll
                                // position.
                                result = hitTestLevel(baseIndex, rowY2);
                                if (result != 0) {
                                    GameRenderer.playSound(GameRenderer.clickSound, 1, 999.0F);
                                    Config.puzzleIndex = result;
                                    if (result == GameSettings.level) {
                                        Config.replayMode = false;
                                    } else {
                                        Config.replayMode = true;
                                    }
                                    Config.activePage = 2;
                                    Config.gameMode = 2;
                                    Config.puzzleRequest = true;
                                    super.resetMomentum();
                                    return result;
                                } else {
                                    // The same selection path, for the page one below.
                                    result = hitTestLevel(baseIndex + 12, rowY3);
                                    if (result != 0) {
                                        GameRenderer.playSound(GameRenderer.clickSound, 1, 999.0F);
                                        Config.puzzleIndex = result;
                                        if (result == GameSettings.level) {
                                            Config.replayMode = false;
                                        } else {
                                            Config.replayMode = true;
                                        }
                                        Config.activePage = 2;
                                        Config.gameMode = 2;
                                        Config.puzzleRequest = true;
                                        super.resetMomentum();
                                        return result;
                                    } else {
                                        result = hitTestLevel(baseIndex + 24, rowY4);
                                        if (result != 0) {
                                            super.resetMomentum();
                                            return result;
                                        } else {
                                            result = hitTestLevel(baseIndex + 36, rowY5);
                                            if (result != 0) {
                                                super.resetMomentum();
                                                return result;
                                            } else {
                                                // 999 reports a touch inside the screen that hit no
                                                // button and no unlocked level.
                                                result = isTouchInside();
                                                if (result != 0) {
                                                    super.resetMomentum();
                                                    return 999;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when the screen is inactive or when nothing was hit this frame.
        return super.update();
    }

    /**
     * Returns the first unlocked level in slot order whose 116 by 98 box contains the pointer, or
     * 0 when none does. Each box starts 58 units left of the icon's x and 49 from its y, half the
     * box size back from where drawLevelEntry draws that icon, and offset is the same page y that
     * render passes. With GameSettings.level 30 and index 24, only levels 25 to 30 can match; 31
     * to 36 are skipped.
     */
    public final int hitTestLevel(int index, float offset) {
        int level1 = index + 1;
        int level2 = index + 2;
        int level3 = index + 3;
        int level4 = index + 4;
        int level5 = index + 5;
        int level6 = index + 6;
        int level7 = index + 7;
        int level8 = index + 8;
        int level9 = index + 9;
        int level10 = index + 10;
        int level11 = index + 11;
        int level12 = index + 12;
        // Locked slots fail the first test and are never hit-tested. The float y is truncated to
        // int before containsPointer sees it.
        if (level1 <= GameSettings.level && containsPointer(17, (int) (573.0F + offset - 49.0F), 116, 98) != 0) {
            return level1;
        }
        if (level2 <= GameSettings.level && containsPointer(238, (int) (413.0F + offset - 49.0F), 116, 98) != 0) {
            return level2;
        }
        if (level3 <= GameSettings.level && containsPointer(-155, (int) (354.0F + offset - 49.0F), 116, 98) != 0) {
            return level3;
        }
        if (level4 <= GameSettings.level && containsPointer(-336, (int) (197.0F + offset - 49.0F), 116, 98) != 0) {
            return level4;
        }
        if (level5 <= GameSettings.level && containsPointer(-26, (int) (186.0F + offset - 49.0F), 116, 98) != 0) {
            return level5;
        }
        if (level6 <= GameSettings.level && containsPointer(223, (int) (35.0F + offset - 49.0F), 116, 98) != 0) {
            return level6;
        }
        if (level7 <= GameSettings.level && containsPointer(-7, (int) (3.0F + offset - 49.0F), 116, 98) != 0) {
            return level7;
        }
        if (level8 <= GameSettings.level && containsPointer(-215, (int) (offset - 163.0F - 49.0F), 116, 98) != 0) {
            return level8;
        }
        if (level9 <= GameSettings.level && containsPointer(220, (int) (offset - 176.0F - 49.0F), 116, 98) != 0) {
            return level9;
        }
        if (level10 <= GameSettings.level && containsPointer(121, (int) (offset - 367.0F - 49.0F), 116, 98) != 0) {
            return level10;
        }
        if (level11 <= GameSettings.level && containsPointer(-187, (int) (offset - 374.0F - 49.0F), 116, 98) != 0) {
            return level11;
        }
        // The condition is inverted for the last slot: a locked level 12 or a pointer outside its
        // box returns 0, which callers read as no hit.
        if (level12 > GameSettings.level || containsPointer(-152, (int) (offset - 540.0F - 49.0F), 116, 98) == 0) {
            return 0;
        }
        return level12;
    }

    /**
     * Calls the base onUpdate, loads the four textures render draws, and lets each button update;
     * the button calls need init to have run.
     */
    @Override
    public final int onUpdate() {
        super.onUpdate();
        backgroundTexture = GameRenderer.loadImage("level.jpg", 0.0F, 0.0F, 3, null);
        // The icon and glow images pass 0.5, 0.5 as the two float arguments where the background
        // passes 0, 0.
        unlockedIconTexture = GameRenderer.loadImage("levelicon.png", 0.5F, 0.5F, 3, null);
        lockedIconTexture = GameRenderer.loadImage("leveliconnot.png", 0.5F, 0.5F, 3, null);
        glowTexture = GameRenderer.loadImage("levelGlow.png", 0.5F, 0.5F, 3, null);
        homeButton.update();
        upArrow.update();
        downArrow.update();
        return 0;
    }

    /**
     * Sets up the base screen, then creates the three buttons and returns this. The home button is
     * placed relative to the origin fields set by setup, while both arrows sit at x 0 and y -582
     * or 582 whatever the origin.
     */
    public final LevelSelectScreen init(float x, float y, int width, int height, boolean clipToScreen, float originX, float originY, String screenId) {
        super.setup(x, y, width, height, clipToScreen, originX, originY, screenId);
        String str = "";
        homeButton = Button.createImageButton(str, this.originX + 59.0F, this.originY + 52.0F, "button/home.png", "", true, false, "");
        upArrow = Button.createImageButton(str, 0.0F, -582.0F, "levelArrow.png", str, true, false, str);
        downArrow = Button.createImageButton(str, 0.0F, 582.0F, "levelArrowDn.png", str, true, false, str);
        return this;
    }

    /**
     * Jumps straight to the page of the newest unlocked level and clears the touch state. With
     * level 30, newestPage is 2 and scrollOffset becomes 2 designHeights, so render's index is 24
     * and levels 25 to 36 appear at the base row. momentum and centerPage are not touched here;
     * centerPage is recomputed on the next active updateLevelMap.
     */
    public final int resetScroll() {
        newestPage = GameSettings.level / 12;
        scrollOffset = newestPage * GameRenderer.designHeight;
        previousPosition = 99999.0F;
        currentPosition = 99999.0F;
        dragDelta = 0.0F;
        velocity = 0.0F;
        return 0;
    }

    /**
     * Clears the static flag, so the request is consumed for every instance at once.
     */
    public final int clearResetRequest() {
        resetRequested = false;
        return 0;
    }
}
