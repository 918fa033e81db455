package com.ixdero.english_hangman;

/**
 * The graphics device that GameDelegate creates.
 */
class GraphicsDevice {
    /** Discard graphics: the GL context was lost, so programs and textures are rebuilt. */
    public final void discardGraphics() {
        GraphicsContext.contextVersion++;
    }

    /** 1 while the driver runs a frame, else 0. */
    public final int frameMode() {
        return GameDriver.getInstance().rendering ? 1 : 0;
    }

    public final void endFrame() {
    }
}
