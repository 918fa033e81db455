/*
 * Draws and drives a modal dialog. render paints a shadowed panel with ruled lines, a mirrored
 * caption and three text lines, and updateDialog polls the two buttons and routes the press. The
 * YES path hides the dialog and asks the notification service for permission, while the Close path
 * hides it, logs all game status and calls goHome. render dereferences captionImage, which only
 * onUpdate assigns, so onUpdate must run before an active render.
 */
package com.ixdero.english_hangman;

/**
 * PERMISSION dialog with a YES (okButton) and a Close button. Both buttons are null until
 * initButtons runs, so call it before render or updateDialog.
 */
class ConfirmDialog extends GameScreenBase {
	Button okButton = null;
	Button closeButton = null;
	Image captionImage = null;
	/**
	 * Static, so it is shared by every dialog. The first instance whose updateDialog sees it true
	 * refreshes its own labels and clears it for all the others.
	 */
	static boolean labelsPending;

	public final int render() {
		super.computeClip();
		if (active) {
			GameRenderer.canvas.setAlpha(0.2F);
			GameRenderer.canvas.setColor(0.0F, 0.0F, 0.0F);
			// A translucent black copy of the panel, shifted 10 right and 40 down, is drawn first
			// so it sits behind the panel as a drop shadow.
			GameRenderer.canvas.drawRect(-this.width / 2.0F + 10.0F, -this.height / 2.0F + 40.0F, this.width - 10.0F, this.height - 40.0F, null, 0.0F, 0.0F, 1.0F, 1.0F);
			GameRenderer.canvas.setAlpha(1.0F);
			GameRenderer.canvas.setColor(0.0F, 0.0F, 0.0F);
			GameRenderer.canvas.drawRect(-this.width / 2.0F, -this.height / 2.0F, this.width - 10.0F, this.height - 40.0F, null, 0.0F, 0.0F, 1.0F, 1.0F);
			GameRenderer.canvas.setColor(1.0F, 0.992F, 0.725F);
			// The fill is inset by 2 on every side (size minus 4), so a 2-unit black border from
			// the previous rectangle stays visible.
			GameRenderer.canvas.drawRect(-this.width / 2.0F + 2.0F, -this.height / 2.0F + 2.0F, this.width - 10.0F - 4.0F, this.height - 40.0F - 4.0F, null, 0.0F, 0.0F, 1.0F, 1.0F);
			GameRenderer.canvas.setColor(0.65F, 0.894F, 0.78F);

			// ruled lines across the dialog body
			for (int row = 0; row < this.height / 40.0F - 1.0F; row++) {
				// Each row is 40 apart, starting 20 below the top edge; a height of 400 gives 400
				// / 40 - 1 = 9 lines, rows 0 to 8.
				GameRenderer.canvas.drawRect(-this.width / 2.0F + 12.0F, -this.height / 2.0F + 20.0F + row * 40, this.width - 30.0F - 4.0F, 1.0F, null, 0.0F, 0.0F, 1.0F, 1.0F);
			}

			GameRenderer.canvas.setColor(1.0F, 1.0F, 1.0F);
			// The caption image sits on each side of a gap as wide as string 89. The right-hand
			// copy is rotated 180 degrees so the pair mirror each other.
			GameRenderer.canvas.drawImage(this.captionImage, -(GameRenderer.getTextWidth(LocaleStrings.defaultStrings[89]) / 2.0F) - this.captionImage.getWidth() / 2 - 15.0F, this.originY + 43.0F);
			GameRenderer.canvas.drawImageRotated(this.captionImage, GameRenderer.getTextWidth(LocaleStrings.defaultStrings[89]) / 2.0F + this.captionImage.getWidth() / 2 + 10.0F, this.originY + 43.0F, 180.0F);
			GameRenderer.canvas.setColor(0.0F, 0.0F, 0.0F);
			GameRenderer.canvas.drawString(LocaleStrings.defaultStrings[89], -7.0F, this.originY + 43.0F, 0.5F, 0.5F);
			// The three body lines sit at y -103, -63 and -23, 40 apart, matching the ruling
			// spacing.
			GameRenderer.drawTextScaled(LocaleStrings.defaultStrings[90], -274.0F, -103.0F, 0.8F, 0.0F, 0.5F);
			GameRenderer.drawTextScaled(LocaleStrings.defaultStrings[91], -274.0F, -63.0F, 0.8F, 0.0F, 0.5F);
			GameRenderer.drawTextScaled(LocaleStrings.defaultStrings[92], -274.0F, -23.0F, 0.8F, 0.0F, 0.5F);
			GameRenderer.canvas.setColor(1.0F, 1.0F, 1.0F);
			// The buttons are drawn after the panel and text so they appear on top.
			this.okButton.draw();
			this.closeButton.draw();
		}

		// The base draw runs whether or not the dialog is active.
		super.draw();
		return 0;
	}

	public final int updateDialog() {
		// Touch input is processed before the buttons are ticked, so they see the current touch
		// state.
		super.handleTouch();
		if (labelsPending) {
			this.applyLabels();
		}

		if (active) {
			// A nonzero tick result means a press. It is returned to the caller after the dialog's
			// own action. The OK button is checked first, so the Close button is not ticked on a
			// frame when OK was pressed.
			int pressed = this.okButton.tick();
			if (pressed != 0) {
				hide(false);
				ServiceState.notifications.requestPermission();
				super.resetMomentum();
				return pressed;
			}

			pressed = this.closeButton.tick();
			if (pressed != 0) {
				hide(false);
				GameState.logAllStatus();
				Config.appUtils.goHome();
				super.resetMomentum();
				return pressed;
			}

			// A touch anywhere inside the panel returns 999 so the caller treats it as consumed.
			// The base update runs only when the dialog is inactive or nothing was pressed or
			// touched.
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
		this.captionImage = GameRenderer.loadImage("button/dialog_caption.png", 0.5F, 0.5F, 3, null);
		this.okButton.update();
		this.closeButton.update();
		return 0;
	}

	public final ConfirmDialog initButtons(float x, float y, int width, int height, boolean active, float targetWidth, float targetHeight, String name) {
		super.setup(x, y, width, height, active, targetWidth, targetHeight, name);
		// The OK button sits at x 156 and Close at x -60, both at y 100. Their labels come from
		// strings 74 and 78, the same ones applyLabels reapplies.
		this.okButton = Button.createImageButton(LocaleStrings.defaultStrings[74], 156.0F, 100.0F, "button/generalOk.png", "", true, false, "");
		this.closeButton = Button.createImageButton(LocaleStrings.defaultStrings[78], -60.0F, 100.0F, "button/general.png", "", true, false, "");
		return this;
	}

	public final int applyLabels() {
		this.okButton.label = LocaleStrings.defaultStrings[74];
		this.closeButton.label = LocaleStrings.defaultStrings[78];
		labelsPending = false;
		return 0;
	}

	public final int layoutButtons() {
		// Both buttons get text scale 0.8, text raised by 5, and all tint components set to 0.
		this.okButton.textScaleX = this.okButton.textScaleY = 0.8F;
		this.okButton.textOffsetY = -5.0F;
		this.okButton.tintRed = this.okButton.tintGreen = this.okButton.tintBlue = 0.0F;
		this.closeButton.textScaleX = this.closeButton.textScaleY = 0.8F;
		this.closeButton.textOffsetY = -5.0F;
		this.closeButton.tintRed = this.closeButton.tintGreen = this.closeButton.tintBlue = 0.0F;
		return 0;
	}
}
