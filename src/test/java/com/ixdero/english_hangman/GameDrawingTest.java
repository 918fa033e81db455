package com.ixdero.english_hangman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.opengl.GLES20;

import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

/** The renderer's jobs from the start: frames drawn, text laid out by the font, tweens and particles. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = GameDrawingTest.CountingGLES20.class)
public class GameDrawingTest {
    /** Counts the vertices the draw list hands to glDrawArrays (GLES20 itself draws nothing here). */
    @Implements(GLES20.class)
    public static class CountingGLES20 extends ShadowGLES20 {
        /**
         * This total is static and never reset, so callers compare it with a value read before the
         * frame.
         */
        static int vertices;

        @Implementation
        protected static void glDrawArrays(int mode, int first, int count) {
            // It only adds to the count; no drawing takes place.
            vertices += count;
        }
    }

    /** One frame: it draws something through GL, empties the draw list and leaves the canvas's stacks balanced. */
    private static void drawnFrame(GameRun game) {
        int before = CountingGLES20.vertices;
        game.frame();
        assertFalse(game.provider.failed);
        // The message names the loading state, so a failure can be tied to the stage where nothing
        // was drawn.
        assertTrue("nothing drawn in loading state " + GameRenderer.loadingState, CountingGLES20.vertices > before);
        assertTrue(GameRenderer.canvas.ops.isEmpty());
        assertEquals(0, GameRenderer.canvas.matrixStack.size());
    }

    private static void drawnFrames(GameRun game, int count) {
        for (int i = 0; i < count; i++) {
            drawnFrame(game);
        }
    }

    private static HangmanGameScene scene() {
        return ((StatsReporterScreen) GameBridge.app).scene;
    }

    @Test
    public void loadingScreenAndEveryPageDrawEachFrame() {
        GameRun game = new GameRun();
        Set<Integer> states = new TreeSet<Integer>();
        // The loop is capped at 2000 frames and stops once state 4 is reached. The states seen
        // along the way must include 0 and 4.
        for (int i = 0; i < 2000 && GameRenderer.loadingState != 4; i++) {
            drawnFrame(game);
            states.add(GameRenderer.loadingState);
        }
        assertTrue(states.contains(0) && states.contains(4));
        HangmanGameScene scene = scene();
        drawnFrames(game, 10);
        assertTrue(scene.mainPage.active);
        // Dialogs of the lobby, each opened by its icon and closed by its button.
        float[][] dialogs = {{682, 52, 370, 977}, {484, 52, 370, 991}, {386, 52, 370, 1153}, {56, 47, 370, 967}};
        GameScreenBase[] pages = {scene.settingPage, scene.statisticPage, scene.iapPage, scene.profilePage};
        for (int i = 0; i < pages.length; i++) {
            game.tap(dialogs[i][0], dialogs[i][1]);
            drawnFrames(game, 20);
            assertTrue(pages[i].active);
            game.tap(dialogs[i][2], dialogs[i][3]);
            drawnFrames(game, 20);
            assertFalse(pages[i].active);
        }
        // Classic and Set & Pass, each left by Back; then Adventure, its level map and a level with a background.
        for (float y : new float[] {1024, 1144}) {
            game.tap(370, y);
            drawnFrames(game, 20);
            game.back();
            drawnFrames(game, 20);
        }
        game.tap(370, 905);
        drawnFrames(game, 20);
        // This tap on the level map opens a level, after which game mode is 2 and the puzzle page
        // is active.
        game.tap(445, 1213);
        drawnFrames(game, 20);
        assertEquals(2, Config.gameMode);
        assertTrue(scene.puzzlePage.active);
    }

    @Test
    public void textBoxesAndLetterRowsLayOutByTheFont() {
        GameRun game = GameRun.started();
        // A text box given no height is one line of the font tall.
        Button name = scene().profilePage.nameField;
        // A field given no height is one font line tall plus padding above and below.
        assertEquals(GameRenderer.getLineHeight() + 2 * name.paddingY, name.height, 0);
        // Classic: the letter tiles fill rows of nine across the page.
        game.tap(370, 1024);
        HangmanPlayScene play = scene().puzzlePage;
        Set<Float> rows = new TreeSet<Float>();
        for (int i = 0; i < LocaleStrings.alphabetSet.length(); i++) {
            rows.add(play.letterTiles[i].y);
            // Tile x is an offset from the page centre and stays within 320 units of it.
            assertTrue(Math.abs(play.letterTiles[i].x) <= 320);
        }
        // Nine tiles per row, rounded up; for example, 26 letters give (26 + 8) / 9 = 3 rows.
        assertEquals((LocaleStrings.alphabetSet.length() + 8) / 9, rows.size());
    }

    @Test
    public void tweensAndParticlesAdvanceWithTimeAndEnd() {
        GameRun game = GameRun.started();
        game.tap(370, 1024);
        HangmanPlayScene play = scene().puzzlePage;
        Sprite[] parts = {play.gallowsPost, play.gallowsExtent, play.gallowsRope, play.headPart, play.bodyPart,
            play.rightLegPart, play.leftLegPart, play.rightArmPart, play.leftArmPart};
        // A wrong letter: the next part of the figure pops in, scaled by a 1 s cosine tween.
        LetterTile miss = null;
        // Scans the tiles in order for the first letter that is not in the word. The loop has no
        // bound, so it relies on the alphabet holding such a letter.
        for (int i = 0; miss == null; i++) {
            if (play.targetWord.indexOf(play.letterTiles[i].letter) < 0) {
                miss = play.letterTiles[i];
            }
        }
        int wrong = play.wrongCount;
        // Tile offsets are added to the design centre (370, 640).
        game.tap(370 + miss.x, 640 + miss.y);
        assertEquals(wrong + 1, play.wrongCount);
        // The wrong count from before the miss indexes parts, so the first miss shows gallowsPost.
        Sprite part = parts[wrong];
        float early = part.timer.currentValue();
        // Just after the tap, the part is visible and its tween is under way but not finished.
        // Four frames later its value has grown, and after one second it has finished.
        assertTrue(part.visible && early > 0 && early < 1 && !part.isFinished());
        game.frames(4);
        assertTrue(part.timer.currentValue() > early);
        game.seconds(1);
        assertTrue(part.isFinished());
        // Find: a particle bursts from the button, flies to the word, reveals a letter and is gone.
        int revealed = 0;
        for (int i = 0; i < LocaleStrings.alphabetSet.length(); i++) {
            revealed += play.letterTiles[i].state == 1 ? 1 : 0;
        }
        game.tap(370 + play.findButton.x, 640 + play.findButton.y);
        ParticleEmitter find = play.findAnim;
        // The tap starts the emitter and hides the find button. The button shows again when the
        // animation ends.
        assertTrue(find.particles.size() + find.sprites.size() > 0 && !play.findButton.visible);
        BurstParticle particle = find.particles.iterator().build().next();
        float time = particle.time;
        game.frame();
        assertEquals(time + 1, particle.time, 0); // one step per frame
        find.updateAll(); // the emitter's draw pass: one quad for its particle
        assertEquals(6, GameRenderer.canvas.vertexCount);
        // flush sends the queued quad out before the frames below run.
        GameRenderer.canvas.flush();
        // Runs frames until the button is visible again, at most 400 frames, which is 10 s.
        for (int i = 0; i < 400 && !play.findButton.visible; i++) {
            drawnFrame(game);
        }
        assertEquals(0, find.particles.size() + find.sprites.size());
        for (int i = 0; i < LocaleStrings.alphabetSet.length(); i++) {
            revealed -= play.letterTiles[i].state == 1 ? 1 : 0;
        }
        assertEquals(-1, revealed);
    }
}
