/*
 * A small graphics device. Discarding graphics bumps the shared context version, and frameMode
 * reports the driver's rendering flag.
 */
package com.ixdero.english_hangman;

/**
 * The graphics device that GameScreen creates.
 */
class InputController {
    /** Discard graphics: the GL context was lost, so programs and textures are rebuilt. */
    public final void discardGraphics() {
        GraphicsContext.contextVersion++;
    }

    /** 1 while the driver runs a frame, else 0. */
    public final int frameMode() {
        // Needs Input.instance to be set.
        return Input.getInstance().rendering ? 1 : 0;
    }

    public final void endFrame() {
    }
}
