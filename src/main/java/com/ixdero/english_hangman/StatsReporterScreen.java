package com.ixdero.english_hangman;

/**
 * onDraw builds the controller and scene. onDestroy does the per-frame work: events, stats, queued
 * requests and keys.
 */
class StatsReporterScreen extends App implements ResponseListener {

    HangmanGameScene menu;

    @Override
    public final void onResponse(HttpRequest req) {
        String body;
        int dataStart;
        int dataEnd;
        String chunk;
        String[] entries;
        int i;
        String[] fields;
        body = null;
        dataStart = 0;
        dataEnd = 0;
        chunk = null;
        entries = null;
        i = 0;
        fields = null;
        // Only the highscore reply is parsed. Its data lies between [HighScore] and
        // [EndHighScore], with entries split by "|" and fields by ":".
        if (req == HangmanState.highscoreRequest) {
            body = req.getBody();
            dataStart = body.indexOf("[HighScore]", 0);
            if (dataStart != -1) {
                // 11 is the length of "[HighScore]", so reading starts right after the marker.
                dataStart += 11;
                dataEnd = body.indexOf("[EndHighScore]", dataStart);
                if (dataEnd != -1) {
                    chunk = StringUtil.substringRange(body, dataStart, dataEnd);
                    entries = StringUtil.splitLiteral(chunk, "|");
                    for (i = 0; i < StringUtil.lengthOf(entries); i++) {
                        fields = StringUtil.splitLiteral(entries[i], ":");
                        // An entry with fewer than 4 fields is skipped but still uses up its
                        // index, so that slot keeps its old values.
                        if (StringUtil.lengthOf(fields) >= 4) {
                            HangmanState.highScorePlayers[i] = fields[0];
                            HangmanState.highScoreValues[i] = HangmanState.timer.parseInt(fields[1]);
                            HangmanState.highScoreTags[i] = fields[2];
                            // The rank is stored as the text of its parsed int value.
                            HangmanState.highScoreRanks[i] = String.valueOf(HangmanState.timer.parseInt(fields[3]));
                        }
                        // Stops after highScoreCount entries, so at most that many slots are
                        // written.
                        if (i == HangmanState.highScoreCount - 1) {
                            break;
                        }
                    }
                }
            }
        } else if (req == HangmanState.currencyRequest) {
            body = req.getBody();
        }
        return;
    }

    @Override
    public final int onCreate() {
        menu.reset();
        GameRenderer.fadeEnabled = true;
        return 0;
    }

    @Override
    public final int onUpdate() {
        HangmanState.gameController.release();
        return 0;
    }

    @Override
    public final int onDraw() {
        HangmanState.gameController = new GameController().self();
        HangmanState.gameController.initialize();
        menu = new HangmanGameScene().initScene();
        menu.initScreen();
        return 0;
    }

    @Override
    public final int onPause() {
        if (!(HangmanState.paused)) {
            menu.updateScene();
        }
        else {
            // While paused, a black screen reading SUSPEND is drawn instead of updating the scene.
            GameRenderer.canvas.clear(0.0f, 0.0f, 0.0f, 1.0f);
            GameRenderer.canvas.drawString("SUSPEND", 360.0f, 640.0f, 0.5f, 0.5f);
            GameRenderer.canvas.flush();
        }
        return 0;
    }

    @Override
    public final int onResume() {
        HangmanState.gameController.onPause();
        return 0;
    }

    @Override
    public final int onTouch() {
        HangmanState.gameController.onResume();
        GameState2.userStore.setPlayerName(GameState.playerName);
        return 0;
    }

    @Override
    public final int onDestroy() {
        EventDispatcher.dispatchAll();
        HangmanState.updateFrameTimer();
        reportStats();
        // A queued highscore URL is sent once with a 5000 timeout, then cleared. Its reply comes
        // back to onResponse through this listener.
        if (HangmanState.pendingRequestUrl.compareTo("") != 0) {
            HangmanState.highscoreRequest = null;
            HangmanState.highscoreRequest = new HttpRequest().configure("GET", HangmanState.pendingRequestUrl, this, 5000);
            HangmanState.highscoreRequest.send();
            HangmanState.pendingRequestUrl = "";
        }
        HangmanState.gameController.update();
        // Each key is consumed when read. Keys 33 and 34 set and clear the paused flag that gates
        // menu events below.
        if (CameraManager.consumeKey(27) != 0) {
            onCreate();
        }
        if (CameraManager.consumeKey(33) != 0) {
            HangmanState.paused = true;
            onTouch();
        }
        if (CameraManager.consumeKey(34) != 0) {
            HangmanState.paused = false;
            onResume();
        }
        if (CameraManager.consumeKey(113) != 0) {
            HangmanState.exitRequested = true;
        }
        if (!(HangmanState.paused)) {
            menu.handleEvents();
        }
        return 0;
    }

    public final StatsReporterScreen init() {
        super.start();
        return this;
    }

    /**
     * Runs only in session state 1. A tick counts when more than 1000 native-time units have
     * passed since the last one and fewer than 10 frames since lastFrameMark. Otherwise the clock
     * restarts without counting.
     */
    public final void reportStats() {
        String payload;
        payload = null;
        if (HangmanState.sessionState == 1) {
            if (HangmanState.timer.elapsedFrames() - HangmanState.lastFrameMark < 10) {
                if (GameBridge.nativeValue() - HangmanState.lastStatTime > 1000) {
                    ++HangmanState.minuteTicks;
                    // Buckets fire after 60, 300 and 3600 ticks, up to 101 times each (count 0
                    // through 100). Only one URL may be pending, so a due later bucket waits, with
                    // its tick count still rising, for a call where no earlier bucket fired.
                    if ((HangmanState.minuteTicks > 60) && (HangmanState.pendingStatUrl.compareTo("") == 0) && (HangmanState.minuteCount <= 100)) {
                        HangmanState.minuteTicks = 0;
                        ++HangmanState.minuteCount;
                        // For example, coins 12, max 50 and plays 3 give "12,50,3,''".
                        payload = String.valueOf(GameState.coinCount) + "," + String.valueOf(GameState.maxCoins) + "," + String.valueOf(GameState.playCount) + "," + "''";
                        HangmanState.pendingStatUrl = "https://stats.example/hangman/cur_grow_min/logger.php?day=" + String.valueOf(HangmanState.minuteCount) + "&val=" + payload + "&pass=PASSWORD_PLACEHOLDER";
                        GameState.appendMessage("Send CurrencyStat");
                    }
                    ++HangmanState.fiveMinuteTicks;
                    if ((HangmanState.fiveMinuteTicks > 300) && (HangmanState.pendingStatUrl.compareTo("") == 0) && (HangmanState.fiveMinuteCount <= 100)) {
                        HangmanState.fiveMinuteTicks = 0;
                        ++HangmanState.fiveMinuteCount;
                        payload = String.valueOf(GameState.coinCount) + "," + String.valueOf(GameState.maxCoins) + "," + String.valueOf(GameState.playCount) + "," + "''";
                        HangmanState.pendingStatUrl = "https://stats.example/hangman/cur_grow_fivemin/logger.php?day=" + String.valueOf(HangmanState.fiveMinuteCount) + "&val=" + payload + "&pass=PASSWORD_PLACEHOLDER";
                        GameState.appendMessage("Send CurrencyStat");
                    }
                    ++HangmanState.hourTicks;
                    if ((HangmanState.hourTicks > 3600) && (HangmanState.pendingStatUrl.compareTo("") == 0) && (HangmanState.hourCount <= 100)) {
                        HangmanState.hourTicks = 0;
                        ++HangmanState.hourCount;
                        payload = String.valueOf(GameState.coinCount) + "," + String.valueOf(GameState.maxCoins) + "," + String.valueOf(GameState.playCount) + "," + "''";
                        HangmanState.pendingStatUrl = "https://stats.example/hangman/cur_grow_hour/logger.php?day=" + String.valueOf(HangmanState.hourCount) + "&val=" + payload + "&pass=PASSWORD_PLACEHOLDER";
                        GameState.appendMessage("Send CurrencyStat");
                    }
                    // Sent once with a 5000 timeout, then cleared so the next due bucket can queue
                    // its URL.
                    if (HangmanState.pendingStatUrl.compareTo("") != 0) {
                        HangmanState.currencyRequest = null;
                        HangmanState.currencyRequest = new HttpRequest().configure("GET", HangmanState.pendingStatUrl, this, 5000);
                        HangmanState.currencyRequest.send();
                        HangmanState.pendingStatUrl = "";
                    }
                    // Taken after the tick, so the next tick is measured from now.
                    HangmanState.lastStatTime = GameBridge.nativeValue();
                }
            }
            else {
                HangmanState.lastStatTime = GameBridge.nativeValue();
            }
        }
        return;
    }


}
