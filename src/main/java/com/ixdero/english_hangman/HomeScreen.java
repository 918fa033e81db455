/*
 * Draws and drives a modal two-button panel. While active, render paints a shadowed cream panel
 * with ruled lines, a title flanked by caption images, two text lines and both buttons. On each
 * call, updateDialog reloads the labels if the static flag is set, then routes input to the
 * buttons, calling hide(false) when either one fires.
 */
package com.ixdero.english_hangman;

/**
 * "New version" dialog. The update button opens the listing link and closes; the close button
 * only closes.
 */
class HomeScreen extends GameScreenBase {
	/**
	 * When true, the next updateDialog call on any instance reloads both labels from
	 * LocaleStrings.
	 */
	static boolean needsButtonRefresh;
	Button updateButton = null;
	Button closeButton = null;
	/**
	 * Null until onUpdate loads it, yet render reads its width, so onUpdate must run before render
	 * while active.
	 */
	Image captionImage = null;

	public final int render() {
		super.computeClip();
		if (this.active) {
			GameRenderer.canvas.setAlpha(0.2F);
			GameRenderer.canvas.setColor(0.0F, 0.0F, 0.0F);
			// Translucent shadow the same size as the panel, offset by +10 in x and +40 in y.
			GameRenderer.canvas.drawRect(-this.width / 2.0F + 10.0F, -this.height / 2.0F + 40.0F, this.width - 10.0F, this.height - 40.0F, null, 0.0F, 0.0F, 1.0F, 1.0F);
			GameRenderer.canvas.setAlpha(1.0F);
			GameRenderer.canvas.setColor(0.0F, 0.0F, 0.0F);
			GameRenderer.canvas.drawRect(-this.width / 2.0F, -this.height / 2.0F, this.width - 10.0F, this.height - 40.0F, null, 0.0F, 0.0F, 1.0F, 1.0F);
			GameRenderer.canvas.setColor(1.0F, 0.992F, 0.725F);
			// Cream fill inset 2 units on every side, which leaves a 2-unit black border from the
			// rect drawn just before.
			GameRenderer.canvas.drawRect(-this.width / 2.0F + 2.0F, -this.height / 2.0F + 2.0F, this.width - 10.0F - 4.0F, this.height - 40.0F - 4.0F, null, 0.0F, 0.0F, 1.0F, 1.0F);
			GameRenderer.canvas.setColor(0.65F, 0.894F, 0.78F);

			for (int line = 0; line < this.height / 40.0F - 1.0F; ++line) {
				GameRenderer.canvas.drawRect(-this.width / 2.0F + 12.0F, -this.height / 2.0F + 20.0F + line * 40, this.width - 30.0F - 4.0F, 1.0F, null, 0.0F, 0.0F, 1.0F, 1.0F);
			}

			GameRenderer.canvas.setColor(1.0F, 1.0F, 1.0F);
			// Caption images sit either side of the width of string 79. The right one is rotated
			// 180 degrees.
			GameRenderer.canvas.drawImage(this.captionImage, -(GameRenderer.getTextWidth(LocaleStrings.defaultStrings[79]) / 2.0F) - this.captionImage.getWidth() / 2 - 15.0F, this.originY + 43.0F);
			GameRenderer.canvas.drawImageRotated(this.captionImage, GameRenderer.getTextWidth(LocaleStrings.defaultStrings[79]) / 2.0F + this.captionImage.getWidth() / 2 + 10.0F, this.originY + 43.0F, 180.0F);
			GameRenderer.canvas.setColor(1.0F, 1.0F, 1.0F);
			GameRenderer.canvas.setColor(0.0F, 0.0F, 0.0F);
			// The title sits at x -7, on the same row as the caption images.
			GameRenderer.canvas.drawString(LocaleStrings.defaultStrings[79], -7.0F, this.originY + 43.0F, 0.5F, 0.5F);
			GameRenderer.drawTextScaled(LocaleStrings.defaultStrings[80], 0.0F, this.originY + 110.0F, 0.6F, 0.5F, 0.0F);
			GameRenderer.drawTextScaled(LocaleStrings.defaultStrings[81], 0.0F, this.originY + 110.0F + 50.0F, 0.6F, 0.5F, 0.0F);
			GameRenderer.canvas.setColor(1.0F, 1.0F, 1.0F);
			this.updateButton.draw();
			this.closeButton.draw();
		}

		super.draw();
		return 0;
	}

	public final int updateDialog() {
		super.handleTouch();
		// Static flag shared by all NewVersionDialogs. The first update clears it.
		if (needsButtonRefresh) {
			this.refreshButtonText();
		}

		if (this.active) {
			// The update button is checked first, so if both buttons report in one call, only the
			// update path runs.
			int updateResult = this.updateButton.tick();
			if (updateResult != 0) {
				Config.appUtils.openUrl("https://play.google.com/store/apps/details?id=com.ixdero.english_hangman");
				this.hide(false);
				super.resetMomentum();
				return updateResult;
			}

			int closeResult = this.closeButton.tick();
			if (closeResult != 0) {
				this.hide(false);
				super.resetMomentum();
				return closeResult;
			}

			// A touch inside the panel that hit no button is consumed and reported as 999 instead
			// of reaching super.update.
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
		// The caption image is reloaded on every call, before both buttons update.
		this.captionImage = GameRenderer.loadImage("button/dialog_caption.png", 0.5F, 0.5F, 3, null);
		this.updateButton.update();
		this.closeButton.update();
		return 0;
	}

	/**
	 * Buttons sit on the centre line at originY + 294 and + 394. This must run before the other
	 * methods, which use the buttons without null checks.
	 */
	public final HomeScreen initButtons(float x, float y, int width, int height, boolean active, float targetWidth, float targetHeight, String name) {
		super.setup(x, y, width, height, active, targetWidth, targetHeight, name);
		this.updateButton = Button.createImageButton(LocaleStrings.defaultStrings[74], 0.0F, this.originY + 294.0F, "button/journey.png", "", true, false, "");
		this.closeButton = Button.createImageButton(LocaleStrings.defaultStrings[75], 0.0F, this.originY + 294.0F + 100.0F, "button/general.png", "", true, false, "");
		return this;
	}

	public final int refreshButtonText() {
		this.updateButton.label = LocaleStrings.defaultStrings[74];
		this.closeButton.label = LocaleStrings.defaultStrings[75];
		needsButtonRefresh = false;
		return 0;
	}

	/**
	 * Shrinks both button labels to 0.8 scale, moves them by -5 in y and sets their tint to 0, 0,
	 * 0.
	 */
	public final int resetButtonScale() {
		this.updateButton.textScaleX = 0.8F;
		this.updateButton.textScaleY = 0.8F;
		this.updateButton.textOffsetY = -5.0F;
		this.updateButton.tintRed = 0.0F;
		this.updateButton.tintGreen = 0.0F;
		this.updateButton.tintBlue = 0.0F;
		this.closeButton.textScaleX = 0.8F;
		this.closeButton.textScaleY = 0.8F;
		this.closeButton.textOffsetY = -5.0F;
		this.closeButton.tintRed = 0.0F;
		this.closeButton.tintGreen = 0.0F;
		this.closeButton.tintBlue = 0.0F;
		return 0;
	}
}
