/*
 * Drives the app's callbacks around shared Config state: the lifecycle callbacks work on the game
 * controller and scene, onUpdate also sends a high-score GET when Config.highscoreUrl is set, and
 * reportStats queues currency stat GETs on tick counters. Both requests name this object as
 * listener, so their replies reach onResponse, which copies high-score entries into the Config
 * arrays. Config.isPaused gates scene updates in onRender and scene events in onUpdate.
 */
package com.ixdero.english_hangman;

/**
 * onCreate builds the controller and scene. onUpdate does the per-frame work: events, stats, queued
 * requests and keys.
 */
class StatsReporterScreen extends App implements ResponseListener {

    HangmanGameScene scene;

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
        // Replies are told apart by identity against the request objects stored in Config.
        if (req == Config.highscoreRequest) {
            body = req.getBody();
            dataStart = body.indexOf("[HighScore]", 0);
            if (dataStart != -1) {
                // Skips the 11 characters of the [HighScore] marker so the end marker is searched
                // after it.
                dataStart += 11;
                dataEnd = body.indexOf("[EndHighScore]", dataStart);
                if (dataEnd != -1) {
                    // For example, "[HighScore]p1:120:a:1|p2:90:b:2[EndHighScore]" gives entries
                    // "p1:120:a:1" and "p2:90:b:2", filling slots 0 and 1.
                    chunk = TextUtil.substringRange(body, dataStart, dataEnd);
                    entries = TextUtil.splitLiteral(chunk, "|");
                    for (i = 0; i < TextUtil.lengthOf(entries); i++) {
                        fields = TextUtil.splitLiteral(entries[i], ":");
                        // Entries with fewer than four fields are skipped but still use up their
                        // slot index i.
                        if (TextUtil.lengthOf(fields) >= 4) {
                            Config.highScorePlayers[i] = fields[0];
                            Config.highScoreValues[i] = Config.appUtils.parseIntSafe(fields[1]);
                            Config.highScoreTags[i] = fields[2];
                            Config.highScoreRanks[i] = String.valueOf(Config.appUtils.parseIntSafe(fields[3]));
                        }
                        // Stops after filling index highScoreCount - 1, so at most highScoreCount
                        // entries are read.
                        if (i == Config.highScoreCount - 1) {
                            break;
                        }
                    }
                }
            }
        } else if (req == Config.currencyRequest) {
            body = req.getBody();
        }
        return;
    }

    @Override
    public final int onBack() {
        scene.onPause();
        GameRenderer.backRequested = true;
        return 0;
    }

    @Override
    public final int onClose() {
        Config.gameController.release();
        return 0;
    }

    @Override
    public final int onCreate() {
        Config.gameController = new GameController().self();
        Config.gameController.initialize();
        scene = new HangmanGameScene().initScene();
        scene.initScreen();
        return 0;
    }

    @Override
    public final int onRender() {
        // While paused the scene is not updated; only a cleared canvas with SUSPEND at (360, 640)
        // is drawn.
        if (!(Config.isPaused)) {
            scene.updateScene();
        }
        else {
            GameRenderer.canvas.clear(0.0f, 0.0f, 0.0f, 1.0f);
            GameRenderer.canvas.drawString("SUSPEND", 360.0f, 640.0f, 0.5f, 0.5f);
            GameRenderer.canvas.flush();
        }
        return 0;
    }

    @Override
    public final int onResume() {
        Config.gameController.onPause();
        return 0;
    }

    @Override
    public final int onSuspend() {
        Config.gameController.onResume();
        ServiceState.adManager.setPlayerName(GameSettings.playerName);
        return 0;
    }

    @Override
    public final int onUpdate() {
        EventDispatcher.dispatchAll();
        Config.updateFrameTimer();
        reportStats();
        // A non-empty highscoreUrl is a one-shot trigger: it is cleared right after the request is
        // sent.
        if (Config.highscoreUrl.compareTo("") != 0) {
            Config.highscoreRequest = null;
            Config.highscoreRequest = new HttpRequest().configure("GET", Config.highscoreUrl, this, 5000);
            Config.highscoreRequest.send();
            Config.highscoreUrl = "";
        }
        Config.gameController.update();
        // Each key is consumed when read. Keys 33 and 34 set and clear the paused flag that gates
        // scene events below.
        if (CameraManager.keyHit(27) != 0) {
            // Key 27 runs the back handler, and key 113 only raises Config.exitRequested.
            onBack();
        }
        if (CameraManager.keyHit(33) != 0) {
            Config.isPaused = true;
            onSuspend();
        }
        if (CameraManager.keyHit(34) != 0) {
            Config.isPaused = false;
            onResume();
        }
        if (CameraManager.keyHit(113) != 0) {
            Config.exitRequested = true;
        }
        // Checked after the keys, so a pause key takes effect on the same frame.
        if (!(Config.isPaused)) {
            scene.handleEvents();
        }
        return 0;
    }

    public final StatsReporterScreen init() {
        super.start();
        return this;
    }

    public final void reportStats() {
        String payload;
        payload = null;
        // Stat sending needs sessionState 1 and a sessionSaveTime within the last 10 seconds of
        // app time.
        if (Config.sessionState == 1) {
            if (Config.appUtils.getAppTimeSeconds() - GameSettings.sessionSaveTime < 10) {
                // A tick counts once more than 1000 millisecs() have passed since lastStatTime; a
                // longer gap still counts as only one tick.
                if (GameBridge.millisecs() - Config.lastStatTime > 1000) {
                    ++Config.minuteTicks;
                    // The minute stat fires on the 61st tick since its last send; each stat kind
                    // stops once its count passes 100.
                    if ((Config.minuteTicks > 60) && (Config.pendingStatUrl.compareTo("") == 0) && (Config.minuteCount <= 100)) {
                        Config.minuteTicks = 0;
                        ++Config.minuteCount;
                        // For example, points 12, gold 50 and plays 3 give "12,50,3,''".
                        payload = String.valueOf(GameSettings.points) + "," + String.valueOf(GameSettings.gold) + "," + String.valueOf(GameSettings.gamesPlayed) + "," + "''";
                        Config.pendingStatUrl = "https://stats.example/hangman/cur_grow_min/logger.php?day=" + String.valueOf(Config.minuteCount) + "&val=" + payload + "&pass=PASSWORD_PLACEHOLDER";
                        GameSettings.logEvent("Send CurrencyStat");
                    }
                    ++Config.fiveMinuteTicks;
                    // pendingStatUrl must be empty, so if an earlier stat filled it this tick,
                    // this one waits while its tick count keeps growing.
                    if ((Config.fiveMinuteTicks > 300) && (Config.pendingStatUrl.compareTo("") == 0) && (Config.fiveMinuteCount <= 100)) {
                        Config.fiveMinuteTicks = 0;
                        ++Config.fiveMinuteCount;
                        payload = String.valueOf(GameSettings.points) + "," + String.valueOf(GameSettings.gold) + "," + String.valueOf(GameSettings.gamesPlayed) + "," + "''";
                        Config.pendingStatUrl = "https://stats.example/hangman/cur_grow_fivemin/logger.php?day=" + String.valueOf(Config.fiveMinuteCount) + "&val=" + payload + "&pass=PASSWORD_PLACEHOLDER";
                        GameSettings.logEvent("Send CurrencyStat");
                    }
                    ++Config.hourTicks;
                    if ((Config.hourTicks > 3600) && (Config.pendingStatUrl.compareTo("") == 0) && (Config.hourCount <= 100)) {
                        Config.hourTicks = 0;
                        ++Config.hourCount;
                        payload = String.valueOf(GameSettings.points) + "," + String.valueOf(GameSettings.gold) + "," + String.valueOf(GameSettings.gamesPlayed) + "," + "''";
                        Config.pendingStatUrl = "https://stats.example/hangman/cur_grow_hour/logger.php?day=" + String.valueOf(Config.hourCount) + "&val=" + payload + "&pass=PASSWORD_PLACEHOLDER";
                        GameSettings.logEvent("Send CurrencyStat");
                    }
                    // At most one stat request goes out per tick, and the URL is cleared so it is
                    // sent once.
                    if (Config.pendingStatUrl.compareTo("") != 0) {
                        Config.currencyRequest = null;
                        Config.currencyRequest = new HttpRequest().configure("GET", Config.pendingStatUrl, this, 5000);
                        Config.currencyRequest.send();
                        Config.pendingStatUrl = "";
                    }
                    Config.lastStatTime = GameBridge.millisecs();
                }
            }
            else {
                // Outside the 10-second window the clock is reset, so time spent there never
                // counts toward a tick.
                Config.lastStatTime = GameBridge.millisecs();
            }
        }
        return;
    }


}
