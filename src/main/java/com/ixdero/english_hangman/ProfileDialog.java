/*
 * Draws and runs a profile dialog in which the player picks one of 18 profile image tiles, edits a
 * nickname, copies the shown player name to the clipboard and closes with a done button. layout
 * must run first to create both buttons, and onUpdate loads the caption sprite that render reads,
 * which starts null. updateProfile does one input pass in this order: caption refresh, done button
 * (which saves settings), name field, tile and copy hit tests, then it either consumes a touch
 * inside the dialog or defers to the base update. render draws the contents only while the dialog
 * is active but always calls the base draw.
 */
package com.ixdero.english_hangman;

class ProfileDialog extends GameScreenBase {
    /**
     * Static, so one resetCaptions call clears it for every instance; while it is set, the next
     * updateProfile reapplies the localized button labels.
     */
    static boolean captionsDirty;
    Button doneButton = null;
    Button nameField = null;
    Image captionSprite = null;

    public final int render() {
        int avatarRow;
        int avatarCol;

        super.computeClip();
        if (this.active) {
            GameRenderer.canvas.setAlpha(0.2f);
            GameRenderer.canvas.setColor(0.0f, 0.0f, 0.0f);

            // Shadow rectangle shifted 10 right and 40 down from the panel and drawn at 20% alpha
            // before the panel covers most of it.
            float shadowX = -this.width / 2.0f + 10.0f;
            float shadowY = -this.height / 2.0f + 40.0f;
            float shadowW = this.width - 10.0f;
            float shadowH = this.height - 40.0f;
            GameRenderer.canvas.drawRect(shadowX, shadowY, shadowW, shadowH, null, 0.0f, 0.0f, 1.0f, 1.0f);

            GameRenderer.canvas.setAlpha(1.0f);
            GameRenderer.canvas.setColor(0.0f, 0.0f, 0.0f);

            float panelX = -this.width / 2.0f;
            float panelY = -this.height / 2.0f;
            float panelW = this.width - 10.0f;
            float panelH = this.height - 40.0f;
            GameRenderer.canvas.drawRect(panelX, panelY, panelW, panelH, null, 0.0f, 0.0f, 1.0f, 1.0f);

            GameRenderer.canvas.setColor(1.0f, 0.992f, 0.725f);

            // Insetting this cream rectangle by 2 on each side leaves a 2-pixel black border from
            // the panel drawn just before.
            float insetX = -this.width / 2.0f + 2.0f;
            float insetY = -this.height / 2.0f + 2.0f;
            float insetW = this.width - 10.0f - 4.0f;
            float insetH = this.height - 40.0f - 4.0f;
            GameRenderer.canvas.drawRect(insetX, insetY, insetW, insetH, null, 0.0f, 0.0f, 1.0f, 1.0f);

            GameRenderer.canvas.setColor(0.65f, 0.894f, 0.78f);

            // One ruled line for every 40 pixels of height, minus one; a height of 800 gives the
            // bound 800 / 40 - 1 = 19, so rows 0 to 18 are drawn 40 apart starting 20 below the
            // top edge.
            for (int rowIndex = 0; rowIndex < this.height / 40.0f - 1.0f; rowIndex = rowIndex + 1) {
                float rowX = -this.width / 2.0f + 12.0f;
                float rowY = -this.height / 2.0f + 20.0f + rowIndex * 40;
                float rowW = this.width - 30.0f - 4.0f;
                GameRenderer.canvas.drawRect(rowX, rowY, rowW, 1.0f, null, 0.0f, 0.0f, 1.0f, 1.0f);
            }

            GameRenderer.canvas.setColor(1.0f, 1.0f, 1.0f);

            // The caption sprite sits on each side of the title string, offset by half the text
            // width plus half the sprite width; the right copy is rotated 180 degrees to mirror
            // the left.
            float topLeftX = -(GameRenderer.getTextWidth(LocaleStrings.defaultStrings[7]) / 2.0f)
                    - this.captionSprite.getWidth() / 2 - 15.0f;
            float topLeftY = this.originY + 43.0f;
            GameRenderer.canvas.drawImage(this.captionSprite, topLeftX, topLeftY);

            float topRightX = GameRenderer.getTextWidth(LocaleStrings.defaultStrings[7]) / 2.0f
                    + this.captionSprite.getWidth() / 2 + 10.0f;
            float topRightY = this.originY + 43.0f;
            GameRenderer.canvas.drawImageRotated(this.captionSprite, topRightX, topRightY, 180.0f);

            GameRenderer.canvas.setColor(1.0f, 1.0f, 1.0f);

            GameRenderer.canvas.setColor(0.0f, 0.0f, 0.0f);

            GameRenderer.canvas.drawString(LocaleStrings.defaultStrings[18], -7.0f, -397.0f, 0.5f, 0.5f);

            GameRenderer.canvas.drawString(LocaleStrings.defaultStrings[21] + ":", -277.0f, -210.0f, 0.0f, 0.5f);

            GameRenderer.canvas.setColor(1.0f, 1.0f, 1.0f);

            for (avatarRow = 0; avatarRow < 3; avatarRow = avatarRow + 1) {
                for (avatarCol = 0; avatarCol < 6; avatarCol = avatarCol + 1) {
                    // Tile index is row * 6 + col, so row 1, col 2 is image 8, drawn at (2 * 72 -
                    // 130, 1 * 72 - 200) = (14, -128).
                    GameRenderer.canvas.drawImage(Config.profileImages[avatarRow * 6 + avatarCol], avatarCol * 72 - 130,
                            avatarRow * 72 - 200);
                }
            }

            GameRenderer.canvas.setColor(Config.goodRed, Config.goodGreen, Config.goodBlue);

            // Frame around the selected avatar.
            for (avatarRow = 0; avatarRow < 3; avatarRow = avatarRow + 1) {
                for (avatarCol = 0; avatarCol < 6; avatarCol = avatarCol + 1) {
                    // Only the tile that matches iconIndex gets the frame image, tinted with the
                    // Config good color set just above.
                    if (GameSettings.iconIndex == avatarRow * 6 + avatarCol) {
                        GameRenderer.canvas.drawImage(Config.correctImages[7], avatarCol * 72 - 130, avatarRow * 72 - 200);
                    }
                }
            }

            GameRenderer.canvas.setColor(0.0f, 0.0f, 0.0f);

            GameRenderer.canvas.drawString(LocaleStrings.defaultStrings[22] + ":", -267.0f, 27.0f, 0.0f, 0.5f);

            // This box matches the hit test in updateProfile that copies the user id.
            GameRenderer.canvas.drawRect(-278.0f, 70.0f, 543.0f, 56.0f, null, 0.0f, 0.0f, 1.0f, 1.0f);

            GameRenderer.canvas.setColor(1.0f, 1.0f, 1.0f);
            // Draws the player name inside the black box at 0.8 scale in white.
            GameRenderer.drawTextScaled(GameSettings.playerName, -267.0f, 97.0f, 0.8f, 0.0f, 0.5f);

            GameRenderer.canvas.setColor(1.0f, 1.0f, 1.0f);

            this.doneButton.draw();
            this.nameField.draw();
        }

        // Runs in both the active and the inactive state.
        super.draw();
        return 0;
    }

    public final int updateProfile() {
        int buttonResult;

        // Touch handling and any pending caption refresh run before the active check, so they
        // happen even for an inactive dialog.
        super.handleTouch();
        if (captionsDirty) {
            this.resetCaptions();
        }

        if (!this.active) {
            return super.update();
        }

        buttonResult = this.doneButton.tick();
        // A non-zero result from the done button marks settings dirty, saves them, resets the base
        // momentum and passes the same result back to the caller.
        if (buttonResult != 0) {
            Config.settingsDirty = true;
            GameSettings.saveGame("Profile Dialog");
            super.resetMomentum();
            return buttonResult;
        }

        if (this.nameField.tick() != 0) {
            // Commas in the typed name are stored as dashes; resetLayout swaps dashes back to
            // commas when it fills the field.
            GameSettings.nickname = TextUtil.replaceLiteral(this.nameField.text, ",", "-");
            super.update();
            return 1;
        }

        int row = 0;
        int boxX;
        int col;
        int boxY;
        // Boxes sit 36 px left of and above the draw positions: tile 0 is drawn at (-130, -200)
        // and hit-tested from (-166, -236) over 72 by 72.
        while (row < 3) {
            for (col = 0; col < 6; col = col + 1) {
                boxX = col * 72 - 166;
                boxY = row * 72 - 236;
                // Each hit selects that tile and plays the click sound; if several boxes report a
                // hit, the last one checked sets iconIndex.
                if (super.containsPointer(boxX, boxY, 72, 72) != 0) {
                    GameSettings.iconIndex = row * 6 + col;
                    GameRenderer.playSound(GameRenderer.clickSound, 1, 999.0f);
                }
            }
            row = row + 1;
        }

        // A hit on the name box copies playerName to the clipboard and plays the click sound.
        if (super.containsPointer(-278, 70, 543, 56) != 0) {
            Config.appUtils.copyToClipboard(GameSettings.playerName);
            GameRenderer.playSound(GameRenderer.clickSound, 1, 999.0f);
        }

        // A touch inside the dialog stops here and returns 999 after momentum is reset, so the
        // base update does not see it.
        if (super.isTouchInside() != 0) {
            super.resetMomentum();
            return 999;
        }

        return super.update();
    }

    @Override
    public final int onUpdate() {
        super.onUpdate();
        // The caption sprite is reloaded on every onUpdate call; render reads its width, so this
        // must run before the first active render.
        this.captionSprite = GameRenderer.loadImage("button/dialog_caption.png", 0.5f, 0.5f, 3, null);
        this.doneButton.update();
        this.nameField.update();
        return 0;
    }

    public final ProfileDialog layout(float x, float y, int width, int height, boolean visible, float pivotX,
                                      float pivotY, String title) {
        // The base setup runs before the buttons are created, and the done button's y is then
        // taken as originY + 767.
        super.setup(x, y, width, height, visible, pivotX, pivotY, title);
        this.doneButton = Button
                .createImageButton(LocaleStrings.defaultStrings[9], 0.0f, this.originY + 767.0f,
                        "button/general.png", "", true, false, "");

        this.nameField = Button.createTextBox(LocaleStrings.defaultStrings[20] + ":", 0.0f, -307.0f, 300.0f, 0.0f, 1,
                false, false, true, false, "");

        return this;
    }

    public final int resetCaptions() {
        // Reapplies the localized labels to both buttons and clears the shared dirty flag.
        this.doneButton.label = LocaleStrings.defaultStrings[9];

        this.nameField.label = LocaleStrings.defaultStrings[20] + ":";

        captionsDirty = false;
        return 0;
    }

    public final int resetLayout() {
        // Gives both buttons black text tint and fills the name field from the stored nickname; it
        // sets no geometry, so the buttons must already exist from layout.
        this.doneButton.textScaleX = 0.8f;
        this.doneButton.textScaleY = 0.8f;

        this.doneButton.textOffsetY = -5.0f;

        this.doneButton.tintRed = 0.0f;
        this.doneButton.tintGreen = 0.0f;
        this.doneButton.tintBlue = 0.0f;

        this.nameField.text = TextUtil.replaceLiteral(GameSettings.nickname, "-", ",");

        this.nameField.tintRed = 0.0f;
        this.nameField.tintGreen = 0.0f;
        this.nameField.tintBlue = 0.0f;
        this.nameField.setBorderColor(0.0f, 0.0f, 0.0f);

        this.nameField.setOutlineColor(1.0f, 0.992f, 0.725f);
        this.nameField.setOutlineColor(1.0f, 1.0f, 1.0f);
        return 0;
    }

}
