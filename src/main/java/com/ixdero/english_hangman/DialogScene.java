/*
 * Draws and updates a confirmation page whose three controls are created in layout, restyled by
 * styleButtons and refreshed by onUpdate. On each call, updateDialog first handles touch and
 * relabels the controls if asked to. It then ticks Cancel, DELETE and the tile, in that order, and
 * returns the result of the first one that acts. drawDialog paints the box and the controls only
 * while the page is active, then always draws the base page.
 */
package com.ixdero.english_hangman;

/**
 * "Delete my Data" page: a confirmation dialog with a Cancel button, a DELETE button and an
 * "I understand" tile. The DELETE button is visible only while the tile is checked.
 */
class DialogScene extends GameScreenBase {
 Image captionImage = null;
 /**
  * Static, so one flag serves every instance: the next updateDialog call sees it and runs
  * resetLabels, which clears it.
  */
 static boolean resetPending;
 Button deleteButton = null;
 Button cancelButton = null;
 Button understandCheck = null;

 public final int drawDialog() {
  super.computeClip();
  if (this.active) {
   // Shadow, black frame and red panel of the dialog box.
   GameRenderer.canvas.setAlpha(0.2F);
   GameRenderer.canvas.setColor(0.0F, 0.0F, 0.0F);
   // The box is drawn 10 px narrower and 40 px shorter than the page, leaving room for the shadow
   // offset 10 right and 40 down; e.g. width 600, height 800 gives a 590x760 frame at (-300,-400)
   // and its shadow at (-290,-360).
   GameRenderer.canvas.drawRect(-this.width / 2.0F + 10.0F, -this.height / 2.0F + 30.0F + 10.0F, this.width - 10.0F, this.height - 30.0F - 10.0F, null, 0.0F, 0.0F, 1.0F, 1.0F);
   GameRenderer.canvas.setAlpha(1.0F);
   GameRenderer.canvas.setColor(0.0F, 0.0F, 0.0F);
   GameRenderer.canvas.drawRect(-(this.width / 2.0F), -(this.height / 2.0F), this.width - 10.0F, this.height - 30.0F - 10.0F, null, 0.0F, 0.0F, 1.0F, 1.0F);
   GameRenderer.canvas.setColor(1.0F, 0.0F, 0.0F);
   // The red panel is inset 2 px on every side, so it is 4 px smaller than the black frame in each
   // direction.
   GameRenderer.canvas.drawRect(-(this.width / 2.0F) + 2.0F, -(this.height / 2.0F) + 2.0F, this.width - 10.0F - 2.0F - 2.0F, this.height - 30.0F - 10.0F - 2.0F - 2.0F, null, 0.0F, 0.0F, 1.0F, 1.0F);
   GameRenderer.canvas.setColor(1.0F, 1.0F, 1.0F);
   // Caption ornaments on both sides of the title text.
   GameRenderer.canvas.drawImage(this.captionImage, -(GameRenderer.getTextWidth(LocaleStrings.defaultStrings[23]) / 2.0F) - this.captionImage.getWidth() / 2 - 15.0F, this.originY + 43.0F);
   GameRenderer.canvas.drawImageRotated(this.captionImage, GameRenderer.getTextWidth(LocaleStrings.defaultStrings[23]) / 2.0F + this.captionImage.getWidth() / 2 + 10.0F, this.originY + 43.0F, 180.0F);
   GameRenderer.canvas.setColor(0.0F, 0.0F, 0.0F);
   GameRenderer.canvas.drawString(LocaleStrings.defaultStrings[23], -7.0F, 0.0F - 740.0F + 343.0F, 0.5F, 0.5F);
   GameRenderer.canvas.setColor(1.0F, 1.0F, 1.0F);
   // The three body lines are 90 px apart, at y -215, -125 and -35.
   GameRenderer.canvas.drawString(LocaleStrings.defaultStrings[26], 0.0F, 0.0F - 500.0F + 285.0F, 0.5F, 0.5F);
   GameRenderer.canvas.drawString(LocaleStrings.defaultStrings[27], 0.0F, 0.0F - 500.0F + 375.0F, 0.5F, 0.5F);
   GameRenderer.canvas.drawString(LocaleStrings.defaultStrings[28], 0.0F, 0.0F - 500.0F + 465.0F, 0.5F, 0.5F);
   this.cancelButton.draw();
   this.deleteButton.draw();
   this.understandCheck.draw();
  }
  super.draw();
  return 0;
 }

 public final int updateDialog() {
  super.handleTouch();
  if (DialogScene.resetPending) {
   this.resetLabels();
  }
  if (this.active) {
   // Cancel is checked first, so it wins over DELETE and the tile when they act in the same frame.
   int cancelResult = this.cancelButton.tick();
   if (cancelResult != 0) {
    Config.deleteDataHide = true;
    super.resetMomentum();
    return cancelResult;
   }
   // If DELETE acts while the tile is unchecked, the press is dropped and control falls through to
   // the tile.
   int deleteResult = this.deleteButton.tick();
   // Resetting the game only works while the confirmation box is ticked.
   if (deleteResult != 0 && this.understandCheck.checked) {
    Config.deleteDataHide = true;
    GameSettings.initPlayerName();
    GameSettings.resetSettings();
    LocaleStrings.loadStringTables();
    Config.loadPuzzleForLanguage();
    GameSettings.level = 1;
    Config.gameInProgress = false;
    // The save comes after level and gameInProgress are set, so it stores the reset values.
    GameSettings.saveGame("Init");
    super.resetMomentum();
    return deleteResult;
   }
   int toggleResult = this.understandCheck.tick();
   // Checking the tile shows the DELETE button and unchecking it hides it. The page update still
   // runs, but the tile's result is returned.
   if (toggleResult != 0) {
    if (this.understandCheck.checked) {
     this.deleteButton.visible = true;
    } else {
     this.deleteButton.visible = false;
    }
    super.update();
    return toggleResult;
   }
   // A touch inside the page that no control took is absorbed with code 999, and the base update
   // is skipped for it.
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
  // captionImage is set only here, so onUpdate must run before drawDialog draws an active page.
  this.captionImage = GameRenderer.loadImage("button/dialog_caption.png", 0.5F, 0.5F, 3, null);
  this.cancelButton.update();
  this.deleteButton.update();
  this.understandCheck.update();
  return 0;
 }

 /**
  * Must run before the other methods, since each one uses the three controls created here.
  */
 public final DialogScene layout(float x, float y, int width, int height, boolean active, float targetWidth, float targetHeight, String name) {
  super.setup(x, y, width, height, active, targetWidth, targetHeight, name);
  this.cancelButton = Button.createImageButton(LocaleStrings.defaultStrings[25], -100.0F, this.originY + 767.0F, "button/general.png", "", true, false, "");
  this.deleteButton = Button.createImageButton(LocaleStrings.defaultStrings[24], 100.0F, this.originY + 767.0F, "button/general.png", "", true, false, "");
  this.understandCheck = Button.createTile(LocaleStrings.defaultStrings[29], -190.0F, 125.0F, 0, "button/check_on.png", "button/check_off.png", "", true, true, false, "");
  return this;
 }

 public final int resetLabels() {
  this.cancelButton.label = LocaleStrings.defaultStrings[25];
  this.deleteButton.label = LocaleStrings.defaultStrings[24];
  this.understandCheck.label = LocaleStrings.defaultStrings[29];
  DialogScene.resetPending = false;
  return 0;
 }

 /**
  * Must run after layout. It also hides the DELETE button until the tile is checked.
  */
 public final int styleButtons() {
  this.cancelButton.textScaleX = 0.8F;
  this.cancelButton.textScaleY = 0.8F;
  this.cancelButton.textOffsetY = -5.0F;
  this.cancelButton.tintRed = 0.0F;
  this.cancelButton.tintGreen = 0.0F;
  this.cancelButton.tintBlue = 0.0F;
  this.deleteButton.textScaleX = 0.8F;
  this.deleteButton.textScaleY = 0.8F;
  this.deleteButton.textOffsetY = -5.0F;
  this.deleteButton.tintRed = 0.0F;
  this.deleteButton.tintGreen = 0.0F;
  this.deleteButton.tintBlue = 0.0F;
  this.understandCheck.textScaleX = 0.8F;
  this.understandCheck.textScaleY = 0.8F;
  this.understandCheck.textOffsetX = 10.0F;
  this.understandCheck.tintRed = 0.0F;
  this.understandCheck.tintGreen = 0.0F;
  this.understandCheck.tintBlue = 0.0F;
  this.understandCheck.deselectGroup();
  this.deleteButton.visible = false;
  return 0;
 }
}
