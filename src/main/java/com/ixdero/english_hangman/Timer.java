package com.ixdero.english_hangman;

/**
 * Floating-point timer for animation and gameplay.
 */
class Timer
{
    float elapsed = 0;
    int direction = 0;
    boolean paused = false;
    float duration = 0;

    /**
     * Start timer.
     * @return This timer.
     */
    public final Timer start() {
        // start leaves the timer running; advance changes elapsed only while it is not paused.
        paused = false;
        duration = 1;
        direction = 1;

        return this;
    }

    /**
     * Get timer progress.
     * @return Elapsed value divided by duration.
     */
    public final float getProgress() {
        // Before start or stop the duration is 0, so this gives NaN or Infinity instead of
        // throwing.
        return elapsed / duration;
    }

    /**
     * Reset timer to zero.
     */
    public final void reset() {
        elapsed = 0;
        direction = 1;
    }

    /**
     * Resume the timer.
     */
    public final void resume() {
        if (paused)
            paused = false;
    }

    /**
     * Stop the timer.
     */
    public final void stop() {
        // stop zeroes elapsed, clears paused and restores duration to 1.
        reset();
        resume();
        duration = 1;
    }

    /**
     * Pause the timer.
     */
    public final void pause() {
        if (!paused)
            paused = true;
    }

    /**
     * Advance timer by time step.
     * @param value Value to add to elapsed.
     */
    public final void advance(int value) {
        // Any direction other than 1 counts down. A new Timer has direction 0 until start or reset
        // runs. A paused timer keeps its elapsed value.
        if (paused)
            return;
        if (direction == 1)
            elapsed += value;
        else
            elapsed -= value;
    }
}
