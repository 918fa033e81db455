/*
 * Holds the player's progress and options in static fields and moves them to and from saveData, a
 * comma-separated string that Config.appUtils stores in encrypted form. loadGame fills saveData.
 * loadSettings then reads each field by position, or, when there is no saved data, resetSettings
 * writes the defaults and saves them. buildSaveString writes the same fields back in the same
 * order. saveGame and autoSaveIfDue decide when a save happens, while logEvent records a reason
 * and marks a save as pending. storeBusy keeps a load and a save from overlapping. initPlayerName
 * should run before loading, because deviceId and randomName supply the default names.
 */
package com.ixdero.english_hangman;

abstract class GameSettings
{
	static String saveData, deviceId; 
	static String nickname, randomName, playerName;
	static int points, gold, winStreak, wins, losses, gamesPlayed, wordsSolved, lettersGuessed, iconIndex, bestStreak, cluesUsed, lifeCount;
	static int wrongGuesses, livesUsed, rewardCount, findsUsed, bombsUsed, bombCount, findCount, difficulty, clueCount;
	static float chestProgress, totalPlayTime;
	static int perfectWins, level, lastRewardTime, lowercase, spinState, adsRemoved, rateState, elapsedHours;
	static String notes, messageLog;
	static int sessionSaveTime, lastSaveTime;
	/**
	 * hasPendingSave is set by logEvent and cleared by saveGame. autoSaveIfDue acts on it.
	 */
	static boolean hasPendingSave, storeBusy;	
	
	// joined together as the key of the stored save data
	static String keyPart1, keyPart2, keyPart3, keyPart4;
	
	public static int initPlayerName()
	{
		sessionSaveTime = Config.appUtils.getAppTimeSeconds();
		deviceId = Config.appUtils.generateRandomId();
		// The cast truncates, so a float of 42.7 gives "User42".
		randomName = "User" + (int) RandomUtil.nextFloatUpTo(99.0F);
			
		return 0;
	}
	
	public static void loadGame()
	{
		// storeBusy blocks re-entry, and it also makes saveGame return early while a load is
		// running.
		if (storeBusy)
			return;

		storeBusy = true;
		
		String value = Config.appUtils.loadSavedState();
		// When the encrypted store is empty, GameBridge.loadState() is used as it is, without
		// decryption.
		if (value.compareTo("") == 0)
		{
			saveData = GameBridge.loadState();
		}
		else
		{
			saveData = Config.appUtils.decryptText(Config.appUtils.loadSavedState(), keyPart1 + keyPart2 + keyPart3 + keyPart4);
		}
		
		// An empty result means there is no save, so defaults are written and saved instead of
		// being parsed.
		if (saveData.compareTo("") == 0)
		{
			resetSettings();
		}
		else
		{
			loadSettings();
		}
		
		storeBusy = false;
	}
	
	public static int loadSettings()
	{
		// Each index must match the position buildSaveString writes. A new field has to be
		// appended at the same index in both methods and also given a value in resetSettings.
		sessionSaveTime = Config.appUtils.parseIntSafe(getSaveValue(0, String.valueOf(Config.appUtils.getAppTimeSeconds())));
		points = Config.appUtils.parseIntSafe(getSaveValue(1, "0"));
		gold = Config.appUtils.parseIntSafe(getSaveValue(2, "100"));
		playerName = getSaveValue(3, deviceId);
		nickname = getSaveValue(4, randomName);
		iconIndex = Config.appUtils.parseIntSafe(getSaveValue(5, "0"));
		// Sound and effects are stored as 1 or 0, and any other value is treated as off.
		if (Config.appUtils.parseIntSafe(getSaveValue(6, "1")) == 1)
			GameRenderer.enableSound();
		else
			GameRenderer.disableSound();
		if (Config.appUtils.parseIntSafe(getSaveValue(7, "1")) == 1)
			GameRenderer.enableEffects();
		else
			GameRenderer.clearChannels();
		// The assignment stores the parsed value in GameRenderer before applying it.
		GameRenderer.setVolume(GameRenderer.volume = Config.appUtils.parseFloatSafe(getSaveValue(8, "0.4")));
		GameRenderer.setChannelVolumes(GameRenderer.maxVolume = Config.appUtils.parseFloatSafe(getSaveValue(9, "0.8")));
		Config.language = getSaveValue(10, "");
		
		winStreak = Config.appUtils.parseIntSafe(getSaveValue(11, "0"));
		wins = Config.appUtils.parseIntSafe(getSaveValue(12, "0"));
		losses = Config.appUtils.parseIntSafe(getSaveValue(13, "0"));
		gamesPlayed = Config.appUtils.parseIntSafe(getSaveValue(14, "0"));
		wordsSolved = Config.appUtils.parseIntSafe(getSaveValue(15, "0"));
		lettersGuessed = Config.appUtils.parseIntSafe(getSaveValue(16, "0"));
		wrongGuesses = Config.appUtils.parseIntSafe(getSaveValue(17, "0"));
		livesUsed = Config.appUtils.parseIntSafe(getSaveValue(18, "0"));
		bestStreak = Config.appUtils.parseIntSafe(getSaveValue(19, "0"));
		rewardCount = Config.appUtils.parseIntSafe(getSaveValue(20, "0"));
		findsUsed = Config.appUtils.parseIntSafe(getSaveValue(21, "0"));
		bombsUsed = Config.appUtils.parseIntSafe(getSaveValue(22, "0"));
		cluesUsed = Config.appUtils.parseIntSafe(getSaveValue(23, "0"));
		lifeCount = Config.appUtils.parseIntSafe(getSaveValue(24, "0"));
		bombCount = Config.appUtils.parseIntSafe(getSaveValue(25, "10"));
		findCount = Config.appUtils.parseIntSafe(getSaveValue(26, "3"));
		difficulty = Config.appUtils.parseIntSafe(getSaveValue(27, "1"));
		clueCount = Config.appUtils.parseIntSafe(getSaveValue(28, "1"));
		chestProgress = Config.appUtils.parseFloatSafe(getSaveValue(29, "0.0"));
		perfectWins = Config.appUtils.parseIntSafe(getSaveValue(30, "0"));
		level = Config.appUtils.parseIntSafe(getSaveValue(31, "1"));
		lastRewardTime = Config.appUtils.parseIntSafe(getSaveValue(32, String.valueOf(Config.appUtils.getAppTimeSeconds())));
		lowercase = Config.appUtils.parseIntSafe(getSaveValue(33, "0"));
		spinState = Config.appUtils.parseIntSafe(getSaveValue(34, "0"));
		adsRemoved = Config.appUtils.parseIntSafe(getSaveValue(35, "0"));
		rateState = Config.appUtils.parseIntSafe(getSaveValue(36, "0"));
		elapsedHours = Config.appUtils.parseIntSafe(getSaveValue(37, "0"));
		ServiceState.pendingSave = getSaveValue(38, "");
		GameController.parseSaveString();
		notes = getSaveValue(39, "0");
		
		Config.sessionState = Config.appUtils.parseIntSafe(getSaveValue(40, "0"));
		// The counters fall back to -1 and the tick lengths to 60, 300 and 3600, the same values
		// resetSettings sets.
		Config.minuteCount = Config.appUtils.parseIntSafe(getSaveValue(41, "-1"));
		Config.fiveMinuteCount = Config.appUtils.parseIntSafe(getSaveValue(42, "-1"));
		Config.hourCount = Config.appUtils.parseIntSafe(getSaveValue(43, "-1"));
		Config.minuteTicks = Config.appUtils.parseIntSafe(getSaveValue(44, "60"));
		Config.fiveMinuteTicks = Config.appUtils.parseIntSafe(getSaveValue(45, "300"));
		Config.hourTicks = Config.appUtils.parseIntSafe(getSaveValue(46, "3600"));
		// By default the last stats time is set 2000 ms in the past.
		Config.lastStatTime = Config.appUtils.parseIntSafe(getSaveValue(47, String.valueOf(GameBridge.millisecs() - 2000)));

		return 0;
	}
	
	public static void saveGame(String reason)
	{
		// Skipped while a load or another save is running, because both set storeBusy.
		if (storeBusy)
			return;
			
		// Setting lastSaveTime here makes autoSaveIfDue wait another 10000 ms. Clearing the flag
		// and the log means events logged afterwards build a new reason.
		lastSaveTime = GameBridge.millisecs();
		hasPendingSave = false;
		messageLog = "";
		
		storeBusy = true;
		
		TextUtil.printLine("---Save from: " + reason);
		// Refreshed so that field 0 records the time of this save.
		sessionSaveTime = Config.appUtils.getAppTimeSeconds();
		
		buildSaveString();
		
		storeBusy = false;
	}
	
	public static void autoSaveIfDue()
	{
		// Checks at most once per 10000 ms and resets the timer even when nothing is pending. For
		// example, a call at 25000 with lastSaveTime 12000 sees a gap of 13000, so it saves if an
		// event was logged, using the joined messageLog as the reason.
		if (GameBridge.millisecs() - lastSaveTime > 10000)
		{
			lastSaveTime = GameBridge.millisecs();
			if (hasPendingSave)
			{
				saveGame(messageLog);
			}
		}
	}
	
	public static int buildSaveString()
	{
		GameController.buildSaveString();
		
		// Every value, the last one included, is followed by a comma. Values must not contain
		// commas, because getSaveValue splits on every comma and an extra one would shift all
		// later indexes.
		saveData = sessionSaveTime + ",";
		saveData += points + ",";
		saveData += gold + ",";
		saveData += playerName + ",";
		saveData += nickname + ",";
		saveData += iconIndex + ",";
		
		saveData += (GameRenderer.soundOn ? 1 : 0) + ",";
		saveData += (GameRenderer.effectsOn ? 1 : 0) + ",";
		// Floats are written in Java's default form, so 0.4 becomes "0.4", which parseFloatSafe
		// reads back.
		saveData += GameRenderer.volume + ",";
		saveData += GameRenderer.maxVolume + ",";
		saveData += Config.language + ",";
		
		saveData += winStreak + ",";
		saveData += wins + ",";
		saveData += losses + ",";
		saveData += gamesPlayed + ",";
		saveData += wordsSolved + ",";
		saveData += lettersGuessed + ",";
		saveData += wrongGuesses + ",";
		saveData += livesUsed + ",";
		saveData += bestStreak + ",";
		saveData += rewardCount + ",";
		saveData += findsUsed + ",";
		saveData += bombsUsed + ",";
		saveData += cluesUsed + ",";
		saveData += lifeCount + ",";
		saveData += bombCount + ",";
		saveData += findCount + ",";
		saveData += difficulty + ",";
		saveData += clueCount + ",";
		saveData += chestProgress + ",";
		
		saveData += perfectWins + ",";
		saveData += level + ",";
		saveData += lastRewardTime + ",";
		saveData += lowercase + ",";
		saveData += spinState + ",";
		saveData += adsRemoved + ",";
		saveData += rateState + ",";
		saveData += elapsedHours + ",";
		
		saveData += ServiceState.pendingSave + ",";
		
		saveData += notes + ",";
		
		// These eight values fill indexes 40 to 47 in the order loadSettings reads them.
		saveData = saveData + Config.sessionState
				+ "," + Config.minuteCount
				+ "," + Config.fiveMinuteCount
				+ "," + Config.hourCount
				+ "," + Config.minuteTicks
				+ "," + Config.fiveMinuteTicks
				+ "," + Config.hourTicks
				+ "," + Config.lastStatTime + ",";
				
		Config.appUtils.saveState(
				Config.appUtils.encryptText(saveData, keyPart1 + keyPart2 + keyPart3 + keyPart4)
		);

		return 0;
	}
	
	/**
	 * Splits the whole string on every call, so loadSettings splits it 48 times. An empty saveData
	 * or an index past the last segment returns the default. For example, with "5,7," index 1
	 * gives "7" and index 5 gives the default.
	 */
	public static String getSaveValue(int index, String defaultValue)
	{
		if (saveData.compareTo("") == 0)
			return defaultValue;
			
		String[] segments = TextUtil.splitLiteral(saveData, ",");
		if (index > TextUtil.lengthOf(segments) - 1)
			return defaultValue;
		
		return segments[index];
	}

	public static int resetSettings()
	{
		sessionSaveTime = Config.appUtils.getAppTimeSeconds();
		
		points = 0;
		gold = 100;
		playerName = deviceId;
		nickname = randomName;
		iconIndex = 0;
		
		GameRenderer.soundOn = true; GameRenderer.enableSound();
		GameRenderer.maxVolume = 1.0f; GameRenderer.setChannelVolumes(GameRenderer.maxVolume); 
		GameRenderer.effectsOn = true; GameRenderer.enableEffects();
		GameRenderer.volume = 0.25f; GameRenderer.setVolume(GameRenderer.volume);
	    Config.language = "en";
		
		winStreak = 0;
		wins = 0;
		losses = 0;
		gamesPlayed = 0;
		wordsSolved = 0;
		lettersGuessed = 0;
		wrongGuesses = 0;
		livesUsed = 0;
		bestStreak = 0;
		rewardCount = 0;
		findsUsed = 0;
		bombsUsed = 0;
		cluesUsed = 0;
		lifeCount = 1;
		bombCount = 10;
		findCount = 3;
		difficulty = 1;
		clueCount = 1;
		chestProgress = 0.60f;
		perfectWins = 0;
		level = 1;
		
		// Starts lastRewardTime 18000 seconds before the current app time.
		lastRewardTime = Config.appUtils.getAppTimeSeconds() - 18000;
		lowercase = 0;
		spinState = 0;
		adsRemoved = 0;
		rateState = 0;
		elapsedHours = 0;
		notes = "";
			
		Config.sessionState = 1;
		Config.minuteCount = -1;
		Config.fiveMinuteCount = -1;
		Config.hourCount = -1;
		Config.minuteTicks = 60;
		Config.fiveMinuteTicks = 300;
		Config.hourTicks = 3600;
		// Sets the last stats time 2000 ms in the past.
		Config.lastStatTime = GameBridge.millisecs() - 2000;
		
		// Saved once every default above is set.
		buildSaveString();
		
		// The geolocation request starts only after the defaults have been saved, and
		// countryPending is set right after the request begins.
		Config.appUtils.fetchGeolocation();
		ServiceState.countryPending = true;
		
		return 0;
	}
	
	/**
	 * Sends the message to analytics as an event and marks a save as pending; messages are joined
	 * with " | ", so "a" followed by "b" gives "a |
	 * b".
	 */
	public static void logEvent(String message)
	{
		ServiceState.tracker.logEvent(message);
		hasPendingSave = true;
		if (messageLog.compareTo("") == 0)
			messageLog = message;
		else
			messageLog += " | " + message;
	}
}
