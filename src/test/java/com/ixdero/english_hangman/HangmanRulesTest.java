/*
 * Checks the rules under the page flow: per-letter scoring and the multiplier cap at each
 * difficulty, win and loss, the encrypted save string with its fallbacks, and the puzzle-file
 * parser. round() sets the Set & Pass fields directly and runs two frames so the game acts on
 * puzzleRequest. letter() presses a tile as a down and an up, each followed by one frame, rather
 * than a single tap.
 */
package com.ixdero.english_hangman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the jobs rest on: letter checks, scoring, win and loss, the save string, the puzzle files. */
@RunWith(RobolectricTestRunner.class)
public class HangmanRulesTest {
    /**
     * The game of the current test, assigned first in each test.
     */
    private GameRun run;

    private static HangmanPlayScene play() {
        return ((StatsReporterScreen) GameBridge.app).scene.puzzlePage;
    }

    /** A one-frame press of a letter tile of the play page. */
    private void letter(char c) {
        LetterTile t = play().letterTiles[LocaleStrings.alphabetSet.indexOf(c)];
        run.down(play().posX + t.x, play().posY + t.y);
        run.frame();
        run.up(play().posX + t.x, play().posY + t.y);
        run.frame();
    }

    /** Starts a round on a given word as the Set & Pass start button does. */
    private void round(String word, int lives) {
        Config.customWord = word;
        Config.customHint = "HINT";
        Config.passMaxLives = lives;
        Config.activePage = 2;
        Config.gameMode = 3;
        Config.puzzleRequest = true;
        run.frames(2);
    }

    private SharedPreferences prefs() {
        // The save lives in the activity's shared preferences file "CerberusGame", opened in mode
        // 0.
        return run.activity.getSharedPreferences("CerberusGame", 0);
    }

    @Test
    public void repeatedLettersScoringAndMultiplierCapByDifficulty() {
        run = GameRun.started();
        // The per-letter points and the multiplier caps for difficulty 0, 1 and 2.
        int[] points = {6, 4, 8};
        int[] caps = {3, 2, 5};
        for (int d = 0; d < 3; d++) {
            GameSettings.difficulty = d;
            round("BLACKSMITHS", 9);
            letter('Z');
            // A wrong first letter leaves the score at 0: it never goes below zero.
            assertEquals(0, Config.roundScore);
            letter('S');
            assertEquals("_____S____S", play().maskedWord);
            for (char c : "BLACKMIT".toCharArray()) {
                letter(c);
            }
            // S plus B L A C K M I T make 9 distinct letters, at difficulty 2 worth 9 × 8 = 72.
            // The multiplier is the smaller of 7 and the difficulty's cap.
            assertEquals(9 * points[d], Config.roundScore);
            assertEquals(Math.min(7, caps[d]), Config.multiplier);
            letter('Q');
            // A miss now costs 1 and resets the hit streak; Z and Q make two wrong guesses.
            assertEquals(9 * points[d] - 1, Config.roundScore);
            assertEquals(0, Config.hitStreak);
            assertEquals(2, play().wrongCount);
        }
        // The loop ends at difficulty 2, and H is the last letter missing, so the win scores 10 ×
        // 8 - 1 = 79.
        letter('H');
        assertEquals(10 * 8 - 1, Config.roundScore);
        assertEquals(5, Config.multiplier);
        assertTrue(Config.resultHandled);
        assertEquals(1, Config.resultType);
    }

    @Test
    public void winAndLossConditions() {
        run = GameRun.started();
        round("ROCK & ROLL", 6);
        // Only letters are masked: the spaces and the & show from the start.
        assertEquals("____ & ____", play().maskedWord);
        for (char c : "ROCKL".toCharArray()) {
            letter(c);
        }
        assertEquals(1, Config.resultType);
        assertEquals(1, GameSettings.wins);
        assertEquals(1, GameSettings.perfectWins);
        Config.resultDismissed = true;
        round("DOG", 6);
        for (char c : "ABCEFH".toCharArray()) {
            letter(c);
        }
        // Six misses on a round of 6 lives bring wrongCount to 9, the count nine classic misses
        // reach. No revive page opens here, and the round is lost.
        assertEquals(9, play().wrongCount);
        run.frames(40);
        assertFalse(((StatsReporterScreen) GameBridge.app).scene.undoLivePage.active);
        assertEquals(2, Config.resultType);
        assertEquals(1, GameSettings.losses);
    }

    @Test
    public void saveStringRoundTripAndCorruptSave() {
        run = GameRun.started();
        GameSettings.points = 1234;
        GameSettings.wins = 17;
        GameSettings.chestProgress = 0.4f;
        GameSettings.lowercase = 1;
        GameSettings.notes = "starter_pack;pro_pack";
        Config.language = "my";
        GameSettings.saveGame("test");
        run.frame();
        String stored = prefs().getString(".cerberusnewstate", "");
        // The stored value starts with ZIP and hides the plain numbers. Decrypting it with the
        // four key parts joined gives back saveData exactly.
        assertTrue(stored.startsWith("ZIP"));
        assertFalse(stored.contains("1234"));
        String plain = Config.appUtils.decryptText(stored, GameSettings.keyPart1 + GameSettings.keyPart2
                + GameSettings.keyPart3 + GameSettings.keyPart4);
        assertEquals(GameSettings.saveData, plain);
        // saveData has 49 comma-separated fields; the -1 limit keeps trailing empty ones in the
        // count.
        assertEquals(48, plain.split(",", -1).length - 1);
        GameSettings.points = 0;
        GameSettings.wins = 0;
        GameSettings.chestProgress = 0;
        GameSettings.lowercase = 0;
        GameSettings.notes = "";
        Config.language = "en";
        GameSettings.loadGame();
        assertEquals(1234, GameSettings.points);
        assertEquals(17, GameSettings.wins);
        assertEquals(0.4f, GameSettings.chestProgress, 0);
        assertEquals(1, GameSettings.lowercase);
        assertEquals("starter_pack;pro_pack", GameSettings.notes);
        assertEquals("my", Config.language);

        // Dropping characters 3 to 9 keeps the prefix but breaks the content, so loading falls
        // back to the defaults: 0 points, 100 gold, level 1, English.
        prefs().edit().putString(".cerberusnewstate", "ZIP" + stored.substring(10)).commit();
        GameSettings.loadGame();
        assertEquals(0, GameSettings.points);
        assertEquals(100, GameSettings.gold);
        assertEquals(1, GameSettings.level);
        assertEquals("en", Config.language);
        // The defaults are saved as set, the later ones too.
        assertEquals("0", GameSettings.getSaveValue(33, ""));
        assertEquals("", GameSettings.getSaveValue(39, "?"));

        // A plain string without the prefix is read as comma fields: the second, 77, becomes
        // points, and the absent fields take their defaults.
        prefs().edit().putString(".cerberusnewstate", "5,77").commit();
        GameSettings.loadGame();
        assertEquals(77, GameSettings.points);
        assertEquals(100, GameSettings.gold);
        assertEquals(10, GameSettings.bombCount);
    }

    @Test
    public void puzzleFilesAndParser() throws Exception {
        run = GameRun.started();
        try (InputStream in = run.activity.getAssets().open("cerberus/puzzle/fr/question.txt")) {
            Config.language = "fr";
            Config.loadPuzzleForLanguage();
            // The count must equal the file's line count, a trailing empty line included by the -1
            // split.
            assertEquals(new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n", -1).length, Config.puzzleCount);
        }
        HangmanPlayScene p = play();
        // loadPuzzle counts from 1, so puzzle 3 is line index 2.
        p.loadPuzzle(3);
        assertEquals(Config.puzzleLines[2], p.targetWord + "|" + p.hintText);
        int beyond = Config.puzzleCount + 7;
        // A number past the end still yields a word, and the same number yields the same word
        // every time.
        p.loadPuzzle(beyond);
        String seeded = p.targetWord;
        p.loadPuzzle(beyond);
        assertEquals(seeded, p.targetWord);
        Config.puzzleLines = new String[] {"  rock & roll |  music "};
        Config.puzzleCount = 1;
        // Parsing trims and upper-cases both halves of the line, and with a single line
        // loadPuzzle(-1) lands on it.
        p.loadPuzzle(-1);
        assertEquals("ROCK & ROLL", p.targetWord);
        assertEquals("MUSIC", p.hintText);
        assertEquals("____ & ____", p.maskedWord);
    }
}
