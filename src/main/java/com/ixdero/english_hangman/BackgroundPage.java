package com.ixdero.english_hangman;

/**
 * Base page that draws the loading screen and drives the main page.
 */
abstract class BackgroundPage
{
    /**
     * A and B move right and C and D move left, at 100 units per drawClouds call.
     */
    int cloudOffsetA = -3000, cloudOffsetB = -2000, cloudOffsetC = 3000, cloudOffsetD = 2000;

    /**
     * Get self reference.
     * @return This page instance.
     */
    public final BackgroundPage self() {
        return this;
    }

    /**
     * Draw the loading progress bar.
     * @return Result code.
     */
    public final int drawLoadingBar() {

        GameRenderer.canvas.pushMatrix();
        // This push is popped at the end of this method, so the bar's translation never leaks to
        // later drawing.
        GameRenderer.canvas.translate(GameRenderer.loadingBarOffsetX, GameRenderer.loadingBarOffsetY);
        if (GameRenderer.smoothing)
        {
            GameRenderer.canvas.setColor(0.3f, 0.3f, 0.3f);
            // The track is centred on x = 0: it starts at -loadingBarWidth/2 and is loadingBarWidth wide. The fill
            // is inset by 1 on each side. Example: loadingBarWidth 400 and progress 0.5 give a fill 199
            // wide.
            GameRenderer.canvas.drawRect(-GameRenderer.loadingBarWidth / 2, GameRenderer.loadingBarY, GameRenderer.loadingBarWidth, 10, null, 0, 0, 1, 1);
            GameRenderer.canvas.setColor(1f, 1f, 1f);
            GameRenderer.canvas.drawRect(-GameRenderer.loadingBarWidth / 2 + 1, GameRenderer.loadingBarY + 1, (GameRenderer.loadingBarWidth - 2) * GameRenderer.progress, 8, null, 0, 0, 1, 1);
        }
        else
        {
            GameRenderer.canvas.setColor(0.3f, 0.3f, 0.3f);
            GameRenderer.canvas.drawRect(-GameRenderer.loadingBarWidth / 2, GameRenderer.loadingBarY, GameRenderer.loadingBarWidth, 20, null, 0, 0, 1, 1);
            GameRenderer.canvas.setColor(1f, 1f, 1f);
            GameRenderer.canvas.drawRect(-GameRenderer.loadingBarWidth / 2 + 2, GameRenderer.loadingBarY + 2, (GameRenderer.loadingBarWidth - 4) * GameRenderer.progress, 16, null, 0, 0, 1, 1);
        }
        GameRenderer.canvas.popMatrix();

        return 0;
    }

    /**
     * Draw the moving rectangles.
     * @return Result code.
     */
    public final int drawClouds() {

        GameRenderer.canvas.pushMatrix();
        // The 45 degree rotation makes the strips run diagonally. It is undone by the popMatrix
        // below.
        GameRenderer.canvas.rotate(45);
        // The offset moves before the bound check. A goes from -3000 to 3100 after 61 calls and
        // then restarts at -3500, 500 past its first start. The speed is per frame, not per unit
        // of time.
        if ((cloudOffsetA += 100) > 3000)
            cloudOffsetA = -3500;
        if ((cloudOffsetB += 100) > 2000)
            cloudOffsetB = -2500;
        if ((cloudOffsetC -= 100) < -3000)
            cloudOffsetC = 3500;
        if ((cloudOffsetD -= 100) < -2000)
            cloudOffsetD = 2500;
        GameRenderer.canvas.setAlpha(1);
        GameRenderer.canvas.setColor(1f, 1f, 1f);
        GameRenderer.canvas.drawRect(cloudOffsetA, -500, 2000, 100, null, 0, 0, 1, 1);
        GameRenderer.canvas.drawRect(cloudOffsetB, -300, 2000, 10, null, 0, 0, 1, 1);
        GameRenderer.canvas.drawRect(cloudOffsetC, 300, 2000, 200, null, 0, 0, 1, 1);
        GameRenderer.canvas.drawRect(cloudOffsetD, 0, 2000, 5, null, 0, 0, 1, 1);
        // This fifth strip reuses offset A, so it always moves with the first strip.
        GameRenderer.canvas.drawRect(cloudOffsetA, 300, 2000, 100, null, 0, 0, 1, 1);
        GameRenderer.canvas.popMatrix();

        return 0;
    }

    /**
     * Sets up the pages once loading has finished: here the keyboard (GameRenderer.layout).
     * @return Result code.
     */
    public int layoutPages() {

        // The layout is reset before its options and parameters are set, so no earlier settings
        // remain.
        GameRenderer.layout.reset();
        GameRenderer.layout.setScrollable(false, false);
        GameRenderer.layout.setLayout(4, 500, 7, 1);

        return 0;
    }

    /**
     * Lets the pages load their images once the assets are ready: here the keyboard.
     * @return Result code.
     */
    public int loadPageImages() {

        GameRenderer.layout.onUpdate();

        return 0;
    }

    /**
     * Flag a back request.
     * @return Result code.
     */
    public final int onPause() {

        GameRenderer.backRequested = true;

        return 0;
    }

    /**
     * Initialize screen and load resources.
     * @return Result code.
     */
    public int initScreen() {

        GameRenderer.screenInitTime = GameBridge.millisecs();
        GameBridge.setUpdateRate((int)GameRenderer.updateRate);
        // screenScaleX and screenScaleY are ratios of device size to design size, used by drawFrame and
        // pollStatus to scale the canvas. Example: device width 1920 and designWidth 1280 give 1.5.
        GameRenderer.screenScaleX = GameBridge.getWidth() / GameRenderer.designWidth;
        GameRenderer.screenScaleY = GameBridge.getHeight() / GameRenderer.designHeight;
        GameRenderer.canvas = new GraphicsContext().init(null);
        GameRenderer.loadFont();
        GameRenderer.initProgress();


        GameRenderer.clickSound = NativeBridge.loadSound("Click.mp3");


        // drawFrame waits for these two images to finish loading before it leaves state 0. The
        // LazyImage entries below are not part of that wait.
        GameRenderer.splashImage = Image.load(GameRenderer.splashPath, 0.5f, 0.5f, 3, null);


        GameRenderer.logoImage = Image.load(GameRenderer.logoPath, 0.5f, 0.5f, 3, null);


        GameRenderer.buttonImage = LazyImage.enqueue("button.png", 0.5f, 0.5f, 3, null);

        GameRenderer.buttonPushImage = LazyImage.enqueue("button_push.png", 0.5f, 0.5f, 3, null);


        GameRenderer.panelImage = LazyImage.enqueue("panel.png", 0.5f, 0.5f, 3, null);

        // When designWidth is above designHeight, the layout is designed at 1280x328. It is scaled by
        // designWidth/1280 and centred 164 (half of 328) scaled units above the bottom edge.
        // Example: designWidth 1920 gives hudScale 1.5 and a centre at designHeight - 246.
        if (GameRenderer.designWidth > GameRenderer.designHeight)
        {
            float hudScale = GameRenderer.designWidth / 1280;
            (GameRenderer.layout = new OnScreenKeyboard().setup(GameRenderer.designWidth / 2, GameRenderer.designHeight - 164 * hudScale, 1280, 328, false, 1280, 328, "")).setScale(hudScale);
        }
        else
        {
            // Otherwise the design size is 740x544, and 272 is half its height.
            float hudScale = GameRenderer.designWidth / 740;
            (GameRenderer.layout = new OnScreenKeyboard().setup(GameRenderer.designWidth / 2, GameRenderer.designHeight - 272 * hudScale, 740, 544, false, 740, 544, "")).setScale(hudScale);
        }

        return 0;
    }

    /**
     * Main frame rendering and screen state management.
     * @return Result code.
     */
    public final int drawFrame() {

        GameRenderer.canvas.setFont(GameRenderer.activeFont);
        GameRenderer.loaded = false;
        // This push is popped by finishFrame, so drawFrame and finishFrame must run as a pair each
        // frame.
        GameRenderer.canvas.pushMatrix();
        GameRenderer.canvas.scale(GameRenderer.screenScaleX, GameRenderer.screenScaleY);
        GameRenderer.canvas.clear(0, 0, 0, 1);
        GameRenderer.canvas.clear(GameRenderer.clearRed, GameRenderer.clearGreen, GameRenderer.clearBlue, 1);
        GameRenderer.canvas.setAlpha(1);
        GameRenderer.canvas.setColor(1f, 1f, 1f);
        // loadingState 0 fades in the splash, 1 waits for GameState, 2
        // waits for updateLoading, and 3 and 4 belong to finishFrame. The checks are separate ifs,
        // so one call can move through several states and draw the splash more than once.
        if (GameRenderer.loadingState == 0 && !GameRenderer.splashImage.isLoading() && !GameRenderer.logoImage.isLoading())
        {
            // Alpha rises by 0.05 per frame and is clamped at 1, which takes 20 frames. After
            // that, state 0 still lasts until more than splashMinTime has passed since lastLoadTime.
            if ((GameRenderer.splashAlpha += 0.05f) >= 1)
            {
                GameRenderer.splashAlpha = 1;
                if (GameBridge.millisecs() - GameRenderer.lastLoadTime > GameRenderer.splashMinTime)
                {
                    GameRenderer.loadingState = 1;
                }
            }
            GameRenderer.canvas.pushMatrix();
            GameRenderer.canvas.translate(GameRenderer.designWidth / 2, GameRenderer.designHeight / 2);
            GameRenderer.canvas.setColor(1f, 1f, 1f);
            GameRenderer.canvas.setAlpha(GameRenderer.splashAlpha);
            GameRenderer.canvas.drawImageScaled(GameRenderer.splashImage, 0, 0, 0, GameRenderer.splashScale, GameRenderer.splashScale);
            if (GameRenderer.cloudsEnabled)
            {
                this.drawClouds();
            }
            if (GameRenderer.logoImage != null)
            {
                GameRenderer.canvas.drawImage(GameRenderer.logoImage, GameRenderer.logoX, GameRenderer.logoY);
            }
            this.drawLoadingBar();
            GameRenderer.canvas.popMatrix();
        }
        if (GameRenderer.loadingState == 1)
        {
            if (!GameRenderer.gameStateReady)
            {
                // GameState.loadAllPending runs on every frame in state 1 until allReady holds.
                GameState.loadAllPending();
            }
            if (GameState.allReady() && !GameRenderer.gameStateReady)
            {
                GameRenderer.gameStateReady = true;
                // Status is logged only when GameState.logWhenReady is set.
                if (GameState.logWhenReady)
                {
                    LazyImage.logStatus(false);
                    LazyImageLoader.logStatus(false);
                    LazySoundStatus.logStatus(false);
                }
                this.loadPageImages();
                GameRenderer.loadingState = 2;
                // lastLoadTime restarts when state 2 is entered.
                GameRenderer.lastLoadTime = GameBridge.millisecs();
            }
            GameRenderer.canvas.pushMatrix();
            GameRenderer.canvas.translate(GameRenderer.designWidth / 2, GameRenderer.designHeight / 2);
            GameRenderer.canvas.setAlpha(GameRenderer.splashAlpha);
            GameRenderer.canvas.drawImageScaled(GameRenderer.splashImage, 0, 0, 0, GameRenderer.splashScale, GameRenderer.splashScale);
            if (GameRenderer.cloudsEnabled)
            {
                this.drawClouds();
            }
            if (GameRenderer.logoImage != null)
            {
                GameRenderer.canvas.drawImage(GameRenderer.logoImage, GameRenderer.logoX, GameRenderer.logoY);
            }
            this.drawLoadingBar();
            GameRenderer.canvas.popMatrix();
        }
        if (GameRenderer.loadingState == 2)
        {
            GameRenderer.canvas.pushMatrix();
            GameRenderer.canvas.translate(GameRenderer.designWidth / 2, GameRenderer.designHeight / 2);
            GameRenderer.canvas.setAlpha(1);
            GameRenderer.canvas.setColor(1f, 1f, 1f);
            GameRenderer.canvas.drawImageScaled(GameRenderer.splashImage, 0, 0, 0, GameRenderer.splashScale, GameRenderer.splashScale);
            if (GameRenderer.cloudsEnabled)
            {
                this.drawClouds();
            }
            if (GameRenderer.logoImage != null)
            {
                GameRenderer.canvas.drawImage(GameRenderer.logoImage, GameRenderer.logoX, GameRenderer.logoY);
            }
            this.drawLoadingBar();
            GameRenderer.canvas.popMatrix();
            if (GameRenderer.updateLoading())
            {
                GameRenderer.canvas.setAlpha(1);
                GameRenderer.loadingState = 3;
                // layoutPages runs only once, on the frame that enters state 3.
                this.layoutPages();
            }
        }

        return 0;
    }

    /**
     * Finish frame rendering and cleanup.
     * @return Result code.
     */
    public final int finishFrame() {

        // State 3 draws the splash one last time over the layout and moves to 4. In state 4 only
        // the layout is drawn.
        if (GameRenderer.loadingState == 3 || GameRenderer.loadingState == 4)
        {
            GameRenderer.layout.render();
        }
        if (GameRenderer.loadingState == 3)
        {
            GameRenderer.loadingState = 4;
            GameRenderer.canvas.pushMatrix();
            GameRenderer.canvas.translate(GameRenderer.designWidth / 2, GameRenderer.designHeight / 2);
            GameRenderer.canvas.setColor(1f, 1f, 1f);
            GameRenderer.canvas.setAlpha(GameRenderer.splashAlpha);
            GameRenderer.canvas.drawImageScaled(GameRenderer.splashImage, 0, 0, 0, GameRenderer.splashScale, GameRenderer.splashScale);
            if (GameRenderer.cloudsEnabled)
            {
                this.drawClouds();
            }
            if (GameRenderer.logoImage != null)
            {
                GameRenderer.canvas.drawImage(GameRenderer.logoImage, GameRenderer.logoX, GameRenderer.logoY);
            }
            this.drawLoadingBar();
            GameRenderer.canvas.popMatrix();
        }
        // This pops the matrix pushed at the start of drawFrame. The flush comes after all
        // drawing.
        GameRenderer.canvas.popMatrix();
        GameRenderer.canvas.flush();

        return 0;
    }

    /**
     * Poll status and handle input.
     * @return Non-zero if the layout handled the input.
     */
    public final int pollStatus() {

        // onPause sets backRequested, and it is cleared again on the next poll.
        GameRenderer.backRequested = false;
        GameRenderer.updateVolumeFade();

        // In states 3 and 4 this push is popped here when the layout handles the input. Otherwise
        // validateMainPage pops it.
        if (GameRenderer.loadingState == 3 || GameRenderer.loadingState == 4)
        {
            GameRenderer.canvas.pushMatrix();
            GameRenderer.canvas.scale(GameRenderer.screenScaleX, GameRenderer.screenScaleY);
            if (GameRenderer.layout.handleInput() != 0)
            {
                GameRenderer.canvas.popMatrix();

                return 1;
            }
        }

        return 0;
    }

    /**
     * Validate that a main page has been set.
     * @return Result code.
     */
    public final int validateMainPage() {

        if (GameRenderer.loadingState == 3 || GameRenderer.loadingState == 4)
        {
            GameRenderer.canvas.popMatrix();
            // The main page is checked only once loading has reached state 3 or 4.
            if (!GameRenderer.mainPageSet)
            {
                TextUtil.fail("You need to call SetAsMain() in one of your Page to be your main page");
            }
        }

        return 0;
    }
}
