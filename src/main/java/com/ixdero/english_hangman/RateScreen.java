/*
 * Draws and drives a modal rate panel. While active, render paints a shadowed cream panel with
 * ruled lines, a flanked title, three body lines, the rate image and two buttons. updateDialog
 * reloads the labels if this class's static flag is set, then routes input to the buttons. The
 * rate path records and saves the choice before opening the listing; either button calls
 * hide(false).
 */
package com.ixdero.english_hangman;

/**
 * Rate dialog. The Rate button records the choice and opens the listing link; the Later
 * button only closes.
 */
class RateScreen extends GameScreenBase {
	/**
	 * Separate from HomeScreen's flag of the same name; when true, the next updateDialog reloads
	 * both labels.
	 */
	static boolean needsButtonRefresh;
	Button rateButton = null;
	Button laterButton = null;
	Image captionImage = null;
	/**
	 * Both images stay null until onUpdate loads them, and render dereferences captionImage, so
	 * onUpdate must run before render while active.
	 */
	Image rateImage = null;

	public final int render() {
		super.computeClip();
		if (this.active) {
			GameRenderer.canvas.setAlpha(0.2F);
			GameRenderer.canvas.setColor(0.0F, 0.0F, 0.0F);
			// The shadow matches the panel size and is shifted by +10 in x and +40 in y.
			GameRenderer.canvas.drawRect(-this.width / 2.0F + 10.0F, -this.height / 2.0F + 40.0F, this.width - 10.0F, this.height - 40.0F, null, 0.0F, 0.0F, 1.0F, 1.0F);
			GameRenderer.canvas.setAlpha(1.0F);
			GameRenderer.canvas.setColor(0.0F, 0.0F, 0.0F);
			GameRenderer.canvas.drawRect(-this.width / 2.0F, -this.height / 2.0F, this.width - 10.0F, this.height - 40.0F, null, 0.0F, 0.0F, 1.0F, 1.0F);
			GameRenderer.canvas.setColor(1.0F, 0.992F, 0.725F);
			GameRenderer.canvas.drawRect(-this.width / 2.0F + 2.0F, -this.height / 2.0F + 2.0F, this.width - 10.0F - 4.0F, this.height - 40.0F - 4.0F, null, 0.0F, 0.0F, 1.0F, 1.0F);
			GameRenderer.canvas.setColor(0.65F, 0.894F, 0.78F);

			// One rule every 40 units; a height of 360 gives 360/40 - 1 = 8 rules.
			for (int line = 0; line < this.height / 40.0F - 1.0F; ++line) {
				GameRenderer.canvas.drawRect(-this.width / 2.0F + 12.0F, -this.height / 2.0F + 20.0F + line * 40, this.width - 30.0F - 4.0F, 1.0F, null, 0.0F, 0.0F, 1.0F, 1.0F);
			}

			GameRenderer.canvas.setColor(1.0F, 1.0F, 1.0F);
			// Caption images flank the width of string 84. The right copy is turned 180 degrees to
			// mirror the left.
			GameRenderer.canvas.drawImage(this.captionImage, -(GameRenderer.getTextWidth(LocaleStrings.defaultStrings[84]) / 2.0F) - this.captionImage.getWidth() / 2 - 15.0F, this.originY + 43.0F);
			GameRenderer.canvas.drawImageRotated(this.captionImage, GameRenderer.getTextWidth(LocaleStrings.defaultStrings[84]) / 2.0F + this.captionImage.getWidth() / 2 + 10.0F, this.originY + 43.0F, 180.0F);
			GameRenderer.canvas.setColor(0.0F, 0.0F, 0.0F);
			GameRenderer.canvas.drawString(LocaleStrings.defaultStrings[84], -7.0F, this.originY + 43.0F, 0.5F, 0.5F);
			// The three body lines start at x -274, 40 units apart in y (-133, -93, -53), at fixed
			// positions that do not follow originY.
			GameRenderer.drawTextScaled(LocaleStrings.defaultStrings[85], -274.0F, -133.0F, 0.5F, 0.0F, 0.5F);
			GameRenderer.drawTextScaled(LocaleStrings.defaultStrings[86], -274.0F, -93.0F, 0.5F, 0.0F, 0.5F);
			GameRenderer.drawTextScaled(LocaleStrings.defaultStrings[87], -274.0F, -53.0F, 0.5F, 0.0F, 0.5F);
			GameRenderer.canvas.setColor(1.0F, 1.0F, 1.0F);
			// The rate artwork sits at a fixed (148, -34), to the right of the body text.
			GameRenderer.canvas.drawImage(this.rateImage, 148.0F, -34.0F);
			this.rateButton.draw();
			this.laterButton.draw();
		}

		super.draw();
		return 0;
	}

	public final int updateDialog() {
		super.handleTouch();
		if (needsButtonRefresh) {
			this.refreshButtonText();
		}

		if (this.active) {
			int rateResult = this.rateButton.tick();
			// rateState 1 is stored and saved before the listing opens; the Later path leaves
			// rateState untouched.
			if (rateResult != 0) {
				GameSettings.rateState = 1;
				GameSettings.saveGame("Want to rate");
				Config.appUtils.openUrl("https://play.google.com/store/apps/details?id=com.ixdero.english_hangman");
				this.hide(false);
				super.resetMomentum();
				return rateResult;
			}

			int laterResult = this.laterButton.tick();
			if (laterResult != 0) {
				this.hide(false);
				super.resetMomentum();
				return laterResult;
			}

			// A touch inside the panel that hit neither button is swallowed and reported as 999
			// instead of reaching super.update.
			if (this.isTouchInside() != 0) {
				super.resetMomentum();
				return 999;
			}
		}

		return super.update();
	}

	@Override
	public final int onUpdate() {
		super.onUpdate();
		// Both images reload on every call, before each button updates.
		this.captionImage = GameRenderer.loadImage("button/dialog_caption.png", 0.5F, 0.5F, 3, null);
		this.rateImage = GameRenderer.loadImage("rate.png", 0.5F, 0.5F, 3, null);
		this.rateButton.update();
		this.laterButton.update();
		return 0;
	}

	/**
	 * Rate and Later buttons sit at originY + 294 and + 394. This must precede the other methods,
	 * which use the buttons without null checks.
	 */
	public final RateScreen initButtons(float x, float y, int width, int height, boolean active, float targetWidth, float targetHeight, String name) {
		super.setup(x, y, width, height, active, targetWidth, targetHeight, name);
		this.rateButton = Button.createImageButton(LocaleStrings.defaultStrings[82], 0.0F, this.originY + 294.0F, "button/journey.png", "", true, false, "");
		this.laterButton = Button.createImageButton(LocaleStrings.defaultStrings[83], 0.0F, this.originY + 294.0F + 100.0F, "button/general.png", "", true, false, "");
		return this;
	}

	/**
	 * Reloads labels from slots 82 and 83, the same slots initButtons used, then clears the shared
	 * flag.
	 */
	public final int refreshButtonText() {
		this.rateButton.label = LocaleStrings.defaultStrings[82];
		this.laterButton.label = LocaleStrings.defaultStrings[83];
		needsButtonRefresh = false;
		return 0;
	}

	/**
	 * Sets both labels to 0.8 scale, offsets them by -5 in y and tints them 0, 0, 0.
	 */
	public final int resetButtonScale() {
		this.rateButton.textScaleX = 0.8F;
		this.rateButton.textScaleY = 0.8F;
		this.rateButton.textOffsetY = -5.0F;
		this.rateButton.tintRed = 0.0F;
		this.rateButton.tintGreen = 0.0F;
		this.rateButton.tintBlue = 0.0F;
		this.laterButton.textScaleX = 0.8F;
		this.laterButton.textScaleY = 0.8F;
		this.laterButton.textOffsetY = -5.0F;
		this.laterButton.tintRed = 0.0F;
		this.laterButton.tintGreen = 0.0F;
		this.laterButton.tintBlue = 0.0F;
		return 0;
	}
}
