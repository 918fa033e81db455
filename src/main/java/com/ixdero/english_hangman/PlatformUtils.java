/*
 * beginFrame and endFrame bracket each frame: between them activeState is defaultState, and
 * outside them it is null. defaultState must therefore be set before beginFrame for drawing to
 * find a state.
 */
package com.ixdero.english_hangman;

/**
 * Statics of the graphics module: the device and the render state of the current frame.
 */
abstract class PlatformUtils {
    static InputController device;
    static SpriteState defaultState;
    static SpriteState activeState;
    static Object listener;

    public static void setGraphicsDevice(InputController graphicsDevice) {
        device = graphicsDevice;
    }

    public static void setListener(Object value) {
        listener = value;
    }

    public static void beginFrame() {
        activeState = defaultState;
    }

    public static void endFrame() {
        activeState = null;
    }
}
