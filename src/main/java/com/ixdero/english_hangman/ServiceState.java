/*
 * Shared state for every screen, kept in static fields that are read and written directly, with no
 * accessors. Fields without an initializer start at Java's defaults of 0, 0.0, false or null, so
 * code that reads one before it is assigned gets that default. Nothing here resets values between
 * games, so whatever starts a game must set the counters it needs.
 */
package com.ixdero.english_hangman;

/**
 * Global game state held only in static fields and shared by all screens. Being abstract, the
 * class is never instantiated directly.
 */
abstract class ServiceState {
    static Scene currentScene = null;
    static Scene nextScene = null;
    static boolean transitioning = false;
    static int transitionFrames = 0;
    static String transitionName;
    static int scrollSpeed;
    /**
     * Lives, score, coins, streak and the wrong-guess counters all start at 0, so a fresh process
     * has no lives until a game assigns them.
     */
    static int lives = 0;
    static int score = 0;
    static int coins = 0;
    static int streak = 0;
    static int wrongGuesses = 0;
    static int maxWrong = 0;
    static int level;
    /**
     * With no initializer, timeScale starts at 0.0 and soundEnabled and musicEnabled start false,
     * so sound and music are off until assigned.
     */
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
    static AdManager adManager = null;
    static Tracker tracker = null;
    static BillingAdapter billingClient = null;
    static int letterIndex = 0;
    static boolean isNewGame = false;
    /**
     * The word arrays stay null, not empty, until filled, so indexing one or taking its length
     * first needs a null check.
     */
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
    /**
     * adsEnabled starts false and hintCount at 0, since neither has an initializer.
     */
    static boolean adsEnabled;
    static int hintCount;
    /**
     * Set to 4 when the slot machine's video ad button is pressed, just before showRewardedVideoIfReady
     * runs.
     */
    static int rewardType = 0;
    static NotificationHelper notifications = null;
    static Object callback = null;
    static String[] messageList = null;
    static String[] titleList = null;
    static String[] detailList = null;
    static String[] extraList = null;
    static String statusText = null;
    static android.app.Dialog exitDialog = null;
    /**
     * Reminder delays in seconds, set by Config.initialize: on suspend the day (03:00-18:59) or
     * night reminder is scheduled after shortDelay or mediumDelay, then two more after dayDelay
     * and longDelay.
     */
    static int shortDelay = 0;
    static int mediumDelay = 0;
    static int dayDelay = 0;
    static int longDelay = 0;
    // Store products: every id is added as a consumable; the price and title lists stay empty.
    static String[] productIds = null;
    static String[] productPrices = null;
    static String[] productTitles = null;
    // Store prices of starter_pack, pro_pack, master_pack and no_ads, "" until the store is ready.
    static String priceSmall = null;
    static String priceMedium = null;
    static String priceLarge = null;
    static String generalPrice = null;
    /**
     * The titles start as "" while the four prices above start null, so code that shows a price
     * must handle null until the store fills it.
     */
    static String starterTitle = "";
    static String proTitle = "";
    static String masterTitle = "";
    static String noAdsTitle = "";
    // Gold granted by the starter, pro and master packs (the shop's iap500/iap2000/iap10000).
    static int starterCoins = 500;
    static int proCoins = 2000;
    static int masterCoins = 10000;
    static String lastPurchase = null;
    /** The pack a shop button asks GameController to buy: 1 starter, 2 pro, 3 master, 4 no ads. */
    static int pendingPurchase = 0;
    static boolean purchasePending = false;
    // Purchases waiting for the database's verification, one slot per order id.
    static String[] pendingIds = new String[0];
    static String[] pendingSkus = new String[0];
    static String[] pendingCounts = new String[0];
    static String[] pendingRetries = new String[0];
    /**
     * These are empty strings, not null, so they can be appended to or compared without a null
     * check.
     */
    static String pendingSave = "";
    static String purchasedKeys = "";
    static int lastVerifyTime = 0;
    /**
     * Both sounds stay null until assigned; a Scene wraps a loaded sample handle.
     */
    static Scene coinSound = null;
    static Scene rewardSound = null;
    static int startTime = 0;
    static boolean countryPending = false;
    // Ads and remote config.
    static String lastAdEvent = null;
    static int minRetryDelay = 0;
    static int retryDelay = 0;
    static int maxRetryDelay = 0;
    static int retryCount = 0;
    /**
     * Ad flags start false and the counters and stamps start at 0, so at launch no banner counts
     * as shown and no ad load as in progress.
     */
    static boolean bannerShown = false;
    static int bannerRetries = 0;
    static int lastRewardLoadTime = 0;
    static int rewardReloadInterval = 0;
    static int interstitialInterval = 0;
    static int rewardCooldown = 0;
    static int bannerEnabled = 0;
    static int interstitialEnabled = 0;
    static int interstitialMinGames = 0;
    static float bannerOffset = 0.0f;
    static boolean rewardLoading = false;
    static boolean interstitialLoading = false;
    static int lastBannerLoadTime = 0;
    static int bannerShowTime = 0;
    static int lastIntervalCheck = 0;
    /** How often GameController re-reads the remote config and the Give commands. */
    static int intervalMs = 60000;
    static int adCheckCount = 0;
    static boolean rewardEarned = false;
    static boolean rewardClosed = false;
    static int rewardShowTime = 0;
    static boolean interstitialClosed = false;
    static int clickCount = 0;
    static int impressionCount = 0;
    static int failCount = 0;
    static boolean consentGiven = false;
    static int maxFailures = 0;
    static int lastInterstitialTime = 0;
    static int lastAdTime = 0;
    static boolean adsInitialized = false;
    static String adStatus = null;
    static String adError = null;
    static String adResult = null;
    static String adMessage = null;
    static int coreInterstitialInterval = 0;
    static int adsUseInterval = 0;
    /**
     * With latestVersion at 0.0 and both update flags false, no update is known until one is
     * assigned.
     */
    static float latestVersion = 0.0f;
    static boolean updateAvailable = false;
    static boolean updateNotified = false;
    static int bannerTime = 0;
    static int bannerCount = 0;
    static boolean interstitialTimerOn = false;
    static boolean bannerTimerOn = false;
    static boolean rewardedTimerOn = false;
    static int promptTime = 0;
    static int bannerStamp = 0;
    static int rewardedStamp = 0;
    static int bannerRetryStamp = 0;
    static int rewardedRetryStamp = 0;
    /** Set once a rewarded video has been ready; the shop's video buttons need it. */
    static boolean rewardedWaiting = false;
    static int promoCheckStamp = 0;
}
