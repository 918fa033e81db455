/*
 * Plays whole rounds from a fresh start by tapping the 740x1280 design layout through GameRun.
 * Results are read from the static Config and GameSettings fields and from the pages the
 * GameBridge.app screen's scene holds. The tests cover a classic win and loss, the level map, Set
 * & Pass input, the helper items and their gold prices, and progress kept across a restart. The
 * helpers re-read play() on every call, so they always act on the play page the scene currently
 * holds; each test must set run first.
 */
package com.ixdero.english_hangman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The game-core jobs of issue 6, played from the start with taps at the design coordinates. */
@RunWith(RobolectricTestRunner.class)
public class HangmanJobsTest {
    /**
     * The game of the current test; every tap helper goes through it.
     */
    private GameRun run;

    private static HangmanGameScene scene() {
        return ((StatsReporterScreen) GameBridge.app).scene;
    }

    private static HangmanPlayScene play() {
        return scene().puzzlePage;
    }

    /** Taps a letter tile of the play page where layoutTiles put it (page centre + tile offset). */
    private void letter(char c) {
        // Tiles are indexed by the letter's position in LocaleStrings.alphabetSet, and their x and
        // y are relative to the page, hence the posX/posY offset.
        LetterTile t = play().letterTiles[LocaleStrings.alphabetSet.indexOf(c)];
        run.tap(play().posX + t.x, play().posY + t.y);
    }

    private void button(GameScreenBase page, Button b) {
        run.tap(page.posX + b.x, page.posY + b.y);
    }

    private char missingLetter() {
        // Has no end condition: it returns the first letter from 'A' that is absent from the word
        // and whose tile state is still 0, indexing tiles alphabetically by c - 'A'.
        for (char c = 'A'; ; c++) {
            if (play().targetWord.indexOf(c) < 0 && play().letterTiles[c - 'A'].state == 0) {
                return c;
            }
        }
    }

    private void guessRest() {
        // guessedLetters is re-read on every pass, so a letter that repeats in the word is tapped
        // only once.
        for (char c : play().targetWord.toCharArray()) {
            if (play().guessedLetters.indexOf(c) < 0) {
                letter(c);
            }
        }
    }

    private static String answer(String line) {
        // Puzzle lines are "answer|hint", so "CHAT|ANIMAL" gives "CHAT".
        return line.split("\\|")[0];
    }

    @Test
    public void classicWinRevealsScoresAndPaysAfterTheResult() {
        run = GameRun.started();
        // The classic button of the main menu; the mode check below confirms gameMode 1.
        run.tap(370, 1024);
        HangmanPlayScene p = play();
        assertEquals(1, Config.gameMode);
        assertTrue(Arrays.stream(Config.puzzleLines).anyMatch(l -> answer(l).equals(p.targetWord)));
        char miss = missingLetter();
        letter(miss);
        assertEquals(1, p.wrongCount);
        assertTrue(p.gallowsPost.visible);
        char hit = p.targetWord.charAt(0);
        letter(hit);
        for (int i = 0; i < p.targetWord.length(); i++) {
            assertEquals(p.targetWord.charAt(i) == hit, p.maskedWord.charAt(i) == hit);
        }
        // The miss left the score at 0 because it does not go negative (HangmanRulesTest checks
        // this too), and the hit added 4, the per-letter points that test gives difficulty 1.
        assertEquals(4, Config.roundScore);
        guessRest();
        assertTrue(scene().resultPage.active);
        assertEquals(1, GameSettings.wins);
        int points = Config.roundScore;
        int gold = Config.multiplier;
        assertEquals(0, GameSettings.points);
        // The test waits 110 frames on the result page before tapping its button at (370, 1104).
        // Points and gold, still unpaid above, are checked after 120 more frames.
        run.frames(110).tap(370, 1104).frames(120);
        assertFalse(scene().resultPage.active);
        assertEquals(points, GameSettings.points);
        // Gold starts at 100 and rises by the round's multiplier.
        assertEquals(100 + gold, GameSettings.gold);
    }

    @Test
    public void classicFullFigureOffersALifeThenLoses() {
        run = GameRun.started();
        run.tap(370, 1024);
        // Nine misses draw the whole figure, and 40 frames later the revive offer shows instead of
        // the result page.
        for (int i = 0; i < 9; i++) {
            letter(missingLetter());
        }
        run.frames(40);
        assertTrue(play().leftArmPart.visible);
        assertTrue(scene().undoLivePage.active);
        assertEquals(1, MainMenuScreen.reviveOffer);
        assertFalse(scene().resultPage.active);
        // Tapping (370, 979) on the revive page turns the offer down, which leads straight to the
        // loss result (resultType 2).
        run.tap(370, 979);
        assertTrue(scene().resultPage.active);
        assertEquals(2, Config.resultType);
        assertEquals(1, GameSettings.losses);
        assertEquals(0, GameSettings.wins);
    }

    @Test
    public void adventureLevelPlaysItsLineWithOneConsonantAndUnlocksTheNext() {
        run = GameRun.started();
        // (370, 905) opens the level map (page 3), and (445, 1213) starts level 1, with 60 frames
        // for it to load.
        run.tap(370, 905);
        assertEquals(3, Config.activePage);
        run.tap(445, 1213).frames(60);
        HangmanPlayScene p = play();
        assertEquals(2, Config.gameMode);
        assertEquals(answer(Config.puzzleLines[0]), p.targetWord);
        String shown = p.maskedWord.replace("_", "").replace(" ", "");
        // An adventure round opens with one letter revealed: once blanks and spaces are removed,
        // exactly one distinct character is left, and it is not a vowel.
        assertEquals(1, shown.chars().distinct().count());
        assertFalse("AEIOU".contains(shown.substring(0, 1)));
        guessRest();
        assertTrue(scene().resultPage.active);
        run.frames(110).tap(370, 1104);
        assertEquals(2, GameSettings.level);
        // The same play page object now holds the next line, so dismissing the win loads level 2
        // at once.
        assertEquals(answer(Config.puzzleLines[1]), p.targetWord);
    }

    @Test
    public void setAndPassPlaysTheTypedWordWithTheSlidersValues() {
        run = GameRun.started();
        run.tap(370, 1144);
        SetQuestionPage q = scene().setQuestionPage;
        assertTrue(q.active);
        // (370, 221) is the word field. Its letter taps are made 292 above the tile layout, and
        // (677, 667) closes the input. The hint field at (370, 341) uses a 192 shift and (677,
        // 767).
        run.tap(370, 221);
        for (char c : "DOG".toCharArray()) {
            LetterTile t = q.letterTiles[q.alphabet.indexOf(c)];
            run.tap(q.posX + t.x, q.posY + t.y - 292);
        }
        run.tap(677, 667);
        run.tap(370, 341);
        for (char c : "PET".toCharArray()) {
            LetterTile t = q.letterTiles[q.alphabet.indexOf(c)];
            run.tap(q.posX + t.x, q.posY + t.y - 192);
        }
        run.tap(677, 767);
        assertEquals("DOG", Config.customWord);
        assertEquals("PET", Config.customHint);
        for (Button b : new Button[] {q.maxLivesSlider, q.bombSlider, q.clueSlider}) {
            // Each slider is tapped just inside its right end (half its width, less twice its
            // padding, less 1). The round below then starts with 8 lives and 9 bombs.
            run.tap(q.posX + b.x + b.width / 2 - b.paddingX * 2 - 1, q.posY + b.y);
        }
        int clues = Config.passClueCount;
        run.tap(370, 1153);
        HangmanPlayScene p = play();
        assertEquals(3, Config.gameMode);
        assertEquals("DOG", p.targetWord);
        assertEquals("PET", p.hintText);
        assertEquals(8, p.livesLeft);
        assertEquals(9, Config.passBombCount);
        // In Set & Pass the bomb spends the round's own count (9 to 8) while the player's stock of
        // 10 stays.
        button(p, p.bombButton);
        assertEquals(8, Config.passBombCount);
        assertEquals(10, GameSettings.bombCount);
        // Set & Pass opened again starts from the sliders' last counts.
        run.back().frames(4).tap(370, 1144);
        assertTrue(q.active);
        assertEquals(8, Config.passMaxLives);
        assertEquals(clues, Config.passClueCount);
    }

    @Test
    public void bombFindClueAndLifeSpendItems() {
        run = GameRun.started();
        run.tap(370, 1024);
        HangmanPlayScene p = play();
        button(p, p.bombButton);
        assertEquals(9, GameSettings.bombCount);
        // Bomb strikes land over several frames, so the loop waits, at most 400 frames, for
        // bombAttempts to reach 3.
        for (int i = 0; i < 400 && p.bombAttempts != 3; i++) {
            run.frame();
        }
        int struck = 0;
        // Only the first 27 tiles are checked. Each struck tile (state -1) must be a letter absent
        // from the word, and one to three are struck.
        for (LetterTile t : Arrays.copyOf(p.letterTiles, 27)) {
            if (t.state == -1) {
                struck++;
                assertTrue(p.targetWord.indexOf(t.letter) < 0);
            }
        }
        assertTrue(struck >= 1 && struck <= 3);
        button(p, p.findButton);
        assertEquals(2, GameSettings.findCount);
        // Find reveals its letters over frames, so 60 pass before the masked word must show at
        // least one letter.
        run.frames(60);
        assertTrue(p.maskedWord.replace(" ", "").replace("_", "").length() > 0);
        button(p, p.clueButton);
        assertEquals(0, GameSettings.clueCount);
        assertTrue(p.clueColumn >= 0);
        letter(missingLetter());
        assertEquals(1, p.wrongCount);
        // The life undoes the one wrong guess. Every helper was paid from stock, so gold stays at
        // 100.
        button(p, p.liveButton);
        assertEquals(0, GameSettings.lifeCount);
        assertEquals(0, p.wrongCount);
        assertEquals(100, GameSettings.gold);
    }

    @Test
    public void withoutItemsHelpersCostGoldAndTooLittleGoldOpensGetGold() {
        run = GameRun.started();
        run.tap(370, 1024);
        HangmanPlayScene p = play();
        GameSettings.bombCount = 0;
        GameSettings.findCount = 0;
        GameSettings.clueCount = 0;
        GameSettings.lifeCount = 0;
        p.isAdPuzzle = false;
        button(p, p.bombButton);
        // Prices traced from 100 gold: bomb 2 (98), find 10 (88), clue 5 (83). The life below
        // costs 50 (33).
        assertEquals(98, GameSettings.gold);
        button(p, p.findButton);
        assertEquals(88, GameSettings.gold);
        button(p, p.clueButton);
        assertEquals(83, GameSettings.gold);
        letter(missingLetter());
        p.isAdPuzzle = true;
        button(p, p.liveButton);
        assertEquals(33, GameSettings.gold);
        assertEquals(0, p.wrongCount);
        run.frames(60);
        // With 4 gold a clue costing 5 is refused: gold is unchanged and the get-gold page opens
        // instead.
        GameSettings.gold = 4;
        button(p, p.clueButton);
        assertEquals(4, GameSettings.gold);
        assertTrue(scene().getGoldIapPage.active);
    }

    @Test
    public void progressSurvivesARestart() {
        run = GameRun.started();
        GameSettings.points = 321;
        GameSettings.gold = 45;
        GameSettings.lifeCount = 2;
        GameSettings.bombCount = 7;
        GameSettings.findCount = 6;
        GameSettings.clueCount = 5;
        GameSettings.level = 12;
        GameSettings.wins = 9;
        GameSettings.losses = 4;
        GameSettings.bestStreak = 3;
        GameSettings.difficulty = 2;
        Config.language = "fr";
        GameRenderer.disableSound();
        GameRenderer.clearChannels();
        GameRenderer.volume = 0.5f;
        GameRenderer.maxVolume = 0.75f;
        // Losing focus saves the game, and the second GameRun.started() loads it. Every value set
        // above must come back, along with the French puzzle file, whose first line is checked.
        run.focus(false);
        run = GameRun.started();
        assertEquals(321, GameSettings.points);
        assertEquals(45, GameSettings.gold);
        assertEquals(Arrays.asList(2, 7, 6, 5), Arrays.asList(GameSettings.lifeCount, GameSettings.bombCount,
                GameSettings.findCount, GameSettings.clueCount));
        assertEquals(12, GameSettings.level);
        assertEquals(Arrays.asList(9, 4, 3), Arrays.asList(GameSettings.wins, GameSettings.losses, GameSettings.bestStreak));
        assertEquals(2, GameSettings.difficulty);
        assertEquals("fr", Config.language);
        assertEquals("CHAT|ANIMAL", Config.puzzleLines[0]);
        assertFalse(GameRenderer.soundOn);
        assertFalse(GameRenderer.effectsOn);
        assertEquals(0.5f, GameRenderer.volume, 0);
        assertEquals(0.75f, GameRenderer.maxVolume, 0);
    }
}
