/*
 * Implements an on-screen text editor for a Button: start copies the button's first text line into
 * text with a caret marker placed at a tapped x, handleInput maps pointer hits on fixed key
 * rectangles to edits, and render draws the matching keyboard art. Every edit goes through the
 * single "<cursor>" marker in text, which is split into the part before it and the part after it.
 * Done copies the marker-free text back to the button and sets its clicked flag, while cancel and
 * Escape restore the text saved at start. Shift lasts for one key unless toggleCaps locks it, and
 * setup, onUpdate and handleInput all use the same designWidth > designHeight test, so art, scale
 * and key layout agree.
 */
package com.ixdero.english_hangman;

class OnScreenKeyboard extends GameScreenBase {
    /**
     * Art for the unshifted keys; onUpdate also takes the scale for both images from this image's
     * width.
     */
    LazyImage lowerKeyboard;
    /**
     * Art drawn instead of lowerKeyboard while shifted is true.
     */
    LazyImage upperKeyboard;
    /**
     * First line of the button's text when start ran; cancelEdit writes it back unchanged.
     */
    String originalText;
    /**
     * Button being edited; set by start and dereferenced by cancelEdit, fitText, cursorX and both
     * done keys.
     */
    Button textBox;
    /**
     * Set by the shift key; cleared by clearShift after the next shifted key unless capsLocked is
     * set, or by toggleCaps.
     */
    boolean shifted;
    // Edited text with a "<cursor>" marker at the caret position
    String text;
    /**
     * Time of the last edit or blink toggle, in GameBridge.millisecs() units. Edits reset it so
     * the caret shows solid while typing.
     */
    int blinkStart;
    boolean cursorVisible;
    /**
     * While true, clearShift leaves shifted on, so several keys in a row type upper case or
     * symbols.
     */
    boolean capsLocked;
    /**
     * GameBridge.millisecs() value when shift was turned on; toggleCaps measures its lock and
     * release windows from it.
     */
    int capsStart;

    /**
     * Scale for the keyboard art, set on every onUpdate; it is 0 until the first onUpdate, so a
     * render before that draws the art at scale 0.
     */
    float artScale;

    public OnScreenKeyboard() {
        lowerKeyboard = null;
        upperKeyboard = null;
        originalText = "";
        textBox = null;
        shifted = false;

        // Text always holds one marker, which every method splits on and indexes as a before part
        // [0] and an after part [1].
        text = "<cursor>";
        blinkStart = 0;
        cursorVisible = false;
        capsLocked = false;
        capsStart = 0;
        artScale = 0;
    }

    /**
     * Ends a one-shot shift after a shifted key; a caps lock leaves shifted unchanged.
     */
    public final int clearShift() {
        if (capsLocked == false) {
            shifted = false;
        }
        return 0;
    }

    /**
     * Acts only while the keyboard is active: it writes originalText back to the button, so edits
     * made since start are discarded, and then hides the keyboard.
     */
    public final int cancelEdit() {
        if (active) {
            textBox.text = originalText;
            hide(false);
        }
        return 0;
    }

    /**
     * Trims text so the glyphs it keeps, each measured on its own with the current font, stay
     * under the button's inner width (width minus twice paddingX). Characters before the marker
     * are counted first, and the after part continues from that running total, so a long prefix
     * leaves little or no room after the caret. The first glyph that reaches the limit is dropped
     * along with everything behind it in that part, but the marker itself is always kept.
     */
    public final int fitText() {
        float maxWidth;
        String fitted;
        int currentWidth;
        float ch;
        int i;
        maxWidth = textBox.width - (textBox.paddingX * 2);
        fitted = "";
        String[] textList = TextUtil.splitLiteral(text, "<cursor>");
        currentWidth = 0;
        for (i = 0; i < textList[0].length(); i++) {
            ch = GameRenderer.canvas.getFont()
                    .measureWidth(TextUtil.substringRange(textList[0], i, i + 1));
            // Compound assignment to the int currentWidth truncates the sum at each step; example:
            // maxWidth 100 and glyphs 12 wide keep 8 characters (total 96), and the 9th gives 108
            // and ends the loop.
            currentWidth += ch;
            if (currentWidth < maxWidth) {
                fitted += TextUtil.substringRange(textList[0], i, i + 1);
            } else {
                break;
            }
        }
        fitted += "<cursor>";
        // A break above only leaves the first loop; the after part is still measured from the
        // width already reached, so once the limit was hit its first glyph fails the test too.
        for (i = 0; i < textList[1].length(); i++) {
            ch = GameRenderer.canvas.getFont()
                    .measureWidth(TextUtil.substringRange(textList[1], i, i + 1));
            currentWidth += ch;
            if (currentWidth < maxWidth) {
                fitted += TextUtil.substringRange(textList[1], i, i + 1);
            } else {
                break;
            }
        }
        text = fitted;

        return 0;
    }

    /**
     * Rebuilds text from substringRange(before, 0, -1), the marker and the unchanged after part,
     * so only the part before the caret can shrink; the blink timer restarts so the caret shows at
     * once.
     */
    public final int backspace() {
        String[] textList = TextUtil.splitLiteral(text, "<cursor>");

        text = TextUtil.substringRange(textList[0], 0, -1) + "<cursor>" +
                textList[1];
        blinkStart = GameBridge.millisecs();
        cursorVisible = true;

        return 0;
    }

    /**
     * Flips caret visibility whenever more than 500 units of GameBridge.millisecs() have passed
     * since blinkStart, and returns the visibility to draw.
     */
    public final boolean updateBlink() {
        if ((GameBridge.millisecs() - blinkStart) > 500) {
            // Restarting from now, not from blinkStart + 500, means a long gap between calls gives
            // one toggle, not several.
            blinkStart = GameBridge.millisecs();
            if (cursorVisible) {
                cursorVisible = false;
            } else {
                cursorVisible = true;
            }
        }
        return cursorVisible;
    }

    /**
     * Returns the caret's x offset inside the button's padded area: an alignment offset chosen by
     * labelSide plus the width of the text before the marker, capped at the inner width.
     */
    public final float cursorX() {
        float maxWidth;
        float currentWidth;
        maxWidth = textBox.width - (textBox.paddingX * 2);
        String[] textList = TextUtil.splitLiteral(text, "<cursor>");
        // labelSide 2 or 5 adds all the free space so the text ends at the inner right edge, 3
        // adds half of it, and any other value adds none; example: width 200, paddingX 10 and text
        // 80 wide give 100, 50 or 0.
        switch (textBox.labelSide) {
        case 2:
        case 5:
            currentWidth = textBox.width - (textBox.paddingX * 2)
                    - GameRenderer.canvas.getFont().measureWidth(TextUtil.replaceLiteral(text, "<cursor>", ""));
            break;
        case 3:
            currentWidth = (textBox.width - (textBox.paddingX * 2)
                    - GameRenderer.canvas.getFont().measureWidth(TextUtil.replaceLiteral(text, "<cursor>", ""))) / 2;
            break;
        default:
            currentWidth = 0;
        }

        currentWidth += GameRenderer.canvas.getFont().measureWidth(textList[0]);
        // With a before part 30 wide, the example gives 130, 80 or 30; any value at or past the
        // inner width (180 there) is returned as 180.
        if (currentWidth < maxWidth) {
            return (currentWidth);
        } else {
            return maxWidth;
        }
    }

    /**
     * Text as the user sees it, without the caret marker.
     */
    public final String getText() {
        return TextUtil.replaceLiteral(text, "<cursor>", "");
    }

    /**
     * Inserts newText just before the marker, so the caret ends up after it; fitText may then drop
     * characters if the line no longer fits.
     */
    public final int insertText(String newText) {
        String[] textList = TextUtil.splitLiteral(text, "<cursor>");

        text = textList[0] + newText + "<cursor>" + textList[1];
        fitText();
        blinkStart = GameBridge.millisecs();
        cursorVisible = true;

        return 0;
    }

    /**
     * Direction 1 moves the first character after the marker in front of it; every other value, 0
     * included, takes the else branch and moves the marker back over the end of the before part as
     * TextUtil cuts it with -1.
     */
    public final int moveCursor(int direction) {
        String[] textList = TextUtil.splitLiteral(text, "<cursor>");

        if (direction == 1) {
            text = textList[0] + TextUtil.substringRange(textList[1], 0, 1) + "<cursor>"
                    + TextUtil.substringFrom(textList[1], 1);
        } else {
            text = TextUtil.substringRange(textList[0], 0, -1) + "<cursor>"
                    + TextUtil.substringFrom(textList[0], -1) + textList[1];
        }
        blinkStart = GameBridge.millisecs();
        cursorVisible = true;

        return 0;
    }

    /**
     * Opens an edit of button, where width is the x at which to place the caret, in the frame
     * where the text starts at -button.width / 2 + paddingX. Walking glyph by glyph from the
     * aligned start of the text, the marker goes in front of the first glyph whose right edge
     * passes width, or at the end if none does.
     */
    public final int start(float width, String sourceText, Button button) {
        float currentWidth;
        int textIndex;
        String newText;
        // Only the first line of sourceText is edited and saved; anything after the first newline
        // is dropped.
        String[] textSplit = TextUtil.splitLiteral(sourceText, "\n");
        boolean cursorAdded;

        textBox = button;
        originalText = textSplit[0];
        newText = "";

        // The start x follows labelSide as cursorX does: 2 and 5 shift by the full width minus the
        // text width, 3 by half of that, and other values not at all.
        switch (textBox.labelSide) {
        case 2:
        case 5:
            currentWidth = -textBox.width / 2 + textBox.paddingX
                    + (textBox.width - GameRenderer.canvas.getFont().measureWidth(textSplit[0]));
            break;
        case 3:
            currentWidth = -textBox.width / 2 + textBox.paddingX;
            currentWidth += (textBox.width - GameRenderer.canvas.getFont().measureWidth(textSplit[0])) / 2;
            break;
        default:
            currentWidth = -textBox.width / 2 + textBox.paddingX;
        }
        textIndex = 0;
        cursorAdded = false;
        // Example, left aligned: width 200, paddingX 10 and glyphs 20 wide start at -90 and reach
        // -90 + 20k after k glyphs; a tap width of 15 is first passed at 30, so "abcdefgh" becomes
        // "abcde<cursor>fgh".
        while (textIndex < textSplit[0].length()) {
            currentWidth += GameRenderer.canvas.getFont().measureWidth(
                    TextUtil.substringRange(textSplit[0], textIndex, textIndex + 1));
            // cursorAdded ensures only one marker is inserted, since later glyphs pass width too.
            if ((currentWidth > width) && (cursorAdded == false)) {
                newText += "<cursor>"
                        + TextUtil.substringRange(textSplit[0], textIndex, textIndex + 1);
                cursorAdded = true;
            } else {
                newText += TextUtil.substringRange(textSplit[0], textIndex, textIndex + 1);
            }
            textIndex++;
            // Copying stops after the glyph that takes the running x past the full button width,
            // so later characters are left out of text and of getText, though originalText keeps
            // them.
            if (currentWidth > textBox.width) {
                break;
            }
        }
        // If no glyph passed width, the caret goes at the end of the copied text.
        if (cursorAdded == false) {
            text = newText + "<cursor>";
        } else {
            text = newText;
        }
        blinkStart = GameBridge.millisecs();
        cursorVisible = true;

        return 0;
    }

    /**
     * Runs the base touch handling first, then tests the key rectangles in a fixed order. The
     * first hit plays the click, makes its edit, runs super.update and returns 1, so one call
     * makes at most one edit. With no hit, or while inactive, the result of super.update is
     * returned.
     */
    public final int handleInput() {
        int i;

        super.handleTouch();
        if (active) {
            // Key code 27 is Escape; it, or a back request, cancels the edit the same way as the
            // cancel key.
            if ((GameRenderer.backRequested == true) || (CameraManager.keyHit(27) != 0)) {
                GameRenderer.playSound(clickSound, 1, 999);
                cancelEdit();
                super.update();
                return 1;
            }

            // The horizontal layout is used when designWidth exceeds designHeight; this is the same
            // test setup uses to pick the art.
            if (GameRenderer.designWidth > GameRenderer.designHeight) {
                // Horizontal keyboard
                for (i = 0; i < 17; i++) {
                    // Top row: 17 keys with x = i * 75 - 637 and 74-unit rectangles, so key 16
                    // gets x 563; keys 0 to 14 type a to o, and 15 and 16 move the caret left and
                    // right.
                    if (containsPointer((i * 75) - 637, -160, 74, 100) != 0) {
                        GameRenderer.playSound(clickSound, 1, 999);
                        if (shifted == false) {
                            if (i == 0) {
                                insertText("a");
                            } else if (i == 1) {
                                insertText("b");
                            } else if (i == 2) {
                                insertText("c");
                            } else if (i == 3) {
                                insertText("d");
                            } else if (i == 4) {
                                insertText("e");
                            } else if (i == 5) {
                                insertText("f");
                            } else if (i == 6) {
                                insertText("g");
                            } else if (i == 7) {
                                insertText("h");
                            } else if (i == 8) {
                                insertText("i");
                            } else if (i == 9) {
                                insertText("j");
                            } else if (i == 10) {
                                insertText("k");
                            } else if (i == 11) {
                                insertText("l");
                            } else if (i == 12) {
                                insertText("m");
                            } else if (i == 13) {
                                insertText("n");
                            } else if (i == 14) {
                                insertText("o");
                            } else if (i == 15) {
                                moveCursor(-1);
                            } else if (i == 16) {
                                moveCursor(1);
                            }
                        } else {
                            if (i == 0) {
                                insertText("A");
                            } else if (i == 1) {
                                insertText("B");
                            } else if (i == 2) {
                                insertText("C");
                            } else if (i == 3) {
                                insertText("D");
                            } else if (i == 4) {
                                insertText("E");
                            } else if (i == 5) {
                                insertText("F");
                            } else if (i == 6) {
                                insertText("G");
                            } else if (i == 7) {
                                insertText("H");
                            } else if (i == 8) {
                                insertText("I");
                            } else if (i == 9) {
                                insertText("J");
                            } else if (i == 10) {
                                insertText("K");
                            } else if (i == 11) {
                                insertText("L");
                            } else if (i == 12) {
                                insertText("M");
                            } else if (i == 13) {
                                insertText("N");
                            } else if (i == 14) {
                                insertText("O");
                            } else if (i == 15) {
                                moveCursor(-1);
                            } else if (i == 16) {
                                moveCursor(1);
                            }
                            // Shifted branches call clearShift after the key, so one shift press
                            // covers one character unless capsLocked is set.
                            clearShift();
                        }
                        super.update();
                        return 1;
                    }
                }

                // Second row: 13 keys with x from -487 to 413, typing p to z, then - and .
                // (shifted: _ and ').
                for (i = 0; i < 13; i++) {
                    if (containsPointer((i * 75) - 487, -58, 74, 105) != 0) {
                        GameRenderer.playSound(clickSound, 1, 999);
                        if (shifted == false) {
                            if (i == 0) {
                                insertText("p");
                            } else if (i == 1) {
                                insertText("q");
                            } else if (i == 2) {
                                insertText("r");
                            } else if (i == 3) {
                                insertText("s");
                            } else if (i == 4) {
                                insertText("t");
                            } else if (i == 5) {
                                insertText("u");
                            } else if (i == 6) {
                                insertText("v");
                            } else if (i == 7) {
                                insertText("w");
                            } else if (i == 8) {
                                insertText("x");
                            } else if (i == 9) {
                                insertText("y");
                            } else if (i == 10) {
                                insertText("z");
                            } else if (i == 11) {
                                insertText("-");
                            } else if (i == 12) {
                                insertText(".");
                            }
                        } else {
                            if (i == 0) {
                                insertText("P");
                            } else if (i == 1) {
                                insertText("Q");
                            } else if (i == 2) {
                                insertText("R");
                            } else if (i == 3) {
                                insertText("S");
                            } else if (i == 4) {
                                insertText("T");
                            } else if (i == 5) {
                                insertText("U");
                            } else if (i == 6) {
                                insertText("V");
                            } else if (i == 7) {
                                insertText("W");
                            } else if (i == 8) {
                                insertText("X");
                            } else if (i == 9) {
                                insertText("Y");
                            } else if (i == 10) {
                                insertText("Z");
                            } else if (i == 11) {
                                insertText("_");
                            } else if (i == 12) {
                                insertText("'");
                            }
                            clearShift();
                        }
                        super.update();
                        return 1;
                    }
                }

                // Caps and backspace are the wide keys (149) at each end of the second row, next
                // to its first and last letter keys.
                if (containsPointer(-637, -58, 149, 105) != 0) {
                    GameRenderer.playSound(clickSound, 1, 999);
                    toggleCaps();
                    super.update();
                    return 1;
                }

                // Backspace also ends a one-shot shift, as a typed character does.
                if (containsPointer(488, -58, 149, 105) != 0) {
                    GameRenderer.playSound(clickSound, 1, 999);
                    backspace();
                    clearShift();
                    super.update();
                    return 1;
                }

                // Bottom row, left to right: cancel at -637, digits 1 to 5 from -525, space from
                // -150 (300 wide), digits 6 to 0 from 151, and done at 526; the first digit loop
                // runs only when cancel missed.
                if (containsPointer(-637, 52, 111, 110) != 0) {
                    GameRenderer.playSound(clickSound, 1, 999);
                    cancelEdit();
                    super.update();
                    return 1;
                } else {
                    // Shifted, these keys type ! @ # $ % in place of 1 to 5.
                    for (i = 0; i < 5; i++) {
                        if (containsPointer((i * 75) - 525, 52, 74, 110) != 0) {
                            GameRenderer.playSound(clickSound, 1, 999);
                            if (shifted == false) {
                                if (i == 0) {
                                    insertText("1");
                                } else if (i == 1) {
                                    insertText("2");
                                } else if (i == 2) {
                                    insertText("3");
                                } else if (i == 3) {
                                    insertText("4");
                                } else if (i == 4) {
                                    insertText("5");
                                }

                            } else {
                                if (i == 0) {
                                    insertText("!");
                                } else if (i == 1) {
                                    insertText("@");
                                } else if (i == 2) {
                                    insertText("#");
                                } else if (i == 3) {
                                    insertText("$");
                                } else if (i == 4) {
                                    insertText("%");
                                }
                                clearShift();
                            }
                            super.update();
                            return 1;
                        }
                    }
                }

                if (containsPointer(-150, 52, 300, 110) != 0) {
                    GameRenderer.playSound(clickSound, 1, 999);
                    insertText(" ");
                    clearShift();
                    super.update();
                    return 1;
                }

                // Shifted, these keys type ^ & * ( ) in place of 6 to 0.
                for (i = 0; i < 5; i++) {
                    if (containsPointer((i * 75) + 151, 52, 74, 110) != 0) {
                        GameRenderer.playSound(clickSound, 1, 999);
                        if (shifted == false) {
                            if (i == 0) {
                                insertText("6");
                            } else if (i == 1) {
                                insertText("7");
                            } else if (i == 2) {
                                insertText("8");
                            } else if (i == 3) {
                                insertText("9");
                            } else if (i == 4) {
                                insertText("0");
                            }
                        } else {
                            if (i == 0) {
                                insertText("^");
                            } else if (i == 1) {
                                insertText("&");
                            } else if (i == 2) {
                                insertText("*");
                            } else if (i == 3) {
                                insertText("(");
                            } else if (i == 4) {
                                insertText(")");
                            }
                            clearShift();
                        }
                        super.update();
                        return 1;
                    }
                }

                // Done: the button gets the marker-free text and its clicked flag, and the
                // keyboard hides; unlike cancelEdit this does not test active again, since this
                // whole block already requires it.
                if (containsPointer(526, 52, 111, 110) != 0) {
                    GameRenderer.playSound(clickSound, 1, 999);
                    textBox.text = TextUtil.replaceLiteral(text, "<cursor>", "");
                    textBox.clicked = true;
                    hide(false);
                    super.update();
                    return 1;
                }
            } else {
                // Vertical keyboard
                // Number pad
                for (i = 0; i < 10; i++) {
                    // Vertical layout, top row: ten keys 74 units apart from x -370, at y -263.
                    if (containsPointer(i * 74 - 370, -263, 74, 100) != 0) {
                        GameRenderer.playSound(clickSound, 1, 999);
                        if (shifted == false) {
                            int value;

                            // i + 1 with 10 mapped to 0 gives the labels 1 to 9 and then 0;
                            // example: i 9 types "0".
                            value = i + 1;
                            if (value == 10) {
                                value = 0;
                            }
                            insertText(String.valueOf(value));
                        } else {
                            if (i == 0) {
                                insertText("!");
                            } else if (i == 1) {
                                insertText("@");
                            } else if (i == 2) {
                                insertText("#");
                            } else if (i == 3) {
                                insertText("$");
                            } else if (i == 4) {
                                insertText("%");
                            } else if (i == 5) {
                                insertText("^");
                            } else if (i == 6) {
                                insertText("&");
                            } else if (i == 7) {
                                insertText("*");
                            } else if (i == 8) {
                                insertText("(");
                            } else if (i == 9) {
                                insertText(")");
                            }
                            clearShift();
                        }
                        super.update();
                        return 1;
                    }
                }

                // Letter rows follow QWERTY order: ten keys from -370, nine from -332 and seven
                // from -259, each 74 apart.
                for (i = 0; i < 10; i++) {
                    if (containsPointer(i * 74 - 370, -160, 74, 100) != 0) {
                        GameRenderer.playSound(clickSound, 1, 999);
                        if (shifted == false) {
                            if (i == 0) {
                                insertText("q");
                            } else if (i == 1) {
                                insertText("w");
                            } else if (i == 2) {
                                insertText("e");
                            } else if (i == 3) {
                                insertText("r");
                            } else if (i == 4) {
                                insertText("t");
                            } else if (i == 5) {
                                insertText("y");
                            } else if (i == 6) {
                                insertText("u");
                            } else if (i == 7) {
                                insertText("i");
                            } else if (i == 8) {
                                insertText("o");
                            } else if (i == 9) {
                                insertText("p");
                            }
                        } else {
                            if (i == 0) {
                                insertText("Q");
                            } else if (i == 1) {
                                insertText("W");
                            } else if (i == 2) {
                                insertText("E");
                            } else if (i == 3) {
                                insertText("R");
                            } else if (i == 4) {
                                insertText("T");
                            } else if (i == 5) {
                                insertText("Y");
                            } else if (i == 6) {
                                insertText("U");
                            } else if (i == 7) {
                                insertText("I");
                            } else if (i == 8) {
                                insertText("O");
                            } else if (i == 9) {
                                insertText("P");
                            }
                            clearShift();
                        }

                        super.update();
                        return 1;
                    }
                }

                for (i = 0; i < 9; i++) {
                    if (containsPointer(i * 74 - 332, -55, 74, 102) != 0) {
                        GameRenderer.playSound(clickSound, 1, 999);
                        if (shifted == false) {
                            if (i == 0) {
                                insertText("a");
                            } else if (i == 1) {
                                insertText("s");
                            } else if (i == 2) {
                                insertText("d");
                            } else if (i == 3) {
                                insertText("f");
                            } else if (i == 4) {
                                insertText("g");
                            } else if (i == 5) {
                                insertText("h");
                            } else if (i == 6) {
                                insertText("j");
                            } else if (i == 7) {
                                insertText("k");
                            } else if (i == 8) {
                                insertText("l");
                            }
                        } else {
                            if (i == 0) {
                                insertText("A");
                            } else if (i == 1) {
                                insertText("S");
                            } else if (i == 2) {
                                insertText("D");
                            } else if (i == 3) {
                                insertText("F");
                            } else if (i == 4) {
                                insertText("G");
                            } else if (i == 5) {
                                insertText("H");
                            } else if (i == 6) {
                                insertText("J");
                            } else if (i == 7) {
                                insertText("K");
                            } else if (i == 8) {
                                insertText("L");
                            }
                            clearShift();
                        }

                        super.update();
                        return 1;
                    }
                }

                for (i = 0; i < 7; i++) {
                    if (containsPointer(i * 74 - 259, 51, 74, 104) != 0) {
                        GameRenderer.playSound(clickSound, 1, 999);
                        if (shifted == false) {
                            if (i == 0) {
                                insertText("z");
                            } else if (i == 1) {
                                insertText("x");
                            } else if (i == 2) {
                                insertText("c");
                            } else if (i == 3) {
                                insertText("v");
                            } else if (i == 4) {
                                insertText("b");
                            } else if (i == 5) {
                                insertText("n");
                            } else if (i == 6) {
                                insertText("m");
                            }
                        } else {
                            if (i == 0) {
                                insertText("Z");
                            } else if (i == 1) {
                                insertText("X");
                            } else if (i == 2) {
                                insertText("C");
                            } else if (i == 3) {
                                insertText("V");
                            } else if (i == 4) {
                                insertText("B");
                            } else if (i == 5) {
                                insertText("N");
                            } else if (i == 6) {
                                insertText("M");
                            }
                            clearShift();
                        }
                        super.update();
                        return 1;
                    }
                }

                // Caps and backspace sit on either side of the z to m row, 104 units square.
                if (containsPointer(-363, 51, 104, 104) != 0) {
                    GameRenderer.playSound(clickSound, 1, 999);
                    toggleCaps();
                    super.update();
                    return 1;
                }

                if (containsPointer(259, 51, 104, 104) != 0) {
                    GameRenderer.playSound(clickSound, 1, 999);
                    backspace();
                    clearShift();
                    super.update();
                    return 1;
                }

                // Bottom row, left to right: cancel at -363, - / _ at -256, caret left at -182,
                // space at -107 (213 wide), caret right at 108, . / ' at 182, and done at 258.
                if (containsPointer(-363, 159, 104, 107) != 0) {
                    GameRenderer.playSound(clickSound, 1, 999);
                    cancelEdit();
                    super.update();
                    return 1;
                }

                if (containsPointer(258, 159, 104, 107) != 0) {
                    GameRenderer.playSound(clickSound, 1, 999);
                    textBox.text = TextUtil.replaceLiteral(text, "<cursor>", "");
                    textBox.clicked = true;
                    hide(false);
                    super.update();
                    return 1;
                }

                // These two keys type - and . unshifted and _ and ' shifted, the same pairs as the
                // last two second-row keys in the horizontal layout.
                if (containsPointer(-256, 159, 73, 107) != 0) {
                    GameRenderer.playSound(clickSound, 1, 999);
                    if (shifted == false) {
                        insertText("-");
                    } else {
                        insertText("_");
                    }
                    clearShift();
                    super.update();
                    return 1;
                }

                if (containsPointer(182, 159, 73, 107) != 0) {
                    GameRenderer.playSound(clickSound, 1, 999);
                    if (shifted == false) {
                        insertText(".");
                    } else {
                        insertText("'");
                    }
                    clearShift();
                    super.update();
                    return 1;
                }

                // Moving the caret also spends a one-shot shift.
                if (containsPointer(-182, 159, 73, 107) != 0) {
                    GameRenderer.playSound(clickSound, 1, 999);
                    moveCursor(-1);
                    clearShift();
                    super.update();
                    return 1;
                }

                if (containsPointer(108, 159, 73, 107) != 0) {
                    GameRenderer.playSound(clickSound, 1, 999);
                    moveCursor(1);
                    clearShift();
                    super.update();
                    return 1;
                }

                if (containsPointer(-107, 159, 213, 107) != 0) {
                    GameRenderer.playSound(clickSound, 1, 999);
                    insertText(" ");
                    clearShift();
                    super.update();
                    return 1;
                }

            }
        }
        return super.update();
    }

    /**
     * From unshifted, turns shift on and records capsStart. From shifted, a tap within 1000 units
     * of capsStart sets capsLocked; shift then goes off at once when not locked, or when locked
     * only if more than 500 units have passed.
     */
    public final int toggleCaps() {
        if (shifted == true) {
            // Example: shift at 0, then a tap at 300 locks caps and stays shifted, since 300 is
            // not past 500; a tap at 2000 turns shift off but leaves capsLocked true until the
            // next tap from unshifted clears it.
            if ((GameBridge.millisecs() - capsStart) < 1000) {
                capsLocked = true;
            }
            if (capsLocked == false) {
                shifted = false;
            } else {
                if ((GameBridge.millisecs() - capsStart) > 500) {
                    shifted = false;
                }
            }
        } else {
            shifted = true;
            capsLocked = false;
            capsStart = GameBridge.millisecs();
        }
        return 0;
    }

    @Override
    public final int onUpdate() {

        super.onUpdate();
        // Scales the keyboard art to the layout's width, with the same designWidth test as setup:
        // 1280 units horizontally, else 740, so an image 1480 pixels wide gives 0.5 in the vertical
        // layout. lowerKeyboard's image must be present.
        if (GameRenderer.designWidth > GameRenderer.designHeight)
            artScale = 1280.0F / lowerKeyboard.image.getWidth();
        else
            artScale = 740.0F / lowerKeyboard.image.getWidth();
        return 0;

    }

    /**
     * Picks keyboard art with the same designWidth test handleInput uses, so the art and the key
     * rectangles agree. Both images are enqueued with centred handles (0.5, 0.5).
     */
    public final OnScreenKeyboard setup(float x, float y, int width, int height, boolean active, float targetWidth, float targetHeight, String name) {
        super.setup(x, y, width, height, active, targetWidth, targetHeight, name);

        // Horizontal
        if (GameRenderer.designWidth > GameRenderer.designHeight) {
            // Lower
            lowerKeyboard = LazyImage.enqueue(GameRenderer.lowerKeyboardLandscapePath, 0.5f, 0.5f, 3, null);
            // Upper
            upperKeyboard = LazyImage.enqueue(GameRenderer.upperKeyboardLandscapePath, 0.5f, 0.5f, 3, null);

        } else { // Vertical
            lowerKeyboard = LazyImage.enqueue(GameRenderer.lowerKeyboardPath, 0.5f, 0.5f, 3, null);
            upperKeyboard = LazyImage.enqueue(GameRenderer.upperKeyboardPath, 0.5f, 0.5f, 3, null);

        }
        return this;
    }

    /**
     * Changes no state and returns 0; an open edit keeps its text, caret and shift.
     */
    public final int reset() {

        return 0;

    }

    /**
     * Draws the art only while active, lower or upper by shifted, at 0,0 with the artScale from
     * the last onUpdate, and then lets super.draw run.
     */
    public final int render() {
        // computeClip runs before any drawing, whether the keyboard is active or not.
        super.computeClip();
        if (active) {
            // White colour and full alpha are set first, so state left on the shared canvas does
            // not tint or fade the art.
            GameRenderer.canvas.setColor(1, 1, 1);
            GameRenderer.canvas.setAlpha(1);
            if (shifted == false) {
                GameRenderer.canvas.drawImageScaled(lowerKeyboard.image, 0, 0, 0, artScale, artScale);
            } else {
                GameRenderer.canvas.drawImageScaled(upperKeyboard.image, 0, 0, 0, artScale, artScale);
            }

        }
        super.draw();

        return 0;
    }
}
