/*
 * init builds the page and both buttons, applyLayout styles the buttons, and onUpdate loads the
 * caption and the six reward images and refreshes the buttons. On each updateChest, Open Chest
 * draws a reward into rewardType and rewardAmount and switches to the opened state. Collect
 * credits GameSettings and sets Config.chestHide. render reads the same two fields to show the
 * prize.
 */
package com.ixdero.english_hangman;

/**
 * Full-screen chest page, opened when the result page's chest bar is full. Open Chest draws one
 * reward with the wheel's type and amount rules; Collect adds it to the same counters as the
 * wheel, saves and closes the page.
 */
class ChestPage extends GameScreenBase {
	/**
	 * Static, so the next updateChest of any instance reapplies the labels and clears it.
	 */
	static boolean needsRefresh = false;
	Button openButton = null;
	Button collectButton = null;
	Image captionImage = null;
	/**
	 * Indexed by reward type: 0 live, 1 bomb, 2 find, 3 clue, 4 gold, 5 points.
	 */
	Image[] rewardImages = new Image[6];
	/**
	 * Set only by drawReward. Collect credits whatever these hold, so a reward must be drawn
	 * before Collect is shown.
	 */
	int rewardType = 0;
	int rewardAmount = 0;
	/**
	 * Decides in render between the reward picture and a question mark.
	 */
	boolean opened = false;

	public final ChestPage init(float x, float y, int width, int height, boolean active, float targetWidth, float targetHeight, String name) {
		super.setup(x, y, width, height, active, targetWidth, targetHeight, name);
		// Both buttons sit at (0, 300) and are told apart by which one setOpenState shows.
		openButton = Button.createImageButton(LocaleStrings.defaultStrings[52], 0.0F, 300.0F, "button/generalbig.png", "", true, false, "");
		collectButton = Button.createImageButton(LocaleStrings.defaultStrings[69], 0.0F, 300.0F, "button/generalbig.png", "", true, false, "");
		return this;
	}

	/**
	 * The shared button look: 0.8 text, raised by 5, black tint. Collect stays hidden until a chest
	 * is opened.
	 */
	public final int applyLayout() {
		openButton.textScaleX = 0.8F;
		openButton.textScaleY = 0.8F;
		openButton.textOffsetY = -5.0F;
		openButton.tintRed = 0.0F;
		openButton.tintGreen = 0.0F;
		openButton.tintBlue = 0.0F;
		collectButton.textScaleX = 0.8F;
		collectButton.textScaleY = 0.8F;
		collectButton.textOffsetY = -5.0F;
		collectButton.tintRed = 0.0F;
		collectButton.tintGreen = 0.0F;
		collectButton.tintBlue = 0.0F;
		collectButton.hide(false);
		return 0;
	}

	/**
	 * true arms a new closed chest (Open Chest shown); false shows the drawn reward with Collect.
	 */
	public final int setOpenState(boolean closed) {
		opened = !closed;
		if (closed) {
			openButton.show(false);
			collectButton.hide(false);
		} else {
			openButton.hide(false);
			collectButton.show(false);
		}
		return 0;
	}

	public final int resetLabels() {
		openButton.label = LocaleStrings.defaultStrings[52];
		collectButton.label = LocaleStrings.defaultStrings[69];
		needsRefresh = false;
		return 0;
	}

	/**
	 * The wheel's odds: about 30% an item (live 1-2, bomb 1-10, find 1-3, clue 1-6), otherwise
	 * half gold (20-50) and half points (110-900).
	 */
	public final int drawReward() {
		// Seeding from the clock makes each draw differ between openings.
		RandomUtil.seed = GameBridge.millisecs();
		if (RandomUtil.nextFloatUpTo(10.0F) < 3.0F) {
			int[] itemMax = {2, 10, 3, 6};
			// The type is 0-3, from truncating a float below 4. The amount adds 1 to a truncated
			// draw below the type's maximum, e.g. bomb (type 1, max 10) gives 1 to 10.
			rewardType = (int) RandomUtil.nextFloatUpTo(4.0F);
			rewardAmount = (int) RandomUtil.nextFloatUpTo(itemMax[rewardType]) + 1;
		} else if (RandomUtil.nextFloatUpTo(10.0F) < 5.0F) {
			rewardType = 4;
			// The range 1 to 5 truncates to 1-4; plus 1 gives 2-5, and times 10 gives 20-50.
			rewardAmount = ((int) RandomUtil.nextFloatInRange(1.0F, 5.0F) + 1) * 10;
		} else {
			rewardType = 5;
			// The range 10 to 90 truncates to 10-89; plus 1 gives 11-90, and times 10 gives
			// 110-900.
			rewardAmount = ((int) RandomUtil.nextFloatInRange(10.0F, 90.0F) + 1) * 10;
		}
		return 0;
	}

	public final int updateChest() {
		// Touch handling runs on every update, even when the page is inactive.
		super.handleTouch();
		if (needsRefresh) {
			resetLabels();
		}
		if (active) {
			// Open is checked before Collect, and each returns the button's result at once, so one
			// update handles at most one press.
			int result = openButton.tick();
			if (result != 0) {
				drawReward();
				setOpenState(false);
				super.resetMomentum();
				return result;
			}
			result = collectButton.tick();
			if (result != 0) {
				// Type 5 and any other value fall through to points.
				if (rewardType == 0) {
					GameSettings.lifeCount += rewardAmount;
				} else if (rewardType == 1) {
					GameSettings.bombCount += rewardAmount;
				} else if (rewardType == 2) {
					GameSettings.findCount += rewardAmount;
				} else if (rewardType == 3) {
					GameSettings.clueCount += rewardAmount;
				} else if (rewardType == 4) {
					GameSettings.gold += rewardAmount;
				} else {
					GameSettings.points += rewardAmount;
				}
				// The new counters are persisted before the button hides and the page is flagged
				// to close.
				GameSettings.saveGame("Open Chest");
				collectButton.hide(false);
				Config.chestHide = true;
				super.resetMomentum();
				return result;
			}
			// A touch inside the page that hit no button returns 999 instead of falling through to
			// super.update.
			if (isTouchInside() != 0) {
				super.resetMomentum();
				return 999;
			}
		}
		return super.update();
	}

	public final int render() {
		super.computeClip();
		if (active) {
			GameRenderer.canvas.setAlpha(1.0F);
			GameRenderer.canvas.setColor(0.9F, 0.95F, 0.95F);
			// Offsetting by half the width and height centres the background on the drawing
			// origin.
			GameRenderer.canvas.drawRect(-width / 2.0F, -height / 2.0F, width, height, null, 0.0F, 0.0F, 1.0F, 1.0F);
			GameRenderer.canvas.setColor(0.65F, 0.894F, 0.78F);
			// Ruled lines every 40 units; line runs from 0 to height / 40 inclusive, e.g. height
			// 800 gives 21 lines.
			for (int line = 0; line <= height / 40.0F; line++) {
				GameRenderer.canvas.drawRect(-width / 2.0F + 10.0F, -height / 2.0F + 20.0F + line * 40, width - 20.0F, 1.0F, null, 0.0F, 0.0F, 1.0F, 1.0F);
			}
			String title = LocaleStrings.defaultStrings[51];
			GameRenderer.canvas.setColor(1.0F, 1.0F, 1.0F);
			// A caption image flanks each side of the centred title. Its centre is offset by half
			// the text width plus half its own width plus a gap (15 on the left, 10 on the right),
			// and the right copy is rotated 180.
			GameRenderer.canvas.drawImage(captionImage, -(GameRenderer.getTextWidth(title) / 2.0F) - captionImage.getWidth() / 2 - 15.0F, -300.0F);
			GameRenderer.canvas.drawImageRotated(captionImage, GameRenderer.getTextWidth(title) / 2.0F + captionImage.getWidth() / 2 + 10.0F, -300.0F, 180.0F);
			GameRenderer.canvas.setColor(0.0F, 0.0F, 0.0F);
			GameRenderer.canvas.drawString(title, 0.0F, -300.0F, 0.5F, 0.5F);
			if (opened) {
				GameRenderer.canvas.setColor(1.0F, 1.0F, 1.0F);
				// rewardImages is indexed by rewardType, so the drawn type picks the picture,
				// shown at double size.
				GameRenderer.canvas.drawImageScaled(rewardImages[rewardType], 0.0F, -60.0F, 0.0F, 2.0F, 2.0F);
				GameRenderer.canvas.setColor(0.0F, 0.0F, 0.0F);
				// Shows the amount with an x prefix, e.g. x30.
				GameRenderer.drawTextScaled("x" + String.valueOf(rewardAmount), 0.0F, 80.0F, 1.5F, 0.5F, 0.5F);
			} else {
				GameRenderer.drawTextScaled("?", 0.0F, -60.0F, 3.0F, 0.5F, 0.5F);
			}
			GameRenderer.canvas.setColor(1.0F, 1.0F, 1.0F);
			openButton.draw();
			collectButton.draw();
		}
		super.draw();
		return 0;
	}

	@Override
	public final int onUpdate() {
		super.onUpdate();
		// captionImage and rewardImages are null until this runs, and render draws them.
		captionImage = GameRenderer.loadImage("button/dialog_caption.png", 0.5F, 0.5F, 3, null);
		String[] names = {"live", "bomb", "find", "clue", "gold", "point"};
		for (int i = 0; i < 6; i++) {
			// File names follow the reward type order, e.g. type 4 loads chest_gold.png.
			rewardImages[i] = GameRenderer.loadImage("chest_" + names[i] + ".png", 0.5F, 0.5F, 3, null);
		}
		openButton.update();
		collectButton.update();
		return 0;
	}
}
