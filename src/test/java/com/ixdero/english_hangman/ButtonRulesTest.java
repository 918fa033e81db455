/*
 * Drives a started game with GameRun taps and drags in design coordinates, then reads scene state
 * to check the rules for buttons, holds, radio tiles, the slider and the level map. Every test
 * gets a fresh started game from start(), with the scene taken from the app that GameBridge holds.
 * noFailure then checks after each test that the render provider never recorded a failure.
 */
package com.ixdero.english_hangman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the screens rest on, through the controls of the running game. */
@RunWith(RobolectricTestRunner.class)
public class ButtonRulesTest {
    GameRun game;
    HangmanGameScene scene;

    @Before
    public void start() {
        game = GameRun.started();
        scene = ((StatsReporterScreen) GameBridge.app).scene;
    }

    @After
    public void noFailure() {
        assertFalse(game.provider.failed);
    }

    /** Finger down at (x0, y0), moved in steps to (x1, y1) and held still there for two frames. */
    private void drag(float x0, float y0, float x1, float y1, int frames) {
        game.down(x0, y0);
        // A frame runs before each move, so the press is first seen at (x0, y0). Step i puts the
        // finger i/frames of the way along, so 4 frames give 25%, 50%, 75% and 100%.
        for (int i = 1; i <= frames; i++) {
            game.frame();
            game.move(x0 + (x1 - x0) * i / frames, y0 + (y1 - y0) * i / frames);
        }
        // The finger stays down here; callers release it themselves with up.
        game.frames(2);
    }

    @Test
    public void buttonPressesOnReleaseInsideItsImageBox() {
        Button settings = scene.mainPage.settingButton;
        // The tests tap (682, 52) as the settings button's centre, and half and top are measured
        // from that point.
        float half = settings.width / 2, top = 52 - settings.height / 2;
        // The half width must be over 10 so that the offsets of 2 and 20 below fall clearly inside
        // or outside the box.
        assertTrue(half > 10);
        // A tap 2 units right of the box and a tap 2 units above it must both leave the settings
        // page closed.
        game.tap(682 + half + 2, 52);
        game.tap(682, top - 2);
        assertFalse(scene.settingPage.active);
        drag(682, 52, 682 + half + 20, 52, 4); // pressed inside, released outside
        game.up(682 + half + 20, 52);
        game.frames(6);
        assertFalse(scene.settingPage.active);
        drag(682 + half + 20, 52, 682, 52, 4); // pressed outside, released inside
        game.up(682, 52);
        game.frames(6);
        assertFalse(scene.settingPage.active);
        // A tap 2 units inside the top-right corner does open it, which shows the edges are where
        // the result changes.
        game.tap(682 + half - 2, top + 2);
        assertTrue(scene.settingPage.active);
    }

    @Test
    public void holdingPressesOnceAfterHalfASecond() {
        game.tap(682, 52);
        boolean effects = GameRenderer.effectsOn;
        game.down(132, 381);
        // seconds(0.4) is 16 frames, and nothing has fired yet. The next 12 frames bring the hold
        // to 0.7 s, and by then it has toggled once.
        game.seconds(0.4f);
        assertEquals(effects, GameRenderer.effectsOn);
        game.seconds(0.3f);
        assertEquals(!effects, GameRenderer.effectsOn);
        // Holding another 1.5 s and then releasing must not toggle it a second time.
        game.seconds(1.5f);
        game.up(132, 381);
        game.frames(6);
        assertEquals(!effects, GameRenderer.effectsOn);
    }

    @Test
    public void radioTileChecksItselfAndUnchecksItsGroup() {
        game.tap(682, 52).tap(150, 977);
        LanguageDialog page = scene.languagePage;
        // This runs twice, so tapping a tile that is already checked keeps it checked and keeps
        // its group unchecked.
        for (int i = 0; i < 2; i++) {
            // the state right after the release frame, before the page re-applies the language
            game.down(132, 521);
            game.frames(4);
            game.up(132, 521);
            game.frame();
            assertTrue(page.frenchCheck.checked);
            assertFalse(page.englishCheck.checked || page.malayCheck.checked);
        }
    }

    @Test
    public void sliderFollowsTheDragAndClampsAtItsEnds() {
        game.tap(682, 52);
        // A drag past the right end of the track stops the volume at 1.
        drag(487, 387, 730, 387, 8);
        assertEquals(1f, GameRenderer.maxVolume, 0f);
        game.seconds(1);
        // A one-step drag far to the left stops it at 0. Dragging back to x 487 gives 0.5.
        drag(730, 387, 100, 387, 1);
        assertEquals(0f, GameRenderer.maxVolume, 0f);
        drag(100, 387, 487, 387, 1);
        assertEquals(0.5f, GameRenderer.maxVolume, 0.01f);
        game.up(487, 387);
        game.frames(6);
        // After release, the slider's fill matches the volume and the page stays open.
        assertEquals(0.5f, scene.settingPage.soundSlider.fillFraction, 0.01f);
        assertTrue(scene.settingPage.active);
    }

    @Test
    public void levelMapOpensOnThePageOfTheNewestLevelAndTheArrowsReturnThere() {
        GameSettings.level = 30;
        game.tap(370, 905);
        LevelSelectScreen map = scene.journeyLevelPage;
        // At level 30 the map opens scrolled down two pages of 1280 units.
        assertEquals(2 * 1280f, map.scrollOffset, 0f);
        for (int i = 0; i < 2; i++) {
            // Two downward drags of 800 units each, 16 steps apiece, scroll the map past three
            // pages.
            drag(370, 200, 370, 1000, 16);
            game.up(370, 1000);
            game.frames(4);
        }
        assertTrue(map.scrollOffset > 3 * 1280f);
        assertTrue(map.upArrow.active || map.downArrow.active);
        // The test taps whichever arrow is showing (1222 for down, 58 for up), and the map must
        // return to the page it opened on.
        game.tap(370, map.downArrow.active ? 1222 : 58);
        assertEquals(2 * 1280f, map.scrollOffset, 0f);
    }
}
