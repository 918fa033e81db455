/*
 * Runs a coin panel with a timed free-gold counter, a rewarded-video button, three purchase packs
 * and a close button. updateDialog advances a 20-second timer that adds one tick per completed
 * interval, up to 5. It also shows or hides the free-gold and video buttons and handles clicks,
 * which set Config.rewardDialogDone and then credit gold and save, request a video, or record
 * ServiceState.pendingPurchase. drawPanel reads progress, tickCount and the ServiceState prices
 * and billing readiness to paint the bar and dim the packs that can't be bought. onUpdate loads
 * the images and restarts the current interval, and resetProgress also discards the ticks that
 * haven't been claimed.
 */
package com.ixdero.english_hangman;

class RewardScreen extends GameScreenBase {
    Button closeButton = null, freeGoldButton = null;
    Button videoAdButton = null, iap500Button = null, iap2000Button = null, iap10000Button = null;
    /**
     * Millisecond time at which the current 20-second interval began.
     */
    int lastTickTime = 0;
    /**
     * Fraction of the current interval that has elapsed, between 0 and 1. It stays at 0 once
     * tickCount is capped.
     */
    float progress = 0;
    /**
     * Number of completed intervals not yet claimed, from 0 to 5. Each one is worth one gold.
     */
    int tickCount = 0;
    Image captionImage = null, progressBackground = null, progressForeground = null, progressMarker = null;
    static boolean needsRefresh = false;

    public final RewardScreen setup (float x, float y, int width, int height, boolean active, float targetWidth, float targetHeight, String name) {
        super.setup(x, y, width, height, active, targetWidth, targetHeight, name);
        paused = true;
        // Only the close button is offset by originX. The other buttons use x positions relative
        // to the panel centre.
        closeButton = Button.createImageButton (LocaleStrings.defaultStrings[78], 313 + originX, 540+originY, "button/general.png", "", true, false, "");
        freeGoldButton = Button.createImageButton ("", 147, 60 + 165 + originY + 8, "button/freeGold.png", "", true, false, "");
        videoAdButton = Button.createImageButton ("", -147, 60 + 165 + originY, "button/videoAd.png", "", true, false, "");
        // The three pack buttons sit in one row at x -215, -10 and 195.
        iap500Button = Button.createImageButton ("", -215, 200 + 180 + originY, "button/iap500.png", "", true, false, "");
        iap2000Button = Button.createImageButton ("", -10, 200 + 180 + originY, "button/iap2000.png", "", true, false, "");
        iap10000Button = Button.createImageButton ("", 195, 200 + 180 + originY, "button/iap10000.png", "", true, false, "");
        return this;
    }

    /**
     * Follows the same panel layering as the other dialogs, then adds the timer bar, the reward
     * buttons and the pack prices.
     */
    public final int drawPanel() {
        super.computeClip();
        if (!active) {
            super.draw();
            return 0;
        }
        
        GameRenderer.canvas.setAlpha(0.2f);
        GameRenderer.canvas.setColor(0f, 0f, 0f);
        GameRenderer.canvas.drawRect(-width/2.0f + 10, -height/2.0f + 40, width - 10, height - 40, null, 0, 0, 1.0f, 1.0f);
        
        GameRenderer.canvas.setAlpha(1.0f);
        GameRenderer.canvas.setColor(0f, 0f, 0f);
        GameRenderer.canvas.drawRect(-width/2.0f, -height/2.0f, width - 10, height - 40, null, 0, 0, 1.0f, 1.0f);

        GameRenderer.canvas.setColor(1.0f, 0.992f, 0.725f);
        GameRenderer.canvas.drawRect(-width/2.0f + 2, -height/2.0f + 2, width - 10 - 4, height - 40 - 4, null, 0, 0, 1.0f, 1.0f);

        GameRenderer.canvas.setColor(0.65f, 0.894f, 0.78f);
        // Draws one line fewer than height/40 - 1. For example, height 400 gives 8 lines.
        for (int i = 0; i < height/40.0f - 2.0f; i++) {
            GameRenderer.canvas.drawRect(-width/2.0f + 12, -height/2.0f + 20 + i*40, width - 30 - 4, 1, null, 0, 0, 1.0f, 1.0f);
        }
        
        GameRenderer.canvas.setColor(1.0f, 1.0f, 1.0f);
        GameRenderer.canvas.drawImage(captionImage, -(GameRenderer.getTextWidth(LocaleStrings.defaultStrings[50])/2.0f) - (captionImage.getWidth())/2 - 15, 43+originY);
        GameRenderer.canvas.drawImageRotated(captionImage, GameRenderer.getTextWidth(LocaleStrings.defaultStrings[50])/2.0f + (captionImage.getWidth())/2 + 10, 43+originY, 180);        
        
        GameRenderer.canvas.setColor(1.0f, 1.0f, 1.0f);
        GameRenderer.canvas.setColor(0, 0, 0);
        GameRenderer.canvas.drawString(LocaleStrings.defaultStrings[50], 0, 43+originY, 0.5f, 0.5f);

        GameRenderer.canvas.setColor(0, 0, 0);
        
        // While the timer is filling, the percentage is truncated, so progress 0.437 shows 43%. At
        // the cap of 5, string 54 is shown instead.
        if (tickCount < 5)
            GameRenderer.drawTextScaled (LocaleStrings.defaultStrings[53] + ": " + String.valueOf((int) (progress*100)) + "%", -296, 114 + 6 + originY, 0.5f, 0, 0.5f);
        else
            GameRenderer.drawTextScaled (LocaleStrings.defaultStrings[53] + ": " + LocaleStrings.defaultStrings[54], -296, 114 + 6 + originY, 0.5f, 0, 0.5f);
               
        // The foreground is clipped to a width of 600*progress starting at x -300, so it fills
        // from left to right. Progress 0.25 shows the left 150 px.
        GameRenderer.canvas.drawImage(progressBackground, 0, 114 + 6 + originY + 33);
        GameRenderer.canvas.beginClip();
        GameRenderer.setClip(-300, 114 + 6 + originY + 33 - 15, 600*progress, 30);
        GameRenderer.canvas.setColor(1.0f, 1.0f, 1.0f);
        GameRenderer.canvas.drawImage(progressForeground, 0, 114 + 6 + originY + 33);
        GameRenderer.canvas.endClip();
    
        // The marker sits at the leading edge of the fill. Its rotation and scale are random on
        // every frame, which makes it jitter, and it is hidden at the cap.
        if (tickCount < 5) {
            GameRenderer.canvas.drawImageScaled(progressMarker, -300 + 600*progress, 114 + 6 + originY + 33, RandomUtil.nextFloatInRange(-180, 180),  RandomUtil.nextFloatInRange(0.5f, 1), RandomUtil.nextFloatInRange(0.5f, 1));
        }
        
        GameRenderer.canvas.setColor(1.0f, 1.0f, 1.0f);
        closeButton.draw();
        
        freeGoldButton.draw();
        videoAdButton.draw();
            
        GameRenderer.canvas.setColor(0, 0, 0);
        // When free gold can be claimed, the count and an outlined label are drawn at full alpha.
        // Otherwise both are faded to alpha 0.3 and the label has no outline.
        if (freeGoldButton.visible) {
            GameRenderer.canvas.setAlpha(1.0f);
            GameRenderer.drawTextScaled ("+" + String.valueOf(tickCount), 76, 225 + originY, 0.8f, 0, 0.5f);
            GameRenderer.canvas.setColor(0, 0, 0);
            GameRenderer.drawTextScaled (LocaleStrings.defaultStrings[55], 255, 225 + originY - 2, 0.8f, 1.0f, 0.5f);
            GameRenderer.drawTextScaled (LocaleStrings.defaultStrings[55], 255 + 4, 225 + originY - 2, 0.8f, 1.0f, 0.5f);
            GameRenderer.drawTextScaled (LocaleStrings.defaultStrings[55], 255, 225 + originY + 2, 0.8f, 1.0f, 0.5f);
            GameRenderer.drawTextScaled (LocaleStrings.defaultStrings[55], 255 + 4, 225 + originY + 2, 0.8f, 1.0f, 0.5f);
            GameRenderer.canvas.setColor(1.0f, 1.0f, 1.0f);
            GameRenderer.drawTextScaled (LocaleStrings.defaultStrings[55], 255 + 2, 225 + originY, 0.8f, 1.0f, 0.5f);
        } else {
            GameRenderer.canvas.setAlpha(0.3f);
            GameRenderer.drawTextScaled ("+" + String.valueOf(tickCount), 76, 225 + originY, 0.8f, 0, 0.5f);
            GameRenderer.canvas.setColor(0, 0, 0);
            GameRenderer.drawTextScaled (LocaleStrings.defaultStrings[55], 255 + 2, 225 + originY, 0.8f, 1.0f, 0.5f);
        }

        // The video label follows the same pattern and sets alpha itself, so the faded state above
        // does not carry over into it.
        if (videoAdButton.visible) {
            GameRenderer.canvas.setColor(0, 0, 0);
            GameRenderer.canvas.setAlpha(1.0f);
            GameRenderer.drawTextScaled (LocaleStrings.defaultStrings[56], -77, 225 + originY - 2, 0.8f, 1.0f, 0.5f);
            GameRenderer.drawTextScaled (LocaleStrings.defaultStrings[56], -77 + 4, 225 + originY - 2, 0.8f, 1.0f, 0.5f);
            GameRenderer.drawTextScaled (LocaleStrings.defaultStrings[56], -77, 225 + originY + 2, 0.8f, 1.0f, 0.5f);
            GameRenderer.drawTextScaled (LocaleStrings.defaultStrings[56], -77 + 4, 225 + originY + 2, 0.8f, 1.0f, 0.5f);
            GameRenderer.canvas.setColor(1.0f, 1.0f, 1.0f);
            GameRenderer.drawTextScaled (LocaleStrings.defaultStrings[56], -75, 225 + originY, 0.8f, 1.0f, 0.5f);
        }
        else {
            GameRenderer.canvas.setAlpha(0.3f);
            GameRenderer.canvas.setColor(0, 0, 0);
            GameRenderer.drawTextScaled (LocaleStrings.defaultStrings[56], -75, 225 + originY, 0.8f, 1.0f, 0.5f);
        }
        
        GameRenderer.canvas.setColor(1.0f, 1.0f, 1.0f);
        GameRenderer.canvas.setAlpha(1.0f);
        iap500Button.draw();
        iap2000Button.draw();
        iap10000Button.draw();
        
        GameRenderer.canvas.setColor(0, 0, 0);
        // Coin amounts and prices come from ServiceState. Each price is drawn in several dark,
        // offset copies and then in yellow on top.
        GameRenderer.drawTextScaled ("+" + String.valueOf(ServiceState.starterCoins), -226, 113, 0.7f, 0, 0.5f);
        GameRenderer.drawTextScaled ("+" + String.valueOf(ServiceState.proCoins), -25, 113, 0.65f, 0, 0.5f);
        GameRenderer.drawTextScaled ("+" + String.valueOf(ServiceState.masterCoins), 180, 113, 0.6f, 0, 0.5f);
        GameRenderer.drawTextScaled(ServiceState.priceSmall, -212, 83, 0.6f, 0.5f, 0.5f);
        GameRenderer.drawTextScaled(ServiceState.priceMedium, -11, 83, 0.6f, 0.5f, 0.5f);
        GameRenderer.drawTextScaled(ServiceState.priceLarge, 193, 83, 0.6f, 0.5f, 0.5f);
        
        GameRenderer.drawTextScaled(ServiceState.priceSmall, -214 - 2, 81 - 2, 0.6f, 0.5f, 0.5f);
        GameRenderer.drawTextScaled(ServiceState.priceMedium, -13 - 2, 81 - 2, 0.6f, 0.5f, 0.5f);
        GameRenderer.drawTextScaled(ServiceState.priceLarge, 191 - 2, 81 - 2, 0.6f, 0.5f, 0.5f);
        GameRenderer.drawTextScaled(ServiceState.priceSmall, -214 - 2, 81 + 2, 0.6f, 0.5f, 0.5f);
        GameRenderer.drawTextScaled(ServiceState.priceMedium, -13 - 2, 81 + 2, 0.6f, 0.5f, 0.5f);
        GameRenderer.drawTextScaled(ServiceState.priceLarge, 191 - 2, 81 + 2, 0.6f, 0.5f, 0.5f);
        GameRenderer.drawTextScaled(ServiceState.priceSmall, -214 + 2, 81 - 2, 0.6f, 0.5f, 0.5f);
        GameRenderer.drawTextScaled(ServiceState.priceMedium, -13 + 2, 81 - 2, 0.6f, 0.5f, 0.5f);
        GameRenderer.drawTextScaled(ServiceState.priceLarge, 191 + 2, 81 - 2, 0.6f, 0.5f, 0.5f);
        GameRenderer.canvas.setColor(1, 1, 0);
        GameRenderer.drawTextScaled(ServiceState.priceSmall, -214, 81, 0.6f, 0.5f, 0.5f);
        GameRenderer.drawTextScaled(ServiceState.priceMedium, -13, 81, 0.6f, 0.5f, 0.5f);
        GameRenderer.drawTextScaled(ServiceState.priceLarge, 191, 81, 0.6f, 0.5f, 0.5f);
        
        // The dimming color matches the panel fill at half alpha. The conditions below mirror the
        // purchase checks in updateDialog, so a dimmed pack also ignores clicks.
        GameRenderer.canvas.setColor(1.0f, 0.988f, 0.745f);
        GameRenderer.canvas.setAlpha(0.5f);
        // dim the packs that cannot be bought right now
        if (ServiceState.billingClient == null || ServiceState.billingClient.isReady() == false || ServiceState.priceSmall.compareTo("") == 0) {
            // Dimming rectangles use fixed coordinates and must follow the pack buttons if those
            // move.
            GameRenderer.canvas.drawRect(-155 - 154, 84 - 113, 189, 189, null, 0, 0, 1.0f, 1.0f);
        }
        if (ServiceState.billingClient == null || ServiceState.billingClient.isReady() == false || ServiceState.priceMedium.compareTo("") == 0) {
            GameRenderer.canvas.drawRect(49 - 155, 69 - 113, 202, 206, null, 0, 0, 1.0f, 1.0f);
        }
        if (ServiceState.billingClient == null || ServiceState.billingClient.isReady() == false || ServiceState.priceLarge.compareTo("") == 0) {
            GameRenderer.canvas.drawRect(252 - 155, 65 - 113, 203, 213, null, 0, 0, 1.0f, 1.0f);
        }

        super.draw();
        return 0;
    }

    /**
     * Advances the timer, then tests the buttons in order: close, free gold, video, then the three
     * packs. The first accepted click returns that button's result, and a touch elsewhere inside
     * the panel returns 999.
     */
    public final int updateDialog() {
        super.handleTouch();
        
        if (needsRefresh)
            resetLabels();
        
        if (active) {

            if (tickCount < 5) {
                // For example, 5000 ms elapsed gives progress 0.25. Past 1.0, progress goes back
                // to 0 and a new interval starts now, so any overshoot is dropped and at most one
                // tick is added per update.
                progress = (GameBridge.millisecs() - lastTickTime) / 20000.0f;
                if (progress > 1.0f) {
                    progress = 0;
                    lastTickTime = GameBridge.millisecs();
                    tickCount++;
                    if (tickCount > 5)
                        tickCount = 5;
                }
                // Catches a clock value earlier than lastTickTime.
                if (progress < 0)
                    progress = 0;
            }
            
            // The free-gold button only appears once at least one tick has built up.
            if (tickCount > 0)
                freeGoldButton.visible = true;
            else
                freeGoldButton.visible = false;
            
            // The video button is shown only while the ad manager reports a rewarded ad ready.
            if (ServiceState.adManager.isRewardedReady() == true)
                videoAdButton.visible = true;
            else
                videoAdButton.visible = false;
                
            int result = closeButton.tick();
            if (result != 0) {
                Config.rewardDialogDone = true;
                resetMomentum ();
                return result;
            }
            
            result = freeGoldButton.tick();
            if (result != 0) {
                // Adds the built-up ticks as coins (3 ticks gives +3) and saves. lastTickTime is
                // not reset, so the current interval keeps running; at the cap of 5 no interval
                // runs, so the next one starts now.
                if (tickCount >= 5)
                    lastTickTime = GameBridge.millisecs();
                GameSettings.gold += tickCount;
                tickCount = 0;
                Config.rewardDialogDone = true;
                // Saves at once so that the credited coins are stored.
                GameSettings.saveGame ("Get Free Gold");
                resetMomentum ();
                return result;
            }
            
            result = videoAdButton.tick();
            if (result != 0) {
                // The video is only requested when ServiceState.rewardedWaiting is set, with
                // rewardType set to 20 first. The dialog closes whether or not it was requested.
                if (ServiceState.rewardedWaiting) {
                    ServiceState.rewardType = 20;
                    Config.showRewardedVideoIfReady ();
                }
                Config.rewardDialogDone = true;
                resetMomentum ();
                return result;
            }
            
            result = iap500Button.tick();
            if (result != 0) {
                // A pack click counts only when a billing client exists, is ready and has a
                // non-empty price. Otherwise the click falls through to later checks. Accepted
                // pack clicks call super.update() and do not call resetMomentum.
                if (ServiceState.billingClient != null && ServiceState.billingClient.isReady() && ServiceState.priceSmall.compareTo("") != 0) {
                    Config.rewardDialogDone = true;
                    // pendingPurchase is 1, 2 or 3 for the small, medium or large pack.
                    ServiceState.pendingPurchase = 1;
                    super.update ();
                    return result;
                }
            }
            result = iap2000Button.tick();
            if (result != 0) {
                if (ServiceState.billingClient != null && ServiceState.billingClient.isReady() && ServiceState.priceMedium.compareTo("") != 0) {
                    Config.rewardDialogDone = true;
                    ServiceState.pendingPurchase = 2;
                    super.update ();
                    return result;
                }
            }
            result = iap10000Button.tick();
            if (result != 0) {
                if (ServiceState.billingClient != null && ServiceState.billingClient.isReady() && ServiceState.priceLarge.compareTo("") != 0) {
                    Config.rewardDialogDone = true;
                    ServiceState.pendingPurchase = 3;
                    super.update ();
                    return result;
                }
            }
            
            if (isTouchInside() != 0) { // disable click thru. must click on buttons
                resetMomentum ();
                return 999;
            }
        }
        return super.update();
    }

    /**
     * Only the close button gets the 80% scale, the 5 px text lift and the zero tint.
     */
    public final int resetScale () {
        closeButton.scaleX = 0.8f;
        closeButton.scaleY = 0.8f;
        closeButton.textOffsetY = -5;
        closeButton.tintRed = 0;
        closeButton.tintGreen = 0;
        closeButton.tintBlue = 0;            
        return 0;
    }
    
    /**
     * Starts a new interval now and drops both partial progress and any unclaimed ticks.
     */
    public final int resetProgress () {
        lastTickTime = GameBridge.millisecs();
        progress = 0;
        tickCount = 0;
        return 0;
    }
    
    /**
     * Re-reads the close label and clears needsRefresh so this runs once per request.
     */
    public final int resetLabels() {
        closeButton.label = LocaleStrings.defaultStrings[78];    
        needsRefresh = false;
        return 0;
    }
    
    /**
     * Reloads the four images, which drawPanel needs, and sets lastTickTime to now. That restarts
     * the current interval but keeps tickCount.
     */
    @Override
    public final int onUpdate() {      
        super.onUpdate ();
        
        captionImage = GameRenderer.loadImage("button/dialog_caption.png", 0.5f, 0.5f, 3, null);
        progressBackground = GameRenderer.loadImage("button/chest_progress_bg.png", 0.5f, 0.5f, 3, null);
        progressForeground = GameRenderer.loadImage("button/chest_progress_fg.png", 0.5f, 0.5f, 3, null);
        progressMarker = GameRenderer.loadImage("button/chest_progress_at.png", 0.5f, 0.5f, 3, null);
        
        closeButton.update();
        lastTickTime = GameBridge.millisecs();
        freeGoldButton.update();
        videoAdButton.update();
        iap500Button.update();
        iap2000Button.update();
        iap10000Button.update();

        return 0;
    }
}
