/*
 * Checks highscores against a local GameServer started on port 0, whose URL reaches the game
 * through the hangman.server system property. The Highscore button sends the points, and the reply
 * fills the Config highscore arrays. A server that has stopped leaves those arrays as they were.
 * Due stat buckets go to the logger one per tick. The parser test calls
 * StatsReporterScreen.onResponse directly with replies whose body is set by reflection.
 */
package com.ixdero.english_hangman;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import gameserver.GameServer;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main menu's Highscore button against the stand-in game server, and the parser of its reply. */
@RunWith(RobolectricTestRunner.class)
public class HighscoreTest {
    /** Taps Highscore, then runs frames until the request it sends has called back. */
    private static HttpRequest openHighscore(GameRun run) {
        // (582, 52) is the Highscore button. The loop then runs frames, at most 20000, while the
        // request is still among EventDispatcher's sources.
        run.tap(582, 52);
        for (int i = 0; i < 20000 && EventDispatcher.sources.contains(Config.highscoreRequest); i++) {
            run.frame();
        }
        return Config.highscoreRequest;
    }

    @Test
    public void highscoreButtonSendsTheScoreAndFillsTheListFromTheReply() throws Exception {
        GameServer server = GameServer.start(0, "US");
        System.setProperty("hangman.server", server.url());
        try {
            GameRun run = GameRun.started();
            GameSettings.nickname = "Tester";
            // Points are set 40 above the last submitted score; the reply must then list this
            // player first with exactly that score and rank "1".
            GameSettings.points = Config.lastSubmittedScore + 40;
            int score = GameSettings.points;
            HttpRequest first = openHighscore(run);
            assertEquals("Tester", Config.highScorePlayers[0]);
            assertEquals(score, Config.highScoreValues[0]);
            assertEquals("1", Config.highScoreRanks[0]);

            // With no server the reply is empty: the list stays and nothing fails.
            server.stop();
            GameSettings.points += 40;
            run.back();
            // Each press sends a new request object. After the failed one the arrays still hold
            // the first reply, and the provider reports no failure.
            assertNotSame(first, openHighscore(run));
            assertEquals("Tester", Config.highScorePlayers[0]);
            assertEquals(score, Config.highScoreValues[0]);
            assertFalse(run.provider.failed);
        } finally {
            // Clearing the property and stopping the server in finally keeps later tests in the
            // same run off this server.
            System.clearProperty("hangman.server");
            server.stop();
        }
    }

    /** Due buckets send one URL per tick, the minute bucket first, each with coins, gold and plays. */
    @Test
    public void dueStatsGoToTheLoggerOneBucketPerTick() throws Exception {
        GameServer server = GameServer.start(0, "US");
        System.setProperty("hangman.server", server.url());
        try {
            GameRun run = GameRun.started();
            // sessionState 1, both counters at 60 and 300, and a last stat time 2 s back make both
            // buckets due. Frames run until the server has seen two calls.
            Config.sessionState = 1;
            Config.minuteTicks = 60;
            Config.fiveMinuteTicks = 300;
            Config.lastStatTime = GameBridge.millisecs() - 2000;
            for (int i = 0; i < 20000 && server.statsCalls().size() < 2; i++) {
                run.frame();
            }
            // Both calls carry one query: points, gold and games played, then an empty quoted
            // field.
            String query = "/logger.php?day=0&val=" + GameSettings.points + "," + GameSettings.gold + ","
                    + GameSettings.gamesPlayed + ",''&pass=PASSWORD_PLACEHOLDER";
            assertEquals(java.util.List.of("/hangman/cur_grow_min" + query, "/hangman/cur_grow_fivemin" + query),
                    server.statsCalls().subList(0, 2));
        } finally {
            System.clearProperty("hangman.server");
            server.stop();
        }
    }

    private static HttpRequest reply(String body) throws ReflectiveOperationException {
        // Setting the private body field lets onResponse read a chosen reply without any network
        // call.
        HttpRequest request = new HttpRequest();
        Field field = HttpRequest.class.getDeclaredField("body");
        field.setAccessible(true);
        field.set(request, body);
        return request;
    }

    @Test
    public void highscoreReplyParser() throws ReflectiveOperationException {
        Config.appUtils = new AppUtils();
        Config.highScoreCount = 2;
        Config.highScorePlayers = new String[] {"old", "old", "old"};
        Config.highScoreValues = new int[] {7, 7, 7};
        Config.highScoreTags = new String[] {"t", "t", "t"};
        Config.highScoreRanks = new String[] {"r", "r", "r"};
        StatsReporterScreen screen = new StatsReporterScreen();

        // An entry with fewer than 4 fields keeps its slot; no more than highScoreCount entries are read.
        Config.highscoreRequest = reply("x[HighScore]Ann:120:3:01|Bob:90|Cy:80:5:3[EndHighScore]y");
        screen.onResponse(Config.highscoreRequest);
        // Ann's fields are name, score, tag and rank, in that order; rank "01" is stored as "1".
        assertArrayEquals(new String[] {"Ann", "old", "old"}, Config.highScorePlayers);
        assertArrayEquals(new int[] {120, 7, 7}, Config.highScoreValues);
        assertArrayEquals(new String[] {"3", "t", "t"}, Config.highScoreTags);
        assertArrayEquals(new String[] {"1", "r", "r"}, Config.highScoreRanks);

        // No end marker, no start marker, or the reply of another request: nothing changes.
        Config.highscoreRequest = reply("[HighScore]Dan:1:1:1");
        screen.onResponse(Config.highscoreRequest);
        Config.highscoreRequest = reply("Dan:1:1:1[EndHighScore]");
        screen.onResponse(Config.highscoreRequest);
        screen.onResponse(reply("[HighScore]Dan:1:1:1[EndHighScore]"));
        assertArrayEquals(new String[] {"Ann", "old", "old"}, Config.highScorePlayers);
    }
}
