/*
 * Loads a set of frames in init, and each draw call shows the current frame and then advances it.
 * A looping animation cycles without end. A non-looping one is already finished after init and
 * shows nothing until restart, which counts down repeatsLeft each time the index wraps back to
 * frame 0.
 */
package com.ixdero.english_hangman;

/**
 * Frame sequence stepped by time from GameBridge.millisecs, advancing once more than frameDelay
 * has passed since the last step.
 */
class FrameAnimation {
 boolean looping = false;
 int frameCount = 0;
 int frameIndex = 0;
 int lastTickTime = 0;
 boolean finished = false;
 int repeatsLeft = 1;
 int frameDelay = 50;
 Image[] frames = new Image[0];

 public static FrameAnimation create(String path, int count, boolean looping, float handleX, float handleY,
   int flags, ShaderLoader loader) {
  return new FrameAnimation().init(path, count, looping, handleX, handleY, flags, loader);
 }

 public final FrameAnimation init(String path, int count, boolean looping, float handleX, float handleY,
   int flags, ShaderLoader loader) {
  this.frames = Image.loadFrames(path, count, false, handleX, handleY, flags, loader);
  this.looping = looping;
  if (!looping)
   this.finished = true;
  this.frameIndex = 0;
  this.frameCount = count;
  this.lastTickTime = GameBridge.millisecs();
  return this;
 }

 public final int draw(float x, float y) {
  if (this.looping) {
   GameRenderer.canvas.drawImage(this.frames[this.frameIndex], x, y);
  } else if (!this.finished) {
   GameRenderer.canvas.drawImage(this.frames[this.frameIndex], x, y);
  }
  this.advance();
  return 0;
 }

 public final boolean hasActiveFrame() {
  // Only the first frameCount frames are checked; one active frame is enough to return true.
  for (int index = 0; index < this.frameCount; index++) {
   if (this.frames[index].isActive())
    return true;
  }
  return false;
 }

 public final int restart(int repeats) {
  this.frameIndex = 0;
  // Clears looping, so restarting a looping animation turns it into one with a fixed number of
  // repeats.
  this.looping = false;
  this.repeatsLeft = repeats;
  this.finished = false;
  return 0;
 }

 public final int advance() {
  // At most one frame is stepped per call, however much time has passed.
  if (GameBridge.millisecs() - this.lastTickTime > this.frameDelay) {
   this.lastTickTime = GameBridge.millisecs();
   this.frameIndex++;
   // Example: frameCount 4 with restart(2) finishes on the second wrap from index 3 to 0;
   // restart(0) finishes on the first wrap.
   if (this.frameIndex >= this.frameCount) {
    this.frameIndex = 0;
    if (!this.looping) {
     this.repeatsLeft--;
     if (this.repeatsLeft <= 0)
      this.finished = true;
    }
   }
  }
  return 0;
 }

 public final boolean isRunning() {
  if (this.looping)
   return true;
  if (!this.finished)
   return true;
  return false;
 }
}
