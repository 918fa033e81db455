package com.ixdero.english_hangman;

/**
 * Sprite with an entry animation chosen by mainMotion and a repeating idle animation chosen by
 * shadowMotion, plus touch handling. Subclasses set the motion fields and then call configure.
 */
abstract class GameSprite {
    /**
     * Shared by all sprites and never reset, so sprites created without a label get the names
     * Obj1, Obj2 and so on.
     */
    static int spriteCount = 0;

    String name = "";
    boolean active;
    float width = 0.0f;
    float height = 0.0f;
    int offsetX = 0;
    int offsetY = 0;
    float x = 0.0f;
    float y = 0.0f;
    int frameCount;
    int frameDuration;
    Tween mainAnim;
    Tween mirrorAnim;
    int animMode;
    int mainMotion;
    int shadowFrameCount;
    int shadowFrameDuration;
    Tween shadowAnim;
    Tween shadowMirrorAnim;
    int shadowAnimMode;
    int shadowMotion;
    boolean visible;
    boolean noRepeat;
    float rotation;
    float scaleX;
    float scaleY;
    boolean pressed;
    boolean dragMode;
    float hitX;
    float hitY;
    boolean holding;
    boolean released;
    boolean dragging;
    int pressTime;
    boolean hovered;
    boolean animated;
    int animPeriod;
    int lastTickA;
    int lastTickB;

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
        lastTickA = 0;
        lastTickB = 0;
        visible = false;
        // configure builds the tweens from these values, so a subclass must change them before
        // calling configure. Later changes do not reach the existing tweens.
        frameCount = 7;
        frameDuration = 1000;
        animMode = 1;
        mainMotion = 0;
        shadowFrameCount = 7;
        shadowFrameDuration = 1000;
        shadowAnim = null;
        shadowMirrorAnim = null;
        shadowAnimMode = 1;
        // Mode 10 jitters the sprite and never reads a tween range.
        shadowMotion = 10;
        animPeriod = 5000;
        mainAnim = null;
        mirrorAnim = null;
    }

    /**
     * Pushes blend, colour, alpha and two matrices, and a third matrix when the idle animation
     * runs. endRender must follow to pop them; popState undoes everything except that extra
     * matrix.
     */
    public final int render() {
        GameRenderer.canvas.pushBlend();
        GameRenderer.canvas.pushColor();
        GameRenderer.canvas.pushAlpha();
        GameRenderer.canvas.pushMatrix();
        GameRenderer.canvas.transform(x, y, rotation, scaleX, scaleY);
        GameRenderer.canvas.pushMatrix();
        if (active) {
            // Entry animation chosen by mainMotion
            switch (mainMotion) {
                case 9:
                    GameRenderer.canvas.setAlpha(mainAnim.currentValue());
                    break;
                case 7:
                case 8:
                    // mirrorAnim supplies degrees (180 down to 0) and mainAnim supplies scale in
                    // tenths. For example, 15 gives 1.5x and 10 gives 1.0x.
                    GameRenderer.canvas.rotateScale(mirrorAnim.currentValue(), mainAnim.currentValue() / 10.0f, mainAnim.currentValue() / 10.0f);
                    break;
                case 5:
                case 6:
                    // Scale is in tenths, so the range 0..10 grows the sprite from nothing to full
                    // size and 15..10 shrinks it from 1.5x.
                    GameRenderer.canvas.scale(mainAnim.currentValue() / 10.0f, mainAnim.currentValue() / 10.0f);
                    break;
                case 3:
                case 4:
                    GameRenderer.canvas.translate(0.0f, mainAnim.currentValue());
                    break;
                case 1:
                case 2:
                    GameRenderer.canvas.translate(mainAnim.currentValue(), 0.0f);
                    break;
            }
            if (animated && visible) {
                GameRenderer.canvas.pushMatrix();
                switch (shadowMotion) {
                    // Values with no case add no offset, but the extra matrix is still pushed.
                    default:
                        break;
                    case 10:
                        // Jitters only during the first half of each period after lastTickB. For
                        // example, a shadowFrameDuration of 1000 gives 500 ms. The offsets are
                        // bounded by 1 when smoothing is on and by 3 when it is off.
                        if (GameBridge.millisecs() - lastTickB < shadowFrameDuration / 2.0f) {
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
                        GameRenderer.canvas.setAlpha(shadowAnim.currentValue());
                        break;
                    case 7:
                    case 8:
                        // Idle ranges are smaller than entry ranges: 8..10 or 12..10 tenths, and
                        // shifts of 10 units.
                        GameRenderer.canvas.rotateScale(shadowMirrorAnim.currentValue(), shadowAnim.currentValue() / 10.0f, shadowAnim.currentValue() / 10.0f);
                        break;
                    case 5:
                    case 6:
                        GameRenderer.canvas.scale(shadowAnim.currentValue() / 10.0f, shadowAnim.currentValue() / 10.0f);
                        break;
                    case 3:
                    case 4:
                        GameRenderer.canvas.translate(0.0f, shadowAnim.currentValue());
                        break;
                    case 1:
                    case 2:
                        GameRenderer.canvas.translate(shadowAnim.currentValue(), 0.0f);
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
     * An empty label gets a generated name. A null label throws NullPointerException at compareTo.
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
        // Centres the sprite on its position. The int cast truncates toward zero, so a width of
        // 100 gives -50 and a width of 101 also gives -50.
        this.offsetX = (int) ((-width) / 2.0f);
        this.offsetY = (int) ((-height) / 2.0f);
        this.x = x;
        this.y = y;
        this.mainAnim = new Tween().setup(this.frameCount, this.frameDuration);
        this.mirrorAnim = new Tween().setup(this.frameCount, this.frameDuration);
        this.mainAnim.setLooping(false);
        this.mirrorAnim.setLooping(false);
        this.mainAnim.setDuration(this.frameDuration);
        this.mirrorAnim.setDuration(this.frameDuration);
        this.mainAnim.setEasing(this.animMode);
        this.mirrorAnim.setEasing(this.animMode);
        int motion = this.mainMotion;
        // Motion 0 keeps the offset at zero. Values above 9 set no range here.
        if (motion == 0) {
            this.mainAnim.setRange(0, 0);
        } else if (motion == 1) {
            // Motions 1 to 4 start displaced by baseScale or baseWidth, with the sign giving the
            // side, and slide back to 0.
            this.mainAnim.setRange((int) -GameRenderer.baseScale, 0);
        } else if (motion == 2) {
            this.mainAnim.setRange((int) GameRenderer.baseScale, 0);
        } else if (motion == 3) {
            this.mainAnim.setRange((int) -GameRenderer.baseWidth, 0);
        } else if (motion == 4) {
            this.mainAnim.setRange((int) GameRenderer.baseWidth, 0);
        } else if (motion == 5) {
            this.mainAnim.setRange(0, 10);
        } else if (motion == 6) {
            this.mainAnim.setRange(15, 10);
        } else if (motion == 7) {
            this.mainAnim.setRange(0, 10);
            this.mirrorAnim.setRange(180, 0);
        } else if (motion == 8) {
            this.mainAnim.setRange(15, 10);
            this.mirrorAnim.setRange(180, 0);
        } else if (motion == 9) {
            // Used as alpha, fading from 0 to 1.
            this.mainAnim.setRange(0, 1);
        }
        this.shadowAnim = new Tween().setup(this.shadowFrameCount, this.shadowFrameDuration);
        this.shadowMirrorAnim = new Tween().setup(this.shadowFrameCount, this.shadowFrameDuration);
        this.shadowAnim.setLooping(false);
        this.shadowMirrorAnim.setLooping(false);
        this.shadowAnim.setDuration(this.shadowFrameDuration);
        this.shadowMirrorAnim.setDuration(this.shadowFrameDuration);
        this.shadowAnim.setEasing(this.shadowAnimMode);
        this.shadowMirrorAnim.setEasing(this.shadowAnimMode);
        // Modes 0 and 10 set no idle range.
        int motion2 = this.shadowMotion;
        if (motion2 == 1) {
            this.shadowAnim.setRange(-10, 0);
        } else if (motion2 == 2) {
            this.shadowAnim.setRange(0, -10);
        } else if (motion2 == 3) {
            this.shadowAnim.setRange(-10, 0);
        } else if (motion2 == 4) {
            this.shadowAnim.setRange(0, -10);
        } else if (motion2 == 5) {
            this.shadowAnim.setRange(8, 10);
        } else if (motion2 == 6) {
            this.shadowAnim.setRange(12, 10);
        } else if (motion2 == 7) {
            this.shadowAnim.setRange(8, 10);
            this.shadowMirrorAnim.setRange(180, 0);
        } else if (motion2 == 8) {
            this.shadowAnim.setRange(12, 10);
            this.shadowMirrorAnim.setRange(180, 0);
        } else if (motion2 == 9) {
            this.shadowAnim.setRange(0, 1);
        }
        // Both stamps start now, so the first idle period and the first jitter window count from
        // configure.
        this.lastTickA = GameBridge.millisecs();
        this.lastTickB = GameBridge.millisecs();
        this.visible = true;
        // The visible field is always true after configure. The visible parameter only decides
        // whether the sprite starts active.
        this.active = visible;
        this.mainAnim.start();
        this.mirrorAnim.start();
        this.shadowAnim.start();
        this.shadowMirrorAnim.start();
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
        if (isActive()) {
            // pressed lasts one frame and is set again only by the checks below.
            this.pressed = false;
            // In drag mode any new touch inside the box presses at once, with no hold tracking.
            if (this.dragMode) {
                if (CameraManager.touchHit(0) != 0 && GameRenderer.getPointX(0) > (-this.width) / 2.0f && GameRenderer.getPointX(0) < this.width / 2.0f && GameRenderer.getPointY(0) > (-this.height) / 2.0f && GameRenderer.getPointY(0) < this.height / 2.0f) {
                    this.pressed = true;
                    this.hitX = GameRenderer.getPointX(0);
                    this.hitY = GameRenderer.getPointY(0);
                }
            } else {
                // A hold starts only from a new touch that lands inside the box.
                if (!this.holding && CameraManager.touchHit(0) != 0 && GameRenderer.getPointX(0) > (-this.width) / 2.0f && GameRenderer.getPointX(0) < this.width / 2.0f && GameRenderer.getPointY(0) > (-this.height) / 2.0f && GameRenderer.getPointY(0) < this.height / 2.0f) {
                    this.holding = true;
                    this.released = false;
                    this.dragging = false;
                    this.pressTime = GameBridge.millisecs();
                }
                if (this.holding && CameraManager.touchDown(0) != 0 && GameRenderer.getPointX(0) > (-this.width) / 2.0f && GameRenderer.getPointX(0) < this.width / 2.0f && GameRenderer.getPointY(0) > (-this.height) / 2.0f && GameRenderer.getPointY(0) < this.height / 2.0f) {
                    this.hovered = true;
                } else {
                    this.hovered = false;
                }
                // A swipe cancels the hold, so scrolling never ends in a click.
                if (GameScreenBase.swipeActive) {
                    this.holding = false;
                    this.hovered = false;
                }
                // Holding longer than 500 ms counts as a long press
                if (!this.noRepeat && this.holding && CameraManager.touchDown(0) != 0 && GameBridge.millisecs() - this.pressTime > 500) {
                    // The long press ends the hold, so the later release cannot fire pressed a
                    // second time.
                    this.pressed = true;
                    this.holding = false;
                    this.dragging = true;
                    this.released = true;
                    this.hitX = GameRenderer.getPointX(0);
                    this.hitY = GameRenderer.getPointY(0);
                }
                // This must run before the next check. It clears holding, so a release inside
                // counts only as a click.
                if (this.holding && CameraManager.touchReleased(0) != 0 && GameRenderer.getPointX(0) > (-this.width) / 2.0f && GameRenderer.getPointX(0) < this.width / 2.0f && GameRenderer.getPointY(0) > (-this.height) / 2.0f && GameRenderer.getPointY(0) < this.height / 2.0f) {
                    this.holding = false;
                    this.pressed = true;
                    this.hitX = GameRenderer.getPointX(0);
                    this.hitY = GameRenderer.getPointY(0);
                }
                // A release outside the box ends the hold with released set and pressed left
                // false.
                if (this.holding && CameraManager.touchReleased(0) != 0) {
                    this.released = true;
                    this.holding = false;
                }
                if (CameraManager.touchDown(0) == 0) {
                    this.dragging = false;
                }
            }
        }
        // Every animPeriod ms (default 5000) restarts the idle tweens and the jitter window. This
        // runs even when the sprite is inactive.
        if (this.animated && GameBridge.millisecs() - this.lastTickA > this.animPeriod) {
            this.lastTickA = GameBridge.millisecs();
            this.lastTickB = GameBridge.millisecs();
            this.shadowAnim.stop();
            this.shadowMirrorAnim.stop();
            this.shadowAnim.start();
            this.shadowMirrorAnim.start();
        }
        // show(true) restarts all four tweens each time this condition holds.
        if (this.active && GameRenderer.updateLoading() && GameRenderer.loaded) {
            show(true);
        }
        return 0;
    }

    public final int endRender() {
        // Must mirror the condition under which render pushed the extra matrix, or the stack is
        // left unbalanced.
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
     * An active but hidden sprite still draws, at half alpha. An inactive sprite returns false and
     * leaves alpha untouched.
     */
    public final boolean playIfActive() {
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
     * Passing true restarts the animations even when the sprite is already active.
     */
    public final int show(boolean preserve) {
        if (!this.active || preserve) {
            this.mainAnim.start();
            this.mirrorAnim.start();
            this.shadowAnim.start();
            this.shadowMirrorAnim.start();
            this.active = true;
        }
        return 0;
    }

    /**
     * Passing true stops the animations even when the sprite is already inactive.
     */
    public final int hide(boolean preserve) {
        if (this.active || preserve) {
            this.mainAnim.stop();
            this.mirrorAnim.stop();
            this.shadowAnim.stop();
            this.shadowMirrorAnim.stop();
            this.active = false;
        }
        return 0;
    }
}
