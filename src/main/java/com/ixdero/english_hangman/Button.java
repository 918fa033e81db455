/*
 * Implements one on-screen control that acts as a framed button, image button, checkable tile,
 * fill bar, rotated caption, editable text box or framed label, chosen by an integer kind. A
 * factory sets the kind, names and colours, then calls loadImages to enqueue the images. update
 * then reads their sizes to set width, height, frame scales and text offsets, so it has to run
 * before draw. Each frame, tick handles dragging, glow timing, click sounds, radio groups and text
 * editing and returns a code, while draw renders by kind and hover state. Tiles share the static
 * allTiles list, and highlighted controls share one offscreen batch.
 */
package com.ixdero.english_hangman;

/**
 * One control class whose look and behaviour are chosen by kind. The factories below build kind 2
 * (image button), kind 3 (checkable tile, optionally grouped), kind 4 (fill bar with an optional
 * draggable thumb) and kind 6 (text box). update, draw and tick also handle kinds 1, 5 and 7.
 * Coordinates used in drawing are relative to the control's centre, so edges are at ±width/2 and
 * ±height/2.
 */
class Button extends GameSprite {
   /**
    * Selects the branch taken in loadImages, update, draw, tick and drawShadow, and the code
    * handles the values 1 to 7. The default 0 matches none of them, so such a control loads no
    * state images and keeps its given size. Apart from the base render call and any glow, it draws
    * nothing of its own.
    */
   int kind = 0;
   float tintRed = 0f;
   float tintGreen = 0f;
   float tintBlue = 0f;
   /**
    * Name of the main image. Tiles use it for the checked state and bars use it for the frame.
    * With an empty name, kinds 1 and 7 fall back to a shared default image, while kinds 2, 3 and 4
    * enqueue the name as given.
    */
   String upImageName = "";
   /**
    * Name of the image drawn while hovered, used by kinds 1 to 3 only. When the hover branch finds
    * no down image, it draws the up image at 0.9 scale instead.
    */
   String downImageName = "";
   String label = "";
   /**
    * Sound played on each press in tick. The factories copy GameRenderer.clickSound at creation
    * time, so assigning a new sound there later does not change controls already built.
    */
   Scene clickSound = null;
   /**
    * When true, loadImages enqueues the highlight image and update builds cacheTexture and the
    * shared batch from it. The factories fill it from their affectedByLight argument.
    */
   boolean highlighted = false;
   LazyImage highlightImage = null;
   LazyImage upImage = null;
   LazyImage downImage = null;
   String iconImageName = "";
   LazyImage iconImage = null;
   String uncheckedImageName = "";
   LazyImage uncheckedImage = null;
   String barBackImageName = "";
   LazyImage barBackImage = null;
   String fillImageName = "";
   LazyImage fillImage = null;
   String thumbImageName = "";
   LazyImage thumbImage = null;
   /**
    * Checked state of a tile. Besides the factories, selectGroup, deselectGroup and a press in
    * tick change it. For grouped tiles, each of those clears every group member first and then
    * sets one.
    */
   boolean checked = false;
   /**
    * Group number for tiles. Tiles with the same non-zero value are matched through allTiles and
    * act as radio buttons, while 0 makes a tile toggle on its own.
    */
   int groupId = 0;
   /**
    * Where the label goes, with a meaning that depends on kind. Tiles put it right of the image
    * for 1 or any unlisted value, left for 2, past the -height/2 edge for 3 and past the +height/2
    * edge for 4. Bars use 1 to 4 for the four corners outside the frame and centre it otherwise.
    * Text boxes also take their text alignment from it, and kind 7 uses 1 and 2 for left and
    * right.
    */
   int labelSide = 0;
   float barRed = 0f;
   float barGreen = 0f;
   float barBlue = 0f;
   float fillRed = 0f;
   float fillGreen = 0f;
   float fillBlue = 0f;
   /**
    * Share of the bar that is filled, from 0 to 1. tick clamps it to that range while the thumb is
    * dragged. draw and drawProgress multiply the inner length by it, so 0.25 on a 190-unit inner
    * width fills 47.5 units.
    */
   float fillFraction = 0f;
   /**
    * Makes a bar run along its height: the fill, the thumb and the drag mapping then use height
    * and paddingY instead of width and paddingX.
    */
   boolean vertical = false;
   /**
    * Colour of the text box's own text and of its edit cursor.
    */
   float textRed = 0f;
   float textGreen = 0f;
   float textBlue = 0f;
   float shadowRed = 0f;
   float shadowGreen = 0f;
   float shadowBlue = 0f;
   float borderRed = 0f;
   float borderGreen = 0f;
   float borderBlue = 0f;
   float outlineRed = 0f;
   float outlineGreen = 0f;
   float outlineBlue = 0f;
   /**
    * Chooses drawWrapped over drawMultiline for a text box, but only on the stroked path of draw.
    * The non-stroked path calls drawMultiline whatever this holds.
    */
   boolean wrapText = false;
   /**
    * A true value turns editing off. tick starts the layout only for non-stroked boxes, draw shows
    * the blinking cursor only for them, and createTextBox computes an automatic height only for
    * them.
    */
   boolean stroked = false;
   /**
    * Inner margin between the control edge and its contents on each axis. Bars inset the
    * background and fill by it and the thumb track by twice it. Text boxes inset the text region
    * and the cursor by it, and createTextBox changes it to 2 and 0 when smoothing is on.
    */
   float paddingX = 5f;
   float paddingY = 5f;
   String text = "";
   /**
    * When true, the next active tick of a non-stroked text box clears it and returns 1 at once.
    * The editing code in tick sets it false each time it starts the layout.
    */
   boolean clicked = false;
   /**
    * Set by requestEdit and consumed by the next active tick of a non-stroked text box. That tick
    * starts editing with the hit position placed near the right end.
    */
   boolean editRequested = false;
   boolean hasThumb = false;
   /**
    * Turns on the sweeping highlight. tick advances scrollOffset and glowAmount, and draw renders
    * drawShadow plus the highlight image over the idle control.
    */
   boolean glowSweep = false;
   /**
    * Timer state for the glow. lastTickMs holds the time of the last phase switch, phaseDelayMs
    * how long the current phase lasts, and phaseIndex which phase is running. A non-zero
    * phaseIndex raises the glow and 0 lowers it.
    */
   int lastTickMs = 0;
   int phaseDelayMs = 0;
   int phaseIndex = 0;
   int shortPhaseMs = 5000;
   int longPhaseMs = 2000;
   /**
    * Horizontal offset of the sweep, advanced by scrollStep on each active tick and reset to 0
    * once it passes a quarter of the highlight image width. drawShadow shifts the silhouette left
    * by it, and draw shifts the highlight image right by it.
    */
   int scrollOffset = 0;
   int scrollStep = 4;
   /**
    * Strength of the glow, kept between 0 and 0.3 by tick. draw passes it to setAlpha for the
    * highlight image.
    */
   float glowAmount = 0f;
   /**
    * Optional font object. When it is non-null, every text call in draw and every layout start in
    * tick set it as the font between pushFont and popFont. Null leaves the canvas font in use.
    */
   Shader shader = null;
   Image progressTexture = null;
   GraphicsContext progressBatch = null;
   Image cacheTexture = null;
   /**
    * Passed as an int to every drawFrame call for kinds 1 and 7, including the one in drawShadow.
    */
   float frameWidth = 15f;
   float frameScaleX = 0f;
   float frameScaleY = 0f;
   /**
    * Handle values for kind 5 text, passed to drawTextRotated in draw and to drawString in
    * drawShadow.
    */
   float textHandleX = 0f;
   float textHandleY = 0f;
   /**
    * Optional animation for the kind 1 icon. While it reports running, it is drawn in place of
    * iconImage, and otherwise the static icon is drawn. Neither appears unless iconImage is
    * non-null.
    */
   FrameAnimation animatedIcon = null;
   float iconX = 0f;
   float iconY = 0f;
   /**
    * Vertical shift added to the kind 1 icon, and to the labels of kinds 1 and 2, in the hovered
    * branch that has a down image. update sets it to 6 (or 2 with smoothing) for kinds 1 and 2,
    * and to 0 for kind 7.
    */
   float iconOffsetY = 0f;
   /**
    * Scale applied to the labels of kinds 1, 2 and 7 and to the non-stroked text box shadow.
    * update resets it to 1 for kinds 1, 2 and 7.
    */
   float textScaleX = 1f;
   float textScaleY = 1f;
   /**
    * Offsets added to label positions for kinds 1 to 5 and 7. update sets them for kinds 1, 2 and
    * 7 according to the smoothing setting.
    */
   float textOffsetX = 0f;
   /**
    * Extra horizontal shift added to the label only in the hovered branch that has a down image.
    * update resets it to 0 for kinds 1, 2 and 7.
    */
   float textBiasX = 0f;
   float textOffsetY = 0f;
   int textRotation = 0;
   /**
    * Alpha for the four text box border lines, while fillAlpha is used for the inner rectangle
    * drawn right after them. Both are applied between pushAlpha and popAlpha, so the canvas alpha
    * is restored afterwards.
    */
   float borderAlpha = 1f;
   float fillAlpha = 1f;
   /**
    * Added to the top-left corner of the text box text region, for both the shadow copy and the
    * main text, without shrinking the region's width or height.
    */
   float textInsetX = 0f;
   float textInsetY = 0f;
   float originalWidth = 0f;
   float originalHeight = 0f;
   /**
    * List of every tile created by createTile. createTile, selectGroup, deselectGroup and tick
    * walk it to find the members of a group by groupId. Because it is static, every tile built
    * with the same groupId falls into one group.
    */
   static QueryBuilder allTiles;
   /**
    * Batch shared by all highlighted controls. update creates it once, bound to the first
    * cacheTexture built. drawShadow then sets the render target to the calling control's own
    * cacheTexture before drawing.
    */
   static GraphicsContext sharedShadowBatch;
   /**
    * Options object created on the first loadImages call and reused for the highlight and fill
    * images of every control.
    */
   static ThresholdMaterial defaultTextureOptions;
   /**
    * Defaults copied from GameRenderer the first time a kind 1 or kind 7 control loads images.
    * Later changes to those GameRenderer fields are not picked up, because each field is only
    * filled while null.
    */
   static LazyImage defaultUpImage;
   static LazyImage defaultDownImage;
   static LazyImage defaultPanelImage;

   /**
    * Builds a kind 2 button that sizes itself to its up image in update. The down image is shown
    * while hovered. An empty downImageName makes the hovered state reuse the up image. The label is
    * drawn in white.
    */
   public static Button createImageButton(String name, float x, float y, String upImageName, String downImageName, boolean active, boolean affectedByLight, String spriteName) {
      Button button = new Button();
      // Width and height start at 0 because update overwrites them from the up image for this
      // kind.
      button = button.initBounds(name, x, y, 0.0F, 0.0F, active, spriteName);
      button.kind = 2;
      button.tintRed = 1.0F;
      button.tintGreen = 1.0F;
      button.tintBlue = 1.0F;
      button.upImageName = upImageName;
      button.downImageName = downImageName;
      button.label = name;
      button.clickSound = GameRenderer.clickSound;
      button.highlighted = affectedByLight;
      // loadImages reads kind, the image names and highlighted, so it can only run after all of
      // them are set.
      button.loadImages();
      return button;
   }

   /**
    * Builds a kind 3 tile. The checked image is shown when checked, the unchecked image when
    * unchecked and the down image while hovered. A groupId other than 0 makes the tile part of a
    * radio group through allTiles. labelSide starts at 1, which draws the label to the right.
    */
   public static Button createTile(String name, float x, float y, int groupId, String checkedImageName, String uncheckedImageName, String downImageName, boolean checked, boolean active, boolean affectedByLight, String spriteName) {
      Button button = new Button();
      // The tile's size is set in update from the largest of its state images, so 0 is passed
      // here.
      button = button.initBounds(name, x, y, 0.0F, 0.0F, active, spriteName);
      button.kind = 3;
      button.tintRed = 1.0F;
      button.tintGreen = 1.0F;
      button.tintBlue = 1.0F;
      button.upImageName = checkedImageName;
      button.uncheckedImageName = uncheckedImageName;
      button.downImageName = downImageName;
      button.label = name;
      button.checked = checked;
      button.groupId = groupId;
      button.labelSide = 1;
      button.clickSound = GameRenderer.clickSound;
      // Every tile is appended to the static allTiles list, which the group logic walks. allTiles
      // must already exist before the first tile is created. Nothing in this class removes
      // entries.
      ButtonEntry node = new ButtonEntry().self();
      node.item = button;
      allTiles.append(node);
      button.highlighted = affectedByLight;
      // A grouped tile created as checked clears every other member of its group. The button was
      // already added to allTiles above, so the loop clears it too, and checked must be set again
      // afterwards. A tile created unchecked leaves the group alone, so a group can start with
      // nothing checked. With groupId 0 the given checked value is kept as is.
      if (button.groupId != 0 && button.checked) {
         ButtonEntryCursor iter = allTiles.createCursor();
         while (iter.hasNext()) {
            ButtonEntry entry = iter.next();
            Button other = entry.item;
            if (other.groupId == button.groupId) {
               other.checked = false;
            }
         }
         button.checked = true;
      }
      // Images are enqueued after the group handling, and loadImages does not touch checked.
      button.loadImages();
      return button;
   }

   /**
    * Builds a kind 4 bar from a frame, a fill, a back and a thumb image; the frame becomes the up
    * image. vertical makes the bar vertical. The fill starts at 0 with a red bar over a white
    * background.
    */
   public static Button createBar(String name, float x, float y, String frameImageName, String fillImageName, String backImageName, String thumbImageName, boolean vertical, boolean active, boolean affectedByLight, String spriteName) {
      Button button = new Button();
      // Zero size again, because update sizes the bar from the frame image.
      button = button.initBounds(name, x, y, 0.0F, 0.0F, active, spriteName);
      button.kind = 4;
      button.tintRed = 1.0F;
      button.tintGreen = 1.0F;
      button.tintBlue = 1.0F;
      // barRed, barGreen and barBlue colour the plain fill rectangle, and fillRed, fillGreen and
      // fillBlue colour the plain background rectangle. draw uses each one only when the fill
      // image or the back image is not loaded.
      button.barRed = 1.0F;
      button.barGreen = 0.0F;
      button.barBlue = 0.0F;
      button.fillRed = 1.0F;
      button.fillGreen = 1.0F;
      button.fillBlue = 1.0F;
      button.upImageName = frameImageName;
      button.barBackImageName = backImageName;
      button.fillImageName = fillImageName;
      button.thumbImageName = thumbImageName;
      button.label = name;
      button.fillFraction = 0.0F;
      button.vertical = vertical;
      button.clickSound = GameRenderer.clickSound;
      button.noRepeat = true;
      button.highlighted = affectedByLight;
      button.loadImages();
      return button;
   }

   /**
    * Builds a kind 6 text box. labelSide, stroked and wrapText are stored in the fields of those
    * names. A shadow red of -1 starts it without a shadow, and the default outline and border
    * colours are white.
    */
   public static Button createTextBox(String name, float x, float y, float width, float height, int labelSide, boolean stroked, boolean wrapText, boolean active, boolean affectedByLight, String spriteName) {
      Button button = new Button();
      // Unlike the other factories, the given width and height are kept, since update has no kind
      // 6 branch. A height of 0 is replaced below for non-stroked boxes.
      button = button.initBounds(name, x, y, width, height, active, spriteName);
      button.kind = 6;
      button.tintRed = 1.0F;
      button.tintGreen = 1.0F;
      button.tintBlue = 1.0F;
      // Text is black by default, and the border and inner rectangle are white. setOutlineColor
      // with a red of -1 turns both of those off.
      button.textRed = 0.0F;
      button.textGreen = 0.0F;
      button.textBlue = 0.0F;
      button.shadowRed = -1.0F;
      button.shadowGreen = 0.0F;
      button.shadowBlue = 0.0F;
      button.borderRed = 1.0F;
      button.borderGreen = 1.0F;
      button.borderBlue = 1.0F;
      button.outlineRed = 1.0F;
      button.outlineGreen = 1.0F;
      button.outlineBlue = 1.0F;
      button.labelSide = labelSide;
      button.label = name;
      button.wrapText = wrapText;
      button.stroked = stroked;
      button.highlighted = affectedByLight;
      // With smoothing, the text region grows: a 100 by 30 box gets a 96 by 30 region instead of
      // 90 by 20.
      if (GameRenderer.smoothing) {
         button.paddingX = 2.0F;
         button.paddingY = 0.0F;
      }

      // The automatic height is one line plus top and bottom padding. A line height of 16 gives 16
      // + 5 * 2 = 26, or 16 with smoothing, where paddingY is 0. A stroked box created with height
      // 0 stays at 0.
      if (!stroked && height == 0.0F) {
         button.height = GameRenderer.getLineHeight() + button.paddingY * 2.0F;
      }
      button.clickSound = GameRenderer.clickSound;
      button.loadImages();
      return button;
   }

   @Override
   public final int update() {
      // The base update runs first, and the code below then overwrites width and height for kinds
      // 2 to 5.
      super.update();
      if (highlighted) {
         // cacheTexture matches the highlight image's size and is created anew on every update
         // call. It is attached to the highlight image's material through applyMask, with
         // sharpness 1. highlightImage.image has to be loaded by this point.
         this.cacheTexture = new Image().initBlank(highlightImage.image.getWidth(), highlightImage.image.getHeight(), 0.5F, 0.5F, 1, null);
         SharpnessMaskHelper.applyMask(highlightImage.image.getMaterial(), cacheTexture);
         SharpnessMaskHelper.setSharpness(highlightImage.image.getMaterial(), 1.0F);
         if (sharedShadowBatch == null) {
            sharedShadowBatch = new GraphicsContext().withTexture(cacheTexture);
         }
      }

      if (kind == 1) {
         // frameScaleX and frameScaleY are the stretch factors passed to drawFrame. A 200 × 40
         // control over a 50 × 20 image gives 4 and 2. The starting size is kept in originalWidth
         // and originalHeight.
         frameScaleX = width / upImage.image.getWidth();
         frameScaleY = height / upImage.image.getHeight();
         originalWidth = width;
         originalHeight = height;
         scaleX = 1f;
         scaleY = 1f;
         textScaleX = 1f;
         textScaleY = 1f;

         // The label moves by iconOffsetY between the idle and hovered states. Without smoothing
         // it is at -5 when idle and -5 + 6 = 1 when hovered, and with smoothing at -3 and -3 + 2
         // = -1.
         if (GameRenderer.smoothing) {
            textOffsetX = 0f;
            textOffsetY = -3f;
            textBiasX = 0f;
            iconOffsetY = 2f;
         } else {
            textOffsetX = 0f;
            textOffsetY = -5f;
            textBiasX = 0f;
            iconOffsetY = 6f;
         }
      } else if (kind == 2) {
         // Image buttons ignore any earlier size and take exactly the up image's size. The text
         // scale is reset here, but unlike kinds 1 and 7 the base scale is not.
         width = upImage.image.getWidth();
         height = upImage.image.getHeight();
         textScaleX = 1f;
         textScaleY = 1f;

         if (GameRenderer.smoothing) {
            textOffsetX = 0f;
            textOffsetY = -3f;
            textBiasX = 0f;
            iconOffsetY = 2f;
         } else {
            textOffsetX = 0f;
            textOffsetY = -5f;
            textBiasX = 0f;
            iconOffsetY = 6f;
         }
      } else if (kind == 3) {
         // A tile is as large as its largest state image on each axis, so the size does not change
         // when the tile switches images. Without a down image only the up and unchecked images
         // count.
         width = upImage.image.getWidth();
         height = upImage.image.getHeight();
         // For example, a 32 by 32 up image, a 30 by 34 unchecked image and a 36 by 30 down image
         // give a 36 by 34 tile.
         if (uncheckedImage.image.getWidth() > width) {
            width = uncheckedImage.image.getWidth();
         }
         if (uncheckedImage.image.getHeight() > height) {
            height = uncheckedImage.image.getHeight();
         }
         if (downImageName.compareTo("") != 0) {
            if (downImage.image.getWidth() > width) {
               width = downImage.image.getWidth();
            }
            if (downImage.image.getHeight() > height) {
               height = downImage.image.getHeight();
            }
         }
      } else if (kind == 4) {
         // The bar takes the frame image's size, and the plain-colour rectangles in draw are sized
         // from it.
         width = upImage.image.getWidth();
         height = upImage.image.getHeight();
         // hasThumb follows the thumb image name. tick and draw only use the thumb and the drag
         // code when it is true.
         if (thumbImageName.compareTo("") != 0) {
            hasThumb = true;
         } else {
            hasThumb = false;
         }
         // progressTexture is the size of the fill image and is rebuilt on every update call.
         // drawProgress draws into it through progressBatch.
         if (fillImageName.compareTo("") != 0) {
            progressTexture = new Image().initBlank(fillImage.image.getWidth(), fillImage.image.getHeight(), 0.5F, 0.5F, 1, null);
            SharpnessMaskHelper.applyMask(fillImage.image.getMaterial(), progressTexture);
            SharpnessMaskHelper.setSharpness(fillImage.image.getMaterial(), 1.0F);
            progressBatch = new GraphicsContext().withTexture(progressTexture);
         }
      } else if (kind == 5) {
         // Kind 5 sizes itself to its label, measured with the font returned by
         // GameRenderer.canvas.getFont().
         width = GameRenderer.canvas.getFont().measureWidth(label);
         height = GameRenderer.canvas.getFont().measureHeight(label);
      } else if (kind == 7) {
         // Same scaling as kind 1: the given size is kept and the frame is stretched to it. Text
         // offsets are 0 (or -1 on y with smoothing), and there is no icon shift.
         frameScaleX = width / upImage.image.getWidth();
         frameScaleY = height / upImage.image.getHeight();
         originalWidth = width;
         originalHeight = height;
         scaleX = 1f;
         scaleY = 1f;
         textScaleX = 1f;
         textScaleY = 1f;

         if (GameRenderer.smoothing) {
            textOffsetX = 0f;
            textOffsetY = -1f;
            textBiasX = 0f;
            iconOffsetY = 0f;
         } else {
            textOffsetX = 0f;
            textOffsetY = 0f;
            textBiasX = 0f;
            iconOffsetY = 0f;
         }
      }
      return 0;
   }

   /**
    * Passes position, size, active flag and sprite name to the base class and returns this, so the
    * factories can chain it after new Button().
    */
   public final Button initBounds(String name, float x, float y, float width, float height, boolean active, String spriteName) {
      super.configure(x, y, width, height, active, spriteName);
      return this;
   }

   public final int loadImages() {
      if (defaultTextureOptions == null)
         defaultTextureOptions = new ThresholdMaterial().init();

      if (highlighted) {
         // The highlight image is enqueued on every call whenever highlighted is set, whatever the
         // kind.
         highlightImage = LazyImage.enqueue("hilitte.png", 0.5F, 0.5F, 258, defaultTextureOptions);
      }

      if (kind == 1) {
         if (defaultUpImage == null)
            defaultUpImage = GameRenderer.buttonImage;
         if (defaultDownImage == null)
            defaultDownImage = GameRenderer.buttonPushImage;

         // A non-empty name wins and is enqueued again on each call. With an empty name, an image
         // already in upImage is kept and only a null one takes the default; downImage follows the
         // same rule below.
         if (upImageName.compareTo("") != 0) {
            upImage = LazyImage.enqueue(upImageName, 0.5F, 0.5F, 3, null);
         } else if (upImage == null) {
            upImage = defaultUpImage;
         }

         if (downImageName.compareTo("") != 0) {
            downImage = LazyImage.enqueue(downImageName, 0.5F, 0.5F, 3, null);
         } else if (downImage == null) {
            downImage = defaultDownImage;
         }

         // The icon is enqueued only from a non-empty name, and iconImage is left as it is
         // otherwise.
         if (iconImageName.compareTo("") != 0) {
            iconImage = LazyImage.enqueue(iconImageName, 0.5F, 0.5F, 3, null);
         }
      } else if (kind == 2) {
         // Kind 2 only enqueues images that are still null, so a second loadImages call keeps the
         // ones already assigned. With an empty down name, downImage becomes the same LazyImage
         // object as upImage. Hovering then shows the up image at full size rather than the 0.9
         // shrink.
         if (upImage == null) {
            upImage = LazyImage.enqueue(upImageName, 0.5F, 0.5F, 3, null);
         }
         if (downImage == null) {
            if (downImageName.compareTo("") != 0) {
               downImage = LazyImage.enqueue(downImageName, 0.5F, 0.5F, 3, null);
            } else if (upImage == null) {
               downImage = LazyImage.enqueue(upImageName, 0.5F, 0.5F, 3, null);
            } else {
               downImage = upImage;
            }
         }
      } else if (kind == 3) {
         // Up and unchecked images are always enqueued for tiles, even with empty names. The down
         // image is optional.
         upImage = LazyImage.enqueue(upImageName, 0.5F, 0.5F, 3, null);
         uncheckedImage = LazyImage.enqueue(uncheckedImageName, 0.5F, 0.5F, 3, null);
         if (downImageName.compareTo("") != 0) {
            downImage = LazyImage.enqueue(downImageName, 0.5F, 0.5F, 3, null);
         }
      } else if (kind == 4) {
         // Kind 4 enqueues the frame again on every call. The back, fill and thumb images are
         // enqueued only from non-empty names, so missing ones stay null and draw falls back to
         // plain rectangles and no thumb.
         upImage = LazyImage.enqueue(upImageName, 0.5F, 0.5F, 3, null);
         if (barBackImageName.compareTo("") != 0) {
            barBackImage = LazyImage.enqueue(barBackImageName, 0.5F, 0.5F, 3, null);
         }
         if (fillImageName.compareTo("") != 0) {
            // The fill image is loaded with the same flags and options as the highlight image,
            // unlike the other state images.
            fillImage = LazyImage.enqueue(fillImageName, 0.5F, 0.5F, 258, defaultTextureOptions);
         }
         if (thumbImageName.compareTo("") != 0) {
            thumbImage = LazyImage.enqueue(thumbImageName, 0.5F, 0.5F, 3, null);
         }
      } else if (kind == 7) {
         // With an empty name, kind 7 takes the shared panel default and replaces any earlier
         // upImage, unlike kind 1, which keeps it.
         if (defaultPanelImage == null)
            defaultPanelImage = GameRenderer.panelImage;
         if (upImageName.compareTo("") != 0) {
            upImage = LazyImage.enqueue(upImageName, 0.5F, 0.5F, 3, null);
         } else {
            upImage = defaultPanelImage;
         }
      }
      return 0;
   }

   public final int requestEdit() {
      // Only a non-stroked text box reacts, on its next active tick. For other kinds the flag
      // simply stays set.
      editRequested = true;
      return 0;
   }

   public final int draw() {
      // The progress texture is redrawn first, whenever the fill image has loaded, so it holds the
      // current fillFraction before the bar itself is drawn.
      if (fillImage != null && fillImage.image != null) {
         drawProgress();
      }
      // glowSweep needs highlightImage and sharedShadowBatch. loadImages only enqueues the
      // highlight image, and update only builds the batch, when highlighted is true.
      if (glowSweep) {
         drawShadow();
      }
      // Paired with super.endRender at the end of draw. The kind-specific drawing happens between
      // the two calls, in coordinates centred on the control.
      super.render();
      // Nothing kind-specific is drawn when applyActiveAlpha returns false, though the progress
      // and shadow textures above have already been updated.
      if (applyActiveAlpha()) {
         if (hovered) {
            GameRenderer.canvas.setColor(1f, 1f, 1f);
            // A hovered control with a down image draws that image at full size. Without one, the
            // else branch redraws the idle look scaled to 0.9.
            if (downImage != null) {
               if (kind == 1) {
                  // frameScaleX and frameScaleY were computed from upImage's size in update, so
                  // a down image of another size is stretched by the same factors.
                  GameRenderer.canvas.drawFrame(downImage.image, 0f, 0f, (int) frameWidth, 0f, frameScaleX, frameScaleY);
                  // In this branch the icon and the label are both shifted by iconOffsetY, and the
                  // label also by textBiasX.
                  if (iconImage != null) {
                     if (animatedIcon != null) {
                        if (animatedIcon.isRunning())
                           animatedIcon.draw(iconX, (iconY + iconOffsetY));
                        else
                           GameRenderer.canvas.drawImage(iconImage.image, iconX, (iconY + iconOffsetY));
                     } else {
                        GameRenderer.canvas.drawImage(iconImage.image, iconX, (iconY + iconOffsetY));
                     }
                  }
                  GameRenderer.canvas.pushMatrix();
                  GameRenderer.canvas.scale(textScaleX, textScaleY);
                  // The label colour is the tint, which all four factories here set to white.
                  // pushMatrix and popMatrix confine the text scaling to the label.
                  GameRenderer.canvas.setColor(tintRed, tintGreen, tintBlue);
                  if (shader != null) {
                     GameRenderer.canvas.pushFont();
                     GameRenderer.canvas.setFont(shader);
                     GameRenderer.drawText(label, (textOffsetX + textBiasX), (textOffsetY + iconOffsetY), 0.5f, 0.5f);
                     GameRenderer.canvas.popFont();
                  } else {
                     GameRenderer.drawText(label, (textOffsetX + textBiasX), (textOffsetY + iconOffsetY), 0.5f, 0.5f);
                  }
                  GameRenderer.canvas.popMatrix();
               } else if (kind == 2) {
                  // Image buttons draw the down image at its own size, while width and height come
                  // from the up image, so the control's size does not follow the hovered image.
                  GameRenderer.canvas.drawImageScaled(downImage.image, 0f, 0f, 0f, 1f, 1f);
                  GameRenderer.canvas.pushMatrix();
                  GameRenderer.canvas.scale(textScaleX, textScaleY);
                  GameRenderer.canvas.setColor(tintRed, tintGreen, tintBlue);
                  if (shader != null) {
                     GameRenderer.canvas.pushFont();
                     GameRenderer.canvas.setFont(shader);
                     GameRenderer.drawText(label, (textOffsetX + textBiasX), (textOffsetY + iconOffsetY), 0.5f, 0.5f);
                     GameRenderer.canvas.popFont();
                  } else {
                     GameRenderer.drawText(label, (textOffsetX + textBiasX), (textOffsetY + iconOffsetY), 0.5f, 0.5f);
                  }
                  GameRenderer.canvas.popMatrix();
               } else if (kind == 3) {
                  GameRenderer.canvas.drawImageScaled(downImage.image, 0f, 0f, 0f, 1f, 1f);
                  // An empty label skips all text drawing for tiles.
                  if (label.compareTo("") != 0) {
                     GameRenderer.canvas.setColor(tintRed, tintGreen, tintBlue);
                     if (shader != null) {
                        GameRenderer.canvas.pushFont();
                        GameRenderer.canvas.setFont(shader);
                        // Hovered label positions use the down image's size, so a down image wider
                        // than the up image pushes the label farther out. A 40-wide down image
                        // puts a labelSide 2 label's right edge at -40 / 2 - 3 = -23.
                        if (labelSide == 2) {
                           GameRenderer.drawText(
                                    label,
                                    -downImage.image.getWidth() / 2 - 3 + textOffsetX,
                                    textOffsetY + 0f,
                                    1.0F,
                                    0.5F
                           );
                        } else if (labelSide == 3) {
                           GameRenderer.drawText(
                                    label,
                                    textOffsetX + 0f,
                                    -downImage.image.getHeight() / 2 + 1 + textOffsetY,
                                    0.5F,
                                    1.0F
                           );
                        } else if (labelSide == 4) {
                           GameRenderer.drawText(
                                    label,
                                    textOffsetX + 0f,
                                    downImage.image.getHeight() / 2 + textOffsetY,
                                    0.5F,
                                    0.0F
                           );
                        } else {
                           // Any labelSide other than 2, 3 or 4, including the 1 set by
                           // createTile, puts the label 3 units right of the image, left-aligned.
                           GameRenderer.drawText(
                                    label,
                                    downImage.image.getWidth() / 2 + 3 + textOffsetX,
                                    textOffsetY + 0f,
                                    0.0F,
                                    0.5F
                           );
                        }
                        GameRenderer.canvas.popFont();
                     } else if (labelSide == 2) {
                        GameRenderer.drawText(
                                 label,
                                 -downImage.image.getWidth() / 2 - 3 + textOffsetX,
                                 textOffsetY + 0f,
                                 1.0F,
                                 0.5F
                        );
                     } else if (labelSide == 3) {
                        GameRenderer.drawText(
                                 label,
                                 textOffsetX + 0f,
                                 -downImage.image.getHeight() / 2 + 1 + textOffsetY,
                                 0.5F,
                                 1.0F
                        );
                     } else if (labelSide == 4) {
                        GameRenderer.drawText(
                                 label,
                                 textOffsetX + 0f,
                                 downImage.image.getHeight() / 2 + textOffsetY,
                                 0.5F,
                                 0.0F
                        );
                     } else {
                        GameRenderer.drawText(
                                 label,
                                 downImage.image.getWidth() / 2 + 3 + textOffsetX,
                                 textOffsetY + 0f,
                                 0.0F,
                                 0.5F
                        );
                     }
                  }
               }
            } else {
               GameRenderer.canvas.pushMatrix();
               // At 0.9, a 40-unit tile is drawn 36 units wide. The label positions shrink by the
               // same factor because they are drawn inside the same matrix.
               GameRenderer.canvas.scale(0.9F, 0.9F);
               GameRenderer.canvas.setColor(1f, 1f, 1f);
               if (kind == 1) {
                  GameRenderer.canvas.drawFrame(upImage.image, 0f, 0f, (int) frameWidth, 0f, frameScaleX, frameScaleY);
                  if (iconImage != null) {
                     if (animatedIcon != null) {
                        if (animatedIcon.isRunning())
                           animatedIcon.draw(iconX, iconY);
                        else
                           GameRenderer.canvas.drawImage(iconImage.image, iconX, iconY);
                     } else {
                        GameRenderer.canvas.drawImage(iconImage.image, iconX, iconY);
                     }
                  }
                  GameRenderer.canvas.pushMatrix();
                  GameRenderer.canvas.scale(textScaleX, textScaleY);
                  GameRenderer.canvas.setColor(tintRed, tintGreen, tintBlue);
                  if (shader != null) {
                     GameRenderer.canvas.pushFont();
                     GameRenderer.canvas.setFont(shader);
                     GameRenderer.drawText(label, textOffsetX, textOffsetY, 0.5f, 0.5f);
                     GameRenderer.canvas.popFont();
                  } else {
                     GameRenderer.drawText(label, textOffsetX, textOffsetY, 0.5f, 0.5f);
                  }
                  GameRenderer.canvas.popMatrix();
               } else if (kind == 2) {
                  GameRenderer.canvas.drawImageScaled(upImage.image, 0f, 0f, 0f, 1f, 1f);
                  GameRenderer.canvas.pushMatrix();
                  GameRenderer.canvas.scale(textScaleX, textScaleY);
                  GameRenderer.canvas.setColor(tintRed, tintGreen, tintBlue);
                  if (shader != null) {
                     GameRenderer.canvas.pushFont();
                     GameRenderer.canvas.setFont(shader);
                     GameRenderer.drawText(label, textOffsetX, textOffsetY, 0.5f, 0.5f);
                     GameRenderer.canvas.popFont();
                  } else {
                     GameRenderer.drawText(label, textOffsetX, textOffsetY, 0.5f, 0.5f);
                  }
                  GameRenderer.canvas.popMatrix();
               } else if (kind == 3) {
                  // Checked tiles show upImage and unchecked ones show uncheckedImage. drawShadow
                  // makes the same choice.
                  if (checked) {
                     GameRenderer.canvas.drawImageScaled(upImage.image, 0f, 0f, 0f, 1f, 1f);
                  } else {
                     GameRenderer.canvas.drawImageScaled(uncheckedImage.image, 0f, 0f, 0f, 1f, 1f);
                  }
                  if (label.compareTo("") != 0) {
                     GameRenderer.canvas.setColor(tintRed, tintGreen, tintBlue);
                     if (shader != null) {
                        GameRenderer.canvas.pushFont();
                        GameRenderer.canvas.setFont(shader);
                        // These labels use the up image's size even while the unchecked image is
                        // shown. A 32-wide checked image puts a labelSide 2 label's right edge at
                        // -32 / 2 - 3 = -19.
                        if (labelSide == 2) {
                           GameRenderer.drawText(
                                   label,
                                   -upImage.image.getWidth() / 2 - 3 + textOffsetX,
                                   textOffsetY + 0f,
                                   1.0F,
                                   0.5F
                           );
                        } else if (labelSide == 3) {
                           GameRenderer.drawText(
                                   label,
                                   textOffsetX + 0f,
                                   -upImage.image.getHeight() / 2 + 1 + textOffsetY,
                                   0.5F,
                                   1.0F
                           );
                        } else if (labelSide == 4) {
                           GameRenderer.drawText(
                                   label,
                                   textOffsetX + 0f,
                                   upImage.image.getHeight() / 2 + textOffsetY,
                                   0.5F,
                                   0.0F
                           );
                        } else {
                           GameRenderer.drawText(
                                   label,
                                   upImage.image.getWidth() / 2 + 3 + textOffsetX,
                                   textOffsetY + 0f,
                                   0.0F,
                                   0.5F
                           );
                        }
                        GameRenderer.canvas.popFont();
                     } else if (labelSide == 2) {
                        GameRenderer.drawText(
                                label,
                                -upImage.image.getWidth() / 2 - 3 + textOffsetX,
                                textOffsetY + 0f,
                                1.0F,
                                0.5F
                        );
                     } else if (labelSide == 3) {
                        GameRenderer.drawText(
                                label,
                                textOffsetX + 0f,
                                -upImage.image.getHeight() / 2 + 1 + textOffsetY,
                                0.5F,
                                1.0F
                        );
                     } else if (labelSide == 4) {
                        GameRenderer.drawText(
                                label,
                                textOffsetX + 0f,
                                upImage.image.getHeight() / 2 + textOffsetY,
                                0.5F,
                                0.0F
                        );
                     } else {
                        GameRenderer.drawText(
                                label,
                                upImage.image.getWidth() / 2 + 3 + textOffsetX,
                                textOffsetY + 0f,
                                0.0F,
                                0.5F
                        );
                     }
                  }
               }
               GameRenderer.canvas.popMatrix();
            }
         } else {
            // Idle path, which draws every kind. Images are drawn in white so they keep their own
            // colours.
            GameRenderer.canvas.setColor(1f, 1f, 1f);
            if (kind == 1) {
               GameRenderer.canvas.drawFrame(upImage.image, 0f, 0f, (int) frameWidth, 0f, frameScaleX, frameScaleY);
               if (iconImage != null) {
                  if (animatedIcon != null) {
                     if (animatedIcon.isRunning())
                        animatedIcon.draw(iconX, iconY);
                     else
                        GameRenderer.canvas.drawImage(iconImage.image, iconX, iconY);
                  } else {
                     GameRenderer.canvas.drawImage(iconImage.image, iconX, iconY);
                  }
               }
               GameRenderer.canvas.pushMatrix();
               GameRenderer.canvas.scale(textScaleX, textScaleY);
               GameRenderer.canvas.setColor(tintRed, tintGreen, tintBlue);
               if (shader != null) {
                  GameRenderer.canvas.pushFont();
                  GameRenderer.canvas.setFont(shader);
                  GameRenderer.drawText(label, textOffsetX, textOffsetY, 0.5f, 0.5f);
                  GameRenderer.canvas.popFont();
               } else {
                  GameRenderer.drawText(label, textOffsetX, textOffsetY, 0.5f, 0.5f);
               }
               GameRenderer.canvas.popMatrix();
            } else if (kind == 2) {
               GameRenderer.canvas.drawImageScaled(upImage.image, 0f, 0f, 0f, 1f, 1f);
               GameRenderer.canvas.pushMatrix();
               GameRenderer.canvas.scale(textScaleX, textScaleY);
               GameRenderer.canvas.setColor(tintRed, tintGreen, tintBlue);
               if (shader != null) {
                  GameRenderer.canvas.pushFont();
                  GameRenderer.canvas.setFont(shader);
                  GameRenderer.drawText(label, textOffsetX, textOffsetY, 0.5f, 0.5f);
                  GameRenderer.canvas.popFont();
               } else {
                  GameRenderer.drawText(label, textOffsetX, textOffsetY, 0.5f, 0.5f);
               }
               GameRenderer.canvas.popMatrix();
            } else if (kind == 3) {
               if (checked) {
                  GameRenderer.canvas.drawImageScaled(upImage.image, 0f, 0f, 0f, 1f, 1f);
               } else {
                  GameRenderer.canvas.drawImageScaled(uncheckedImage.image, 0f, 0f, 0f, 1f, 1f);
               }
               if (label.compareTo("") != 0) {
                  GameRenderer.canvas.setColor(tintRed, tintGreen, tintBlue);
                  if (shader != null) {
                     GameRenderer.canvas.pushFont();
                     GameRenderer.canvas.setFont(shader);
                     if (labelSide == 2) {
                        GameRenderer.drawText(
                                label,
                                -upImage.image.getWidth() / 2 - 3 + textOffsetX,
                                textOffsetY + 0f,
                                1.0F,
                                0.5F
                        );
                     } else if (labelSide == 3) {
                        GameRenderer.drawText(
                                label,
                                textOffsetX + 0f,
                                -upImage.image.getHeight() / 2 + 1 + textOffsetY,
                                0.5F,
                                1.0F
                        );
                     } else if (labelSide == 4) {
                        GameRenderer.drawText(
                                label,
                                textOffsetX + 0f,
                                upImage.image.getHeight() / 2 + textOffsetY,
                                0.5F,
                                0.0F
                        );
                     } else {
                        GameRenderer.drawText(
                                label,
                                upImage.image.getWidth() / 2 + 3 + textOffsetX,
                                textOffsetY + 0f,
                                0.0F,
                                0.5F
                        );
                     }
                     GameRenderer.canvas.popFont();
                  } else if (labelSide == 2) {
                     GameRenderer.drawText(
                             label,
                             -upImage.image.getWidth() / 2 - 3 + textOffsetX,
                             textOffsetY + 0f,
                             1.0F,
                             0.5F
                     );
                  } else if (labelSide == 3) {
                     GameRenderer.drawText(
                             label,
                             textOffsetX + 0f,
                             -upImage.image.getHeight() / 2 + 1 + textOffsetY,
                             0.5F,
                             1.0F
                     );
                  } else if (labelSide == 4) {
                     GameRenderer.drawText(
                             label,
                             textOffsetX + 0f,
                             upImage.image.getHeight() / 2 + textOffsetY,
                             0.5F,
                             0.0F
                     );
                  } else {
                     GameRenderer.drawText(
                             label,
                             upImage.image.getWidth() / 2 + 3 + textOffsetX,
                             textOffsetY + 0f,
                             0.0F,
                             0.5F
                     );
                  }
               }
            } else if (kind == 4) {
               // Bar layers, back to front: background (bar back image, or a fill-colour rectangle),
               // fill (fill image, or a bar-colour rectangle), frame (upImage), thumb, label.
               if (barBackImage != null && barBackImage.image != null) {
                  GameRenderer.canvas.setColor(1f, 1f, 1f);
                  GameRenderer.canvas.drawImageScaled(barBackImage.image, 0f, 0f, 0f, 1f, 1f);
               } else {
                  GameRenderer.canvas.setColor(fillRed, fillGreen, fillBlue);
                  // Inner rectangle inset by the padding: a 200 by 30 bar with padding 5 covers
                  // (-95, -10) to (95, 10), which is 190 by 20.
                  GameRenderer.canvas.drawRect(
                           (-width / 2f + paddingX),
                           (-height / 2f + paddingY),
                           (width - paddingX * 2f),
                           (height - paddingY * 2f),
                           null,
                           0f,
                           0f,
                           1f,
                           1f
                  );
               }
               // A loaded fill image is drawn whole at 1:1. fillFraction only reaches it through
               // progressTexture, which update attached to the fill image's material and which
               // drawProgress redraws.
               if (fillImage != null && fillImage.image != null) {
                  GameRenderer.canvas.setColor(1f, 1f, 1f);
                  GameRenderer.canvas.drawImageScaled(fillImage.image, 0f, 0f, 0f, 1f, 1f);
               } else {
                  GameRenderer.canvas.setColor(barRed, barGreen, barBlue);
                  // The plain fill starts at the inner -height/2 or -width/2 edge and grows by
                  // fillFraction of the inner length. With a 190-unit inner width, 0.5 draws 95
                  // units.
                  if (vertical) {
                     GameRenderer.canvas.drawRect(
                             (-width / 2f + paddingX),
                             (-height / 2f + paddingY),
                             (width - paddingX * 2f),
                             (fillFraction * (height - paddingY * 2f)),
                             null,
                             0f,
                             0f,
                             1f,
                             1f
                     );
                  } else {
                     GameRenderer.canvas.drawRect(
                             (-width / 2f + paddingX),
                             (-height / 2f + paddingY),
                             (fillFraction * (width - paddingX * 2f)),
                             (height - paddingY * 2f),
                             null,
                             0f,
                             0f,
                             1f,
                             1f
                     );
                  }
               }
               GameRenderer.canvas.setColor(1f, 1f, 1f);
               GameRenderer.canvas.drawImageScaled(upImage.image, 0f, 0f, 0f, 1f, 1f);
               // The thumb centre moves along a track inset by twice the padding. For a 200-wide
               // bar with padding 5, it runs from -90 at 0 to 90 at 1 and sits at 0 for 0.5; tick
               // inverts the same formula when dragging.
               if (hasThumb && thumbImage.image != null) {
                  if (vertical) {
                     GameRenderer.canvas.drawImageScaled(thumbImage.image,
                             0f,
                             (-height / 2f + paddingY * 2f + (height - paddingY * 4f) * fillFraction),
                             0f,
                             1f,
                             1f
                     );
                  } else {
                     GameRenderer.canvas.drawImageScaled(thumbImage.image,
                             (-width / 2f + paddingX * 2f + (width - paddingX * 4f) * fillFraction),
                             0f,
                             0f,
                             1f,
                             1f
                     );
                  }
               }
               // createBar leaves labelSide at 0, so bar labels are centred unless labelSide is
               // changed. Sides 1 and 2 put the label outside the -height/2 edge, aligned to the
               // left and right inner corners, and sides 3 and 4 outside the +height/2 edge.
               if (label.compareTo("") != 0) {
                  GameRenderer.canvas.setColor(tintRed, tintGreen, tintBlue);
                  if (shader != null) {
                     GameRenderer.canvas.pushFont();
                     GameRenderer.canvas.setFont(shader);
                     if (labelSide == 1) {
                        GameRenderer.drawText(
                                label,
                                -upImage.image.getWidth() / 2 + paddingX + textOffsetX,
                                -upImage.image.getHeight() / 2 + 1 + textOffsetY,
                                0.0F,
                                1.0F
                        );
                     } else if (labelSide == 2) {
                        GameRenderer.drawText(
                                label,
                                upImage.image.getWidth() / 2 - paddingX + textOffsetX,
                                -upImage.image.getHeight() / 2 + 1 + textOffsetY,
                                1.0F,
                                1.0F
                        );
                     } else if (labelSide == 3) {
                        GameRenderer.drawText(
                                label,
                                -upImage.image.getWidth() / 2 + paddingX + textOffsetX,
                                upImage.image.getHeight() / 2 + textOffsetY,
                                0.0F,
                                0.0F
                        );
                     } else if (labelSide == 4) {
                        GameRenderer.drawText(
                                label,
                                upImage.image.getWidth() / 2 - paddingX + textOffsetX,
                                upImage.image.getHeight() / 2 + textOffsetY,
                                1.0F,
                                0.0F
                        );
                     } else {
                        GameRenderer.drawText(
                                label,
                                textOffsetX + 0f,
                                textOffsetY + 0f,
                                0.5F,
                                0.5F
                        );
                     }
                     GameRenderer.canvas.popFont();
                  } else if (labelSide == 1) {
                     GameRenderer.drawText(
                             label,
                             -upImage.image.getWidth() / 2 + paddingX + textOffsetX,
                             -upImage.image.getHeight() / 2 + 1 + textOffsetY,
                             0.0F,
                             1.0F
                     );
                  } else if (labelSide == 2) {
                     GameRenderer.drawText(
                             label,
                             upImage.image.getWidth() / 2 - paddingX + textOffsetX,
                             -upImage.image.getHeight() / 2 + 1 + textOffsetY,
                             1.0F,
                             1.0F
                     );
                  } else if (labelSide == 3) {
                     GameRenderer.drawText(
                             label,
                             -upImage.image.getWidth() / 2 + paddingX + textOffsetX,
                             upImage.image.getHeight() / 2 + textOffsetY,
                             0.0F,
                             0.0F
                     );
                  } else if (labelSide == 4) {
                     GameRenderer.drawText(
                             label,
                             upImage.image.getWidth() / 2 - paddingX + textOffsetX,
                             upImage.image.getHeight() / 2 + textOffsetY,
                             1.0F,
                             0.0F
                     );
                  } else {
                     GameRenderer.drawText(
                             label,
                             textOffsetX + 0f,
                             textOffsetY + 0f,
                             0.5F,
                             0.5F
                     );
                  }
               }
            } else if (kind == 5) {
               // Kind 5 draws only its label, passing textRotation and the two handle values to
               // drawTextRotated. An empty label draws nothing.
               if (label.compareTo("") != 0) {
                  GameRenderer.canvas.setColor(tintRed, tintGreen, tintBlue);
                  if (shader != null) {
                     GameRenderer.canvas.pushFont();
                     GameRenderer.canvas.setFont(shader);
                     GameRenderer.drawTextRotated(label, textOffsetX, textOffsetY, textRotation, textHandleX, textHandleY);
                     GameRenderer.canvas.popFont();
                  } else {
                     GameRenderer.drawTextRotated(label, textOffsetX, textOffsetY, textRotation, textHandleX, textHandleY);
                  }
               }
            } else if (kind == 6) {
               // The border and the inner rectangle are both controlled by outlineRed: a value of
               // -1 skips them even when a border colour is set.
               if (outlineRed != -1f) {
                  GameRenderer.canvas.pushAlpha();
                  GameRenderer.canvas.setAlpha(borderAlpha);
                  GameRenderer.canvas.setColor(borderRed, borderGreen, borderBlue);
                  // The four lines trace the box edges, with the right and bottom ones pulled in
                  // by 1. For a 100 by 30 box, x runs from -50 to 49 and y from -15 to 14.
                  GameRenderer.canvas.drawLine(
                           -width / 2f,
                           -height / 2f,
                           width / 2f - 1f,
                           -height / 2f,
                           null,
                           0f,
                           0f,
                           1f,
                           0f
                  );
                  GameRenderer.canvas.drawLine(
                           -width / 2f,
                           -height / 2f,
                           -width / 2f,
                           height / 2f - 1f,
                           null,
                           0f,
                           0f,
                           1f,
                           0f
                  );
                  GameRenderer.canvas.drawLine(
                           width / 2f - 1f,
                           -height / 2f,
                           width / 2f - 1f,
                           height / 2f,
                           null,
                           0f,
                           0f,
                           1f,
                           0f
                  );
                  GameRenderer.canvas.drawLine(
                           -width / 2f,
                           height / 2f - 1f,
                           width / 2f,
                           height / 2f - 1f,
                           null,
                           0f,
                           0f,
                           1f,
                           0f
                  );
                  // The inner rectangle sits 1 unit inside each edge: 98 by 28 at (-49, -14) for a
                  // 100 by 30 box.
                  GameRenderer.canvas.setAlpha(fillAlpha);
                  GameRenderer.canvas.setColor(outlineRed, outlineGreen, outlineBlue);
                  GameRenderer.canvas.drawRect(
                           -width / 2f + 1f,
                           -height / 2f + 1f,
                           width - 2f,
                           height - 2f,
                           null,
                           0f,
                           0f,
                           1f,
                           1f
                  );
                  GameRenderer.canvas.popAlpha();
               }
               // A shadow red of -1 turns the shadow copy off. createTextBox sets it that way, so
               // text boxes start without a shadow.
               if (shadowRed != -1f) {
                  // Offset copy of the text drawn underneath as a shadow
                  GameRenderer.canvas.setColor(shadowRed, shadowGreen, shadowBlue);
                  GameRenderer.canvas.pushMatrix();
                  // The translation uses GameRenderer's shared shadowOffsetX and shadowOffsetY and
                  // is undone by the popMatrix that closes this block.
                  GameRenderer.canvas.translate(GameRenderer.shadowOffsetX, GameRenderer.shadowOffsetY);
                  if (!stroked) {
                     if (shader != null) {
                        GameRenderer.canvas.pushFont();
                        GameRenderer.canvas.setFont(shader);
                        GameRenderer.canvas.pushMatrix();
                        GameRenderer.canvas.scale(textScaleX, textScaleY);
                        // labelSide 2 and 5 pass 2 as the sixth argument, 3 passes 3, and any
                        // other value passes 1. The main text below uses the same mapping, so the
                        // shadow and the text line up.
                        if (labelSide == 2 || labelSide == 5) {
                           // The text region is the box minus the padding, shifted by the insets,
                           // with each value truncated to int. A 100 by 30 box with padding 5
                           // gives x -45, y -10 and a 90 by 20 region. With padding 2 and 0 it
                           // gives x -48, y -15 and a 96 by 30 region.
                           GameRenderer.drawMultiline(
                                   text,
                                   (int) (-width / 2f + paddingX + textInsetX),
                                   (int) (-height / 2f + paddingY + textInsetY),
                                   (int) (width - paddingX * 2f),
                                   (int) (height - paddingY * 2f),
                                   2,
                                   1f,
                                   -1f,
                                   0f
                           );
                        } else if (labelSide == 3) {
                           GameRenderer.drawMultiline(
                                   text,
                                   (int) (-width / 2f + paddingX + textInsetX),
                                   (int) (-height / 2f + paddingY + textInsetY),
                                   (int) (width - paddingX * 2f),
                                   (int) (height - paddingY * 2f),
                                   3,
                                   1f,
                                   -1f,
                                   0f
                           );
                        } else {
                           GameRenderer.drawMultiline(
                                   text,
                                   (int) (-width / 2f + paddingX + textInsetX),
                                   (int) (-height / 2f + paddingY + textInsetY),
                                   (int) (width - paddingX * 2f),
                                   (int) (height - paddingY * 2f),
                                   1,
                                   1f,
                                   -1f,
                                   0f
                           );
                        }
                        GameRenderer.canvas.popMatrix();
                        GameRenderer.canvas.popFont();
                     } else {
                        GameRenderer.canvas.pushMatrix();
                        GameRenderer.canvas.scale(textScaleX, textScaleY);
                        if (labelSide == 2 || labelSide == 5) {
                           GameRenderer.drawMultiline(
                                   text,
                                   (int) (-width / 2f + paddingX + textInsetX),
                                   (int) (-height / 2f + paddingY + textInsetY),
                                   (int) (width - paddingX * 2f),
                                   (int) (height - paddingY * 2f),
                                   2,
                                   1f,
                                   -1f,
                                   0f
                           );
                        } else if (labelSide == 3) {
                           GameRenderer.drawMultiline(
                                   text,
                                   (int) (-width / 2f + paddingX + textInsetX),
                                   (int) (-height / 2f + paddingY + textInsetY),
                                   (int) (width - paddingX * 2f),
                                   (int) (height - paddingY * 2f),
                                   3,
                                   1f,
                                   -1f,
                                   0f
                           );
                        } else {
                           GameRenderer.drawMultiline(
                                   text,
                                   (int) (-width / 2f + paddingX + textInsetX),
                                   (int) (-height / 2f + paddingY + textInsetY),
                                   (int) (width - paddingX * 2f),
                                   (int) (height - paddingY * 2f),
                                   1,
                                   1f,
                                   -1f,
                                   0f
                           );
                        }
                        GameRenderer.canvas.popMatrix();
                     }
                  } else if (shader != null) {
                     GameRenderer.canvas.pushFont();
                     GameRenderer.canvas.setFont(shader);
                     if (wrapText) {
                        if (labelSide == 2 || labelSide == 5) {
                           GameRenderer.drawWrapped(
                                   text,
                                   (int) (-width / 2f + paddingX + textInsetX),
                                   (int) (-height / 2f + paddingY + textInsetY),
                                   (int) (width - paddingX * 2f),
                                   (int) (height - paddingY * 2f),
                                   2,
                                   1f,
                                   0f
                           );
                        } else if (labelSide == 3) {
                           GameRenderer.drawWrapped(
                                   text,
                                   (int) (-width / 2f + paddingX + textInsetX),
                                   (int) (-height / 2f + paddingY + textInsetY),
                                   (int) (width - paddingX * 2f),
                                   (int) (height - paddingY * 2f),
                                   3,
                                   1f,
                                   0f
                           );
                        } else {
                           GameRenderer.drawWrapped(
                                   text,
                                   (int) (-width / 2f + paddingX + textInsetX),
                                   (int) (-height / 2f + paddingY + textInsetY),
                                   (int) (width - paddingX * 2f),
                                   (int) (height - paddingY * 2f),
                                   1,
                                   1f,
                                   0f
                           );
                        }
                     } else if (labelSide == 2 || labelSide == 5) {
                        GameRenderer.drawMultiline(
                                text,
                                (int) (-width / 2f + paddingX + textInsetX),
                                (int) (-height / 2f + paddingY + textInsetY),
                                (int) (width - paddingX * 2f),
                                (int) (height - paddingY * 2f),
                                2,
                                1f,
                                -1f,
                                0f
                        );
                     } else if (labelSide == 3) {
                        GameRenderer.drawMultiline(
                                text,
                                (int) (-width / 2f + paddingX + textInsetX),
                                (int) (-height / 2f + paddingY + textInsetY),
                                (int) (width - paddingX * 2f),
                                (int) (height - paddingY * 2f),
                                3,
                                1f,
                                -1f,
                                0f
                        );
                     } else {
                        GameRenderer.drawMultiline(
                                text,
                                (int) (-width / 2f + paddingX + textInsetX),
                                (int) (-height / 2f + paddingY + textInsetY),
                                (int) (width - paddingX * 2f),
                                (int) (height - paddingY * 2f),
                                1,
                                1f,
                                -1f,
                                0f
                        );
                     }
                     GameRenderer.canvas.popFont();
                  } else if (wrapText) {
                     if (labelSide == 2 || labelSide == 5) {
                        GameRenderer.drawWrapped(
                                text,
                                (int) (-width / 2f + paddingX + textInsetX),
                                (int) (-height / 2f + paddingY + textInsetY),
                                (int) (width - paddingX * 2f),
                                (int) (height - paddingY * 2f),
                                2,
                                1f,
                                0f
                        );
                     } else if (labelSide == 3) {
                        GameRenderer.drawWrapped(
                                text,
                                (int) (-width / 2f + paddingX + textInsetX),
                                (int) (-height / 2f + paddingY + textInsetY),
                                (int) (width - paddingX * 2f),
                                (int) (height - paddingY * 2f),
                                3,
                                1f,
                                0f
                        );
                     } else {
                        GameRenderer.drawWrapped(
                                text,
                                (int) (-width / 2f + paddingX + textInsetX),
                                (int) (-height / 2f + paddingY + textInsetY),
                                (int) (width - paddingX * 2f),
                                (int) (height - paddingY * 2f),
                                1,
                                1f,
                                0f
                        );
                     }
                  } else if (labelSide == 2 || labelSide == 5) {
                     GameRenderer.drawMultiline(
                             text,
                             (int) (-width / 2f + paddingX + textInsetX),
                             (int) (-height / 2f + paddingY + textInsetY),
                             (int) (width - paddingX * 2f),
                             (int) (height - paddingY * 2f),
                             2,
                             1f,
                             -1f,
                             0f
                     );
                  } else if (labelSide == 3) {
                     GameRenderer.drawMultiline(
                             text,
                             (int) (-width / 2f + paddingX + textInsetX),
                             (int) (-height / 2f + paddingY + textInsetY),
                             (int) (width - paddingX * 2f),
                             (int) (height - paddingY * 2f),
                             3,
                             1f,
                             -1f,
                             0f
                     );
                  } else {
                     GameRenderer.drawMultiline(
                             text,
                             (int) (-width / 2f + paddingX + textInsetX),
                             (int) (-height / 2f + paddingY + textInsetY),
                             (int) (width - paddingX * 2f),
                             (int) (height - paddingY * 2f),
                             1,
                             1f,
                             -1f,
                             0f
                     );
                  }
                  GameRenderer.canvas.popMatrix();
               }
               // Main text colour. Any shadow has already been drawn above, so the text lies over
               // it.
               GameRenderer.canvas.setColor(textRed, textGreen, textBlue);
               // Non-stroked boxes call drawMultiline for every labelSide and then add the edit
               // cursor.
               if (!stroked) {
                  if (shader != null) {
                     GameRenderer.canvas.pushFont();
                     GameRenderer.canvas.setFont(shader);
                     if (labelSide == 2 || labelSide == 5) {
                        GameRenderer.drawMultiline(
                                text,
                                (int) (-width / 2f + paddingX + textInsetX),
                                (int) (-height / 2f + paddingY + textInsetY),
                                (int) (width - paddingX * 2f),
                                (int) (height - paddingY * 2f),
                                2,
                                1f,
                                -1f,
                                0f
                        );
                     } else if (labelSide == 3) {
                        GameRenderer.drawMultiline(
                                text,
                                (int) (-width / 2f + paddingX + textInsetX),
                                (int) (-height / 2f + paddingY + textInsetY),
                                (int) (width - paddingX * 2f),
                                (int) (height - paddingY * 2f),
                                3,
                                1f,
                                -1f,
                                0f
                        );
                     } else {
                        GameRenderer.drawMultiline(
                                text,
                                (int) (-width / 2f + paddingX + textInsetX),
                                (int) (-height / 2f + paddingY + textInsetY),
                                (int) (width - paddingX * 2f),
                                (int) (height - paddingY * 2f),
                                1,
                                1f,
                                -1f,
                                0f
                        );
                     }
                     // Text cursor while this field is being edited
                     if (GameRenderer.layout.active && GameRenderer.layout.textBox == this && GameRenderer.layout.updateBlink()) {
                        GameRenderer.canvas.setColor(textRed, textGreen, textBlue);
                        // The cursor is a bar placed at the left inner edge plus layout.cursorX()
                        // and spans the inner height; it is 1 unit wide with smoothing and 2
                        // without. With padding 5 and a cursorX of 12, a 100-wide box puts it at x
                        // -33.
                        if (GameRenderer.smoothing) {
                           GameRenderer.canvas.drawRect(
                                   -width / 2f + paddingX + GameRenderer.layout.cursorX(),
                                   -height / 2f + paddingY,
                                   1f,
                                   height - paddingY * 2f,
                                   null,
                                   0f,
                                   0f,
                                   1f,
                                   1f
                           );
                        } else {
                           GameRenderer.canvas.drawRect(
                                   -width / 2f + paddingX + GameRenderer.layout.cursorX(),
                                   -height / 2f + paddingY,
                                   2f,
                                   height - paddingY * 2f,
                                   null,
                                   0f,
                                   0f,
                                   1f,
                                   1f
                           );
                        }
                     }
                     GameRenderer.canvas.popFont();
                  } else {
                     if (labelSide == 2 || labelSide == 5) {
                        GameRenderer.drawMultiline(
                                text,
                                (int) (-width / 2f + paddingX + textInsetX),
                                (int) (-height / 2f + paddingY + textInsetY),
                                (int) (width - paddingX * 2f),
                                (int) (height - paddingY * 2f),
                                2,
                                1f,
                                -1f,
                                0f
                        );
                     } else if (labelSide == 3) {
                        GameRenderer.drawMultiline(
                                text,
                                (int) (-width / 2f + paddingX + textInsetX),
                                (int) (-height / 2f + paddingY + textInsetY),
                                (int) (width - paddingX * 2f),
                                (int) (height - paddingY * 2f),
                                3,
                                1f,
                                -1f,
                                0f
                        );
                     } else {
                        GameRenderer.drawMultiline(
                                text,
                                (int) (-width / 2f + paddingX + textInsetX),
                                (int) (-height / 2f + paddingY + textInsetY),
                                (int) (width - paddingX * 2f),
                                (int) (height - paddingY * 2f),
                                1,
                                1f,
                                -1f,
                                0f
                        );
                     }
                     if (GameRenderer.layout.active && GameRenderer.layout.textBox == this && GameRenderer.layout.updateBlink()) {
                        GameRenderer.canvas.setColor(textRed, textGreen, textBlue);
                        if (GameRenderer.smoothing) {
                           GameRenderer.canvas.drawRect(
                                   -width / 2f + paddingX + GameRenderer.layout.cursorX(),
                                   -height / 2f + paddingY,
                                   1f,
                                   height - paddingY * 2f,
                                   null,
                                   0f,
                                   0f,
                                   1f,
                                   1f
                           );
                        } else {
                           GameRenderer.canvas.drawRect(
                                   -width / 2f + paddingX + GameRenderer.layout.cursorX(),
                                   -height / 2f + paddingY,
                                   2f,
                                   height - paddingY * 2f,
                                   null,
                                   0f,
                                   0f,
                                   1f,
                                   1f
                           );
                        }
                     }
                  }
               } else if (shader != null) {
                  GameRenderer.canvas.pushFont();
                  GameRenderer.canvas.setFont(shader);
                  if (wrapText) {
                     if (labelSide == 2 || labelSide == 5) {
                        GameRenderer.drawWrapped(
                                text,
                                (int) (-width / 2f + paddingX + textInsetX),
                                (int) (-height / 2f + paddingY + textInsetY),
                                (int) (width - paddingX * 2f),
                                (int) (height - paddingY * 2f),
                                2,
                                1f,
                                0f
                        );
                     } else if (labelSide == 3) {
                        GameRenderer.drawWrapped(
                                text,
                                (int) (-width / 2f + paddingX + textInsetX),
                                (int) (-height / 2f + paddingY + textInsetY),
                                (int) (width - paddingX * 2f),
                                (int) (height - paddingY * 2f),
                                3,
                                1f,
                                0f
                        );
                     } else {
                        GameRenderer.drawWrapped(
                                text,
                                (int) (-width / 2f + paddingX + textInsetX),
                                (int) (-height / 2f + paddingY + textInsetY),
                                (int) (width - paddingX * 2f),
                                (int) (height - paddingY * 2f),
                                1,
                                1f,
                                0f
                        );
                     }
                  } else if (labelSide == 2 || labelSide == 5) {
                     GameRenderer.drawMultiline(
                             text,
                             (int) (-width / 2f + paddingX + textInsetX),
                             (int) (-height / 2f + paddingY + textInsetY),
                             (int) (width - paddingX * 2f),
                             (int) (height - paddingY * 2f),
                             2,
                             1f,
                             -1f,
                             0f
                     );
                  } else if (labelSide == 3) {
                     GameRenderer.drawMultiline(
                             text,
                             (int) (-width / 2f + paddingX + textInsetX),
                             (int) (-height / 2f + paddingY + textInsetY),
                             (int) (width - paddingX * 2f),
                             (int) (height - paddingY * 2f),
                             3,
                             1f,
                             -1f,
                             0f
                     );
                  } else {
                     GameRenderer.drawMultiline(
                             text,
                             (int) (-width / 2f + paddingX + textInsetX),
                             (int) (-height / 2f + paddingY + textInsetY),
                             (int) (width - paddingX * 2f),
                             (int) (height - paddingY * 2f),
                             1,
                             1f,
                             -1f,
                             0f
                     );
                  }
                  GameRenderer.canvas.popFont();
               } else if (wrapText) {
                  if (labelSide == 2 || labelSide == 5) {
                     GameRenderer.drawWrapped(
                             text,
                             (int) (-width / 2f + paddingX + textInsetX),
                             (int) (-height / 2f + paddingY + textInsetY),
                             (int) (width - paddingX * 2f),
                             (int) (height - paddingY * 2f),
                             2,
                             1f,
                             0f
                     );
                  } else if (labelSide == 3) {
                     GameRenderer.drawWrapped(
                             text,
                             (int) (-width / 2f + paddingX + textInsetX),
                             (int) (-height / 2f + paddingY + textInsetY),
                             (int) (width - paddingX * 2f),
                             (int) (height - paddingY * 2f),
                             3,
                             1f,
                             0f
                     );
                  } else {
                     GameRenderer.drawWrapped(
                             text,
                             (int) (-width / 2f + paddingX + textInsetX),
                             (int) (-height / 2f + paddingY + textInsetY),
                             (int) (width - paddingX * 2f),
                             (int) (height - paddingY * 2f),
                             1,
                             1f,
                             0f
                     );
                  }
               } else if (labelSide == 2 || labelSide == 5) {
                  GameRenderer.drawMultiline(
                          text,
                          (int) (-width / 2f + paddingX + textInsetX),
                          (int) (-height / 2f + paddingY + textInsetY),
                          (int) (width - paddingX * 2f),
                          (int) (height - paddingY * 2f),
                          2,
                          1f,
                          -1f,
                          0f
                  );
               } else if (labelSide == 3) {
                  GameRenderer.drawMultiline(
                          text,
                          (int) (-width / 2f + paddingX + textInsetX),
                          (int) (-height / 2f + paddingY + textInsetY),
                          (int) (width - paddingX * 2f),
                          (int) (height - paddingY * 2f),
                          3,
                          1f,
                          -1f,
                          0f
                  );
               } else {
                  GameRenderer.drawMultiline(
                          text,
                          (int) (-width / 2f + paddingX + textInsetX),
                          (int) (-height / 2f + paddingY + textInsetY),
                          (int) (width - paddingX * 2f),
                          (int) (height - paddingY * 2f),
                          1,
                          1f,
                          -1f,
                          0f
                  );
               }
               // Text box labels sit outside the box. Side 2 is right of it, 3 is centred past the
               // -height/2 edge, and 4 and 5 are past that edge at the left and right inner
               // corners. Any other value, including 1, puts the label left of the box.
               if (label.compareTo("") != 0) {
                  GameRenderer.canvas.setColor(tintRed, tintGreen, tintBlue);
                  if (shader != null) {
                     GameRenderer.canvas.pushFont();
                     GameRenderer.canvas.setFont(shader);
                     if (labelSide == 2) {
                        GameRenderer.drawText(label, width / 2f + paddingX, 0f, 0.0F, 0.5F);
                     } else if (labelSide == 3) {
                        GameRenderer.drawText(label, 0f, -height / 2f, 0.5F, 1.0F);
                     } else if (labelSide == 4) {
                        GameRenderer.drawText(label, -width / 2f + paddingX, -height / 2f, 0.0F, 1.0F);
                     } else if (labelSide == 5) {
                        GameRenderer.drawText(label, width / 2f - paddingX, -height / 2f, 1.0F, 1.0F);
                     } else {
                        GameRenderer.drawText(label, -width / 2f - paddingX, 0f, 1.0F, 0.5F);
                     }
                     GameRenderer.canvas.popFont();
                  } else if (labelSide == 2) {
                     GameRenderer.drawText(label, width / 2f + paddingX, 0f, 0.0F, 0.5F);
                  } else if (labelSide == 3) {
                     GameRenderer.drawText(label, 0f, -height / 2f, 0.5F, 1.0F);
                  } else if (labelSide == 4) {
                     GameRenderer.drawText(label, -width / 2f + paddingX, -height / 2f, 0.0F, 1.0F);
                  } else if (labelSide == 5) {
                     GameRenderer.drawText(label, width / 2f - paddingX, -height / 2f, 1.0F, 1.0F);
                  } else {
                     GameRenderer.drawText(label, -width / 2f - paddingX, 0f, 1.0F, 0.5F);
                  }
               }
            } else if (kind == 7) {
               // Kind 7 draws its frame stretched to the control size with the scales from update,
               // then the label. Unlike kind 1, it has no icon and no hovered look.
               GameRenderer.canvas.drawFrame(upImage.image, 0f, 0f, (int) frameWidth, 0f, frameScaleX, frameScaleY);
               GameRenderer.canvas.pushMatrix();
               GameRenderer.canvas.scale(textScaleX, textScaleY);
               GameRenderer.canvas.setColor(tintRed, tintGreen, tintBlue);
               if (shader != null) {
                  GameRenderer.canvas.pushFont();
                  GameRenderer.canvas.setFont(shader);
                  // Kind 7 labels: side 1 aligns to the left inner edge, side 2 to the right inner
                  // edge, and anything else centres.
                  if (labelSide == 1) {
                     GameRenderer.drawText(label, -width / 2f + textOffsetX + paddingX, textOffsetY, 0.0F, 0.5F);
                  } else if (labelSide == 2) {
                     GameRenderer.drawText(label, width / 2f + textOffsetX - paddingX, textOffsetY, 1.0F, 0.5F);
                  } else {
                     GameRenderer.drawText(label, textOffsetX, textOffsetY, 0.5f, 0.5f);
                  }
                  GameRenderer.canvas.popFont();
               } else if (labelSide == 1) {
                  GameRenderer.drawText(label, -width / 2f + textOffsetX + paddingX, textOffsetY, 0.0F, 0.5F);
               } else if (labelSide == 2) {
                  GameRenderer.drawText(label, width / 2f + textOffsetX - paddingX, textOffsetY, 1.0F, 0.5F);
               } else {
                  GameRenderer.drawText(label, textOffsetX, textOffsetY, 0.5f, 0.5f);
               }
               GameRenderer.canvas.popMatrix();
            }
            // The glow is drawn only in the idle branch, after the control itself, while
            // drawShadow ran at the start of draw for both branches.
            if (glowSweep) {
               // Sweeping highlight drawn over the control
               GameRenderer.canvas.setColor(1f, 1f, 1f);
               GameRenderer.canvas.setBlendMode(2);
               // glowAmount becomes the alpha for this one image, and alpha is set back to 1 right
               // after. At the 0.3 cap, the highlight is drawn at 0.3 alpha.
               GameRenderer.canvas.setAlpha(glowAmount);
               GameRenderer.canvas.drawImage(highlightImage.image, scrollOffset, 0f);
               GameRenderer.canvas.setAlpha(1f);
            }
         }
      }
      // endRender runs even when applyActiveAlpha returned false, matching the render call at the
      // top.
      super.endRender();
      return 0;
   }

   /**
    * Also sets the colour of the text box's inner rectangle. A red of -1 switches off both that
    * rectangle and the border lines, since draw tests only outlineRed.
    */
   public final int setOutlineColor(float r, float g, float b) {
      outlineRed = r;
      outlineGreen = g;
      outlineBlue = b;
      return 0;
   }

   /**
    * Colours only the four border lines of a text box, and whether they are drawn depends on the
    * outline red value.
    */
   public final int setBorderColor(float r, float g, float b) {
      borderRed = r;
      borderGreen = g;
      borderBlue = b;
      return 0;
   }

   /**
    * Unchecks this tile while keeping one member of its group checked. All members are cleared,
    * then the first other member found in allTiles order is checked. If this tile is the only
    * member, the group ends up with nothing checked. Ungrouped tiles are simply unchecked. Other
    * kinds are ignored.
    */
   public final int deselectGroup() {
      if (kind == 3) {
         if (groupId != 0) {
            ButtonEntryCursor iter = allTiles.createCursor();
            while (iter.hasNext()) {
               ButtonEntry entry = iter.next();
               Button other = entry.item;
               if (other.groupId == groupId) {
                  other.checked = false;
               }
            }
            // The second pass starts again from the front of allTiles and stops at the first other
            // member, so exactly one tile ends up checked when the group has two or more members.
            // For a group listed as A, B, C, calling this on A checks B, and calling it on B or C
            // checks A.
            iter = allTiles.createCursor();
            while (iter.hasNext()) {
               ButtonEntry entry = iter.next();
               Button other = entry.item;
               if (other.groupId == groupId && this != other) {
                  other.checked = true;
                  break;
               }
            }
         } else {
            checked = false;
         }
      }
      return 0;
   }

   /**
    * Checks this tile, first clearing every member of its group when groupId is non-zero. Unlike a
    * press in tick on an ungrouped tile, it never toggles a checked tile off. Other kinds are
    * ignored.
    */
   public final int selectGroup() {
      if (kind == 3) {
         if (groupId != 0) {
            ButtonEntryCursor iter = allTiles.createCursor();
            while (iter.hasNext()) {
               ButtonEntry entry = iter.next();
               Button other = entry.item;
               if (other.groupId == groupId) {
                  other.checked = false;
               }
            }
            checked = true;
         } else {
            checked = true;
         }
      }
      return 0;
   }

   public final int tick() {
      // updateFrame runs on every tick, active or not, while the drag, hover and glow work below
      // only happens for an active control.
      super.updateFrame();
      if (isActive()) {
         // Kinds 5, 6 and 7, and kind 4 below, have hovered cleared on every active tick. That
         // keeps draw on its non-hovered path, the only path that draws these kinds. Both
         // hovered branches handle kinds 1 to 3 only.
         if (kind == 5) {
            hovered = false;
         } else if (kind == 7) {
            hovered = false;
         } else if (kind == 4) {
            // While the thumb is held, the pointer coordinate is mapped back to a fraction of the
            // same track draw uses. For a 200-wide bar with padding 5, the track starts at -90 and
            // is 180 long, so a point at 45 gives (45 + 90) / 180 = 0.75.
            if (hasThumb && holding) {
               if (vertical) {
                  float trackMin = -height / 2f + paddingY * 2f;
                  float trackRange = height - paddingY * 4f;
                  fillFraction = (GameRenderer.getPointY(0) - trackMin) / trackRange;
               } else {
                  float trackMin = -width / 2f + paddingX * 2f;
                  float trackRange = width - paddingX * 4f;
                  fillFraction = (GameRenderer.getPointX(0) - trackMin) / trackRange;
               }
               // Clamping keeps the fill inside the bar when the pointer leaves the track: a point
               // at 120 gives (120 + 90) / 180 ≈ 1.17, which is stored as 1.
               if (fillFraction < 0) {
                  fillFraction = 0;
               }
               if (fillFraction > 1) {
                  fillFraction = 1;
               }
            }
            hovered = false;
         } else if (kind == 6) {
            hovered = false;
         }

         if (glowSweep) {
            // Phase switch for the sweeping glow. The initial lastTickMs and phaseDelayMs are 0,
            // so the first tick where GameBridge.millisecs() is above 0 goes straight to phase
            // 1. Phase 1 (glow rising) then lasts more than longPhaseMs, 2000 by default. Phase 0
            // (glow falling) lasts more than shortPhaseMs, 5000 by default.
            if ((GameBridge.millisecs() - lastTickMs) > phaseDelayMs) {
               if (phaseIndex != 0) {
                  phaseIndex = 0;
                  phaseDelayMs = shortPhaseMs;
               } else {
                  phaseIndex = 1;
                  phaseDelayMs = longPhaseMs;
               }
               lastTickMs = GameBridge.millisecs();
            }
            // With step 4 and a 256-wide highlight, the offset climbs 4, 8, ... up to 64. The next
            // step gives 68, which exceeds 64, so it drops back to 0 and the sweep repeats every
            // 17 ticks.
            scrollOffset += scrollStep;
            if (scrollOffset > highlightImage.image.getWidth() / 4.0F) {
               scrollOffset = 0;
            }
            // The glow moves 0.01 per tick within 0..0.3, so a full rise or fall takes 30 ticks.
            // draw uses it as the draw scale of the sweeping highlight.
            if (phaseIndex != 0) {
               glowAmount += 0.01F;
               if (glowAmount > 0.3F) {
                  glowAmount = 0.3F;
               }
            } else {
               glowAmount -= 0.01F;
               if (glowAmount < 0) {
                  glowAmount = 0;
               }
            }
         }
      }

      // popState sits between the frame work above and the input handling below, and pressed and
      // released are read only after it.
      super.popState();
      if (isActive()) {
         // Buttons and bars only play the click sound on a press and clear released here, and
         // their return value is decided at the end.
         if ((kind == 1) || (kind == 2) || (kind == 4)) {
            if (pressed) {
               GameRenderer.playSound(clickSound, 1, 999.0F);
            }
            if (released) {
               released = false;
            }
         } else if (kind == 3) {
            // A press on a grouped tile clears the group and checks this tile, so pressing a
            // member that is already checked keeps it checked. An ungrouped tile toggles.
            if (pressed) {
               GameRenderer.playSound(clickSound, 1, 999.0F);
               if (groupId != 0) {
                  ButtonEntryCursor iter = allTiles.createCursor();
                  while (iter.hasNext()) {
                     ButtonEntry entry = iter.next();
                     Button other = entry.item;
                     if (other.groupId == groupId) {
                        other.checked = false;
                     }
                  }
                  checked = true;
               } else if (checked) {
                  checked = false;
               } else {
                  checked = true;
               }
            }
         } else if (kind == 6) {
            // Only non-stroked text boxes handle presses and edit requests here. A stroked box
            // still returns 1 on a press through the check at the end.
            if (!stroked) {
               if (pressed) {
                  GameRenderer.playSound(clickSound, 1, 999.0F);
                  // Both branches start the layout at hitX with the current text and this box as
                  // target, using the box's font when one is set. Only when the layout was not yet
                  // active is show(false) called afterwards.
                  if (GameRenderer.layout.active) {
                     if (shader != null) {
                        GameRenderer.canvas.pushFont();
                        GameRenderer.canvas.setFont(shader);
                        GameRenderer.layout.start(hitX, text, this);
                        clicked = false;
                        GameRenderer.canvas.popFont();
                     } else {
                        GameRenderer.layout.start(hitX, text, this);
                        clicked = false;
                     }
                  } else {
                     if (shader != null) {
                        GameRenderer.canvas.pushFont();
                        GameRenderer.canvas.setFont(shader);
                        GameRenderer.layout.start(hitX, text, this);
                        clicked = false;
                        GameRenderer.canvas.popFont();
                     } else {
                        GameRenderer.layout.start(hitX, text, this);
                        clicked = false;
                     }
                     GameRenderer.layout.show(false);
                  }
               }
               // An edit request starts the layout as if the box were pressed near its right end:
               // a 100-wide box sets hitX to 100 / 2 - 2 = 48 before the same start calls.
               if (editRequested) {
                  editRequested = false;
                  hitX = (width / 2f - 2f);
                  if (GameRenderer.layout.active) {
                     if (shader != null) {
                        GameRenderer.canvas.pushFont();
                        GameRenderer.canvas.setFont(shader);
                        GameRenderer.layout.start(hitX, text, this);
                        clicked = false;
                        GameRenderer.canvas.popFont();
                     } else {
                        GameRenderer.layout.start(hitX, text, this);
                        clicked = false;
                     }
                  } else {
                     if (shader != null) {
                        GameRenderer.canvas.pushFont();
                        GameRenderer.canvas.setFont(shader);
                        GameRenderer.layout.start(hitX, text, this);
                        clicked = false;
                        GameRenderer.canvas.popFont();
                     } else {
                        GameRenderer.layout.start(hitX, text, this);
                        clicked = false;
                     }
                     GameRenderer.layout.show(false);
                  }
               }
               // While this box is the layout's target, text is copied back from the layout on
               // every active tick, so draw shows the edited text.
               if (GameRenderer.layout.active && GameRenderer.layout.textBox == this) {
                  text = GameRenderer.layout.getText();
               }
               // A true clicked ends tick here with 1, before the drag and press checks.
               if (clicked) {
                  clicked = false;
                  return 1;
               }
            }
         }

         // Return codes: 999 while a bar's thumb is held, which wins over a press on the same
         // tick; 1 on a press; 0 otherwise, and always 0 for an inactive control.
         if ((kind == 4) && hasThumb && holding) {
            return 999;
         }
         if (pressed) {
            return 1;
         }
      }
      return 0;
   }

   /**
    * Draws a red silhouette of the control into this control's cacheTexture, shifted left by
    * scrollOffset; update attached that texture to the highlight image's material. It needs
    * cacheTexture, highlightImage and sharedShadowBatch, so update must have run with highlighted
    * set.
    */
   public final int drawShadow() {
      sharedShadowBatch.setRenderTarget(cacheTexture);
      // Clearing to transparent black removes the previous silhouette, since the batch is shared
      // and only its target changes.
      sharedShadowBatch.clear(0.0F, 0.0F, 0.0F, 0.0F);
      sharedShadowBatch.pushMatrix();
      // Moving the origin to the texture centre lets the shapes use the same centred coordinates
      // as draw: a 256 by 64 highlight puts the origin at (128, 32).
      sharedShadowBatch.translate(highlightImage.image.getWidth() / 2.0F, highlightImage.image.getHeight() / 2.0F);
      sharedShadowBatch.setColor(1.0F, 0f, 0f);
      // Kinds 1 and 7 reuse the stretched frame, tiles make the same checked choice as draw, bars
      // prefer the fill image, and kind 6 uses a plain width by height rectangle.
      if ((kind == 1) || (kind == 7)) {
         sharedShadowBatch.drawFrame(upImage.image, (-scrollOffset), 0f, (int) frameWidth, 0f, frameScaleX, frameScaleY);
      } else if (kind == 2) {
         sharedShadowBatch.drawImage(upImage.image, (-scrollOffset), 0f);
      } else if (kind == 3) {
         if (checked) {
            sharedShadowBatch.drawImage(upImage.image, (-scrollOffset), 0f);
         } else {
            sharedShadowBatch.drawImage(uncheckedImage.image, (-scrollOffset), 0f);
         }
      } else if (kind == 4) {
         if (fillImage != null && fillImage.image != null) {
            sharedShadowBatch.drawImage(fillImage.image, (-scrollOffset), 0f);
         } else {
            sharedShadowBatch.drawImage(upImage.image, (-scrollOffset), 0f);
         }
      } else if (kind == 5) {
         sharedShadowBatch.drawString(label, (-scrollOffset), 0f, textHandleX, textHandleY);
      } else if (kind == 6) {
         sharedShadowBatch.drawRect((-scrollOffset), 0f, width, height, null, 0f, 0f, 1f, 1f);
      }
      // flush pushes the batched drawing into cacheTexture before the matrix is popped.
      sharedShadowBatch.flush();
      sharedShadowBatch.popMatrix();
      return 0;
   }

   /**
    * Draws the current fill rectangle in red into progressTexture, cleared to transparent first.
    * This repeats on every draw call while a fill image is loaded. The geometry matches the
    * plain-colour bar drawn in draw.
    */
   public final int drawProgress() {
      // The target is set before clearing, so only progressTexture is wiped.
      progressBatch.setRenderTarget(progressTexture);
      progressBatch.clear(0.0F, 0.0F, 0.0F, 0.0F);
      progressBatch.pushMatrix();
      // Translating to the texture centre lines its coordinates up with draw's. A 200 by 30 fill
      // image shifts them by (100, 15), so a rectangle starting at -95 lands at 5.
      progressBatch.translate(progressTexture.getWidth() / 2.0F, progressTexture.getHeight() / 2.0F);
      progressBatch.setColor(1.0F, 0f, 0f);
      // The vertical or horizontal choice and the rectangle sizes follow the plain fill in draw,
      // so 0.5 of a 190-unit inner width covers 95 units.
      if (vertical) {
         progressBatch.drawRect(
                 (-width / 2f + paddingX),
                 (-height / 2f + paddingY),
                 (width - paddingX * 2f),
                 (fillFraction * (height - paddingY * 2f)),
                 null,
                 0f,
                 0f,
                 1f,
                 1f
         );
      } else {
         progressBatch.drawRect(
                 (-width / 2f + paddingX),
                 (-height / 2f + paddingY),
                 (fillFraction * (width - paddingX * 2f)),
                 (height - paddingY * 2f),
                 null,
                 0f,
                 0f,
                 1f,
                 1f
         );
      }
      // flush pushes the rectangle into progressTexture before the matrix state is restored.
      progressBatch.flush();
      progressBatch.popMatrix();
      return 0;
   }
}
