/*
 * Keeps the game's shared state in static fields and holds the routines that reset and drive it.
 * initialize gives every subsystem's statics a starting value, from renderer and GL state through
 * ad, purchase and settings fields. It must run first, because loadAssets writes into the image
 * arrays it allocates. loadAssets loads images and saved data, then calls loadPuzzleForLanguage,
 * which fills puzzleLines, extraChars and the active string table for Config.language and sets
 * twenty screen refresh flags. The ad methods compare GameBridge.millisecs against timestamps kept
 * in ServiceState, and buildHighscoreUrl turns points and the player's names into highscoreUrl.
 */
package com.ixdero.english_hangman;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Abstract and made only of static members, so it is never instantiated and acts as one global
 * store.
 */
abstract class Config {

	static HttpRequest currencyRequest;
	static boolean showPointShop;
	static String highscoreUrl;
	static boolean settingsDirty;
	static HttpRequest highscoreRequest;
	static boolean showSettings;
	static float refreshMultiplier;
	static boolean settingsOpen;
	static boolean settingsRequest;
	static boolean highScoreShow;
	static boolean homeRequested;
	static boolean askNameShow;
	static boolean askNameHide;
	static String currentWord;
	static boolean statisticShow;
	static boolean buttonClicked;
	static boolean iapShow;
	static boolean iapHide;
	static boolean showGoldShop;
	static boolean rewardDialogDone;
	static boolean wheelShow;
	static boolean wheelHide;
	static String countryCode;
	static int resultType;
	static boolean languageShow;
	static boolean languageChosen;
	static boolean deleteDataShow;
	static boolean deleteDataHide;
	static boolean exitRequested;
	static boolean showRevivePrompt;
	static boolean isPaused;
	static boolean modeDialogDone;
	static String customWord;
	static boolean showResult;
	static String customHint;
	static int hitStreak;
	/**
	 * Each pass count starts equal to its defaultPass partner in initialize: max lives 6, lives 0,
	 * bombs 3, finds 1, clues 2.
	 */
	static int passMaxLives;
	static int reviveChoice;
	static int maxLives;
	static float resultProgress;
	static int passLifeCount;
	static boolean resultDismissed;
	static int defaultPassLifeCount;
	static boolean chestReset;
	static int passBombCount;
	/**
	 * The good and bad colours are RGB components in the 0 to 1 range; good starts as (0, 0.447,
	 * 1) and bad as (1, 0, 0).
	 */
	static float goodRed;
	static int defaultPassBombCount;
	static float goodGreen;
	static int passFindCount;
	static float goodBlue;
	static int defaultPassFindCount;
	static float badRed;
	static GameController gameController;
	static int passClueCount;
	static float badGreen;
	static AppUtils appUtils;
	static int defaultPassClueCount;
	static float badBlue;
	static String language;
	static boolean chestHide;
	/**
	 * The letter, hint and blank colours start as blue (0, 0, 1), red (1, 0, 0) and black (0, 0,
	 * 0).
	 */
	static float letterColorR;
	static int sessionState;
	static int puzzleIndex;
	static float letterColorG;
	/**
	 * The three period counters start at -1, while their matching tick fields start at 0.
	 */
	static int minuteCount;
	static int gameMode;
	static float letterColorB;
	static int fiveMinuteCount;
	static int roundScore;
	static float hintColorR;
	static int hourCount;
	static int inputState;
	static float hintColorG;
	static int minuteTicks;
	static String nextScreenName;
	static float hintColorB;
	static int fiveMinuteTicks;
	static int multiplier;
	static float blankColorR;
	static int hourTicks;
	static int pendingPoints;
	static float blankColorG;
	static int lastStatTime;
	static int pendingGold;
	static float blankColorB;
	static int activePage;
	static boolean rateShow;
	static int lastSubmittedScore;
	/**
	 * Eight slots each for wrong and correct images, filled by loadAssets from wrong1 to wrong8
	 * and from correct1 to correct8.
	 */
	static Image wrongImages[];
	static boolean journeyRequest;
	/**
	 * Its value of 100 sizes highScorePlayers, highScoreTags, highScoreRanks and highScoreValues.
	 */
	static int highScoreCount;
	static Image correctImages[];
	static boolean rateHide;
	static String highScorePlayers[];
	/**
	 * Eighteen slots, filled by loadAssets from profile0 to profile17.
	 */
	static Image profileImages[];
	static boolean drawPageShow;
	static String highScoreTags[];
	/**
	 * Raw lines of the current language's question file. loadPuzzleForLanguage scans only the
	 * lines that split on "|" into exactly two parts, and it treats the first part as an answer.
	 */
	static String puzzleLines[];
	static boolean drawPageHide;
	static String highScoreRanks[];
	/**
	 * Punctuation found in answers but absent from alphabetSet, with each character kept once, in
	 * the order it was first seen.
	 */
	static String extraChars;
	static boolean permissionRequest;
	static int highScoreValues[];
	/**
	 * Counts every line in puzzleLines, including lines the punctuation scan skips.
	 */
	static int puzzleCount;
	static boolean puzzleRequest;
	static Scene goodSound;
	static boolean inputBlocked;
	static Scene failSound;
	static boolean replayMode;
	static boolean resultHandled;
	static boolean collectRewards;
	/**
	 * currentTime, previousTime and frameDelta are millisecond values that updateFrameTimer
	 * maintains.
	 */
	static int currentTime;
	static boolean useLifeRequest;
	static int previousTime;
	static boolean useFindRequest;
	static int frameDelta;
	static boolean reshuffleRequested;
	static int defaultPassMaxLives;
	static boolean bonusBomb;
	static String pendingStatUrl;
	static boolean journeyReset;
	static boolean promoShown;
	static boolean gameInProgress;
	static boolean updateDialogHide;
	// Shown on the main page and compared with the remote LATESTVERSION.
	static float appVersion;

	/**
	 * Returns 0 on every call. Several fields take timestamps from GameBridge.millisecs, so that
	 * clock must be usable when this runs. Each array is allocated here, so this must run before
	 * loadAssets or loadPuzzleForLanguage index into one.
	 */
	public static int initialize() {
		// The registry fields are emptied before initTypes runs, and its return value is kept in
		// initResult.
		TypeRegistry.typeTable=new Argument[0];
		TypeRegistry.typeFactory=null;
		TypeRegistry.boolType=null;
		TypeRegistry.intType=null;
		TypeRegistry.floatType=null;
		TypeRegistry.stringType=null;
		TypeRegistry.functions=new BaseNode[0];
		TypeRegistry.initResult=TypeRegistry.initTypes();
		// Sets a design size of 740 by 1280 at update rate 40. initFreehandConfig writes the same
		// first six values before it changes the asset paths.
		GameRenderer.designWidth=740.0f;
		GameRenderer.designHeight=1280.0f;
		GameRenderer.updateRate=40.0f;
		GameRenderer.smoothing=false;
		GameRenderer.loadingBarY=300.0f;
		GameRenderer.loadingBarWidth=200.0f;
		GameRenderer.fontPath="vt323.fnt";
		GameRenderer.lowerKeyboardPath="keyboard1.png";
		GameRenderer.upperKeyboardPath="keyboard2.png";
		GameBridge.app=null;
		GameBridge.delegate=null;
		GameBridge.driver=Input.create();
		TypeRegistry.unknownType=new PlaceholderType().create();
		PlatformUtils.device=null;
		PlatformUtils.defaultState=new SpriteState().self();
		SpriteSheet.instances=0;
		NativeBridge.device=null;
		CameraManager.device=null;
		GameBridge.width=0;
		GameBridge.height=0;
		GameBridge.depth=0;
		GameBridge.lastState=0;
		GameBridge.displayModes=new IntPair[0];
		GameBridge.desktopMode=null;
		PlatformUtils.activeState=null;
		Config.gameController=null;
		ServiceState.adManager=new AdManager();
		ServiceState.tracker=new Tracker();
		ServiceState.callback=null;
		GameSettings.gamesPlayed=0;
		Config.appUtils=new AppUtils();
		GameSettings.sessionSaveTime=0;
		GameSettings.storeBusy=false;
		GameSettings.lastSaveTime=0;
		GameSettings.hasPendingSave=false;
		GameSettings.messageLog="";
		// The four message lists share one array object, and productPrices and productTitles below
		// share another.
		String emptyList[]=TextUtil.emptyStrings;
		ServiceState.messageList=emptyList;
		ServiceState.titleList=emptyList;
		ServiceState.detailList=emptyList;
		ServiceState.extraList=emptyList;
		ServiceState.statusText="";
		GameRenderer.effectsOn=true;
		GameRenderer.soundOn=true;
		GameSettings.points=0;
		GameSettings.gold=0;
		GameSettings.playerName="";
		GameSettings.nickname="";
		GameSettings.iconIndex=0;
		GameRenderer.volume=0.4f;
		GameRenderer.maxVolume=0.8f;
		Config.language="en";
		GameSettings.level=0;
		GameSettings.notes="";
		GameSettings.wins=0;
		GameSettings.losses=0;
		GameSettings.winStreak=0;
		GameSettings.bestStreak=0;
		GameSettings.lifeCount=0;
		GameSettings.bombCount=0;
		GameSettings.findCount=0;
		GameSettings.clueCount=0;
		GameSettings.wordsSolved=0;
		GameSettings.wrongGuesses=0;
		GameSettings.perfectWins=0;
		GameSettings.lettersGuessed=0;
		GameSettings.lastRewardTime=0;
		GameSettings.spinState=0;
		GameSettings.chestProgress=0.0f;
		GameSettings.rewardCount=0;
		GameSettings.livesUsed=0;
		GameSettings.totalPlayTime=0.0f;
		GameSettings.findsUsed=0;
		GameSettings.bombsUsed=0;
		GameSettings.cluesUsed=0;
		GameSettings.lowercase=0;
		GameSettings.rateState=0;
		GameSettings.elapsedHours=0;
		GameSettings.adsRemoved=0;
		GameSettings.saveData="";
		Config.sessionState=0;
		Config.minuteCount=-1;
		Config.fiveMinuteCount=-1;
		Config.hourCount=-1;
		Config.minuteTicks=0;
		Config.fiveMinuteTicks=0;
		Config.hourTicks=0;
		Config.lastStatTime=0;
		GameSettings.keyPart1="KEY_PART_1";
		GameSettings.keyPart2="KEY_PART_2";
		GameSettings.keyPart3="KEY_PART_3";
		GameSettings.keyPart4="KEY_PART_4";
		// Holds 98 entries, the number loadPuzzleForLanguage copies from the three language
		// tables, which are allocated further down with the same size.
		LocaleStrings.defaultStrings=TextUtil.newEmptyStrings(98);
		ServiceState.shortDelay=18000;
		ServiceState.exitDialog=null;
		ServiceState.mediumDelay=36000;
		ServiceState.dayDelay=82800;
		ServiceState.longDelay=255600;
		GameRenderer.loading=false;
		// Sets four product ids, while prices and titles begin as one shared empty list.
		ServiceState.productIds=new String[] {"starter_pack","pro_pack","master_pack","no_ads"};
		String productList[]=TextUtil.emptyStrings;
		ServiceState.productPrices=productList;
		ServiceState.productTitles=productList;
		EventDispatcher.sources=new SourceList().init();
		GameRenderer.loadQueue=new LoadQueue().init();
		GameRenderer.loaded=false;
		GameRenderer.loadFailed=false;
		GameRenderer.lastLoadTime=0;
		ServiceState.lastPurchase=null;
		ServiceState.pendingPurchase=0;
		ServiceState.startTime=GameBridge.millisecs();
		GameRenderer.screenInitTime=0;
		GameBridge.updateRate=0;
		GameRenderer.screenScaleX=0.0f;
		GameRenderer.screenScaleY=0.0f;
		GlState.initialized=false;
		GlState.width=0;
		GlState.height=0;
		GlState.activeTexture=0;
		// attribLocations and FramebufferBinder.bindings both hold 16 ints.
		GlState.attribLocations=new int[16];
		GlState.program=0;
		GlState.extensions="";
		FramebufferBinder.bindings=new int[16];
		GlState.vertexShader=null;
		GlState.fragmentShader=null;
		GlState.shaderProgram=null;
		GlState.vertexBuffer=null;
		GlState.indexBuffer=null;
		GlState.texCoordBuffer=null;
		Image.defaultFlags=15631;
		Texture.whiteTexture=null;
		Texture.textureCache=new IntSubtractor().init();
		GlState.currentShader=null;
		// The projection, model-view, texture and view matrices each start as an identity matrix.
		GlState.projectionMatrix=MatrixUtils.identityMatrix();
		GraphicsContext.current=null;
		GlState.boundTexture=null;
		GlState.blendMode=0;
		GlState.currentFont=null;
		GlState.modelViewMatrix=MatrixUtils.identityMatrix();
		GlState.textureMatrix=MatrixUtils.identityMatrix();
		// color and tint start with all four components at 1. clearColor has all four at 0, and
		// shadowColor differs from it only in its last component, which is 1.
		float colorValues[];
		colorValues=new float[4];
		colorValues[0]=1.0f;
		colorValues[1]=1.0f;
		colorValues[2]=1.0f;
		colorValues[3]=1.0f;
		GlState.color=colorValues;
		float tintValues[];
		tintValues=new float[4];
		tintValues[0]=1.0f;
		tintValues[1]=1.0f;
		tintValues[2]=1.0f;
		tintValues[3]=1.0f;
		GlState.tint=tintValues;
		float clearValues[];
		clearValues=new float[4];
		clearValues[0]=0.0f;
		clearValues[1]=0.0f;
		clearValues[2]=0.0f;
		clearValues[3]=0.0f;
		GlState.clearColor=clearValues;
		float shadowValues[];
		shadowValues=new float[4];
		shadowValues[0]=0.0f;
		shadowValues[1]=0.0f;
		shadowValues[2]=0.0f;
		shadowValues[3]=1.0f;
		GlState.shadowColor=shadowValues;
		GlState.scratchMatrix=new float[16];
		GlState.resultMatrix=new float[16];
		GlState.renderTarget=null;
		GlState.boundFramebuffer=-1;
		ObjectStack.EMPTY=null;
		GlState.stateStack=new ObjectStack().self();
		GlState.shaderCache=new ShaderCache().init();
		GlState.viewMatrix=MatrixUtils.identityMatrix();
		GameRenderer.canvas=null;
		GameRenderer.font=null;
		GameRenderer.activeFont=null;
		GameRenderer.shadowOffsetX=1.0f;
		GameRenderer.shadowOffsetY=2.0f;
		// A fixed seed makes the random sequence repeat after each initialize, unless seed is
		// changed later.
		RandomUtil.seed=1234;
		GameRenderer.minProgress=0.0f;
		GameRenderer.progress=0.0f;
		GameRenderer.clickSound=null;
		GameRenderer.splashPath="LOAD_BG.png";
		GameRenderer.splashImage=null;
		GameRenderer.logoPath="LOAD_LOGO.png";
		GameRenderer.logoImage=null;
		GameState.imageQueue=new NodeRing().getSelf();
		LazyImage.ready=false;
		GameRenderer.buttonImage=null;
		GameRenderer.buttonPushImage=null;
		GameRenderer.panelImage=null;
		GameScreenBase.pageCounter=0;
		GameRenderer.lowerKeyboardLandscapePath="keyboard1L.png";
		GameRenderer.upperKeyboardLandscapePath="keyboard2L.png";
		GameRenderer.layout=null;
		GameSettings.randomName="";
		GameSettings.deviceId="";
		GameRenderer.clearRed=0.0f;
		GameRenderer.clearGreen=0.0f;
		GameRenderer.clearBlue=0.0f;
		Config.activePage=0;
		// These sizes match the loops in loadAssets: 8 wrong images, 8 correct images and 18
		// profile images.
		Config.wrongImages=new Image[8];
		Config.correctImages=new Image[8];
		Config.profileImages=new Image[18];
		GameRenderer.shadowRed=0.0f;
		ServiceState.purchasePending=false;
		LocaleStrings.englishStrings=TextUtil.newEmptyStrings(98);
		LocaleStrings.malayStrings=TextUtil.newEmptyStrings(98);
		LocaleStrings.frenchStrings=TextUtil.newEmptyStrings(98);
		// The 26 capital letters plus a space. loadPuzzleForLanguage treats characters outside
		// this set as possible extras, and setAlphabet is called before that scan.
		LocaleStrings.alphabetSet="ABCDEFGHIJKLMNOPQRSTUVWXYZ ";
		Config.puzzleLines=TextUtil.emptyStrings;
		Config.extraChars="";
		Config.puzzleCount=0;
		// These twenty screen flags start false, and loadPuzzleForLanguage sets the same twenty to
		// true after each language load.
		LobbyScreen.needsLabelReset=false;
		HangmanPlayScene.refreshPending=false;
		LevelSelectScreen.resetRequested=false;
		SettingsScreen.needsReset=false;
		ConfirmDialog.labelsPending=false;
		LanguageDialog.applyPending=false;
		ScoreDialog.pendingReset=false;
		HighscoreScene.pendingRefresh=false;
		ProfileDialog.captionsDirty=false;
		DialogScene.resetPending=false;
		HighscoreEntryScreen.resetPending=false;
		ResultScreen.labelsStale=false;
		SetQuestionPage.resetPending=false;
		ChestPage.needsRefresh=false;
		SlotMachineScreen.resetPending=false;
		MainMenuScreen.needsRefresh=false;
		RewardScreen.needsRefresh=false;
		SpinScreen.pendingReset=false;
		HomeScreen.needsButtonRefresh=false;
		RateScreen.needsButtonRefresh=false;
		Config.goodSound=null;
		Config.failSound=null;
		GameAssets.instance=null;
		GameSprite.spriteCount=0;
		Button.defaultUpImage=null;
		Button.defaultDownImage=null;
		Button.defaultPanelImage=null;
		Button.defaultTextureOptions=null;
		GameRenderer.debugOverlay=false;
		Button.allTiles=new QueryBuilder().self();
		Config.resultHandled=false;
		EventDispatcher.active=null;
		SourceList.shared=null;
		Config.currentTime=0;
		Config.previousTime=0;
		Config.frameDelta=0;
		Config.defaultPassMaxLives=6;
		Config.pendingStatUrl="";
		Config.currencyRequest=null;
		Config.highscoreUrl="";
		Config.highscoreRequest=null;
		ServiceState.lastAdEvent="";
		// retryDelay begins at 2000, between minRetryDelay (500) and maxRetryDelay (10000).
		ServiceState.minRetryDelay=500;
		ServiceState.retryDelay=2000;
		ServiceState.maxRetryDelay=10000;
		ServiceState.retryCount=0;
		ServiceState.bannerShown=false;
		ServiceState.bannerRetries=0;
		// Backdated by 585000 ms, which is 15000 ms short of rewardReloadInterval (600000).
		// Measured against that interval, only 15000 ms of it remains at start.
		ServiceState.lastRewardLoadTime=(int)(GameBridge.millisecs()-585000.0f);
		ServiceState.rewardReloadInterval=600000;
		ServiceState.interstitialInterval=300000;
		ServiceState.rewardCooldown=600000;
		ServiceState.bannerEnabled=1;
		ServiceState.interstitialEnabled=1;
		ServiceState.interstitialMinGames=0;
		ServiceState.bannerOffset=0.0f;
		Config.refreshMultiplier=1.6f;
		ServiceState.rewardLoading=false;
		ServiceState.interstitialLoading=false;
		ServiceState.lastBannerLoadTime=GameBridge.millisecs();
		ServiceState.bannerShowTime=0;
		// lastIntervalCheck is backdated by one minute (60000 ms).
		ServiceState.lastIntervalCheck=GameBridge.millisecs()-60000;
		ServiceState.adCheckCount=0;
		ServiceState.rewardEarned=false;
		ServiceState.rewardClosed=false;
		ServiceState.rewardShowTime=0;
		ServiceState.interstitialClosed=false;
		ServiceState.clickCount=0;
		ServiceState.impressionCount=0;
		ServiceState.failCount=0;
		ServiceState.consentGiven=false;
		ServiceState.maxFailures=10;
		Config.settingsRequest=false;
		Config.homeRequested=false;
		Config.askNameHide=false;
		Config.statisticShow=false;
		// Starting at the current clock means the first interstitial waits a full interval
		// (300000, scaled in checkInterstitialTimeout).
		ServiceState.lastInterstitialTime=GameBridge.millisecs();
		Config.iapShow=false;
		Config.showGoldShop=false;
		Config.wheelShow=false;
		Config.countryCode="";
		Config.languageShow=false;
		Config.deleteDataShow=false;
		GameRenderer.musicPending=false;
		GameRenderer.lastMusicChangeTime=0;
		GameRenderer.volumeFade=1.0f;
		GameRenderer.pendingMusic="";
		GameRenderer.currentMusic="";
		GameRenderer.musicLoops=1;
		GameRenderer.loadingState=0;
		GameScreenBase.swipeActive=false;
		// viewScale and origin start as the same empty array.
		GameRenderer.viewScale=GameRenderer.origin=TextUtil.emptyFloats;
		GameScreenBase.forceActive=false;
		GameRenderer.loadTimeout=0;
		Config.exitRequested=false;
		Config.isPaused=false;
		Config.customWord="";
		Config.customHint="";
		Config.passMaxLives=6;
		Config.maxLives=6;
		Config.passLifeCount=0;
		Config.defaultPassLifeCount=0;
		Config.passBombCount=3;
		Config.defaultPassBombCount=3;
		Config.passFindCount=1;
		Config.defaultPassFindCount=1;
		Config.passClueCount=2;
		Config.defaultPassClueCount=2;
		Config.chestHide=false;
		Config.puzzleIndex=0;
		Config.gameMode=0;
		Config.roundScore=0;
		Config.inputState=0;
		Config.nextScreenName="";
		// lastAdTime also starts at the current clock, and checkInterstitialAd refreshes it
		// together with lastInterstitialTime.
		ServiceState.lastAdTime=GameBridge.millisecs();
		Config.multiplier=0;
		Config.pendingPoints=0;
		Config.pendingGold=0;
		Config.rateShow=false;
		Config.journeyRequest=false;
		Config.rateHide=false;
		Config.drawPageShow=false;
		Config.drawPageHide=false;
		Config.permissionRequest=false;
		Config.puzzleRequest=false;
		ServiceState.adsInitialized=false;
		Config.inputBlocked=false;
		Config.replayMode=false;
		Config.collectRewards=false;
		Config.useLifeRequest=false;
		Config.useFindRequest=false;
		Config.reshuffleRequested=false;
		Config.bonusBomb=false;
		Config.journeyReset=false;
		Config.promoShown=false;
		Config.gameInProgress=false;
		Config.updateDialogHide=false;
		Config.appVersion=1.0f;
		Config.showPointShop=false;
		Config.settingsDirty=false;
		Config.showSettings=false;
		Config.settingsOpen=false;
		Config.highScoreShow=false;
		Config.askNameShow=false;
		Config.currentWord="";
		Config.buttonClicked=false;
		Config.iapHide=false;
		Config.rewardDialogDone=false;
		Config.wheelHide=false;
		Config.resultType=0;
		Config.languageChosen=false;
		Config.deleteDataHide=false;
		Config.showRevivePrompt=false;
		Config.modeDialogDone=false;
		Config.showResult=false;
		Config.hitStreak=0;
		Config.reviveChoice=0;
		GameState.imageLoaderQueue=new SettingsStore().self();
		GameState.soundQueue=new NodeList().init();
		ServiceState.adStatus="";
		ServiceState.adError="";
		ServiceState.adResult="";
		ServiceState.adMessage="";
		Config.resultProgress=0.0f;
		Config.resultDismissed=false;
		Config.chestReset=false;
		MainMenuScreen.reviveOffer=0;
		Config.goodRed=0.0f;
		Config.goodGreen=0.447f;
		Config.goodBlue=1.0f;
		Config.badRed=1.0f;
		Config.badGreen=0.0f;
		Config.badBlue=0.0f;
		Config.letterColorR=0.0f;
		Config.letterColorG=0.0f;
		Config.letterColorB=1.0f;
		Config.hintColorR=1.0f;
		Config.hintColorG=0.0f;
		Config.hintColorB=0.0f;
		Config.blankColorR=0.0f;
		Config.blankColorG=0.0f;
		Config.blankColorB=0.0f;
		Config.lastSubmittedScore=0;
		GameRenderer.splashAlpha=0.0f;
		GameRenderer.splashMinTime=500;
		GameRenderer.splashScale=1.0f;
		GameRenderer.cloudsEnabled=true;
		GameRenderer.logoX=0.0f;
		GameRenderer.logoY=50.0f;
		GameRenderer.loadingBarOffsetX=0.0f;
		GameRenderer.loadingBarOffsetY=0;
		GameRenderer.gameStateReady=false;
		LazyImage.maxPerFrame=3;
		LazyImageLoader.loaded=false;
		LazyImageLoader.state=1;
		LazySoundStatus.initialized=false;
		LazySoundStatus.counter=3;
		GameState.logWhenReady=false;
		GameRenderer.outlineRed=-1.0f;
		GameRenderer.outlineAlpha=0.6f;
		GameRenderer.outlineGreen=0.0f;
		GameRenderer.outlineBlue=0.0f;
		GameRenderer.outlineWidth=0.6f;
		GameRenderer.shadowAlpha=0.6f;
		GameRenderer.shadowGreen=0.0f;
		GameRenderer.shadowBlue=0.0f;
		Button.sharedShadowBatch=null;
		GameRenderer.lineHeightScale=1.0f;
		GameRenderer.language="us";
		// highScoreCount must be set before the arrays below that are sized from it.
		Config.highScoreCount=100;
		Config.highScorePlayers=TextUtil.newEmptyStrings(Config.highScoreCount);
		Config.highScoreTags=TextUtil.newEmptyStrings(Config.highScoreCount);
		Config.highScoreRanks=TextUtil.newEmptyStrings(Config.highScoreCount);
		ItemList.defaultElement=null;
		Builder.instance=null;
		Texture.blackTexture=null;
		Texture.grayTexture=null;
		Config.highScoreValues=new int[Config.highScoreCount];
		ServiceState.priceSmall="";
		ServiceState.priceMedium="";
		ServiceState.priceLarge="";
		ServiceState.generalPrice="";
		return 0;
	}

	/**
	 * Repeats initialize's display and loading-bar values but points the font and both portrait
	 * keyboard paths at the freehand set, leaving the landscape paths as they were. The
	 * StatsReporterScreen built at the end is not stored, so only the side effects of its init
	 * remain. Returns 0.
	 */
	public static int initFreehandConfig() {
		GameRenderer.designWidth=740.0f;
		GameRenderer.designHeight=1280.0f;
		GameRenderer.updateRate=40.0f;
		GameRenderer.smoothing=false;
		GameRenderer.loadingBarY=300.0f;
		GameRenderer.loadingBarWidth=200.0f;
		GameRenderer.fontPath="freehand.txt";
		GameRenderer.lowerKeyboardPath="mykeyboard1.png";
		GameRenderer.upperKeyboardPath="mykeyboard2.png";
		new StatsReporterScreen().init();
		return 0;
	}

	/**
	 * frameDelta is the number of milliseconds since the previous call. On the first call
	 * previousTime is still 0 from initialize, so frameDelta equals the whole clock reading.
	 */
	public static void updateFrameTimer() {
		Config.currentTime=GameBridge.millisecs();
		// The delta must be taken before previousTime is overwritten, or it would always be 0.
		Config.frameDelta=Config.currentTime-Config.previousTime;
		Config.previousTime=Config.currentTime;
	}

	/**
	 * Fires only when the elapsed time is strictly greater than interstitialInterval times the ad
	 * manager's banner scale; with a scale of 1, that means more than 300000 ms.
	 * checkInterstitialAd resets lastInterstitialTime only when it shows an ad or ads are removed,
	 * so while no ad is ready each later call tries again.
	 */
	public static int checkInterstitialTimeout() {
		if (GameBridge.millisecs()-ServiceState.lastInterstitialTime>ServiceState.interstitialInterval*ServiceState.adManager.getBannerScale()) {
			checkInterstitialAd();
		}
		return 0;
	}

	/**
	 * When no rewarded video is ready nothing happens, and rewardShowTime keeps its earlier value.
	 */
	public static int showRewardedVideoIfReady() {
		if (ServiceState.adManager.isRewardedReady()) {
			ServiceState.adManager.showRewardedVideo();
			ServiceState.rewardShowTime=GameBridge.millisecs();
		}
		return 0;
	}

	/**
	 * Picks the question file by an exact, case-sensitive match on Config.language: "my" loads the
	 * Malay file, "fr" the French one, and a code none of the tests match loads the English file.
	 * It then rebuilds extraChars from the answers and copies the matching 98-entry string table
	 * into defaultStrings (Malay for "my", French for "fr", English otherwise). Returns 0.
	 */
	public static int loadPuzzleForLanguage() {
		boolean isMalay;
		isMalay=(Config.language.compareTo("my")==0);
		if (isMalay) {
			// setAlphabet is called before the scan below reads LocaleStrings.alphabetSet.
			LocaleStrings.setAlphabet(Config.language);
			String malayText;
			malayText=GameBridge.loadString("puzzle/my/question.txt");
			Config.puzzleLines=TextUtil.splitLiteral(malayText,"\n");
		}
		else {
			boolean isSpanish;
			isSpanish=(Config.language.compareTo("es")==0);
			if (isSpanish) {

			}
			else {
				boolean isFrench;
				isFrench=(Config.language.compareTo("fr")==0);
				if (isFrench) {
					LocaleStrings.setAlphabet(Config.language);
					String frenchText;
					frenchText=GameBridge.loadString("puzzle/fr/question.txt");
					Config.puzzleLines=TextUtil.splitLiteral(frenchText,"\n");
				}
				else {
					boolean isGreek;
					isGreek=(Config.language.compareTo("gr")==0);
					if (isGreek) {

					}
					else {
						boolean isPortuguese;
						isPortuguese=(Config.language.compareTo("po")==0);
						if (isPortuguese) {

						}
						else {
							boolean isItalian;
							isItalian=(Config.language.compareTo("it")==0);
							if (isItalian) {

							}
							else {
								boolean isDutch;
								isDutch=(Config.language.compareTo("nl")==0);
								if (isDutch) {

								}
								else {
									boolean isRussian;
									isRussian=(Config.language.compareTo("ru")==0);
									if (isRussian) {
	
									}
									else {
										LocaleStrings.setAlphabet(Config.language);
										String englishText;
										englishText=GameBridge.loadString("puzzle/en/question.txt");
										Config.puzzleLines=TextUtil.splitLiteral(englishText,"\n");
									}
								}
							}
						}
					}
				}
			}
		}
		// Cleared so that punctuation found for an earlier language does not carry over.
		Config.extraChars="";
		Config.puzzleCount=TextUtil.lengthOf(Config.puzzleLines);
		int lineIndex;
		lineIndex=0;
		for (;lineIndex<TextUtil.lengthOf(Config.puzzleLines);lineIndex++) {
			String parts[];
			parts=TextUtil.splitLiteral(Config.puzzleLines[lineIndex],"|");
			// Lines without exactly one "|" count toward puzzleCount but are not scanned.
			if (TextUtil.lengthOf(parts)==2) {
				String answer;
				answer=parts[0];
				int charIndex;
				charIndex=0;
				// collect punctuation used in answers that is not on the letter keyboard
				for (;charIndex<answer.length();) {
					String letter;
					int nextIndex;
					nextIndex=charIndex+1;
					letter=TextUtil.substringRange(answer,charIndex,nextIndex);
					int foundAt;
					// With the default alphabetSet, the answer "ROCK & ROLL!" passes its letters
					// and spaces, then adds "&" and "!", leaving extraChars as "&!". A second "&"
					// would be skipped because extraChars already holds it.
					foundAt=LocaleStrings.alphabetSet.indexOf(letter,0);
					if (foundAt==-1) {
						foundAt=Config.extraChars.indexOf(letter,0);
						if (foundAt==-1) {
							boolean isPunctuation;
							isPunctuation=(letter.compareTo("-")==0);
							// Only hyphen, apostrophe, ampersand, period, question mark and
							// exclamation mark are kept. Any other character missing from
							// alphabetSet, such as a digit, is dropped.
							if (!isPunctuation) {
								isPunctuation=(letter.compareTo("\'")==0);
							}
							if (!isPunctuation) {
								isPunctuation=(letter.compareTo("&")==0);
							}
							if (!isPunctuation) {
								isPunctuation=(letter.compareTo(".")==0);
							}
							if (!isPunctuation) {
								isPunctuation=(letter.compareTo("?")==0);
							}
							if (!isPunctuation) {
								isPunctuation=(letter.compareTo("!")==0);
							}
							if (isPunctuation) {
								String updated;
								updated=Config.extraChars+letter;
								Config.extraChars=updated;
							}
						}
					}
					charIndex=nextIndex;
				}
			}
		}
		int stringIndex;
		stringIndex=0;
		// Runs for all 98 indexes, so each language table needs at least 98 entries; initialize
		// allocates each with exactly that many.
		for (;stringIndex<98;stringIndex++) {
			boolean isMalayTable;
			isMalayTable=(Config.language.compareTo("my")==0);
			if (isMalayTable) {
				LocaleStrings.defaultStrings[stringIndex]=LocaleStrings.malayStrings[stringIndex];
			}
			else {
				boolean isFrenchTable;
				isFrenchTable=(Config.language.compareTo("fr")==0);
				if (isFrenchTable) {
					LocaleStrings.defaultStrings[stringIndex]=LocaleStrings.frenchStrings[stringIndex];
				}
				else {
					LocaleStrings.defaultStrings[stringIndex]=LocaleStrings.englishStrings[stringIndex];
				}
			}
		}
		// The flags are raised only after defaultStrings already holds the new language's strings.
		LobbyScreen.needsLabelReset=true;
		HangmanPlayScene.refreshPending=true;
		LevelSelectScreen.resetRequested=true;
		SettingsScreen.needsReset=true;
		ConfirmDialog.labelsPending=true;
		LanguageDialog.applyPending=true;
		ScoreDialog.pendingReset=true;
		HighscoreScene.pendingRefresh=true;
		ProfileDialog.captionsDirty=true;
		DialogScene.resetPending=true;
		HighscoreEntryScreen.resetPending=true;
		ResultScreen.labelsStale=true;
		SetQuestionPage.resetPending=true;
		ChestPage.needsRefresh=true;
		SlotMachineScreen.resetPending=true;
		MainMenuScreen.needsRefresh=true;
		RewardScreen.needsRefresh=true;
		SpinScreen.pendingReset=true;
		HomeScreen.needsButtonRefresh=true;
		RateScreen.needsButtonRefresh=true;
		return 0;
	}

	/**
	 * While the exit dialog is showing, only exitRequested is set. An exit dialog that was never
	 * created (initialize leaves it null) counts as not showing. Otherwise, while notifications are
	 * denied, the permission dialog opens first (its Close finishes the exit); else the app goes
	 * home after enableAll.
	 */
	public static int onExitRequest() {
		boolean dialogShowing;
		// The null test comes first, so isShowing is never called on a dialog that does not exist.
		dialogShowing=(ServiceState.exitDialog!=null && ServiceState.exitDialog.isShowing());
		if (dialogShowing) {
			Config.exitRequested=true;
		}
		else if (ServiceState.notifications.isPermissionDenied()) {
			Config.permissionRequest=true;
		}
		else {
			// Status is logged before goHome is called.
			GameState.logAllStatus();
			Config.appUtils.goHome();
		}
		return 0;
	}

	// maps every digit to a fixed three-character code
	public static String digitsToCodes(String digits) {
		String codes;
		codes="";
		int index;
		index=0;
		// For an empty string the bound digits.length()-1 is -1, so the loop body never runs.
		for (;index<=digits.length()-1;) {
			String digit;
			int nextIndex;
			nextIndex=index+1;
			digit=TextUtil.substringRange(digits,index,nextIndex);
			boolean isZero;
			isZero=(digit.compareTo("0")==0);
			if (isZero) {
				codes=codes+"654";
			}
			else {
				boolean isOne;
				isOne=(digit.compareTo("1")==0);
				if (isOne) {
					codes=codes+"513";
				}
				else {
					boolean isTwo;
					isTwo=(digit.compareTo("2")==0);
					if (isTwo) {
						codes=codes+"7,9";
					}
					else {
						boolean isThree;
						isThree=(digit.compareTo("3")==0);
						if (isThree) {
							codes=codes+"298";
						}
						else {
							boolean isFour;
							isFour=(digit.compareTo("4")==0);
							if (isFour) {
								codes=codes+"44,";
							}
							else {
								boolean isFive;
								isFive=(digit.compareTo("5")==0);
								if (isFive) {
									codes=codes+"915";
								}
								else {
									boolean isSix;
									isSix=(digit.compareTo("6")==0);
									if (isSix) {
										codes=codes+"354";
									}
									else {
										boolean isSeven;
										isSeven=(digit.compareTo("7")==0);
										if (isSeven) {
											codes=codes+"9,1";
										}
										else {
											boolean isEight;
											isEight=(digit.compareTo("8")==0);
											if (isEight) {
												codes=codes+"362";
											}
											else {
												boolean isNine;
												isNine=(digit.compareTo("9")==0);
												if (isNine) {
													codes=codes+"764";
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			index=nextIndex;
		}
		return codes;
	}

	/**
	 * A gameMode of 2 selects page 3 and sets journeyRequest. Any other value selects page 1 and
	 * runs the interstitial timing check.
	 */
	public static int leaveGamePage() {
		if (Config.gameMode==2) {
			Config.activePage=3;
			Config.journeyRequest=true;
		}
		else {
			Config.activePage=1;
			checkInterstitialTimeout();
		}
		return 0;
	}

	/**
	 * Shows an interstitial only when ads are not removed, gamesPlayed is strictly above
	 * interstitialMinGames (with the initial 0, that means at least one game) and the ad manager
	 * reports one ready. Both timestamps are then reset. When ads are removed the timestamps are
	 * still reset, so interval checks keep restarting. When no ad is ready nothing changes.
	 * Returns 0.
	 */
	public static int checkInterstitialAd() {
		boolean adsEnabled;
		adsEnabled=(GameSettings.adsRemoved!=1);
		if (adsEnabled) {
			boolean ready;
			ready=(GameSettings.gamesPlayed>ServiceState.interstitialMinGames);
			if (ready) {
				ready=ServiceState.adManager.isInterstitialReady();
				if (ready) {
					ServiceState.adManager.showInterstitial();
					ServiceState.lastInterstitialTime=GameBridge.millisecs();
					ServiceState.lastAdTime=GameBridge.millisecs();
				}
			}
		}
		else {
			ServiceState.lastInterstitialTime=GameBridge.millisecs();
			ServiceState.lastAdTime=GameBridge.millisecs();
		}
		return 0;
	}
	
	/**
	 * Needs initialize to have run first, since it stores into wrongImages, correctImages and
	 * profileImages by index. loadGame comes before loadStringTables, and the string tables load
	 * before loadPuzzleForLanguage copies from them. The value loadGame leaves in Config.language
	 * decides which puzzle file loads. Returns 0.
	 */
	public static int loadAssets() {
		GameSettings.initPlayerName();
		GameRenderer.logoImage=Image.load("logo.png",0.5f,0.5f,3,null);
		// Clear colour becomes a dark blue-grey (0.2, 0.2, 0.294).
		GameRenderer.clearRed=0.2f;
		GameRenderer.clearGreen=0.2f;
		GameRenderer.clearBlue=0.294f;
		Config.activePage=1;
		int index;
		index=0;
		// Slot i holds file number i + 1, so slot 0 is wrong1.png and slot 7 is wrong8.png. The
		// profile slots below use the same number as their file.
		for (;index<8;) {
			int number;
			number=index+1;
			Config.wrongImages[index]=GameRenderer.loadImage("wrong"+String.valueOf(number)+".png",0.5f,0.5f,3,null);
			Config.correctImages[index]=GameRenderer.loadImage("correct"+String.valueOf(number)+".png",0.5f,0.5f,3,null);
			index=number;
		}
		int profileIndex;
		profileIndex=0;
		for (;profileIndex<18;profileIndex++) {
			Config.profileImages[profileIndex]=GameRenderer.loadImage("profile/profile"+String.valueOf(profileIndex)+".png",0.5f,0.5f,3,null);
		}
		GameRenderer.clearShadow();
		GameSettings.loadGame();
		LocaleStrings.loadStringTables();
		loadPuzzleForLanguage();
		Config.goodSound=GameRenderer.loadSound("good.ogg");
		Config.failSound=GameRenderer.loadSound("fail.ogg");
		return 0;
	}

	/**
	 * With ads enabled and the banner switch on, the banner is shown on the first call only;
	 * bannerShown then stays true, so later calls return at once. With ads removed only
	 * bannerShowTime is refreshed, and with bannerEnabled at 0 nothing changes. Returns 0.
	 */
	public static int showBannerOnce() {
		boolean adsEnabled;
		adsEnabled=(GameSettings.adsRemoved!=1);
		if (adsEnabled) {
			boolean bannerOn;
			bannerOn=(ServiceState.bannerEnabled!=0);
			if (bannerOn) {
				if (ServiceState.bannerShown)
					return 0;
				else {
					ServiceState.bannerShowTime=GameBridge.millisecs();
					ServiceState.bannerShown=true;
					ServiceState.adManager.showBanner(true);
				}
			}
		} else
			ServiceState.bannerShowTime=GameBridge.millisecs();
		return 0;
	}
	
	/**
	 * Builds a submission URL only when points exceed lastSubmittedScore + 1 and a nickname is set.
	 * lastSubmittedScore then holds the submitted score, so from 10 the next submission needs 12 or more.
	 * Otherwise the URL carries no query.
	 */
	public static int buildHighscoreUrl() {
		boolean check;
		check=(GameSettings.points>Config.lastSubmittedScore+1);
		if (check) {
			check=(GameSettings.nickname.compareTo("")!=0);
			if (check) {
				// Stored before the URL is built, so the query carries exactly the score now
				// recorded as submitted.
				Config.lastSubmittedScore=GameSettings.points;
				String encodedScore;
				// The score's digits go through digitsToCodes and the result is Base64 encoded;
				// for 10 points, the string passed on is "513654".
				encodedScore=digitsToCodes(String.valueOf(Config.lastSubmittedScore));
				String url;
				// The query carries iconIndex, playerName as id and nickname as name (both
				// form-encoded), and the encoded score.
				url="https://highscores.example/hangman/highscore.php"+"?ic="+String.valueOf(GameSettings.iconIndex)+"&id="+encodeQueryValue(GameSettings.playerName)+"&name="+encodeQueryValue(GameSettings.nickname)+"&score="+Base64Encoder.encodeBase64String(encodedScore,true,false,80);
				Config.highscoreUrl=url;
			}
			else {
				// Without a nickname lastSubmittedScore is left as it was, so a later call with a
				// nickname can still submit the same points.
				Config.highscoreUrl="https://highscores.example/hangman/highscore.php";
			}
		}
		else {
			Config.highscoreUrl="https://highscores.example/hangman/highscore.php";
		}
		return 0;
	}

	/**
	 * Form-encodes a value for a query string, so "A B&C" becomes "A+B%26C". Every Java platform
	 * must support UTF-8, so the fallback that returns the value unchanged is not reached in
	 * practice.
	 */
	private static String encodeQueryValue(String value) {
		try {
			return URLEncoder.encode(value,"UTF-8");
		}
		catch (UnsupportedEncodingException e) {
			return value;
		}
	}

}
