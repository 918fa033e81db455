/*
 * Tests the host-side frame loop with the game's App replaced by Probe. Probe logs what
 * CameraManager reports in each update and counts renders, back presses, suspends and resumes.
 * startProbe builds a GameRun, installs the probe before the first frame, sets the update rate,
 * runs one extra draw and clears the counts, so each test starts from a known state. GameRun.frame
 * advances the looper 25 ms before drawing, while onDrawFrame alone draws without advancing time.
 */
package com.ixdero.english_hangman;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The driver's frame loop and input rules, through the GameScreen, InputState and CameraManager that the start
 * creates; the game's App is swapped for a probe before the first frame so that each update can be observed.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameLoopInputTest {
    /** Records what CameraManager answers in each update, and counts the other callbacks. */
    static class Probe extends App {
        final List<String> updates = new ArrayList<String>();
        int renders, backs, suspends, resumes;

        /**
         * Adds one line per update, in the format that the first test's expected list spells out.
         */
        public int onUpdate() {
            updates.add("hit " + CameraManager.touchHit(0) + " held " + CameraManager.touchDown(0) + " released "
                    + CameraManager.touchReleased(0) + " key27 " + CameraManager.keyHit(27));
            return 0;
        }

        public int onRender() {
            renders++;
            return 0;
        }

        public int onBack() {
            backs++;
            return 0;
        }

        public int onSuspend() {
            suspends++;
            return 0;
        }

        public int onResume() {
            resumes++;
            return 0;
        }

        public int onCreate() {
            return 0;
        }

        public int onClose() {
            return 0;
        }
    }

    /**
     * This is static so that both the callbacks and the tests reach the same instance; each
     * startProbe call replaces it.
     */
    static Probe probe;

    static GameRun startProbe(int hz) {
        GameRun run = new GameRun();
        // The probe is installed before the first frame, so that frame's callbacks already go to
        // it.
        GameBridge.app = probe = new Probe();
        run.frame();
        GameBridge.setUpdateRate(hz);
        // This draw adds no looper time. Its update and render are then cleared together with the
        // first frame's.
        run.provider.onDrawFrame(null);
        probe.updates.clear();
        probe.renders = 0;
        return run;
    }

    @Test
    public void hitsAndReleasesLastOneUpdateAndBackIsAKeyHit() {
        GameRun run = startProbe(40);
        run.down(370, 640);
        run.provider.onDrawFrame(null);
        assertEquals("input waits for an update", 0, probe.updates.size());
        run.frames(2);
        run.up(370, 640);
        run.provider.onDrawFrame(null);
        run.frames(2);
        run.back();
        // The hit shows only in the first update after down. Held lasts until up, and released
        // shows for one update. Back then shows as a single key27 hit that is gone in the next
        // update.
        assertEquals("[hit 1 held 1 released 0 key27 0, hit 0 held 1 released 0 key27 0,"
                + " hit 0 held 0 released 1 key27 0, hit 0 held 0 released 0 key27 0,"
                + " hit 0 held 0 released 0 key27 1, hit 0 held 0 released 0 key27 0]",
                probe.updates.subList(0, 6).toString().replace("],", ","));
        assertEquals("Back reaches OnBack once", 1, probe.backs);
        // Touch y is reported in view pixels: 640 design units scaled by the view height over
        // 1280.
        assertEquals(640f * run.view.getHeight() / 1280f, CameraManager.getTouchY(0), 0.01f);
    }

    @Test
    public void updateRatePacesUpdatesWhileEveryFrameRenders() {
        GameRun run = startProbe(20);
        run.frames(10);
        // At 20 Hz an update comes every 50 ms, which is two 25 ms frames. So 10 frames give 5
        // updates, while all 10 frames render.
        assertEquals("20 Hz at 25 ms frames", 5, probe.updates.size());
        assertEquals(10, probe.renders);

        probe.updates.clear();
        // This advances the looper a full second without drawing, which creates a stall.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        run.frames(4);
        // Four frames after the stall give 2 updates, the normal pace, and not the 20 that making
        // up the lost second would need.
        assertEquals("after a stall the pace restarts: no catch-up", 2, probe.updates.size());

        GameBridge.setUpdateRate(0);
        probe.updates.clear();
        for (int i = 0; i < 3; i++) {
            run.provider.onDrawFrame(null);
        }
        assertEquals("rate 0: an update every frame", 3, probe.updates.size());

        probe.updates.clear();
        probe.renders = 0;
        // Losing focus suspends the probe once, and then no update or render runs for five frames.
        run.focus(false).frames(5);
        assertEquals("suspended: nothing runs", 0, probe.updates.size() + probe.renders);
        assertEquals(1, probe.suspends);
        run.focus(true);
        assertEquals(1, probe.resumes);
        assertEquals(2, probe.updates.size());
    }
}
