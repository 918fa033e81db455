package com.ixdero.english_hangman;

/**
 * Image split horizontally into count equal-width frames, all at y 0.
 */
class SpriteSheet {
 int frameHeight = 0;
 int frameWidth = 0;
 static int instances;
 Frame[] frames = new Frame[0];
 int flags = 0;
 Image sheet = null;
 float offsetX = 0.0F;
 float offsetY = 0.0F;
 SpriteSheet parent = null;

 public final SpriteSheet self() {
  return this;
 }

 /**
  * The trims run before centering, so flag 1 centers on the trimmed size. Example: a 34-wide frame
  * moves x by 1 and becomes 32 wide, with its centre at 16.
  */
 public final int applyFlags(int flags) {
  this.flags = flags;
  // Flag 2: skip one pixel of horizontal padding on every frame.
  if ((this.flags & 0x2) != 0) {
   Frame[] frames = this.frames;
   for (int index = 0; index < TextUtil.lengthOf(frames); index++) {
    Frame frame = frames[index];
    frame.x += 1;
   }
   this.frameWidth -= 2;
  }
  // Flag 4: skip one pixel of vertical padding on every frame.
  if ((this.flags & 0x4) != 0) {
   Frame[] frames = this.frames;
   for (int index = 0; index < TextUtil.lengthOf(frames); index++) {
    Frame frame = frames[index];
    frame.y += 1;
   }
   this.frameHeight -= 2;
  }
  // Flag 1: center the handle.
  if ((this.flags & 0x1) != 0) {
   this.setOffset(this.frameWidth / 2.0F, this.frameHeight / 2.0F);
  }
  // Mark a single frame that covers the whole image.
  if (TextUtil.lengthOf(this.frames) == 1) {
   Frame frame = this.frames[0];
   if (frame.x == 0 && frame.y == 0 && this.frameWidth == this.sheet.getWidth()
    && this.frameHeight == this.sheet.getHeight()) {
    this.flags |= 0x10000;
   }
  }
  return 0;
 }

 public final int getHeight() {
  return this.frameHeight;
 }

 public final SpriteSheet init(Image image, int count, int flags) {
  if (this.sheet != null) {
   TextUtil.fail("Image already initialized");
  }
  this.sheet = image;
  // This is integer division. Width 100 with count 3 gives 33-pixel frames, and the last pixel is
  // never used. A count of 0 throws ArithmeticException.
  this.frameWidth = this.sheet.getWidth() / count;
  this.frameHeight = this.sheet.getHeight();
  this.frames = new Frame[count];
  for (int index = 0; index < count; index++) {
   this.frames[index] = new Frame().set(this.frameWidth * index, 0);
  }
  this.applyFlags(flags);
  return this;
 }

 public final int setOffset(float offsetX, float offsetY) {
  this.offsetX = offsetX;
  this.offsetY = offsetY;
  // Clears bit 1, so an explicit offset replaces centering.
  this.flags &= -2;
  return 0;
 }

 public final int getFrameWidth() {
  return this.frameWidth;
 }
}
