/*
 * Holds the game delegate and drives it one frame at a time. runFrame starts the game once, runs
 * at most one paced update with queued input delivered first, then renders. The UI thread queues
 * keys and pointers under the events lock, and deliverEvents drains that queue on the frame
 * thread. pauseGame and resumeGame switch suspended and restart the pacing clock. Subclasses
 * supply the time, size, streams and saved state.
 */
package com.ixdero.english_hangman;

import android.content.res.AssetFileDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * The platform-neutral part of the game driver: the delegate, update pacing, the input queue,
 * the date and text loading. ActivityProvider is the Android driver.
 */
abstract class Input {
    /**
     * The shared instance. getInstance and create both only return it, and nothing here assigns
     * it.
     */
    static Input instance;

    GameCallback delegate;
    int updateRate;
    /**
     * A double, so fractional steps such as 1000/60 ms add up without drift.
     */
    double nextUpdate;
    boolean started;
    boolean suspended;
    boolean rendering;
    /** Input from the UI thread, delivered just before the next update: {kind, a, b, x, y}. */
    final ArrayList<float[]> events = new ArrayList<float[]>();

    public static Input getInstance() {
        return instance;
    }

    public static Input create() {
        return instance;
    }

    public void setDelegate(GameCallback delegate) {
        this.delegate = delegate;
    }

    public KeyEntry[] getDisplayModes() {
        return new KeyEntry[0];
    }

    public abstract void start();

    public abstract int millisecs();

    public abstract String loadState();

    public abstract InputStream openStream(String url);

    public abstract AssetFileDescriptor openFd(String url);

    public abstract int getWidth();

    public abstract int getHeight();

    public int getDepth() {
        return 0;
    }

    public int getLastState() {
        return 0;
    }

    public boolean pollGamePad(int pad, float[] left, float[] right, float[] triggers, boolean[] buttons) {
        return false;
    }

    public void setUpdateRate(int hz) {
        updateRate = hz;
        // Restarting the clock at the current time makes the next runFrame update at once instead
        // of catching up.
        nextUpdate = millisecs();
    }

    public void fillDate(int[] out) {
        Calendar c = Calendar.getInstance();
        out[0] = c.get(Calendar.YEAR);
        // Calendar months start at 0, so 1 is added to give 1 to 12. out needs at least seven
        // slots.
        out[1] = c.get(Calendar.MONTH) + 1;
        out[2] = c.get(Calendar.DAY_OF_MONTH);
        out[3] = c.get(Calendar.HOUR_OF_DAY);
        out[4] = c.get(Calendar.MINUTE);
        out[5] = c.get(Calendar.SECOND);
        out[6] = c.get(Calendar.MILLISECOND);
    }

    public String readText(String url) {
        InputStream in = openStream(url);
        if (in == null) {
            return "";
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            // The whole stream is collected first and decoded as UTF-8 once. A null stream or an
            // IOException gives an empty string.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    /** Type 1 key down, 2 key up, 3 char (GameCallback.keyEvent). */
    public void sendKey(int type, int key) {
        synchronized (events) {
            events.add(new float[] { 0, type, key, 0, 0 });
        }
    }

    /** Type 7 down, 8 up, 9 move (GameCallback.touchEvent). */
    public void sendPointer(int type, int pointer, float x, float y) {
        synchronized (events) {
            events.add(new float[] { 1, type, pointer, x, y });
        }
    }

    /** Runs StartGame on the first call, then an update when one is due (queued input first) and a render. */
    public synchronized void runFrame() {
        if (!started) {
            // Set before startGame, so startGame runs only once even if it leads back into
            // runFrame.
            started = true;
            nextUpdate = millisecs();
            delegate.startGame();
        }
        // A suspended frame skips both the update and the render.
        if (suspended) {
            return;
        }
        int now = millisecs();
        if (updateRate == 0 || now >= nextUpdate) {
            if (updateRate != 0) {
                // Moves one step per update, for example 20 ms at 50 Hz. If nextUpdate is still at
                // or before now after the step, the frame fell behind. The clock then restarts
                // from now, so missed updates are dropped instead of being run in a burst.
                nextUpdate += 1000.0 / updateRate;
                if (nextUpdate <= now) {
                    nextUpdate = now + 1000.0 / updateRate;
                }
            }
            deliverEvents();
            delegate.updateGame();
        }
        delegate.renderGame();
    }

    void deliverEvents() {
        float[][] queued;
        synchronized (events) {
            // The queue is copied and cleared under the lock, then dispatched outside it. Game
            // code therefore never blocks the UI thread, and input queued during dispatch waits
            // for the next update.
            queued = events.toArray(new float[0][]);
            events.clear();
        }
        for (float[] e : queued) {
            if (e[0] == 0) {
                delegate.keyEvent((int) e[1], (int) e[2]);
            } else {
                delegate.touchEvent((int) e[1], (int) e[2], e[3], e[4]);
            }
        }
    }

    public synchronized void pauseGame() {
        // Pausing before the first frame, or pausing twice, calls suspendGame at most once.
        if (!started || suspended) {
            return;
        }
        suspended = true;
        delegate.suspendGame();
    }

    public synchronized void resumeGame() {
        if (!suspended) {
            return;
        }
        suspended = false;
        delegate.resumeGame();
        // Restarted after resuming, so time spent paused does not count as missed updates.
        nextUpdate = millisecs();
    }
}
