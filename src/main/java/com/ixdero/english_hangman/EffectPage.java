/*
 * Animates 60 confetti pieces from fixed start data plus elapsed time, so no per-frame state is
 * stored. resetLayout picks each piece's start position and speed, and reset also records the
 * start time. render then derives each piece's current height from the milliseconds since that
 * time, wraps it back to the top, adds a sideways sway and picks a colour by index.
 */
package com.ixdero.english_hangman;

/**
 * Full-screen win effect shown over a won result: coloured confetti rectangles falling from the
 * top and wrapping round while the page is active. It takes no input.
 */
class EffectPage extends GameScreenBase {
	/**
	 * Parallel arrays indexed by piece number. resetLayout and render both loop to pieceX.length,
	 * so all three arrays must keep the same length.
	 */
	float[] pieceX = new float[60];
	float[] pieceY = new float[60];
	float[] pieceSpeed = new float[60];
	int startTime = 0;

	public final EffectPage init(float x, float y, int width, int height, boolean active, float targetWidth, float targetHeight, String name) {
		super.setup(x, y, width, height, active, targetWidth, targetHeight, name);
		// Runs after setup because it reads the width and height that setup assigns.
		resetLayout();
		return this;
	}

	/**
	 * Scatters the pieces above the page with speeds of 200 to 500 units per second.
	 */
	public final int resetLayout() {
		for (int i = 0; i < pieceX.length; i++) {
			pieceX[i] = RandomUtil.nextFloatInRange(-width / 2.0F, width / 2.0F);
			pieceY[i] = -height / 2.0F - RandomUtil.nextFloatUpTo(height);
			pieceSpeed[i] = RandomUtil.nextFloatInRange(200.0F, 500.0F);
		}
		return 0;
	}

	/**
	 * Restarts the effect from the top.
	 */
	public final int reset() {
		resetLayout();
		startTime = GameBridge.millisecs();
		return 0;
	}

	/**
	 * handleTouch comes first, because the base update pops the states it pushes.
	 */
	public final int updateEffect() {
		super.handleTouch();
		return super.update();
	}

	public final int render() {
		super.computeClip();
		if (active) {
			float seconds = (GameBridge.millisecs() - startTime) / 1000.0F;
			float top = -height / 2.0F - 20.0F;
			float span = height + 40.0F;
			GameRenderer.canvas.setAlpha(1.0F);
			for (int i = 0; i < pieceX.length; i++) {
				// Java's % keeps the dividend's sign, so a piece that starts above top gives a
				// negative fall, which the next step moves into 0..span. Example: height 400 gives
				// span 440 and top -220, and a piece at -220 with speed 300 after 2 s has fall (0
				// + 600) % 440 = 160.
				float fall = (pieceY[i] - top + pieceSpeed[i] * seconds) % span;
				if (fall < 0.0F) {
					fall += span;
				}
				float x = pieceX[i] + (float) Math.sin(seconds * 3.0F + i) * 20.0F;
				int colour = i % 5;
				GameRenderer.canvas.setColor(colour == 0 || colour == 3 ? 1.0F : 0.2F, colour == 1 || colour == 3 ? 0.9F : 0.2F, colour == 2 || colour == 4 ? 1.0F : 0.2F);
				GameRenderer.canvas.drawRect(x - 6.0F, top + fall - 4.0F, 12.0F, 8.0F, null, 0.0F, 0.0F, 1.0F, 1.0F);
			}
			// Restores white so later draws on the shared canvas are not tinted by the last
			// piece's colour.
			GameRenderer.canvas.setColor(1.0F, 1.0F, 1.0F);
		}
		super.draw();
		return 0;
	}
}
