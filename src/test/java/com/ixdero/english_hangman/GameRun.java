/*
 * The test host that the other tests share. Each instance clears static state left by earlier runs
 * and then starts a new CerberusGame activity. Time passes only through frame, so 40 frames make
 * one second and seconds rounds to whole frames. Touches go straight to the surface view and key
 * events go to the activity. Most helpers return the run so that calls can be chained.
 */
package com.ixdero.english_hangman;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.android.billingclient.api.BillingClient;
import com.google.firebase.database.FirebaseDatabase;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Plays the host's part under Robolectric, as a device does: builds CerberusGame, gives it window focus and a
 * surface, then per frame advances the main looper by 25 ms and calls onDrawFrame. Taps are in the 740x1280 design
 * coordinates, scaled to the view.
 */
public class GameRun {
    public final ActivityController<CerberusGame> controller;
    public final CerberusGame activity;
    public final ActivityProvider provider;
    public final ActivityProvider.ProviderBase view;

    public GameRun() {
        // This must run before the activity is built, or billing and database statics would keep
        // connections and data from the previous run.
        resetProcessState();
        // Gives every media source a duration of 3600000 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
        controller = Robolectric.buildActivity(CerberusGame.class).setup();
        activity = controller.get();
        controller.windowFocusChanged(true);
        provider = activity.provider;
        view = provider.getSurface();
        // The surface callbacks are called directly, with the view's own width and height.
        provider.onSurfaceCreated(null, null);
        provider.onSurfaceChanged(null, view.getWidth(), view.getHeight());
    }

    /** Starts the game and runs frames until the loading screen is done and the pages run (loading state 4). */
    public static GameRun started() {
        GameRun run = new GameRun();
        // The loop is capped at 2000 frames, 50 s of game time. Ten more frames then run after
        // state 4 is reached.
        for (int i = 0; i < 2000 && GameRenderer.loadingState != 4; i++) {
            run.frame();
        }
        run.frames(10);
        return run;
    }

    /** What outlives an Activity in one process (the test JVM): statics of the billing wrapper and the stand-ins. */
    static void resetProcessState() {
        BillingClient.reset();
        FirebaseDatabase.reset();
        try {
            // connected is a private static of BillingManager, so it is reached by reflection and
            // set to false. A missing field fails at once as an AssertionError.
            java.lang.reflect.Field connected = BillingManager.class.getDeclaredField("connected");
            connected.setAccessible(true);
            connected.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        provider.onDrawFrame(null);
    }

    public GameRun frames(int count) {
        for (int i = 0; i < count; i++) {
            frame();
        }
        return this;
    }

    public GameRun seconds(float s) {
        // 40 frames per second of 25 ms each. For example, 0.3 s rounds to 12 frames and 0.01 s
        // rounds to 0.
        return frames(Math.round(s * 40));
    }

    /** A finger down at the design point (x, y), held for a few frames, then up; then frames for the page to act. */
    public GameRun tap(float x, float y) {
        down(x, y);
        frames(4);
        up(x, y);
        return frames(6);
    }

    public void down(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
    }

    public void move(float x, float y) {
        touch(MotionEvent.ACTION_MOVE, x, y);
    }

    public void up(float x, float y) {
        touch(MotionEvent.ACTION_UP, x, y);
    }

    void touch(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // A design point becomes view pixels by scaling x by width/740 and y by height/1280; on a
        // 1480-pixel-wide view, x 370 becomes 740. The down time and event time are both the
        // current uptime.
        MotionEvent e = MotionEvent.obtain(t, t, action, x * view.getWidth() / 740f, y * view.getHeight() / 1280f, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
    }

    public GameRun back() {
        // Back is sent as a down and up pair, followed by six frames so the game can handle it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return frames(6);
    }

    public GameRun focus(boolean hasFocus) {
        // Two frames follow the focus change so the game can run its suspend or resume.
        controller.windowFocusChanged(hasFocus);
        return frames(2);
    }
}
