package com.ixdero.english_hangman;

/**
 * Moves a sprite along a curve from the start (where launch puts it) to the end (given to setup)
 * over duration advance calls, scaling from startScale to endScale.
 */
class ArcMover {
 float progress = 0.0F;
 float startScale = 0.0F;
 float startY = 0.0F;
 float endScale = 0.0F;
 Image sprite = null;
 float duration = 30.0F;
 float elapsed = 0.0F;
 LinkNode path = null;
 float endY = 0.0F;
 float controlY = 0.0F;
 float controlX = 0.0F;
 float startX = 0.0F;
 float endX = 0.0F;
 int x = 0;
 int y = 0;
 float scale = 0.0F;
 boolean finished = false;

 public final ArcMover setup(Image image, float endX, float endY, float endScale) {
  this.sprite = image;
  this.endX = endX;
  this.endY = endY;
  this.startScale = 1.0F;
  this.endScale = endScale;
  // An elapsed value past duration means idle. Draw and advance do nothing until launch sets it to
  // 0.
  this.elapsed = this.duration + 1.0F;
  return this;
 }

 public final void draw() {
  if (this.elapsed >= 0.0F && this.elapsed <= this.duration) {
   GameRenderer.canvas.drawImageScaled(this.sprite, this.x, this.y, 0.0F, this.scale, this.scale);
  }
 }

 public final void launch(int startX, int startY, float startScale) {
  this.elapsed = 0.0F;
  this.startX = startX;
  this.startY = startY;
  this.startScale = startScale;
  float angle = (float) (Math.atan2(this.startY - this.endY, this.startX - this.endX)
   * TextUtil.radToDeg);
  // A random bend distance from 50 to 300, truncated to a whole number.
  float distance = (int) RandomUtil.nextFloatInRange(50.0F, 300.0F);
  // Bend the path to a random side of the straight line.
  float sideAngle;
  if ((int) RandomUtil.nextFloatUpTo(2.0F) == 0) {
   sideAngle = angle + 90.0F;
  } else {
   sideAngle = angle - 90.0F;
  }
  // The control point sits a quarter of the way from end to start, pushed sideways by distance.
  // Example: end 0 and start 400 give (200 + 0) / 2 = 100 before the offset.
  this.controlX = ((this.startX + this.endX) / 2.0F + this.endX) / 2.0F
   + (float) Math.cos(TextUtil.degToRad * sideAngle) * distance;
  this.controlY = ((this.startY + this.endY) / 2.0F + this.endY) / 2.0F
   + distance * (float) Math.sin(sideAngle * TextUtil.degToRad);
  this.x = (int) this.startX;
  this.y = (int) this.startY;
  this.scale = this.startScale;
  this.finished = false;
 }

 public final void advance() {
  if (this.elapsed >= 0.0F && this.elapsed <= this.duration) {
   this.elapsed += 1.0F;
   this.progress = this.elapsed / this.duration;
   // Quadratic curve through the control point.
   this.x = (int) Interpolator.lerp(this.startX, this.controlX, this.progress);
   this.y = (int) Interpolator.lerp(this.startY, this.controlY, this.progress);
   // A lerp of lerps forms a quadratic curve from the start at progress 0 to the end at
   // progress 1. The intermediate values are truncated to whole pixels.
   this.x = (int) Interpolator.lerp(this.x, this.endX, this.progress);
   this.y = (int) Interpolator.lerp(this.y, this.endY, this.progress);
   this.scale = Interpolator.lerp(this.startScale, this.endScale, this.progress);
  }
  // Integer comparison. With the default duration of 30, finished is set after 30 advance calls.
  if ((int) this.elapsed >= (int) this.duration) {
   this.finished = true;
  }
 }
}
