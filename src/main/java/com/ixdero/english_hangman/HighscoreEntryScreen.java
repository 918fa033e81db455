/*
 * Name-entry dialog drawn as a ruled paper page. setup must run first to create the action button
 * and the text box. onUpdate then reloads the caption image and updates both widgets, and render
 * draws the page, captions, labels and widgets while active. updateDialog turns input into a
 * result code: the button's nonzero tick value on a press, 1 after text-box input (saving the
 * nickname), 999 for a touch inside the page, otherwise the base update. restoreName fills the box
 * from GameSettings.nickname, reversing that save, and the static resetPending flag makes an
 * instance reapply the localized labels.
 */
package com.ixdero.english_hangman;

/**
 * Scrolling page with one action button and one text field whose text is stored in
 * GameSettings.nickname, with commas saved as "-".
 */
class HighscoreEntryScreen
	extends GameScreenBase
{
    /**
     * Shared across instances; when set, the next updateDialog reapplies the localized labels and
     * clears it.
     */
    static boolean resetPending = false;


    @Override
    public final int onUpdate()
    {
        super.onUpdate();

        // Reloaded on every call; render reads its width, so render before the first onUpdate
        // would find it null.
        this.captionImage = GameRenderer.loadImage("button/dialog_caption.png", 0.5f, 0.5f, 3, null);

        this.actionButton.update();
        this.nameBox.update();
        return 0;
    }

    public final int render()
    {
        float line;

        super.computeClip();

        if (this.active)
        {
            // Translucent black shadow, the same size as the page (width - 10, height - 40) but
            // shifted 10 right and 40 down.
            GameRenderer.canvas.setAlpha(0.2f);
            GameRenderer.canvas.setColor(0.0f, 0.0f, 0.0f);
            GameRenderer.canvas.drawRect((-this.width / 2.0f) + 10.0f, (-this.height / 2.0f) + 40.0f,
                    this.width - 10.0f, this.height - 40.0f,
                    null, 0, 0, 1, 1);
            GameRenderer.canvas.setAlpha(1.0f);

            // Opaque black rectangle, which the next fill covers except for a 2-unit border.
            GameRenderer.canvas.setColor(0.0f, 0.0f, 0.0f);
            GameRenderer.canvas.drawRect(-this.width / 2.0f, -this.height / 2.0f,
                    this.width - 10.0f, this.height - 40.0f,
                    null, 0, 0, 1, 1);

            // Pale yellow paper inset by 2 on every side, hence 4 smaller in each dimension.
            GameRenderer.canvas.setColor(1.0f, 0.992f, 0.725f);
            GameRenderer.canvas.drawRect((-this.width / 2.0f) + 2.0f, (-this.height / 2.0f) + 2.0f,
                    (this.width - 10.0f) - 4.0f, (this.height - 40.0f) - 4.0f,
                    null, 0, 0, 1, 1);

            // Ruled lines across the page
            GameRenderer.canvas.setColor(0.65f, 0.894f, 0.78f);
            line = 0.0f;
            while (line < ((this.height / 40.0f) - 2.0f))
            {
                GameRenderer.canvas.drawRect((-this.width / 2.0f) + 12.0f, (-this.height / 2.0f) + 20.0f + (line * 40.0f),
                        (this.width - 30.0f) - 4.0f, 1.0f,
                        null, 0, 0, 1, 1);
                line += 1.0f;
            }

            GameRenderer.canvas.setColor(1.0f, 1.0f, 1.0f);
            // Two caption copies bracket a gap as wide as defaultStrings[7]: the left one 15
            // beyond its left edge, the right one 10 beyond its right edge and rotated 180 degrees
            // to mirror the first.
            GameRenderer.canvas.drawImage(this.captionImage,
                    (-GameRenderer.getTextWidth(LocaleStrings.defaultStrings[7]) / 2.0f) - (this.captionImage.getWidth() / 2) - 15.0f,
                    this.originY + 43.0f);
            GameRenderer.canvas.drawImageRotated(this.captionImage,
                    (GameRenderer.getTextWidth(LocaleStrings.defaultStrings[7]) / 2.0f) + (this.captionImage.getWidth() / 2) + 10.0f,
                    this.originY + 43.0f,
                    180.0f);

            GameRenderer.canvas.setColor(1.0f, 1.0f, 1.0f);

            GameRenderer.canvas.setColor(0.0f, 0.0f, 0.0f);
            // Header at y -247 and two 0.7-scaled label lines at -144 and -94, all in black.
            GameRenderer.canvas.drawString(LocaleStrings.defaultStrings[18], 0.0f, -247.0f, 0.5f, 0.5f);
            GameRenderer.drawTextScaled(LocaleStrings.defaultStrings[30], 0.0f, -144.0f, 0.7f, 0.5f, 0.5f);
            GameRenderer.drawTextScaled(LocaleStrings.defaultStrings[31], 0.0f, -94.0f, 0.7f, 0.5f, 0.5f);

            // Colour returns to white so the widgets are not drawn in the black text colour.
            GameRenderer.canvas.setColor(1.0f, 1.0f, 1.0f);

            this.actionButton.draw();
            this.nameBox.draw();
        }
        super.draw();
        return 0;
    }

    public final int updateDialog()
    {

        super.handleTouch();

        if (HighscoreEntryScreen.resetPending)
            this.refreshLabels();
        if (this.active)
        {

            // While the layout is active the button is hidden and not ticked, so only the text box
            // can respond.
            if (!(GameRenderer.layout.active))
            {
                this.actionButton.visible = true;
                int result = this.actionButton.tick();
                if (result != 0)
                {
                    // A press hides the layout, marks the name prompt hidden and returns the
                    // button's own result.
                    GameRenderer.layout.hide(false);

                    Config.askNameHide = true;
                    // highScoreShow is set only when a name was entered and the next screen is
                    // "highscore"; otherwise it is left as it was.
                    if (this.nameBox.text.compareTo("") != 0)
                    {
                        if (Config.nextScreenName.compareTo("highscore") == 0)
                            Config.highScoreShow = true;
                    }
                    // Momentum is reset on this exit and the 999 exit, but not on the text-box
                    // exit.
                    super.resetMomentum();
                    return result;
                }
            }
            else
            {
                this.actionButton.visible = false;
            }
            if (this.nameBox.tick() != 0)
            {
                // Empty text leaves the stored value unchanged; restoreName turns "-" back into
                // ",".
                if (this.nameBox.text.compareTo("") != 0)
                {
                    // For example, "Ann,B" is stored as "Ann-B".
                    GameSettings.nickname = TextUtil.replaceLiteral(this.nameBox.text, ",", "-");
                }
                // The base update still runs, but its result is discarded in favour of 1.
                super.update();
                return 1;
            }

            // A touch inside the page that no widget took is consumed and reported as 999.
            if (isTouchInside() != 0)
            {
                super.resetMomentum();
                return 999;
            }
        }
        // When inactive or nothing was hit, the base update decides the result.
        return super.update();
    }

    Button actionButton = null;
    Button nameBox = null;
    Image captionImage = null;


    /**
     * Must be called before updateDialog or render, since both widgets start out null.
     */
    public final HighscoreEntryScreen setup(float x,
                             float y,
                             int width,
                             int height, boolean active,
                             float targetWidth,
                             float targetHeight,
                             String name)
    {
        super.setup(x, y, width, height, active, targetWidth, targetHeight, name);

        // The button label is defaultStrings[6] and the box label defaultStrings[20] plus a colon;
        // refreshLabels repeats this pairing and must stay in step.
        this.actionButton = Button.createImageButton(LocaleStrings.defaultStrings[6],
                0.0f, 155.0f,
                "button/general.png",
                "",
                true, false, "");
        this.nameBox = Button.createTextBox(LocaleStrings.defaultStrings[20] + ":",
                0.0f, 13.0f,
                300.0f,
                0.0f,
                1,
                false,
                false,
                true,
                false,
                "");
        return this;
    }

    public final int refreshLabels()
    {
        // Clearing the shared flag afterwards means other instances skip the refresh until it is
        // set again.
        this.actionButton.label = LocaleStrings.defaultStrings[6];
        this.nameBox.label = (LocaleStrings.defaultStrings[20] + ":");
        HighscoreEntryScreen.resetPending = false;
        return 0;
    }

    public final int restoreName()
    {
        // Button text scaled to 0.8, raised by 5 and tinted black.
        this.actionButton.textScaleX = 0.8f;
        this.actionButton.textScaleY = 0.8f;
        this.actionButton.textOffsetY = -5.0f;
        this.actionButton.tintRed = 0.0f;
        this.actionButton.tintGreen = 0.0f;
        this.actionButton.tintBlue = 0.0f;
        // Reverses the save in updateDialog: a stored "Ann-B" shows as "Ann,B".
        this.nameBox.text = TextUtil.replaceLiteral(GameSettings.nickname, "-", ",");
        this.nameBox.tintRed = 0.0f;
        this.nameBox.tintGreen = 0.0f;
        this.nameBox.tintBlue = 0.0f;
        this.nameBox.setBorderColor(0.0f, 0.0f, 0.0f);
        this.nameBox.setOutlineColor(1.0f, 0.992f, 0.725f);
        this.nameBox.setOutlineColor(1.0f, 1.0f, 1.0f);
        return 0;
    }
}
