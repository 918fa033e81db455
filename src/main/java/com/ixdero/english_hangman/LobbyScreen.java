/*
 * The lobby page, built on GameScreenBase. setup places the icon row and the three mode buttons
 * relative to originX and originY. onUpdate reloads the images and refreshes each button, render
 * draws the page, and updateLobby turns a button click into values on Config. setup must run
 * before the other methods, because the buttons start as null. A click changes no screen here: it
 * sets show or request flags, the active page, the mode, the colours and the lives.
 */
package com.ixdero.english_hangman;

/**
 * Lobby screen with a top row of icon buttons and three mode buttons. A click only sets
 * Config flags or mode values for other code to act on.
 */
class LobbyScreen extends GameScreenBase {

    Button pointButton;
    Button settingButton;
    Button highscoreButton;
    Button statisticButton;
    Button shopButton;
    Button classicButton;
    Button journeyButton;
    Button passButton;
    Image lobbyBackground;
    Image logoImage;
    /**
     * This flag is static, so every instance shares it. The next updateLobby calls resetLabels,
     * which clears it.
     */
    static boolean needsLabelReset = false;
    Image pointIcon;

    /**
     * While the screen is inactive, nothing on it is drawn, but super.draw still runs every time.
     */
    public final int render() {
        // computeClip runs on every call, active or not, before anything is drawn.
        super.computeClip();
        if (active) {
            GameRenderer.canvas.setColor(1.0f, 1.0f, 1.0f);
            // The background and the logo use fixed coordinates rather than originX and originY,
            // unlike the icon row.
            GameRenderer.canvas.drawImage(lobbyBackground, 0.0f, 0.0f);
            GameRenderer.canvas.drawImage(logoImage, 0.0f, -178.0f);
            // The version text and the point count are rebuilt from their sources on every frame.
            GameRenderer.drawTextScaled("Version " + String.valueOf(Config.appVersion), originX + 356.0f, originY + 1251.0f, 0.5f, 0.5f, 0.5f);
            GameRenderer.canvas.drawImage(pointIcon, originX + 135.0f, originY + 52.0f);
            // The count is drawn 95 units right of the point icon, at y 42 against the icon's 52.
            GameRenderer.canvas.drawString(String.valueOf(GameSettings.points), originX + 230.0f, originY + 42.0f, 1.0f, 0.5f);
            pointButton.draw();
            // The avatar is drawn after the point button and before the other buttons, so it
            // covers the first button and lies under the rest.
            GameRenderer.canvas.drawImage(Config.profileImages[GameSettings.iconIndex], -315.0f, -592.0f);
            settingButton.draw();
            highscoreButton.draw();
            statisticButton.draw();
            shopButton.draw();
            classicButton.draw();
            journeyButton.draw();
            passButton.draw();
        }
        super.draw();
        return 0;
    }

    public final int updateLobby() {
        int r = 0;
        // handleTouch runs on every call, active or not, before any button is ticked.
        super.handleTouch();
        // This check runs before the active check, so labels refresh even while the screen is
        // inactive.
        if (needsLabelReset) {
            resetLabels();
        }
        if (active) {
            // Buttons are polled in a fixed order and the first nonzero tick returns at once. At
            // most one button acts per call, and the buttons after it are not ticked that call.
            r = pointButton.tick();
            if (r != 0) {
                Config.showPointShop = true;
                // Every handled click calls resetMomentum and then returns that button's tick
                // value to the caller.
                super.resetMomentum();
                return r;
            }
            r = settingButton.tick();
            if (r != 0) {
                Config.showSettings = true;
                super.resetMomentum();
                return r;
            }
            r = highscoreButton.tick();
            if (r != 0) {
                Config.highScoreShow = true;
                // The URL is built on the click itself, right after the flag is set, within the
                // same update.
                Config.buildHighscoreUrl();
                super.resetMomentum();
                return r;
            }
            r = statisticButton.tick();
            if (r != 0) {
                Config.statisticShow = true;
                super.resetMomentum();
                return r;
            }
            r = shopButton.tick();
            if (r != 0) {
                Config.iapShow = true;
                super.resetMomentum();
                return r;
            }
            r = classicButton.tick();
            if (r != 0) {
                // Classic sets page 2, mode 1 and puzzleIndex -1 along with a puzzle request. The
                // colour block below overwrites every good, bad, letter, hint and blank component,
                // so no colour carries over from a previous mode.
                Config.activePage = 2;
                Config.gameMode = 1;
                Config.puzzleIndex = -1;
                Config.puzzleRequest = true;
                Config.goodRed = 0.0f;
                Config.goodGreen = 0.447f;
                Config.goodBlue = 1.0f;
                Config.badRed = 1.0f;
                // Transparent fill
                Config.badGreen = 0.0f;
                Config.badBlue = 0.0f;
                Config.letterColorR = 0.0f;
                Config.letterColorG = 0.0f;
                // Yellow shadow
                Config.letterColorB = 1.0f;
                Config.hintColorR = 1.0f;
                Config.hintColorG = 0.0f;
                Config.hintColorB = 0.0f;
                // No glow
                Config.blankColorR = 0.0f;
                Config.blankColorG = 0.0f;
                Config.blankColorB = 0.0f;

                // Difficulty 0 gives 8 lives, 1 gives 9 and 2 gives 7. Any other difficulty
                // keeps the previous maxLives.
                if (GameSettings.difficulty == 0) {
                    Config.maxLives = 8;
                } else if (GameSettings.difficulty == 1) {
                    Config.maxLives = 9;
                } else if (GameSettings.difficulty == 2) {
                    Config.maxLives = 7;
                }
                super.resetMomentum();
                return r;
            }
            r = journeyButton.tick();
            if (r != 0) {
                // Journey sets page 3 and a journey request but leaves gameMode and puzzleIndex
                // unchanged. As in the classic branch, every colour component is then overwritten,
                // here with other values.
                Config.activePage = 3;
                Config.journeyRequest = true;
                // Green stroke
                Config.goodRed = 0.0f;
                Config.goodGreen = 1.0f;
                Config.goodBlue = 0.0f;
                Config.badRed = 1.0f;
                Config.badGreen = 0.0f;
                Config.badBlue = 0.0f;
                Config.letterColorR = 0.956f;
                Config.letterColorG = 0.211f;
                // Light green shadow
                Config.letterColorB = 0.529f;
                Config.hintColorR = 0.956f;
                Config.hintColorG = 0.211f;
                Config.hintColorB = 0.529f;
                // Cyan glow
                Config.blankColorR = 0.0f;
                Config.blankColorG = 0.886f;
                Config.blankColorB = 0.886f;
                // Journey always gives 7 lives, whatever the difficulty.
                Config.maxLives = 7;
                super.resetMomentum();
                return r;
            }
            r = passButton.tick();
            if (r != 0) {
                // Set & Pass sets page 4, mode 4 and a settings request. Unlike the other two
                // modes it changes no colours and no maxLives, so those keep their last values.
                Config.activePage = 4;
                Config.gameMode = 4;
                Config.settingsRequest = true;
                super.resetMomentum();
                return r;
            }
        }
        // Reached only when the screen is inactive or no button fired.
        return super.update();
    }

    /**
     * Reloads the three images and updates every button. The constructor leaves the buttons null,
     * so setup must run before this.
     */
    @Override
    public final int onUpdate() {
        // The base onUpdate runs before this screen does any reloading of its own.
        super.onUpdate();
        // All three images use the same load arguments, and each call replaces the previous
        // reference.
        lobbyBackground = GameRenderer.loadImage("lobby.jpg", 0.5f, 0.5f, 3, null);
        pointIcon = GameRenderer.loadImage("button/point.png", 0.5f, 0.5f, 3, null);
        logoImage = GameRenderer.loadImage("mainlogo.png", 0.5f, 0.5f, 3, null);
        // The buttons are updated after the image loads, and a null button here means setup has
        // not run.
        pointButton.update();
        settingButton.update();
        highscoreButton.update();
        statisticButton.update();
        shopButton.update();
        classicButton.update();
        journeyButton.update();
        passButton.update();
        return 0;
    }

    LobbyScreen() {
        // Every field is set to null explicitly, the same as Java's default. setup fills the
        // buttons and onUpdate fills the images.
        pointButton = null;
        settingButton = null;
        highscoreButton = null;
        statisticButton = null;
        shopButton = null;
        classicButton = null;
        journeyButton = null;
        passButton = null;
        lobbyBackground = null;
        logoImage = null;
        pointIcon = null;
    }

    public final LobbyScreen setup(float x, float y, int width, int height, boolean flag, float pivotX, float pivotY, String title) {
        // The base setup runs before any button is placed from originX and originY.
        super.setup(x, y, width, height, flag, pivotX, pivotY, title);
        close();
        // The point button sits 5 units higher (originY + 47) than the rest of the row. The other
        // icons step left by about 98 units each: 682, 582, 484, 386.
        pointButton = Button.createImageButton("", originX + 56.0f, originY + 52.0f - 5.0f, "button/point_button.png", "", true, false, "");
        settingButton = Button.createImageButton("", originX + 682.0f, originY + 52.0f, "button/setting.png", "", true, false, "");
        highscoreButton = Button.createImageButton("", originX + 582.0f, originY + 52.0f, "button/highscore.png", "", true, false, "");
        statisticButton = Button.createImageButton("", originX + 484.0f, originY + 52.0f, "button/statistic.png", "", true, false, "");
        shopButton = Button.createImageButton("", originX + 386.0f, originY + 52.0f, "button/shop.png", "", true, false, "");
        // Mode buttons sit at x 0. Their y values are journey originY + 905, classic originY +
        // 1024 and Set & Pass originY + 1144. Label indices 0, 2 and 3 must match resetLabels.
        classicButton = Button.createImageButton(LocaleStrings.defaultStrings[0], 0.0f, (originY + 774.0f) + 250.0f, "button/classic.png", "", true, false, "");
        journeyButton = Button.createImageButton(LocaleStrings.defaultStrings[2], 0.0f, (originY + 655.0f) + 250.0f, "button/journey.png", "", true, false, "");
        passButton = Button.createImageButton(LocaleStrings.defaultStrings[3], 0.0f, (originY + 894.0f) + 250.0f, "button/language.png", "", true, false, "");
        return this;
    }

    /**
     * Reapplies labels from the same string indices used in setup, then clears the shared
     * flag.
     */
    public final int resetLabels() {
        // Needs the buttons that setup creates. Index 1 of defaultStrings is not used by the
        // lobby.
        classicButton.label = LocaleStrings.defaultStrings[0];
        journeyButton.label = LocaleStrings.defaultStrings[2];
        passButton.label = LocaleStrings.defaultStrings[3];
        needsLabelReset = false;
        return 0;
    }

    /**
     * Sets the three mode buttons' tint to 0,0,0 and scales the Set & Pass button to 0.8. Nothing in
     * this class sets them back.
     */
    public final int styleModeButtons() {
        classicButton.tintRed = 0.0f;
        classicButton.tintGreen = 0.0f;
        classicButton.tintBlue = 0.0f;
        journeyButton.tintRed = 0.0f;
        journeyButton.tintGreen = 0.0f;
        journeyButton.tintBlue = 0.0f;
        passButton.tintRed = 0.0f;
        passButton.tintGreen = 0.0f;
        passButton.tintBlue = 0.0f;
        passButton.textScaleX = 0.8f;
        passButton.textScaleY = 0.8f;
        return 0;
    }
}
