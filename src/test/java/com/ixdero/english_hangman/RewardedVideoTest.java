/*
 * Drives a started game's shop video button twice: first with no rewarded video loaded, when gold
 * must not change, then after the ad manager is filled, when gold must rise by exactly 20.
 */
package com.ixdero.english_hangman;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shop's video button: a ready rewarded video grants 20 gold; with none ready nothing is granted. */
@RunWith(RobolectricTestRunner.class)
public class RewardedVideoTest {
    @Test
    public void shopVideoButtonGrantsTwentyGoldForAReadyVideo() {
        GameRun run = GameRun.started();
        int gold = GameSettings.gold;
        // The shop opens at 386,52 and the video button sits at 223,823; ten frames give any grant
        // time to land before gold is compared.
        run.tap(386, 52).tap(223, 823).frames(10);
        assertEquals(gold, GameSettings.gold);

        ServiceState.adManager.fillRewardedVideo();
        run.frames(2).tap(386, 52).tap(223, 823).frames(10);
        assertEquals(gold + 20, GameSettings.gold);
    }
}
