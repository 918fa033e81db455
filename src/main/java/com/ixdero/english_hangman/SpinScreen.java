/*
 * Builds and runs a shop-and-bonus panel: a lined-paper dialog with a caption, a free-gold
 * progress bar, a countdown to the next spin, a rewarded-ad button, a no-ads offer and three coin
 * offers. layoutButtons must run first, since it sets the panel geometry and creates every button;
 * the other methods dereference those buttons. onUpdate then loads the images and starts the
 * free-gold timer. Each frame, updateScreen advances that timer, sets which buttons are visible
 * and handles taps; drawScreen renders the result. The static pendingReset flag lets other code
 * ask for the button labels to be restored on the next update.
 */
package com.ixdero.english_hangman;

class SpinScreen extends GameScreenBase {
	/**
	 * All eight buttons stay null until layoutButtons creates them.
	 */
	Button closeButton = null; 
	Button freeGoldButton = null; 
	Button videoAdButton = null; 
	Button spinButton = null;
	Button noAdsButton = null;
	Button iap500Button = null;
	Button iap2000Button = null;
	Button iap10000Button = null;
	
	/**
	 * GameBridge.millisecs() value that the current free-gold interval is measured from.
	 */
	int lastTickTime = 0;
	/**
	 * Fraction from 0 to 1 of the current 20-second free-gold interval; it sets both the bar width
	 * and the percent label.
	 */
	float freeGoldProgress = 0f;
	/**
	 * Free-gold bonuses earned but not yet collected, kept between 0 and 5.
	 */
	int bonusCount = 0;
	
	Image roofImage = null;
	Image captionImage = null;
	Image timeImage = null;
	Image progressBgImage = null;
	Image progressFgImage = null;
	Image progressAtImage = null;
	
	/**
	 * Static, so a request set through any reference is consumed by whichever instance runs
	 * updateScreen next, via resetLabels.
	 */
	static boolean pendingReset = false;
	
	/**
	 * Sets a smaller text scale, a raised text offset and a black tint on the close and spin
	 * buttons only; it needs layoutButtons to have run first.
	 */
	public final int resetSpinButtons() {
		closeButton.textScaleX = 0.8f;
		closeButton.textScaleY = 0.8f;
		closeButton.textOffsetY = -5f;
		closeButton.tintRed = 0f;
		closeButton.tintGreen = 0f;
		closeButton.tintBlue = 0f;
		spinButton.textScaleX = 0.8f;
		spinButton.textScaleY = 0.8f;
		spinButton.textOffsetY = -5f;
		spinButton.tintRed = 0f;
		spinButton.tintGreen = 0f;
		spinButton.tintBlue = 0f;
		return 0;
	}
	
	public final int drawScreen() {
		// The clip is computed before drawing; super.draw at the end still runs when the panel is
		// inactive.
		super.computeClip();
		
		if (active) {
			// Draws a drop shadow at 20% alpha, offset 20 px left and 40 px down from the panel,
			// then the roof image at the same offset.
			GameRenderer.canvas.setAlpha(0.2f);
			GameRenderer.canvas.setColor(0f, 0f, 0f);
			GameRenderer.canvas.drawRect(-240 - 62, originY + 97 + 40, 640 + 4, height, null, 0f, 0f, 1f, 1f);
			GameRenderer.canvas.drawImage(roofImage, 20, originY + 40);
			GameRenderer.canvas.setAlpha(1f);
			GameRenderer.canvas.setColor(0f, 0f, 0f);
			// Draws a black rectangle, then a cream fill inset by 2 px, which leaves a 2 px
			// border; the green ruled lines follow.
			GameRenderer.canvas.drawRect(-240 - 82, originY + 97, 640 + 4, height, null, 0f, 0f, 1f, 1f);
			GameRenderer.canvas.setColor(1f, 0.992f, 0.725f);	
			GameRenderer.canvas.drawRect(-240 - 80, originY + 97 + 2, 640, height - 4, null, 0f, 0f, 1f, 1f);
			GameRenderer.canvas.setColor(0.65f, 0.894f, 0.78f);
			// The <= bound also draws the line at the bottom edge: a height of 800 gives i from 0
			// to 20, which is 21 lines, 40 px apart.
			for (int i = 0; i <= height / 40f; i++) {
				GameRenderer.canvas.drawRect(-240 - 77, originY + 97 + i * 40, 640 - 6, 1, null, 0f, 0f, 1f, 1f);
			}

			GameRenderer.canvas.setColor(1f, 1f, 1f);
			// Puts a caption ornament on each side of string 50, positioned from the text width.
			// The right ornament is rotated 180 degrees so it mirrors the left one.
			GameRenderer.canvas.drawImage(captionImage, -GameRenderer.getTextWidth(LocaleStrings.defaultStrings[50]) / 2f - captionImage.getWidth() / 2 - 15, originY + 43.0f);
			GameRenderer.canvas.drawImageRotated(captionImage, GameRenderer.getTextWidth(LocaleStrings.defaultStrings[50]) / 2f + captionImage.getWidth() / 2 + 10, originY + 43.0f, 180f);
			GameRenderer.canvas.setColor(1f, 1f, 1f);
			GameRenderer.canvas.setColor(0f, 0f, 0f);
			GameRenderer.canvas.drawString(LocaleStrings.defaultStrings[50], 0, originY + 43.0f, 0.5f, 0.5f);

			GameRenderer.canvas.setColor(1f, 1f, 1f);
			// The roof is drawn after the body, so it covers the top of the panel and the ruled
			// lines.
			GameRenderer.canvas.drawImage(roofImage, 0, originY + 0);
			
			GameRenderer.canvas.drawImage(timeImage, 0, originY + 286);
			GameRenderer.canvas.setColor(0f, 0f, 0f);
			// The percent is truncated, not rounded: a progress of 0.437 shows 43%. Once 5 bonuses
			// are banked, string 54 is shown instead.
			if (bonusCount < 5) {
				GameRenderer.drawTextScaled(LocaleStrings.defaultStrings[53] + ": " + String.valueOf((int)(freeGoldProgress * 100)) + "%", -296f, originY + 120 + 452, 0.5f, 0.0f, 0.5f);
			}
			else {
				GameRenderer.drawTextScaled(LocaleStrings.defaultStrings[53] + ": " + LocaleStrings.defaultStrings[54], -296f, originY + 120 + 452, 0.5f, 0.0f, 0.5f);
			}
			GameRenderer.canvas.drawImage(progressBgImage, 0, originY + 120 + 452 + 33);
			GameRenderer.canvas.beginClip();
			// The clip starts at x = -300 and is progress * 600 wide, so the foreground bar is
			// revealed from left to right. For example, 0.5 gives a 300 px clip that ends at x =
			// 0.
			GameRenderer.setClip(-300f, originY + 120 + 452 + 33 - 15, freeGoldProgress * 600f, 30);
			GameRenderer.canvas.setColor(1f, 1f, 1f);
			GameRenderer.canvas.drawImage(progressFgImage, 0, originY + 120 + 452 + 33);
			GameRenderer.canvas.endClip();

			if (bonusCount < 5) {
				// The marker sits at the end of the filled part. Its rotation and both scales are
				// drawn at random on every frame, so it jitters while the bar fills.
				GameRenderer.canvas.drawImageScaled(progressAtImage, freeGoldProgress * 600f + -300f, originY + 120 + 452 + 33, RandomUtil.nextFloatInRange(-180.0f, 180.0f), RandomUtil.nextFloatInRange(0.5f, 1.0f), RandomUtil.nextFloatInRange(0.5f, 1.0f));
			}
			
			GameRenderer.canvas.setColor(1f, 1f, 1f);
			
			closeButton.draw();
			freeGoldButton.draw();
			videoAdButton.draw();
			spinButton.draw();
			if (GameSettings.spinState != 1) {
				// countdown until the next free spin (5 hours)
				int neededTime = 5 * 60 * 60 - (Config.appUtils.getAppTimeSeconds() - GameSettings.lastRewardTime);
				// The remaining time is split by whole division. For example, 3725 s elapsed
				// leaves 14275 s, which is 3 h, then 57 min, then 55 s, shown as 3:57:55. Fields
				// are not zero-padded, so 5 seconds shows as 5.
				int hours = neededTime / 3600;
				neededTime -= hours * 3600;
				int minutes = neededTime / 60;
				neededTime -= minutes * 60;
				int seconds = neededTime;
				GameRenderer.canvas.setAlpha(1f);
				GameRenderer.canvas.setColor(0f, 0f, 0f);
				// Four black copies at small diagonal offsets, with the white copy drawn last on
				// top, give the countdown an outline.
				GameRenderer.drawTextScaled(String.valueOf(hours) + ":" + String.valueOf(minutes) + ":" + String.valueOf(seconds), originX + 369 - 2, originY + 368 - 2, 0.8f, 0.5f, 0.5f);
				GameRenderer.drawTextScaled(String.valueOf(hours) + ":" + String.valueOf(minutes) + ":" + String.valueOf(seconds), originX + 369 + 2, originY + 368 + 2, 0.8f, 0.5f, 0.5f);
				GameRenderer.drawTextScaled(String.valueOf(hours) + ":" + String.valueOf(minutes) + ":" + String.valueOf(seconds), originX + 369 - 2, originY + 368 + 2, 0.8f, 0.5f, 0.5f);
				GameRenderer.drawTextScaled(String.valueOf(hours) + ":" + String.valueOf(minutes) + ":" + String.valueOf(seconds), originX + 369 + 2, originY + 368 - 1, 0.8f, 0.5f, 0.5f);
				GameRenderer.canvas.setColor(1f, 1f, 1f);
				GameRenderer.drawTextScaled(String.valueOf(hours) + ":" + String.valueOf(minutes) + ":" + String.valueOf(seconds), originX + 369, originY + 368, 0.8f, 0.5f, 0.5f);
			}
			
			GameRenderer.canvas.setColor(0f, 0f, 0f);
			// An available bonus is drawn as outlined white text. Otherwise the label is drawn
			// plain black at 30% alpha, and that alpha stays in force until it is reset after the
			// video-ad label.
			if (freeGoldButton.visible) {
				GameRenderer.canvas.setAlpha(1);
				GameRenderer.drawTextScaled("+" + String.valueOf(bonusCount), 76f, originY + 668f, 0.8f, 0.0f, 0.5f);
				GameRenderer.canvas.setColor(0f, 0f, 0f);
				GameRenderer.drawTextScaled(LocaleStrings.defaultStrings[55], 257f - 2, originY + 668f - 2, 0.8f, 1.0f, 0.5f);
				GameRenderer.drawTextScaled(LocaleStrings.defaultStrings[55], 257f + 2, originY + 668f - 2, 0.8f, 1.0f, 0.5f);
				GameRenderer.drawTextScaled(LocaleStrings.defaultStrings[55], 257f - 2, originY + 668f + 2, 0.8f, 1.0f, 0.5f);
				GameRenderer.drawTextScaled(LocaleStrings.defaultStrings[55], 257f + 2, originY + 668f + 2, 0.8f, 1.0f, 0.5f);
				GameRenderer.canvas.setColor(1f, 1f, 1f);
				GameRenderer.drawTextScaled(LocaleStrings.defaultStrings[55], 257f, originY + 668f, 0.8f, 1.0f, 0.5f);
			}
			else {
				GameRenderer.canvas.setAlpha(0.3f);
				GameRenderer.drawTextScaled("+" + String.valueOf(bonusCount), 76f, originY + 668f, 0.8f, 0.0f, 0.5f);
				GameRenderer.canvas.setColor(0f, 0f, 0f);
				GameRenderer.drawTextScaled(LocaleStrings.defaultStrings[55], 257f, originY + 668f, 0.8f, 1.0f, 0.5f);
			}
			
			GameRenderer.canvas.setColor(0f, 0f, 0f);
			if (videoAdButton.visible) {
				GameRenderer.canvas.setAlpha(1.0f);
				GameRenderer.drawTextScaled(LocaleStrings.defaultStrings[56], -75f - 2, originY + 668f - 2, 0.8f, 1.0f, 0.5f);
				GameRenderer.drawTextScaled(LocaleStrings.defaultStrings[56], -75f + 2, originY + 668f - 2, 0.8f, 1.0f, 0.5f);
				GameRenderer.drawTextScaled(LocaleStrings.defaultStrings[56], -75f - 2, originY + 668f + 2, 0.8f, 1.0f, 0.5f);
				GameRenderer.drawTextScaled(LocaleStrings.defaultStrings[56], -75f + 2, originY + 668f + 2, 0.8f, 1.0f, 0.5f);
				GameRenderer.canvas.setColor(1f, 1f, 1f);
				GameRenderer.drawTextScaled(LocaleStrings.defaultStrings[56], -75f, originY + 668f, 0.8f, 1.0f, 0.5f);
			}
			else {
				GameRenderer.canvas.setAlpha(0.3f);
				GameRenderer.canvas.setColor(0f, 0f, 0f);
				GameRenderer.drawTextScaled(LocaleStrings.defaultStrings[56], -75f, originY + 668f, 0.8f, 1.0f, 0.5f);
			}
			
			GameRenderer.canvas.setColor(1f, 1f, 1f);
			GameRenderer.canvas.setAlpha(1.0f);
			
			GameRenderer.canvas.setColor(1f, 1f, 1f);
			iap500Button.draw();
			iap2000Button.draw();
			iap10000Button.draw();
			
			GameRenderer.canvas.setColor(0f, 0f, 0f);
			// Coin amounts for the three offers come from ServiceState; the price strings below it
			// are drawn the same way.
			GameRenderer.drawTextScaled("+" + String.valueOf(ServiceState.starterCoins), originX + 147f, originY + 895f, 0.7f, 0.0f, 0.5f);
			GameRenderer.drawTextScaled("+" + String.valueOf(ServiceState.proCoins), originX + 345f, originY + 895f, 0.65f, 0.0f, 0.5f);
			GameRenderer.drawTextScaled("+" + String.valueOf(ServiceState.masterCoins), originX + 549f, originY + 895f, 0.6f, 0.0f, 0.5f);

			// Each price is drawn in black at all four diagonal offsets, split over this group and
			// the next, and then in yellow on top.
			GameRenderer.drawTextScaled(ServiceState.priceSmall, originX + 150f - 2, originY + 863f - 2, 0.6f, 0.5f, 0.5f);
			GameRenderer.drawTextScaled(ServiceState.priceSmall, originX + 150f + 2, originY + 863f + 2, 0.6f, 0.5f, 0.5f);
			GameRenderer.drawTextScaled(ServiceState.priceMedium, originX + 353f - 2, originY + 863f - 2, 0.6f, 0.5f, 0.5f);
			GameRenderer.drawTextScaled(ServiceState.priceMedium, originX + 353f + 2, originY + 863f + 2, 0.6f, 0.5f, 0.5f);
			GameRenderer.drawTextScaled(ServiceState.priceLarge, originX + 560f - 2, originY + 863f - 2, 0.6f, 0.5f, 0.5f);
			GameRenderer.drawTextScaled(ServiceState.priceLarge, originX + 560f + 2, originY + 863f + 2, 0.6f, 0.5f, 0.5f);
			
			GameRenderer.drawTextScaled(ServiceState.priceSmall, originX + 150f + 2, originY + 863f - 2, 0.6f, 0.5f, 0.5f);
			GameRenderer.drawTextScaled(ServiceState.priceSmall, originX + 150f - 2, originY + 863f + 2, 0.6f, 0.5f, 0.5f);
			GameRenderer.drawTextScaled(ServiceState.priceMedium, originX + 353f + 2, originY + 863f - 2, 0.6f, 0.5f, 0.5f);
			GameRenderer.drawTextScaled(ServiceState.priceMedium, originX + 353f - 2, originY + 863f + 2, 0.6f, 0.5f, 0.5f);
			GameRenderer.drawTextScaled(ServiceState.priceLarge, originX + 560f + 2, originY + 863f - 2, 0.6f, 0.5f, 0.5f);
			GameRenderer.drawTextScaled(ServiceState.priceLarge, originX + 560f - 2, originY + 863f + 2, 0.6f, 0.5f, 0.5f);
			
			GameRenderer.canvas.setColor(1f, 1f, 0f);
			GameRenderer.drawTextScaled(ServiceState.priceSmall, originX + 150f, originY + 863f, 0.6f, 0.5f, 0.5f);
			GameRenderer.drawTextScaled(ServiceState.priceMedium, originX + 353f, originY + 863f, 0.6f, 0.5f, 0.5f);
			GameRenderer.drawTextScaled(ServiceState.priceLarge, originX + 560f, originY + 863f, 0.6f, 0.5f, 0.5f);
			
			GameRenderer.canvas.setColor(1f, 1f, 1f);
			
			noAdsButton.draw();
			
			// When ads are already removed, a pale half-transparent rectangle is laid over the
			// no-ads offer.
			GameRenderer.canvas.setColor(1f, 0.988f, 0.745f);
			GameRenderer.canvas.setAlpha(0.5f);
			if (GameSettings.adsRemoved == 1) {
				GameRenderer.canvas.drawRect(-320f + 21, -115, 598f, 132f, null, 0f, 0f, 1f, 1f);
			}
			
			// dim purchase offers that are not available yet
			if (ServiceState.billingClient == null || ServiceState.billingClient.isReady() == false || ServiceState.priceSmall.compareTo("") == 0) {
				// These three conditions match the guards on the purchase buttons in updateScreen,
				// so a dimmed offer also ignores taps.
				GameRenderer.canvas.drawRect(-312f, 216f, 190f, 189f, null, 0f, 0f, 1f, 1f);
			}
			
			if (ServiceState.billingClient == null || ServiceState.billingClient.isReady() == false || ServiceState.priceMedium.compareTo("") == 0) {
				GameRenderer.canvas.drawRect(-106f, 205f, 203f, 200f, null, 0f, 0f, 1f, 1f);
			}
			
			if (ServiceState.billingClient == null || ServiceState.billingClient.isReady() == false || ServiceState.priceLarge.compareTo("") == 0) {
				GameRenderer.canvas.drawRect(97f, 196f, 204f, 209f, null, 0f, 0f, 1f, 1f);
			}
			
			GameRenderer.canvas.setColor(1f, 1f, 1f);
			GameRenderer.canvas.setAlpha(1.0f);
		}
		super.draw();
		return 0;
	}

	public final int updateScreen() {
		// Touch is processed before any button is ticked, so the ticks below see this frame's
		// input.
		super.handleTouch();

		if (pendingReset) {
			// Restores the labels for a reset requested through the static flag; resetLabels
			// clears the flag.
			resetLabels();
		}
		if (active) {		
			// The spin button is shown and labelled only while spinState is 1. Any other value
			// hides it, and drawScreen shows the countdown instead.
			if (GameSettings.spinState == 1) {
				spinButton.label = "Spin!";
				spinButton.visible = true;
			}
			else {
				spinButton.label = "";
				spinButton.visible = false;
			}
			// one free gold bonus every 20 seconds, up to 5
			if (bonusCount < 5) {
				// Progress is the elapsed GameBridge.millisecs() span divided by 20000, so an
				// elapsed 5000 gives 0.25 and the bar is a quarter full. Once it passes 1 the
				// surplus is dropped and timing restarts from the current value rather than
				// carrying over.
				freeGoldProgress = (GameBridge.millisecs() - lastTickTime) / (10 * 2000f);
				if (freeGoldProgress > 1f) {
					freeGoldProgress = 0f;
					lastTickTime = GameBridge.millisecs();
					// The outer check keeps the count below 5 before the increment, so the clamp
					// only guarantees the cap of 5.
					if (++bonusCount > 5) {
						bonusCount = 5;
					}
				}
				// Clamping to 0 keeps the clip width and the marker position from going negative
				// if the clock reads earlier than lastTickTime.
				if (freeGoldProgress < 0f) {
					freeGoldProgress = 0f;
				}
			}

			// The free-gold button can be tapped only when at least one bonus is banked.
			if (bonusCount > 0) {
				freeGoldButton.visible = true;
			}
			else {
				freeGoldButton.visible = false;
			}
			if (ServiceState.adManager.isRewardedReady()) {
				videoAdButton.visible = true;
			}
			else {
				videoAdButton.visible = false;
			}
			// Buttons are ticked in a fixed priority order. The first nonzero id is returned at
			// once, so buttons after it are not ticked on that frame.
			int buttonId = closeButton.tick();
			if (buttonId != 0) {
				Config.iapHide = true;
				super.resetMomentum();
				return buttonId;
			}
			if (GameSettings.adsRemoved != 1) {
				// The no-ads button is ticked only while ads are not removed. If billing is not
				// ready or has no price, a tap does nothing, and the later buttons still get
				// ticked.
				buttonId = noAdsButton.tick(); 
				if (buttonId != 0) {
					if (ServiceState.billingClient == null || 
							ServiceState.billingClient.isReady() == false ||
							ServiceState.generalPrice.compareTo("") == 0
					) {
						;
					}
					else {
						Config.iapHide = true;
						// Purchase requests are passed through ServiceState.pendingPurchase: 4 for
						// no-ads, and 1, 2 and 3 for the three coin offers.
						ServiceState.pendingPurchase = 4;
						super.update();
						return buttonId;
					}
				}
			}
			buttonId = freeGoldButton.tick(); 
			if (buttonId != 0) {
				// All banked bonuses are paid out at once and the game is saved. lastTickTime is
				// not reset, so the current interval keeps running.
				GameSettings.gold += bonusCount;
				bonusCount = 0;
				Config.iapHide = true;
				GameSettings.saveGame("Get Free Gold");
				super.resetMomentum();
				return buttonId;
			}
			buttonId = videoAdButton.tick(); 
			if (buttonId != 0) {
				// The reward chest type is set only when rewardedWaiting is on; the ad button still
				// returns its id either way.
				if (ServiceState.rewardedWaiting) {
					ServiceState.rewardType = 20;
					Config.showRewardedVideoIfReady();
				}
				Config.iapHide = true;
				super.resetMomentum();
				return buttonId;
			}
			buttonId = spinButton.tick(); 
			if (buttonId != 0) {
				Config.wheelShow = true;
				// Setting spinState to 0 hides the spin button on the next update. lastRewardTime
				// starts the 5-hour countdown that drawScreen computes.
				GameSettings.spinState = 0;
				GameSettings.lastRewardTime = Config.appUtils.getAppTimeSeconds();
				super.resetMomentum();
				return buttonId;
			}
			buttonId = iap500Button.tick();
			if (buttonId != 0) {
				// Same guard as the no-ads offer, but checked against this offer's own price
				// string.
				if (ServiceState.billingClient == null || 
						ServiceState.billingClient.isReady() == false ||
						ServiceState.priceSmall.compareTo("") == 0
				) {
					;
				}
				else {
					Config.iapHide = true;
					ServiceState.pendingPurchase = 1;
					super.update();
					return buttonId;
				}
			}
			buttonId = iap2000Button.tick();
			if (buttonId != 0) {
				if (ServiceState.billingClient == null || 
						ServiceState.billingClient.isReady() == false ||
						ServiceState.priceMedium.compareTo("") == 0
				) {
					;
				}
				else {
					Config.iapHide = true;
					ServiceState.pendingPurchase = 2;
					super.update();
					return buttonId;
				}
			}
			buttonId = iap10000Button.tick();
			if (buttonId != 0) {
				if (ServiceState.billingClient == null || 
						ServiceState.billingClient.isReady() == false ||
						ServiceState.priceLarge.compareTo("") == 0
				) {
					;
				}
				else {
					Config.iapHide = true;
					ServiceState.pendingPurchase = 3;
					super.update();
					return buttonId;
				}
			}
			// A touch inside the panel that hit no button is consumed with the id 999, so it does
			// not fall through to super.update.
			if (isTouchInside() != 0) {
				super.resetMomentum();
				return 999;
			}
		}

		return super.update();
	}
	
	@Override
	public final int onUpdate() {
		super.onUpdate();
		// Every asset is reloaded each time this runs. The roof's vertical anchor is 0, not 0.5,
		// so it hangs down from its y position.
		captionImage = GameRenderer.loadImage("button/dialog_caption.png", 0.5f, 0.5f, 3, null);
		progressBgImage = GameRenderer.loadImage("button/chest_progress_bg.png", 0.5f, 0.5f, 3, null);
		progressFgImage = GameRenderer.loadImage("button/chest_progress_fg.png", 0.5f, 0.5f, 3, null);
		progressAtImage = GameRenderer.loadImage("button/chest_progress_at.png", 0.5f, 0.5f, 3, null);
		timeImage = GameRenderer.loadImage("button/iapTime.png", 0.5f, 0.5f, 3, null);
		roofImage = GameRenderer.loadImage("button/iapRoof.png", 0.5f, 0f, 3, null);
		closeButton.update();
		// Starts the free-gold interval from the moment of loading, so time spent before that does
		// not count toward the first bonus.
		lastTickTime = GameBridge.millisecs();
		freeGoldButton.update();
		videoAdButton.update();
		spinButton.update();
		noAdsButton.update();
		iap500Button.update();
		iap2000Button.update();
		iap10000Button.update();
		return 0;
	}
	
	public final SpinScreen layoutButtons(float x, float y, int width, int height, boolean active, float targetWidth, float targetHeight, String name) {
		// setup must come first because it sets originY, which most button positions below depend
		// on. The close button's y of 463 is absolute and ignores originY.
		super.setup(x, y, width, height, active, targetWidth, targetHeight, name);
		
		closeButton = Button.createImageButton(LocaleStrings.defaultStrings[78], 0, 463, "button/general.png", "", true, false, "");
		freeGoldButton = Button.createImageButton("", 147, originY + 668 + 8, "button/freeGold.png", "", true, false, "");
		videoAdButton = Button.createImageButton("", -147, originY + 668, "button/videoAd.png", "", true, false, "");
		spinButton = Button.createImageButton("Spin!", 0, originY + 375, "button/generalbig.png", "", true, false, "");
		noAdsButton = Button.createImageButton("", 0, originY + 486, "button/iap_noAds1.png", "", true, false, "");
		iap500Button = Button.createImageButton("", -215, originY + 817 + 20, "button/iap500.png", "", true, false, "");
		iap2000Button = Button.createImageButton("", -10, originY + 817 + 20, "button/iap2000.png", "", true, false, "");
		iap10000Button = Button.createImageButton("", 195, originY + 817 + 20, "button/iap10000.png", "", true, false, "");
		
		// Returns this so construction and layout can be chained.
		return this;
	}
	
	public final int resetLabels() {
		// Restores the close label from string 78 and the spin label, then clears pendingReset.
		closeButton.label = LocaleStrings.defaultStrings[78]; 
		spinButton.label = "Spin!"; 
		pendingReset = false;
		return 0;
	}
	
	public final int resetProgress() {
		// Restarts the timer and discards any banked bonuses without adding them to gold.
		lastTickTime = GameBridge.millisecs();
		freeGoldProgress = 0f;
		bonusCount = 0;
		return 0;
	}
}
