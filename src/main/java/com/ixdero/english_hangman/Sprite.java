/*
 * Draws one image scaled by a non-looping tween. show starts the tween and turns drawing on, draw
 * uses the tween's current value as the scale, and hide stops the tween and turns drawing off.
 * load must run first, because show, hide and isFinished all use the timer it creates.
 */
package com.ixdero.english_hangman;

/**
 * Sprite drawn at a scale taken from a Tween while visible.
 */
class Sprite {
 Image sprite = null;
 Tween timer = null;
 boolean visible = false;

 public final Sprite load(String name, float x, float y) {
  this.sprite = GameRenderer.loadImage(name, x, y, 3, null);
  this.timer = new Tween().setup(7, 1000);
  this.timer.setEasing(1);
  this.timer.setLooping(false);
  return this;
 }

 public final int draw(float x, float y) {
  if (this.visible) {
   // The same tween value is used on both axes, so scaling is uniform.
   GameRenderer.canvas.drawImageScaled(this.sprite, x, y, 0.0F, this.timer.currentValue(), this.timer.currentValue());
  }

  // Returns 0 whether or not anything was drawn.
  return 0;
 }

 public final int hide() {
  this.timer.stop();
  this.visible = false;
  return 0;
 }

 public final boolean isFinished() {
  // Exact float comparison against 1.0.
  return this.timer.getValue() == 1.0F;
 }

 public final int show() {
  // Starts the timer, then marks the sprite visible.
  this.timer.start();
  this.visible = true;
  return 0;
 }


}
