/*
 * Starts the game afresh before every test and checks that the main page is up, then taps screen
 * coordinates to open each page. The tests then assert on the scene's page flags and on the static
 * Config and GameSettings fields. Saved values are checked through assertSaved, which spoils a
 * field in memory and reloads it, and the settings test reads the Android intents that its taps
 * start. Every test must end with the provider's failed flag still false, so a failure logged
 * anywhere in the game fails the test even when all assertions pass.
 */
package com.ixdero.english_hangman;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each screen from the start: opened by its control, one control used, closed by its button and by Back. */
@RunWith(RobolectricTestRunner.class)
public class ScreenNavigationTest {
    /**
     * Both are set again in start before every test, and the helpers below read them.
     */
    GameRun game;
    HangmanGameScene scene;

    @Before
    public void start() {
        game = GameRun.started();
        // The scene comes from the application object that GameBridge holds, so the page flags
        // checked below are the live ones.
        scene = ((StatsReporterScreen) GameBridge.app).scene;
        assertTrue(scene.mainPage.active);
    }

    @After
    public void noFailure() {
        assertFalse(game.provider.failed);
    }

    /** The saved value of a setting: what loadGame reads back after the field was spoiled. */
    private void assertSaved(int expected, java.util.function.IntSupplier field, Runnable spoil) {
        // Spoiling first means the check can pass only if loadGame really brings the value back
        // from storage. For example, difficulty is set to 7, and loadGame must restore the saved
        // (difficulty + 1) % 3.
        spoil.run();
        GameSettings.loadGame();
        assertEquals(expected, field.getAsInt());
    }

    private String nextIntent() {
        // getNextStartedActivity removes and returns the oldest intent the activity started, so
        // each call moves on to the next one; null, meaning nothing was started, fails the test
        // here.
        Intent i = shadowOf(game.activity).getNextStartedActivity();
        assertNotNull(i);
        // Action and data are joined into one string so that callers can look for the link with
        // contains.
        return i.getAction() + " " + i.getDataString();
    }

    @Test
    public void mainMenuModesOpenTheirPagesAndBackReturns() {
        // The tap at 370,1024 must make page 2 the active page in game mode 1, with the puzzle
        // page shown.
        game.tap(370, 1024);
        assertEquals(2, Config.activePage);
        assertEquals(1, Config.gameMode);
        assertTrue(scene.puzzlePage.active);
        // The page number is checked straight after Back, while the main page's flag is only
        // checked after four frames have run.
        game.back();
        assertEquals(1, Config.activePage);
        game.frames(4);
        assertTrue(scene.mainPage.active);
        // The tap at 370,1144 opens page 4, the set-question page.
        game.tap(370, 1144);
        assertEquals(4, Config.activePage);
        assertTrue(scene.setQuestionPage.active);
        game.back();
        game.frames(4);
        assertEquals(1, Config.activePage);
        assertTrue(scene.mainPage.active);
    }

    @Test
    public void settingsSwitchesSavesAndOpensLinks() {
        game.tap(682, 52);
        assertTrue(scene.settingPage.active);
        // The starting flags are recorded, so the checks hold whatever sound state the game starts
        // in.
        boolean effects = GameRenderer.effectsOn, music = GameRenderer.soundOn;
        for (int i = 1; i <= 2; i++) { // each tile switches its own sound, both ways
            game.tap(132, 381);
            // Because == binds tighter than ^, this reads effects ^ (i == 1): after the first tap
            // the flag is the opposite of its start, and after the second tap it is back to the
            // start.
            assertEquals(effects ^ i == 1, GameRenderer.effectsOn);
            assertEquals(music, GameRenderer.soundOn);
        }
        // The tile 70 pixels lower switches music only and leaves effects alone.
        game.tap(132, 451);
        assertEquals(!music, GameRenderer.soundOn);
        assertEquals(effects, GameRenderer.effectsOn);
        game.tap(132, 521);
        assertEquals(1, GameSettings.lowercase);
        int difficulty = GameSettings.difficulty;
        // Difficulty cycles through 0, 1 and 2, so a tap from 2 wraps it round to 0.
        game.tap(440, 605);
        assertEquals((difficulty + 1) % 3, GameSettings.difficulty);
        game.tap(370, 708);
        assertTrue(nextIntent().contains("play.google.com"));
        game.tap(370, 798);
        // The started intent carries the share intent in its EXTRA_INTENT extra, and the share
        // text must contain the download message.
        Intent share = shadowOf(game.activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Download Hangman"));
        game.tap(370, 888);
        assertTrue(nextIntent().contains("privacy"));
        // The bottom button closes the settings page; the save is written only later.
        game.tap(370, 977);
        assertFalse(scene.settingPage.active);
        game.seconds(11); // the deferred save
        float savedVolume = GameRenderer.maxVolume;
        // These fields are changed in memory after the save, so the checks below show what
        // loadGame restored rather than what was left in memory.
        GameRenderer.enableSound();
        GameRenderer.maxVolume = 0.3f;
        GameSettings.lowercase = 0;
        assertSaved((difficulty + 1) % 3, () -> GameSettings.difficulty, () -> GameSettings.difficulty = 7);
        assertEquals(!music, GameRenderer.soundOn);
        // maxVolume must come back to its value from before 0.3 was set, so the volume is also
        // restored from storage.
        assertEquals(savedVolume, GameRenderer.maxVolume, 0f);
        assertEquals(1, GameSettings.lowercase);
        game.tap(682, 52);
        assertTrue(scene.settingPage.active);
        // The same page is opened once more and this time closed with Back.
        game.back();
        assertFalse(scene.settingPage.active);
    }

    @Test
    public void languageFromSettingsSwitchesStringsAndIsSaved() {
        // Entry 4 of the string table is taken while English is active, to compare against after
        // each switch.
        String english = LocaleStrings.defaultStrings[4];
        game.tap(682, 52).tap(150, 977);
        assertFalse(scene.settingPage.active);
        assertTrue(scene.languagePage.active);
        // The second tile selects "my": the string table is replaced and the first puzzle line
        // becomes KUCING|HAIWAN, a word and a category joined by |.
        game.tap(132, 451);
        assertEquals("my", Config.language);
        assertNotEquals(english, LocaleStrings.defaultStrings[4]);
        assertEquals("KUCING|HAIWAN", Config.puzzleLines[0]);
        game.tap(132, 521);
        assertEquals("fr", Config.language);
        assertEquals("CHAT|ANIMAL", Config.puzzleLines[0]);
        game.tap(370, 967);
        assertFalse(scene.languagePage.active);
        // Setting "en" in memory and then reloading proves that "fr" was saved when the page
        // closed.
        Config.language = "en";
        GameSettings.loadGame();
        assertEquals("fr", Config.language);
        // The first tile of the language page brings back English and the original string.
        game.tap(682, 52).tap(150, 977).tap(132, 381);
        assertEquals("en", Config.language);
        assertEquals(english, LocaleStrings.defaultStrings[4]);
        game.back();
        assertFalse(scene.languagePage.active);
    }

    @Test
    public void deleteMyDataClearsProgressOnlyAfterIUnderstand() {
        // Nonzero progress makes the reset visible.
        GameSettings.level = 9;
        GameSettings.points = 300;
        game.tap(682, 52).tap(590, 977);
        assertTrue(scene.deleteDataPage.active);
        // Without the acknowledgement tap at 180,765, the confirm button leaves the page open and
        // the level untouched.
        game.tap(470, 967);
        assertTrue(scene.deleteDataPage.active);
        assertEquals(9, GameSettings.level);
        // The other button closes the page without deleting anything.
        game.tap(270, 967);
        assertFalse(scene.deleteDataPage.active);
        // With the acknowledgement tapped first, the same confirm tap clears the data: level goes
        // back to 1 and the saved points go to 0.
        game.tap(682, 52).tap(590, 977).tap(180, 765).tap(470, 967);
        assertFalse(scene.deleteDataPage.active);
        assertEquals(1, GameSettings.level);
        assertSaved(0, () -> GameSettings.points, () -> GameSettings.points = 300);
        game.tap(682, 52).tap(590, 977).back();
        assertFalse(scene.deleteDataPage.active);
    }

    @Test
    public void profileAvatarAndNameThroughTheKeyboardAreSaved() {
        // An empty name means the typed letters form the whole nickname.
        GameSettings.nickname = "";
        game.tap(56, 47);
        assertTrue(scene.profilePage.active);
        // This taps 384,512, two 72-pixel steps right and one step down from 240,440, which must
        // select icon 8.
        game.tap(240 + 72 * 2, 440 + 72);
        assertEquals(8, GameSettings.iconIndex);
        // The taps open the name field, type q and w on the keyboard, then confirm at 680,1220.
        game.tap(370, 333).tap(37, 898).tap(111, 898).tap(680, 1220);
        assertEquals("qw", GameSettings.nickname);
        game.tap(370, 967);
        assertFalse(scene.profilePage.active);
        // The name is cleared in memory, so the check after loadGame shows it was saved.
        GameSettings.nickname = "";
        assertSaved(8, () -> GameSettings.iconIndex, () -> GameSettings.iconIndex = 0);
        assertEquals("qw", GameSettings.nickname);
        game.tap(56, 47).back();
        assertFalse(scene.profilePage.active);
    }

    @Test
    public void drawPagePrintsTheStrokesAsDrawLineCalls() {
        // With drawPageShow set, the draw page must be active within ten frames.
        Config.drawPageShow = true;
        game.frames(10);
        DrawPage page = scene.drawPage;
        assertTrue(page.active);
        game.down(100, 300);
        game.frames(3);
        for (int i = 1; i <= 8; i++) {
            // The nine points zig-zag 40 pixels right and alternately 50 pixels down and back up,
            // with three frames between moves.
            game.move(100 + i * 40, 300 + (i % 2) * 50);
            game.frames(3);
        }
        game.up(420, 300);
        game.frames(4);
        int[] xs = page.lineXs[0], ys = page.lineYs[0];
        // printed returns the text output during the tap; the print button's position is local to
        // the page, so the page's own position is added to it.
        String out = AndroidHostJobsTest.printed(() -> game.tap(page.posX + page.printButton.x, page.posY + page.printButton.y));
        // Every segment of the stroke, five calls a line.
        String[] lines = out.trim().split("\n");
        // With n recorded points there are n - 1 segments, printed five per line. For example, 11
        // points give 10 segments, and (11 - 2) / 5 + 1 = 2 lines.
        assertEquals((xs.length - 2) / 5 + 1, lines.length);
        assertTrue(lines[0].startsWith("c.DrawLine(" + xs[0] + "," + ys[0] + "," + xs[1] + "," + ys[1] + ");"));
        // split with limit -1 keeps trailing empty pieces, so the piece count minus one is exactly
        // the number of DrawLine calls.
        assertEquals(xs.length - 1, out.split("c\\.DrawLine\\(", -1).length - 1);
    }

    @Test
    public void statisticsOpensAndCloses() {
        game.tap(484, 52);
        assertTrue(scene.statisticPage.active);
        // 370,991 is the close button; Back must also close the page and leave the main page
        // active.
        game.tap(370, 991);
        assertFalse(scene.statisticPage.active);
        game.tap(484, 52).back();
        assertFalse(scene.statisticPage.active);
        assertTrue(scene.mainPage.active);
    }

    @Test
    public void highscoreAsksTheNameFirstThenListsTheServerReply() throws Exception {
        // Port 0 lets the system pick a free port; the hangman.server property points the game at
        // this server and is cleared in finally, so no other test sees it.
        gameserver.GameServer server = gameserver.GameServer.start(0, "US");
        System.setProperty("hangman.server", server.url());
        try {
            GameSettings.points = 77;
            // A nickname is already set, yet the first tap on the high-score button still opens
            // the name page.
            GameSettings.nickname = "User12";
            game.tap(582, 52);
            assertTrue(scene.askNamePage.active);
            assertFalse(scene.highScorePage.active);
            // The taps type q and w, confirm at 680,1220, and submit at 370,595, which must lead
            // on to the high-score list.
            game.tap(37, 898).tap(111, 898).tap(680, 1220).tap(370, 595);
            assertEquals("qw", GameSettings.nickname);
            assertFalse(scene.askNamePage.active);
            assertTrue(scene.highScorePage.active);
            game.tap(675, 1228);
            assertFalse(scene.highScorePage.active);
            // The second time, the list opens straight away, without asking for the name.
            game.tap(582, 52);
            assertTrue(scene.highScorePage.active);
            game.back();
            assertFalse(scene.highScorePage.active);
        } finally {
            System.clearProperty("hangman.server");
            server.stop();
        }
    }

    /** Taps the letter's tile on the play page (tile centres are page-local, the page centred at 370,640). */
    private void tapLetter(char c) {
        // Empty slots in the tile array are skipped; if no tile matches, an AssertionError fails
        // the test rather than letting a missing letter pass silently.
        for (LetterTile t : scene.puzzlePage.letterTiles) {
            if (t != null && t.letter.equals(String.valueOf(c))) {
                game.tap(370 + t.x, 640 + t.y);
                return;
            }
        }
        throw new AssertionError("no tile " + c);
    }

    private void winRound() {
        // Tapping stops once the result page shows and skips non-letters; a letter that repeats in
        // the word has its tile tapped again.
        for (char c : Config.currentWord.toCharArray()) {
            if (!scene.resultPage.active && Character.isLetter(c)) {
                tapLetter(c);
            }
        }
        // Four seconds pass after the last letter before the caller checks the result page.
        game.seconds(4);
    }

    @Test
    public void undoLifeResultAndGetGoldFromAClassicRound() {
        // A single life is in stock for the undo-life page to spend.
        GameSettings.lifeCount = 1;
        game.tap(370, 1024);
        String word = Config.currentWord;
        // Letters from Z down to A that are not in the word are tapped one second apart until the
        // undo-life offer appears. If the offer never comes, the loop ends after A and the
        // assertion below fails.
        for (char c = 'Z'; c >= 'A' && !scene.undoLivePage.active; c--) {
            if (word.indexOf(c) < 0) {
                tapLetter(c);
                game.seconds(1);
            }
        }
        assertTrue(scene.undoLivePage.active);
        // Accepting spends the only life, after which the wrong count stands at 8 and the left arm
        // part is hidden.
        game.tap(370, 879);
        assertFalse(scene.undoLivePage.active);
        assertEquals(0, GameSettings.lifeCount);
        assertEquals(8, scene.puzzlePage.wrongCount);
        assertFalse(scene.puzzlePage.leftArmPart.visible);
        winRound();
        assertTrue(scene.resultPage.active);
        assertTrue(scene.effectPage.active);
        int points = GameSettings.points;
        // The next-round button hides the result and effect pages and picks a new word; the points
        // are only compared after three more seconds.
        game.tap(370, 1104);
        assertFalse(scene.resultPage.active);
        assertFalse(scene.effectPage.active);
        assertNotEquals(word, Config.currentWord);
        game.seconds(3);
        assertTrue(GameSettings.points > points);
        // 424,47 opens the gold purchase page, and 363,755 or Back closes it again, returning to
        // the puzzle page.
        game.tap(424, 47);
        assertTrue(scene.getGoldIapPage.active);
        game.tap(363, 755);
        assertFalse(scene.getGoldIapPage.active);
        game.tap(424, 47).back();
        assertFalse(scene.getGoldIapPage.active);
        assertTrue(scene.puzzlePage.active);
    }

    @Test
    public void fullChestBarOpensTheChestWhoseRewardIsCollected() {
        // From 0.8, one won round must fill the bar, so the result page's button leads on to the
        // chest page.
        GameSettings.chestProgress = 0.8f;
        game.tap(370, 1024);
        winRound();
        assertTrue(scene.resultPage.active);
        game.tap(370, 1104);
        assertFalse(scene.resultPage.active);
        assertTrue(scene.chestPage.active);
        game.seconds(3);
        // The first tap shows the reward and the second collects it. The expected counters are the
        // snapshot taken between the two taps plus rewardAmount at index rewardType, and the bar
        // must then be back at 0.
        game.tap(370, 940);
        int[] counts = counts();
        counts[scene.chestPage.rewardType] += scene.chestPage.rewardAmount;
        assertTrue(scene.chestPage.rewardAmount > 0);
        game.tap(370, 940);
        assertArrayEquals(counts, counts());
        assertFalse(scene.chestPage.active);
        assertEquals(0f, GameSettings.chestProgress, 0f);
    }

    /** Lives, bombs, finds, clues, gold and points: the counters that the chest's and the wheel's rewards index. */
    private static int[] counts() {
        // A new array is built on each call, so a snapshot taken before a tap is not changed by
        // later reads.
        return new int[] {GameSettings.lifeCount, GameSettings.bombCount, GameSettings.findCount, GameSettings.clueCount,
            GameSettings.gold, GameSettings.points};
    }

    @Test
    public void shopSpinOpensTheWheelWhoseSlotRewardIsCollected() {
        GameSettings.lastRewardTime = 0; // the 5-hour spin timer has run out
        // One frame lets the game see the expired timer and set spinState to 1; opening the wheel
        // sets it back to 0.
        game.frame();
        assertEquals(1, GameSettings.spinState);
        game.tap(386, 52);
        assertTrue(scene.iapPage.active);
        game.tap(370, 530);
        assertTrue(scene.wheelPage.active);
        assertEquals(0, GameSettings.spinState);
        game.tap(363, 722);
        // After the spin tap, the loop waits at most 2000 frames for wheel state 4, then reads
        // selectedIndex.
        for (int i = 0; i < 2000 && scene.wheelPage.state != 4; i++) {
            game.frame();
        }
        int slot = scene.wheelPage.selectedIndex, type = scene.wheelPage.slotTypes[slot];
        int[] counts = counts();
        counts[type] += scene.wheelPage.slotAmounts[slot];
        game.tap(363, 722);
        // Only the rewarded counter is compared, using the snapshot taken before the collect tap.
        assertEquals(counts[type], counts()[type]);
        // A further tap on the same button closes the wheel and returns to the shop, which closes
        // at 370,1153 or with Back.
        game.tap(363, 722);
        assertFalse(scene.wheelPage.active);
        assertTrue(scene.iapPage.active);
        game.tap(370, 1153);
        assertFalse(scene.iapPage.active);
        game.tap(386, 52).back();
        assertFalse(scene.iapPage.active);
        assertTrue(scene.mainPage.active);
    }

    @Test
    public void levelMapScrollsAndStartsOnlyUnlockedLevels() {
        // At level 14, level 15 is the first locked one, so tapping it must leave page 3 active.
        GameSettings.level = 14;
        game.tap(370, 905);
        assertEquals(3, Config.activePage);
        assertTrue(scene.journeyLevelPage.active);
        game.tap(273, 994); // level 15, locked
        assertEquals(3, Config.activePage);
        // A drag from y 1000 up to 400, in 50-pixel steps with one frame each, scrolls the map.
        game.down(370, 1000);
        for (int y = 950; y >= 400; y -= 50) {
            game.frame();
            game.move(370, y);
        }
        game.frames(2);
        game.up(370, 400);
        game.frames(4);
        game.tap(549, 273 + 680); // level 10 of the page below
        // Picking an unlocked earlier level opens the play page in replay mode at puzzle index 10.
        assertEquals(2, Config.activePage);
        assertEquals(10, Config.puzzleIndex);
        assertTrue(Config.replayMode);
        game.back();
        assertEquals(3, Config.activePage);
        // Back from play returns to the map, and 59,52 on the map returns to the main page.
        game.tap(59, 52);
        assertEquals(1, Config.activePage);
        game.tap(370, 905).back();
        assertEquals(1, Config.activePage);
    }
}
