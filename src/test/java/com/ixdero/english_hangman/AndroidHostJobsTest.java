/*
 * Robolectric tests that start the whole game through GameRun and drive it as a device would, with
 * taps, Back presses, focus changes, elapsed seconds and lifecycle steps. Each test checks one
 * host job: reaching the main menu, Back handling around the notification permission, suspend and
 * resume, sound output, save persistence, or lifecycle forwarding. printed captures standard
 * output and drainSaveWriter waits for background save writes; several tests use both.
 */
package com.ixdero.english_hangman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** The Android host's jobs, run from the start as CerberusGame joins them (GameRun plays the device's part). */
@RunWith(RobolectricTestRunner.class)
public class AndroidHostJobsTest {
    /**
     * Assumes GameBridge.app is a StatsReporterScreen; otherwise the cast throws
     * ClassCastException.
     */
    static HangmanGameScene scene() {
        return ((StatsReporterScreen) GameBridge.app).scene;
    }

    @Test
    public void startRunsTheLoadingScreenToTheMainMenuWithoutError() {
        GameRun run = GameRun.started();
        assertEquals("loading state", 4, GameRenderer.loadingState);
        assertEquals("page", 1, Config.activePage);
        assertTrue(scene().mainPage.active);
        assertFalse(run.provider.failed);
        // Log.ERROR and ASSERT entries fail the test, VERBOSE through WARN pass, and the failure
        // message names the tag.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertTrue(item.tag + ": " + item.msg, item.type < Log.ERROR);
        }
    }

    /**
     * A fresh install under Robolectric has POST_NOTIFICATIONS denied, so Back on the main menu opens the permission
     * dialog (the exit prompt) instead of going home; Back closes that dialog; once the permission is granted, Back on
     * the main menu asks the platform to go home. Below API 33 notifications need no such permission.
     */
    @Test
    public void backClosesADialogAndOnTheMainMenuGoesHome() {
        GameRun run = GameRun.started();
        // SDK 32 predates the notification permission, so the permission is not denied and the
        // first Back goes straight home.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            assertFalse(ServiceState.notifications.isPermissionDenied());
            run.back();
            assertFalse(scene().permissionDialog.active);
            assertTrue(shadowOf(run.activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        } finally {
            // Restored in finally so that even after a failed assertion the rest of this test runs
            // with SDK 35.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        assertTrue(ServiceState.notifications.isPermissionDenied());
        run.back();
        assertTrue(scene().permissionDialog.active);
        run.back();
        assertFalse(scene().permissionDialog.active);
        assertTrue(scene().mainPage.active);
        // The home intent from the first Back was already taken by the check above, so null shows
        // that closing the dialog started nothing.
        assertNull(shadowOf(run.activity).getNextStartedActivity());

        shadowOf(run.activity.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        run.back();
        Intent home = shadowOf(run.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(scene().permissionDialog.active);
    }

    @Test
    public void losingFocusSuspendsAndRegainingItResumes() {
        GameRun run = GameRun.started();
        MediaPlayer music = NativeBridge.device.music;
        // Losing focus suspends the game, which saves and prints the marker checked next; one
        // second then passes while the game is suspended.
        String out = printed(() -> run.focus(false).seconds(1));
        assertTrue(out, out.contains("---Save from: Suspend"));
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(music).getState());
        int lastUpdate = Config.currentTime;
        // Another second passes, and currentTime must keep its suspended value because no update
        // runs.
        run.seconds(1);
        assertEquals("no update while suspended", lastUpdate, Config.currentTime);

        run.focus(true);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(music).getState());
        // After resume, the game time must exceed the suspended value by more than 1000.
        assertTrue(Config.currentTime > lastUpdate + 1000);
    }

    @Test
    public void soundsAndMusicPlayThroughMusicPlayer() {
        GameRun run = GameRun.started();
        MusicPlayer player = NativeBridge.device;
        assertEquals("music playing", 1, player.musicState);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player.music).getState());
        assertTrue(player.music.isLooping());
        // The music volume must equal GameRenderer.volume exactly, with zero tolerance.
        assertEquals(GameRenderer.volume, shadowOf(player.music).getLeftVolume(), 0f);

        assertNotNull("Click.mp3 loaded", GameRenderer.clickSound.sample);
        // The test expects the click's channel volume to equal the 0.5 set here.
        GameRenderer.maxVolume = 0.5f;
        String out = printed(() -> run.tap(370, 1024));
        // A non-zero stream id on channel 1 means the click was started.
        assertNotEquals("click played on channel 1", 0, player.streams[1]);
        assertEquals(0.5f, player.volumes[1], 0f);
        assertFalse(out, out.contains("not played"));
    }

    @Test
    public void saveDataIsReadBackInTheNextRunFromPreferencesAndFromTheMirrorFile() throws Exception {
        GameRun run = GameRun.started();
        GameSettings.gold = 4321;
        // Losing focus triggers the save, which goes to the CerberusGame preferences and is
        // mirrored to a file by a background write.
        run.focus(false);
        SharedPreferences prefs = run.activity.getSharedPreferences("CerberusGame", 0);
        String saved = prefs.getString(".cerberusnewstate", "");
        assertTrue(saved, saved.startsWith("ZIP"));
        // The mirror file is written on AppUtils' pool, so it is read only after the queued writes
        // finish.
        drainSaveWriter();
        File mirror = new File(run.activity.getFilesDir(), "CerberusGame.dat");
        assertEquals(saved, new String(Files.readAllBytes(mirror.toPath())));

        // Clearing both the preferences and gold forces the next start to fall back to the mirror
        // file and then write the value back to preferences.
        prefs.edit().clear().commit();
        GameSettings.gold = 0;
        GameRun.started();
        assertEquals("read from the mirror file", 4321, GameSettings.gold);
        assertTrue(prefs.getString(".cerberusnewstate", "").startsWith("ZIP"));
    }

    /** Hears the Activity's steps as the platform's lifecycle callbacks and as a listener the driver holds. */
    static class Heard implements ActivityProvider.ActivityListener, Application.ActivityLifecycleCallbacks {
        /**
         * Lifecycle callbacks record "base" steps and listener calls record plain steps, so one
         * list shows how the two interleave.
         */
        final List<String> steps = new ArrayList<String>();
        public void onActivityCreated(Activity a, Bundle b) {}
        public void onActivityStarted(Activity a) { steps.add("base start"); }
        public void onActivityResumed(Activity a) { steps.add("base resume"); }
        public void onActivityPaused(Activity a) { steps.add("base pause"); }
        public void onActivityStopped(Activity a) { steps.add("base stop"); }
        public void onActivitySaveInstanceState(Activity a, Bundle b) {}
        public void onActivityDestroyed(Activity a) { steps.add("base destroy"); }
        public void onActivityResult(int requestCode, int resultCode, Intent data) { steps.add("result"); }
        public void onDestroy() { steps.add("destroy"); }
        public void onNewIntent(Intent intent) { steps.add("intent"); }
        public void onPause() { steps.add("pause"); }
        public void onRestart() { steps.add("restart"); }
        public void onResume() { steps.add("resume"); }
        public void onStart() { steps.add("start"); }
        public void onStop() { steps.add("stop"); }
    }

    @Test
    public void eachLifecycleStepRunsItsBaseHandlingAndReachesTheListeners() {
        GameRun run = GameRun.started();
        Heard heard = new Heard();
        run.activity.getApplication().registerActivityLifecycleCallbacks(heard);
        run.provider.listeners.add(heard);
        // In the expected order, the platform callback comes before the listener for each step.
        // restart and newIntent have no platform callback, so only their listener entries appear.
        run.controller.pause().stop().restart().resume().newIntent(new Intent()).pause().stop().destroy();
        assertEquals(Arrays.asList("base pause", "pause", "base stop", "stop", "restart", "base start", "start",
                "base resume", "resume", "intent", "base pause", "pause", "base stop", "stop", "base destroy", "destroy"),
                heard.steps);
    }

    static String printed(Runnable r) {
        PrintStream old = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Autoflush is on, so everything printed reaches buf before it is read.
        System.setOut(new PrintStream(buf, true));
        try {
            r.run();
        } finally {
            // Restored in finally, so an exception from r does not leave standard output
            // redirected.
            System.setOut(old);
        }
        return buf.toString();
    }

    /** Waits for the file writes queued on AppUtils' pool: all its threads must be free to run these tasks together. */
    static void drainSaveWriter() throws Exception {
        // Reads the private static executor field reflectively; getDeclaredField throws
        // NoSuchFieldException if the field is absent.
        Field f = AppUtils.class.getDeclaredField("executor");
        f.setAccessible(true);
        ThreadPoolExecutor pool = (ThreadPoolExecutor) f.get(null);
        // Each task counts down and then waits for all the others. So the tasks can finish only
        // when every core thread holds one at the same time, which means the writes queued earlier
        // on those threads are done.
        CountDownLatch all = new CountDownLatch(pool.getCorePoolSize());
        List<Future<?>> tasks = new ArrayList<Future<?>>();
        for (int i = 0; i < pool.getCorePoolSize(); i++) {
            tasks.add(pool.submit(() -> {
                all.countDown();
                // The 10-second timeout returns false instead of hanging, and the check below then
                // fails.
                return all.await(10, TimeUnit.SECONDS);
            }));
        }
        for (Future<?> t : tasks) {
            assertEquals(true, t.get());
        }
    }
}
