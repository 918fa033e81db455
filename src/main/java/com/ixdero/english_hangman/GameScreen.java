package com.ixdero.english_hangman;

/**
 * The game delegate that the driver calls: start, update, render, suspend, resume and input events.
 */
class GameScreen extends GameCallback
{
    InputController graphics = null;
    MusicPlayer audio = null;
    InputState input = null;

    /**
     * Called when the GL context was lost: graphics are rebuilt.
     */
    @Override
    public final void discardGraphics()
    {
        this.graphics.discardGraphics();
    }

    /**
     * Called when a key event occurs.
     * @param type Event type: 1 down, 2 up, 3 char.
     * @param key Key code.
     */
    @Override
    public final void keyEvent(int type, int key) {

        // The input device sees every key event before the game gets its callbacks.
        this.input.handleEvent(type, key);
        switch (type) {
            // Only type 1 reaches the game, and only for key 432 or 416.
            case 1:
                if (key == 432)
                    GameBridge.app.onClose();
                else if (key == 416)
                    GameBridge.app.onBack();
                break;
            default:
                break;
        }
    }

    /**
     * Called on a motion (accelerometer) event.
     * @param type Event type.
     * @param code Event code.
     * @param x X value.
     * @param y Y value.
     * @param z Z value.
     */
    @Override
    public final void motionEvent(int type, int code, float x, float y, float z) {
        this.input.setAccel(type, code, x, y, z);
    }

    /**
     * Called to render a frame.
     */
    @Override
    public final void renderGame() {

        GameBridge.refresh(true);
        this.input.presssed();
        // A nonzero frameMode wraps the game frame in PlatformUtils begin and end. A value of 2
        // picks onLoading instead of onRender.
        int fullScreen = this.graphics.frameMode();
        if (fullScreen != 0) {
            PlatformUtils.beginFrame();
        }
        if (fullScreen == 2) {
            GameBridge.app.onLoading();
        } else {
            GameBridge.app.onRender();
        }
        if (fullScreen != 0) {
            PlatformUtils.endFrame();
        }
        // Graphics and input frames are closed only after the game's frame callback has run.
        this.graphics.endFrame();
        this.input.clearReleased();
    }

    /**
     * Called when the game is suspended.
     */
    @Override
    public final void suspendGame() {

        // Audio is paused before the game's onSuspend runs.
        this.audio.suspend();
        GameBridge.app.onSuspend();
    }

    /**
     * Called on the first frame to start the game.
     */
    @Override
    public final void startGame() {

        // Graphics, audio and input are created and registered before GameBridge.initialize and
        // app.onCreate, so both can use them.
        this.graphics = new InputController();
        PlatformUtils.setGraphicsDevice(this.graphics);
        PlatformUtils.setListener(null);
        this.audio = new MusicPlayer();
        NativeBridge.setAudioDevice(this.audio);
        this.input = new InputState().init();
        CameraManager.setInputState(this.input);
        GameBridge.refresh(false);
        GameBridge.initialize();
        GameBridge.app.onCreate();
    }

    /**
     * Called when the game is resumed.
     */
    @Override
    public final void resumeGame() {

        // The game's onResume runs before the audio device resumes.
        GameBridge.app.onResume();
        this.audio.resume();
    }

    /**
     * Called on a touch event.
     * @param type Event type: 7 down, 8 up, 9 move.
     * @param pointer Pointer id.
     * @param x X position.
     * @param y Y position.
     */
    @Override
    public final void touchEvent(int type, int pointer, float x, float y) {
        this.input.setPointer(type, pointer, x, y);
    }

    /**
     * Called to update the game.
     */
    @Override
    public final void updateGame() {

        GameBridge.refresh(true);
        this.input.pollPads();
        GameBridge.app.onUpdate();
        // Presses are cleared after the game's onUpdate has run.
        this.input.clearPresses();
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
