package com.ixdero.english_hangman;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the host's part: starts CerberusGame and drives its frames at 25 ms for
 * -Dlauncher.seconds (default 10). -Dlauncher.taps lists "time:x,y" taps (design
 * coordinates of the 740x1280 layout) and "time:back" / "time:blur" / "time:focus", separated by ';'.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void run() {
        ShadowLog.stream = System.out;
        int seconds = Integer.getInteger("launcher.seconds", 10);
        String[] events = System.getProperty("launcher.taps", "").split(";");

        ActivityController<CerberusGame> controller = Robolectric.buildActivity(CerberusGame.class).setup();
        CerberusGame activity = controller.get();
        controller.windowFocusChanged(true);
        ActivityProvider provider = activity.provider;
        ActivityProvider.ProviderBase view = provider.getSurface();
        provider.onSurfaceCreated(null, null);
        provider.onSurfaceChanged(null, view.getWidth(), view.getHeight());
        float sx = view.getWidth() / 740f, sy = view.getHeight() / 1280f;

        long upAt = -1;
        float upX = 0, upY = 0;
        for (int frame = 0; frame < seconds * 40; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            for (String e : events) {
                String[] p = e.trim().split(":");
                if (p.length == 2 && Math.round(Float.parseFloat(p[0]) * 40) == frame) {
                    System.out.println("Launcher: " + e.trim() + " at frame " + frame);
                    if (p[1].equals("back")) {
                        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                    } else if (p[1].equals("blur") || p[1].equals("focus")) {
                        controller.windowFocusChanged(p[1].equals("focus"));
                    } else {
                        String[] xy = p[1].split(",");
                        upX = Float.parseFloat(xy[0]) * sx;
                        upY = Float.parseFloat(xy[1]) * sy;
                        touch(view, MotionEvent.ACTION_DOWN, upX, upY);
                        upAt = frame + 4;
                    }
                }
            }
            if (frame == upAt) {
                touch(view, MotionEvent.ACTION_UP, upX, upY);
            }
            provider.onDrawFrame(null);
        }
        System.out.println("Launcher: " + seconds * 40 + " frames, failed=" + provider.failed);
        assertFalse(provider.failed);
    }

    static void touch(ActivityProvider.ProviderBase view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }
}
