/*
 * Runs one round of a hangman game. resetLevel picks the word, which is a numbered puzzle line in
 * modes 1 and 2 or a custom word in mode 3, lays out one tile per alphabet character and shows the
 * figure parts that match the starting lives. Each frame updatePlay reads touches on tiles and
 * buttons and records guesses through guessLetter, which rebuilds maskedWord from targetWord and
 * guessedLetters; it shows one figure part per wrong guess and drives the bomb, find and clue
 * power-ups, whose flights end when an emitter's state becomes 1. render draws the same state: a
 * ruled page with the standard sprites in modes 1 and 3, or a numbered background with the jungle
 * sprites in mode 2, then the word, hint, tiles and counters. livesLeft is always set to 9 -
 * wrongCount, and Config.resultHandled lets a win or loss be reported at most once per round;
 * create must run first to build the sprites, buttons and emitters, and onUpdate loads the images
 * that render draws.
 */
package com.ixdero.english_hangman;

// Hangman gameplay scene
class HangmanPlayScene extends GameScreenBase {
    /**
     * Static flag that updatePlay clears through clearRefreshPending whenever it finds it true.
     */
    static boolean refreshPending;
    /**
     * Standard figure for modes 1 and 3, shown one part per mistake in field order: wrongCount 1
     * shows gallowsPost, 2 shows gallowsExtent, and so on up to 9 for leftArmPart. undoMistake
     * hides them in reverse order.
     */
    Sprite gallowsPost = null;
    Sprite gallowsExtent = null;
    Sprite gallowsRope = null;
    Sprite headPart = null;
    Sprite bodyPart = null;
    Sprite rightLegPart = null;
    Sprite leftLegPart = null;
    Sprite rightArmPart = null;
    Sprite leftArmPart = null;
    /**
     * Jungle figure for mode 2. It has no post, so wrongCount 1 shows nothing, parts start at 2
     * with jungleGallowsExtent and end at 9 with jungleLeftArmPart.
     */
    Sprite jungleGallowsExtent = null;
    Sprite jungleGallowsRope = null;
    Sprite jungleHeadPart = null;
    Sprite jungleBodyPart = null;
    Sprite jungleRightLegPart = null;
    Sprite jungleLeftLegPart = null;
    Sprite jungleRightArmPart = null;
    Sprite jungleLeftArmPart = null;
    /**
     * The home, point, gold and setting buttons set flags that open other screens; the live, bomb,
     * find and clue buttons spend items or gold in updatePlay, and render draws their count or
     * price badges.
     */
    Button homeButton = null;
    Button pointButton = null;
    Button goldButton = null;
    Button settingButton = null;
    Button liveButton = null;
    Button bombButton = null;
    Button findButton = null;
    Button clueButton = null;
    /**
     * Images carried by the clue, find and bomb emitters; bombTexture is also drawn shaking over
     * the bomb slot while a bomb is busy.
     */
    Image clueTexture = null;
    Image findTexture = null;
    Image bombTexture = null;
    /**
     * Explosion played at letterX, letterY when the bomb reaches a tile; updatePlay waits for it
     * to stop before marking the next letter.
     */
    FrameAnimation boomEffect = null;
    /**
     * Flight emitters for the power-ups. updatePlay calls advance on each and treats state 1 as
     * landed, setting it back to 0 before acting; clueAnim and findAnim fly to a tile, bombAnim
     * flies the first bomb leg and bombTileAnim each flight to a removed letter.
     */
    ParticleEmitter clueAnim = null;
    ParticleEmitter findAnim = null;
    ParticleEmitter bombTileAnim = null;
    ParticleEmitter bombAnim = null;
    /**
     * Point and gold fly-outs, started when Config.collectRewards is set; their spawned counts are
     * added to the shown totals until updatePlay moves the pending amount into GameSettings.
     */
    Image pointFlyTexture = null;
    Image goldFlyTexture = null;
    ParticleEmitter pointFlyAnim = null;
    ParticleEmitter goldFlyAnim = null;
    /**
     * Tile column from 0 to 8 to highlight, or -1 for none; pickClueTile sets it from the tile
     * index modulo 9.
     */
    int clueColumn = -1;
    /**
     * Step of the change from previousMask to maskedWord: guessLetter sets 0 and render adds 0.05
     * per call, so about 20 render calls pass before it settles at 1.
     */
    float fadeProgress = 1;
    /**
     * Stays 1 while the figure is alive. After a loss updatePlay subtracts 0.01 per call until it
     * clamps at 0, about 100 calls; render uses it as the alpha of the body parts in modes 1 and
     * 3, and once it is 0 updatePlay stops running round logic.
     */
    float lifeAlpha = 1;
    /**
     * Set when mode 3 fills the figure or the player declines to revive; updatePlay reports the
     * loss, runs the fade and clears it again.
     */
    boolean puzzleLost = false;
    /**
     * previousMask and maskedWord hold one character per targetWord character, with '_' for each
     * character still hidden; previousMask is the mask as it was before the latest guess.
     */
    String previousMask = "";
    String maskedWord = "";
    /**
     * Every letter passed to guessLetter, joined in order and possibly with repeats; loadPuzzle
     * and loadCustomWord start it with a space so that spaces in the word show from the outset.
     */
    String guessedLetters = "";
    /**
     * Mistakes counted against 9: wrongCount starts at 9 minus the allowed lives, and livesLeft is
     * set to 9 - wrongCount every time wrongCount changes.
     */
    int wrongCount = 0;
    int livesLeft = 0;
    /**
     * letterTiles[i] is the tile for alphabetSet character i, so each loop over alphabetSet
     * indexes this array directly.
     */
    LetterTile[] letterTiles = new LetterTile[50];
    /**
     * Top and bottom of the tile grid and the y of the power-up row, chosen in resetLevel from the
     * number of tile rows.
     */
    int rowTopY = 0;
    int rowBaseY = 0;
    int rowBottomY = 0;
    /**
     * Uppercased word of the round; only characters from alphabetSet stay hidden, as every other
     * character is guessed right after loading.
     */
    String targetWord = "";
    String hintText = "";
    /**
     * Background image number for mode 2, derived from the puzzle index in loadPuzzle.
     */
    int backgroundNumber = 1;
    /**
     * backgroundNumber is kept within 1 to backgroundCount.
     */
    int backgroundCount = 263;
    /**
     * A null value makes the next mode-2 render load bg/bgNNN.jpg for backgroundNumber, and that
     * render draws no background.
     */
    Image backgroundTexture = null;
    /**
     * Score added per correct tap and the cap for Config.multiplier, both set from
     * GameSettings.difficulty in resetLevel.
     */
    int pointsPerHit = 6;
    int maxMultiplier = 3;
    /**
     * Chosen at random in resetLevel. When true, the find button offers a rewarded video once free
     * finds run out and the live button asks 50 gold; when false, a find costs 10 gold and the
     * live button offers a video.
     */
    boolean isAdPuzzle = false;
    /**
     * Wrong taps this round; a win with 0 counts as a perfect win.
     */
    int mistakeCount = 0;
    /**
     * Letter that a find or consonant reveal is flying to. While it is non-empty the find button
     * is not ticked, and updatePlay clears it when findAnim lands.
     */
    String findLetter = "";
    /**
     * Mode-2 slide-ins for the hint and bonus text, used as x positions running from -740 to 0;
     * resetLevel creates them and render starts the hint after the bonus.
     */
    Tween hintTween = null;
    Tween bonusTween = null;
    /**
     * Set once both tweens report 1, after which render stops drawing the bonus text.
     */
    boolean bonusShown = false;
    /**
     * True from the moment the bomb marks a tile until boomEffect stops and updatePlay picks the
     * next letter.
     */
    boolean pendingCheck = false;
    /**
     * pickPlayableLetter sets it to true when it picks a letter and never sets it to false, so
     * updatePlay clears it before the picks it makes itself.
     */
    boolean letterFound = false;
    /**
     * Letter chosen for the bomb, or "" when none was found.
     */
    String pendingLetter = "";
    /**
     * Center of the tile last chosen for the bomb; boomEffect is drawn there.
     */
    float letterX = 0;
    float letterY = 0;
    /**
     * A value of 3 means the bomb is idle and its button is ticked. useBomb sets 0 and each
     * finished explosion adds 1, so one bomb removes up to three letters: 0 goes to 1, 1 to 2, and
     * 2 to 3, which is idle again.
     */
    int bombAttempts = 3;
    /**
     * Images loaded by onUpdate, not by create; render draws them, so onUpdate has to run before
     * the first render.
     */
    Image baseTexture = null;
    Image deathTexture = null;
    Image jungleDeathTexture = null;
    Image questionEdgeTexture = null;
    Image cloud275Texture = null;
    Image pointIcon = null;
    Image goldIcon = null;
    Image specialIcon = null;
    Image specialFreeIcon = null;
    Image specialGoldIcon = null;
    Image specialAdIcon = null;
    Image specialLiveIcon = null;
    Image streakIcon = null;
    Image cloud167Texture = null;

    // Picks a random unused letter that is not part of the word, for the bomb to remove
    public final int pickPlayableLetter() {
        pendingLetter = "";
        int attempts = 0;
        do {
            attempts++;
            for (int index = 0; index < LocaleStrings.alphabetSet.length(); index++) {
                String letter = TextUtil.substringRange(LocaleStrings.alphabetSet, index, index + 1);
                if (letter.compareTo(" ") != 0 && targetWord.indexOf(letter, 0) == -1 && letterTiles[index].state == 0
                        && (int) RandomUtil.nextFloatUpTo(10.0F) == 3) {
                    pendingLetter = letter;
                    float tileX = letterTiles[index].x;
                    letterX = tileX;
                    float tileY = letterTiles[index].y;
                    letterY = tileY;
                    bombTileAnim.targetX = (int) tileX;
                    bombTileAnim.targetY = (int) tileY;
                    bombAnim.targetX = (int) tileX;
                    bombAnim.targetY = (int) tileY;
                    letterFound = true;
                    break;
                }
            }
        } while (pendingLetter.compareTo("") == 0 && attempts <= 30);
        return 0;
    }

    // Picks a random missing letter and highlights its tile column
    public final int pickClueTile() {
        clueColumn = -1;
        if (maskedWord.indexOf("_", 0) != -1) {
            String letter = "";
            do {
                for (int index = 0; index < targetWord.length(); index++) {
                    String candidate = TextUtil.substringRange(targetWord, index, index + 1);
                    if (guessedLetters.indexOf(candidate, 0) == -1 && (int) RandomUtil.nextFloatUpTo(10.0F) == 3) {
                        letter = candidate;
                        break;
                    }
                }
            } while (letter.compareTo("") == 0);
            // Only the first tile that carries the chosen letter is used.
            for (int index = 0; index < LocaleStrings.alphabetSet.length(); index++) {
                if (letterTiles[index].letter.compareTo(letter) == 0) {
                    clueColumn = index % 9;
                    clueAnim.targetX = (int) letterTiles[index].x;
                    clueAnim.targetY = 148;
                    return 0;
                }
            }
            return 0;
        }
        return 0;
    }

    // Picks a random missing letter to be revealed
    public final int pickFindLetter() {
        findLetter = "";
        if (maskedWord.indexOf("_", 0) != -1) {
            do {
                for (int index = 0; index < targetWord.length(); index++) {
                    String candidate = TextUtil.substringRange(targetWord, index, index + 1);
                    if (guessedLetters.indexOf(candidate, 0) == -1 && (int) RandomUtil.nextFloatUpTo(10.0F) == 3) {
                        findLetter = candidate;
                        break;
                    }
                }
            } while (findLetter.compareTo("") == 0);
            for (int index = 0; index < LocaleStrings.alphabetSet.length(); index++) {
                if (letterTiles[index].letter.compareTo(findLetter) == 0) {
                    findAnim.targetX = (int) letterTiles[index].x;
                    findAnim.targetY = (int) letterTiles[index].y;
                    return 0;
                }
            }
            return 0;
        }
        return 0;
    }

    // Picks a random missing consonant to be revealed
    public final int pickConsonantTile() {
        findLetter = "";
        if (maskedWord.indexOf("_", 0) != -1) {
            do {
                for (int index = 0; index < targetWord.length(); index++) {
                    String candidate = TextUtil.substringRange(targetWord, index, index + 1);
                    if (guessedLetters.indexOf(candidate, 0) == -1 && (int) RandomUtil.nextFloatUpTo(10.0F) == 3
                            && candidate.compareTo("A") != 0 && candidate.compareTo("E") != 0
                            && candidate.compareTo("I") != 0 && candidate.compareTo("O") != 0
                            && candidate.compareTo("U") != 0) {
                        findLetter = candidate;
                        break;
                    }
                }
            } while (findLetter.compareTo("") == 0);
            for (int index = 0; index < LocaleStrings.alphabetSet.length(); index++) {
                if (letterTiles[index].letter.compareTo(findLetter) == 0) {
                    findAnim.targetX = (int) letterTiles[index].x;
                    findAnim.targetY = (int) letterTiles[index].y;
                    return 0;
                }
            }
            return 0;
        }
        return 0;
    }

    /**
     * Hides the bomb button and starts a bomb at attempt 0. When a letter is found, bombAnim flies
     * from the bomb button's spot (originX + 173, originY + 1155) and updatePlay carries on when
     * it lands. Otherwise the button comes back at once and bombAttempts returns to the idle value
     * 3. Callers charge for the bomb only when letterFound is true afterwards.
     */
    public final int useBomb() {
        bombButton.visible = false;
        bombAttempts = 0;
        pickPlayableLetter();
        if (letterFound) {
            bombAnim.emitOne((int) (originX + 173.0F), (int) (originY + 1155.0F), 100, 1, 1, 0.5F, 30);
        } else {
            bombAttempts = 3;
            bombButton.visible = true;
        }
        return 0;
    }

    /**
     * The clue button stays hidden while its animation flies; update shows it again when clueAnim
     * reports state 1. With no missing letter, clueColumn stays -1 and the button is restored at
     * once.
     */
    public final int useClue() {
        clueButton.visible = false;
        pickClueTile();
        if (clueColumn != -1) {
            // clueAnim starts at the clue button's spot, originX + 493, originY + 1155.
            clueAnim.emitOne((int) (originX + 493.0F), (int) (originY + 1155.0F), 100, 1, 20, 0.5F, 30);
        } else {
            clueButton.visible = true;
        }
        return 0;
    }

    /**
     * Hides the find button while findAnim flies from the find button's spot to the chosen tile;
     * with nothing left to reveal, the button shows again at once.
     */
    public final int useFindAny() {
        findButton.visible = false;
        pickFindLetter();
        if (findLetter.compareTo("") != 0) {
            findAnim.emitOne((int) (originX + 335.0F), (int) (originY + 1155.0F), 100, 1, 20, 0.5F, 30);
        } else {
            findButton.visible = true;
        }
        return 0;
    }

    /**
     * Same as useFindAny but reveals only a consonant; resetLevel calls it in mode 2 to hand out
     * one free consonant at the start.
     */
    public final int useFindConsonant() {
        findButton.visible = false;
        pickConsonantTile();
        if (findLetter.compareTo("") != 0) {
            findAnim.emitOne((int) (originX + 335.0F), (int) (originY + 1155.0F), 100, 1, 20, 0.5F, 30);
        } else {
            findButton.visible = true;
        }
        return 0;
    }

    /**
     * Removes the latest mistake: wrongCount drops by 1 and the part shown at the old count is
     * hidden. For example, wrongCount 5 becomes 4 and hides bodyPart, which a count of 5 showed.
     * In mode 2 a new count of 0 hides nothing, as there is no jungle post. Entered with
     * wrongCount 0, the count becomes -1, no part is hidden and livesLeft becomes 10; the live
     * button is ticked only when wrongCount >= 1.
     */
    public final void undoMistake() {
        int count = wrongCount - 1;
        wrongCount = count;
        livesLeft = 9 - count;
        int mode = Config.gameMode;
        if (mode != 1 && mode != 3) {
            if (mode == 2 && count != 0) {
                if (count == 1) {
                    jungleGallowsExtent.hide();
                } else if (count == 2) {
                    jungleGallowsRope.hide();
                } else if (count == 3) {
                    jungleHeadPart.hide();
                } else if (count == 4) {
                    jungleBodyPart.hide();
                } else if (count == 5) {
                    jungleRightLegPart.hide();
                } else if (count == 6) {
                    jungleLeftLegPart.hide();
                } else if (count == 7) {
                    jungleRightArmPart.hide();
                } else if (count == 8) {
                    jungleLeftArmPart.hide();
                }
            }
        } else if (count == 0) {
            gallowsPost.hide();
        } else if (count == 1) {
            gallowsExtent.hide();
        } else if (count == 2) {
            gallowsRope.hide();
        } else if (count == 3) {
            headPart.hide();
        } else if (count == 4) {
            bodyPart.hide();
        } else if (count == 5) {
            rightLegPart.hide();
        } else if (count == 6) {
            leftLegPart.hide();
        } else if (count == 7) {
            rightArmPart.hide();
        } else if (count == 8) {
            leftArmPart.hide();
        }
    }

    /**
     * Draws one glyph or blank per character, starting at startX and stepping right by step.
     * Words over 22 characters shrink the text and the step to fit the width of 22. For example,
     * 33 characters give scale 22 / 33 * 1.2 = 0.8, step (int) (30 * 0.667) = 20 and offsetY (1.2
     * - 0.8) * -25 = -10, which lifts the blanks. Modes other than 1, 2 and 3 draw nothing.
     */
    public final int drawWord(String word, float startX) {
        GameRenderer.canvas.setAlpha(1.0F);
        int length = word.length();
        float textScale = 1.2F;
        int step = 30;
        float offsetY;
        if (length > 22) {
            textScale = 22.0F / word.length() * 1.2F;
            step = (int) (30 * (22.0F / word.length()));
            offsetY = (1.2F - textScale) * -25.0F;
        } else {
            offsetY = 0.0F;
        }
        for (int index = 0; index < word.length(); index++) {
            String letter = TextUtil.substringRange(word, index, index + 1);
            // Only the drawn glyph is lowercased; targetWord and the masks stay uppercase, so
            // guess matching is unaffected.
            if (GameSettings.lowercase == 1) {
                letter = letter.toLowerCase();
            }
            // Revealed characters are drawn at y 44 inside a pushed transform; blanks become bars
            // lower down, at y 77 + offsetY.
            if (letter.compareTo("_") != 0) {
                GameRenderer.canvas.pushMatrix();
                GameRenderer.canvas.translate(startX, 44.0F);
                GameRenderer.canvas.scale(textScale, textScale);
                int mode = Config.gameMode;
                if (mode != 1 && mode != 3) {
                    // Mode 2 draws four black copies, offset by -1 and 3 on each axis, before the
                    // colored glyph, which outlines it.
                    if (mode == 2) {
                        GameRenderer.canvas.setColor(0.0F, 0.0F, 0.0F);
                        GameRenderer.canvas.drawString(letter, -1.0F, -1.0F, 0.5F, 0.5F);
                        GameRenderer.canvas.drawString(letter, 3.0F, 3.0F, 0.5F, 0.5F);
                        GameRenderer.canvas.drawString(letter, 3.0F, -1.0F, 0.5F, 0.5F);
                        GameRenderer.canvas.drawString(letter, -1.0F, 3.0F, 0.5F, 0.5F);
                        GameRenderer.canvas.setColor(Config.letterColorR, Config.letterColorG, Config.letterColorB);
                        GameRenderer.canvas.drawString(letter, 0.0F, 0.0F, 0.5F, 0.5F);
                    }
                } else {
                    GameRenderer.canvas.setColor(Config.letterColorR, Config.letterColorG, Config.letterColorB);
                    GameRenderer.canvas.drawString(letter, 0.0F, 0.0F, 0.5F, 0.5F);
                }
                GameRenderer.canvas.popMatrix();
            } else {
                int mode = Config.gameMode;
                if (mode != 1 && mode != 3) {
                    if (mode == 2) {
                        GameRenderer.canvas.setColor(0.0F, 0.0F, 0.0F);
                        // half uses integer division. A step of 30 gives half 14, left = startX -
                        // 14, barX = startX - 9 and a width of 2 * half - 10 = 18, so the bar is
                        // centered on startX. Six black copies at small offsets come before the
                        // colored 5-unit bar.
                        float half = step / 2 - 1;
                        float left = startX - half;
                        float barX = left + 5.0F;
                        float barY = 74.0F + offsetY + 3.0F;
                        float barWidth = half + startX - left - 10.0F;
                        GameRenderer.canvas.drawRect(barX - 2.0F, barY, barWidth, 5.0F, null, 0.0F, 0.0F, 1.0F, 1.0F);
                        GameRenderer.canvas.drawRect(barX + 2.0F, barY, barWidth, 5.0F, null, 0.0F, 0.0F, 1.0F, 1.0F);
                        GameRenderer.canvas.drawRect(barX, barY - 2.0F, barWidth, 5.0F, null, 0.0F, 0.0F, 1.0F, 1.0F);
                        GameRenderer.canvas.drawRect(barX, barY + 2.0F, barWidth, 5.0F, null, 0.0F, 0.0F, 1.0F, 1.0F);
                        GameRenderer.canvas.drawRect(barX + 2.0F, barY + 2.0F, barWidth, 5.0F, null, 0.0F, 0.0F, 1.0F, 1.0F);
                        GameRenderer.canvas.drawRect(barX + 3.0F, barY + 3.0F, barWidth, 5.0F, null, 0.0F, 0.0F, 1.0F, 1.0F);
                        GameRenderer.canvas.setColor(Config.letterColorR, Config.letterColorG, Config.letterColorB);
                        GameRenderer.canvas.drawRect(barX, barY, barWidth, 5.0F, null, 0.0F, 0.0F, 1.0F, 1.0F);
                    }
                } else {
                    // Modes 1 and 3 draw a thinner 3-unit bar in the blank color, spanning the
                    // same width as the mode-2 bar.
                    GameRenderer.canvas.setColor(Config.blankColorR, Config.blankColorG, Config.blankColorB);
                    float half = step / 2 - 1;
                    float left = startX - half;
                    GameRenderer.canvas.drawRect(left + 5.0F, 74.0F + offsetY + 3.0F, half + startX - left - 10.0F, 3.0F,
                            null, 0.0F, 0.0F, 1.0F, 1.0F);
                }
            }
            // Stepping by exactly step keeps the letters inside drawWordBox, which spans length *
            // step.
            startX += step;
        }
        return 0;
    }

    /**
     * Must use the same step rule as drawWord and wordStartX so the box lines up with the
     * letters. The box spans the word plus 30 on each side. For example, 10 letters starting at
     * -135 give left = -150, boxX = -180 and width 10 * 30 + 60 = 360, ending at 180, where the
     * second edge image is drawn.
     */
    public final int drawWordBox(String word, float startX) {
        int step;
        float offsetY;
        if (word.length() > 22) {
            float textScale = 22.0F / word.length() * 1.2F;
            step = (int) (30 * (22.0F / word.length()));
            offsetY = (1.2F - textScale) * -25.0F;
        } else {
            step = 30;
            offsetY = 0.0F;
        }
        GameRenderer.canvas.setColor(0.0F, 0.0F, 0.0F);
        GameRenderer.canvas.setAlpha(1.0F);
        float left = startX - step / 2;
        float margin = 30;
        float boxX = left - margin;
        // The top sits 70 above the blank bars at 77 + offsetY, so the 80-high box covers both
        // glyphs and blanks; with no shrink boxY is 7, and for 33 characters offsetY -10 gives -3.
        float boxY = offsetY + 74.0F + 3.0F - 70.0F;
        GameRenderer.canvas.drawRect(boxX, boxY, word.length() * step + 60, 80.0F, null, 0.0F, 0.0F, 1.0F, 1.0F);
        // One edge image closes each end; on the left it is drawn with an x scale of -1, which
        // mirrors it.
        GameRenderer.canvas.drawImageScaled(questionEdgeTexture, boxX, boxY, 0.0F, -1.0F, 1.0F);
        GameRenderer.canvas.drawImageScaled(questionEdgeTexture, left + step * word.length() + margin, boxY, 0.0F,
                1.0F, 1.0F);
        // Leaves the canvas white and opaque for whatever draws next.
        GameRenderer.canvas.setAlpha(1.0F);
        GameRenderer.canvas.setColor(1.0F, 1.0F, 1.0F);
        return 0;
    }

    /**
     * Appends the letter even if it is already there, keeps the old mask in previousMask and
     * rebuilds maskedWord: each character of targetWord shows if it occurs anywhere in
     * guessedLetters. For example, "SEA SALT" with guessedLetters " A" gives "__A _A__". indexOf
     * is case-sensitive, so a letter must match targetWord's case to reveal anything. Setting
     * fadeProgress to 0 restarts render's change from the old mask to the new one.
     */
    public final int guessLetter(String letter) {
        guessedLetters = guessedLetters + letter;
        previousMask = maskedWord;
        maskedWord = "";
        for (int index = 0; index < targetWord.length(); index++) {
            String wordLetter = TextUtil.substringRange(targetWord, index, index + 1);
            if (guessedLetters.indexOf(wordLetter, 0) != -1) {
                maskedWord = maskedWord + wordLetter;
            } else {
                maskedWord = maskedWord + "_";
            }
        }
        fadeProgress = 0.0F;
        return 0;
    }

    /**
     * Sets up a round for a fixed word, with tiles laid out from y = 180. Parts are pre-shown for
     * lives below 9, since wrongCount starts at 9 - maxLives (passMaxLives in mode 3). For
     * example, 6 lives show gallowsPost, gallowsExtent and gallowsRope.
     */
    public final int startGame() {
        layoutTiles(180.0F);
        previousMask = "";
        maskedWord = "";
        guessedLetters = "";
        // A fixed word replaces Config.currentWord before setWordFromTarget copies it;
        // previousMask was cleared just above, so the mask ends up the word's length.
        Config.currentWord = "TORCHLIGHT";
        setWordFromTarget();
        int mode = Config.gameMode;
        if (mode == 3) {
            wrongCount = 9 - Config.passMaxLives;
        } else {
            wrongCount = 9 - Config.maxLives;
        }
        if (mode != 1 && mode != 3) {
            if (mode == 2) {
                // Mode 2 skips i == 1 because the jungle figure has no post; with 3 pre-shown
                // mistakes, only jungleGallowsExtent and jungleGallowsRope appear.
                for (int i = 1; i <= wrongCount; i++) {
                    if (i != 1) {
                        if (i == 2) {
                            jungleGallowsExtent.show();
                        } else if (i == 3) {
                            jungleGallowsRope.show();
                        } else if (i == 4) {
                            jungleHeadPart.show();
                        } else if (i == 5) {
                            jungleBodyPart.show();
                        } else if (i == 6) {
                            jungleRightLegPart.show();
                        } else if (i == 7) {
                            jungleLeftLegPart.show();
                        } else if (i == 8) {
                            jungleRightArmPart.show();
                        } else if (i == 9) {
                            jungleLeftArmPart.show();
                        }
                    }
                }
            }
        } else {
            for (int i = 1; i <= wrongCount; i++) {
                if (i == 1) {
                    gallowsPost.show();
                } else if (i == 2) {
                    gallowsExtent.show();
                } else if (i == 3) {
                    gallowsRope.show();
                } else if (i == 4) {
                    headPart.show();
                } else if (i == 5) {
                    bodyPart.show();
                } else if (i == 6) {
                    rightLegPart.show();
                } else if (i == 7) {
                    leftLegPart.show();
                } else if (i == 8) {
                    rightArmPart.show();
                } else if (i == 9) {
                    leftArmPart.show();
                }
            }
        }
        livesLeft = 9 - wrongCount;
        return 0;
    }

    /**
     * A puzzleIndex from 1 to Config.puzzleCount picks that puzzle directly, counting from 1. Larger values
     * seed RandomUtil with the value itself before drawing an index, so the same number always
     * starts from the same seed. A value of 0 or less seeds from the platform. Each entry has the
     * form word|hint; both parts are uppercased and trimmed. An entry must contain '|' so that
     * parts[1] exists.
     */
    public final int loadPuzzle(int puzzleIndex) {
        int index;
        if (puzzleIndex > 0) {
            int total = Config.puzzleCount;
            if (puzzleIndex <= total) {
                index = puzzleIndex - 1;
            } else {
                RandomUtil.seed = puzzleIndex;
                index = (int) RandomUtil.nextFloatUpTo(total);
            }
        } else {
            RandomUtil.seed = Config.appUtils.getAppTimeMillis();
            index = (int) RandomUtil.nextFloatUpTo(Config.puzzleCount);
        }
        String[] parts = TextUtil.splitLiteral(Config.puzzleLines[index], "|");
        Config.currentWord = parts[0].toUpperCase().trim();
        setWordFromTarget();
        hintText = parts[1].toUpperCase().trim();
        // Guessing a space first shows the gaps between words. The loop then guesses every
        // character outside alphabetSet, such as punctuation or digits, so only tile letters stay
        // hidden and the pick methods always find a tile for a hidden letter.
        guessLetter(" ");
        for (int i = 0; i < Config.currentWord.length(); i++) {
            String letter = TextUtil.substringRange(Config.currentWord, i, i + 1);
            if (LocaleStrings.alphabetSet.indexOf(letter, 0) == -1) {
                guessLetter(letter);
            }
        }
        // Maps the puzzle index to a background number from 1 to backgroundCount as (index + 3) / 5,
        // wrapped. For example, index 0 gives 3 / 5 = 0, so 1, and index 7 gives 10 / 5 = 2, so 3.
        // Neighbouring puzzles therefore share a background.
        index += 3;
        // For late puzzles the quotient passes backgroundCount and the modulo wraps it: index 1317
        // gives 1320 / 5 = 264, and 264 % 263 + 1 = 2.
        int number = backgroundNumber = index / 5;
        int count = this.backgroundCount;
        int wrapped = number % count + 1;
        backgroundNumber = wrapped;
        if (wrapped < 1 || wrapped > count) {
            backgroundNumber = (int) RandomUtil.nextFloatInRange(2.0F, count - 1);
        }
        // Clearing the texture makes render load the background for the new backgroundNumber on its
        // next mode-2 frame.
        backgroundTexture = null;
        Config.showBannerOnce();
        return 0;
    }

    /**
     * Lays out one 80 x 80 tile per alphabetSet character, with letterTiles[i] holding character
     * i; other code indexes tiles by alphabet position. Tiles start at x = -320 and wrap to a new
     * row when the next x would pass originX + designWidth. The column math elsewhere assumes this
     * gives nine per row. letterTiles has 50 slots, so alphabetSet must not be longer. All slots
     * are cleared first, so no tile survives from a longer alphabet.
     */
    public final int layoutTiles(float top) {
        for (int i = 0; i < 50; i++) {
            letterTiles[i] = null;
        }
        int startX = -320;
        int rowY = (int) top;
        int tileX = startX;
        for (int index = 0; index < LocaleStrings.alphabetSet.length(); index++) {
            String letter = TextUtil.substringRange(LocaleStrings.alphabetSet, index, index + 1);
            float x = tileX;
            float y = rowY;
            // x and y are the tile center. updatePlay hit-tests from x - 40 to x + 40, and render
            // centers the column highlight at -320 + 80 * column, which matches the first column
            // at -320.
            letterTiles[index] = new LetterTile().set(letter, x, y, 80.0F, 80.0F);
            tileX = (int) (x + 80.0F);
            // For nine tiles per row, originX + designWidth must be at least 320, so the ninth
            // tile at x 320 stays on the row, and below 400, so that the next x of 400 wraps.
            if (tileX > originX + GameRenderer.designWidth) {
                rowY = (int) (y + 80.0F);
                tileX = startX;
            }
        }
        return 0;
    }

    /**
     * Draws the scene back to front: background and figure, word box and word, hint and bonus
     * text, clue highlight, tiles, counters and buttons, the streak or level label, then effects.
     * It also steps fadeProgress, starts the hint tween, moves the power-up buttons to rowBaseY
     * and calls updateAll on every emitter, so it changes state as well as drawing it. When the
     * scene is not active, only super.draw runs.
     */
    public final int render() {
        super.computeClip();
        if (active) {
            if (Config.gameMode == 2) {
                GameRenderer.canvas.setColor(0.29F, 0.223F, 0.172F);
            } else {
                GameRenderer.canvas.setColor(0.905F, 0.905F, 0.905F);
            }
            GameRenderer.canvas.setAlpha(1.0F);
            float screenWidth = GameRenderer.designWidth;
            float screenHeight = GameRenderer.designHeight;
            // The rectangle spans from -designWidth / 2 to +designWidth / 2 and the same way
            // vertically, so it covers the design area around a centered origin.
            GameRenderer.canvas.drawRect(-screenWidth / 2.0F, -screenHeight / 2.0F, screenWidth, screenHeight, null, 0.0F,
                    0.0F, 1.0F, 1.0F);
            int mode = Config.gameMode;
            if (mode == 1 || mode == 3) {
                // Notebook ruling lines
                GameRenderer.canvas.setColor(0.764F, 0.854F, 0.905F);
                GameRenderer.canvas.setAlpha(0.8F);
                // Ruling lines every 40 units starting 20 below the top edge, height / 40 + 1 of
                // them; a height of 1280 gives 33 lines.
                for (int line = 0; line <= this.height / 40.0F; line++) {
                    GameRenderer.canvas.drawRect(-this.width / 2.0F + 10.0F, -this.height / 2.0F + 20.0F + line * 40,
                            this.width - 20.0F, 3.0F, null, 0.0F, 0.0F, 1.0F, 1.0F);
                }
                GameRenderer.canvas.setColor(0.917F, 0.713F, 0.792F);
                GameRenderer.canvas.setAlpha(0.8F);
                // A single vertical margin line at originX + 108, 1272 units long.
                GameRenderer.canvas.drawRect(originX + 108.0F, originY + 4.0F, 3.0F, 1272.0F, null, 0.0F, 0.0F, 1.0F, 1.0F);
                GameRenderer.canvas.setAlpha(1.0F);
                GameRenderer.canvas.setColor(1.0F, 1.0F, 1.0F);
                GameRenderer.canvas.drawImage(baseTexture, originX + 0.0F, originY + 530.0F - 80.0F);
                gallowsPost.draw(originX + 138.0F, originY + 645.0F - 80.0F);
                gallowsExtent.draw(originX + 104.0F + 13.0F, originY + 242.0F - 80.0F + 22.0F);
                gallowsRope.draw(0.0F, originY + 242.0F - 80.0F - 44.0F);
                // Alpha is lifeAlpha for the body parts and 1 - lifeAlpha for deathTexture, so the
                // loss fade shifts weight from the figure to the death image while the gallows
                // above stay fully opaque.
                GameRenderer.canvas.setAlpha(lifeAlpha);
                headPart.draw(0.0F, originY + 363.0F - 80.0F - 12.0F);
                bodyPart.draw(0.0F, originY + 397.0F - 80.0F - 33.0F);
                rightLegPart.draw(7.0F, originY + 470.0F - 80.0F);
                leftLegPart.draw(-7.0F, originY + 470.0F - 80.0F);
                rightArmPart.draw(7.0F, originY + 406.0F - 80.0F);
                leftArmPart.draw(-7.0F, originY + 406.0F - 80.0F);
                GameRenderer.canvas.setAlpha(1.0F - lifeAlpha);
                GameRenderer.canvas.drawImage(deathTexture, 0.0F,
                        originY + 326.0F - 80.0F - 14.0F - 11.0F - 9.0F + 25.0F - 3.0F);
            } else if (mode == 2) {
                GameRenderer.canvas.setColor(1.0F, 1.0F, 1.0F);
                // The load happens on the first mode-2 render after backgroundTexture is cleared,
                // and that render draws no background image.
                if (backgroundTexture == null) {
                    // Zero-pads backgroundNumber to three digits. For example, 7 becomes "0007", whose
                    // last three characters give "bg/bg007.jpg".
                    String padded = "000" + String.valueOf(backgroundNumber);
                    backgroundTexture = GameRenderer.loadImage(
                            "bg/bg" + TextUtil.substringRange(padded, padded.length() - 3, padded.length()) + ".jpg", 0.5F, 0.5F, 3,
                            null);
                } else {
                    GameRenderer.canvas.drawImage(backgroundTexture, 0.0F, 0.0F);
                }
                // Outline passes, then the shadow, then the colored figure
                GameRenderer.canvas.setColor(0.0F, 0.0F, 0.0F);
                // Pass offsets: +2 and -2 for the black outline passes, +10 downward for the
                // shadow, and none for the final colored figure.
                jungleGallowsRope.draw(originX + 376.0F + 2.0F, originY + 242.0F - 80.0F + 2.0F);
                jungleGallowsExtent.draw(originX + 2.0F, originY + 242.0F - 80.0F + 28.0F + 2.0F);
                // Mode 2 swaps the figure for jungleDeathTexture only when lifeAlpha is exactly 0,
                // and every pass repeats the same choice.
                if (lifeAlpha != 0.0F) {
                    jungleRightLegPart.draw(originX + 384.0F + 2.0F, originY + 440.0F + 2.0F);
                    jungleLeftLegPart.draw(originX + 369.0F + 2.0F, originY + 440.0F + 2.0F);
                    jungleRightArmPart.draw(originX + 383.0F + 2.0F, originY + 377.0F + 2.0F);
                    jungleLeftArmPart.draw(originX + 366.0F + 2.0F, originY + 375.0F + 2.0F);
                    jungleBodyPart.draw(originX + 376.5F + 2.0F, originY + 347.0F + 2.0F);
                    jungleHeadPart.draw(originX + 376.5F + 2.0F, originY + 321.5F + 2.0F);
                } else {
                    GameRenderer.canvas.drawImage(jungleDeathTexture, originX + 387.0F - 12.0F + 2.0F,
                            originY + 326.0F - 80.0F + 35.0F + 2.0F);
                }
                jungleGallowsRope.draw(originX + 376.0F - 2.0F, originY + 242.0F - 80.0F - 2.0F);
                jungleGallowsExtent.draw(originX - 2.0F, originY + 242.0F - 80.0F + 28.0F - 2.0F);
                if (lifeAlpha != 0.0F) {
                    jungleRightLegPart.draw(originX + 384.0F - 2.0F, originY + 440.0F - 2.0F);
                    jungleLeftLegPart.draw(originX + 369.0F - 2.0F, originY + 440.0F - 2.0F);
                    jungleRightArmPart.draw(originX + 383.0F - 2.0F, originY + 377.0F - 2.0F);
                    jungleLeftArmPart.draw(originX + 366.0F - 2.0F, originY + 375.0F - 2.0F);
                    jungleBodyPart.draw(originX + 376.5F - 2.0F, originY + 347.0F - 2.0F);
                    jungleHeadPart.draw(originX + 376.5F - 2.0F, originY + 321.5F - 2.0F);
                } else {
                    GameRenderer.canvas.drawImage(jungleDeathTexture, originX + 387.0F - 12.0F - 2.0F,
                            originY + 326.0F - 80.0F + 35.0F - 2.0F);
                }
                jungleGallowsRope.draw(originX + 376.0F, originY + 242.0F - 80.0F + 10.0F);
                jungleGallowsExtent.draw(originX, originY + 242.0F - 80.0F + 28.0F + 10.0F);
                if (lifeAlpha != 0.0F) {
                    jungleRightLegPart.draw(originX + 384.0F, originY + 440.0F + 10.0F);
                    jungleLeftLegPart.draw(originX + 369.0F, originY + 440.0F + 10.0F);
                    jungleRightArmPart.draw(originX + 383.0F, originY + 377.0F + 10.0F);
                    jungleLeftArmPart.draw(originX + 366.0F, originY + 375.0F + 10.0F);
                    jungleBodyPart.draw(originX + 376.5F, originY + 347.0F + 10.0F);
                    jungleHeadPart.draw(originX + 376.5F, originY + 321.5F + 10.0F);
                } else {
                    GameRenderer.canvas.drawImage(jungleDeathTexture, originX + 387.0F - 12.0F,
                            originY + 326.0F - 80.0F + 35.0F + 10.0F);
                }
                GameRenderer.canvas.setColor(0.996F, 0.921F, 0.584F);
                GameRenderer.canvas.setAlpha(1.0F);
                jungleGallowsRope.draw(originX + 376.0F, originY + 242.0F - 80.0F);
                jungleGallowsExtent.draw(originX, originY + 242.0F - 80.0F + 28.0F);
                if (lifeAlpha != 0.0F) {
                    jungleRightLegPart.draw(originX + 384.0F, originY + 440.0F);
                    jungleLeftLegPart.draw(originX + 369.0F, originY + 440.0F);
                    jungleRightArmPart.draw(originX + 383.0F, originY + 377.0F);
                    jungleLeftArmPart.draw(originX + 366.0F, originY + 375.0F);
                    jungleBodyPart.draw(originX + 376.5F, originY + 347.0F);
                    jungleHeadPart.draw(originX + 376.5F, originY + 321.5F);
                } else {
                    GameRenderer.canvas.drawImage(jungleDeathTexture, originX + 387.0F - 12.0F,
                            originY + 326.0F - 80.0F + 35.0F);
                }
            }
            // wordStartX measures targetWord; both masks have its length, so the box and both word
            // draws share one start.
            float wordX = wordStartX();
            if (Config.gameMode == 2) {
                drawWordBox(previousMask, wordX);
            }
            GameRenderer.canvas.setColor(0.0F, 0.0F, 0.0F);
            // While fadeProgress is below 1, the old mask is drawn and the new mask is drawn over
            // it, and fadeProgress goes up by 0.05 per call; once it reaches 1, only maskedWord is
            // drawn and the value is pinned at 1.
            if (fadeProgress < 1.0F) {
                fadeProgress = fadeProgress + 0.05F;
                GameRenderer.canvas.setAlpha(1.0F);
                drawWord(previousMask, wordX);
                GameRenderer.canvas.setAlpha(fadeProgress);
                drawWord(maskedWord, wordX);
            } else {
                fadeProgress = 1.0F;
                GameRenderer.canvas.setAlpha(1.0F);
                drawWord(maskedWord, wordX);
            }
            GameRenderer.canvas.setAlpha(1.0F);
            int hintMode = Config.gameMode;
            if (hintMode != 1 && hintMode != 3) {
                if (hintMode == 2) {
                    String hint = LocaleStrings.defaultStrings[64] + hintText;
                    GameRenderer.canvas.setColor(1.0F, 1.0F, 1.0F);
                    // The 275-unit cloud is stretched to the hint's width at scale 0.6 plus 40; a
                    // 500-wide hint gives 340 and an x scale of 340 / 275, about 1.24.
                    int cloudWidth = (int) (GameRenderer.canvas.getFont().measureWidth(hint) * 0.6F + 40.0F);
                    GameRenderer.canvas.setAlpha(0.5F);
                    GameRenderer.canvas.drawImageScaled(cloud275Texture, hintTween.currentValue(), originY + 604.0F, 0.0F,
                            cloudWidth / 275.0F, 1.0F);
                    GameRenderer.canvas.setAlpha(1.0F);
                    // Six black copies, offset by up to 3 units, outline the text before the
                    // colored copy is drawn.
                    GameRenderer.canvas.setColor(0.0F, 0.0F, 0.0F);
                    GameRenderer.drawTextScaled(hint, hintTween.currentValue(), originY + 604.0F + 2.0F, 0.6F, 0.5F, 0.5F);
                    GameRenderer.drawTextScaled(hint, hintTween.currentValue(), originY + 604.0F - 2.0F, 0.6F, 0.5F, 0.5F);
                    GameRenderer.drawTextScaled(hint, hintTween.currentValue() + 2.0F, originY + 604.0F, 0.6F, 0.5F, 0.5F);
                    GameRenderer.drawTextScaled(hint, hintTween.currentValue() - 2.0F, originY + 604.0F, 0.6F, 0.5F, 0.5F);
                    GameRenderer.drawTextScaled(hint, hintTween.currentValue() + 2.0F, originY + 604.0F + 2.0F, 0.6F, 0.5F, 0.5F);
                    GameRenderer.drawTextScaled(hint, hintTween.currentValue() + 3.0F, originY + 604.0F + 3.0F, 0.6F, 0.5F, 0.5F);
                    GameRenderer.canvas.setColor(0.996F, 0.921F, 0.584F);
                    GameRenderer.drawTextScaled(hint, hintTween.currentValue(), originY + 604.0F, 0.6F, 0.5F, 0.5F);
                    // bonusShown is set once both tweens report 1, which stops the bonus text
                    // below.
                    if (hintTween.getValue() == 1.0F && bonusTween.getValue() == 1.0F) {
                        bonusShown = true;
                    }
                }
            } else {
                GameRenderer.canvas.setColor(Config.hintColorR, Config.hintColorG, Config.hintColorB);
                GameRenderer.drawTextScaled(LocaleStrings.defaultStrings[64] + hintText, 0.0F, originY + 604.0F, 0.6F, 0.5F,
                        0.5F);
            }
            if (Config.gameMode == 2 && !bonusShown) {
                String bonus = LocaleStrings.defaultStrings[88];
                GameRenderer.canvas.setColor(0.0F, 0.0F, 0.0F);
                GameRenderer.drawTextScaled(bonus, bonusTween.currentValue(), originY + 564.0F + 2.0F, 0.6F, 0.5F, 0.5F);
                GameRenderer.drawTextScaled(bonus, bonusTween.currentValue(), originY + 564.0F - 2.0F, 0.6F, 0.5F, 0.5F);
                GameRenderer.drawTextScaled(bonus, bonusTween.currentValue() + 2.0F, originY + 564.0F, 0.6F, 0.5F, 0.5F);
                GameRenderer.drawTextScaled(bonus, bonusTween.currentValue() - 2.0F, originY + 564.0F, 0.6F, 0.5F, 0.5F);
                GameRenderer.drawTextScaled(bonus, bonusTween.currentValue() + 2.0F, originY + 564.0F + 2.0F, 0.6F, 0.5F, 0.5F);
                GameRenderer.drawTextScaled(bonus, bonusTween.currentValue() + 3.0F, originY + 564.0F + 3.0F, 0.6F, 0.5F, 0.5F);
                GameRenderer.canvas.setColor(1.0F, 1.0F, 1.0F);
                GameRenderer.drawTextScaled(bonus, bonusTween.currentValue(), originY + 564.0F, 0.6F, 0.5F, 0.5F);
                // When the bonus slide reaches 1 while the hint has not yet moved, the bonus tween
                // stops and the hint tween starts, so the hint slides in after the bonus text.
                if (bonusTween.getValue() == 1.0F && hintTween.getValue() == 0.0F) {
                    bonusTween.stop();
                    hintTween.start();
                }
            }
            // Highlight the column of the clue tile
            int column = clueColumn;
            // Drawn while a clue column is set and clueAnim.state is 0. For column 2 the bar runs
            // from x -200 to -120 with its center at -160, the x of the third tile in each row,
            // and circles of radius 40 round off its ends at rowTopY and rowBottomY.
            if (column != -1 && clueAnim.state == 0) {
                int columnX = column * 80;
                int centerX = columnX - 320;
                GameRenderer.canvas.setAlpha(1.0F);
                if (Config.gameMode == 2) {
                    GameRenderer.canvas.setColor(0.121F, 0.466F, 0.388F);
                } else {
                    GameRenderer.canvas.setColor(0.69F, 0.839F, 0.839F);
                }
                columnX -= 360;
                int top = rowTopY;
                GameRenderer.canvas.drawRect(columnX, top, 80.0F, rowBottomY - top, null, 0.0F, 0.0F, 1.0F, 1.0F);
                float circleX = centerX;
                GameRenderer.canvas.fillCircle(circleX, rowTopY, 40.0F, null);
                GameRenderer.canvas.fillCircle(circleX, rowBottomY, 40.0F, null);
            }
            GameRenderer.canvas.setAlpha(1.0F);
            GameRenderer.canvas.setColor(1.0F, 1.0F, 1.0F);
            // Relies on layoutTiles having created a tile for every alphabetSet index.
            for (int index = 0; index < LocaleStrings.alphabetSet.length(); index++) {
                letterTiles[index].draw();
            }
            GameRenderer.canvas.setColor(1.0F, 1.0F, 1.0F);
            GameRenderer.canvas.setAlpha(1.0F);
            GameRenderer.canvas.drawImage(pointIcon, originX + 250.0F - 8.0F, originY + 52.0F);
            GameRenderer.canvas.drawImage(goldIcon, originX + 511.0F - 8.0F, originY + 52.0F);
            // Each shown total adds the emitter's spawned count to the stored value; updatePlay
            // zeroes spawned when it moves the pending amount into GameSettings.
            GameRenderer.canvas.drawString(String.valueOf(GameSettings.points + pointFlyAnim.spawned), originX + 337.0F,
                    originY + 42.0F, 1.0F, 0.5F);
            GameRenderer.canvas.drawString(String.valueOf(GameSettings.gold + goldFlyAnim.spawned), originX + 598.0F,
                    originY + 42.0F, 1.0F, 0.5F);
            // Three badges mark the bomb, find and clue slots.
            GameRenderer.canvas.drawImage(specialIcon, originX + 207.0F, originY + rowBaseY);
            GameRenderer.canvas.drawImage(specialIcon, originX + 367.0F, originY + rowBaseY);
            GameRenderer.canvas.drawImage(specialIcon, originX + 528.0F, originY + rowBaseY);
            float baseY = this.originY;
            int rowY = rowBaseY;
            // The buttons follow rowBaseY on every call: 1182 gives originY + 1155, the y that
            // create used, while 1212 moves them to originY + 1185. The emitters still start from
            // originY + 1155.
            bombButton.y = rowY + baseY - 27.0F;
            findButton.y = rowY + baseY - 27.0F;
            clueButton.y = rowY + baseY - 27.0F;
            // Each slot shows, in this order of precedence, the pass-and-play count in mode 3, the
            // free count when it is above 0, or else the gold price updatePlay charges: 2 for the
            // bomb, 10 for find and 5 for a clue.
            if (Config.gameMode == 3) {
                GameRenderer.canvas.drawImage(specialFreeIcon, originX + 243.0F, baseY + rowY - 35.0F);
                GameRenderer.canvas.drawString(String.valueOf(Config.passBombCount), originX + 243.0F,
                        originY + rowBaseY - 7.0F, 0.5F, 0.5F);
            } else if (GameSettings.bombCount > 0) {
                GameRenderer.canvas.drawImage(specialFreeIcon, originX + 243.0F, baseY + rowY - 35.0F);
                GameRenderer.canvas.drawString(String.valueOf(GameSettings.bombCount), originX + 243.0F,
                        originY + rowBaseY - 7.0F, 0.5F, 0.5F);
            } else {
                GameRenderer.canvas.drawImage(specialGoldIcon, originX + 243.0F, baseY + rowY - 35.0F);
                GameRenderer.canvas.drawString("2", originX + 243.0F, originY + rowBaseY - 7.0F, 0.5F, 0.5F);
            }
            if (Config.gameMode == 3) {
                GameRenderer.canvas.drawImage(specialFreeIcon, originX + 405.0F, originY + rowBaseY - 35.0F);
                GameRenderer.canvas.drawString(String.valueOf(Config.passFindCount), originX + 405.0F,
                        originY + rowBaseY - 7.0F, 0.5F, 0.5F);
            } else if (GameSettings.findCount > 0) {
                GameRenderer.canvas.drawImage(specialFreeIcon, originX + 405.0F, originY + rowBaseY - 35.0F);
                GameRenderer.canvas.drawString(String.valueOf(GameSettings.findCount), originX + 405.0F,
                        originY + rowBaseY - 7.0F, 0.5F, 0.5F);
            } else if (isAdPuzzle) {
                if (ServiceState.adManager.isRewardedReady()) {
                    GameRenderer.canvas.setAlpha(1.0F);
                } else {
                    GameRenderer.canvas.setAlpha(0.4F);
                }
                GameRenderer.canvas.drawImage(specialAdIcon, originX + 405.0F, originY + rowBaseY - 35.0F + 19.0F);
                GameRenderer.canvas.setAlpha(1.0F);
            } else {
                GameRenderer.canvas.drawImage(specialGoldIcon, originX + 405.0F, originY + rowBaseY - 35.0F);
                GameRenderer.canvas.drawString("10", originX + 405.0F, originY + rowBaseY - 7.0F, 0.5F, 0.5F);
            }
            if (Config.gameMode == 3) {
                GameRenderer.canvas.drawImage(specialFreeIcon, originX + 566.0F, originY + rowBaseY - 35.0F);
                GameRenderer.canvas.drawString(String.valueOf(Config.passClueCount), originX + 566.0F,
                        originY + rowBaseY - 7.0F, 0.5F, 0.5F);
            } else if (GameSettings.clueCount > 0) {
                GameRenderer.canvas.drawImage(specialFreeIcon, originX + 566.0F, originY + rowBaseY - 35.0F);
                GameRenderer.canvas.drawString(String.valueOf(GameSettings.clueCount), originX + 566.0F,
                        originY + rowBaseY - 7.0F, 0.5F, 0.5F);
            } else {
                GameRenderer.canvas.drawImage(specialGoldIcon, originX + 566.0F, originY + rowBaseY - 35.0F);
                GameRenderer.canvas.drawString("5", originX + 566.0F, originY + rowBaseY - 7.0F, 0.5F, 0.5F);
            }
            // The live button stays at x 313 and moves vertically by mode: originY + 500 in mode
            // 1, 154 in mode 2 and 153 in mode 3.
            int liveMode = Config.gameMode;
            if (liveMode == 1) {
                liveButton.x = 313.0F;
                liveButton.y = originY + 500.0F;
                if (GameSettings.lifeCount > 0) {
                    // Drawn at 0.4 alpha when livesLeft has reached Config.maxLives, since
                    // updatePlay spends a life only below that value. The badge follows
                    // updatePlay's order: free lives first, then a video when isAdPuzzle is false,
                    // then 50 gold.
                    if (livesLeft < Config.maxLives) {
                        GameRenderer.canvas.setAlpha(1.0F);
                    } else {
                        GameRenderer.canvas.setAlpha(0.4F);
                    }
                    GameRenderer.canvas.drawImage(specialLiveIcon, 253.0F, originY + 495.0F + 5.0F);
                    GameRenderer.canvas.drawImage(specialFreeIcon, 240.0F, originY + 490.0F - 27.0F);
                    GameRenderer.canvas.setAlpha(1.0F);
                    GameRenderer.canvas.drawString(String.valueOf(GameSettings.lifeCount), 240.0F, originY + 490.0F, 0.5F,
                            0.5F);
                } else if (!isAdPuzzle) {
                    if (livesLeft < Config.maxLives) {
                        GameRenderer.canvas.setAlpha(1.0F);
                    } else {
                        GameRenderer.canvas.setAlpha(0.4F);
                    }
                    GameRenderer.canvas.drawImage(specialLiveIcon, 253.0F, originY + 495.0F + 5.0F);
                    GameRenderer.canvas.drawImage(specialAdIcon, 240.0F, originY + 490.0F - 10.0F);
                    GameRenderer.canvas.setAlpha(1.0F);
                } else {
                    if (livesLeft < Config.maxLives) {
                        GameRenderer.canvas.setAlpha(1.0F);
                    } else {
                        GameRenderer.canvas.setAlpha(0.4F);
                    }
                    GameRenderer.canvas.drawImage(specialLiveIcon, 253.0F, originY + 495.0F + 5.0F);
                    GameRenderer.canvas.drawImage(specialGoldIcon, 240.0F, originY + 490.0F - 27.0F);
                    GameRenderer.canvas.drawString("50", 240.0F, originY + 490.0F, 0.5F, 0.5F);
                    GameRenderer.canvas.setAlpha(1.0F);
                }
            } else if (liveMode == 3) {
                liveButton.x = 313.0F;
                liveButton.y = originY + 153.0F;
                GameRenderer.canvas.setAlpha(1.0F);
                GameRenderer.canvas.drawImage(specialLiveIcon, 253.0F, originY + 148.0F + 5.0F);
                GameRenderer.canvas.drawImage(specialFreeIcon, 240.0F, originY + 143.0F - 27.0F);
                GameRenderer.canvas.drawString(String.valueOf(Config.passLifeCount), 240.0F, originY + 143.0F, 0.5F, 0.5F);
            } else if (liveMode == 2) {
                liveButton.x = 313.0F;
                liveButton.y = originY + 154.0F;
                int lives = GameSettings.lifeCount;
                if (lives > 0) {
                    if (livesLeft < Config.maxLives) {
                        GameRenderer.canvas.setAlpha(1.0F);
                    } else {
                        GameRenderer.canvas.setAlpha(0.4F);
                    }
                    GameRenderer.canvas.drawImage(specialLiveIcon, 253.0F, originY + 155.0F);
                    GameRenderer.canvas.drawImage(specialFreeIcon, 240.0F, originY + 150.0F - 27.0F);
                    GameRenderer.canvas.setAlpha(1.0F);
                    GameRenderer.canvas.drawString(String.valueOf(GameSettings.lifeCount), 240.0F, originY + 150.0F, 0.5F,
                            0.5F);
                } else if (!isAdPuzzle && lives == 0) {
                    // Mode 2 also dims the video badge while no rewarded video is ready.
                    if (ServiceState.adManager.isRewardedReady() && livesLeft < Config.maxLives) {
                        GameRenderer.canvas.setAlpha(1.0F);
                    } else {
                        GameRenderer.canvas.setAlpha(0.4F);
                    }
                    GameRenderer.canvas.drawImage(specialLiveIcon, 253.0F, originY + 155.0F);
                    GameRenderer.canvas.drawImage(specialAdIcon, 240.0F, originY + 150.0F - 10.0F);
                    GameRenderer.canvas.setAlpha(1.0F);
                } else {
                    if (livesLeft < Config.maxLives) {
                        GameRenderer.canvas.setAlpha(1.0F);
                    } else {
                        GameRenderer.canvas.setAlpha(0.4F);
                    }
                    GameRenderer.canvas.drawImage(specialLiveIcon, 253.0F, originY + 155.0F);
                    GameRenderer.canvas.drawImage(specialGoldIcon, 240.0F, originY + 150.0F - 27.0F);
                    GameRenderer.canvas.setAlpha(1.0F);
                    GameRenderer.canvas.drawString("50", 240.0F, originY + 150.0F, 0.5F, 0.5F);
                }
            }
            pointButton.draw();
            // The profile image is picked by GameSettings.iconIndex and drawn at a fixed position.
            GameRenderer.canvas.drawImage(Config.profileImages[GameSettings.iconIndex], -209.0F, -592.0F);
            goldButton.draw();
            homeButton.draw();
            settingButton.draw();
            liveButton.draw();
            // In mode 1, with no free lives, no ad puzzle and no rewarded video ready, a
            // translucent grey rectangle is drawn over a fixed area.
            if (Config.gameMode == 1 && !isAdPuzzle && GameSettings.lifeCount == 0
                    && !ServiceState.adManager.isRewardedReady()) {
                GameRenderer.canvas.setAlpha(0.6F);
                GameRenderer.canvas.setColor(0.901F, 0.901F, 0.901F);
                GameRenderer.canvas.drawRect(197.0F, -193.0F, 158.0F, 92.0F, null, 0.0F, 0.0F, 1.0F, 1.0F);
            }
            GameRenderer.canvas.setAlpha(1.0F);
            GameRenderer.canvas.setColor(1.0F, 1.0F, 1.0F);
            bombButton.draw();
            findButton.draw();
            clueButton.draw();
            int countMode = Config.gameMode;
            // The lives count is drawn on the live button, at the y that matches the button's
            // position in each mode.
            if (countMode == 1) {
                GameRenderer.canvas.drawString(String.valueOf(livesLeft), 313.0F, originY + 490.0F, 0.5F, 0.5F);
            } else if (countMode == 3) {
                GameRenderer.canvas.drawString(String.valueOf(livesLeft), 313.0F, originY + 143.0F, 0.5F, 0.5F);
            } else if (countMode == 2) {
                GameRenderer.canvas.drawString(String.valueOf(livesLeft), 313.0F, originY + 150.0F, 0.5F, 0.5F);
            }
            int labelMode = Config.gameMode;
            // Mode 1 shows the win streak: the label in black with a white outline, and the number
            // in red with a black outline.
            if (labelMode == 1) {
                String streakLabel = LocaleStrings.defaultStrings[57];
                String streak = String.valueOf(GameSettings.winStreak);
                GameRenderer.canvas.drawImage(streakIcon, originX + 640.0F, originY + 180.0F - 30.0F);
                GameRenderer.canvas.setColor(1.0F, 1.0F, 1.0F);
                GameRenderer.drawTextScaled(streakLabel, originX + 640.0F - 2.0F, originY + 233.0F - 15.0F - 2.0F, 0.6F, 0.5F, 0.5F);
                GameRenderer.drawTextScaled(streakLabel, originX + 640.0F + 2.0F, originY + 233.0F - 15.0F - 2.0F, 0.6F, 0.5F, 0.5F);
                GameRenderer.drawTextScaled(streakLabel, originX + 640.0F - 2.0F, originY + 233.0F - 15.0F + 2.0F, 0.6F, 0.5F, 0.5F);
                GameRenderer.drawTextScaled(streakLabel, originX + 640.0F + 2.0F, originY + 233.0F - 15.0F + 2.0F, 0.6F, 0.5F, 0.5F);
                GameRenderer.canvas.setColor(0.0F, 0.0F, 0.0F);
                GameRenderer.drawTextScaled(streakLabel, originX + 640.0F, originY + 233.0F - 15.0F, 0.6F, 0.5F, 0.5F);
                GameRenderer.canvas.setColor(0.0F, 0.0F, 0.0F);
                GameRenderer.drawTextScaled(streak, originX + 640.0F - 2.0F, originY + 175.0F - 2.0F, 1.0F, 0.5F, 0.5F);
                GameRenderer.drawTextScaled(streak, originX + 640.0F + 2.0F, originY + 175.0F - 2.0F, 1.0F, 0.5F, 0.5F);
                GameRenderer.drawTextScaled(streak, originX + 640.0F - 2.0F, originY + 175.0F + 2.0F, 1.0F, 0.5F, 0.5F);
                GameRenderer.drawTextScaled(streak, originX + 640.0F + 2.0F, originY + 175.0F + 2.0F, 1.0F, 0.5F, 0.5F);
                GameRenderer.canvas.setColor(1.0F, 0.0F, 0.0F);
                GameRenderer.drawTextScaled(streak, originX + 640.0F, originY + 175.0F, 1.0F, 0.5F, 0.5F);
            } else if (labelMode == 2) {
                String levelLabel = LocaleStrings.defaultStrings[58];
                if (labelMode == 2) {
                    GameRenderer.canvas.setColor(1.0F, 1.0F, 1.0F);
                    int labelWidth = (int) (GameRenderer.canvas.getFont().measureWidth(levelLabel) * 0.6F);
                    int valueWidth = (int) (GameRenderer.canvas.getFont()
                            .measureWidth(" " + String.valueOf(GameSettings.level)) * 1.0F);
                    GameRenderer.canvas.setAlpha(0.5F);
                    GameRenderer.canvas.drawImageScaled(cloud167Texture, 0.0F, originY + 122.0F, 0.0F,
                            (labelWidth + valueWidth + 40) / 167.0F, 1.0F);
                    GameRenderer.canvas.setAlpha(1.0F);
                }
                GameRenderer.canvas.setColor(0.0F, 0.0F, 0.0F);
                GameRenderer.drawTextScaled(levelLabel, originX + 374.0F + 20.0F + 2.0F, originY + 122.0F, 0.6F, 1.0F, 0.5F);
                GameRenderer.drawTextScaled(levelLabel, originX + 374.0F + 20.0F - 2.0F, originY + 122.0F, 0.6F, 1.0F, 0.5F);
                GameRenderer.drawTextScaled(levelLabel, originX + 374.0F + 20.0F, originY + 122.0F + 2.0F, 0.6F, 1.0F, 0.5F);
                GameRenderer.drawTextScaled(levelLabel, originX + 374.0F + 20.0F, originY + 122.0F - 2.0F, 0.6F, 1.0F, 0.5F);
                GameRenderer.drawTextScaled(levelLabel, originX + 374.0F + 20.0F + 2.0F, originY + 122.0F + 2.0F, 0.6F, 1.0F, 0.5F);
                GameRenderer.drawTextScaled(levelLabel, originX + 374.0F + 20.0F + 3.0F, originY + 122.0F + 3.0F, 0.6F, 1.0F, 0.5F);
                GameRenderer.canvas.setColor(0.996F, 0.921F, 0.584F);
                GameRenderer.drawTextScaled(levelLabel, originX + 374.0F + 20.0F, originY + 122.0F, 0.6F, 1.0F, 0.5F);
                // In replay mode the number shown is Config.puzzleIndex rather than
                // GameSettings.level.
                if (Config.replayMode) {
                    String level = " " + String.valueOf(Config.puzzleIndex);
                    GameRenderer.canvas.setColor(0.0F, 0.0F, 0.0F);
                    GameRenderer.drawTextScaled(level, originX + 374.0F + 20.0F + 2.0F, originY + 122.0F - 5.0F, 1.0F, 0.0F, 0.5F);
                    GameRenderer.drawTextScaled(level, originX + 374.0F + 20.0F - 2.0F, originY + 122.0F - 5.0F, 1.0F, 0.0F, 0.5F);
                    GameRenderer.drawTextScaled(level, originX + 374.0F + 20.0F, originY + 122.0F - 5.0F + 2.0F, 1.0F, 0.0F, 0.5F);
                    GameRenderer.drawTextScaled(level, originX + 374.0F + 20.0F, originY + 122.0F - 5.0F - 2.0F, 1.0F, 0.0F, 0.5F);
                    GameRenderer.drawTextScaled(level, originX + 374.0F + 20.0F + 2.0F, originY + 122.0F - 5.0F + 2.0F, 1.0F, 0.0F,
                            0.5F);
                    GameRenderer.drawTextScaled(level, originX + 374.0F + 20.0F + 3.0F, originY + 122.0F - 5.0F + 3.0F, 1.0F, 0.0F,
                            0.5F);
                    GameRenderer.canvas.setColor(0.996F, 0.921F, 0.584F);
                    GameRenderer.drawTextScaled(level, originX + 374.0F + 20.0F, originY + 122.0F - 5.0F, 1.0F, 0.0F, 0.5F);
                } else {
                    String level = " " + String.valueOf(GameSettings.level);
                    GameRenderer.canvas.setColor(0.0F, 0.0F, 0.0F);
                    GameRenderer.drawTextScaled(level, originX + 374.0F + 20.0F + 2.0F, originY + 122.0F - 5.0F, 1.0F, 0.0F, 0.5F);
                    GameRenderer.drawTextScaled(level, originX + 374.0F + 20.0F - 2.0F, originY + 122.0F - 5.0F, 1.0F, 0.0F, 0.5F);
                    GameRenderer.drawTextScaled(level, originX + 374.0F + 20.0F, originY + 122.0F - 5.0F + 2.0F, 1.0F, 0.0F, 0.5F);
                    GameRenderer.drawTextScaled(level, originX + 374.0F + 20.0F, originY + 122.0F - 5.0F - 2.0F, 1.0F, 0.0F, 0.5F);
                    GameRenderer.drawTextScaled(level, originX + 374.0F + 20.0F + 2.0F, originY + 122.0F - 5.0F + 2.0F, 1.0F, 0.0F,
                            0.5F);
                    GameRenderer.drawTextScaled(level, originX + 374.0F + 20.0F + 3.0F, originY + 122.0F - 5.0F + 3.0F, 1.0F, 0.0F,
                            0.5F);
                    GameRenderer.canvas.setColor(0.996F, 0.921F, 0.584F);
                    GameRenderer.drawTextScaled(level, originX + 374.0F + 20.0F, originY + 122.0F - 5.0F, 1.0F, 0.0F, 0.5F);
                }
            }
            GameRenderer.canvas.setColor(1.0F, 1.0F, 1.0F);
            // boomEffect is drawn at the last tile chosen for the bomb.
            boomEffect.draw(letterX, letterY);
            // render calls updateAll on every emitter here, while updatePlay calls advance on
            // them.
            clueAnim.updateAll();
            findAnim.updateAll();
            bombTileAnim.updateAll();
            bombAnim.updateAll();
            pointFlyAnim.updateAll();
            goldFlyAnim.updateAll();
            // Shaking bomb while it is busy
            int attempts = this.bombAttempts;
            // The shaking bomb shows while bombAttempts is 0 or 1 and bombAnim.state is 0; a
            // single random offset between -5 and 5, truncated to an int, moves it both across and
            // down.
            if (attempts >= 0 && attempts < 3 && bombAnim.state == 0 && attempts != 2) {
                int shake = (int) RandomUtil.nextFloatInRange(-5.0F, 5.0F);
                float shakeOffset = shake;
                GameRenderer.canvas.drawImage(bombTexture, originX + 173.0F + shakeOffset,
                        originY + 1155.0F - 100.0F + shakeOffset);
            }
        }
        // super.draw runs even when the scene is not active.
        super.draw();
        return 0;
    }

    /**
     * Starts a new round. It clears per-round state, restores lives and the figure, lays out tiles
     * for the alphabet's row count and loads the word. It then resets scoring from difficulty,
     * picks isAdPuzzle and, in mode 2, starts the free consonant and the text tweens. previousMask
     * is cleared before loading because setWordFromTarget appends to it.
     */
    public final int resetLevel() {
        // A revive choice left from the last round would otherwise be acted on by updatePlay,
        // either as a revive or as a loss.
        Config.reviveChoice = 0;
        clueColumn = -1;
        fadeProgress = 0;
        lifeAlpha = 1;
        puzzleLost = false;
        previousMask = "";
        maskedWord = "";
        guessedLetters = "";
        int mode = Config.gameMode;
        if (mode == 3) {
            // For example, maxLives 6 gives wrongCount 3 and livesLeft 6.
            wrongCount = 9 - Config.passMaxLives;
        } else {
            wrongCount = 9 - Config.maxLives;
        }
        if (mode != 1 && mode != 3) {
            if (mode == 2) {
                // Every part is hidden first and then the first wrongCount parts are shown, so
                // parts left over from the last round disappear; mode 2 again skips count 1.
                jungleGallowsExtent.hide();
                jungleGallowsRope.hide();
                jungleHeadPart.hide();
                jungleBodyPart.hide();
                jungleRightLegPart.hide();
                jungleLeftLegPart.hide();
                jungleRightArmPart.hide();
                jungleLeftArmPart.hide();
                for (int i = 1; i <= wrongCount; i++) {
                    if (i != 1) {
                        if (i == 2) {
                            jungleGallowsExtent.show();
                        } else if (i == 3) {
                            jungleGallowsRope.show();
                        } else if (i == 4) {
                            jungleHeadPart.show();
                        } else if (i == 5) {
                            jungleBodyPart.show();
                        } else if (i == 6) {
                            jungleRightLegPart.show();
                        } else if (i == 7) {
                            jungleLeftLegPart.show();
                        } else if (i == 8) {
                            jungleRightArmPart.show();
                        } else if (i == 9) {
                            jungleLeftArmPart.show();
                        }
                    }
                }
            }
        } else {
            gallowsPost.hide();
            gallowsExtent.hide();
            gallowsRope.hide();
            headPart.hide();
            bodyPart.hide();
            rightLegPart.hide();
            leftLegPart.hide();
            rightArmPart.hide();
            leftArmPart.hide();
            for (int i = 1; i <= wrongCount; i++) {
                if (i == 1) {
                    gallowsPost.show();
                } else if (i == 2) {
                    gallowsExtent.show();
                } else if (i == 3) {
                    gallowsRope.show();
                } else if (i == 4) {
                    headPart.show();
                } else if (i == 5) {
                    bodyPart.show();
                } else if (i == 6) {
                    rightLegPart.show();
                } else if (i == 7) {
                    leftLegPart.show();
                } else if (i == 8) {
                    rightArmPart.show();
                } else if (i == 9) {
                    leftArmPart.show();
                }
            }
        }
        livesLeft = 9 - wrongCount;
        // rows is the index of the last row: 26 characters give 25 / 9.0 = 2.78, so rows is 2 and
        // rowCount is 3, laid out from y 225 with rowTopY 215 and rowBottomY 215 + 160 + 20 = 395.
        // trim drops spaces at either end for this count only; layoutTiles uses the full length.
        int rows = (int) ((LocaleStrings.alphabetSet.trim().length() - 1) / 9.0F);
        int rowCount = rows + 1;
        // Only 3, 4 or 5 rows get a layout here; any other count keeps the previous tiles and row
        // values.
        if (rowCount == 3) {
            layoutTiles(225.0F);
            rowTopY = 215;
            rowBaseY = 1182;
        } else if (rowCount == 4) {
            layoutTiles(170.0F);
            rowTopY = 160;
            rowBaseY = 1182;
        } else if (rowCount == 5) {
            layoutTiles(150.0F);
            rowTopY = 140;
            rowBaseY = 1212;
        }
        rowBottomY = rowTopY + rows * 80 + 20;
        for (int i = 0; i < LocaleStrings.alphabetSet.length(); i++) {
            // Every tile is reset after layout and before the word is loaded.
            letterTiles[i].reset();
        }
        int puzzleMode = Config.gameMode;
        if (puzzleMode == 1) {
            loadPuzzle(Config.puzzleIndex);
        } else if (puzzleMode == 2) {
            loadPuzzle(Config.puzzleIndex);
        } else if (puzzleMode == 3) {
            loadCustomWord();
        }
        // Score, multiplier and hit streak start at 0; the multiplier only rises after three hits
        // in a row.
        Config.roundScore = 0;
        Config.multiplier = 0;
        Config.hitStreak = 0;
        // Difficulty 0 gives 6 points and cap 3, 1 gives 4 and 2, and 2 gives 8 and 5; any other
        // value keeps the last round's values.
        int difficulty = GameSettings.difficulty;
        if (difficulty == 0) {
            pointsPerHit = 6;
            maxMultiplier = 3;
        } else if (difficulty == 1) {
            pointsPerHit = 4;
            maxMultiplier = 2;
        } else if (difficulty == 2) {
            pointsPerHit = 8;
            maxMultiplier = 5;
        }
        // isAdPuzzle is true when the draw is above 5.
        if (RandomUtil.nextFloatUpTo(10.0F) > 5.0F) {
            isAdPuzzle = true;
        } else {
            isAdPuzzle = false;
        }
        // Lets updatePlay report this round's result once.
        Config.resultHandled = false;
        mistakeCount = 0;
        int playMode = Config.gameMode;
        if (playMode == 1) {
            ServiceState.tracker.logEvent("ClassicPlay");
        } else if (playMode == 2) {
            // Reseeding with the puzzle index right before the free consonant makes every play of
            // that puzzle start the pick from the same seed.
            RandomUtil.seed = Config.puzzleIndex;
            useFindConsonant();
            (hintTween = new Tween().setup(6, 1000)).setLooping(false);
            // Both tweens run from -740 to 0 without looping; only the bonus starts now, and
            // render starts the hint once the bonus is done.
            hintTween.setEasing(1);
            hintTween.setRange(-740, 0);
            (bonusTween = new Tween().setup(6, 2000)).setLooping(false);
            bonusTween.setEasing(1);
            bonusTween.setRange(-740, 0);
            bonusTween.start();
            bonusShown = false;
            ServiceState.tracker.logEvent("AdventurePlay");
        } else if (playMode == 3) {
            ServiceState.tracker.logEvent("PassAndPlay");
        }
        return 0;
    }

    /**
     * Copies Config.currentWord into targetWord and appends one '_' per character to previousMask,
     * copying the result to maskedWord; with previousMask cleared first, "CAT" gives "___".
     * guessedLetters is cleared, so the caller's guesses come after this.
     */
    public final int setWordFromTarget() {
        targetWord = Config.currentWord;
        for (int i = 0; i < targetWord.length(); i++) {
            TextUtil.substringRange(targetWord, i, i + 1);
            maskedWord = previousMask = previousMask + "_";
        }
        guessedLetters = "";
        return 0;
    }

    /**
     * Mode-3 counterpart of loadPuzzle: the word and hint come from Config.customWord and
     * Config.customHint, uppercased and trimmed, and spaces and non-alphabet characters are
     * revealed the same way. previousMask must be empty beforehand, as resetLevel makes it.
     */
    public final int loadCustomWord() {
        Config.currentWord = Config.customWord.toUpperCase().trim();
        setWordFromTarget();
        hintText = Config.customHint.toUpperCase().trim();
        guessLetter(" ");
        for (int i = 0; i < Config.currentWord.length(); i++) {
            String letter = TextUtil.substringRange(Config.currentWord, i, i + 1);
            if (LocaleStrings.alphabetSet.indexOf(letter, 0) == -1) {
                guessLetter(letter);
            }
        }
        return 0;
    }

    /**
     * One frame of play, in this order: touch handling, win and loss reporting, revive and item
     * requests set elsewhere, emitter landings, tile taps, the revive offer, the loss fade, then
     * the buttons. A touched button ends the call early with its tick value; otherwise the result
     * of super.update is returned.
     */
    public final int updatePlay() {
        super.handleTouch();
        if (refreshPending) {
            clearRefreshPending();
        }
        // Everything below stops once lifeAlpha has faded to 0 after a loss: no input, no result
        // checks and no animation updates. Only super.update still runs.
        if (active && lifeAlpha != 0.0F) {
            Config.inputState = Config.appUtils.getAppTimeMillis();
            // A win needs no '_' left in maskedWord; Config.resultHandled keeps later frames from
            // counting it again.
            if (maskedWord.indexOf("_", 0) == -1 && !Config.resultHandled) {
                Config.showResult = true;
                Config.resultType = 1;
                boolean replay = Config.replayMode;
                // Statistics, including a perfect win for a round without wrong taps, are skipped
                // in replay mode; the mode-1 streak below counts either way.
                if (!replay) {
                    GameSettings.wins++;
                    if (mistakeCount == 0) {
                        GameSettings.perfectWins++;
                    }
                }
                if (Config.gameMode == 1) {
                    int streak = GameSettings.winStreak + 1;
                    GameSettings.winStreak = streak;
                    if (streak > GameSettings.bestStreak) {
                        GameSettings.bestStreak = streak;
                    }
                }
                if (!replay) {
                    // resultProgress is chestProgress plus 0.2, capped at 1, so 0.9 gives 1.0;
                    // replays pass chestProgress through as it is. chestProgress itself is not
                    // changed here.
                    if ((Config.resultProgress = GameSettings.chestProgress + 0.2F) > 1.0F) {
                        Config.resultProgress = 1.0F;
                    }
                } else {
                    Config.resultProgress = GameSettings.chestProgress;
                }
                Config.resultHandled = true;
                GameSettings.logEvent("Win Puzzle");
            }
            // A loss also resets the mode-1 win streak; the figure fade further down runs
            // separately.
            if (puzzleLost && !Config.resultHandled) {
                Config.showResult = true;
                Config.resultType = 2;
                if (!Config.replayMode) {
                    GameSettings.losses++;
                }
                if (Config.gameMode == 1) {
                    GameSettings.winStreak = 0;
                }
                Config.resultProgress = GameSettings.chestProgress;
                Config.resultHandled = true;
                GameSettings.logEvent("Lost Puzzle");
            }
            // reviveChoice 1 applies the same rules as the live button, without that button's
            // wrongCount >= 1 check; rewardType 1 marks a rewarded video shown for a life.
            if (Config.reviveChoice == 1) {
                Config.reviveChoice = 0;
                if (Config.gameMode == 3) {
                    int lives = Config.passLifeCount;
                    if (lives > 0) {
                        Config.passLifeCount = lives - 1;
                        undoMistake();
                    }
                } else {
                    int lives = GameSettings.lifeCount;
                    if (lives > 0) {
                        if (livesLeft < Config.maxLives) {
                            GameSettings.lifeCount = lives - 1;
                            GameSettings.livesUsed++;
                            GameSettings.logEvent("Live undo Used");
                            undoMistake();
                        }
                    } else if (livesLeft < Config.maxLives) {
                        if (!isAdPuzzle) {
                            if (ServiceState.adManager.isRewardedReady()) {
                                ServiceState.rewardType = 1;
                                Config.showRewardedVideoIfReady();
                            }
                        } else {
                            int gold = GameSettings.gold;
                            if (gold >= 50) {
                                GameSettings.gold = gold - 50;
                                GameSettings.livesUsed++;
                                GameSettings.logEvent("Live undo Used");
                                undoMistake();
                            } else {
                                Config.showGoldShop = true;
                            }
                        }
                    }
                }
            }
            // Declining starts the loss. reviveChoice stays -1 until resetLevel, which also keeps
            // the revive offer below from being raised again.
            if (Config.reviveChoice == -1) {
                puzzleLost = true;
            }
            // A granted life undoes a mistake, and a granted find starts a reveal; no count or
            // gold is taken here.
            if (Config.useLifeRequest) {
                Config.useLifeRequest = false;
                GameSettings.livesUsed++;
                GameSettings.logEvent("Live Used");
                undoMistake();
            }
            if (Config.useFindRequest) {
                Config.useFindRequest = false;
                GameSettings.findsUsed++;
                GameSettings.logEvent("Find Used");
                useFindAny();
            }
            // Every emitter advances once per update, before the landing checks below.
            clueAnim.advance();
            findAnim.advance();
            bombTileAnim.advance();
            bombAnim.advance();
            pointFlyAnim.advance();
            goldFlyAnim.advance();
            // When the point fly-out lands, the pending points are added and the emitter's
            // counters reset; in a mode-2 replay this also leaves the game page.
            if (pointFlyAnim.state == 1) {
                pointFlyAnim.state = 0;
                GameSettings.points += Config.pendingPoints;
                Config.pendingPoints = 0;
                pointFlyAnim.spawned = 0;
                GameSettings.logEvent("Collect Free point from done puzzle");
                if (Config.gameMode == 2 && Config.replayMode) {
                    Config.leaveGamePage();
                }
            }
            if (goldFlyAnim.state == 1) {
                goldFlyAnim.state = 0;
                GameSettings.gold += Config.pendingGold;
                Config.pendingGold = 0;
                goldFlyAnim.spawned = 0;
                GameSettings.logEvent("Collect Free gold from done puzzle");
            }
            // Bursts start at (-190, 415) for points and (190, 415) for gold, each passing its
            // pending amount; an amount of 0 starts no burst.
            if (Config.collectRewards) {
                Config.collectRewards = false;
                int points = Config.pendingPoints;
                if (points > 0) {
                    pointFlyAnim.burst(-190, 415, points, 10, 100, 1, 0, 0.5F);
                }
                int gold = Config.pendingGold;
                if (gold > 0) {
                    goldFlyAnim.burst(190, 415, gold, 10, 100, 1, 0, 0.5F);
                }
            }
            // The clue button comes back on landing in both branches, and clueColumn keeps the
            // highlight.
            if (clueAnim.state == 1) {
                clueAnim.state = 0;
                if (clueColumn != -1) {
                    clueButton.visible = true;
                } else {
                    clueButton.visible = true;
                }
            }
            // On landing, the tile of the revealed letter is marked correct and the letter is
            // guessed; findLetter is cleared so that the find button is ticked again.
            if (findAnim.state == 1) {
                findAnim.state = 0;
                if (findLetter.compareTo("") != 0) {
                    for (int i = 0; i < LocaleStrings.alphabetSet.length(); i++) {
                        if (letterTiles[i].letter.compareTo(findLetter) == 0) {
                            letterTiles[i].markCorrect();
                            guessLetter(findLetter);
                            break;
                        }
                    }
                    findLetter = "";
                    findButton.visible = true;
                } else {
                    findButton.visible = true;
                }
            }
            // The first bomb leg has landed. pickPlayableLetter chooses again, so the letter
            // removed may differ from the one bombAnim aimed at, and bombTileAnim flies to it from
            // the bomb button.
            if (bombAnim.state == 1) {
                bombAnim.state = 0;
                pendingCheck = false;
                letterFound = false;
                pickPlayableLetter();
                if (letterFound) {
                    bombTileAnim.emitOne((int) (originX + 173.0F), (int) (originY + 1155.0F), 100, 1, 10, 0.5F, 1);
                } else {
                    bombAttempts = 3;
                    bombButton.visible = true;
                }
            }
            // A tile flight resolves only once the previous explosion is over. The tile is marked
            // wrong without adding to wrongCount, so bombed letters cost no life.
            if (bombTileAnim.state == 1 && !boomEffect.isRunning()) {
                bombTileAnim.state = 0;
                if (pendingLetter.compareTo("") != 0) {
                    boomEffect.restart(1);
                    pendingCheck = true;
                    for (int i = 0; i < LocaleStrings.alphabetSet.length(); i++) {
                        if (letterTiles[i].letter.compareTo(pendingLetter) == 0) {
                            letterTiles[i].markWrong();
                            break;
                        }
                    }
                } else {
                    bombAttempts = 3;
                    bombButton.visible = true;
                }
            }
            // After each explosion bombAttempts rises by one; below 3 another letter gets a
            // flight, otherwise the bomb goes idle. A pick that finds nothing also ends the run
            // early.
            if (!boomEffect.isRunning() && pendingCheck) {
                pendingCheck = false;
                letterFound = false;
                if (++bombAttempts < 3) {
                    pickPlayableLetter();
                    if (letterFound) {
                        bombTileAnim.emitOne((int) (originX + 173.0F), (int) (originY + 1155.0F), 100, 1, 10, 0.5F, 1);
                    } else {
                        bombAttempts = 3;
                        bombButton.visible = true;
                    }
                } else {
                    bombAttempts = 3;
                    bombButton.visible = true;
                }
            }
            // Each tile is hit-tested over its 80 x 80 box around the center, and a non-empty
            // result is a guess of that letter.
            if (!Config.inputBlocked) {
                for (int i = 0; i < LocaleStrings.alphabetSet.length(); i++) {
                    LetterTile tile = letterTiles[i];
                    int halfWidth = (int) (tile.width / 2.0F);
                    int halfHeight = (int) (tile.height / 2.0F);
                    float tileX = tile.x;
                    float halfW = halfWidth;
                    float tileY = tile.y;
                    float halfH = halfHeight;
                    String letter = tile.pickLetter(tileX - halfW, tileY - halfH, tileX + halfW, tileY + halfH);
                    if (letter.compareTo("") != 0) {
                        // Correct guess: in normal play pointsPerHit is added and, from the third
                        // hit in a row, the multiplier rises by one per hit up to maxMultiplier.
                        // At difficulty 0, hits 3, 4 and 5 give 1, 2 and 3, and later hits stay at
                        // 3. Replays add 2 and keep the multiplier at 0.
                        if (targetWord.indexOf(letter) != -1) {
                            letterTiles[i].markCorrect();
                            GameRenderer.playSound(Config.goodSound, 2, 999.0F);
                            if (!Config.replayMode) {
                                GameSettings.lettersGuessed++;
                            }
                            guessLetter(letter);
                            if (!Config.replayMode) {
                                Config.roundScore += this.pointsPerHit;
                                if (++Config.hitStreak >= 3) {
                                    int multiplier = ++Config.multiplier;
                                    int max = this.maxMultiplier;
                                    if (multiplier > max) {
                                        Config.multiplier = max;
                                    }
                                }
                            } else {
                                Config.roundScore += 2;
                                Config.multiplier = 0;
                            }
                        } else {
                            // Wrong guess: the score drops by 1 but not below 0, the hit streak
                            // resets and the next figure part is shown; counts above 9 show
                            // nothing more.
                            if (--Config.roundScore < 0) {
                                Config.roundScore = 0;
                            }
                            Config.hitStreak = 0;
                            letterTiles[i].markWrong();
                            GameRenderer.playSound(Config.failSound, 2, 999.0F);
                            if (!Config.replayMode) {
                                GameSettings.wrongGuesses++;
                            }
                            mistakeCount++;
                            int count = wrongCount + 1;
                            wrongCount = count;
                            livesLeft = 9 - count;
                            int mode = Config.gameMode;
                            if (mode != 1 && mode != 3) {
                                if (mode == 2 && count != 1) {
                                    if (count == 2) {
                                        jungleGallowsExtent.show();
                                    } else if (count == 3) {
                                        jungleGallowsRope.show();
                                    } else if (count == 4) {
                                        jungleHeadPart.show();
                                    } else if (count == 5) {
                                        jungleBodyPart.show();
                                    } else if (count == 6) {
                                        jungleRightLegPart.show();
                                    } else if (count == 7) {
                                        jungleLeftLegPart.show();
                                    } else if (count == 8) {
                                        jungleRightArmPart.show();
                                    } else if (count == 9) {
                                        jungleLeftArmPart.show();
                                    }
                                }
                            } else if (count == 1) {
                                gallowsPost.show();
                            } else if (count == 2) {
                                gallowsExtent.show();
                            } else if (count == 3) {
                                gallowsRope.show();
                            } else if (count == 4) {
                                headPart.show();
                            } else if (count == 5) {
                                bodyPart.show();
                            } else if (count == 6) {
                                rightLegPart.show();
                            } else if (count == 7) {
                                leftLegPart.show();
                            } else if (count == 8) {
                                rightArmPart.show();
                            } else if (count == 9) {
                                leftArmPart.show();
                            }
                        }
                        // Logged for every guess, right or wrong.
                        GameSettings.logEvent("Guest Puzzle");
                    }
                }
            }
            // Once the figure is complete, offer a way to continue
            int mode = Config.gameMode;
            if (mode != 1 && mode != 3) {
                // Checked on every frame once all nine mistakes are in and
                // jungleLeftArmPart.isFinished() is true. reviveOffer is 1 with free lives, 2 on
                // an ad puzzle with at least 50 gold, and 3 otherwise. With too little gold on an
                // ad puzzle, isAdPuzzle is cleared so that later spending takes the video path.
                // The prompt is not raised while rewardType is 1.
                if (mode == 2 && wrongCount >= 9 && jungleLeftArmPart.isFinished() && Config.reviveChoice != -1) {
                    if (ServiceState.rewardType != 1) {
                        Config.showRevivePrompt = true;
                    }
                    if (GameSettings.lifeCount > 0) {
                        MainMenuScreen.reviveOffer = 1;
                    } else if (!isAdPuzzle) {
                        MainMenuScreen.reviveOffer = 3;
                    } else if (GameSettings.gold >= 50) {
                        MainMenuScreen.reviveOffer = 2;
                    } else {
                        isAdPuzzle = false;
                        MainMenuScreen.reviveOffer = 3;
                    }
                }
            } else if (wrongCount >= 9 && leftArmPart.isFinished()) {
                // Mode 3 has no revive, so a full figure is a loss at once.
                if (Config.gameMode == 3) {
                    puzzleLost = true;
                } else if (Config.reviveChoice != -1) {
                    if (ServiceState.rewardType != 1) {
                        Config.showRevivePrompt = true;
                    }
                    if (GameSettings.lifeCount > 0) {
                        MainMenuScreen.reviveOffer = 1;
                    } else if (!isAdPuzzle) {
                        MainMenuScreen.reviveOffer = 3;
                    } else if (GameSettings.gold >= 50) {
                        MainMenuScreen.reviveOffer = 2;
                    } else {
                        isAdPuzzle = false;
                        MainMenuScreen.reviveOffer = 3;
                    }
                }
            }
            // After a loss, lifeAlpha falls by 0.01 per update. Once it drops below 0 it is pinned
            // at 0, the body parts are hidden while the gallows stay, and puzzleLost is cleared;
            // from then on the whole active block above is skipped.
            if (puzzleLost && (lifeAlpha -= 0.01F) < 0.0F) {
                lifeAlpha = 0.0F;
                int fadeMode = Config.gameMode;
                if (fadeMode != 1 && fadeMode != 3) {
                    if (fadeMode == 2) {
                        jungleHeadPart.hide();
                        jungleBodyPart.hide();
                        jungleRightLegPart.hide();
                        jungleLeftLegPart.hide();
                        jungleRightArmPart.hide();
                        jungleLeftArmPart.hide();
                    }
                } else {
                    headPart.hide();
                    bodyPart.hide();
                    rightLegPart.hide();
                    leftLegPart.hide();
                    rightArmPart.hide();
                    leftArmPart.hide();
                }
                puzzleLost = false;
            }
            if (!Config.inputBlocked) {
                // Buttons are ticked in a fixed order, and the first one touched ends the update,
                // so later buttons are not ticked on that frame.
                int touched = homeButton.tick();
                if (touched != 0) {
                    Config.leaveGamePage();
                    super.resetMomentum();
                    return touched;
                }
                touched = pointButton.tick();
                if (touched != 0) {
                    Config.showPointShop = true;
                    super.resetMomentum();
                    return touched;
                }
                touched = goldButton.tick();
                if (touched != 0) {
                    Config.showGoldShop = true;
                    super.resetMomentum();
                    return touched;
                }
                touched = settingButton.tick();
                if (touched != 0) {
                    Config.showSettings = true;
                    super.resetMomentum();
                    return touched;
                }
                // The bomb is ticked only while idle. A count or gold is taken only when useBomb
                // found a letter; with neither available, the gold shop opens.
                if (bombAttempts == 3) {
                    touched = bombButton.tick();
                    if (touched != 0) {
                        if (Config.gameMode == 3) {
                            if (Config.passBombCount > 0) {
                                useBomb();
                                if (letterFound) {
                                    Config.passBombCount--;
                                }
                            }
                        } else if (GameSettings.bombCount > 0) {
                            useBomb();
                            if (letterFound) {
                                GameSettings.bombCount--;
                                GameSettings.bombsUsed++;
                                GameSettings.logEvent("Bomb Used");
                            }
                        } else if (GameSettings.gold >= 2) {
                            useBomb();
                            if (letterFound) {
                                GameSettings.gold -= 2;
                                GameSettings.bombsUsed++;
                                GameSettings.logEvent("Bomb Used");
                            }
                        } else {
                            Config.showGoldShop = true;
                        }
                        super.resetMomentum();
                        return touched;
                    }
                }
                // The find button is ticked only while no reveal is pending. The count or gold is
                // taken before useFindAny runs; on an ad puzzle without free finds, a rewarded
                // video with rewardType 2 is shown when one is ready.
                if (findLetter.compareTo("") == 0) {
                    touched = findButton.tick();
                    if (touched != 0) {
                        if (Config.gameMode == 3) {
                            int finds = Config.passFindCount;
                            if (finds > 0) {
                                Config.passFindCount = finds - 1;
                                useFindAny();
                            }
                        } else {
                            int finds = GameSettings.findCount;
                            if (finds > 0) {
                                GameSettings.findCount = finds - 1;
                                GameSettings.findsUsed++;
                                GameSettings.logEvent("Find Used");
                                useFindAny();
                            } else if (isAdPuzzle) {
                                if (ServiceState.adManager.isRewardedReady()) {
                                    ServiceState.rewardType = 2;
                                    Config.showRewardedVideoIfReady();
                                }
                            } else {
                                int gold = GameSettings.gold;
                                if (gold >= 10) {
                                    gold -= 10;
                                    GameSettings.gold = gold;
                                    GameSettings.findsUsed++;
                                    GameSettings.logEvent("Find Used");
                                    useFindAny();
                                } else {
                                    Config.showGoldShop = true;
                                }
                            }
                        }
                        super.resetMomentum();
                        return touched;
                    }
                }
                // A clue takes the mode-3 pass count, then free clues, then 5 gold; otherwise the
                // gold shop opens.
                touched = clueButton.tick();
                if (touched != 0) {
                    if (Config.gameMode == 3) {
                        int clues = Config.passClueCount;
                        if (clues > 0) {
                            Config.passClueCount = clues - 1;
                            useClue();
                        }
                    } else {
                        int clues = GameSettings.clueCount;
                        if (clues > 0) {
                            GameSettings.clueCount = clues - 1;
                            GameSettings.cluesUsed++;
                            GameSettings.logEvent("Clue Used");
                            useClue();
                        } else {
                            int gold = GameSettings.gold;
                            if (gold >= 5) {
                                GameSettings.gold = gold - 5;
                                GameSettings.cluesUsed++;
                                GameSettings.logEvent("Clue Used");
                                useClue();
                            } else {
                                Config.showGoldShop = true;
                            }
                        }
                    }
                    super.resetMomentum();
                    return touched;
                }
                // The live button is ticked only when there is at least one mistake to undo; free
                // lives are spent only while livesLeft is below Config.maxLives.
                if (wrongCount >= 1) {
                    touched = liveButton.tick();
                    if (touched != 0) {
                        if (Config.gameMode == 3) {
                            int lives = Config.passLifeCount;
                            if (lives > 0) {
                                Config.passLifeCount = lives - 1;
                                undoMistake();
                            }
                        } else {
                            int lives = GameSettings.lifeCount;
                            if (lives > 0) {
                                if (livesLeft < Config.maxLives) {
                                    GameSettings.lifeCount = lives - 1;
                                    GameSettings.livesUsed++;
                                    GameSettings.logEvent("Live undo Used");
                                    undoMistake();
                                }
                            } else if (livesLeft < Config.maxLives) {
                                if (!isAdPuzzle) {
                                    if (ServiceState.adManager.isRewardedReady()) {
                                        ServiceState.rewardType = 1;
                                        Config.showRewardedVideoIfReady();
                                    }
                                } else {
                                    int gold = GameSettings.gold;
                                    if (gold >= 50) {
                                        GameSettings.gold = gold - 50;
                                        GameSettings.livesUsed++;
                                        GameSettings.logEvent("Live undo Used");
                                        undoMistake();
                                    } else {
                                        Config.showGoldShop = true;
                                    }
                                }
                            }
                        }
                        super.resetMomentum();
                        return touched;
                    }
                }
            }
        }
        // Reached when no button took the touch, or when the scene is inactive or has faded out
        // after a loss.
        return super.update();
    }

    /**
     * Calls the base onUpdate, then loads every image that render draws and create does not, and
     * updates each button. It needs the buttons that create builds.
     */
    @Override
    public final int onUpdate() {
        super.onUpdate();
        baseTexture = GameRenderer.loadImage("standard/base.png", 0.0F, 0.0F, 3, null);
        deathTexture = GameRenderer.loadImage("standard/death.png", 0.5F, 0.0F, 3, null);
        jungleDeathTexture = GameRenderer.loadImage("jungle/death.png", 0.5F, 0.0F, 3, null);
        pointIcon = GameRenderer.loadImage("button/point.png", 0.5F, 0.5F, 3, null);
        goldIcon = GameRenderer.loadImage("button/gold.png", 0.5F, 0.5F, 3, null);
        specialIcon = GameRenderer.loadImage("button/special.png", 0.5F, 0.5F, 3, null);
        specialLiveIcon = GameRenderer.loadImage("button/special_live.png", 0.5F, 0.5F, 3, null);
        streakIcon = GameRenderer.loadImage("button/streak.png", 0.5F, 0.5F, 3, null);
        specialFreeIcon = GameRenderer.loadImage("button/special_free.png", 0.5F, 0.5F, 3, null);
        specialAdIcon = GameRenderer.loadImage("button/special_ad.png", 0.5F, 0.5F, 3, null);
        specialGoldIcon = GameRenderer.loadImage("button/special_gold.png", 0.5F, 0.5F, 3, null);
        cloud275Texture = GameRenderer.loadImage("cloud275.png", 0.5F, 0.5F, 3, null);
        cloud167Texture = GameRenderer.loadImage("cloud167.png", 0.5F, 0.5F, 3, null);
        homeButton.update();
        pointButton.update();
        goldButton.update();
        settingButton.update();
        bombButton.update();
        findButton.update();
        clueButton.update();
        liveButton.update();
        questionEdgeTexture = GameRenderer.loadImage("questionEdge.png", 0.0F, 0.0F, 3, null);
        return 0;
    }

    /**
     * Builds every sprite, button and emitter. This must run before onUpdate, render or
     * update, since all of them dereference these fields.
     */
    public final HangmanPlayScene create(float x, float y, int width, int height, boolean flag, float anchorX,
            float anchorY, String name) {
        super.setup(x, y, width, height, flag, anchorX, anchorY, name);
        close();
        gallowsPost = new Sprite().load("standard/post.png", 0.5F, 1.0F);
        gallowsExtent = new Sprite().load("standard/extent.png", 0.0F, 0.5F);
        gallowsRope = new Sprite().load("standard/tali.png", 0.5F, 0.0F);
        headPart = new Sprite().load("standard/kepala.png", 0.5F, 0.5F);
        bodyPart = new Sprite().load("standard/body.png", 0.5F, 0.0F);
        rightLegPart = new Sprite().load("standard/rleg.png", 1.0F, 0.0F);
        leftLegPart = new Sprite().load("standard/lleg.png", 0.0F, 0.0F);
        rightArmPart = new Sprite().load("standard/rhand.png", 1.0F, 0.0F);
        leftArmPart = new Sprite().load("standard/lhand.png", 0.0F, 0.0F);
        jungleGallowsExtent = new Sprite().load("jungle/extent.png", 0.0F, 0.5F);
        jungleGallowsRope = new Sprite().load("jungle/tali.png", 0.5F, 0.0F);
        jungleHeadPart = new Sprite().load("jungle/kepala.png", 0.5F, 0.5F);
        jungleBodyPart = new Sprite().load("jungle/body.png", 0.5F, 0.0F);
        jungleRightLegPart = new Sprite().load("jungle/rleg.png", 1.0F, 0.0F);
        jungleLeftLegPart = new Sprite().load("jungle/lleg.png", 0.0F, 0.0F);
        jungleRightArmPart = new Sprite().load("jungle/rhand.png", 1.0F, 0.0F);
        jungleLeftArmPart = new Sprite().load("jungle/lhand.png", 0.0F, 0.0F);
        // The bomb, find and clue buttons start at originY + 1155, the same points that useBomb,
        // useFindAny and useClue emit from; render later sets their y to rowBaseY - 27.
        homeButton = Button.createImageButton("", originX + 59.0F, originY + 52.0F, "button/home.png", "", true, false, "");
        pointButton = Button.createImageButton("", originX + 160.0F + 3.0F, originY + 52.0F - 5.0F, "button/point_button.png", "",
                true, false, "");
        goldButton = Button.createImageButton("", originX + 419.0F + 5.0F, originY + 52.0F - 5.0F, "button/gold_button.png", "",
                true, false, "");
        settingButton = Button.createImageButton("", originX + 682.0F, originY + 52.0F, "button/setting.png", "", true, false, "");
        // The live button's x of 313 is absolute rather than relative to originX, as it is in
        // render.
        liveButton = Button.createImageButton("", 313.0F, originY + 500.0F, "button/live.png", "", true, false, "");
        bombButton = Button.createImageButton("", originX + 173.0F, originY + 1155.0F, "button/special_bomb.png", "", true, false,
                "");
        findButton = Button.createImageButton("", originX + 335.0F, originY + 1155.0F, "button/special_find.png", "", true, false,
                "");
        clueButton = Button.createImageButton("", originX + 493.0F, originY + 1155.0F, "button/special_clue.png", "", true, false,
                "");
        clueTexture = GameRenderer.loadImage("button/special_clue.png", 0.5F, 0.5F, 3, null);
        findTexture = GameRenderer.loadImage("button/special_find.png", 0.5F, 0.5F, 3, null);
        bombTexture = GameRenderer.loadImage("button/special_bomb.png", 0.5F, 0.5F, 3, null);
        boomEffect = GameRenderer.loadAnimImage("boom.png", 6, false, 0.5F, 0.5F, 3, null);
        // The four power-up emitters share the same init values and differ only in the image they
        // carry; the bomb has two, one for each flight leg.
        clueAnim = new ParticleEmitter().init(clueTexture, (int) (GameRenderer.designWidth / 2.0F - 25.0F), 44, 1.0F);
        findAnim = new ParticleEmitter().init(findTexture, (int) (GameRenderer.designWidth / 2.0F - 25.0F), 44, 1.0F);
        bombTileAnim = new ParticleEmitter().init(bombTexture, (int) (GameRenderer.designWidth / 2.0F - 25.0F), 44, 1.0F);
        bombAnim = new ParticleEmitter().init(bombTexture, (int) (GameRenderer.designWidth / 2.0F - 25.0F), 44, 1.0F);
        pointFlyTexture = GameRenderer.loadImage("button/point_fly.png", 0.5F, 0.5F, 3, null);
        // The gold fly-out reuses the gold button image.
        goldFlyTexture = GameRenderer.loadImage("button/gold_button.png", 0.5F, 0.5F, 3, null);
        pointFlyAnim = new ParticleEmitter().init(pointFlyTexture, -48, -593, 1.0F);
        goldFlyAnim = new ParticleEmitter().init(goldFlyTexture, 207, -593, 1.0F);
        return this;
    }

    // X position of the first letter so that the word is centered
    public final float wordStartX() {
        // Returns the center of the first character: length * step is the word width, and the
        // start is half a step in from its left edge. 10 characters give -150 + 15 = -135, and 33
        // characters, with step 20, give -330 + 10 = -320. step / 2 uses integer division, as in
        // drawWord and drawWordBox.
        int length = targetWord.length();
        int step = 30;
        if (length > 22) {
            step = (int) (30 * (22.0F / targetWord.length()));
        }
        float totalWidth = 0.0F;
        for (int i = 0; i < targetWord.length(); i++) {
            totalWidth += step;
        }
        return -totalWidth / 2.0F + step / 2;
    }

    /**
     * Resets the shared static flag; updatePlay calls it whenever the flag is set.
     */
    public final int clearRefreshPending() {
        refreshPending = false;
        return 0;
    }
}
