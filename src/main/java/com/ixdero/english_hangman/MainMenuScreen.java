/*
 * Shows a modal two-button dialog over GameScreenBase and turns a click into a result for the rest
 * of the game. setup must run first because it creates both buttons. onUpdate loads the caption
 * and badge images and updates the buttons, and it has to run before drawPanel, which calls
 * captionImage.getWidth(). drawPanel paints the panel, the text, the buttons and the badge chosen
 * by reviveOffer. updateDialog turns a click into Config.modeDialogDone and Config.reviveChoice.
 * The static reviveOffer and needsRefresh are shared with the rest of the game and are read on
 * every draw or update.
 */
package com.ixdero.english_hangman;

/**
 * "Undo Live" dialog offered on the last life, with a YES and a No button. The static
 * reviveOffer picks which badge, if any, is drawn on the YES button, and whether that button
 * is greyed out.
 */
class MainMenuScreen extends GameScreenBase {
    static int reviveOffer = 0; // 0=no badge, 1=free badge, 2=gold badge, 3=ad badge
    Button noButton = null;
    Image captionImage = null, freeBadge = null, adBadge = null, goldBadge = null;
    Button yesButton = null;
    static boolean needsRefresh = false;

    /**
     * Calls super.setup first, then builds the buttons, whose y positions are computed from the
     * inherited originY.
     */
    public final MainMenuScreen setup (float x, float y, int width, int height, boolean active, float targetWidth, float targetHeight, String name) {
        super.setup(x, y, width, height, active, targetWidth, targetHeight, name);
        // Buttons sit at fixed offsets from originY. The No button is 100 px below the
        // YES button.
        yesButton = Button.createImageButton (LocaleStrings.defaultStrings[74], 0, 294 + originY, "button/journey.png", "", true, false, "");
        noButton = Button.createImageButton (LocaleStrings.defaultStrings[75], 0, 294 + originY + 100, "button/general.png", "", true, false, "");
        return this;
    }

    /**
     * When inactive, only the base draw runs. Otherwise the panel is painted back to front: a soft
     * shadow, a black frame, a cream fill, ruled lines, the caption, the text, the buttons, the
     * badge and the optional grey overlay.
     */
    public final int drawPanel() {
        super.computeClip();
        
         if (!active) {
             super.draw();
             return 0;
         }
             
        // At alpha 0.2 the shadow is the same size as the panel but shifted 10 px right and 40 px
        // down, so it shows along the right and bottom edges.
        GameRenderer.canvas.setAlpha(0.2f);
        GameRenderer.canvas.setColor(0f, 0f, 0f);
        GameRenderer.canvas.drawRect(-width/2.0f + 10, -height/2.0f + 40, width - 10, height - 40, null, 0, 0, 1.0f, 1.0f);
        
        GameRenderer.canvas.setAlpha(1.0f);
        GameRenderer.canvas.setColor(0f, 0f, 0f);
        GameRenderer.canvas.drawRect(-width/2.0f, -height/2.0f, width - 10, height - 40, null, 0, 0, 1.0f, 1.0f);

        GameRenderer.canvas.setColor(1.0f, 0.992f, 0.725f);
        // The fill is inset by 2 px on each side of the black rectangle, which leaves a 2 px black
        // border.
        GameRenderer.canvas.drawRect(-width/2.0f + 2, -height/2.0f + 2, width - 10 - 4, height - 40 - 4, null, 0, 0, 1.0f, 1.0f);

        GameRenderer.canvas.setColor(0.65f, 0.894f, 0.78f);
        // Draws one ruled line every 40 px while i < height/40 - 1. For example, height 400 gives
        // i from 0 to 8, so 9 lines starting 20 px below the top edge.
        for (int i = 0; i < height/40.0f - 1.0f; i++) {
            GameRenderer.canvas.drawRect(-width/2.0f + 12, -height/2.0f + 20 + i*40, width - 30 - 4, 1, null, 0, 0, 1.0f, 1.0f);
        }
        
        GameRenderer.canvas.setColor(1.0f, 1.0f, 1.0f);
        // The caption image is placed on both sides of the title, spaced by the title's text
        // width. The right-hand copy is rotated 180 degrees so the pair mirror each other.
        GameRenderer.canvas.drawImage(captionImage, -(GameRenderer.getTextWidth(LocaleStrings.defaultStrings[73])/2.0f) - (captionImage.getWidth())/2 - 15, 43+originY);
        GameRenderer.canvas.drawImageRotated(captionImage, GameRenderer.getTextWidth(LocaleStrings.defaultStrings[73])/2.0f + (captionImage.getWidth())/2 + 10, 43+originY, 180);        
        
        GameRenderer.canvas.setColor(1.0f, 1.0f, 1.0f);
        GameRenderer.canvas.setColor(0, 0, 0);
        GameRenderer.canvas.drawString(LocaleStrings.defaultStrings[73], -7, 43+originY, 0.5f, 0.5f);     

        // Two message lines, 50 px apart, at 0.7 scale.
        GameRenderer.drawTextScaled (LocaleStrings.defaultStrings[76], 0, 84+37 + originY, 0.7f, 0.5f, 0.5f);
        GameRenderer.drawTextScaled (LocaleStrings.defaultStrings[77], 0, 84+37 + originY + 50, 0.7f, 0.5f, 0.5f);
        
        GameRenderer.canvas.setColor(1.0f, 1.0f, 1.0f);
        yesButton.draw();
        noButton.draw();
        
        // For the free and gold offers, the cost text is drawn four times in black, offset 1 px
        // diagonally, and then once in white on top, which gives an outline. The ad badge has no
        // text and sits at a different position.
        if (reviveOffer == 1) {
            GameRenderer.canvas.setColor(1.0f, 1.0f, 1.0f);
            GameRenderer.canvas.drawImage(freeBadge, 191 + originX, 260+originY);
            GameRenderer.canvas.setColor(0, 0, 0);
            GameRenderer.drawTextScaled ("-1", 188 + originX - 1, 288+originY - 1, 1.0f, 0.5f, 0.5f);
            GameRenderer.drawTextScaled ("-1", 188 + originX + 1, 288+originY + 1, 1.0f, 0.5f, 0.5f);
            GameRenderer.drawTextScaled ("-1", 188 + originX - 1, 288+originY + 1, 1.0f, 0.5f, 0.5f);
            GameRenderer.drawTextScaled ("-1", 188 + originX + 1, 288+originY - 1, 1.0f, 0.5f, 0.5f);
            GameRenderer.canvas.setColor(1.0f, 1.0f, 1.0f);
            GameRenderer.drawTextScaled ("-1", 188 + originX, 288+originY, 1.0f, 0.5f, 0.5f);
        } else if (reviveOffer == 3) {
            GameRenderer.canvas.setColor(1.0f, 1.0f, 1.0f);
            GameRenderer.canvas.drawImage(adBadge, 178 + originX, 284+originY);
        } else if (reviveOffer == 2) {
            GameRenderer.canvas.setColor(1.0f, 1.0f, 1.0f);
            GameRenderer.canvas.drawImage(goldBadge, 191 + originX, 260+originY);
            GameRenderer.canvas.setColor(0, 0, 0);
            GameRenderer.drawTextScaled ("-50", 188 + originX - 1, 288+originY - 1, 1.0f, 0.5f, 0.5f);
            GameRenderer.drawTextScaled ("-50", 188 + originX + 1, 288+originY + 1, 1.0f, 0.5f, 0.5f);
            GameRenderer.drawTextScaled ("-50", 188 + originX - 1, 288+originY + 1, 1.0f, 0.5f, 0.5f);
            GameRenderer.drawTextScaled ("-50", 188 + originX + 1, 288+originY - 1, 1.0f, 0.5f, 0.5f);
            GameRenderer.canvas.setColor(1.0f, 1.0f, 1.0f);
            GameRenderer.drawTextScaled ("-50", 188 + originX, 288+originY, 1.0f, 0.5f, 0.5f);
        }
        
        // The overlay uses the panel fill color to grey out the YES button. updateDialog
        // ignores YES clicks under this same condition, so change both together.
        if (reviveOffer == 3 && ServiceState.adManager.isRewardedReady() == false) {
            // This rectangle uses fixed coordinates rather than originX or originY, so it has to
            // be moved by hand if the YES button moves.
            GameRenderer.canvas.setAlpha(0.6f);
            GameRenderer.canvas.setColor(1.0f, 0.988f, 0.745f);
            GameRenderer.canvas.drawRect(-193, -19, 384,113, null, 0, 0, 1.0f, 1.0f);
        }

        // Restores full alpha and white so that the base class draw is not tinted by the overlay.
        GameRenderer.canvas.setAlpha(1.0f);
        GameRenderer.canvas.setColor(1.0f, 1.0f, 1.0f);
        
        super.draw();
        return 0;
    }

    /**
     * Labels are refreshed first if they were flagged. YES is checked before No, and the first
     * nonzero button result is returned. A touch elsewhere inside the panel returns 999, and in
     * every other case the result of super.update() is returned.
     */
    public final int updateDialog() {
        super.handleTouch();
        
        if (needsRefresh)
            resetLabels();
        
        if (active) {
            int result = yesButton.tick();
            if (result != 0) {
                // A click here is swallowed and does nothing. Control then falls through to the
                // No button check.
                if (reviveOffer == 3 && ServiceState.adManager.isRewardedReady() == false)
                {
                }
                else
                {
                    // The dialog only reports its outcome through these Config fields. Whatever
                    // reads them decides what happens next.
                    Config.modeDialogDone = true;
                    // reviveChoice is 1 for YES and -1 for No.
                    Config.reviveChoice = 1;
                    resetMomentum ();
                    return result;
                }
            }
            result = noButton.tick();
            if (result != 0) {
                Config.modeDialogDone = true;
                Config.reviveChoice = -1;
                resetMomentum ();
                return result;
            }
            
            if (isTouchInside() != 0) { // disable click thru. must click on buttons
                resetMomentum ();
                return 999;
            }
        }
        // This is reached when the dialog is inactive or the touch was outside the panel, so
        // normal screen updating goes on.
        return super.update();
    }

    /**
     * Sets both buttons to 80% scale, moves their text up 5 px and sets all three tint components
     * to 0.
     */
    public final int resetScale () {
        yesButton.scaleX = 0.8f;
        yesButton.scaleY = 0.8f;
        yesButton.textOffsetY = -5;
        yesButton.tintRed = 0;
        yesButton.tintGreen = 0;
        yesButton.tintBlue = 0;
        noButton.scaleX = 0.8f;
        noButton.scaleY = 0.8f;
        noButton.textOffsetY = -5;
        noButton.tintRed = 0;
        noButton.tintGreen = 0;
        noButton.tintBlue = 0;        
        return 0;
    }
    
    /**
     * Re-reads both labels from LocaleStrings.defaultStrings. Clearing needsRefresh means
     * updateDialog does this once each time the flag is set.
     */
    public final int resetLabels() {
        yesButton.label = LocaleStrings.defaultStrings[74];
        noButton.label = LocaleStrings.defaultStrings[75];    
        needsRefresh = false;
        return 0;
    }
    
    /**
     * The four images are reloaded on every call. This has to have happened before drawPanel runs.
     */
    @Override
    public final int onUpdate() {      
        super.onUpdate ();
        
        captionImage = GameRenderer.loadImage("button/dialog_caption.png", 0.5f, 0.5f, 3, null);
        freeBadge = GameRenderer.loadImage("button/special_free.png", 0.5f, 0.5f, 3, null);
        goldBadge = GameRenderer.loadImage("button/special_gold.png", 0.5f, 0.5f, 3, null);
        adBadge = GameRenderer.loadImage("button/special_ad.png", 0.5f, 0.5f, 3, null);
        
        yesButton.update();
        noButton.update();
        return 0;
    }
}
