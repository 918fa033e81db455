package com.ixdero.english_hangman;

/**
 * Holds every saved setting as a static and stores them as one comma-separated string whose field
 * positions are fixed.
 */
abstract class GameSettings
{
	static String saveData, deviceId; 
	static String defaultName, randomName, playerName;
	static int coinCount, maxCoins, levelIndex, wins, losses, gamesPlayed, wordsSolved, lettersGuessed, streakCount, streakBest, bonusTotal, penaltyTotal;
	static int hintsUsed, timeSpent, rewardCount, unlockCount, achievementCount, wordLimit, stageCount, difficulty, hintLimit;
	static float volumeFactor;
	static int tutorialDone, soundEnabledFlag, lastRewardTime, purchaseCount, restoreCount, adCount, hintFlag, statusFlag;
	static String notes, messageLog;
	static int sessionSaveTime, lastSaveTime;
	static boolean hasPendingSave, isLoading;	
	
	// joined together as the key of the stored save data
	static String keyPart1, keyPart2, keyPart3, keyPart4;
	
	public static int initPlayerName()
	{
		sessionSaveTime = HangmanState.utils.getAppTimeSeconds();
		deviceId = HangmanState.utils.getDeviceId();
		// The float is truncated, so a draw of 42.7 gives "User42".
		randomName = "User" + (int) RandomUtil.next(99.0F);
			
		return 0;
	}
	
	public static void loadGame()
	{
		// isLoading blocks re-entry, and it also makes saveGame return early while a load is
		// running.
		if (isLoading)
			return;

		isLoading = true;
		
		String value = HangmanState.utils.loadSavedState();
		// When the encrypted store is empty, Platform.loadState() is used as it is, without
		// decryption.
		if (value.compareTo("") == 0)
		{
			saveData = Platform.loadState();
		}
		else
		{
			// The key must be built from the same parts, in the same order, as the one
			// buildSaveString encrypts with.
			saveData = HangmanState.utils.decryptText(HangmanState.utils.loadSavedState(), keyPart1 + keyPart2 + keyPart3 + keyPart4);
		}
		
		// With no save data at all, defaults are applied; otherwise each field is read by
		// position.
		if (saveData.compareTo("") == 0)
		{
			resetSettings();
		}
		else
		{
			loadSettings();
		}
		
		isLoading = false;
	}
	
	/**
	 * Indexes must match the write order in buildSaveString, and inserting a field shifts every
	 * later index. A shorter string falls back to the given defaults.
	 */
	public static int loadSettings()
	{
		sessionSaveTime = HangmanState.utils.parseIntSafe(getSaveValue(0, String.valueOf(HangmanState.utils.getAppTimeSeconds())));
		coinCount = HangmanState.utils.parseIntSafe(getSaveValue(1, "0"));
		maxCoins = HangmanState.utils.parseIntSafe(getSaveValue(2, "100"));
		playerName = getSaveValue(3, deviceId);
		defaultName = getSaveValue(4, randomName);
		streakCount = HangmanState.utils.parseIntSafe(getSaveValue(5, "0"));
		if (HangmanState.utils.parseIntSafe(getSaveValue(6, "1")) == 1)
			SoundManager.enableSound();
		else
			SoundManager.disableSound();
		if (HangmanState.utils.parseIntSafe(getSaveValue(7, "1")) == 1)
			SoundManager.enableMusic();
		else
			SoundManager.disableMusic();
		// The assignment stores the parsed value in SoundManager before applying it.
		SoundManager.setVolume(SoundManager.volume = HangmanState.utils.parseFloatSafe(getSaveValue(8, "0.4")));
		SoundManager.setMusicVolume(SoundManager.musicVolume = HangmanState.utils.parseFloatSafe(getSaveValue(9, "0.8")));
		HangmanState.language = getSaveValue(10, "");
		
		levelIndex = HangmanState.utils.parseIntSafe(getSaveValue(11, "0"));
		wins = HangmanState.utils.parseIntSafe(getSaveValue(12, "0"));
		losses = HangmanState.utils.parseIntSafe(getSaveValue(13, "0"));
		gamesPlayed = HangmanState.utils.parseIntSafe(getSaveValue(14, "0"));
		wordsSolved = HangmanState.utils.parseIntSafe(getSaveValue(15, "0"));
		lettersGuessed = HangmanState.utils.parseIntSafe(getSaveValue(16, "0"));
		hintsUsed = HangmanState.utils.parseIntSafe(getSaveValue(17, "0"));
		timeSpent = HangmanState.utils.parseIntSafe(getSaveValue(18, "0"));
		streakBest = HangmanState.utils.parseIntSafe(getSaveValue(19, "0"));
		rewardCount = HangmanState.utils.parseIntSafe(getSaveValue(20, "0"));
		unlockCount = HangmanState.utils.parseIntSafe(getSaveValue(21, "0"));
		achievementCount = HangmanState.utils.parseIntSafe(getSaveValue(22, "0"));
		bonusTotal = HangmanState.utils.parseIntSafe(getSaveValue(23, "0"));
		penaltyTotal = HangmanState.utils.parseIntSafe(getSaveValue(24, "0"));
		wordLimit = HangmanState.utils.parseIntSafe(getSaveValue(25, "10"));
		stageCount = HangmanState.utils.parseIntSafe(getSaveValue(26, "3"));
		difficulty = HangmanState.utils.parseIntSafe(getSaveValue(27, "1"));
		hintLimit = HangmanState.utils.parseIntSafe(getSaveValue(28, "1"));
		volumeFactor = HangmanState.utils.parseFloatSafe(getSaveValue(29, "0.0"));
		tutorialDone = HangmanState.utils.parseIntSafe(getSaveValue(30, "0"));
		soundEnabledFlag = HangmanState.utils.parseIntSafe(getSaveValue(31, "1"));
		lastRewardTime = HangmanState.utils.parseIntSafe(getSaveValue(32, String.valueOf(HangmanState.utils.getAppTimeSeconds())));
		purchaseCount = HangmanState.utils.parseIntSafe(getSaveValue(33, "0"));
		restoreCount = HangmanState.utils.parseIntSafe(getSaveValue(34, "0"));
		adCount = HangmanState.utils.parseIntSafe(getSaveValue(35, "0"));
		hintFlag = HangmanState.utils.parseIntSafe(getSaveValue(36, "0"));
		statusFlag = HangmanState.utils.parseIntSafe(getSaveValue(37, "0"));
		UserData.userState = getSaveValue(38, "0");
		ProgressStore.deserialize();
		notes = getSaveValue(39, "0");
		
		HangmanState.stage = HangmanState.utils.parseIntSafe(getSaveValue(40, "0"));
		HangmanState.lastHintId = HangmanState.utils.parseIntSafe(getSaveValue(41, "-1"));
		HangmanState.lastBannerId = HangmanState.utils.parseIntSafe(getSaveValue(42, "-1"));
		HangmanState.lastInterstitialId = HangmanState.utils.parseIntSafe(getSaveValue(43, "-1"));
		HangmanState.frameTimeout = HangmanState.utils.parseIntSafe(getSaveValue(44, "60"));
		HangmanState.bannerInterval = HangmanState.utils.parseIntSafe(getSaveValue(45, "300"));
		HangmanState.interstitialInterval = HangmanState.utils.parseIntSafe(getSaveValue(46, "3600"));
		// By default the last ad time is set 2000 ms in the past.
		HangmanState.lastAdTime = HangmanState.utils.parseIntSafe(getSaveValue(47, String.valueOf(Platform.millisecs() - 2000)));

		return 0;
	}
	
	public static void saveGame(String reason)
	{
		// Skipped while a load or another save is running, because both set isLoading.
		if (isLoading)
			return;
			
		lastSaveTime = Platform.millisecs();
		// The pending flag and log are cleared first, so autoSaveIfDue does not repeat this save.
		hasPendingSave = false;
		messageLog = "";
		
		isLoading = true;
		
		Log2.log("---Save from: " + reason);
		sessionSaveTime = HangmanState.utils.getAppTimeSeconds();
		
		buildSaveString();
		
		isLoading = false;
	}
	
	public static void autoSaveIfDue()
	{
		// Checks at most once every 10000 ms; the timer restarts even when no save is pending.
		if (Platform.millisecs() - lastSaveTime > 10000)
		{
			lastSaveTime = Platform.millisecs();
			if (hasPendingSave)
			{
				// The collected message log is used as the save reason.
				saveGame(messageLog);
			}
		}
	}
	
	public static int buildSaveString()
	{
		ProgressStore.serialize();
		
		// Every field ends with a comma, so field N is segment N when read back. Values must not
		// contain commas, because reading splits on them.
		saveData = sessionSaveTime + ",";
		saveData += coinCount + ",";
		saveData += maxCoins + ",";
		saveData += playerName + ",";
		saveData += defaultName + ",";
		saveData += streakCount + ",";
		
		saveData += (SoundManager.soundEnabled ? 1 : 0) + ",";
		saveData += (SoundManager.musicEnabled ? 1 : 0) + ",";
		saveData += SoundManager.volume + ",";
		saveData += SoundManager.musicVolume + ",";
		saveData += HangmanState.language + ",";
		
		saveData += levelIndex + ",";
		saveData += wins + ",";
		saveData += losses + ",";
		saveData += gamesPlayed + ",";
		saveData += wordsSolved + ",";
		saveData += lettersGuessed + ",";
		saveData += hintsUsed + ",";
		saveData += timeSpent + ",";
		saveData += streakBest + ",";
		saveData += rewardCount + ",";
		saveData += unlockCount + ",";
		saveData += achievementCount + ",";
		saveData += bonusTotal + ",";
		saveData += penaltyTotal + ",";
		saveData += wordLimit + ",";
		saveData += stageCount + ",";
		saveData += difficulty + ",";
		saveData += hintLimit + ",";
		saveData += volumeFactor + ",";
		
		saveData += tutorialDone + ",";
		saveData += soundEnabledFlag + ",";
		saveData += lastRewardTime + ",";
		saveData += purchaseCount + ",";
		saveData += restoreCount + ",";
		saveData += adCount + ",";
		saveData += hintFlag + ",";
		saveData += statusFlag + ",";
		
		saveData += UserData.userState + ",";
		
		saveData += notes + ",";
		
		saveData = saveData + HangmanState.stage
				+ "," + HangmanState.lastHintId
				+ "," + HangmanState.lastBannerId
				+ "," + HangmanState.lastInterstitialId
				+ "," + HangmanState.frameTimeout
				+ "," + HangmanState.bannerInterval
				+ "," + HangmanState.interstitialInterval
				+ "," + HangmanState.lastAdTime + ",";
				
		// loadGame reads this encrypted string back through loadSavedState.
		HangmanState.utils.saveState(
				HangmanState.utils.encryptText(saveData, keyPart1 + keyPart2 + keyPart3 + keyPart4)
		);

		return 0;
	}
	
	/**
	 * Splits the whole string again on every call; an empty save or an index past the end returns
	 * the default.
	 */
	public static String getSaveValue(int index, String defaultValue)
	{
		if (saveData.compareTo("") == 0)
			return defaultValue;
			
		String[] segments = TextUtil.splitLiteral(saveData, ",");
		// With 40 segments, index 40 and above return the default.
		if (index > TextUtil.lengthOf(segments) - 1)
			return defaultValue;
		
		return segments[index];
	}

	public static int resetSettings()
	{
		sessionSaveTime = HangmanState.utils.getAppTimeSeconds();
		
		coinCount = 0;
		maxCoins = 100;
		playerName = deviceId;
		defaultName = randomName;
		streakCount = 0;
		
		SoundManager.soundEnabled = true; SoundManager.enableSound();
		SoundManager.musicVolume = 1.0f; SoundManager.setMusicVolume(SoundManager.musicVolume); 
		SoundManager.musicEnabled = true; SoundManager.enableMusic();
		SoundManager.volume = 0.25f; SoundManager.setVolume(SoundManager.volume);
	    HangmanState.language = "en";
		
		levelIndex = 0;
		wins = 0;
		losses = 0;
		gamesPlayed = 0;
		wordsSolved = 0;
		lettersGuessed = 0;
		hintsUsed = 0;
		timeSpent = 0;
		streakBest = 0;
		rewardCount = 0;
		unlockCount = 0;
		achievementCount = 0;
		bonusTotal = 0;
		penaltyTotal = 1;
		wordLimit = 10;
		stageCount = 3;
		difficulty = 1;
		hintLimit = 1;
		volumeFactor = 0.60f;
		tutorialDone = 0;
		soundEnabledFlag = 1;
		
		buildSaveString();
		
		// Sets the reward time 18000 seconds, which is 5 hours, in the past.
		lastRewardTime = HangmanState.utils.getAppTimeSeconds() - 18000;
		purchaseCount = 0;
		restoreCount = 0;
		adCount = 0;
		hintFlag = 0;
		statusFlag = 0;
		notes = "";
			
		HangmanState.stage = 1;
		HangmanState.lastHintId = -1;
		HangmanState.lastBannerId = -1;
		HangmanState.lastInterstitialId = -1;
		HangmanState.frameTimeout = 60;
		HangmanState.bannerInterval = 300;
		HangmanState.interstitialInterval = 3600;
		// Sets the last ad time 2000 ms in the past.
		HangmanState.lastAdTime = Platform.millisecs() - 2000;
		
		UserData.initDone = true;
		HangmanState.utils.onDefaultsApplied();
		
		return 0;
	}
	
	/**
	 * Marks a save as pending; messages are joined with " | ", so "a" followed by "b" gives "a |
	 * b".
	 */
	public static void appendMessage(String message)
	{
		hasPendingSave = true;
		if (messageLog.compareTo("") == 0)
			messageLog = message;
		else
			messageLog += " | " + message;
	}
}
