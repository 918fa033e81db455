/*
 * Each frame, updateList runs the base class's touch handling and update, and drawList clips and
 * paints the rows before the base draw. rowCount is refreshed only by rebuild, so rebuild must be
 * called after the highscore arrays change. Those arrays must hold at least highScoreCount
 * entries.
 */
package com.ixdero.english_hangman;

/**
 * The scrolling list inside HighscoreScene: one 80-unit row per highscore entry (rank, avatar,
 * name, score), dragged vertically through the page base.
 */
class ScrollList extends GameScreenBase {
	int rowCount = 0;

	public final ScrollList setupList(float x, float y, int width, int height, boolean active, float targetWidth, float targetHeight, String name) {
		super.setup(x, y, width, height, active, targetWidth, targetHeight, name);
		return this;
	}

	/**
	 * Takes the number of rows from the highscore arrays.
	 */
	public final int rebuild() {
		rowCount = Config.highScoreCount;
		return 0;
	}

	/**
	 * A drag of the list raises the shared swipeActive, which a page clears only while it closes;
	 * the list clears it itself once the finger is up, so the Home button works again after a scroll.
	 */
	public final int updateList() {
		super.handleTouch();
		int result = super.update();
		if (CameraManager.touchDown(0) == 0) {
			swipeActive = false;
		}
		return result;
	}

	/**
	 * Rows start at the top of the list; entries with no player name are left empty.
	 */
	public final int drawList() {
		super.computeClip();
		// Rows are painted only while the list is active; the base draw runs either way.
		if (active) {
			for (int i = 0; i < rowCount; i++) {
				String player = Config.highScorePlayers[i];
				// Empty slots are skipped but keep their place, so each row stays at the position
				// of its rank.
				if (player == null || player.compareTo("") == 0) {
					continue;
				}
				// Row i sits 40 plus 80 per row below originY: row 0 at +40, row 2 at +200.
				float rowY = originY + 40.0F + i * 80.0F;
				int avatar = util.NumberParser.parseInt(Config.highScoreTags[i]);
				GameRenderer.canvas.setColor(1.0F, 1.0F, 1.0F);
				// A tag outside the range of profile images draws no avatar, but the row's text is
				// still drawn.
				if (avatar >= 0 && avatar < Config.profileImages.length) {
					GameRenderer.canvas.drawImage(Config.profileImages[avatar], originX + 130.0F, rowY);
				}
				GameRenderer.canvas.setColor(0.0F, 0.0F, 0.0F);
				GameRenderer.drawTextScaled(Config.highScoreRanks[i], originX + 70.0F, rowY, 0.8F, 0.5F, 0.5F);
				GameRenderer.drawTextScaled(player, originX + 180.0F, rowY, 0.8F, 0.0F, 0.5F);
				GameRenderer.drawTextScaled(String.valueOf(Config.highScoreValues[i]), -originX - 30.0F, rowY, 0.8F, 1.0F, 0.5F);
			}
			// The colour goes back to white so that later drawing is not tinted black.
			GameRenderer.canvas.setColor(1.0F, 1.0F, 1.0F);
		}
		super.draw();
		return 0;
	}
}
