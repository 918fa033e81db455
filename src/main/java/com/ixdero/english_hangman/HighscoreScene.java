/*
 * Shows the high-score page: a lined background, a centred title between two caption images, a
 * scroll list and a home button. initialize builds the button and list, setupScene styles them and
 * resets the scroll, and onUpdate reloads the caption image and updates both children. updatePage
 * routes touches, and render draws everything while the page is active. A tap on the home button
 * sets Config.homeRequested.
 */
package com.ixdero.english_hangman;

class HighscoreScene extends GameScreenBase {
    /**
     * Static so it can be set without an instance. updatePage clears it on its next call without
     * doing anything else.
     */
    static boolean pendingRefresh;
    ScrollList scrollList = null;
    Image captionImage = null;
    Button homeButton = null;

    public final HighscoreScene initialize(float x, float y, int width, int height, boolean active, float targetWidth, float targetHeight, String name) {
        super.setup(x, y, width, height, active, targetWidth, targetHeight, name);
        this.homeButton = Button.createImageButton("", 305.0f, 588.0f, "button/home.png", "", true, false, "");
        this.scrollList = new ScrollList().setupList(0.0f, 60.0f, (int) GameRenderer.designWidth, 8000, true, 0.0f, 1200.0f, "HighscoreScroll");
        return this;
    }

    public final int setupScene() {
        this.homeButton.textScaleX = 0.8f;
        this.homeButton.textScaleY = 0.8f;
        this.homeButton.textOffsetY = -5.0f;
        this.homeButton.tintRed = 0.0f;
        this.homeButton.tintGreen = 0.0f;
        this.homeButton.tintBlue = 0.0f;
        this.scrollList.rebuild();
        this.scrollList.setScrollable(false, true);
        this.scrollList.setClampFlags(true, true);
        this.scrollList.clipEnabled = false;
        this.scrollList.setLayout(0, 500, 7, 1);
        this.scrollList.updateScroll(0, -8000, true);
        this.scrollList.backPressed = false;
        return 0;
    }

    /**
     * Repeats the scroll reset from setupScene without touching any other list setting.
     */
    public final int resetScroll() {
        this.scrollList.updateScroll(0, -8000, true);
        return 0;
    }

    public final int clearRefreshFlag() {
        pendingRefresh = false;
        return 0;
    }

    /**
     * Returns the first non-zero result in this order: home button, then scroll list, then 999 for
     * a touch inside the page, each of which resets momentum. An inactive page, or one where
     * nothing was handled, falls through to the base update.
     */
    public final int updatePage() {
        super.handleTouch();
        if (pendingRefresh) {
            clearRefreshFlag();
        }
        if (this.active) {
            int btnResult = this.homeButton.tick();
            if (btnResult != 0) {
                // Set before the button's result is returned, so callers see the flag together
                // with that result.
                Config.homeRequested = true;
                super.resetMomentum();
                return btnResult;
            }
            int scrollResult = this.scrollList.updateList();
            if (scrollResult != 0) {
                super.resetMomentum();
                return scrollResult;
            } else if (isTouchInside() != 0) {
                super.resetMomentum();
                return 999;
            }
        }
        return super.update();
    }

    public final int render() {
        super.computeClip();
        if (this.active) {
            GameRenderer.canvas.setAlpha(1.0f);
            GameRenderer.canvas.setColor(0.9f, 0.95f, 0.95f);
            GameRenderer.canvas.drawRect((-this.width) / 2.0f, (-this.height) / 2.0f, this.width, this.height, null, 0.0f, 0.0f, 1.0f, 1.0f);
            GameRenderer.canvas.setColor(0.65f, 0.894f, 0.78f);
            // Ruled lines every 40 units down the page
            for (int i = 0; i <= this.height / 40.0f; i++) {
                GameRenderer.canvas.drawRect(((-this.width) / 2.0f) + 10.0f, (i * 40) + (((-this.height) / 2.0f) + 20.0f), this.width - 20.0f, 1.0f, null, 0.0f, 0.0f, 1.0f, 1.0f);
            }
            GameRenderer.canvas.setColor(1.0f, 1.0f, 1.0f);
            // The caption image sits left of the title and a copy turned 180 degrees sits right of
            // it. Both are spaced by half the title's text width plus half the image width and a
            // small gap.
            GameRenderer.canvas.drawImage(this.captionImage, (0.0f - (GameRenderer.getTextWidth(LocaleStrings.defaultStrings[8]) / 2.0f)) - (this.captionImage.getWidth() / 2) - 15.0f, this.originY + 43.0f + 10.0f);
            GameRenderer.canvas.drawImageRotated(this.captionImage, 0.0f + (GameRenderer.getTextWidth(LocaleStrings.defaultStrings[8]) / 2.0f) + (this.captionImage.getWidth() / 2) + 10.0f, this.originY + 43.0f + 10.0f, 180.0f);
            GameRenderer.canvas.setColor(1.0f, 1.0f, 1.0f);
            GameRenderer.canvas.setColor(0.0f, 0.0f, 0.0f);
            GameRenderer.canvas.drawString(LocaleStrings.defaultStrings[8], 0.0f, -585.0f, 0.5f, 0.5f);
            GameRenderer.canvas.setColor(1.0f, 1.0f, 1.0f);
            this.scrollList.drawList();
            this.homeButton.draw();
        }
        // The base draw runs even when the page is inactive.
        super.draw();
        return 0;
    }

    @Override
    public final int onUpdate() {
        super.onUpdate();
        // The image is reloaded on every call. render needs captionImage, so this must run
        // before the first draw.
        this.captionImage = GameRenderer.loadImage("button/dialog_caption.png", 0.5f, 0.5f, 3, null);
        this.homeButton.update();
        this.scrollList.onUpdate();
        return 0;
    }
}
