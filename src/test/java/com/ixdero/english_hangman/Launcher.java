/*
 * Drives the game for a set time instead of checking rules. Each frame fires the events scheduled
 * for that frame, then steps the game once. At the end it prints where the game stands and fails
 * only if the provider reports a failure.
 */
package com.ixdero.english_hangman;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts CerberusGame and drives its frames at 25 ms for -Dlauncher.seconds (default 10). -Dlauncher.taps lists
 * "time:x,y" taps (design coordinates of the 740x1280 layout) and "time:back" / "time:blur" / "time:focus",
 * separated by ';'. The game's log goes to the console; the last line tells where the game stands.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void run() {
        ShadowLog.stream = System.out;
        int seconds = Integer.getInteger("launcher.seconds", 10);
        String[] events = System.getProperty("launcher.taps", "").split(";");
        GameRun game = new GameRun();
        // 40 frames per second at 25 ms each, so the run lasts seconds × 40 frames.
        for (int frame = 0; frame < seconds * 40; frame++) {
            for (String e : events) {
                String[] p = e.trim().split(":");
                // An event fires on the frame nearest its time, so "1.5:370,1024" fires at frame
                // round(1.5 × 40) = 60. Entries that do not split into exactly two parts, such as
                // the empty one left when no taps are given, are skipped.
                if (p.length == 2 && Math.round(Float.parseFloat(p[0]) * 40) == frame) {
                    System.out.println("Launcher: " + e.trim());
                    if (p[1].equals("back")) {
                        game.back();
                    } else if (p[1].equals("blur") || p[1].equals("focus")) {
                        game.focus(p[1].equals("focus"));
                    } else {
                        String[] xy = p[1].split(",");
                        game.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
                    }
                }
            }
            game.frame();
        }
        System.out.println("Launcher: loading state " + GameRenderer.loadingState + ", page " + Config.activePage
                + " (1 main, 2 play, 3 level map, 4 Set & Pass), mode " + Config.gameMode + ", word '"
                + Config.currentWord + "', round score " + Config.roundScore + ", points " + GameSettings.points + ", gold " + GameSettings.gold
                + ", failed " + game.provider.failed);
        assertFalse(game.provider.failed);
    }
}
