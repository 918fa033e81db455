/*
 * Draws and drives a language picker: render paints a ruled paper panel with a shadow, a caption
 * and four buttons, and updateDialog ticks the buttons. A hit on a check sets Config.language to
 * "en", "my" or "fr" and reloads puzzles; a hit on Done marks the language chosen and saves the
 * game. buildButtons must run before the other methods, which dereference the buttons. The static
 * applyPending flag makes the next updateDialog call reselect the check that matches
 * Config.language.
 */
package com.ixdero.english_hangman;

/**
 * Language picker dialog with three check tiles (English, Malay, French) and a Done button;
 * buildButtons must run before it is drawn, updated or applied.
 */
class LanguageDialog extends GameScreenBase {

   Button      doneButton;
   Button      englishCheck;
   Button      malayCheck;
   Button      frenchCheck;
   Image      captionImage;
   /**
    * Static, so one request covers every instance; updateDialog acts on it before its active
    * check, and applyLanguage clears it.
    */
   static boolean applyPending;

   public final int render() {
      super.computeClip();
      if (active == true) {
         GraphicsContext g = GameRenderer.canvas;
         //shadow
         g.setAlpha(0.20f);
         g.setColor(0.0f, 0.0f, 0.0f);
         // The shadow is offset 10 right and 40 down, and every rectangle is shrunk by those
         // amounts, so shadow and panel together span the full width and height.
         g.drawRect(-width/2 + 10.0f, -height/2 + 40.0f, width -  10.0f, height -  40.0f, null,0,0,1.0f,1.0f);
         g.setAlpha(1.0f);
         //border
         g.setColor(0.0f, 0.0f, 0.0f);
         g.drawRect(-width/2, -height/2, width -  10.0f, height -  40.0f, null, 0,0,1.0f,1.0f);
         //fill
         g.setColor(1.0f, 0.992f, 0.725f);
         // Inset by 2 on each side, which leaves a 2-unit black border around the fill.
         g.drawRect(-width/2 + 2.0f, -height/2 + 2.0f, width -  10.0f - 2*2, height -  40.0f - 2*2, null,0,0,1.0f,1.0f);
         //ruled lines
         g.setColor(0.65f,0.894f,0.78f);
         // One line every 40 units, the first 20 below the top; a height of 800 gives 800/40 - 1 =
         // 19 lines.
         for (float i = 0; i < height / 40 - 1; i++)
         g.drawRect(-width/2 + 2.0f +10, -height/2 + 2.0f * 10+ i*40, width -  10.0f - 2*2 - 10*2, 1.0f, null,0,0,1.0f,1.0f);
         //caption side images
         g.setColor(1.0f, 1.0f, 1.0f);
         // Each copy sits half an image width plus a gap beyond one end of the caption text, 15
         // units on the left and 10 on the right, where the copy is rotated 180 degrees.
         g.drawImage(captionImage, - GameRenderer.getTextWidth(LocaleStrings.defaultStrings[4])/2f - captionImage.getWidth()/2 - 15.0f, originY + 43);
         g.drawImageRotated(captionImage,   GameRenderer.getTextWidth(LocaleStrings.defaultStrings[4])/2f + captionImage.getWidth()/2 + 10.0f, originY + 43,180);
         g.setColor(1.0f, 1.0f, 1.0f);
         g.setColor(0.0f, 0.0f, 0.0f);
         //caption text
         g.drawString(LocaleStrings.defaultStrings[4], -7, -397, 0.5f, 0.5f);
         doneButton.draw();
         englishCheck.draw();
         malayCheck.draw();
         frenchCheck.draw();
      }
      super.draw();
      return 0;
   }

   public final int updateDialog() {
      int r;
      super.handleTouch();
      if (applyPending == true)  applyLanguage();
      if (active == true) {
         // Buttons are checked in this order and the first nonzero tick returns at once, so one
         // call acts on at most one button.
         r = doneButton.tick(); if (r != 0) { Config.languageChosen = true; GameSettings.saveGame("Language Dialog"); super.resetMomentum(); return r; }
         r = englishCheck.tick();   if (r != 0) {                          Config.language = "en"; Config.loadPuzzleForLanguage(); super.update();  return r; }
         r = malayCheck.tick();        if (r != 0) {                          Config.language = "my"; Config.loadPuzzleForLanguage(); super.update();  return r; }
         r = frenchCheck.tick();        if (r != 0) {                          Config.language = "fr"; Config.loadPuzzleForLanguage(); super.update();  return r; }
         // A nonzero isTouchInside result ends the call with 999 instead of passing on to
         // super.update().
         r = isTouchInside();          if (r != 0) { super.resetMomentum(); return 999; }
      }
      return super.update();
   }

   public final LanguageDialog buildButtons(  float x, float y, int width, int height,   boolean active, float targetWidth,
         float targetHeight, String name)
   {
      super.setup(x, y, width, height, active, targetWidth, targetHeight, name);

      // These positions are offsets from originY, and from originX for the checks, read after
      // super.setup has run; the check tiles stack 70 units apart.
      doneButton = Button.createImageButton(LocaleStrings.defaultStrings[6],  0,originY + 767,"button/general.png","",true,false,"");

      englishCheck    = Button.createTile("English",     originX  + 82,  originY + 181,1,"button/check_on.png","button/check_off.png","",true,true,false,"");
      malayCheck       = Button.createTile("Malay",      originX  + 82,  originY + 181 + 70,1,"button/check_on.png","button/check_off.png","",true,true,false,"");
      frenchCheck       = Button.createTile("French",     originX  + 82,  originY + 181 + 70 + 70,1,"button/check_on.png","button/check_off.png","",true,true,false,"");

      return this;
   }
   /**
    * Leaves every widget null; buildButtons fills in the buttons and onUpdate loads captionImage.
    */
   LanguageDialog() {
      doneButton = null;
      englishCheck    = null;
      malayCheck       = null;
      frenchCheck       = null;
      captionImage       = null;
   }

   public final int applyLanguage() {
      // Any code other than "my" or "fr", unknown ones included, selects the English check.
      if (Config.language.compareTo("my") == 0) { //malay
         malayCheck.selectGroup();
      } else
      if (Config.language.compareTo("fr") == 0) {//french
          frenchCheck.selectGroup();
     }

      else {
         englishCheck.selectGroup();
      }
      doneButton.label = LocaleStrings.defaultStrings[6];
      applyPending = false;
      return 0;
   }

   @Override
   public final int onUpdate()   {
      super.onUpdate();
      // render reads captionImage, so onUpdate must have run before the dialog is drawn while
      // active.
      captionImage = GameRenderer.loadImage("button/dialog_caption.png",0.5f,0.5f,3, null);
      doneButton.update(); englishCheck.update(); malayCheck.update();frenchCheck.update(); return 0;
   }

   /**
    * Gives all four buttons text scale 0.8 and a black tint, shifts the check labels 10 right and
    * offsets Done's text by -5 vertically; it needs buildButtons to have run.
    */
   public final int styleButtons() {
      float scale = 0.8f;
      doneButton.textScaleX = scale; doneButton.textScaleY = scale; doneButton.textOffsetY = -5.0f; doneButton.tintRed = 0.0f; doneButton.tintGreen = 0.0f; doneButton.tintBlue  = 0.0f;
      englishCheck.textScaleX    = scale; englishCheck.textScaleY    = scale; englishCheck.textOffsetX    = 10.0f; englishCheck.tintRed    = 0.0f; englishCheck.tintGreen = 0.0f; englishCheck.tintBlue  = 0.0f;
      malayCheck.textScaleX       = scale; malayCheck.textScaleY       = scale; malayCheck.textOffsetX       = 10.0f; malayCheck.tintRed       = 0.0f; malayCheck.tintGreen = 0.0f; malayCheck.tintBlue  = 0.0f;
      frenchCheck.textScaleX       = scale; frenchCheck.textScaleY       = scale; frenchCheck.textOffsetX       = 10.0f; frenchCheck.tintRed       = 0.0f; frenchCheck.tintGreen = 0.0f; frenchCheck.tintBlue  = 0.0f;

      return 0;
   }
}
