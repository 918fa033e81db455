/*
 * Moves a sprite with a translate, rotate and scale transform, animates it with four tweens, and
 * turns touches into press, hold, long-press and release flags. configure builds the tweens from
 * the entry and idle fields and starts them. Each frame, render applies the tween values and
 * endRender closes it; updateFrame reads touches inside the sprite's box and popState closes it.
 * All canvas state goes through the shared GameRenderer.canvas stacks, so each opening call needs
 * its matching closing call. Activity lives in active and visible, which show, hide and isActive
 * read or change.
 */
package com.ixdero.english_hangman;

/**
 * Sprite with an entry animation chosen by entryMotion and a repeating idle animation chosen by
 * idleMotion, plus touch handling. Subclasses set the motion fields and then call configure.
 */
abstract class GameSprite {
    /**
     * Shared by every sprite. configure adds one for each sprite given an empty label, so the
     * first such sprite is named Obj1.
     */
    static int spriteCount = 0;

    String name = "";
    boolean active;
    float width = 0.0f;
    float height = 0.0f;
    /**
     * configure sets offsetX and offsetY to the negated half size, truncated toward zero by the
     * int cast, so a width of 101 gives -50.
     */
    int offsetX = 0;
    int offsetY = 0;
    float x = 0.0f;
    float y = 0.0f;
    int entryCurve;
    int entryDuration;
    Tween entryAnim;
    Tween entryRotationAnim;
    int entryEasing;
    /**
     * Entry codes: 1 and 2 slide horizontally, 3 and 4 slide vertically, 5 and 6 scale, 7 and 8
     * rotate and scale, and 9 fades. Code 0 and unknown codes add no transform.
     */
    int entryMotion;
    int idleCurve;
    int idleDuration;
    Tween idleAnim;
    Tween idleRotationAnim;
    int idleEasing;
    /**
     * Idle motion uses the same codes plus 10, a random jitter, which is the default and needs no
     * tween range.
     */
    int idleMotion;
    boolean visible;
    boolean noRepeat;
    float rotation;
    float scaleX;
    float scaleY;
    boolean pressed;
    /**
     * When set, updateFrame raises pressed on every frame with a touch hit inside the box and
     * skips the hold, long-press and release tracking.
     */
    boolean dragMode;
    /**
     * hitX and hitY keep the last press point in sprite-local coordinates, read after the sprite
     * transform.
     */
    float hitX;
    float hitY;
    boolean holding;
    boolean released;
    boolean dragging;
    int pressTime;
    boolean hovered;
    boolean animated;
    int idlePeriod;
    int idleStartTime;
    int jitterStartTime;

    /**
     * Defaults give no entry motion, idle jitter, and 1000 ms tweens with curve 7 and easing 1.
     * animated starts false, so no idle motion is drawn until a subclass sets it.
     */
    GameSprite() {
        active = false;
        noRepeat = false;
        rotation = 0.0f;
        scaleX = 1.0f;
        scaleY = 1.0f;
        pressed = false;
        dragMode = false;
        hitX = 0.0f;
        hitY = 0.0f;
        holding = false;
        released = false;
        dragging = false;
        pressTime = 0;
        hovered = false;
        animated = false;
        idleStartTime = 0;
        jitterStartTime = 0;
        visible = false;
        entryCurve = 7;
        entryDuration = 1000;
        entryEasing = 1;
        entryMotion = 0;
        idleCurve = 7;
        idleDuration = 1000;
        idleAnim = null;
        idleRotationAnim = null;
        idleEasing = 1;
        idleMotion = 10;
        idlePeriod = 5000;
        entryAnim = null;
        entryRotationAnim = null;
    }

    /**
     * Leaves five stack entries open, plus a sixth matrix when active, animated and visible are
     * all true. endRender must follow with those flags unchanged, since it pops the sixth under
     * the same test.
     */
    public final int render() {
        GameRenderer.canvas.pushBlend();
        GameRenderer.canvas.pushColor();
        GameRenderer.canvas.pushAlpha();
        GameRenderer.canvas.pushMatrix();
        GameRenderer.canvas.transform(x, y, rotation, scaleX, scaleY);
        GameRenderer.canvas.pushMatrix();
        // An inactive sprite gets only the base transform, with no entry or idle motion.
        if (active) {
            // Entry animation chosen by entryMotion
            switch (entryMotion) {
                case 9:
                    GameRenderer.canvas.setAlpha(entryAnim.currentValue());
                    break;
                case 7:
                case 8:
                    // entryRotationAnim supplies degrees (180 down to 0) and entryAnim supplies scale in
                    // tenths. For example, 15 gives 1.5x and 10 gives 1.0x.
                    GameRenderer.canvas.rotateScale(entryRotationAnim.currentValue(), entryAnim.currentValue() / 10.0f, entryAnim.currentValue() / 10.0f);
                    break;
                case 5:
                case 6:
                    // Scale tweens run in tenths: motion 5 grows from 0 to 1.0x and motion 6
                    // shrinks from 1.5x to 1.0x.
                    GameRenderer.canvas.scale(entryAnim.currentValue() / 10.0f, entryAnim.currentValue() / 10.0f);
                    break;
                case 3:
                case 4:
                    GameRenderer.canvas.translate(0.0f, entryAnim.currentValue());
                    break;
                case 1:
                case 2:
                    GameRenderer.canvas.translate(entryAnim.currentValue(), 0.0f);
                    break;
            }
            // The idle transform gets its own matrix so endRender can pop it apart from the entry
            // transform.
            if (animated && visible) {
                GameRenderer.canvas.pushMatrix();
                switch (idleMotion) {
                    default:
                        break;
                    case 10:
                        // Jitters only during the first half of each period after jitterStartTime. For
                        // example, an idleDuration of 1000 gives 500 ms. The offsets are
                        // bounded by 1 when smoothing is on and by 3 when it is off.
                        if (GameBridge.millisecs() - jitterStartTime < idleDuration / 2.0f) {
                            if (GameRenderer.smoothing) {
                                GameRenderer.canvas.translate(RandomUtil.nextFloatUpTo(1.0f), RandomUtil.nextFloatUpTo(1.0f));
                                break;
                            } else {
                                GameRenderer.canvas.translate(RandomUtil.nextFloatUpTo(3.0f), RandomUtil.nextFloatUpTo(3.0f));
                                break;
                            }
                        }
                        break;
                    case 9:
                        GameRenderer.canvas.setAlpha(idleAnim.currentValue());
                        break;
                    // Idle motion 7 goes from 0.8x to 1.0x and motion 8 from 1.2x to 1.0x, both
                    // while turning from 180 degrees back to 0.
                    case 7:
                    case 8:
                        GameRenderer.canvas.rotateScale(idleRotationAnim.currentValue(), idleAnim.currentValue() / 10.0f, idleAnim.currentValue() / 10.0f);
                        break;
                    case 5:
                    case 6:
                        GameRenderer.canvas.scale(idleAnim.currentValue() / 10.0f, idleAnim.currentValue() / 10.0f);
                        break;
                    case 3:
                    case 4:
                        // Idle motions 1 to 4 shift by up to 10 units in the negative direction: 1
                        // and 3 from -10 back to 0, and 2 and 4 from 0 out to -10.
                        GameRenderer.canvas.translate(0.0f, idleAnim.currentValue());
                        break;
                    case 1:
                    case 2:
                        GameRenderer.canvas.translate(idleAnim.currentValue(), 0.0f);
                        break;
                }
            }
        }
        return 0;
    }

    public int update() {
        return 0;
    }

    /**
     * The entry and idle fields must hold their final values before this call, because the tween
     * ranges are fixed here. A non-empty label becomes the name.
     */
    public final GameSprite configure(float x, float y, float width, float height, boolean visible, String label) {
        if (label.compareTo("") != 0) {
            this.name = label;
        } else {
            spriteCount++;
            this.name = "Obj" + String.valueOf(spriteCount);
        }
        this.width = width;
        this.height = height;
        this.offsetX = (int) ((-width) / 2.0f);
        this.offsetY = (int) ((-height) / 2.0f);
        this.x = x;
        this.y = y;
        // Each pair of tweens shares curve, duration and easing, so rotation and scale finish
        // together. None of them loop; updateFrame restarts the idle pair instead.
        this.entryAnim = new Tween().setup(this.entryCurve, this.entryDuration);
        this.entryRotationAnim = new Tween().setup(this.entryCurve, this.entryDuration);
        this.entryAnim.setLooping(false);
        this.entryRotationAnim.setLooping(false);
        this.entryAnim.setDuration(this.entryDuration);
        this.entryRotationAnim.setDuration(this.entryDuration);
        this.entryAnim.setEasing(this.entryEasing);
        this.entryRotationAnim.setEasing(this.entryEasing);
        // Codes outside 0 to 9 get no range here.
        int motion = this.entryMotion;
        if (motion == 0) {
            this.entryAnim.setRange(0, 0);
        } else if (motion == 1) {
            // Motions 1 to 4 start displaced by designWidth or designHeight, with the sign giving the
            // side, and slide back to 0.
            this.entryAnim.setRange((int) -GameRenderer.designWidth, 0);
        } else if (motion == 2) {
            this.entryAnim.setRange((int) GameRenderer.designWidth, 0);
        } else if (motion == 3) {
            this.entryAnim.setRange((int) -GameRenderer.designHeight, 0);
        } else if (motion == 4) {
            this.entryAnim.setRange((int) GameRenderer.designHeight, 0);
        } else if (motion == 5) {
            // Ranges for codes 5 to 8 are tenths of scale, and 7 and 8 add a turn from 180 to 0
            // degrees. Code 9 runs alpha from 0 to 1.
            this.entryAnim.setRange(0, 10);
        } else if (motion == 6) {
            this.entryAnim.setRange(15, 10);
        } else if (motion == 7) {
            this.entryAnim.setRange(0, 10);
            this.entryRotationAnim.setRange(180, 0);
        } else if (motion == 8) {
            this.entryAnim.setRange(15, 10);
            this.entryRotationAnim.setRange(180, 0);
        } else if (motion == 9) {
            this.entryAnim.setRange(0, 1);
        }
        this.idleAnim = new Tween().setup(this.idleCurve, this.idleDuration);
        this.idleRotationAnim = new Tween().setup(this.idleCurve, this.idleDuration);
        this.idleAnim.setLooping(false);
        this.idleRotationAnim.setLooping(false);
        this.idleAnim.setDuration(this.idleDuration);
        this.idleRotationAnim.setDuration(this.idleDuration);
        this.idleAnim.setEasing(this.idleEasing);
        this.idleRotationAnim.setEasing(this.idleEasing);
        // Idle code 10 and any other code set no range; the jitter in render reads no tween.
        int idleMode = this.idleMotion;
        if (idleMode == 1) {
            this.idleAnim.setRange(-10, 0);
        } else if (idleMode == 2) {
            this.idleAnim.setRange(0, -10);
        } else if (idleMode == 3) {
            this.idleAnim.setRange(-10, 0);
        } else if (idleMode == 4) {
            this.idleAnim.setRange(0, -10);
        } else if (idleMode == 5) {
            this.idleAnim.setRange(8, 10);
        } else if (idleMode == 6) {
            this.idleAnim.setRange(12, 10);
        } else if (idleMode == 7) {
            this.idleAnim.setRange(8, 10);
            this.idleRotationAnim.setRange(180, 0);
        } else if (idleMode == 8) {
            this.idleAnim.setRange(12, 10);
            this.idleRotationAnim.setRange(180, 0);
        } else if (idleMode == 9) {
            this.idleAnim.setRange(0, 1);
        }
        this.idleStartTime = GameBridge.millisecs();
        this.jitterStartTime = GameBridge.millisecs();
        // Here visible is the parameter, so active follows the caller's flag while the field is
        // forced true. A sprite configured with false stays inactive until show is called, though
        // its tweens are started below.
        this.visible = true;
        this.active = visible;
        // All four tweens start even for an inactive sprite; show restarts them when the sprite is
        // activated.
        this.entryAnim.start();
        this.entryRotationAnim.start();
        this.idleAnim.start();
        this.idleRotationAnim.start();
        return this;
    }

    /**
     * Pushes the state of render but not the idle animation's matrix, so popState must follow,
     * not endRender. Touch points are read after the sprite transform, so the hit box is the open
     * rectangle of ±width/2 by ±height/2 and edge points miss.
     */
    public final int updateFrame() {
        GameRenderer.canvas.pushBlend();
        GameRenderer.canvas.pushColor();
        GameRenderer.canvas.pushAlpha();
        GameRenderer.canvas.pushMatrix();
        GameRenderer.canvas.transform(x, y, rotation, scaleX, scaleY);
        GameRenderer.canvas.pushMatrix();
        // Touch handling runs only when both active and visible are true.
        if (isActive()) {
            // pressed is cleared each frame, so it stays true only for the frame that sets it.
            this.pressed = false;
            if (this.dragMode) {
                if (CameraManager.touchHit(0) != 0 && GameRenderer.getPointX(0) > (-this.width) / 2.0f && GameRenderer.getPointX(0) < this.width / 2.0f && GameRenderer.getPointY(0) > (-this.height) / 2.0f && GameRenderer.getPointY(0) < this.height / 2.0f) {
                    this.pressed = true;
                    this.hitX = GameRenderer.getPointX(0);
                    this.hitY = GameRenderer.getPointY(0);
                }
            } else {
                // A new touch inside the box starts a hold and stamps pressTime; an existing hold
                // is not restarted.
                if (!this.holding && CameraManager.touchHit(0) != 0 && GameRenderer.getPointX(0) > (-this.width) / 2.0f && GameRenderer.getPointX(0) < this.width / 2.0f && GameRenderer.getPointY(0) > (-this.height) / 2.0f && GameRenderer.getPointY(0) < this.height / 2.0f) {
                    this.holding = true;
                    this.released = false;
                    this.dragging = false;
                    this.pressTime = GameBridge.millisecs();
                }
                // hovered shows whether the held finger is still down inside the box. Moving out
                // clears it but keeps the hold.
                if (this.holding && CameraManager.touchDown(0) != 0 && GameRenderer.getPointX(0) > (-this.width) / 2.0f && GameRenderer.getPointX(0) < this.width / 2.0f && GameRenderer.getPointY(0) > (-this.height) / 2.0f && GameRenderer.getPointY(0) < this.height / 2.0f) {
                    this.hovered = true;
                } else {
                    this.hovered = false;
                }
                // A swipe in progress cancels any hold, so releasing after a swipe raises neither
                // pressed nor released.
                if (GameScreenBase.swipeActive) {
                    this.holding = false;
                    this.hovered = false;
                }
                // Holding longer than 500 ms counts as a long press
                if (!this.noRepeat && this.holding && CameraManager.touchDown(0) != 0 && GameBridge.millisecs() - this.pressTime > 500) {
                    // The long press fires once, because holding is cleared and later frames of
                    // the same touch fail the test. dragging stays true until the finger lifts.
                    this.pressed = true;
                    this.holding = false;
                    this.dragging = true;
                    this.released = true;
                    this.hitX = GameRenderer.getPointX(0);
                    this.hitY = GameRenderer.getPointY(0);
                }
                // A release inside the box counts as a press. This check runs first and clears
                // holding, so the next check catches only releases outside the box.
                if (this.holding && CameraManager.touchReleased(0) != 0 && GameRenderer.getPointX(0) > (-this.width) / 2.0f && GameRenderer.getPointX(0) < this.width / 2.0f && GameRenderer.getPointY(0) > (-this.height) / 2.0f && GameRenderer.getPointY(0) < this.height / 2.0f) {
                    this.holding = false;
                    this.pressed = true;
                    this.hitX = GameRenderer.getPointX(0);
                    this.hitY = GameRenderer.getPointY(0);
                }
                // A release outside ends the hold with released set but without pressed.
                if (this.holding && CameraManager.touchReleased(0) != 0) {
                    this.released = true;
                    this.holding = false;
                }
                // dragging ends as soon as no touch is down.
                if (CameraManager.touchDown(0) == 0) {
                    this.dragging = false;
                }
            }
        }
        // Every idlePeriod ms (default 5000) restarts the idle tweens and the jitter window. This
        // runs even when the sprite is inactive.
        if (this.animated && GameBridge.millisecs() - this.idleStartTime > this.idlePeriod) {
            this.idleStartTime = GameBridge.millisecs();
            this.jitterStartTime = GameBridge.millisecs();
            this.idleAnim.stop();
            this.idleRotationAnim.stop();
            this.idleAnim.start();
            this.idleRotationAnim.start();
        }
        // While active, each frame where updateLoading and loaded both report true calls
        // show(true), which restarts all four tweens. updateLoading is not called for inactive
        // sprites, because && stops early.
        if (this.active && GameRenderer.updateLoading() && GameRenderer.loaded) {
            show(true);
        }
        return 0;
    }

    /**
     * Pops the idle matrix under the same test render used to push it, then the five entries
     * render opened first.
     */
    public final int endRender() {
        if (this.active && this.animated && this.visible) {
            GameRenderer.canvas.popMatrix();
        }
        GameRenderer.canvas.popMatrix();
        GameRenderer.canvas.popMatrix();
        GameRenderer.canvas.popAlpha();
        GameRenderer.canvas.popColor();
        GameRenderer.canvas.popBlend();
        return 0;
    }

    /**
     * Pops the two matrices, then alpha, color and blend, in reverse of updateFrame's push order.
     */
    public final int popState() {
        GameRenderer.canvas.popMatrix();
        GameRenderer.canvas.popMatrix();
        GameRenderer.canvas.popAlpha();
        GameRenderer.canvas.popColor();
        GameRenderer.canvas.popBlend();
        return 0;
    }

    public final boolean isActive() {
        return this.active && this.visible;
    }

    /**
     * Sets alpha 1 for an active visible sprite and 0.5 for an active hidden one, returning true.
     * An inactive sprite leaves alpha unchanged and returns false.
     */
    public final boolean applyActiveAlpha() {
        if (this.active) {
            if (this.visible) {
                GameRenderer.canvas.setAlpha(1.0f);
                return true;
            }
            GameRenderer.canvas.setAlpha(0.5f);
            return true;
        }
        return false;
    }

    /**
     * Without force, an already active sprite is left alone so its tweens are not restarted; force
     * restarts them in any case.
     */
    public final int show(boolean force) {
        if (!this.active || force) {
            this.entryAnim.start();
            this.entryRotationAnim.start();
            this.idleAnim.start();
            this.idleRotationAnim.start();
            this.active = true;
        }
        return 0;
    }

    /**
     * Stops every tween and clears active but leaves visible as it was. Without force, a sprite
     * that is already inactive is untouched.
     */
    public final int hide(boolean force) {
        if (this.active || force) {
            this.entryAnim.stop();
            this.entryRotationAnim.stop();
            this.idleAnim.stop();
            this.idleRotationAnim.stop();
            this.active = false;
        }
        return 0;
    }
}
