package com.ixdero.english_hangman;

class ResultScreen extends GameScreenBase {
	// Widgets on this screen; the buttons are created in init()
	Button nextButton = null;
	Button replayButton = null;
	Button homeButton = null;
	Button okButton = null;
	int outcome = 0; // 1 picks the first caption and shows the chest progress
	int attempts = 1; // the replay button is shown once this reaches 2
	Image captionImage = null; // ribbon drawn on both sides of the caption
	// Treasure chest progress bar; the fill bar length tracks GameSettings.chestProgress between 0 and 1
	Image chestProgressBg = null;
	Image chestProgressFg = null;
	Image chestProgressMarker = null;
	// Set when the button labels must be read again; see resetButtonLabels()
	static boolean labelsStale;

	// Draws the panel, the caption and the result rows, then the buttons
	public final int render() {
		super.computeClip();
		if (active) {
			// Shadow, border and panel
			GameRenderer.canvas.setAlpha(0.2f);
			GameRenderer.canvas.setColor(0.0f, 0.0f, 0.0f);
			GameRenderer.canvas.drawRect(-width / 2.0f + 10.0f, -height / 2.0f + 40.0f, width - 10.0f, height - 40.0f, null, 0.0f, 0.0f, 1.0f, 1.0f);
			GameRenderer.canvas.setAlpha(1.0f);
			GameRenderer.canvas.setColor(0.0f, 0.0f, 0.0f);
			GameRenderer.canvas.drawRect(-width / 2.0f, -height / 2.0f, width - 10.0f, height - 40.0f, null, 0.0f, 0.0f, 1.0f, 1.0f);
			GameRenderer.canvas.setColor(1.0f, 0.992f, 0.725f);
			GameRenderer.canvas.drawRect(-width / 2.0f + 2.0f, -height / 2.0f + 2.0f, width - 10.0f - 4.0f, height - 40.0f - 4.0f, null, 0.0f, 0.0f, 1.0f, 1.0f);
			GameRenderer.canvas.setColor(0.65f, 0.894f, 0.78f);
			// Ruled lines across the panel, one every 40 units
			for (int row = 0; row < height / 40.0f - 2; row += 1) {
				GameRenderer.canvas.drawRect(-width / 2.0f + 12.0f, -height / 2.0f + 20 + row * 40, width - 30.0f - 4.0f, 1, null, 0.0f, 0.0f, 1.0f, 1.0f);
			}

			String title = "";
			if (outcome == 1) {
				title = LocaleStrings.defaultStrings[44];
			} else {
				title = LocaleStrings.defaultStrings[45];
			}
			GameRenderer.canvas.setColor(1.0f, 1.0f, 1.0f);
			// One ribbon goes on each side of the title's measured width. The right copy is
			// rotated 180 so it mirrors the left.
			GameRenderer.canvas.drawImage(captionImage, -(GameRenderer.getTextWidth(title) / 2.0f) - captionImage.getWidth() / 2 - 15, originY + 43);
			GameRenderer.canvas.drawImageRotated(captionImage, (GameRenderer.getTextWidth(title) / 2.0f) + captionImage.getWidth() / 2 + 10, originY + 43, 180);

			GameRenderer.canvas.setColor(1.0f, 1.0f, 1.0f);
			GameRenderer.canvas.setColor(0.0f, 0.0f, 0.0f);
			GameRenderer.canvas.drawString(title, 0, -169, 0.5f, 0.5f);

			// The answer is lowered only when GameSettings.lowercase is 1. Otherwise it is shown as stored.
			String displayAnswer = Config.currentWord;
			if (GameSettings.lowercase == 1) {
				displayAnswer = displayAnswer.toLowerCase();
			}
			if (outcome == 1) {
				if (Config.gameMode == 3) {
					GameRenderer.drawTextScaled(LocaleStrings.defaultStrings[47], 0, -95, 0.7f, 0.5f, 0.5f);
					GameRenderer.canvas.setColor(1.0f, 0.0f, 0.0f);
					GameRenderer.drawTextScaled(displayAnswer, 0, -40, 0.85f, 0.5f, 0.5f);
				} else {
					GameRenderer.canvas.setColor(0.0f, 0.0f, 0.0f);
					// The cast truncates, so a progress of 0.257 reads as 25%.
					GameRenderer.drawTextScaled(LocaleStrings.defaultStrings[52] + ": " + String.valueOf((int) (100 * GameSettings.chestProgress)) + "%", -296, -78, 0.7f, 0.0f, 0.5f);
					
					GameRenderer.canvas.drawImage(chestProgressBg, 0, -45);
					GameRenderer.canvas.beginClip();
					// The clip reveals the fill image over a width of 622 * chestProgress,
					// starting at x -311. For example, 0.25 gives a width of 155.5 that ends at x
					// -155.5. Both images are drawn at the same spot, so only that fraction of the
					// fill shows.
					GameRenderer.setClip(-311, -60, 622 * GameSettings.chestProgress, 30);
					GameRenderer.canvas.setColor(1.0f, 1.0f, 1.0f);
					GameRenderer.canvas.drawImage(chestProgressFg, 0, -45);
					GameRenderer.canvas.endClip();
		 			// The treasure-chest marker plays a random spin + random scale whenever
					// the fill is below Config.resultProgress
					if (GameSettings.chestProgress < Config.resultProgress) {
						// The marker sits on the fill's right edge, using the same -311 + 622 *
						// chestProgress. The angle and scales are drawn fresh every frame, so it
						// jitters rather than turning smoothly.
						GameRenderer.canvas.drawImageScaled(chestProgressMarker, -311 + 622 * GameSettings.chestProgress, -45, RandomUtil.nextFloatInRange(-180, 180), RandomUtil.nextFloatInRange(0.5f, 1.0f), RandomUtil.nextFloatInRange(0.5f, 1.0f));
					}
				}
			} else {
				GameRenderer.drawTextScaled(LocaleStrings.defaultStrings[47], 0, -95, 0.7f, 0.5f, 0.5f);
				GameRenderer.canvas.setColor(1.0f, 0.0f, 0.0f);
				GameRenderer.drawTextScaled(displayAnswer, 0, -40, 0.85f, 0.5f, 0.5f);
			}
			if (Config.gameMode != 3) {
				GameRenderer.canvas.setColor(0.0f, 0.0f, 0.0f);
				GameRenderer.drawTextScaled(LocaleStrings.defaultStrings[48], -193, 13, 0.7f, 0.5f, 0.5f);
				GameRenderer.drawTextScaled(String.valueOf(Config.roundScore), -194, 58, 0.85f, 0.5f, 0.5f);
				GameRenderer.drawTextScaled(LocaleStrings.defaultStrings[49], 193, 13, 0.7f, 0.5f, 0.5f);
				GameRenderer.drawTextScaled(String.valueOf(Config.multiplier), 194, 58, 0.85f, 0.5f, 0.5f);
			}
			GameRenderer.canvas.setColor(1.0f, 1.0f, 1.0f);
			nextButton.draw();
			replayButton.draw();
			okButton.draw();
			homeButton.draw();
		}
		super.draw();

		return 0;
	}

	// Picks the visible button set from the chest progress and the game mode,
	// then handles a click on the replay, next, ok or home button in that order
	public final int updateResult() {
		super.handleTouch();

		// Re-seat the button labels under the active locale when they are stale
		if (labelsStale) {
			resetButtonLabels();
		}

		if (active) {
			if (GameSettings.chestProgress < Config.resultProgress) {
				if (Config.gameMode == 3) {
					nextButton.hide(false);
					replayButton.hide(false);
					okButton.hide(false);
					homeButton.show(false);
				} else {
				homeButton.hide(false);
				okButton.hide(false);
				// The bar fills by 0.002 per frame while below the threshold; the
				// next and replay buttons are not visible meanwhile
				if (Config.gameMode == 2) {
					if (attempts >= 2) {
						nextButton.show(false);
						replayButton.hide(false);
					} else {
						nextButton.show(false);
						replayButton.hide(false);
					}
				} else {
					nextButton.show(false);
					replayButton.hide(false);
				}
				nextButton.visible = false;
				replayButton.visible = false;
				// This adds 0.002 per update, so filling from 0 to 1.0 takes 500 updates. The test
				// above is a strict <, so on the first update at or past the threshold the other
				// branch takes over.
				GameSettings.chestProgress += 0.002f;
			}
			} else {
				if (Config.gameMode == 3) {
					nextButton.hide(false);
					replayButton.hide(false);
					okButton.hide(false);
					homeButton.show(false);
				} else {
				homeButton.hide(false);
				// A full chest offers only the ok button, and ok is the path that empties it.
				if (GameSettings.chestProgress >= 1.0f) {
					okButton.show(false);
					nextButton.hide(false);
					replayButton.hide(false);
				} else {
					if (Config.gameMode == 2) {
						if (attempts >= 2) {
							nextButton.show(false);
							replayButton.show(false);
						} else {
							nextButton.show(false);
							replayButton.hide(false);
						}
					} else {
						nextButton.show(false);
						replayButton.hide(false);
					}
				}
				nextButton.visible = true;
				replayButton.visible = true;
			}
			}
			// No button active: fall back to the next / replay set
			if (replayButton.active != true && nextButton.active != true && okButton.active != true && homeButton.active != true) {
				if (Config.gameMode == 2) {
					if (attempts >= 2) {
						nextButton.show(false);
						replayButton.show(false);
					} else {
						nextButton.show(false);
						replayButton.hide(false);
					}
				} else {
					nextButton.show(false);
					replayButton.hide(false);
				}
				nextButton.visible = true;
				replayButton.visible = true;
			}

			// Replay button clicked
			if (replayButton.active == true) {
				int result = replayButton.tick();
				if (result != 0) {
					Config.resultDismissed = true;
					Config.collectRewards = true;
					Config.pendingGold = Config.multiplier;
					Config.pendingPoints = Config.roundScore;
					if (Config.replayMode) {
						Config.leaveGamePage();
					} else {
						// Outside replay mode, replay sets attempts to 0 and advances
						// GameSettings.level before leaveGamePage().
						attempts = 0;
						GameSettings.level += 1;
						Config.leaveGamePage();
					}
					super.resetMomentum();
					return result;
				}
			}

			// Next button clicked
			if (nextButton.active == true) {
				int result = nextButton.tick();
				if (result != 0) {
					Config.resultDismissed = true;
					Config.collectRewards = true;
					Config.pendingGold = Config.multiplier;
					Config.pendingPoints = Config.roundScore;
					if (Config.gameMode == 2) {
						if (Config.replayMode) {
							Config.leaveGamePage();
						} else {
							// Attempts are capped at 2: 1 becomes 2, and 2 becomes 3 and is pulled
							// back to 2. From then on, mode 2 results show the replay button.
							attempts++;
							if (attempts >= 3) {
								attempts = 2;
							}
							GameSettings.level += 1;
							Config.puzzleIndex = GameSettings.level;
							Config.puzzleRequest = true;
						}
					}
					if (Config.gameMode == 1) {
						Config.puzzleIndex = -1;
						Config.puzzleRequest = true;
					}
					if (Config.gameMode == 3) {
						// This mode 3 block comes after the shared save lines, so it overrides
						// collectRewards and the pending counts. Moving it earlier would let the
						// pending values stand.
						Config.collectRewards = false;
						Config.pendingGold = 0;
						Config.pendingPoints = 0;
						Config.leaveGamePage();
					}
					super.resetMomentum();
					return result;
				}
			}

			// Ok button clicked; also empties the chest progress
			if (okButton.active == true) {
				int result = okButton.tick();
				if (result != 0) {
					Config.resultDismissed = true;
					Config.collectRewards = true;
					Config.pendingGold = Config.multiplier;
					Config.pendingPoints = Config.roundScore;
					if (Config.gameMode == 2) {
						if (Config.replayMode) {
							Config.leaveGamePage();
						} else {
							// The pre-increment gives puzzleIndex the new level, the same
							// result as the next button's two separate lines.
							Config.puzzleIndex = ++GameSettings.level;
							Config.puzzleRequest = true;
						}
					}
					if (Config.gameMode == 1) {
						Config.puzzleIndex = -1;
						Config.puzzleRequest = true;
					}
					if (Config.gameMode == 3) {
						Config.collectRewards = false;
						Config.pendingGold = 0;
						Config.pendingPoints = 0;
						Config.leaveGamePage();
					}
					// Progress is zeroed and chestReset is raised together.
					GameSettings.chestProgress = 0;
					Config.chestReset = true;
					super.resetMomentum();
					return result;
				}
			}

			// Home button clicked
			if (homeButton.active == true) {
				int result = homeButton.tick();
				if (result != 0) {
					Config.resultDismissed = true;
					// Home changes the counts only in mode 3. In other modes, collectRewards and
					// the pending counts keep their earlier values.
					if (Config.gameMode == 3) {
						Config.collectRewards = false;
						Config.pendingGold = 0;
						Config.pendingPoints = 0;
						Config.leaveGamePage();
					}
					super.resetMomentum();
					return result;
				}
			}

			if (isTouchInside() != 0) {
				super.resetMomentum();
				// 999 is returned when isTouchInside() reports nonzero.
				return 999;
			}
		}

		return super.update();
	}

	// Loads the caption ribbon plus the chest progress art, then updates the four buttons
	@Override
	public final int onUpdate() {
		super.onUpdate();

		captionImage = GameRenderer.loadImage("button/dialog_caption.png", 0.5f, 0.5f, 3, null);
		chestProgressBg = GameRenderer.loadImage("button/chest_progress_bg.png", 0.5f, 0.5f, 3, null);
		chestProgressFg = GameRenderer.loadImage("button/chest_progress_fg.png", 0.5f, 0.5f, 3, null);
		chestProgressMarker = GameRenderer.loadImage("button/chest_progress_at.png", 0.5f, 0.5f, 3, null);

		nextButton.update();
		replayButton.update();
		okButton.update();
		homeButton.update();

		return 0;
	}

	// Sets up the screen, then creates the four buttons and their labels
	public final ResultScreen init(float x, float y, int w, int h, boolean active, float targetWidth, float targetHeight, String pageName) {
		super.setup(x, y, w, h, active, targetWidth, targetHeight, pageName);

		// Next, home and ok all sit at x 0, y 104 (385 - 281) and overlap, so updateResult() decides
		// which of them is shown. Replay sits at y 14.
		nextButton = Button.createImageButton(LocaleStrings.defaultStrings[46], 0, 385 - 281, "button/general.png", "", true, false, "");
		replayButton = Button.createImageButton(LocaleStrings.capitalize(LocaleStrings.defaultStrings[58]), 0,  295 - 281, "button/general.png", "", true, false, "");
		homeButton = Button.createImageButton("", 0, 385 - 281, "button/home.png", "", true, false, "");
		okButton = Button.createImageButton(LocaleStrings.defaultStrings[51], 0, 385 - 281, "button/generalOk.png", "", true, false, "");

		return this;
	}

	// Re-seats the button label fields from LocaleStrings.defaultStrings after a
	// locale swap, then clears the stale flag; called from updateResult().
	public final int resetButtonLabels() {
		nextButton.label = LocaleStrings.defaultStrings[46];
		replayButton.label = LocaleStrings.capitalize(LocaleStrings.defaultStrings[58]);
		okButton.label = LocaleStrings.defaultStrings[51];
		labelsStale = false;
		return 0;
	}

	// Applies the shared label scale / offset / tint to the next, replay and ok
	// buttons, then hides the ok button
	public final int layoutButtons() {
		nextButton.textScaleX = 0.80f;
		nextButton.textScaleY = 0.80f;
		nextButton.textOffsetY = -5;
		nextButton.tintRed = 0;
		nextButton.tintGreen = 0;
		nextButton.tintBlue = 0;

		replayButton.textScaleX = 0.80f;
		replayButton.textScaleY = 0.80f;
		replayButton.textOffsetY = -5;
		replayButton.tintRed = 0;
		replayButton.tintGreen = 0;
		replayButton.tintBlue = 0;

		okButton.textScaleX = 0.80f;
		okButton.textScaleY = 0.80f;
		okButton.textOffsetY = -5;
		okButton.tintRed = 0;
		okButton.tintGreen = 0;
		okButton.tintBlue = 0;

		// Ok stays hidden until updateResult() shows it for a full chest.
		okButton.hide(false);
		return 0;
	}
}
