/*
 * Holds the shared state and helpers for drawing, loading resources, audio and text. loadImage,
 * loadAnimImage and loadSound each queue an entry in loadQueue and set loading. updateLoading then
 * polls those entries to advance progress, and clears the queue once all are ready. Text output
 * ends in drawText, which paints an optional outline, then a shadow, then the string; drawWrapped
 * breaks words into lines and hands them to drawMultiline, which scrolls, clips and aligns them. A
 * change of music while a track plays is held and faded in by repeated calls to updateVolumeFade.
 * canvas, activeFont and loadQueue must be set before the methods that use them.
 */
package com.ixdero.english_hangman;

abstract class GameRenderer {
    static int loadingState;
    static float designHeight;
    static float updateRate;
    /**
     * Holds the last view scale read from canvas; setClip overwrites it on every call.
     */
    static float[] viewScale;
    /**
     * Shared scratch point: setClip stores the mapped canvas origin here, and getPointX and
     * getPointY store the mapped touch point, so each call overwrites the previous value.
     */
    static float[] origin;
    static int loadingBarOffsetY;
    static int lastMusicChangeTime;
    static String pendingMusic;
    static String currentMusic;
    static Scene clickSound;
    /**
     * True while a requested track waits for the current one to fade out in updateVolumeFade.
     */
    static boolean musicPending;
    static float volume;
    static float maxVolume;
    static int musicLoops;
    /**
     * Fade multiplier on volume, set to 1 when a change is queued and multiplied by 0.95 each fade
     * step.
     */
    static float volumeFade;
    static float loadingBarY;
    static float loadingBarWidth;
    static float designWidth;
    static float globalScale;
    static float screenScaleY;
    /**
     * The red part of the shadow colour in drawText. A value of -1 turns the shadow off.
     */
    static float shadowRed;
    static float shadowAlpha;
    static float shadowGreen;
    static float shadowBlue;
    static float outlineAlpha;
    /**
     * A value of -1 turns the outline off in drawText, just as shadowRed does for the shadow.
     */
    static float outlineRed;
    static float outlineGreen;
    static float outlineBlue;
    static float outlineWidth;
    static boolean effectsOn;
    static boolean soundOn;
    static boolean backRequested;
    static boolean gameStateReady;
    static boolean cloudsEnabled;
    static String language;
    static Image splashImage;
    static Image backgroundImage;
    static String lowerKeyboardLandscapePath;
    static boolean loaded;
    static OnScreenKeyboard layout;
    static LoadQueue loadQueue;
    static boolean loading;
    /**
     * Milliseconds after the last queued load during which updateLoading reports not done without
     * checking entries.
     */
    static int loadTimeout;
    static int lastLoadTime;
    static float progress;
    /**
     * Floor for progress, set by initProgress to the random starting value.
     */
    static float minProgress;
    static String logoPath;
    static String fontPath;
    static String upperKeyboardLandscapePath;
    static String titleText;
    static String statusText;
    static String dataPath;
    static int screenHeight;
    static int frameCount;
    static int timerStart;
    static int timerValue;
    static int stateValue;
    static Shader font;
    /**
     * The font that every width and height measurement and string draw relies on; loadFont points
     * it at font.
     */
    static Shader activeFont;
    /**
     * When set, the loaders use filter mode 258 in place of the caller's value, and loadFont picks
     * a smaller shadow offset.
     */
    static boolean smoothing;
    static LazyImage buttonImage;
    static LazyImage buttonPushImage;
    static LazyImage panelImage;
    static boolean initialized;
    static GraphicsContext canvas;
    static float splashAlpha;
    static float lineHeightScale;
    static float splashScale;
    static float shadowOffsetX;
    static float shadowOffsetY;
    static float clearRed;
    static float clearGreen;
    static float clearBlue;
    static Image logoImage;
    static float screenScaleX;
    static String lowerKeyboardPath;
    static String upperKeyboardPath;
    static String splashPath;
    static int screenInitTime;
    static boolean mainPageSet;
    static boolean loadFailed;
    static boolean debugOverlay;
    // Loading screen (BackgroundPage): minimum splash time in ms, logo x/y and progress-bar x offset.
    static int splashMinTime;
    static float logoX;
    static float logoY;
    static float loadingBarOffsetX;

    public static int setVolume(float vol)
    {
        // Sets only the music volume; effect channels are set separately through setChannelVolumes
        // or playSound.
        NativeBridge.setMusicVolume(vol);
        return 0;
    }

    public static int setChannelVolumes(float vol)
    {
        // Gives every channel from 0 to MusicPlayer.CHANNELS - 1 the same volume.
        int idx = 0;
        while (idx < MusicPlayer.CHANNELS) {
            NativeBridge.setChannelVolume(idx, vol);
            idx++;
        }
        return 0;
    }

    /**
     * Converts a box from canvas units to device pixels as (x - origin) * scale on each axis. For
     * example, origin x 10, scale 2 and x 30 give 40. This overwrites the shared origin and
     * viewScale fields.
     */
    public static int setClip(float x, float y, float w, float h)
    {
        origin = canvas.mapPoint(new float[] { 0.0F, 0.0F });
        viewScale = canvas.getViewScale();
        // Width and height are only scaled, never offset, and every value is truncated to int; for
        // example w 50 with scale 2 gives 100.
        canvas.setClip((int) ((-origin[0]) * viewScale[0] + x * viewScale[0]), (int) ((-origin[1]) * viewScale[1] + y * viewScale[1]), (int) (w * viewScale[0]), (int) (h * viewScale[1]));
        return 0;
    }

    public static float getPointX(int touchIndex)
    {
        // Maps the touch's screen coordinates through canvas.mapPoint into canvas units, so a
        // touch can be compared with drawn positions.
        origin = canvas.mapPoint(new float[] { CameraManager.getTouchX(touchIndex), CameraManager.getTouchY(touchIndex) });
        return origin[0];
    }

    public static float getPointY(int touchIndex)
    {
        // Recomputes the mapping instead of reusing getPointX's result, so the two calls can be
        // made in either order.
        origin = canvas.mapPoint(new float[] { CameraManager.getTouchX(touchIndex), CameraManager.getTouchY(touchIndex) });
        return origin[1];
    }

    // Returns true once every queued resource is ready; meanwhile updates the progress value.
    public static boolean updateLoading()
    {
        // With nothing queued since the last completion, loading counts as finished.
        if (loading == false) {
            return true;
        }
        // A load queued less than loadTimeout ms ago makes this return false without checking,
        // which gives a burst of loads time to start.
        if (GameBridge.millisecs() - lastLoadTime < loadTimeout) {
            return false;
        }

        // Entry kinds: 1 is an image, 3 an animation, 4 a sound, and 5 a set of images that must
        // all be ready.
        LoadIterator it = loadQueue.iterator();
        // isDone stays true only when the loop runs to the end without breaking on a pending
        // entry.
        boolean isDone = true;
        SceneNode entry;
        // Entries are counted in queue order, and the first pending one stops the scan, so later
        // ready entries are not counted on this call.
        float loadedCount = 0.0F;

        while (it.hasNext()) {
            entry = it.next();
            if (entry.kind == 1) {
                if (entry.image.isPending()) {
                    isDone = false;
                    break;
                }
                loadedCount += 1.0F;
                // Progress is ready entries over queued entries, never below minProgress; for
                // example, 3 of 4 ready gives 0.75, and a minProgress of 0.4 would leave 1 of 4 at
                // 0.4.
                progress = loadedCount / loadQueue.size();
                if (progress < minProgress) {
                    progress = minProgress;
                }
            }
            else if (entry.kind == 2) {
                throw null;
            }
            else if (entry.kind == 3) {
                if (entry.animation.hasActiveFrame()) {
                    isDone = false;
                    break;
                }
                loadedCount += 1.0F;
                progress = loadedCount / loadQueue.size();
                if (progress < minProgress) {
                    progress = minProgress;
                }
            }
            else if (entry.kind == 4) {
                // A sound entry counts as ready once its handle is non-null.
                if (entry.sound == null) {
                    isDone = false;
                    break;
                }
                loadedCount += 1.0F;
                progress = loadedCount / loadQueue.size();
                if (progress < minProgress) {
                    progress = minProgress;
                }
            }
            else if (entry.kind == 5) {
                boolean bFoundNotReady;

                // An entry with no images is neither counted nor holds up completion.
                if (TextUtil.lengthOf(entry.images) > 0) {
                    bFoundNotReady = false;
                    int l = 0;
                    // Checks every image in the set rather than stopping at the first pending one;
                    // any pending image holds up the whole entry.
                    while (l < TextUtil.lengthOf(entry.images)) {
                        if (entry.images[l].isPending()) {
                            bFoundNotReady = true;
                        }
                        l += 1;
                    }
                    if (bFoundNotReady) {
                        isDone = false;
                        break;
                    }
                    loadedCount += 1.0F;
                    progress = loadedCount / loadQueue.size();
                    if (progress < minProgress) {
                        progress = minProgress;
                    }
                }
            }
        }
        // Clearing the queue on completion makes the next batch of loads count its progress from
        // zero.
        if (isDone) {
            loading = false;
            loaded = true;
            loadQueue.clear();
        }
        return isDone;
    }

    // Inserts a space after every six characters so unbroken text can be wrapped.
    public static String spaceEverySix(String s)
    {
        // For example, "abcdefgh" becomes "abcdef gh", and a length that is a multiple of six ends
        // with a trailing space.
        int len = s.length();
        String result = "";
        int i = 0;
        int count = 0;

        for (; i < len; i++) {
            String c = TextUtil.substringRange(s, i, i + 1);
            count++;
            result = result + c;
            if (count > 5) {
                result = result + " ";
                count = 0;
            }
        }
        return result;
    }

    // Surrounds every character that is not a Latin letter with spaces so wrapping can break there.
    public static String spaceCjkChars(String s)
    {
        int len = s.length();
        String result = "";

        for (int i = 0; i < len; i++) {
            String c = TextUtil.substringRange(s, i, i + 1);
            // compareTo on one-character strings compares code units, so only ASCII A to Z and a
            // to z pass through unchanged; digits, punctuation and spaces get padded too.
            if ((c.compareTo("A") >= 0 && c.compareTo("Z") <= 0) || (c.compareTo("a") >= 0 && c.compareTo("z") <= 0)) {
                result = result + c;
            } else {
                result = result + " " + c + " ";
            }
        }
        // Neighbouring padded characters leave doubled spaces, which this collapses before the
        // ends are trimmed; for example "a漢字" becomes "a 漢  字 ", then "a 漢 字".
        result = TextUtil.replaceLiteral(result, "  ", " ");
        result = result.trim();
        return result;
    }

    public static int loadFont()
    {
        // font is still assigned on failure, so activeFont can end up null after the message is
        // printed.
        if ((font = createFont(fontPath)) == null) {
            TextUtil.printLine("Fail to load font: " + fontPath);
        }
        activeFont = font;
        // With smoothing the shadow sits 0 across and 1 down, and without it 1 across and 2 down.
        if (smoothing) {
            shadowOffsetX = 0.0F;
            shadowOffsetY = 1.0F;
        } else {
            shadowOffsetX = 1.0F;
            shadowOffsetY = 2.0F;
        }
        return 0;
    }

    public static int initProgress()
    {
        // Seeds RandomUtil from element 6 of GameBridge.newDate().
        RandomUtil.seed = GameBridge.newDate()[6];
        // The bar starts at a random value up to 0.5, and that value also becomes the floor, so
        // updateLoading never shows less than it.
        progress = RandomUtil.nextFloatUpTo(0.50F);
        minProgress = progress;
        return 0;
    }

    public static FrameAnimation loadAnimImage(String path, int frameCount, boolean looping, float originX, float originY, int filterMode, ShaderLoader shaderProg)
    {
        FrameAnimation result;
        SceneNode entry;

        TextUtil.printLine("Loading anim image: " + path);
        if (smoothing) {
            // Smoothing overrides whatever filter mode the caller passed.
            filterMode = 258;
        }
        result = FrameAnimation.create(path, frameCount, looping, originX, originY, filterMode, shaderProg);
        entry = new SceneNode().self();
        entry.kind = 3;
        entry.animation = result;
        entry.label = path;
        loadQueue.add(entry);
        // Each loader sets loading, clears loaded and restarts the loadTimeout delay, so
        // updateLoading waits again after every new request.
        loading = true;
        loaded = false;
        lastLoadTime = GameBridge.millisecs();
        return result;
    }

    public static Shader createFont(String path)
    {
        Shader result;

        if (smoothing) {
            result = Shader.load(path, 258);
        } else {
            result = Shader.load(path, 1);
        }
        if (result == null) {
            TextUtil.printLine("Fail to load font: " + path);
        }
        return result;
    }

    public static Image loadImage(String path, float originX, float originY, int filterMode, ShaderLoader shaderProg)
    {
        Image img;
        SceneNode entry;

        TextUtil.printLine("Loading image: " + path);
        if (smoothing) {
            filterMode = 258;
        }
        img = Image.load(path, originX, originY, filterMode, shaderProg);
        entry = new SceneNode().self();
        entry.kind = 1;
        entry.image = img;
        entry.label = path;
        loadQueue.add(entry);
        loading = true;
        loaded = false;
        lastLoadTime = GameBridge.millisecs();
        return img;
    }

    public static Scene loadSound(String path)
    {
        Scene snd;
        SceneNode entry;

        TextUtil.printLine("Loading sound: " + path);
        // The returned handle is queued as kind 4, which updateLoading treats as ready once it is
        // non-null.
        snd = NativeBridge.loadSound(path);
        entry = new SceneNode().self();
        entry.kind = 4;
        entry.sound = snd;
        entry.label = path;
        loadQueue.add(entry);
        loading = true;
        loaded = false;
        lastLoadTime = GameBridge.millisecs();
        return snd;
    }

    public static int playMusic(String path, int loops)
    {
        if (soundOn) {
            // With music state 1 and a different track requested, the change is queued and faded
            // in by updateVolumeFade, while a request for the same path is ignored. Otherwise the
            // track starts at once at volume. With soundOn false, nothing is played or queued.
            if (NativeBridge.getMusicState() == 1) {
                if (currentMusic.compareTo(path) != 0) {
                    pendingMusic = path;
                    musicLoops = loops;
                    musicPending = true;
                    volumeFade = 1.0F;
                }
            } else {
                currentMusic = path;
                NativeBridge.playMusic(path, loops);
                setVolume(volume);
            }
        }
        return 0;
    }

    // A volume of 999 plays the sound at the full effects volume.
    public static int playSound(Scene snd, int channel, float vol)
    {
        if (effectsOn) {
            // 999 plays at maxVolume. Any other value is clamped to between 0 and 1 and scales
            // maxVolume; for example, maxVolume 0.8 and vol 0.5 give 0.4, and vol 3 gives 0.8.
            if (vol == 999.0F) {
                NativeBridge.setChannelVolume(channel, maxVolume);
                NativeBridge.playSound(snd, channel, 0);
            } else {
                if (vol > 1.0F) {
                    vol = 1.0F;
                }
                if (vol < 0.0F) {
                    vol = 0.0F;
                }
                NativeBridge.setChannelVolume(channel, maxVolume * vol);
                NativeBridge.playSound(snd, channel, 0);
            }
        }
        return 0;
    }

    public static int disableSound()
    {
        // Clearing soundOn also makes playMusic ignore new requests until enableSound.
        soundOn = false;
        NativeBridge.pauseMusic();
        return 0;
    }

    public static int enableSound()
    {
        soundOn = true;
        NativeBridge.resumeMusic();
        return 0;
    }

    public static int clearShadow()
    {
        // drawText skips the shadow pass whenever shadowRed is -1.
        shadowRed = -1.0F;
        return 0;
    }

    public static int clearChannels()
    {
        // Clearing effectsOn makes playSound do nothing until enableEffects is called.
        effectsOn = false;
        int channel = 0;
        while (channel < MusicPlayer.CHANNELS) {
            NativeBridge.stopChannel(channel);
            channel++;
        }
        return 0;
    }

    public static int enableEffects()
    {
        effectsOn = true;
        return 0;
    }

    public static int drawText(String text, float x, float y, float handleX, float handleY)
    {
        // The outline is four diagonal copies offset by outlineWidth. Colour and alpha are pushed
        // and popped around each pass, so the final string keeps the caller's colour and is drawn
        // on top.
        if (outlineRed != -1.0F) {
            canvas.pushColor();
            canvas.pushAlpha();
            canvas.setAlpha(outlineAlpha);
            canvas.setColor(outlineRed, outlineGreen, outlineBlue);
            canvas.drawString(text, x - outlineWidth, y - outlineWidth, handleX, handleY);
            canvas.drawString(text, x - outlineWidth, y + outlineWidth, handleX, handleY);
            canvas.drawString(text, x + outlineWidth, y + outlineWidth, handleX, handleY);
            canvas.drawString(text, x + outlineWidth, y - outlineWidth, handleX, handleY);
            canvas.popAlpha();
            canvas.popColor();
        }
        if (shadowRed != -1.0F) {
            canvas.pushColor();
            canvas.pushAlpha();
            canvas.setAlpha(shadowAlpha);
            canvas.setColor(shadowRed, shadowGreen, shadowBlue);
            canvas.drawString(text, x + shadowOffsetX, y + shadowOffsetY, handleX, handleY);
            canvas.popAlpha();
            canvas.popColor();
        }
        canvas.drawString(text, x, y, handleX, handleY);
        return 0;
    }

    public static void drawMultiline(String text, int boxX, int boxY, int boxW, int boxH, int alignMode, float textScale, float hPosition, float vPosition)
    {
        String[] lines;
        int count;
        float lineH;
        int ascent;
        int maxW;
        int yOffset;
        int xOffset;
        float stepOffset = 0.0F;
        float idx;

        // A negative hPosition takes a default from alignMode: 0 for modes 1 and 3, and 0.5 for
        // centred mode 2. Other modes keep the negative value.
        if (hPosition < 0.0F) {
            // Only modes 1, 2 and 3 draw anything below; the other modes fall through every
            // branch.
            if (alignMode == 1 || alignMode == 3) {
                hPosition = 0.0F;
            } else if (alignMode == 2) {
                hPosition = 0.5F;
            }
        }
        if (hPosition > 1.0F) {
            hPosition = 1.0F;
        }
        if (vPosition < 0.0F) {
            vPosition = 0.0F;
        }
        if (vPosition > 1.0F) {
            vPosition = 1.0F;
        }
        lines = TextUtil.splitLiteral(text, "\n");
        count = TextUtil.lengthOf(lines);
        // lineHeightScale stretches the font's scaled line height, which sets both the line
        // spacing and the overflow computed below.
        lineH = getScaledLineHeight(textScale) * lineHeightScale;
        yOffset = 0;
        // vPosition scrolls vertically through the height overflow, and no overflow forces it to
        // 0. For example, 5 lines of 20 in a box of 60 overflow by 40, so vPosition 0.5 shifts the
        // text up 20.
        if (vPosition != 0.0F) {
            ascent = 0;
            idx = 1.0F;
            // Sums lineH once per line into an int, so the total is truncated at each step; for
            // example, lineH 20.5 over two lines gives 20 and then 40.
            while (idx <= count) {
                ascent += lineH;
                idx += 1.0F;
            }
            yOffset = ascent - boxH;
            if (yOffset < 0) {
                vPosition = 0.0F;
            }
        }
        xOffset = 0;
        // hPosition scrolls horizontally by the amount the widest line overflows boxW. Centred
        // text at exactly 0.5 skips measuring and stays unshifted.
        if (alignMode == 2) {
            if (hPosition != 0.5F) {
                idx = 1.0F;
                maxW = 0;
                while (idx <= count) {
                    // ascent is reused here as the width of one line while the widest line is
                    // found.
                    ascent = (int) getScaledTextWidth(lines[(int)idx - 1], textScale);
                    if (ascent > maxW) {
                        maxW = ascent;
                    }
                    idx += 1.0F;
                }
                xOffset = maxW - boxW;
                if (xOffset < 0) {
                    hPosition = 0.0F;
                }
            }
        }
        else if (hPosition > 0.0F) {
            idx = 1.0F;
            maxW = 0;
            while (idx <= count) {
                ascent = (int) getScaledTextWidth(lines[(int)idx - 1], textScale);
                if (ascent > maxW) {
                    maxW = ascent;
                }
                idx += 1.0F;
            }
            xOffset = maxW - boxW;
            if (xOffset < 0) {
                hPosition = 0.0F;
            }
        }

        // overflowW keeps the full horizontal overflow before xOffset is scaled by hPosition,
        // because the centred case below needs half of it.
        float overflowW = xOffset;
        xOffset = (int) (hPosition * overflowW);
        yOffset = (int) (vPosition * yOffset);
        // stepOffset is the x anchor for each line inside the box: 0 for left, boxW / 2 for
        // centred and boxW for right.
        if (alignMode == 1) {
            stepOffset = 0.0F;
        } else if (alignMode == 2) {
            stepOffset = boxW / 2.0F;
            // Centred text shifts back by half the overflow, so hPosition 0 and 1 show the two
            // ends.
            xOffset = (int) (xOffset - overflowW / 2.0F);
        } else if (alignMode == 3) {
            stepOffset = boxW;
        }
        // A single line is drawn unclipped, and several lines are clipped to the box.
        if (count > 1) {
            setClip(boxX, boxY, boxW, boxH);
        }
        canvas.pushMatrix();
        canvas.translate(boxX, boxY);
        ascent = 0;
        idx = 1.0F;
        while (idx <= count) {
            String ln = lines[(int)idx - 1];
            ln = ln.trim();
            ascent += lineH;
            // maxW is reused as this line's baseline: the total line height so far minus the
            // vertical scroll. Lines are drawn with handle y 1, so they sit above it. Drawing
            // stops once a baseline falls more than one line below the box.
            maxW = (int) ((float) ascent - (float) yOffset);
            if (maxW > boxH + lineH) {
                break;
            }
            if (alignMode == 1) {
                drawTextScaledXY(ln, stepOffset - xOffset, maxW, textScale, textScale, 0.0F, 1.0F);
            } else if (alignMode == 2) {
                drawTextScaledXY(ln, stepOffset - xOffset, maxW, textScale, textScale, 0.5F, 1.0F);
            } else if (alignMode == 3) {
                // Right-aligned text moves by +xOffset, while left and centred text move by
                // -xOffset.
                drawTextScaledXY(ln, stepOffset + xOffset, maxW, textScale, textScale, 1.0F, 1.0F);
            }
            idx += 1.0F;
        }
        canvas.popMatrix();
        if (count > 1) {
            // Resets the clip to the full screen rather than to any earlier clip.
            canvas.setClip(0, 0, GameBridge.getWidth(), GameBridge.getHeight());
        }
    }

    public static void drawWrapped(String s, int x, int y, int maxW, int maxH, int alignMode, float textScale, float vPosition)
    {
        String text;
        String[] paragraphs;
        int numParagraphs;
        float spaceW;
        int para;
        String paraText;
        String[] words;
        int numWords;
        int wordIdx;
        String word;
        float wordW;
        String result;
        float curW;

        text = s;
        String lang = language;
        if (vPosition < 0.0F) {
            vPosition = 0.0F;
        }
        if (vPosition > 1.0F) {
            vPosition = 1.0F;
        }
        // Thai text gets a space every six characters, and Japanese, Korean and Chinese get spaces
        // around non-Latin characters, so that the word split below has break points.
        if (lang.compareTo("th") == 0) {
            text = spaceEverySix(text);
        } else if (lang.compareTo("ja") == 0 || lang.compareTo("ko") == 0 || lang.compareTo("zh") == 0) {
            text = spaceCjkChars(text);
        }
        paragraphs = TextUtil.splitLiteral(text, "\n");
        numParagraphs = TextUtil.lengthOf(paragraphs);
        // Each word is charged its own width plus one space width.
        spaceW = getScaledTextWidth(" ", textScale);
        result = "";
        for (para = 1; para <= numParagraphs; para++) {
            paraText = paragraphs[para - 1];
            words = TextUtil.splitLiteral(paraText, " ");
            numWords = TextUtil.lengthOf(words);
            curW = 0.0F;
            for (wordIdx = 1; wordIdx <= numWords; wordIdx++) {
                word = words[wordIdx - 1];
                wordW = getScaledTextWidth(word, textScale);
                // A greedy fit: a word stays on the line only if curW + wordW is strictly less
                // than maxW. For example, with maxW 100, space 5 and words of 40, 40 and 30, curW
                // goes 45, then 90, then the third word starts a new line with curW 35. A word
                // wider than maxW still goes on a line of its own.
                if (curW + wordW < maxW) {
                    result += word;
                    result += " ";
                    curW += wordW + spaceW;
                } else {
                    result += "\n";
                    result += word;
                    result += " ";
                    curW = wordW + spaceW;
                }
            }
            // A newline after each paragraph keeps paragraph breaks; drawMultiline trims each
            // line, which drops the trailing spaces.
            result += "\n";
        }
        // Passing -1 lets drawMultiline choose the horizontal default for alignMode, and this
        // vPosition becomes its vertical scroll.
        drawMultiline(result, x, y, maxW, maxH, alignMode, textScale, -1.0F, vPosition);
    }

    public static float getLineHeight()
    {
        // Line height is measured from an empty string, so it does not depend on any particular
        // text.
        return activeFont.measureHeight("");
    }

    public static float getScaledLineHeight(float scale)
    {
        return activeFont.measureHeight("") * scale;
    }

    public static int drawTextRotated(String text, float x, float y, int degrees, float handleX, float handleY)
    {
        canvas.pushMatrix();
        // Rotation is about (x, y), because the text is then drawn at the new origin.
        canvas.translateRotate(x, y, degrees);
        drawText(text, 0.0F, 0.0F, handleX, handleY);
        canvas.popMatrix();
        return 0;
    }

    public static int drawTextScaled(String text, float x, float y, float scale, float handleX, float handleY)
    {
        canvas.pushMatrix();
        // Translating before scaling keeps x and y in unscaled units, while the text and its
        // handles are scaled around that point.
        canvas.translate(x, y);
        canvas.scale(scale, scale);
        drawText(text, 0.0F, 0.0F, handleX, handleY);
        canvas.popMatrix();
        return 0;
    }

    public static int drawTextScaledXY(String text, float x, float y, float scaleX, float scaleY, float handleX, float handleY)
    {
        canvas.pushMatrix();
        canvas.translate(x, y);
        canvas.scale(scaleX, scaleY);
        drawText(text, 0.0F, 0.0F, handleX, handleY);
        canvas.popMatrix();
        return 0;
    }

    public static float getTextWidth(String text)
    {
        return activeFont.measureWidth(text);
    }

    public static float getScaledTextWidth(String text, float scale)
    {
        return activeFont.measureWidth(text) * scale;
    }

    // Fades the current music out, then starts the pending track at full volume.
    public static int updateVolumeFade()
    {
        if (musicPending) {
            // Takes at most one fade step every 25 ms, multiplying by 0.95 each time. At volume 1
            // the level first drops to 0.10 or below on step 45, roughly 1.1 seconds or more.
            if (GameBridge.millisecs() - lastMusicChangeTime > 25) {
                lastMusicChangeTime = GameBridge.millisecs();

                volumeFade = volumeFade * 0.95F;
                if (volume * volumeFade > 0.10F) {
                    setVolume(volume * volumeFade);
                } else {
                    volumeFade = 0.0F;
                    NativeBridge.stopMusic();
                    // With no pending path, the fade simply stops the music.
                    if (pendingMusic.compareTo("") != 0) {
                        currentMusic = pendingMusic;
                        NativeBridge.playMusic(currentMusic, musicLoops);
                        pendingMusic = "";
                        musicLoops = 0;
                    }
                    // The new track starts at full volume instead of fading in.
                    setVolume(volume);
                    musicPending = false;
                }
            }
        }
        return 0;
    }
}
