package com.ixdero.english_hangman;

/**
 * Screen context for managing game initialization and page state.
 */
class GameScreen extends GameCallback
{
    InputController input = null;
    AudioDevice music = null;
    InputState scene = null;

    /**
     * Called when the screen needs to update input.
     */
    @Override
    public final void updateInput()
    {
        this.input.update();
    }

    /**
     * Called when a key event occurs.
     * @param keyAction Key action.
     * @param eventType Event type.
     */
    @Override
    public final void onKey(int keyAction, int eventType) {

        // The scene sees every key event before the game gets its callbacks.
        this.scene.handleEvent(keyAction, eventType);
        switch (keyAction) {
            // Only keyAction 1 reaches the game, and only for eventType 432 or 416.
            case 1:
                if (eventType == 432)
                    GameBridge.app.onUpdate();
                else if (eventType == 416)
                    GameBridge.app.onCreate();
                break;
            default:
                break;
        }
    }

    /**
     * Called when the screen is touched.
     * @param eventType Event type.
     * @param eventCode Event code.
     * @param param1 First parameter.
     * @param param2 Second parameter.
     * @param param3 Third parameter.
     */
    @Override
    public final void onTouch(int eventType, int eventCode, float param1, float param2, float param3) {
        this.scene.setCamera(eventType, eventCode, param1, param2, param3);
    }

    /**
     * Called when the screen is shown.
     */
    @Override
    public final void onShow() {

        GameBridge.refresh(true);
        this.scene.presssed();
        // A nonzero frameMode wraps the game frame in PlatformUtils begin and end. A value of 2
        // picks onFullScreenFrame instead of onFrame.
        int fullScreen = this.input.frameMode();
        if (fullScreen != 0) {
            PlatformUtils.beginFrame();
        }
        if (fullScreen == 2) {
            GameBridge.app.getStatus();
        } else {
            GameBridge.app.onPause();
        }
        if (fullScreen != 0) {
            PlatformUtils.endFrame();
        }
        // Input and scene frames are closed only after the game's frame callback has run.
        this.input.endFrame();
        this.scene.clearReleased();
    }

    /**
     * Called when the screen is hidden.
     */
    @Override
    public final void onHide() {

        // Music is paused before the game's onHide runs.
        this.music.suspend();
        GameBridge.app.onTouch();
    }

    /**
     * Called when the screen is created.
     */
    @Override
    public final void onCreate() {

        // Input, music and scene are created and registered before GameBridge.initialize and
        // game.onCreate, so both can use them.
        this.input = new InputController();
        PlatformUtils.setInputController(this.input);
        PlatformUtils.setListener(null);
        this.music = new AudioDevice();
        AudioModule.setAudioDevice(this.music);
        this.scene = new InputState().init();
        CameraManager.setInputState(this.scene);
        GameBridge.refresh(false);
        GameBridge.initialize();
        GameBridge.app.onDraw();
    }

    /**
     * Called when the screen is destroyed.
     */
    @Override
    public final void onDestroy() {

        // The game's onDestroy runs before the music player is released.
        GameBridge.app.onResume();
        this.music.resume();
    }

    /**
     * Called when the screen is being dragged.
     * @param value1 First parameter.
     * @param value2 Second parameter.
     * @param value3 Third parameter.
     * @param value4 Fourth parameter.
     */
    @Override
    public final void onDrag(int value1, int value2, float value3, float value4) {
        this.scene.setPointer(value1, value2, value3, value4);
    }

    /**
     * Called when the screen is resumed.
     */
    @Override
    public final void onResume() {

        GameBridge.refresh(true);
        this.scene.pollPads();
        GameBridge.app.onDestroy();
        // Presses are cleared after the game's onResume has run.
        this.scene.clearPresses();
    }

    /**
     * Get self reference.
     *
     * @return this GameScreen instance
     */
    public final GameScreen self() {
        return this;
    }
}
