/*
 * Checks how the game uses Firebase analytics, remote config and the realtime database. It runs a
 * started game under GameRun and reads back what those classes recorded. Work done on background
 * threads is awaited with until, which runs frames until a condition holds or 20000 frames have
 * passed. give writes a command under Give/playerName and waits until the game overwrites it with
 * its answer. Remote config test values and the server property are cleared in finally blocks so
 * they do not carry into other tests.
 */
package com.ixdero.english_hangman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import gameserver.GameServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Analytics, remote config, remote Give commands and the install counter, through Tracker and the Firebase stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseServicesTest {
    /** Runs frames until done (Tracker and the geolocation answer on their own threads). */
    private static void until(GameRun run, BooleanSupplier done) {
        // 20000 frames of 25 ms is 500 s of game time. If the cap is reached, the caller's asserts
        // fail instead of the test hanging.
        for (int i = 0; i < 20000 && !done.getAsBoolean(); i++) {
            run.frame();
        }
    }

    /** Writes a Give command for the player and runs frames (the poll is every 60 s) until it is answered. */
    private static String give(GameRun run, String command) {
        String path = "Give/" + GameSettings.playerName;
        FirebaseDatabase.getInstance().getReference(path).setValue(command);
        // The command counts as answered once the value at its path is no longer exactly the
        // command that was written.
        until(run, () -> !command.equals(FirebaseDatabase.valueAt(path)));
        return (String) FirebaseDatabase.valueAt(path);
    }

    @Test
    public void winningAPuzzleLogsAnalyticsEvents() {
        FirebaseAnalytics.loggedEvents.clear();
        GameRun run = GameRun.started();
        // This opens Classic and taps each letter of the word once, so the puzzle is won without a
        // miss.
        run.tap(370, 1024);
        HangmanPlayScene page = ((StatsReporterScreen) GameBridge.app).scene.puzzlePage;
        for (char c : page.targetWord.toCharArray()) {
            // Spaces are skipped, and so are letters already in guessedLetters. A letter that
            // occurs several times in the word is therefore tapped only once.
            if (c != ' ' && page.guessedLetters.indexOf(c) < 0) {
                LetterTile tile = page.letterTiles[LocaleStrings.alphabetSet.indexOf(c)];
                run.tap(page.posX + tile.x, page.posY + tile.y);
            }
        }
        // 40 frames, one second, pass before the event list is read.
        run.frames(40);
        assertTrue(FirebaseAnalytics.loggedEvents.toString(), FirebaseAnalytics.loggedEvents.contains("ClassicPlay"));
        assertTrue(FirebaseAnalytics.loggedEvents.toString(), FirebaseAnalytics.loggedEvents.contains("Win Puzzle"));
    }

    @Test
    public void remoteConfigValuesChangeTheAdIntervals() {
        FirebaseRemoteConfig.setTestValue("COREINTERSIALINTERVAL", "1000");
        // The spaces around the number must not stop it from being read as 400000.
        FirebaseRemoteConfig.setTestValue("AUTOINTERSIALINTERVAL", " 400000 ");
        try {
            GameRun run = GameRun.started();
            until(run, () -> ServiceState.interstitialInterval == 400000);
            assertEquals(400000, ServiceState.interstitialInterval);
            // Below its 30 s floor.
            assertEquals(30000, ServiceState.coreInterstitialInterval);
        } finally {
            FirebaseRemoteConfig.setTestValue("COREINTERSIALINTERVAL", null);
            FirebaseRemoteConfig.setTestValue("AUTOINTERSIALINTERVAL", null);
        }
    }

    @Test
    public void remoteGiveCommandChangesGoldOnceAndIsAnswered() {
        GameRun run = GameRun.started();
        int gold = GameSettings.gold;
        // Gold+50 adds 50, and Gold? is answered with the new total; for example, 100 gold gives
        // Gold?150. The answer replaces the command at the path.
        assertEquals("Gold?" + (gold + 50), give(run, "Gold+50,Gold?"));
        assertEquals(gold + 50, GameSettings.gold);
        // Another 200 frames must not apply the command again.
        run.seconds(5);
        assertEquals(gold + 50, GameSettings.gold);
    }

    @Test
    public void giveCommandParser() {
        GameRun run = GameRun.started();
        GameSettings.bombCount = 1;
        // Coin= sets points, and Bomb+2 adds to the 1 set above to make 3. The empty item is
        // skipped and Live= sets lives. Only the query items appear in the answer, joined by
        // commas in order.
        String answer = give(run, "Coin=70,Bomb+2,,Live=3,Level?,Name?,UserID?");
        assertEquals(70, GameSettings.points);
        assertEquals(3, GameSettings.bombCount);
        assertEquals(3, GameSettings.lifeCount);
        assertEquals("Level?" + GameSettings.level + ",Name?" + GameSettings.nickname + ",UserID?"
                + GameSettings.playerName, answer);
    }

    @Test
    public void newInstallLooksUpItsCountryAndCountsTheInstallUnderIt() throws Exception {
        // Port 0 lets the server take any free port, and it answers the country lookup with FR.
        // The system property points the game at it.
        GameServer server = GameServer.start(0, "FR");
        System.setProperty("hangman.server", server.url());
        try {
            GameRun run = GameRun.started();
            until(run, () -> FirebaseDatabase.valueAt("InstallHI") != null);
            assertEquals("FR", Config.countryCode);
            // Each install node holds one child, with the count 1.
            assertEquals(Collections.singletonList(1L), new ArrayList<>(((Map<?, ?>) FirebaseDatabase.valueAt("Install")).values()));
            assertEquals(Collections.singletonList(1L), new ArrayList<>(((Map<?, ?>) FirebaseDatabase.valueAt("InstallHI")).values()));
            assertNull(FirebaseDatabase.valueAt("InstallUS"));
        } finally {
            System.clearProperty("hangman.server");
            server.stop();
        }
    }
}
