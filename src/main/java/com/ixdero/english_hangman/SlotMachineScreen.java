/*
 * Runs a 22-slot prize wheel: shuffleSlots fills the parallel type and amount arrays and arms the
 * spin button, updatePage moves a lit slot and a three-slot fading trail around the ring on a
 * millisecond timer, and render draws the ring with each slot's alpha taken from those indices. A
 * spin starts fast, then slows until spinSpeed passes 500. The trail then catches up to the lit
 * slot and the collect button appears, and collecting adds that slot's amount to one GameSettings
 * counter and saves. onUpdate must run before render, because it loads every texture that render
 * and drawSlotReward draw. Buttons are checked one at a time, and the first one that returns
 * non-zero ends the update with that result.
 */
package com.ixdero.english_hangman;

class SlotMachineScreen extends GameScreenBase {
    /**
     * Animation phase read by updatePage. shuffleSlots resets it to 0, the spin button sets 1,
     * state 1 moves to 3 once spinSpeed passes 500, and the trail catch-up or a collect sets 4.
     */
    int state = 0;
    /**
     * Index 0-21 of the lit slot. The ring runs clockwise from the top-left tile, and on collect
     * this index picks the reward.
     */
    int selectedIndex = 0;
    /**
     * Minimum milliseconds between steps, and also the spin phase: 0 and 1 mark the two fast
     * phases counted by stepCount, and 2 or more starts the per-update slowdown.
     */
    float spinSpeed = 0f;
    /**
     * Steps taken in the fast phases. It is not reset between them, so the 0 phase lasts 30 steps
     * and the 1 phase covers steps 31 to 50.
     */
    int stepCount = 0;
    /**
     * GameBridge.millisecs value at the last step; a step happens only when more than spinSpeed
     * has passed since then.
     */
    int lastTickTime = 0;
    /**
     * Reward type per slot, 0-5, filled by shuffleSlots. Until the first shuffle both arrays hold
     * zeros, so every slot shows a type 0 chest with x0.
     */
    int[] slotTypes = new int[22];
    /**
     * Amount granted per slot, parallel to slotTypes; each shuffle overwrites all 22 entries.
     */
    int[] slotAmounts = new int[22];
    /**
     * Trail slots one, two and three steps behind selectedIndex, drawn at alpha 0.75, 0.5 and
     * 0.25; negative values wrap to the end of the ring.
     */
    int highlight1 = 0;
    int highlight2 = 0;
    int highlight3 = 0;
    /**
     * Spin, collect and exit share one position, and the show and hide calls in shuffleSlots and
     * updatePage decide which one is up; the video ad button sits 90 units below them.
     */
    Button spinButton = null;
    Button collectButton = null;
    Button exitButton = null;
    Button videoAdButton = null;
    /**
     * All textures stay null until onUpdate loads them.
     */
    Image backgroundTexture = null;
    Image outlineTexture = null;
    Image liveChestTexture = null;
    Image bombChestTexture = null;
    Image findChestTexture = null;
    Image clueChestTexture = null;
    Image goldChestTexture = null;
    Image pointChestTexture = null;
    /**
     * Static, so a request made anywhere is served by the next updatePage of any instance, which
     * reapplies the labels and clears it.
     */
    static boolean resetPending = false;
    Image screenBackground = null;
    Image glowTexture = null;

    /**
     * setup runs first so originX and originY are set before the buttons are placed relative to
     * them. The labels use the same defaultStrings indices that restoreButtonTexts reapplies.
     */
    public final SlotMachineScreen init(float x, float y, int width, int height, boolean active, float targetWidth, float targetHeight, String name) {
        super.setup(x, y, width, height, active, targetWidth, targetHeight, name);
        this.spinButton = Button.createImageButton(LocaleStrings.defaultStrings[67], this.originX + 363.0f, this.originY + 722.0f, "button/generalbig.png", "", true, false, "");
        this.collectButton = Button.createImageButton(LocaleStrings.defaultStrings[69], this.originX + 363.0f, this.originY + 722.0f, "button/generalbig.png", "", true, false, "");
        this.exitButton = Button.createImageButton(LocaleStrings.defaultStrings[70], this.originX + 363.0f, this.originY + 722.0f, "button/generalbig.png", "", true, false, "");
        this.videoAdButton = Button.createImageButton(LocaleStrings.defaultStrings[71], this.originX + 363.0f, this.originY + 722.0f + 90f, "button/videoAdChest.png", "", true, false, "");
        return this;
    }

    /**
     * computeClip runs first, and when the screen is inactive only super.draw runs. Each tile is a
     * red-tinted background whose alpha marks the light, then a black outline at full alpha, then
     * its reward. Returns 0.
     */
    public final int render() {
        super.computeClip();
        if (active) {
            GameRenderer.canvas.setAlpha(1.0f);
            GameRenderer.canvas.setColor(0.9f, 0.95f, 0.95f);
            // The panel fill is centred on the origin and spans -width/2 to +width/2 on each axis.
            GameRenderer.canvas.drawRect((-width) / 2.0f, (-height) / 2.0f, width, height, null, 0.0f, 0.0f, 1.0f, 1.0f);
            GameRenderer.canvas.setColor(0.65f, 0.894f, 0.78f);
            // Ruled lines every 40 units
            for (int line = 0; line <= height / 40.0f; line++) {
                GameRenderer.canvas.drawRect(((-width) / 2.0f) + 10.0f, ((-height) / 2.0f) + 20.0f + (line * 40), width - 20f, 1.0f, null, 0.0f, 0.0f, 1.0f, 1.0f);
            }
            GameRenderer.canvas.setColor(1.0f, 1.0f, 1.0f);
            // Top row holds slots 0-4, bottom row slots 15-11
            for (int col = 0; col < 5; col++) {
                // Alpha starts at 0, so a slot that is neither lit nor in the trail shows no red.
                // Later checks overwrite earlier ones, and the != selectedIndex guards stop a
                // trail index that has reached the lit slot from dimming it.
                GameRenderer.canvas.setAlpha(0.0f);
                if (selectedIndex == col) {
                    GameRenderer.canvas.setAlpha(1.0f);
                }
                if (highlight1 == col && highlight1 != selectedIndex) {
                    GameRenderer.canvas.setAlpha(0.75f);
                }
                if (highlight2 == col && highlight2 != selectedIndex) {
                    GameRenderer.canvas.setAlpha(0.5f);
                }
                if (highlight3 == col && highlight3 != selectedIndex) {
                    GameRenderer.canvas.setAlpha(0.25f);
                }
                // The red tint applies only to the background image; the outline and the reward
                // set their own colour and alpha after it.
                GameRenderer.canvas.setColor(1.0f, 0.0f, 0.0f);
                float left = originX;
                // Columns are 148 apart, so col 4 sits at originX + 666, the same x as the right
                // column (74 + 592).
                int colOffset = col * 148;
                float top = originY + 80f;
                GameRenderer.canvas.drawImage(backgroundTexture, left + 74f + colOffset, top);
                GameRenderer.canvas.setAlpha(1.0f);
                GameRenderer.canvas.setColor(0.0f, 0.0f, 0.0f);
                GameRenderer.canvas.drawImage(outlineTexture, left + 74f + colOffset, top);
                drawSlotReward((int) (left + 74f + colOffset), (int) top, col);
                // 15 - col walks the bottom row from right to left, so col 4 holds slot 11 and col
                // 0 holds slot 15, which keeps the ring clockwise.
                int bottomSlot = 15 - col;
                GameRenderer.canvas.setAlpha(0.0f);
                if (selectedIndex == bottomSlot) {
                    GameRenderer.canvas.setAlpha(1.0f);
                }
                if (highlight1 == bottomSlot && highlight1 != selectedIndex) {
                    GameRenderer.canvas.setAlpha(0.75f);
                }
                if (highlight2 == bottomSlot && highlight2 != selectedIndex) {
                    GameRenderer.canvas.setAlpha(0.5f);
                }
                if (highlight3 == bottomSlot && highlight3 != selectedIndex) {
                    GameRenderer.canvas.setAlpha(0.25f);
                }
                GameRenderer.canvas.setColor(1.0f, 0.0f, 0.0f);
                // 1120 below the top row puts the bottom row at originY + 1200, 160 under the last
                // side row at originY + 1040.
                GameRenderer.canvas.drawImage(backgroundTexture, left + 74f + colOffset, top + 1120f);
                GameRenderer.canvas.setAlpha(1.0f);
                GameRenderer.canvas.setColor(0.0f, 0.0f, 0.0f);
                GameRenderer.canvas.drawImage(outlineTexture, left + 74f + colOffset, top + 1120f);
                drawSlotReward((int) (left + 74f + colOffset), (int) (top + 1120f), bottomSlot);
            }
            // Left column holds slots 21-16, right column slots 5-10
            for (int row = 0; row < 6; row++) {
                // 21 - row puts slot 21 at the top of the left column and 16 at its bottom, so the
                // ring climbs back toward slot 0.
                int leftSlot = 21 - row;
                GameRenderer.canvas.setAlpha(0.0f);
                if (selectedIndex == leftSlot) {
                    GameRenderer.canvas.setAlpha(1.0f);
                }
                if (highlight1 == leftSlot && highlight1 != selectedIndex) {
                    GameRenderer.canvas.setAlpha(0.75f);
                }
                if (highlight2 == leftSlot && highlight2 != selectedIndex) {
                    GameRenderer.canvas.setAlpha(0.5f);
                }
                if (highlight3 == leftSlot && highlight3 != selectedIndex) {
                    GameRenderer.canvas.setAlpha(0.25f);
                }
                GameRenderer.canvas.setColor(1.0f, 0.0f, 0.0f);
                float left = originX;
                float top = originY;
                // Side rows are 160 apart and start at originY + 240, 160 under the top row at
                // originY + 80.
                int rowOffset = row * 160;
                GameRenderer.canvas.drawImage(backgroundTexture, left + 74f, top + 240f + rowOffset);
                GameRenderer.canvas.setAlpha(1.0f);
                GameRenderer.canvas.setColor(0.0f, 0.0f, 0.0f);
                GameRenderer.canvas.drawImage(outlineTexture, left + 74f, top + 240f + rowOffset);
                drawSlotReward((int) (left + 74f), (int) (top + 240f + rowOffset), leftSlot);
                // row + 5 runs 5 to 10 down the right column, carrying on from slot 4 at the top
                // right.
                int rightSlot = row + 5;
                GameRenderer.canvas.setAlpha(0.0f);
                if (selectedIndex == rightSlot) {
                    GameRenderer.canvas.setAlpha(1.0f);
                }
                if (highlight1 == rightSlot && highlight1 != selectedIndex) {
                    GameRenderer.canvas.setAlpha(0.75f);
                }
                if (highlight2 == rightSlot && highlight2 != selectedIndex) {
                    GameRenderer.canvas.setAlpha(0.5f);
                }
                if (highlight3 == rightSlot && highlight3 != selectedIndex) {
                    GameRenderer.canvas.setAlpha(0.25f);
                }
                GameRenderer.canvas.setColor(1.0f, 0.0f, 0.0f);
                GameRenderer.canvas.drawImage(backgroundTexture, left + 74f + 592.0f, top + 240f + rowOffset);
                GameRenderer.canvas.setAlpha(1.0f);
                GameRenderer.canvas.setColor(0.0f, 0.0f, 0.0f);
                GameRenderer.canvas.drawImage(outlineTexture, left + 74f + 592.0f, top + 240f + rowOffset);
                drawSlotReward((int) (left + 74f + 592f), (int) (top + 240f + rowOffset), rightSlot);
            }
            GameRenderer.canvas.drawImage(screenBackground, 0.0f, 0.0f);
            this.spinButton.draw();
            this.collectButton.draw();
            this.exitButton.draw();
            this.videoAdButton.draw();
        }
        // super.draw runs whether or not the screen is active.
        super.draw();
        return 0;
    }

    /**
     * handleTouch runs before the button ticks below, and a pending label reset is served even
     * while the screen is inactive. Returns the first non-zero button result, 999 for any other
     * touch inside, otherwise super.update().
     */
    public final int updatePage() {
        super.handleTouch();
        if (resetPending) {
            restoreButtonTexts();
        }
        if (active) {
            // 0: idle animation, 1: spinning, 3: trail catching up, 4: finished
            if (this.state == 0) {
                // spinSpeed is the wait, in GameBridge.millisecs units, between steps. It is 0
                // after shuffleSlots, so the idle light steps whenever the value has moved at all.
                if (GameBridge.millisecs() - this.lastTickTime > this.spinSpeed) {
                    this.lastTickTime = GameBridge.millisecs();
                    // Adding 3.5 and truncating moves three slots, e.g. 7 + 3.5 = 10.5 becomes 10.
                    // Wrapping sets 0 rather than a remainder, so 20 goes to 23 and then to 0.
                    this.selectedIndex = (int) (this.selectedIndex + 3.5f);
                    if (this.selectedIndex > 21) {
                        this.selectedIndex = 0;
                    }
                    // Each trail index is selectedIndex minus its distance, plus 22 when that is
                    // negative: with selectedIndex 1 the trail is 0, 21 and 20.
                    this.highlight1 = this.selectedIndex - 1;
                    if (this.selectedIndex - 1 < 0) {
                        this.highlight1 = this.selectedIndex + 21;
                    }
                    this.highlight2 = this.selectedIndex - 2;
                    if (this.selectedIndex - 2 < 0) {
                        this.highlight2 = this.selectedIndex + 20;
                    }
                    this.highlight3 = this.selectedIndex - 3;
                    if (this.selectedIndex - 3 < 0) {
                        this.highlight3 = this.selectedIndex + 19;
                    }
                }
            } else if (this.state == 1) {
                // Once spinSpeed reaches 2 it grows by one plus one percent of itself on every
                // update, not every step: 2 becomes 3.02, then about 4.05. When it passes 500 the
                // spin moves to state 3. The assignment sits inside the &&, so it runs only when
                // the first test holds.
                if (this.spinSpeed >= 2.0f && (this.spinSpeed = this.spinSpeed + ((this.spinSpeed / 100.0f) + 1.0f)) > 500.0f) {
                    this.state = 3;
                }
                if (GameBridge.millisecs() - this.lastTickTime > this.spinSpeed) {
                    this.lastTickTime = GameBridge.millisecs();
                    // At spinSpeed 0 any elapsed time gives a two-slot step. At stepCount 30 the
                    // phase switches to 1, and that step still moves two slots.
                    if (this.spinSpeed == 0.0f) {
                        this.stepCount++;
                        if (this.stepCount == 30) {
                            this.spinSpeed = 1.0f;
                        }
                        this.selectedIndex += 2;
                    } else if (this.spinSpeed == 1.0f) {
                        this.stepCount++;
                        if (this.stepCount == 50) {
                            this.spinSpeed = 2.0f;
                        }
                        // 1.5 truncates, so this moves one slot, the same as the slow branch.
                        this.selectedIndex = (int) (this.selectedIndex + 1.5f);
                    } else {
                        this.selectedIndex++;
                    }
                    // Wrapping is to 0, not modular: 21 + 2 = 23 lands on 0 rather than 1.
                    if (this.selectedIndex > 21) {
                        this.selectedIndex = 0;
                    }
                    this.highlight1 = this.selectedIndex - 1;
                    if (this.selectedIndex - 1 < 0) {
                        this.highlight1 = this.selectedIndex + 21;
                    }
                    this.highlight2 = this.selectedIndex - 2;
                    if (this.selectedIndex - 2 < 0) {
                        this.highlight2 = this.selectedIndex + 20;
                    }
                    this.highlight3 = this.selectedIndex - 3;
                    if (this.selectedIndex - 3 < 0) {
                        this.highlight3 = this.selectedIndex + 19;
                    }
                }
            } else if (this.state == 3 && GameBridge.millisecs() - this.lastTickTime > this.spinSpeed) {
                this.lastTickTime = GameBridge.millisecs();
                // spinSpeed keeps its last value above 500 here, because only state 1 grows it.
                // Each trail index advances one slot per tick, wrapping 21 to 0, and the && skips
                // the increment once it equals selectedIndex, so a trail 1, 2 and 3 behind arrives
                // after 1, 2 and 3 ticks.
                int next1 = this.highlight1;
                int target = this.selectedIndex;
                if (next1 != target && (next1 = next1 + 1) > 21) {
                    next1 = 0;
                }
                this.highlight1 = next1;
                int next2 = this.highlight2;
                if (next2 != target && (next2 = next2 + 1) > 21) {
                    next2 = 0;
                }
                this.highlight2 = next2;
                int next3 = this.highlight3;
                if (next3 != target && (next3 = next3 + 1) > 21) {
                    next3 = 0;
                }
                this.highlight3 = next3;
                // Once all three sit on the lit slot, render's guards leave that slot at full
                // alpha, and collecting is offered.
                if (next1 == target && next2 == target && next3 == target) {
                    this.state = 4;
                    this.collectButton.show(false);
                }
            }
            // Button checks run after the animation and each one returns early, so at most one
            // button result is handled per update, in the order spin, exit, collect, video.
            if (this.spinButton.active) {
                int spinResult = this.spinButton.tick();
                if (spinResult != 0) {
                    // Only the phase changes here. spinSpeed and stepCount keep what shuffleSlots
                    // gave them, so a spin after a shuffle starts in the fast 0 phase.
                    this.state = 1;
                    this.spinButton.hide(false);
                    super.resetMomentum();
                    return spinResult;
                }
            }
            if (this.exitButton.active) {
                int exitResult = this.exitButton.tick();
                if (exitResult != 0) {
                    // Sets only the Config.wheelHide flag; this screen's own state is left as it
                    // is.
                    Config.wheelHide = true;
                    super.resetMomentum();
                    return exitResult;
                }
            }
            if (this.collectButton.active) {
                int collectResult = this.collectButton.tick();
                if (collectResult != 0) {
                    // The reward is the slot under selectedIndex. Types 0-5 add to live, bomb,
                    // find, clue, gold and points in that order. Any other type adds
                    // nothing but is still saved.
                    int slot = this.selectedIndex;
                    int type = this.slotTypes[slot];
                    if (type == 0) {
                        GameSettings.lifeCount += this.slotAmounts[slot];
                    } else if (type == 1) {
                        GameSettings.bombCount += this.slotAmounts[slot];
                    } else if (type == 2) {
                        GameSettings.findCount += this.slotAmounts[slot];
                    } else if (type == 3) {
                        GameSettings.clueCount += this.slotAmounts[slot];
                    } else if (type == 4) {
                        GameSettings.gold += this.slotAmounts[slot];
                    } else if (type == 5) {
                        GameSettings.points += this.slotAmounts[slot];
                    }
                    GameSettings.saveGame("After Whill");
                    // Hiding collect and setting state 4 leaves exit and the video offer as the
                    // next actions.
                    this.collectButton.hide(false);
                    this.exitButton.show(false);
                    this.videoAdButton.show(false);
                    this.state = 4;
                    super.resetMomentum();
                    return collectResult;
                }
            }
            // visible follows rewarded-ad readiness on every active update, so it can change while
            // the button stays active.
            if (ServiceState.adManager.isRewardedReady()) {
                this.videoAdButton.visible = true;
            } else {
                this.videoAdButton.visible = false;
            }
            if (Config.reshuffleRequested) {
                // The flag is cleared before shuffleSlots runs, so one request gives one
                // reshuffle, which returns to idle state 0 with only spin shown.
                Config.reshuffleRequested = false;
                shuffleSlots(false);
                this.videoAdButton.hide(false);
            }
            if (this.videoAdButton.active) {
                int videoResult = this.videoAdButton.tick();
                if (videoResult != 0) {
                    // rewardType is set before showRewardedVideoIfReady is called.
                    ServiceState.rewardType = 4;
                    Config.showRewardedVideoIfReady();
                    super.resetMomentum();
                    return videoResult;
                }
            }
            // Any other touch inside the screen is consumed with 999 instead of reaching
            // super.update().
            if (isTouchInside() != 0) {
                super.resetMomentum();
                return 999;
            }
        }
        return super.update();
    }

    /**
     * Applies one style to all four buttons: 0.8 text scale on both axes, textOffsetY -5 and a
     * black tint. Returns 0.
     */
    public final int resetButtons() {
        this.spinButton.textScaleX = 0.8f;
        this.spinButton.textScaleY = 0.8f;
        this.spinButton.textOffsetY = -5f;
        this.spinButton.tintRed = 0.0f;
        this.spinButton.tintGreen = 0.0f;
        this.spinButton.tintBlue = 0.0f;
        this.collectButton.textScaleX = 0.8f;
        this.collectButton.textScaleY = 0.8f;
        this.collectButton.textOffsetY = -5f;
        this.collectButton.tintRed = 0.0f;
        this.collectButton.tintGreen = 0.0f;
        this.collectButton.tintBlue = 0.0f;
        this.exitButton.textScaleX = 0.8f;
        this.exitButton.textScaleY = 0.8f;
        this.exitButton.textOffsetY = -5f;
        this.exitButton.tintRed = 0.0f;
        this.exitButton.tintGreen = 0.0f;
        this.exitButton.tintBlue = 0.0f;
        this.videoAdButton.textScaleX = 0.8f;
        this.videoAdButton.textScaleY = 0.8f;
        this.videoAdButton.textOffsetY = -5f;
        this.videoAdButton.tintRed = 0.0f;
        this.videoAdButton.tintGreen = 0.0f;
        this.videoAdButton.tintBlue = 0.0f;
        return 0;
    }

    /**
     * Loads every texture that render and drawSlotReward use, so it must run before the first
     * render. Each call loads them again and replaces the fields, then updates the four buttons
     * after the base class update.
     */
    @Override
    public final int onUpdate() {
        super.onUpdate();
        this.outlineTexture = GameRenderer.loadImage("whill_outline.png", 0.5f, 0.5f, 3, null);
        this.backgroundTexture = GameRenderer.loadImage("whill_bg.png", 0.5f, 0.5f, 3, null);
        this.liveChestTexture = GameRenderer.loadImage("chest_live.png", 0.5f, 0.5f, 3, null);
        this.bombChestTexture = GameRenderer.loadImage("chest_bomb.png", 0.5f, 0.5f, 3, null);
        this.findChestTexture = GameRenderer.loadImage("chest_find.png", 0.5f, 0.5f, 3, null);
        this.clueChestTexture = GameRenderer.loadImage("chest_clue.png", 0.5f, 0.5f, 3, null);
        this.goldChestTexture = GameRenderer.loadImage("chest_gold.png", 0.5f, 0.5f, 3, null);
        this.pointChestTexture = GameRenderer.loadImage("chest_point.png", 0.5f, 0.5f, 3, null);
        this.glowTexture = GameRenderer.loadImage("levelGlow.png", 0.5f, 0.5f, 3, null);
        this.screenBackground = GameRenderer.loadImage("whill_general.jpg", 0.5f, 0.5f, 3, null);
        this.spinButton.update();
        this.collectButton.update();
        this.exitButton.update();
        this.videoAdButton.update();
        return 0;
    }

    /**
     * Reseeds RandomUtil from GameBridge.millisecs to pick the starting lit slot, then from
     * Config.appUtils.getAppTimeMillis for the rewards. It resets the screen to idle state 0 with
     * spinSpeed and stepCount at 0, so the next spin starts in its fastest phase. Returns 0.
     */
    public final int shuffleSlots(boolean flag) {
        RandomUtil.seed = GameBridge.millisecs();
        this.state = 0;
        // The draw is truncated to a slot index, e.g. 13.8 becomes 13.
        this.selectedIndex = (int) RandomUtil.nextFloatUpTo(22.0f);
        this.spinSpeed = 0.0f;
        this.stepCount = 0;
        this.lastTickTime = GameBridge.millisecs();
        RandomUtil.seed = Config.appUtils.getAppTimeMillis();
        // Only spin is shown; collect, exit and the video offer wait for updatePage to show them.
        this.spinButton.show(false);
        this.collectButton.hide(false);
        this.videoAdButton.hide(false);
        this.exitButton.hide(false);
        // About 30% item rewards, the rest split between types 4 and 5
        for (int slot = 0; slot < 22; slot++) {
            if (RandomUtil.nextFloatUpTo(10.0f) < 3.0f) {
                // The item type is a draw under 4, truncated: e.g. 2.7 gives type 2, the find
                // chest. Each type then has its own amount range; for bombs a draw under 10 is
                // truncated and 1 is added, so 9.4 gives 10.
                this.slotTypes[slot] = (int) RandomUtil.nextFloatUpTo(4.0f);
                int type = this.slotTypes[slot];
                if (type == 0) {
                    this.slotAmounts[slot] = ((int) RandomUtil.nextFloatUpTo(2.0f)) + 1;
                } else if (type == 1) {
                    this.slotAmounts[slot] = ((int) RandomUtil.nextFloatUpTo(10.0f)) + 1;
                } else if (type == 2) {
                    this.slotAmounts[slot] = ((int) RandomUtil.nextFloatUpTo(3.0f)) + 1;
                } else if (type == 3) {
                    this.slotAmounts[slot] = ((int) RandomUtil.nextFloatUpTo(6.0f)) + 1;
                }
            } else if (RandomUtil.nextFloatUpTo(10.0f) < 5.0f) {
                this.slotTypes[slot] = 4;
                // Gold is (truncated draw between 1 and 5, plus 1) times 10, e.g. 3.2 gives (3 +
                // 1) * 10 = 40.
                this.slotAmounts[slot] = ((int) RandomUtil.nextFloatInRange(1.0f, 5.0f) + 1) * 10;
            } else {
                this.slotTypes[slot] = 5;
                // Points use the same formula over 10 to 90, e.g. 37.6 gives (37 + 1) * 10 = 380.
                this.slotAmounts[slot] = ((int) RandomUtil.nextFloatInRange(10.0f, 90.0f) + 1) * 10;
            }
        }
        return 0;
    }

    /**
     * Draws the slot's chest at twice its size at (x, y), then its amount as "x" plus the number:
     * four black copies offset 2 units diagonally form an outline, and a white copy goes on top.
     * Alpha is forced to 1 whatever the caller set, and types outside 0-5 draw nothing. Returns 0.
     */
    public final int drawSlotReward(int x, int y, int slot) {
        GameRenderer.canvas.setAlpha(1.0f);
        int type = this.slotTypes[slot];
        if (type == 0) {
            GameRenderer.canvas.setColor(1.0f, 1.0f, 1.0f);
            GameRenderer.canvas.drawImageScaled(this.liveChestTexture, x, y, 0.0f, 2.0f, 2.0f);
            GameRenderer.canvas.setColor(0.0f, 0.0f, 0.0f);
            GameRenderer.drawTextScaled("x" + String.valueOf(this.slotAmounts[slot]), x + 2, y + 2, 1.0f, 0.5f, 0.5f);
            GameRenderer.drawTextScaled("x" + String.valueOf(this.slotAmounts[slot]), x - 2, y - 2, 1.0f, 0.5f, 0.5f);
            GameRenderer.drawTextScaled("x" + String.valueOf(this.slotAmounts[slot]), x + 2, y - 2, 1.0f, 0.5f, 0.5f);
            GameRenderer.drawTextScaled("x" + String.valueOf(this.slotAmounts[slot]), x - 2, y + 2, 1.0f, 0.5f, 0.5f);
            GameRenderer.canvas.setColor(1.0f, 1.0f, 1.0f);
            GameRenderer.drawTextScaled("x" + String.valueOf(this.slotAmounts[slot]), x, y, 1.0f, 0.5f, 0.5f);
        } else if (type == 1) {
            GameRenderer.canvas.setColor(1.0f, 1.0f, 1.0f);
            GameRenderer.canvas.drawImageScaled(this.bombChestTexture, x, y, 0.0f, 2.0f, 2.0f);
            GameRenderer.canvas.setColor(0.0f, 0.0f, 0.0f);
            GameRenderer.drawTextScaled("x" + String.valueOf(this.slotAmounts[slot]), x + 2, y + 2, 1.0f, 0.5f, 0.5f);
            GameRenderer.drawTextScaled("x" + String.valueOf(this.slotAmounts[slot]), x - 2, y - 2, 1.0f, 0.5f, 0.5f);
            GameRenderer.drawTextScaled("x" + String.valueOf(this.slotAmounts[slot]), x + 2, y - 2, 1.0f, 0.5f, 0.5f);
            GameRenderer.drawTextScaled("x" + String.valueOf(this.slotAmounts[slot]), x - 2, y + 2, 1.0f, 0.5f, 0.5f);
            GameRenderer.canvas.setColor(1.0f, 1.0f, 1.0f);
            GameRenderer.drawTextScaled("x" + String.valueOf(this.slotAmounts[slot]), x, y, 1.0f, 0.5f, 0.5f);
        } else if (type == 2) {
            GameRenderer.canvas.setColor(1.0f, 1.0f, 1.0f);
            GameRenderer.canvas.drawImageScaled(this.findChestTexture, x, y, 0.0f, 2.0f, 2.0f);
            GameRenderer.canvas.setColor(0.0f, 0.0f, 0.0f);
            GameRenderer.drawTextScaled("x" + String.valueOf(this.slotAmounts[slot]), x + 2, y + 2, 1.0f, 0.5f, 0.5f);
            GameRenderer.drawTextScaled("x" + String.valueOf(this.slotAmounts[slot]), x - 2, y - 2, 1.0f, 0.5f, 0.5f);
            GameRenderer.drawTextScaled("x" + String.valueOf(this.slotAmounts[slot]), x + 2, y - 2, 1.0f, 0.5f, 0.5f);
            GameRenderer.drawTextScaled("x" + String.valueOf(this.slotAmounts[slot]), x - 2, y + 2, 1.0f, 0.5f, 0.5f);
            GameRenderer.canvas.setColor(1.0f, 1.0f, 1.0f);
            GameRenderer.drawTextScaled("x" + String.valueOf(this.slotAmounts[slot]), x, y, 1.0f, 0.5f, 0.5f);
        } else if (type == 3) {
            GameRenderer.canvas.setColor(1.0f, 1.0f, 1.0f);
            GameRenderer.canvas.drawImageScaled(this.clueChestTexture, x, y, 0.0f, 2.0f, 2.0f);
            GameRenderer.canvas.setColor(0.0f, 0.0f, 0.0f);
            GameRenderer.drawTextScaled("x" + String.valueOf(this.slotAmounts[slot]), x + 2, y + 2, 1.0f, 0.5f, 0.5f);
            GameRenderer.drawTextScaled("x" + String.valueOf(this.slotAmounts[slot]), x - 2, y - 2, 1.0f, 0.5f, 0.5f);
            GameRenderer.drawTextScaled("x" + String.valueOf(this.slotAmounts[slot]), x + 2, y - 2, 1.0f, 0.5f, 0.5f);
            GameRenderer.drawTextScaled("x" + String.valueOf(this.slotAmounts[slot]), x - 2, y + 2, 1.0f, 0.5f, 0.5f);
            GameRenderer.canvas.setColor(1.0f, 1.0f, 1.0f);
            GameRenderer.drawTextScaled("x" + String.valueOf(this.slotAmounts[slot]), x, y, 1.0f, 0.5f, 0.5f);
        } else if (type == 4) {
            GameRenderer.canvas.setColor(1.0f, 1.0f, 1.0f);
            GameRenderer.canvas.drawImageScaled(this.goldChestTexture, x, y, 0.0f, 2.0f, 2.0f);
            GameRenderer.canvas.setColor(0.0f, 0.0f, 0.0f);
            GameRenderer.drawTextScaled("x" + String.valueOf(this.slotAmounts[slot]), x + 2, y + 2, 1.0f, 0.5f, 0.5f);
            GameRenderer.drawTextScaled("x" + String.valueOf(this.slotAmounts[slot]), x - 2, y - 2, 1.0f, 0.5f, 0.5f);
            GameRenderer.drawTextScaled("x" + String.valueOf(this.slotAmounts[slot]), x + 2, y - 2, 1.0f, 0.5f, 0.5f);
            GameRenderer.drawTextScaled("x" + String.valueOf(this.slotAmounts[slot]), x - 2, y + 2, 1.0f, 0.5f, 0.5f);
            GameRenderer.canvas.setColor(1.0f, 1.0f, 1.0f);
            GameRenderer.drawTextScaled("x" + String.valueOf(this.slotAmounts[slot]), x, y, 1.0f, 0.5f, 0.5f);
        } else if (type == 5) {
            GameRenderer.canvas.setColor(1.0f, 1.0f, 1.0f);
            GameRenderer.canvas.drawImageScaled(this.pointChestTexture, x, y, 0.0f, 2.0f, 2.0f);
            GameRenderer.canvas.setColor(0.0f, 0.0f, 0.0f);
            GameRenderer.drawTextScaled("x" + String.valueOf(this.slotAmounts[slot]), x + 2, y + 2, 1.0f, 0.5f, 0.5f);
            GameRenderer.drawTextScaled("x" + String.valueOf(this.slotAmounts[slot]), x - 2, y - 2, 1.0f, 0.5f, 0.5f);
            GameRenderer.drawTextScaled("x" + String.valueOf(this.slotAmounts[slot]), x + 2, y - 2, 1.0f, 0.5f, 0.5f);
            GameRenderer.drawTextScaled("x" + String.valueOf(this.slotAmounts[slot]), x - 2, y + 2, 1.0f, 0.5f, 0.5f);
            GameRenderer.canvas.setColor(1.0f, 1.0f, 1.0f);
            GameRenderer.drawTextScaled("x" + String.valueOf(this.slotAmounts[slot]), x, y, 1.0f, 0.5f, 0.5f);
        }
        return 0;
    }

    /**
     * Reapplies the four labels from the defaultStrings indices that init used, then clears the
     * static request so no instance reapplies them again until a new request is made.
     */
    public final int restoreButtonTexts() {
        this.spinButton.label = LocaleStrings.defaultStrings[67];
        this.collectButton.label = LocaleStrings.defaultStrings[69];
        this.exitButton.label = LocaleStrings.defaultStrings[70];
        this.videoAdButton.label = LocaleStrings.defaultStrings[71];
        resetPending = false;
        return 0;
    }
}
