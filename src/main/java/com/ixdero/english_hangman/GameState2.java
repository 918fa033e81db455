package com.ixdero.english_hangman;

/**
 * Global game state held only in static fields and shared by all screens. Being abstract, the
 * class is never instantiated directly.
 */
abstract class GameState2 {
    static Scene currentScene = null;
    static Scene nextScene = null;
    static boolean transitioning = false;
    static int transitionFrames = 0;
    static String transitionName;
    static int scrollSpeed;
    static int lives = 0;
    static int score = 0;
    static int coins = 0;
    static int streak = 0;
    static int wrongGuesses = 0;
    static int maxWrong = 0;
    static int level;
    static float timeScale;
    static boolean soundEnabled;
    static boolean musicEnabled;
    static int stageIndex = 0;
    static int puzzleCount = 0;
    static boolean paused = false;
    static int languageIndex = 0;
    static boolean hintUsed = false;
    static int frameTicks = 0;
    static int frameRate = 0;
    /**
     * Its isRewardedReady decides, on every update, whether the slot machine shows its video ad
     * button.
     */
    static AdManager userData = null;
    static Tracker tracker = null;
    static BillingClient2 billing = null;
    static GameServices gameServices = null;
    static int letterIndex = 0;
    static boolean isNewGame = false;
    static String[] wordsAlt = null;
    static String[] wordsFrench = null;
    static int puzzleId = 0;
    static String selectedLanguage = null;
    static String[] wordsEnglish = null;
    static String[] wordsMalay = null;
    static String sessionToken = null;
    static int musicVolume;
    static int effectVolume;
    static String[] stageNames = null;
    static String[] stageHints = null;
    static String[] stageImages = null;
    static String currentWord = null;
    static String currentAnswer = null;
    static String currentLetters = null;
    static String currentHint = null;
    static boolean fullscreen = false;
    static int screenOrientation = 0;
    static String appVersion;
    static int bestScore = 0;
    static int bannerHeight = 0;
    static int bannerWidth = 0;
    static String highscoreUrl = null;
    static String lastError;
    static boolean rewardPending = false;
    static int maxFrames = 0;
    static int alarmHour = 0;
    static int alarmMinute = 0;
    static int reminderDays = 0;
    static boolean adsEnabled;
    static int hintCount;
    /**
     * Set to 4 when the slot machine's video ad button is pressed, just before updateBannerIfReady
     * runs.
     */
    static int chestType = 0;
}
