/*
 * Base for a scrollable, animated page: a content area of width by height centred at posX/posY,
 * seen through a viewport of targetWidth by targetHeight. Each frame, handleTouch reads the
 * pointer and pushes canvas state plus the page transform. update then turns the touch into drag
 * offsets, fling momentum and snapping, pops that state and returns a result code. computeClip and
 * draw form a second pair: computeClip sets the clip and pushes the page transform plus the
 * entrance transition, and draw paints any fade overlay and pops it all. The transition runs on
 * transitionTween and rotationTween, built by setLayout and started by setup or show, while
 * swipeActive, forceActive and pageCounter are static and shared by every page.
 */
package com.ixdero.english_hangman;

/**
 * Every method except onUpdate is final, so subclasses cannot change the push/pop pairing that the
 * frame methods rely on.
 */
abstract class GameScreenBase {
	/**
	 * Shared by all pages: handleTouch raises it once a held press has moved more than 5 units
	 * from where it began, and clears it while this page is closing.
	 */
	static boolean swipeActive = false;
	/**
	 * While true, isActive reports every page as active; update clears it on the frame a closing
	 * page is updated.
	 */
	static boolean forceActive = false;
	/**
	 * Counts pages created without a name, so the first unnamed page becomes "Page1" and the next
	 * "Page2".
	 */
	static int pageCounter = 0;
	String pageName = "";
	float width = 0.0F;
	float height = 0.0F;
	/**
	 * Bounding box of the content after rotation and before scale, as set by setRotation;
	 * clampOffsets and the snap logic measure against it.
	 */
	float scaledWidth = 0.0F;
	float scaledHeight = 0.0F;
	float posX = 0.0F;
	float posY = 0.0F;
	/**
	 * Top-left corner of the content relative to its centre, which is where draw paints the fade
	 * overlay.
	 */
	float originX = 0.0F;
	float originY = 0.0F;
	/**
	 * Size of the visible viewport; setup replaces a 0 here with the content size, so the whole
	 * page is visible by default.
	 */
	float targetWidth = 0.0F;
	float targetHeight = 0.0F;
	/**
	 * Selects the entrance effect: 1 to 4 slide, 5 and 6 scale, 7 and 8 rotate and scale, 9 fades,
	 * and 10 and 11 fade in from a black or white cover.
	 */
	int transitionMode = 0;
	int transitionDuration = 500;
	int transitionCurve = 7;
	int transitionEasing = 1;
	Tween transitionTween = null;
	Tween rotationTween = null;
	int scrollDuration = 0;
	int scrollCurve = 0;
	int scrollEasing = 0;
	Tween scrollTweenX = null;
	Tween scrollTweenY = null;
	float rotation = 0.0F;
	float scale = 1.0F;
	boolean scrollableX = false;
	boolean scrollableY = false;
	boolean active = false;
	boolean clampX = false;
	boolean clampY = false;
	Scene clickSound = null;
	/**
	 * Only when this is true does update react to a back request; setup resets it to false.
	 */
	boolean backPressed = false;
	boolean closing = false;
	boolean paused = false;
	/**
	 * While true, handleTouch neither refreshes touchX/touchY nor tests for hits, so dragging and
	 * tap detection both stop.
	 */
	boolean locked = false;
	float touchX = 0.0F;
	float touchY = 0.0F;
	float touchScaleX = 0.0F;
	float touchScaleY = 0.0F;
	/**
	 * Value returned by update: 999 for a press that starts on the page, 1 for a released tap, 998
	 * for back, otherwise 0; handleTouch resets it each frame.
	 */
	int resultCode = 0;
	/**
	 * Whether the pointer lies inside the viewport horizontally and vertically on this frame; set
	 * by handleTouch and read by isTouchOnPage.
	 */
	boolean hitX = false;
	boolean hitY = false;
	/**
	 * Raw touch position at the moment of the press, before any screen or view scaling; isTapping
	 * compares the release point against it.
	 */
	float pressX = 0.0F;
	float pressY = 0.0F;
	float prevTouchX = 0.0F;
	float prevTouchY = 0.0F;
	float dragDeltaX = 0.0F;
	float dragDeltaY = 0.0F;
	/**
	 * Scroll offset of the content; the transform subtracts it from posX/posY, so a larger offset
	 * moves the content left or up.
	 */
	float offsetX = 0.0F;
	float offsetY = 0.0F;
	/**
	 * Distance queued by updateScroll; while it is non-zero, update drives the offset from
	 * scrollTweenX instead of leaving it to fling momentum.
	 */
	float targetDX = 0.0F;
	float savedOffsetX = 0.0F;
	/**
	 * Offset from which velocityX is subtracted each frame; during a drag it holds the offset at
	 * the press, and after release it holds the previous frame's offset.
	 */
	float momentumStartX = 0.0F;
	/**
	 * Despite the name, this holds a displacement: the total drag distance while the finger is
	 * down, and the per-frame fling step after release.
	 */
	float velocityX = 0.0F;
	float targetDY = 0.0F;
	float savedOffsetY = 0.0F;
	float momentumStartY = 0.0F;
	float velocityY = 0.0F;
	boolean hitHorizontal = false;
	boolean hitVertical = false;
	boolean dragging = false;
	float dragStartX = 0.0F;
	float dragStartY = 0.0F;
	/**
	 * Five recent touch samples, index 0 newest and index 4 oldest; the gap between the release
	 * point and index 4 sets the fling speed.
	 */
	float[] touchHistoryX = ArrayUtils.newFloatArray(5);
	float[] touchHistoryY = ArrayUtils.newFloatArray(5);
	boolean momentumActive = false;
	boolean tapCandidate = false;
	int lastSampleTime = 0;
	float marginLeft = 0.0F;
	float marginRight = 0.0F;
	float marginTop = 0.0F;
	float marginBottom = 0.0F;
	/**
	 * Fling multiplier, set to 0.2 on release, multiplied by 0.9 each idle frame and zeroed once
	 * it drops below 0.01.
	 */
	float decay = 0.0F;
	float flingX = 0.0F;
	float flingY = 0.0F;
	/**
	 * Offsets the page snaps to after a fling slows; an empty array turns snapping off, and the
	 * search expects ascending order.
	 */
	float[] snapPointsX = TextUtil.emptyFloats;
	float snapTargetX = 0.0F;
	int snapIndexX = 0;
	/**
	 * Weight of the current offset against the snap target; with 2, each frame closes a third of
	 * the remaining distance.
	 */
	float snapSmoothing = 2.0F;
	float[] snapPointsY = TextUtil.emptyFloats;
	float snapTargetY = 0.0F;
	int snapIndexY = 0;
	/**
	 * Raised when a tap is released; nothing in this class lowers it again.
	 */
	boolean settled = false;
	/**
	 * drawX/drawWidth form the clip actually applied, fixedX/fixedWidth the viewport, and
	 * scrollX/scrollWidth the scrolled content; the same holds for the Y fields.
	 */
	float drawX = 0.0F;
	float drawWidth = 0.0F;
	float fixedX = 0.0F;
	float fixedWidth = 0.0F;
	float scrollX = 0.0F;
	float scrollWidth = 0.0F;
	float drawY = 0.0F;
	float drawHeight = 0.0F;
	float fixedY = 0.0F;
	float fixedHeight = 0.0F;
	float scrollY = 0.0F;
	float scrollHeight = 0.0F;
	/**
	 * When true, computeClip clips to the integer rectangle srcX, srcY, srcWidth, srcHeight
	 * instead of the computed draw rectangle.
	 */
	boolean useSourceRect = false;
	int srcX = 0;
	int srcY = 0;
	int srcWidth = 0;
	int srcHeight = 0;
	boolean clipEnabled = false;

	/**
	 * Must run before any other method, because it creates all four tweens through setLayout and
	 * initScrollTweens. Position and size are stored first because setLayout's slide ranges and
	 * the scrollable tests in setRotation and setScale read them. Returns this so it can be
	 * chained after construction, and a null pageName throws from compareTo.
	 */
	public final GameScreenBase setup(float x, float y, float width, float height, boolean active, float targetWidth, float targetHeight, String pageName) {
		if (pageName.compareTo("") != 0) {
			this.pageName = pageName;
		} else {
			pageCounter++;
			this.pageName = "Page" + String.valueOf(pageCounter);
		}

		this.width = width;
		this.height = height;
		scaledWidth = width;
		scaledHeight = height;
		posX = x;
		posY = y;
		// For example, a width of 400 gives an originX of -200.
		originX = -width / 2.0F;
		originY = -height / 2.0F;
		if (targetWidth == 0.0F) {
			this.targetWidth = width;
		} else {
			this.targetWidth = targetWidth;
		}

		if (targetHeight == 0.0F) {
			this.targetHeight = height;
		} else {
			this.targetHeight = targetHeight;
		}

		// Default entrance: mode 5 (scale from 0) over a duration of 500 with curve 7 and easing
		// 1.
		setLayout(5, 500, 7, 1);
		initScrollTweens(250, 0, 1);
		// A rotation of 0 makes scaledWidth equal to width, because the cosine term is width and
		// the sine term is 0.
		setRotation(0.0F);
		setScale(1.0F);
		this.active = active;
		// Compares against the argument as passed, before 0 was replaced by width, and overrides
		// any scrollable flag raised by setRotation or setScale.
		if (width == targetWidth) {
			scrollableX = false;
			clampX = false;
		} else {
			scrollableX = true;
			clampX = true;
		}

		if (height == targetHeight) {
			scrollableY = false;
			clampY = false;
		} else {
			scrollableY = true;
			clampY = true;
		}

		// An inactive page keeps its tweens stopped until show is called.
		if (active) {
			transitionTween.start();
			rotationTween.start();
		}

		clickSound = GameRenderer.clickSound;
		backPressed = false;
		return this;
	}

	/**
	 * Returns 0 by default; subclasses override it to add their own per-frame behaviour.
	 */
	public int onUpdate() {
		return 0;
	}

	/**
	 * Sets both flags outright, whereas setRotation and setScale can only raise them.
	 */
	public final int setScrollable(boolean x, boolean y) {
		scrollableX = x;
		scrollableY = y;
		return 0;
	}

	/**
	 * forceActive is static, so setting it activates every page at once.
	 */
	public final boolean isActive() {
		return active || forceActive;
	}

	/**
	 * Keeps offsetX/offsetY inside the range the viewport allows. When the content is larger, with
	 * scaledWidth 600, targetWidth 400, scale 1 and no margins, offsetX stays within -100 to 100,
	 * and margins shrink that range. When the content is smaller, with 200 and 400, the two bounds
	 * swap, giving -100 to 100, and margins are ignored. The ±1 slack snaps a value that lies
	 * within 1 of a bound onto it.
	 */
	public final int clampOffsets() {
		if (clampX) {
			if (scaledWidth * scale > targetWidth * scale) {
				if (offsetX - 1.0F < -(scaledWidth / 2.0F * scale) + targetWidth / 2.0F * scale + marginLeft) {
					offsetX = -(scaledWidth / 2.0F * scale) + targetWidth / 2.0F * scale + marginLeft;
				}

				if (offsetX + 1.0F > scaledWidth / 2.0F * scale - targetWidth / 2.0F * scale - marginRight) {
					offsetX = scaledWidth / 2.0F * scale - targetWidth / 2.0F * scale - marginRight;
				}
			} else {
				if (offsetX + 1.0F > -(scaledWidth / 2.0F * scale) + targetWidth / 2.0F * scale) {
					offsetX = -(scaledWidth / 2.0F * scale) + targetWidth / 2.0F * scale;
				}

				if (offsetX - 1.0F < scaledWidth / 2.0F * scale - targetWidth / 2.0F * scale) {
					offsetX = scaledWidth / 2.0F * scale - targetWidth / 2.0F * scale;
				}
			}
		}

		if (clampY) {
			if (scaledHeight * scale > targetHeight * scale) {
				if (offsetY - 1.0F < -(scaledHeight / 2.0F * scale) + targetHeight / 2.0F * scale + marginTop) {
					offsetY = -(scaledHeight / 2.0F * scale) + targetHeight / 2.0F * scale + marginTop;
				}

				if (offsetY + 1.0F > scaledHeight / 2.0F * scale - targetHeight / 2.0F * scale - marginBottom) {
					offsetY = scaledHeight / 2.0F * scale - targetHeight / 2.0F * scale - marginBottom;
				}
			} else {
				if (offsetY + 1.0F > -(scaledHeight / 2.0F * scale) + targetHeight / 2.0F * scale) {
					offsetY = -(scaledHeight / 2.0F * scale) + targetHeight / 2.0F * scale;
				}

				if (offsetY - 1.0F < scaledHeight / 2.0F * scale - targetHeight / 2.0F * scale) {
					offsetY = scaledHeight / 2.0F * scale - targetHeight / 2.0F * scale;
				}
			}
		}

		return 0;
	}

	/**
	 * Returns 1 only on a release that qualifies as a tap and lands inside the box, edges
	 * included; x 10 with width 50 accepts pointer X from 10 to 60.
	 */
	public final int containsPointer(int x, int y, int width, int height) {
		if (isTapping() && GameRenderer.getPointX(0) >= x && GameRenderer.getPointX(0) <= x + width && GameRenderer.getPointY(0) >= y && GameRenderer.getPointY(0) <= y + height) {
			return 1;
		}

		return 0;
	}

	/**
	 * Tests a held pointer against a box centred on 0 rather than on posX, with strict
	 * inequalities, so a point exactly on an edge does not count.
	 */
	public final int isTouchInside() {
		if (CameraManager.touchDown(0) != 0 && GameRenderer.getPointX(0) > -width / 2.0F && GameRenderer.getPointX(0) < width / 2.0F && GameRenderer.getPointY(0) > -height / 2.0F && GameRenderer.getPointY(0) < height / 2.0F) {
			return 1;
		}

		return 0;
	}

	/**
	 * Queues a scroll so the anchor point ends at the offset, after update runs the tweens.
	 * Without rotation, targetDX reduces to offsetX - anchorX * scale, so the offset moves from
	 * savedOffsetX to anchorX * scale; an anchor of 100 at scale 1 ends at offset 100. When
	 * immediate is true the tween runs from 0 to targetDX and the offset glides there; when false
	 * both ends equal targetDX and the offset jumps at once. The int casts drop any fraction.
	 */
	public final int updateScroll(int anchorX, int anchorY, boolean immediate) {
		savedOffsetX = offsetX;
		savedOffsetY = offsetY;
		float originWorldX = savedOffsetX / scale + scaledWidth / 2.0F;
		float originWorldY = savedOffsetY / scale + scaledHeight / 2.0F;
		targetDX = (originWorldX - anchorX) * scale + originX * scale;
		targetDY = (originWorldY - anchorY) * scale + originY * scale;
		scrollTweenX.stop();
		scrollTweenY.stop();
		if (immediate) {
			scrollTweenX.setRange(0, (int) targetDX);
			scrollTweenY.setRange(0, (int) targetDY);
		} else {
			scrollTweenX.setRange((int) targetDX, (int) targetDX);
			scrollTweenY.setRange((int) targetDY, (int) targetDY);
		}

		scrollTweenX.start();
		scrollTweenY.start();
		return 0;
	}

	/**
	 * force stops the tweens even on a page that is already inactive, and this method leaves
	 * forceActive untouched.
	 */
	public final int hide(boolean force) {
		if (active || force) {
			transitionTween.stop();
			rotationTween.stop();
			active = false;
		}

		return 0;
	}

	/**
	 * Clips to the viewport and pushes the page transform plus the running transition, so it must
	 * be followed by draw in the same frame to pop both. Content wider than the viewport clips to
	 * the viewport alone. Otherwise the viewport (fixed) and the scrolled content (scroll)
	 * rectangles are built and intersected below. In modes 5 to 8 the rectangle scales with tween
	 * value / 10: targetWidth 400, scale 1 and value 5 give drawWidth 200 and drawX of posX - 100.
	 */
	public final int computeClip() {
		if (width > targetWidth) {
			switch (transitionMode) {
				case 1:
				case 2:
					drawX = posX - targetWidth / 2.0F * scale + transitionTween.currentValue() * scale;
					drawWidth = targetWidth * scale;
					break;
				case 3:
				case 4:
					drawX = posX - targetWidth / 2.0F * scale;
					drawWidth = targetWidth * scale;
					break;
				case 5:
				case 6:
					drawX = posX - targetWidth / 2.0F * scale * (transitionTween.currentValue() / 10.0F);
					drawWidth = targetWidth * scale * (transitionTween.currentValue() / 10.0F);
					break;
				case 7:
				case 8:
					drawX = posX - targetWidth / 2.0F * scale * (transitionTween.currentValue() / 10.0F);
					drawWidth = targetWidth * scale * (transitionTween.currentValue() / 10.0F);
					break;
				case 9:
					drawX = posX - targetWidth / 2.0F * scale;
					drawWidth = targetWidth * scale;
					break;
				case 10:
					drawX = posX - targetWidth / 2.0F * scale;
					drawWidth = targetWidth * scale;
					break;
				case 11:
					drawX = posX - targetWidth / 2.0F * scale;
					drawWidth = targetWidth * scale;
					break;
				case 0:
					drawX = posX - targetWidth / 2.0F * scale;
					drawWidth = targetWidth * scale;
					break;
			}
		} else {
			switch (transitionMode) {
				case 1:
				case 2:
					fixedX = posX - targetWidth / 2.0F * scale + transitionTween.currentValue() * scale;
					fixedWidth = targetWidth * scale;
					break;
				case 3:
				case 4:
					fixedX = posX - targetWidth / 2.0F * scale;
					fixedWidth = targetWidth * scale;
					break;
				case 5:
				case 6:
					fixedX = posX - targetWidth / 2.0F * scale * (transitionTween.currentValue() / 10.0F);
					fixedWidth = targetWidth * scale * (transitionTween.currentValue() / 10.0F);
					break;
				case 7:
				case 8:
					fixedX = posX - targetWidth / 2.0F * scale * (transitionTween.currentValue() / 10.0F);
					fixedWidth = targetWidth * scale * (transitionTween.currentValue() / 10.0F);
					break;
				case 9:
					fixedX = posX - targetWidth / 2.0F * scale;
					fixedWidth = targetWidth * scale;
					break;
				case 10:
					fixedX = posX - targetWidth / 2.0F * scale;
					fixedWidth = targetWidth * scale;
					break;
				case 11:
					fixedX = posX - targetWidth / 2.0F * scale;
					fixedWidth = targetWidth * scale;
					break;
				case 0:
					fixedX = posX - targetWidth / 2.0F * scale;
					fixedWidth = targetWidth * scale;
					break;
			}

			// The content rectangle moves with offsetX, so scrolling left or right slides it
			// across the fixed viewport.
			switch (transitionMode) {
				case 1:
				case 2:
					scrollX = posX - offsetX + transitionTween.currentValue() * scale - width / 2.0F * scale;
					scrollWidth = width * scale;
					break;
				case 3:
				case 4:
					scrollX = posX - offsetX - width / 2.0F * scale;
					scrollWidth = width * scale;
					break;
				case 5:
				case 6:
					scrollX = posX - offsetX - width / 2.0F * (transitionTween.currentValue() / 10.0F) * scale;
					scrollWidth = width * (scale * (transitionTween.currentValue() / 10.0F));
					break;
				case 7:
				case 8:
					scrollX = posX - offsetX - width / 2.0F * (transitionTween.currentValue() / 10.0F) * scale;
					scrollWidth = width * (scale * (transitionTween.currentValue() / 10.0F));
					break;
				case 9:
					scrollX = posX - offsetX - width / 2.0F * scale;
					scrollWidth = width * scale;
					break;
				case 10:
					scrollX = posX - offsetX - width / 2.0F * scale;
					scrollWidth = width * scale;
					break;
				case 11:
					scrollX = posX - offsetX - width / 2.0F * scale;
					scrollWidth = width * scale;
					break;
				case 0:
					scrollX = posX - offsetX - width / 2.0F * scale;
					scrollWidth = width * scale;
					break;
			}
		}

		if (height > targetHeight) {
			switch (transitionMode) {
				case 1:
				case 2:
					drawY = posY - targetHeight / 2.0F * scale;
					drawHeight = targetHeight * scale;
					break;
				case 3:
				case 4:
					drawY = posY - targetHeight / 2.0F * scale + transitionTween.currentValue() * scale;
					drawHeight = targetHeight * scale;
					break;
				case 5:
				case 6:
					drawY = posY - targetHeight / 2.0F * scale * (transitionTween.currentValue() / 10.0F);
					drawHeight = targetHeight * scale * (transitionTween.currentValue() / 10.0F);
					break;
				case 7:
				case 8:
					drawY = posY - targetHeight / 2.0F * scale * (transitionTween.currentValue() / 10.0F);
					drawHeight = targetHeight * scale * (transitionTween.currentValue() / 10.0F);
					break;
				case 9:
					drawY = posY - targetHeight / 2.0F * scale;
					drawHeight = targetHeight * scale;
					break;
				case 10:
					drawY = posY - targetHeight / 2.0F * scale;
					drawHeight = targetHeight * scale;
					break;
				case 11:
					drawY = posY - targetHeight / 2.0F * scale;
					drawHeight = targetHeight * scale;
					break;
				case 0:
					drawY = posY - targetHeight / 2.0F * scale;
					drawHeight = targetHeight * scale;
					break;
			}
		} else {
			switch (transitionMode) {
				case 1:
				case 2:
					fixedY = posY - targetHeight / 2.0F * scale;
					fixedHeight = targetHeight * scale;
					break;
				case 3:
				case 4:
					fixedY = posY - targetHeight / 2.0F * scale + transitionTween.currentValue() * scale;
					fixedHeight = targetHeight * scale;
					break;
				case 5:
				case 6:
					fixedY = posY - targetHeight / 2.0F * scale * (transitionTween.currentValue() / 10.0F);
					fixedHeight = targetHeight * scale * (transitionTween.currentValue() / 10.0F);
					break;
				case 7:
				case 8:
					fixedY = posY - targetHeight / 2.0F * scale * (transitionTween.currentValue() / 10.0F);
					fixedHeight = targetHeight * scale * (transitionTween.currentValue() / 10.0F);
					break;
				case 9:
					fixedY = posY - targetHeight / 2.0F * scale;
					fixedHeight = targetHeight * scale;
					break;
				case 10:
					fixedY = posY - targetHeight / 2.0F * scale;
					fixedHeight = targetHeight * scale;
					break;
				case 11:
					fixedY = posY - targetHeight / 2.0F * scale;
					fixedHeight = targetHeight * scale;
					break;
				case 0:
					fixedY = posY - targetHeight / 2.0F * scale;
					fixedHeight = targetHeight * scale;
					break;
			}

			switch (transitionMode) {
				case 1:
				case 2:
					scrollY = posY - offsetY - height / 2.0F * scale;
					scrollHeight = height * scale;
					break;
				case 3:
				case 4:
					scrollY = posY - offsetY + transitionTween.currentValue() * scale - height / 2.0F * scale;
					scrollHeight = height * scale;
					break;
				case 5:
				case 6:
					scrollY = posY - offsetY - height / 2.0F * (transitionTween.currentValue() / 10.0F) * scale;
					scrollHeight = height * (scale * (transitionTween.currentValue() / 10.0F));
					break;
				case 7:
				case 8:
					scrollY = posY - offsetY - height / 2.0F * (transitionTween.currentValue() / 10.0F) * scale;
					scrollHeight = height * (scale * (transitionTween.currentValue() / 10.0F));
					break;
				case 9:
					scrollY = posY - offsetY - height / 2.0F * scale;
					scrollHeight = height * scale;
					break;
				case 10:
					scrollY = posY - offsetY - height / 2.0F * scale;
					scrollHeight = height * scale;
					break;
				case 11:
					scrollY = posY - offsetY - height / 2.0F * scale;
					scrollHeight = height * scale;
					break;
				case 0:
					scrollY = posY - offsetY - height / 2.0F * scale;
					scrollHeight = height * scale;
					break;
			}
		}

		// Intersect the scrolled content rectangle with the fixed viewport
		if (width <= targetWidth) {
			drawX = scrollX;
			drawWidth = scrollWidth;
			if (scrollX < fixedX) {
				drawX = fixedX;
				drawWidth = scrollWidth - (fixedX - scrollX);
			}

			if (scrollX + scrollWidth > fixedX + fixedWidth) {
				drawWidth = scrollWidth - (scrollX + scrollWidth - (fixedX + fixedWidth));
			}
		}

		if (height <= targetHeight) {
			drawY = scrollY;
			drawHeight = scrollHeight;
			if (scrollY < fixedY) {
				drawY = fixedY;
				drawHeight = scrollHeight - (fixedY - scrollY);
			}

			if (scrollY + scrollHeight > fixedY + fixedHeight) {
				drawHeight = scrollHeight - (scrollY + scrollHeight - (fixedY + fixedHeight));
			}
		}

		// Modes 7 and 8 clip only when transitionTween.getValue() is 1, and draw() repeats this
		// test to close the clip.
		if (transitionMode != 7 && transitionMode != 8) {
			GameRenderer.canvas.beginClip();
			if (useSourceRect) {
				GameRenderer.canvas.setClip(srcX, srcY, srcWidth, srcHeight);
			} else {
				GameRenderer.setClip(drawX, drawY, drawWidth, drawHeight);
			}
		} else if (transitionTween.getValue() == 1.0F) {
			GameRenderer.canvas.beginClip();
			if (useSourceRect) {
				GameRenderer.canvas.setClip(srcX, srcY, srcWidth, srcHeight);
			} else {
				GameRenderer.setClip(drawX, drawY, drawWidth, drawHeight);
			}
		}

		// Five entries are pushed here (blend, colour, alpha and two matrices), and draw pops them
		// in reverse order.
		GameRenderer.canvas.pushBlend();
		GameRenderer.canvas.pushColor();
		GameRenderer.canvas.pushAlpha();
		GameRenderer.canvas.pushMatrix();
		// Places the page centre, shifted by the scroll offset, at the origin, so content is drawn
		// relative to its centre and starts at originX/originY.
		GameRenderer.canvas.transform((int) (posX - offsetX), (int) (posY - offsetY), rotation, scale, scale);
		GameRenderer.canvas.pushMatrix();
		// An inactive page is drawn with no transition transform at all.
		if (active) {
			switch (transitionMode) {
				case 1:
				case 2:
					GameRenderer.canvas.translate((int) transitionTween.currentValue(), 0.0F);
					break;
				case 3:
				case 4:
					GameRenderer.canvas.translate(0.0F, (int) transitionTween.currentValue());
					break;
				case 5:
				case 6:
					GameRenderer.canvas.scale(transitionTween.currentValue() / 10.0F, transitionTween.currentValue() / 10.0F);
					break;
				case 7:
				case 8:
					GameRenderer.canvas.rotateScale(rotationTween.currentValue(), transitionTween.currentValue() / 10.0F, transitionTween.currentValue() / 10.0F);
					break;
				case 9:
					// Progress 0 to 10 becomes opacity 0 to 1; modes 10 and 11 only cap the top.
					float alpha = transitionTween.currentValue() / 10.0F;
					if (alpha < 0.0F) {
						alpha = 0.0F;
					}

					if (alpha > 1.0F) {
						alpha = 1.0F;
					}

					GameRenderer.canvas.setAlpha(alpha);
					break;
				case 10:
					float alpha2 = transitionTween.currentValue() / 10.0F;
					if (alpha2 > 1.0F) {
						alpha2 = 1.0F;
					}

					GameRenderer.canvas.setAlpha(alpha2);
					// Mode 10 also sets the colour to white before the content is drawn; mode 11
					// leaves the colour as it was.
					GameRenderer.canvas.setColor(1.0F, 1.0F, 1.0F);
					break;
				case 11:
					float alpha3 = transitionTween.currentValue() / 10.0F;
					if (alpha3 > 1.0F) {
						alpha3 = 1.0F;
					}

					GameRenderer.canvas.setAlpha(alpha3);
			}
		}

		return 0;
	}

	/**
	 * Closes what computeClip opened, so it must follow computeClip in every frame.
	 */
	public final int draw() {
		if (active) {
			if (transitionMode == 10) {
				// Modes 10 and 11 cover the page in black or white whose opacity falls as the
				// transition runs, e.g. a value of 4 gives 0.6.
				float alpha = 1.0F - transitionTween.currentValue() / 10.0F;
				if (alpha < 0.0F) {
					alpha = 0.0F;
				}

				GameRenderer.canvas.setAlpha(alpha);
				GameRenderer.canvas.setColor(0.0F, 0.0F, 0.0F);
				// The rectangle covers the whole page from its top-left corner, in the transformed
				// space that computeClip set up.
				GameRenderer.canvas.drawRect((int) (originX + 0.0F), (int) (originY + 0.0F), (int) width, (int) height, null, 0.0F, 0.0F, 1.0F, 1.0F);
			} else if (transitionMode == 11) {
				float alpha = 1.0F - transitionTween.currentValue() / 10.0F;
				if (alpha < 0.0F) {
					alpha = 0.0F;
				}

				GameRenderer.canvas.setAlpha(alpha);
				GameRenderer.canvas.setColor(1.0F, 1.0F, 1.0F);
				GameRenderer.canvas.drawRect((int) (originX + 0.0F), (int) (originY + 0.0F), (int) width, (int) height, null, 0.0F, 0.0F, 1.0F, 1.0F);
			}
		}

		// Pops in the reverse of computeClip's push order; any change to one list must be mirrored
		// in the other.
		GameRenderer.canvas.popMatrix();
		GameRenderer.canvas.popMatrix();
		GameRenderer.canvas.popAlpha();
		GameRenderer.canvas.popColor();
		GameRenderer.canvas.popBlend();
		if (transitionMode != 7 && transitionMode != 8) {
			GameRenderer.canvas.endClip();
		} else if (transitionTween.getValue() == 1.0F) {
			GameRenderer.canvas.endClip();
		}

		return 0;
	}

	public final int setClampFlags(boolean x, boolean y) {
		clampX = x;
		clampY = y;
		return 0;
	}

	/**
	 * Only sets flags: handleTouch then clears swipeActive and update clears forceActive, and
	 * GameRenderer.mainPageSet is raised as well.
	 */
	public final int close() {
		closing = true;
		GameRenderer.mainPageSet = true;
		return 0;
	}

	/**
	 * Replaces both scroll tweens, so a scroll queued earlier by updateScroll is discarded; easing
	 * is applied only for curves 6, 7 and 8.
	 */
	public final int initScrollTweens(int duration, int curve, int easing) {
		scrollDuration = duration;
		scrollCurve = curve;
		scrollEasing = easing;
		// Called from setup as initScrollTweens(250, 0, 1), which gives a curve-0 tween of 250 ms.
		scrollTweenX = new Tween().setup(scrollCurve, scrollDuration);
		scrollTweenX.setLooping(false);
		scrollTweenY = new Tween().setup(scrollCurve, scrollDuration);
		scrollTweenY.setLooping(false);
		if (scrollCurve == 6 || scrollCurve == 7 || scrollCurve == 8) {
			scrollTweenX.setEasing(scrollEasing);
			scrollTweenY.setEasing(scrollEasing);
		}

		return 0;
	}

	/**
	 * Computes the bounding box of the rotated content. Between 0 and 90 it is width·|cos r| +
	 * height·|sin r| by width·|sin r| + height·|cos r|: 400 by 200 at 30 degrees gives about 446
	 * by 373. Negative angles mirror this through -90 - r. Angles at or beyond ±90 are stored as
	 * ±90, with the sizes swapped. NaN matches no branch, so both sizes become 0 and the stored
	 * rotation is left unchanged.
	 */
	public final int setRotation(float rotation) {
		float degrees = 90.0F - rotation;
		float rotatedWidth = 0.0F;
		float rotatedHeight = 0.0F;
		if (rotation >= 0.0F && rotation < 90.0F) {
			this.rotation = rotation;
			rotatedWidth = MathUtils.absFloat((float) Math.cos(TextUtil.degToRad * rotation) * width) + MathUtils.absFloat((float) Math.sin(TextUtil.degToRad * rotation) * height);
			rotatedHeight = MathUtils.absFloat((float) Math.cos(TextUtil.degToRad * degrees) * width) + MathUtils.absFloat((float) Math.sin(TextUtil.degToRad * degrees) * height);
		} else if (rotation < 0.0F && rotation > -90.0F) {
			degrees = -90.0F - rotation;
			this.rotation = rotation;
			rotatedWidth = MathUtils.absFloat((float) Math.cos(TextUtil.degToRad * rotation) * width) + MathUtils.absFloat((float) Math.sin(TextUtil.degToRad * rotation) * height);
			rotatedHeight = MathUtils.absFloat((float) Math.cos(TextUtil.degToRad * degrees) * width) + MathUtils.absFloat((float) Math.sin(TextUtil.degToRad * degrees) * height);
		} else if (rotation >= 90.0F) {
			this.rotation = 90.0F;
			rotatedWidth = height;
			rotatedHeight = width;
		} else if (rotation <= -90.0F) {
			this.rotation = -90.0F;
			rotatedWidth = height;
			rotatedHeight = width;
		}

		scaledWidth = rotatedWidth;
		scaledHeight = rotatedHeight;
		// Scrollable flags are only raised here, never cleared.
		if (scaledWidth * scale > targetWidth) {
			scrollableX = true;
		}

		if (scaledHeight * scale > targetHeight) {
			scrollableY = true;
		}

		return 0;
	}

	/**
	 * Tests the unrotated width and height, not scaledWidth: width 400 at scale 1.5 against a
	 * viewport of 500 gives 600 > 500, so X becomes scrollable.
	 */
	public final int setScale(float scale) {
		this.scale = scale;
		if (width * scale > targetWidth) {
			scrollableX = true;
		}

		if (height * scale > targetHeight) {
			scrollableY = true;
		}

		return 0;
	}

	/**
	 * Builds fresh, unstarted tweens, so a transition that is already running is dropped until
	 * show or setup starts the new one. The slide ranges read posX, posY, width and height, so
	 * those must be set before this call. Mode 0, like any value outside 1 to 11, sets no range
	 * here.
	 */
	public final int setLayout(int transitionMode, int duration, int curve, int easing) {
		this.transitionMode = transitionMode;
		transitionDuration = duration;
		transitionCurve = curve;
		transitionEasing = easing;
		transitionTween = new Tween().setup(transitionCurve, transitionDuration);
		rotationTween = new Tween().setup(transitionCurve, transitionDuration);
		transitionTween.setLooping(false);
		rotationTween.setLooping(false);
		transitionTween.setDuration(transitionDuration);
		rotationTween.setDuration(transitionDuration);
		// Easing is set only for curves 6, 7 and 8, as in initScrollTweens.
		if (curve == 6 || curve == 7 || curve == 8) {
			transitionTween.setEasing(transitionEasing);
			rotationTween.setEasing(transitionEasing);
		}

		// Start and end values of the transition for each transitionMode mode
		switch (this.transitionMode) {
			case 1:
				// Modes 1 to 4 run from a start past the page's own edge to 0; designWidth 800,
				// posX 0 and width 400 give -400 - 200 = -600.
				transitionTween.setRange((int) (-(GameRenderer.designWidth / 2.0F) - (posX + width / 2.0F)), 0);
				break;
			case 2:
				// Mirror of mode 1, starting on the right: designWidth 800, posX 0 and width 400
				// give 400 + 200 = 600.
				transitionTween.setRange((int) (GameRenderer.designWidth / 2.0F + (posX + width / 2.0F)), 0);
				break;
			case 3:
				transitionTween.setRange((int) (-(GameRenderer.designHeight / 2.0F) - (posY + height / 2.0F)), 0);
				break;
			case 4:
				transitionTween.setRange((int) (GameRenderer.designHeight / 2.0F + (posY + height / 2.0F)), 0);
				break;
			case 5:
				// The other modes count from 0, or from 20, to 10, which computeClip divides by 10
				// into a factor moving from 0 or 2 to 1. For modes 7 and 8 rotationTween runs from 180
				// to 0 and is passed to rotateScale.
				transitionTween.setRange(0, 10);
				break;
			case 6:
				transitionTween.setRange(20, 10);
				break;
			case 7:
				transitionTween.setRange(0, 10);
				rotationTween.setRange(180, 0);
				break;
			case 8:
				transitionTween.setRange(20, 10);
				rotationTween.setRange(180, 0);
				break;
			case 9:
				transitionTween.setRange(0, 10);
				break;
			case 10:
				transitionTween.setRange(0, 10);
				break;
			case 11:
				transitionTween.setRange(0, 10);
		}

		return 0;
	}

	/**
	 * restart replays the transition from its start even on a page that is already active.
	 */
	public final int show(boolean restart) {
		if (!active || restart) {
			transitionTween.start();
			rotationTween.start();
			active = true;
		}

		return 0;
	}

	/**
	 * Pops the same five canvas entries that handleTouch and computeClip push, so it may only be
	 * called while such a push is still outstanding.
	 */
	public final int resetMomentum() {
		momentumActive = false;
		GameRenderer.canvas.popMatrix();
		GameRenderer.canvas.popMatrix();
		GameRenderer.canvas.popAlpha();
		GameRenderer.canvas.popColor();
		GameRenderer.canvas.popBlend();
		return 0;
	}

	/**
	 * Relies on hitX/hitY from handleTouch earlier in the same frame. Content narrower than the
	 * viewport must also contain the pointer, tested against ±width/2 around 0; wider content only
	 * needs the viewport hit.
	 */
	public final boolean isTouchOnPage() {
		hitHorizontal = false;
		hitVertical = false;
		if (width <= targetWidth) {
			if (GameRenderer.getPointX(0) >= -width / 2.0F && GameRenderer.getPointX(0) <= width / 2.0F && hitX) {
				hitHorizontal = true;
			}
		} else if (hitX) {
			hitHorizontal = true;
		}

		if (height <= targetHeight) {
			if (GameRenderer.getPointY(0) >= -height / 2.0F && GameRenderer.getPointY(0) <= height / 2.0F && hitY) {
				hitVertical = true;
			}
		} else if (hitY) {
			hitVertical = true;
		}

		return hitHorizontal && hitVertical;
	}

	/**
	 * Reads the pointer for this frame and pushes five canvas entries that update pops, so every
	 * call needs a matching update in the same frame.
	 */
	public final int handleTouch() {
		if (closing) {
			swipeActive = false;
		}

		if ((scrollableX || scrollableY) && !locked) {
			GameRenderer.viewScale = GameRenderer.canvas.getViewScale();
			// Touch is converted by dividing by screenScaleX and by the canvas scale. It is refreshed
			// only while an axis is scrollable and the page is unlocked; otherwise touchX keeps its
			// last value.
			touchX = CameraManager.getTouchX(0) / GameRenderer.screenScaleX / GameRenderer.viewScale[0];
			touchY = CameraManager.getTouchY(0) / GameRenderer.screenScaleY / GameRenderer.viewScale[1];
			touchScaleX = GameRenderer.viewScale[0];
			touchScaleY = GameRenderer.viewScale[1];
		}

		resultCode = 0;
		hitX = false;
		hitY = false;
		if (!locked) {
			// Stored unscaled, the same space isTapping measures in.
			if (CameraManager.touchHit(0) != 0) {
				pressX = CameraManager.getTouchX(0);
				pressY = CameraManager.getTouchY(0);
			}

			if (CameraManager.touchHit(0) != 0 || CameraManager.touchDown(0) != 0 || CameraManager.touchReleased(0) != 0) {
				// The viewport spans posX ± targetWidth/2 · scale; with posX 0, targetWidth 400
				// and scale 1, pointer X from -200 to 200 counts.
				if (GameRenderer.getPointX(0) >= posX - targetWidth / 2.0F * scale && GameRenderer.getPointX(0) <= posX - targetWidth / 2.0F * scale + targetWidth * scale) {
					hitX = true;
				}

				if (GameRenderer.getPointY(0) >= posY - targetHeight / 2.0F * scale && GameRenderer.getPointY(0) <= posY - targetHeight / 2.0F * scale + targetHeight * scale) {
					hitY = true;
				}

				if (hitX && hitY) {
					// prevTouchX is set only on the press, so the delta while held is the total
					// movement since the press, not the movement since the last frame.
					if (CameraManager.touchHit(0) != 0) {
						prevTouchX = touchX;
						prevTouchY = touchY;
					} else if (CameraManager.touchDown(0) != 0) {
						dragDeltaX = touchX - prevTouchX;
						dragDeltaY = touchY - prevTouchY;
						if (MathUtils.absFloat(dragDeltaX) > 5.0F || MathUtils.absFloat(dragDeltaY) > 5.0F) {
							swipeActive = true;
						}
					}
				}
			}
		}

		// The page transform (centre minus offset, then rotation and scale) stays in force until
		// update pops it.
		GameRenderer.canvas.pushBlend();
		GameRenderer.canvas.pushColor();
		GameRenderer.canvas.pushAlpha();
		GameRenderer.canvas.pushMatrix();
		GameRenderer.canvas.translate(posX - offsetX, posY - offsetY);
		GameRenderer.canvas.rotate(rotation);
		GameRenderer.canvas.scale(scale, scale);
		GameRenderer.canvas.pushMatrix();
		return 0;
	}

	/**
	 * Advances scrolling and returns resultCode, then always pops what handleTouch pushed, even on
	 * an inactive page. The branches run in this order: a new press begins a drag, a held drag
	 * moves the offset, and otherwise momentum, snapping and clamping run.
	 */
	public final int update() {
		if (isActive()) {
			if (scrollableX || scrollableY) {
				// During a queued scroll, the idle branch below computes savedOffsetX minus the
				// tween value each frame. A new press hands the remaining distance to velocityX
				// and clears targetDX, which ends the scripted scroll.
				if (targetDX != 0.0F) {
					momentumStartX = savedOffsetX;
					velocityX = scrollTweenX.currentValue();
					if (CameraManager.touchHit(0) != 0) {
						velocityX = targetDX;
						targetDX = 0.0F;
					}
				}

				if (targetDY != 0.0F) {
					momentumStartY = savedOffsetY;
					velocityY = scrollTweenY.currentValue();
					if (CameraManager.touchHit(0) != 0) {
						velocityY = targetDY;
						targetDY = 0.0F;
					}
				}

				if (CameraManager.touchHit(0) != 0) {
					if (isTouchOnPage()) {
						dragging = true;
						dragStartX = touchX;
						dragStartY = touchY;
						momentumStartX = offsetX;
						momentumStartY = offsetY;

						// Filling the whole history with the press point means a release with no
						// motion gives a fling of 0.
						for (int i = 4; i >= 0; i--) {
							touchHistoryX[i] = touchX;
							touchHistoryY[i] = touchY;
						}

						momentumActive = true;
						tapCandidate = true;
						lastSampleTime = GameBridge.millisecs();
						resultCode = 999;
					}
				} else if (CameraManager.touchDown(0) != 0 && dragging) {
					// Keep a short history of touch positions to derive the fling speed
					if (GameBridge.millisecs() - lastSampleTime > 10) {
						lastSampleTime = GameBridge.millisecs();

						// Shifts the samples toward index 4 at most once per 10 of
						// GameBridge.millisecs(), so index 4 lags several samples behind the
						// finger.
						for (int i = 4; i >= 0; i--) {
							if (i == 0) {
								touchHistoryX[i] = touchX;
								touchHistoryY[i] = touchY;
							} else {
								touchHistoryX[i] = touchHistoryX[i - 1];
								touchHistoryY[i] = touchHistoryY[i - 1];
							}
						}
					}

					// Multiplying by touchScaleX undoes the view-scale division in handleTouch: 30
					// canvas units at a view scale of 2 give 60.
					velocityX = (touchX - dragStartX) * touchScaleX;
					velocityY = (touchY - dragStartY) * touchScaleY;
					if (MathUtils.absFloat(velocityX) > 5.0F || MathUtils.absFloat(velocityY) > 5.0F) {
						tapCandidate = false;
					}

					// The offset moves against the finger: dragging right by 20 lowers offsetX by
					// 20, and since the transform subtracts the offset, the content follows the
					// finger.
					offsetX = momentumStartX - velocityX;
					offsetY = momentumStartY - velocityY;
					clampOffsets();
				} else {
					dragging = false;
					if (momentumActive) {
						momentumActive = false;
						// The fling is the gap from the oldest sample, doubled: touchX 300 against
						// a sample of 250 at scale 1 gives 100, and gaps under 30 are dropped.
						// Each later frame then steps by flingX · decay, which is 20, then 18, and
						// so on; over roughly 30 frames the offset coasts about 200 in total.
						if (MathUtils.absFloat((touchX - touchHistoryX[4]) * touchScaleY) > 0.0F || MathUtils.absFloat((touchY - touchHistoryY[4]) * touchScaleX) > 0.0F) {
							decay = 0.2F;
							flingX = (touchX - touchHistoryX[4]) * touchScaleX * 2.0F;
							if (MathUtils.absFloat(flingX) < 30.0F) {
								flingX = 0.0F;
							}

							flingY = (touchY - touchHistoryY[4]) * touchScaleY * 2.0F;
							if (MathUtils.absFloat(flingY) < 30.0F) {
								flingY = 0.0F;
							}
						}
					}

					// On the release frame velocityX still holds the drag distance, so the offset
					// stays where the drag left it and coasting starts on the next frame.
					offsetX = momentumStartX - velocityX;
					// Ease the offset toward the nearest snap point once the fling has slowed down
					if (snapPointsX.length != 0 && MathUtils.absFloat(flingX * decay) < 10.0F && MathUtils.absFloat(flingY * decay) < 10.0F) {
						// With ascending points {0, 300, 600} and offset 380, the lower neighbour
						// is 300 and the upper is 600. Since 80 is not greater than 220, 300 is
						// chosen, and the offset eases to (380·2 + 300)/3 ≈ 353. An offset below
						// every point leaves the lower value at its sentinel, so the upper point
						// is used, and the reverse holds above every point. Ties go to the lower
						// point.
						int lowerIndex = 0;
						float lowerValue = 9999999.0F;

						for (int i = 0; i < TextUtil.lengthOf(snapPointsX); i++) {
							if (offsetX >= snapPointsX[i]) {
								lowerIndex = i;
								lowerValue = snapPointsX[i];
							}
						}

						int upperIndex = 0;
						float upperValue = -9999999.0F;

						for (int i = TextUtil.lengthOf(snapPointsX) - 1; i >= 0; i--) {
							if (offsetX <= snapPointsX[i]) {
								upperIndex = i;
								upperValue = snapPointsX[i];
							}
						}

						if (offsetX - lowerValue > upperValue - offsetX) {
							if (lowerValue == 9999999.0F) {
								snapTargetX = upperValue;
								snapIndexX = upperIndex;
							} else if (upperValue == -9999999.0F) {
								snapTargetX = lowerValue;
								snapIndexX = lowerIndex;
							} else {
								snapTargetX = upperValue;
								snapIndexX = upperIndex;
							}
						} else if (lowerValue == 9999999.0F) {
							snapTargetX = upperValue;
							snapIndexX = upperIndex;
						} else if (upperValue == -9999999.0F) {
							snapTargetX = lowerValue;
							snapIndexX = lowerIndex;
						} else {
							snapTargetX = lowerValue;
							snapIndexX = lowerIndex;
						}

						// Easing stops within 1 unit of the target, so the offset can stay up to 1
						// unit short of it.
						if (MathUtils.absFloat(offsetX - snapTargetX) > 1.0F) {
							offsetX = (offsetX * snapSmoothing + snapTargetX) / (snapSmoothing + 1.0F);
						}
					}

					// Carries this frame's offset forward, so the next fling step subtracts from
					// here rather than from the drag start.
					momentumStartX = offsetX;
					velocityX = flingX * decay;
					offsetY = momentumStartY - velocityY;
					if (snapPointsY.length != 0 && MathUtils.absFloat(flingY * decay) < 10.0F && MathUtils.absFloat(flingX * decay) < 10.0F) {
						int lowerIndex = 0;
						float lowerValue = 9999999.0F;

						for (int i = 0; i < TextUtil.lengthOf(snapPointsY); i++) {
							if (offsetY >= snapPointsY[i]) {
								lowerIndex = i;
								lowerValue = snapPointsY[i];
							}
						}

						int upperIndex = 0;
						float upperValue = -9999999.0F;

						for (int i = TextUtil.lengthOf(snapPointsY) - 1; i >= 0; i--) {
							if (offsetY <= snapPointsY[i]) {
								upperIndex = i;
								upperValue = snapPointsY[i];
							}
						}

						if (offsetY - lowerValue > upperValue - offsetY) {
							if (lowerValue == 9999999.0F) {
								snapTargetY = upperValue;
								snapIndexY = upperIndex;
							} else if (upperValue == -9999999.0F) {
								snapTargetY = lowerValue;
								snapIndexY = lowerIndex;
							} else {
								snapTargetY = upperValue;
								snapIndexY = upperIndex;
							}
						} else if (lowerValue == 9999999.0F) {
							snapTargetY = upperValue;
							snapIndexY = upperIndex;
						} else if (upperValue == -9999999.0F) {
							snapTargetY = lowerValue;
							snapIndexY = lowerIndex;
						} else {
							snapTargetY = lowerValue;
							snapIndexY = lowerIndex;
						}

						if (MathUtils.absFloat(offsetY - snapTargetY) > 1.0F) {
							offsetY = (offsetY * snapSmoothing + snapTargetY) / (snapSmoothing + 1.0F);
						}
					}

					momentumStartY = offsetY;
					velocityY = flingY * decay;
					clampOffsets();
					// A press that never moved more than 5 units reports a tap once, on the frame
					// it is no longer held.
					if (tapCandidate) {
						tapCandidate = false;
						settled = true;
						resultCode = 1;
					}

					if ((decay *= 0.9F) < 0.01F) {
						decay = 0.0F;
					}
				}
			}

			if (active && GameRenderer.updateLoading() && GameRenderer.loaded) {
				show(false);
			}

			// Key code 27 also counts as back. Clearing backRequested makes one request yield 998
			// once, and 998 replaces any 999 or 1 set earlier in this frame.
			if (backPressed && (GameRenderer.backRequested || CameraManager.keyHit(27) != 0)) {
				GameRenderer.backRequested = false;
				resultCode = 998;
			}
		}

		GameRenderer.canvas.popMatrix();
		GameRenderer.canvas.popMatrix();
		GameRenderer.canvas.popAlpha();
		GameRenderer.canvas.popColor();
		GameRenderer.canvas.popBlend();
		// forceActive is static, so closing this page turns it off for all pages.
		if (closing) {
			forceActive = false;
		}

		return resultCode;
	}

	/**
	 * True only on the release frame, when the release lies within 20 raw units of pressX/pressY
	 * on both axes: a press at (100, 100) released at (115, 90) is a tap, and at (121, 100) it is
	 * not.
	 */
	public final boolean isTapping() {
		if (CameraManager.touchReleased(0) != 0 && MathUtils.absFloat(CameraManager.getTouchX(0) - pressX) < 20.0F && MathUtils.absFloat(CameraManager.getTouchY(0) - pressY) < 20.0F) {
			return true;
		}

		return false;
	}
}
