/*
 * Runs a screen where the player types a custom answer and hint on an on-screen letter keyboard
 * and sets five counts with sliders before starting a round. create builds the controls, onUpdate
 * loads the images, and loadQuestion clears the word and hint and restores the counts. After that,
 * processInput handles touches each frame and render draws the matching layout. activePanel picks
 * the mode: 0 leaves the sliders and field taps live, 1 sends keyboard input to Config.customWord
 * and 2 sends it to Config.customHint. Every edited value lives in static Config fields, so it
 * outlasts this page. The start button copies the counts into the Config defaults and switches to
 * page 2.
 */
package com.ixdero.english_hangman;

class SetQuestionPage extends GameScreenBase
{
   /**
    * Static, so it is shared by every instance. The next processInput call consumes it and
    * restores the start button label.
    */
   static boolean resetPending = false;
   Button homeButton = null;
   Button maxLivesSlider = null;
   Button lifeSlider = null;
   Button bombSlider = null;
   Button findSlider = null;
   Button clueSlider = null;
   Button startButton = null;
   Button settingButton = null;
   /**
    * Selects which keyboard panel is open. 0 means none is open; processInput edits for 1 and 2,
    * and render has a drawing position for 1, 2 and 3.
    */
   int activePanel = 0;
   String alphabet = "";
   /**
    * One tile per alphabet character, built by layoutLetters; render and processInput read only
    * the first alphabet.length() slots.
    */
   LetterTile[] letterTiles = new LetterTile[50];
   /**
    * Y of the keyboard's control row inside the translated panel space. The question icon is drawn
    * at this y, and the control buttons are hit-tested at rowOffset + 600.
    */
   int rowOffset = 0;
   int spareOffset = 0;
   int unusedOffset = 0;
   /**
    * Height of the panel background rectangle; loadQuestion sets it together with rowOffset from
    * the alphabet length.
    */
   int panelHeight = 0;
   Image dialogCaption = null;
   Image liveIcon = null;
   Image totalIcon = null;
   Image freeIcon = null;
   Image bombIcon = null;
   Image findIcon = null;
   Image clueIcon = null;
   Image questionIcon = null;

   /**
    * Sets each slider fraction from its current count. This is the inverse of the mapping in
    * processInput: passMaxLives 9 fills 1.0 and passMaxLives 6 fills 0.
    */
   public final int layoutControls()
   {

      homeButton.textScaleX = 0.8F;
      homeButton.textScaleY = 0.8F;
      homeButton.textOffsetY = -5.0F;
      homeButton.tintRed = 0.0F;
      homeButton.tintGreen = 0.0F;
      homeButton.tintBlue = 0.0F;
      // passMaxLives runs from 6 to 9, so 6 is subtracted before scaling. For example, passMaxLives
      // 7 gives a fill of 1/3.
      maxLivesSlider.fillFraction = (Config.passMaxLives - 6) / 3.0F;
      // These divisors match the multipliers used in processInput, so lives run 0 to 3, bombs 0 to
      // 10, and finds and clues 0 to 5.
      lifeSlider.fillFraction = Config.passLifeCount / 3.0F;
      bombSlider.fillFraction = Config.passBombCount / 10.0F;
      findSlider.fillFraction = Config.passFindCount / 5.0F;
      clueSlider.fillFraction = Config.passClueCount / 5.0F;
      startButton.textScaleX = 0.8F;
      startButton.textScaleY = 0.8F;
      startButton.textOffsetY = -5.0F;
      startButton.tintRed = 0.0F;
      startButton.tintGreen = 0.0F;
      startButton.tintBlue = 0.0F;
      // Rebuilds the tiles so they follow the current alphabet.
      layoutLetters();
      return 0;
   }

   /**
    * Places each alphabet character on an 80 by 80 grid that starts at x -320, y 0. For example,
    * if originX + designWidth were 360, tiles would sit at x -320, -240, …, 320, nine per row, and
    * the tenth would start the next row 80 lower.
    */
   public final int layoutLetters()
   {
      int x = -320;
      int y = 0;

      // Clearing every slot means that after a shorter alphabet, no slot keeps a tile from an
      // earlier layout.
      for(int index = 0; index < 50; ++index)
         letterTiles[index] = null;

      int startX = x;

      // tiles wrap to a new row once they pass the right edge
      for(int index = 0; index < alphabet.length(); ++index)
      {
         // Each tile holds exactly one character, taken as the range index to index + 1.
         letterTiles[index] = (new LetterTile()).set(TextUtil.substringRange(alphabet, index, index + 1), x, y, 80.0F, 80.0F);
         x = (int)(x + 80.0F);
         // The test uses the x of the next tile, so a tile may sit exactly at originX +
         // GameRenderer.designWidth but never past it.
         if(x > originX + GameRenderer.designWidth)
         {
            x = startX;
            y = (int)(y + 80.0F);
         }
      }

      return 0;
   }

   /**
    * Draws only while active, and draws the layout that processInput hit-tests: the title, the
    * answer and hint fields, five count rows with sliders, and the open keyboard panel if there is
    * one. super.draw runs in either case.
    */
   public final int render()
   {
      super.computeClip();
      if(active)
      {
         GameRenderer.canvas.setAlpha(1.0F);
         GameRenderer.canvas.setColor(0.9F, 0.95F, 0.95F);
         float pageWidth = width;
         float pageHeight = height;
         // The page background is centred on the origin, so it spans from -width/2 to +width/2.
         GameRenderer.canvas.drawRect(-pageWidth / 2.0F, -pageHeight / 2.0F, pageWidth, pageHeight, null, 0.0F, 0.0F, 1.0F, 1.0F);
         GameRenderer.canvas.setColor(0.65F, 0.894F, 0.78F);

         // ruled notebook lines every 40 units
         for(int line = 0; line <= height / 40.0F; ++line)
         {
            float lineWidth = width;
            GameRenderer.canvas.drawRect(-lineWidth / 2.0F + 10.0F, -height / 2.0F + 20.0F + line * 40, lineWidth - 20.0F, 1.0F, null, 0.0F, 0.0F, 1.0F, 1.0F);
         }

         GameRenderer.canvas.setColor(1.0F, 1.0F, 1.0F);
         // The caption image is drawn on both sides of the title text, offset by half the text
         // width. The right-hand copy is rotated 180 degrees so that it mirrors the left one.
         GameRenderer.canvas.drawImage(dialogCaption, 0.0F - GameRenderer.getTextWidth(LocaleStrings.defaultStrings[3]) / 2.0F - dialogCaption.getWidth() / 2 - 15.0F, originY + 43.0F + 10.0F);
         GameRenderer.canvas.drawImageRotated(dialogCaption, GameRenderer.getTextWidth(LocaleStrings.defaultStrings[3]) / 2.0F + 0.0F + dialogCaption.getWidth() / 2 + 10.0F, originY + 43.0F + 10.0F, 180.0F);
         GameRenderer.canvas.setColor(1.0F, 1.0F, 1.0F);
         GameRenderer.canvas.setColor(0.0F, 0.0F, 0.0F);
         GameRenderer.canvas.drawString(LocaleStrings.defaultStrings[3], 0.0F, -585.0F, 0.5F, 0.5F);
         GameRenderer.canvas.setColor(0.0F, 0.0F, 0.0F);
         GameRenderer.drawTextScaled(LocaleStrings.defaultStrings[62], 0.0F, originY + 158.0F, 0.6F, 0.5F, 0.5F);
         GameRenderer.canvas.setColor(Config.letterColorR, Config.letterColorG, Config.letterColorB);
         // Lowercasing changes only what is displayed; Config.customWord keeps the case it was
         // typed in.
         String answerText = Config.customWord;
         if(GameSettings.lowercase == 1)
         {
            answerText = answerText.toLowerCase();
         }

         // An empty answer shows a row of underscores as a placeholder, so the field stays visible
         // and tappable.
         if(answerText.compareTo("") == 0)
         {
            GameRenderer.drawTextScaled("_______________", 0.0F, originY + 158.0F + 60.0F, 1.0F, 0.5F, 0.5F);
         }
         else
         {
            GameRenderer.drawTextScaled(answerText, 0.0F, originY + 158.0F + 60.0F, 1.0F, 0.5F, 0.5F);
         }

         // The prompt appears only while no answer has been typed and no keyboard is covering the
         // page.
         if(Config.customWord.compareTo("") == 0 && activePanel == 0)
         {
            GameRenderer.canvas.setColor(0.5F, 0.5F, 0.5F);
            GameRenderer.drawTextScaled(LocaleStrings.defaultStrings[63], 0.0F, originY + 210.0F, 0.5F, 0.5F, 0.5F);
         }

         GameRenderer.canvas.setColor(0.0F, 0.0F, 0.0F);
         GameRenderer.drawTextScaled(LocaleStrings.defaultStrings[64], 0.0F, originY + 158.0F + 120.0F, 0.6F, 0.5F, 0.5F);
         GameRenderer.canvas.setColor(Config.hintColorR, Config.hintColorG, Config.hintColorB);

         if(Config.customHint.compareTo("") == 0)
         {
            GameRenderer.drawTextScaled("_____", 0.0F, originY + 158.0F + 120.0F + 50.0F, 0.75F, 0.5F, 0.5F);
         }
         else
         {
            GameRenderer.drawTextScaled(Config.customHint, 0.0F, originY + 158.0F + 120.0F + 50.0F, 0.75F, 0.5F, 0.5F);
         }

         maxLivesSlider.draw();
         lifeSlider.draw();
         bombSlider.draw();
         findSlider.draw();
         clueSlider.draw();
         startButton.draw();
         settingButton.draw();
         GameRenderer.canvas.setColor(0.0F, 0.0F, 0.0F);
         GameRenderer.drawTextScaled(LocaleStrings.defaultStrings[66], 0.0F, originY + 490.0F, 0.6F, 0.5F, 0.5F);
         GameRenderer.canvas.setColor(1.0F, 1.0F, 1.0F);
         // These icon rows use the same y values as the bars in create (originY + 578, then +100,
         // +200, +300 and +400), so each count sits beside its bar.
         GameRenderer.canvas.drawImage(liveIcon, originX + 195.0F, originY + 158.0F + 120.0F + 100.0F + 200.0F);
         GameRenderer.canvas.drawImage(totalIcon, originX + 195.0F, originY + 158.0F + 120.0F + 100.0F + 200.0F - 50.0F);
         GameRenderer.drawTextScaled(String.valueOf(Config.passMaxLives), originX + 195.0F, originY + 158.0F + 120.0F + 100.0F + 200.0F - 13.0F, 1.2F, 0.5F, 0.5F);
         GameRenderer.canvas.drawImage(liveIcon, originX + 195.0F, originY + 158.0F + 120.0F + 100.0F + 200.0F + 100.0F);
         GameRenderer.canvas.drawImage(freeIcon, originX + 195.0F, originY + 158.0F + 120.0F + 100.0F + 200.0F + 100.0F - 30.0F);
         GameRenderer.drawTextScaled(String.valueOf(Config.passLifeCount), originX + 195.0F, originY + 158.0F + 120.0F + 100.0F + 200.0F + 100.0F, 1.0F, 0.5F, 0.5F);
         GameRenderer.canvas.setColor(1.0F, 1.0F, 1.0F);
         GameRenderer.canvas.drawImage(bombIcon, originX + 175.0F, originY + 158.0F + 120.0F + 100.0F + 200.0F + 200.0F);
         GameRenderer.canvas.drawImage(freeIcon, originX + 175.0F + 50.0F, originY + 158.0F + 120.0F + 100.0F + 200.0F + 200.0F - 25.0F);
         GameRenderer.canvas.setColor(0.0F, 0.0F, 0.0F);
         GameRenderer.drawTextScaled(String.valueOf(Config.passBombCount), originX + 175.0F + 47.0F, originY + 158.0F + 120.0F + 100.0F + 200.0F + 200.0F + 5.0F, 1.0F, 0.5F, 0.5F);
         GameRenderer.canvas.setColor(1.0F, 1.0F, 1.0F);
         GameRenderer.canvas.drawImage(findIcon, originX + 175.0F, originY + 158.0F + 120.0F + 100.0F + 200.0F + 300.0F);
         GameRenderer.canvas.drawImage(freeIcon, originX + 175.0F + 50.0F, originY + 158.0F + 120.0F + 100.0F + 200.0F + 300.0F - 25.0F);
         GameRenderer.canvas.setColor(0.0F, 0.0F, 0.0F);
         GameRenderer.drawTextScaled(String.valueOf(Config.passFindCount), originX + 175.0F + 47.0F, originY + 158.0F + 120.0F + 100.0F + 200.0F + 300.0F + 5.0F, 1.0F, 0.5F, 0.5F);
         GameRenderer.canvas.setColor(1.0F, 1.0F, 1.0F);
         GameRenderer.canvas.drawImage(clueIcon, originX + 175.0F, originY + 158.0F + 120.0F + 100.0F + 200.0F + 400.0F);
         GameRenderer.canvas.drawImage(freeIcon, originX + 175.0F + 50.0F, originY + 158.0F + 120.0F + 100.0F + 200.0F + 400.0F - 25.0F);
         GameRenderer.canvas.setColor(0.0F, 0.0F, 0.0F);
         GameRenderer.drawTextScaled(String.valueOf(Config.passClueCount), originX + 175.0F + 47.0F, originY + 158.0F + 120.0F + 100.0F + 200.0F + 400.0F + 5.0F, 1.0F, 0.5F, 0.5F);
         // Each panel's background and pointer sit 100 units lower than the previous panel's. The
         // canvas translation moves up by 100 less each time (-292, -192, -92), and processInput
         // uses the same translations for panels 1 and 2.
         int panel = activePanel;
         if(panel == 1)
         {
            GameRenderer.canvas.setColor(0.67F, 0.85F, 0.85F);
            GameRenderer.canvas.drawRect(originX + 10.0F, originY + 300.0F, 720.0F, panelHeight, null, 0.0F, 0.0F, 1.0F, 1.0F);
            float left = originX;
            float top = originY;
            // A triangle with its base at top + 308 and its apex at top + 260, pointing up at the
            // field that the panel edits.
            float[] pointer = new float[]{left + 325.0F, top + 308.0F, 413.0F + left, 308.0F + top, left + 370.0F, top + 260.0F};
            GameRenderer.canvas.drawPolygon(pointer, null);
            GameRenderer.canvas.pushMatrix();
            GameRenderer.canvas.translate(0.0F, -292.0F);
            GameRenderer.canvas.setAlpha(1.0F);

            for(int index = 0; index < alphabet.length(); ++index)
               letterTiles[index].draw();

            GameRenderer.canvas.setColor(1.0F, 1.0F, 1.0F);
            // The question icon marks the control row, at y rowOffset within the translated space.
            GameRenderer.canvas.drawImage(questionIcon, 0.0F, rowOffset);
            GameRenderer.canvas.popMatrix();
         }
         else if(panel == 2)
         {
            GameRenderer.canvas.setColor(0.67F, 0.85F, 0.85F);
            GameRenderer.canvas.drawRect(originX + 10.0F, originY + 300.0F + 100.0F, 720.0F, panelHeight, null, 0.0F, 0.0F, 1.0F, 1.0F);
            float left = originX;
            float top = originY;
            float[] pointer = new float[]{left + 325.0F, top + 308.0F + 100.0F, 413.0F + left, 308.0F + top + 100.0F, left + 370.0F, top + 260.0F + 100.0F};
            GameRenderer.canvas.drawPolygon(pointer, null);
            GameRenderer.canvas.pushMatrix();
            GameRenderer.canvas.translate(0.0F, -192.0F);
            GameRenderer.canvas.setAlpha(1.0F);

            for(int index = 0; index < alphabet.length(); ++index)
               letterTiles[index].draw();

            GameRenderer.canvas.setColor(1.0F, 1.0F, 1.0F);
            GameRenderer.canvas.drawImage(questionIcon, 0.0F, rowOffset);
            GameRenderer.canvas.popMatrix();
         }
         else if(panel == 3)
         {
            GameRenderer.canvas.setColor(0.67F, 0.85F, 0.85F);
            GameRenderer.canvas.drawRect(originX + 10.0F, originY + 300.0F + 100.0F + 100.0F, 720.0F, panelHeight, null, 0.0F, 0.0F, 1.0F, 1.0F);
            float left = originX;
            float top = originY;
            float[] pointer = new float[]{left + 325.0F, top + 308.0F + 100.0F + 100.0F, 413.0F + left, 308.0F + top + 100.0F + 100.0F, left + 370.0F, top + 260.0F + 100.0F + 100.0F};
            GameRenderer.canvas.drawPolygon(pointer, null);
            GameRenderer.canvas.pushMatrix();
            GameRenderer.canvas.translate(0.0F, -92.0F);
            GameRenderer.canvas.setAlpha(1.0F);

            for(int index = 0; index < alphabet.length(); ++index)
               letterTiles[index].draw();

            GameRenderer.canvas.setColor(1.0F, 1.0F, 1.0F);
            GameRenderer.canvas.drawImage(questionIcon, 0.0F, rowOffset);
            GameRenderer.canvas.popMatrix();
         }

         // The home button is drawn after any panel, so it stays on top.
         homeButton.draw();
      }

      super.draw();
      return 0;
   }

   /**
    * Handles one frame of input. At most one control acts per call: each button, slider or start
    * branch returns as soon as its tick is nonzero. Touches on the keyboard panels are tested
    * under the same canvas translation that render uses. A touch inside the page that no control
    * claims returns 999.
    */
   public final int processInput()
   {
      super.handleTouch();
      // The pending label reset runs before any button ticks, so the start button never acts on a
      // stale label.
      if(resetPending)
         applyPendingReset();

      if(active)
      {
         // The settings and home buttons are tested before anything else, so they work even while
         // a keyboard panel is open.
         int settingResult = settingButton.tick();
         if(settingResult != 0)
         {
            Config.showSettings = true;
            super.resetMomentum();
            return settingResult;
         }

         int homeResult = homeButton.tick();
         if(homeResult != 0)
         {
            Config.activePage = 1;
            super.resetMomentum();
            return homeResult;
         }

         // The start button is visible only while an answer has been typed.
         if(Config.customWord.compareTo("") != 0)
         {
            startButton.visible = true;
         } else
         {
            startButton.visible = false;
         }

         // The sliders, the start button and the taps that open the fields are live only while no
         // panel is open.
         if(activePanel == 0)
         {
            // Two 716 by 80 tap areas open the answer keyboard (originY + 181) and the hint
            // keyboard (120 units lower).
            if(containsPointer((int)(originX + 12.0F), (int)(originY + 181.0F), 716, 80) != 0)
            {
               GameRenderer.playSound(GameRenderer.clickSound, 1, 999.0F);
               activePanel = 1;
            }

            if(containsPointer((int)(originX + 12.0F), (int)(originY + 181.0F + 120.0F), 716, 80) != 0)
            {
               GameRenderer.playSound(GameRenderer.clickSound, 1, 999.0F);
               activePanel = 2;
            }

            int maxLivesResult = maxLivesSlider.tick();
            if(maxLivesResult != 0)
            {
               // The inverse of layoutControls. For example, a fraction of 0.5 gives (int)1.5 = 1,
               // so passMaxLives becomes 7; only a full bar, 1.0, reaches 9.
               Config.passMaxLives = (int)(maxLivesSlider.fillFraction * 3.0F) + 6;
               super.update();
               return maxLivesResult;
            }

            int lifeResult = lifeSlider.tick();
            if(lifeResult != 0)
            {
               // Truncation means a count reaches its maximum only when the bar is completely
               // full. For example, a bomb fraction of 0.35 gives (int)3.5 = 3.
               Config.passLifeCount = (int)(lifeSlider.fillFraction * 3.0F);
               super.update();
               return lifeResult;
            }

            int bombResult = bombSlider.tick();
            if(bombResult != 0)
            {
               Config.passBombCount = (int)(bombSlider.fillFraction * 10.0F);
               super.update();
               return bombResult;
            }

            int findResult = findSlider.tick();
            if(findResult != 0)
            {
               Config.passFindCount = (int)(findSlider.fillFraction * 5.0F);
               super.update();
               return findResult;
            }

            int clueResult = clueSlider.tick();
            if(clueResult != 0)
            {
               Config.passClueCount = (int)(clueSlider.fillFraction * 5.0F);
               super.update();
               return clueResult;
            }

            int startResult = startButton.tick();
            if(startResult != 0)
            {
               // Moves to screen 2 and resets the play fields of Config. The current slider
               // counts become the defaults, so the next loadQuestion restores them.
               Config.activePage = 2;
               Config.gameMode = 3;
               Config.puzzleIndex = -1;
               Config.puzzleRequest = true;
               Config.goodRed = 0.0F;
               Config.goodGreen = 0.447F;
               Config.goodBlue = 1.0F;
               Config.badRed = 1.0F;
               Config.badGreen = 0.0F;
               Config.badBlue = 0.0F;
               Config.letterColorR = 0.0F;
               Config.letterColorG = 0.0F;
               Config.letterColorB = 1.0F;
               Config.hintColorR = 1.0F;
               Config.hintColorG = 0.0F;
               Config.hintColorB = 0.0F;
               Config.blankColorR = 0.0F;
               Config.blankColorG = 0.0F;
               Config.blankColorB = 0.0F;
               Config.defaultPassMaxLives = Config.passMaxLives;
               Config.defaultPassLifeCount = Config.passLifeCount;
               Config.defaultPassBombCount = Config.passBombCount;
               Config.defaultPassFindCount = Config.passFindCount;
               Config.defaultPassClueCount = Config.passClueCount;
               super.resetMomentum();
               return startResult;
            }
         }

         // The open panel's translation is pushed before testing tiles and control buttons and
         // popped afterwards, so the matrix stack stays balanced.
         int panel = activePanel;
         if(panel == 1)
         {
            GameRenderer.canvas.pushMatrix();
            GameRenderer.canvas.translate(0.0F, -292.0F);

            for(int index = 0; index < alphabet.length(); ++index)
            {
               LetterTile tile = letterTiles[index];
               // Tiles are positioned by their centre, so an 80 by 80 tile at (0, 0) is tested
               // over (-40, -40) to (40, 40). pickLetter returns an empty string when the tile is
               // not hit.
               int halfWidth = (int)(tile.width / 2.0F);
               int halfHeight = (int)(tile.height / 2.0F);
               String letter = tile.pickLetter(tile.x - halfWidth, tile.y - halfHeight, tile.x + halfWidth, tile.y + halfHeight);
               if(letter.compareTo("") != 0)
               {
                  GameRenderer.playSound(GameRenderer.clickSound, 1, 999.0F);
                  Config.customWord = Config.customWord + letter;
               }
            }

            // backspace
            if(containsPointer((int)(originX + 11.0F), (int)(originY + (rowOffset + 600)), 108, 78) != 0)
            {
               GameRenderer.playSound(GameRenderer.clickSound, 1, 999.0F);
               String current = Config.customWord;
               // Drops the last character by keeping the range 0 to length - 1.
               Config.customWord = TextUtil.substringRange(current, 0, current.length() - 1);
            }

            // space
            if(containsPointer((int)(originX + 220.0F), (int)(originY + (rowOffset + 600)), 297, 78) != 0)
            {
               GameRenderer.playSound(GameRenderer.clickSound, 1, 999.0F);
               Config.customWord = Config.customWord + " ";
            }

            // clear
            if(containsPointer((int)(originX + 536.0F), (int)(originY + (rowOffset + 600)), 95, 78) != 0)
            {
               GameRenderer.playSound(GameRenderer.clickSound, 1, 999.0F);
               Config.customWord = "";
            }

            // close the keyboard
            if(containsPointer((int)(originX + 630.0F), (int)(originY + (rowOffset + 600)), 95, 78) != 0)
            {
               GameRenderer.playSound(GameRenderer.clickSound, 1, 999.0F);
               // Closing the panel returns to mode 0, so the sliders are handled again from the
               // next call.
               activePanel = 0;
            }

            GameRenderer.canvas.popMatrix();
         } else if(panel == 2)
         {
            GameRenderer.canvas.pushMatrix();
            GameRenderer.canvas.translate(0.0F, -192.0F);

            for(int index = 0; index < alphabet.length(); ++index)
            {
               LetterTile tile = letterTiles[index];
               int halfWidth = (int)(tile.width / 2.0F);
               int halfHeight = (int)(tile.height / 2.0F);
               String letter = tile.pickLetter(tile.x - halfWidth, tile.y - halfHeight, tile.x + halfWidth, tile.y + halfHeight);
               if(letter.compareTo("") != 0)
               {
                  GameRenderer.playSound(GameRenderer.clickSound, 1, 999.0F);
                  Config.customHint = Config.customHint + letter;
               }
            }

            // Panel 2 uses the same control row as panel 1, but edits customHint.
            if(containsPointer((int)(originX + 11.0F), (int)(originY + (rowOffset + 600)), 108, 78) != 0)
            {
               GameRenderer.playSound(GameRenderer.clickSound, 1, 999.0F);
               String current = Config.customHint;
               Config.customHint = TextUtil.substringRange(current, 0, current.length() - 1);
            }

            if(containsPointer((int)(originX + 220.0F), (int)(originY + (rowOffset + 600)), 297, 78) != 0)
            {
               GameRenderer.playSound(GameRenderer.clickSound, 1, 999.0F);
               Config.customHint = Config.customHint + " ";
            }

            if(containsPointer((int)(originX + 536.0F), (int)(originY + (rowOffset + 600)), 95, 78) != 0)
            {
               GameRenderer.playSound(GameRenderer.clickSound, 1, 999.0F);
               Config.customHint = "";
            }

            if(containsPointer((int)(originX + 630.0F), (int)(originY + (rowOffset + 600)), 95, 78) != 0)
            {
               GameRenderer.playSound(GameRenderer.clickSound, 1, 999.0F);
               activePanel = 0;
            }

            GameRenderer.canvas.popMatrix();
         }

         // A touch inside the page that no control claimed is consumed here, so it does not pass
         // through to anything underneath.
         if(isTouchInside() != 0)
         {
            super.resetMomentum();
            return 999;
         }
      }

      // Reached when the page is inactive, or when the touch fell outside every control and
      // outside the page.
      return super.update();
   }

   /**
    * Loads each icon image after the base update and then refreshes every control. render reads
    * these images, including dialogCaption.getWidth(), so this must run before the first active
    * render.
    */
   @Override
   public final int onUpdate()
   {
      super.onUpdate();
      dialogCaption = GameRenderer.loadImage("button/dialog_caption.png", 0.5F, 0.5F, 3, null);
      questionIcon = GameRenderer.loadImage("button/question.png", 0.5F, 0.5F, 3, null);
      liveIcon = GameRenderer.loadImage("button/live.png", 0.5F, 0.5F, 3, null);
      bombIcon = GameRenderer.loadImage("button/special_bomb.png", 0.5F, 0.5F, 3, null);
      findIcon = GameRenderer.loadImage("button/special_find.png", 0.5F, 0.5F, 3, null);
      clueIcon = GameRenderer.loadImage("button/special_clue.png", 0.5F, 0.5F, 3, null);
      freeIcon = GameRenderer.loadImage("button/special_free.png", 0.5F, 0.5F, 3, null);
      totalIcon = GameRenderer.loadImage("button/special_total.png", 0.5F, 0.5F, 3, null);
      homeButton.update();
      maxLivesSlider.update();
      lifeSlider.update();
      bombSlider.update();
      findSlider.update();
      clueSlider.update();
      startButton.update();
      settingButton.update();
      return 0;
   }

   /**
    * Sets up the page through super.setup, then builds the controls at positions relative to
    * originX and originY. The five bars sit 100 units apart starting at originY + 578. Call this
    * before layoutControls, loadQuestion, render or processInput, because they all use these
    * controls.
    */
   public final SetQuestionPage create(float x, float y, int pageWidth, int pageHeight, boolean enabled, float pivotX, float pivotY, String title)
   {
      super.setup(x, y, pageWidth, pageHeight, enabled, pivotX, pivotY, title);
      homeButton = Button.createImageButton("", originX + 59.0F, originY + 52.0F, "button/home.png", "", true, false, "");
      maxLivesSlider = Button.createBar("", originX + 429.0F, originY + 158.0F + 120.0F + 100.0F + 200.0F, "progress_fg.png", "progress.png", "progress_bg.png", "progress_bar.png", false, true, false, "");
      lifeSlider = Button.createBar("", originX + 429.0F, originY + 158.0F + 120.0F + 100.0F + 200.0F + 100.0F, "progress_fg.png", "progress.png", "progress_bg.png", "progress_bar.png", false, true, false, "");
      bombSlider = Button.createBar("", originX + 429.0F, originY + 158.0F + 120.0F + 100.0F + 200.0F + 200.0F, "progress_fg.png", "progress.png", "progress_bg.png", "progress_bar.png", false, true, false, "");
      findSlider = Button.createBar("", originX + 429.0F, originY + 158.0F + 120.0F + 100.0F + 200.0F + 300.0F, "progress_fg.png", "progress.png", "progress_bg.png", "progress_bar.png", false, true, false, "");
      clueSlider = Button.createBar("", originX + 429.0F, originY + 158.0F + 120.0F + 100.0F + 200.0F + 400.0F, "progress_fg.png", "progress.png", "progress_bg.png", "progress_bar.png", false, true, false, "");
      startButton = Button.createImageButton(LocaleStrings.defaultStrings[3], 0.0F, originY + 1153.0F, "button/language.png", "", true, false, "");
      settingButton = Button.createImageButton("", originX + 682.0F, originY + 52.0F, "button/setting.png", "", true, false, "");
      return this;
   }

   /**
    * Puts back the start button label from LocaleStrings.defaultStrings[3] and clears the shared flag.
    */
   public final int applyPendingReset()
   {
      startButton.label = LocaleStrings.defaultStrings[3];
      resetPending = false;
      return 0;
   }

   /**
    * Prepares a new question. It closes any panel, rebuilds the keyboard, clears the answer and
    * hint, and restores the five counts from the defaults that the start button last saved.
    */
   public final int loadQuestion()
   {
      activePanel = 0;
      // The keyboard is the trimmed locale alphabet followed by Config.extraChars.
      alphabet = LocaleStrings.alphabetSet.trim() + Config.extraChars;
      layoutLetters();
      // Uses the tall layout only when the alphabet fills more than three rows of nine. For
      // example, 26 characters give (int)2.9 = 2 and 35 give (int)3.9 = 3, so both use the short
      // layout, while 36 give 4 and use the tall one.
      if((int)(alphabet.length() / 9.0F) <= 3)
      {
         rowOffset = 320;
         spareOffset = 440;
         unusedOffset = 540;
         panelHeight = 420;
      } else
      {
         rowOffset = 400;
         spareOffset = 520;
         unusedOffset = 620;
         panelHeight = 500;
      }

      // Both fields start empty, so the start button stays hidden until a letter is typed.
      Config.customWord = "";
      Config.customHint = "";
      int maxLives = Config.defaultPassMaxLives;
      Config.passMaxLives = maxLives;
      int lifeCount = Config.defaultPassLifeCount;
      Config.passLifeCount = lifeCount;
      int bombCount = Config.defaultPassBombCount;
      Config.passBombCount = bombCount;
      int findCount = Config.defaultPassFindCount;
      Config.passFindCount = findCount;
      int clueCount = Config.defaultPassClueCount;
      Config.passClueCount = clueCount;
      // Uses the same mapping as layoutControls, so each slider shows the restored count.
      maxLivesSlider.fillFraction = (maxLives - 6) / 3.0F;
      lifeSlider.fillFraction = lifeCount / 3.0F;
      bombSlider.fillFraction = bombCount / 10.0F;
      findSlider.fillFraction = findCount / 5.0F;
      clueSlider.fillFraction = clueCount / 5.0F;
      return 0;
   }
}
