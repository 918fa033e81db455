package com.ixdero.english_hangman;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Game-wide static state. initialize sets the starting value of these fields and of statics in
 * many other classes, so it must run before any of them is read.
 */
abstract class Config {

	static BitmapFont primaryFont;
	static boolean wantsRestart;
	static String highscoreUrl;
	static boolean wantsExit;
	static BitmapFont secondaryFont;
	static boolean wantsUpdate;
	static float refreshMultiplier;
	static boolean pendingFlag;
	static boolean isNewPlayer;
	static boolean debugMode;
	static boolean isOnline;
	static boolean wonRound;
	static boolean isPremium;
	static String statusMessage;
	static boolean isMuted;
	static boolean isInterstitial;
	static boolean rewardClaimed;
	static boolean isTimed;
	static boolean isHome;
	static boolean goodPlayed;
	static boolean isScoreShown;
	static boolean failPlayed;
	static String sessionId;
	static int tileCount;
	static boolean isReady;
	static boolean extraLoaded;
	static boolean hasPurchase;
	static boolean puzzleLoaded;
	static boolean exitRequested;
	static boolean puzzleReady;
	static boolean isPaused;
	static boolean hintShown;
	static String answerLetters;
	static boolean answerShown;
	static String hintWord;
	static int correctShown;
	static int startLives;
	static int profileShown;
	static int maxLives;
	static float coinFade;
	static int lastLives;
	static boolean gameOver;
	static int hintsUsed;
	static boolean roundEnded;
	static int maxWrong;
	static float scaleStart;
	static int wrongLimit;
	static float scaleTarget;
	static int startLevel;
	static float scaleSpeed;
	static int currentLevel;
	static float scaleCurrent;
	static GameController gameController;
	static int startTier;
	static float offsetX;
	static AppUtils appUtils;
	static int tierLimit;
	static float offsetY;
	static String language;
	static boolean hasSaveSlot;
	static float alphaFade;
	static int hintCount;
	static int pageIndex;
	static float bannerAlpha;
	static int selectedRow;
	static int bannerHeight;
	static float bannerScale;
	static int selectedCol;
	static int levelCount;
	static float flashAlpha;
	static int selectedIndex;
	static int stateCode;
	static float hintAlpha;
	static int livesUsed;
	static String pendingCode;
	static float tileFade;
	static int tileIndex;
	static int wordMax;
	static float tileScale;
	static int lastTile;
	static int flashTimer;
	static float wordScale;
	static int wordLength;
	static int rewardTimer;
	static float fadeLevel;
	static int stage;
	static boolean isDirty;
	static int stageCount;
	static Image wrongImages[];
	static boolean wrongShown;
	static int listSize;
	static Image correctImages[];
	static boolean isLocked;
	static String wordPool[];
	static Image profileImages[];
	static boolean isGameOver;
	static String nameList[];
	static String puzzleLines[];
	static boolean isRated;
	static String languageCodes[];
	static String extraChars;
	static boolean ratingShown;
	static int stageLimits[];
	static int puzzleCount;
	static boolean stageTransition;
	static Scene goodSound;
	static boolean tutorialSeen;
	static Scene failSound;
	static boolean adsDisabled;
	static boolean gameInited;
	static boolean fbPending;
	static int currentTime;
	static boolean confirmExit;
	static int previousTime;
	static boolean showHelp;
	static int frameDelta;
	static boolean isTimerOn;
	static int lastTick;
	static boolean soundDirty;
	static String pendingText;
	static boolean musicDirty;

	/**
	 * Always returns 0. Some assignments here depend on earlier ones, so the order cannot be
	 * changed freely; each dependency is noted where it occurs.
	 */
	public static int initialize() {
		TypeRegistry.typeTable=new Parameter[0];
		TypeRegistry.typeFactory=null;
		TypeRegistry.stringType=null;
		TypeRegistry.unboxIntType=null;
		TypeRegistry.floatObjectType=null;
		TypeRegistry.booleanType=null;
		TypeRegistry.operatorTypes=new BaseNode[0];
		// initTypes runs after the registry fields above are cleared, so it starts from an empty
		// table.
		TypeRegistry.typeCounter=TypeRegistry.initTypes();
		GameRenderer.baseScale=740.0f;
		GameRenderer.baseWidth=1280.0f;
		GameRenderer.baseHeight=(float)40;
		GameRenderer.smoothing=false;
		GameRenderer.scrollX=300.0f;
		GameRenderer.scrollY=200.0f;
		GameRenderer.fontPath="vt323.fnt";
		GameRenderer.assetPath="keyboard1.png";
		GameRenderer.assetDir="keyboard2.png";
		GameBridge.bridgeA=null;
		GameBridge.bridgeB=null;
		GameBridge.bridge=Input.create();
		TypeRegistry.nullType=new PlaceholderType().registerPlaceholderType();
		PlatformUtils.handler=null;
		PlatformUtils.defaultState=new SpriteState().self();
		SpriteSheet.instances=0;
		NativeBridge.instance=null;
		CameraManager.instance=null;
		GameBridge.width=(int)0;
		GameBridge.height=(int)0;
		GameBridge.depth=(int)0;
		GameBridge.lastState=(int)0;
		GameBridge.buttons=new IntPair[0];
		GameBridge.currentButton=null;
		PlatformUtils.activeState=null;
		Config.gameController=null;
		GameState2.userData=new AdManager();
		GameState2.tracker=new Tracker();
		GameState2.callback=null;
		GameSettings.gamesPlayed=(int)0;
		Config.appUtils=new AppUtils();
		GameSettings.sessionSaveTime=(int)0;
		GameSettings.isLoading=false;
		GameSettings.lastSaveTime=(int)0;
		GameSettings.hasPendingSave=false;
		GameSettings.messageLog="";
		// The four lists share one empty array instance until something replaces them.
		String emptyList[]=TextUtil.emptyStrings;
		GameState2.messageList=emptyList;
		GameState2.titleList=emptyList;
		GameState2.detailList=emptyList;
		GameState2.extraList=emptyList;
		GameState2.statusText="";
		GameRenderer.effectsOn=true;
		GameRenderer.soundOn=true;
		GameSettings.coinCount=(int)0;
		GameSettings.maxCoins=(int)0;
		GameSettings.playerName="";
		GameSettings.nickname="";
		GameSettings.iconIndex=(int)0;
		GameRenderer.volume=0.4f;
		GameRenderer.maxVolume=0.8f;
		Config.language="en";
		GameSettings.level=(int)0;
		GameSettings.lastWord="";
		GameSettings.wins=(int)0;
		GameSettings.losses=(int)0;
		GameSettings.streak=(int)0;
		GameSettings.bestStreak=(int)0;
		GameSettings.hintsBought=(int)0;
		GameSettings.hintsSpent=(int)0;
		GameSettings.coinsEarned=(int)0;
		GameSettings.coinsSpent=(int)0;
		GameSettings.wordsSolved=(int)0;
		GameSettings.wordsFailed=(int)0;
		GameSettings.perfectGames=(int)0;
		GameSettings.dailyStreak=(int)0;
		GameSettings.lastDailyDay=(int)0;
		GameSettings.spinCount=(int)0;
		GameSettings.chestCount=(int)0;
		GameSettings.rewardCount=(int)0;
		GameSettings.rateCount=(int)0;
		GameSettings.totalPlayTime=0.0f;
		GameSettings.soundSetting=(int)0;
		GameSettings.musicSetting=(int)0;
		GameSettings.vibrationSetting=(int)0;
		GameSettings.tutorialStep=(int)0;
		GameSettings.ratedFlag=(int)0;
		GameSettings.adsWatched=(int)0;
		GameSettings.adsRemoved=(int)0;
		GameSettings.lastPlayDate="";
		Config.hintCount=(int)0;
		Config.selectedRow=-1;
		Config.selectedCol=-1;
		Config.selectedIndex=-1;
		Config.livesUsed=(int)0;
		Config.tileIndex=(int)0;
		Config.lastTile=(int)0;
		Config.wordLength=(int)0;
		GameSettings.keyPart1="KEY_PART_1";
		GameSettings.keyPart2="KEY_PART_2";
		GameSettings.keyPart3="KEY_PART_3";
		GameSettings.keyPart4="KEY_PART_4";
		// Every string table holds 98 entries. loadPuzzleForLanguage copies exactly 98, so these
		// sizes must stay in step with that loop.
		LocaleStrings.defaultStrings=TextUtil.newEmptyStrings((int)98);
		GameState2.shortDelay=18000;
		GameState2.exitDialog=null;
		GameState2.mediumDelay=36000;
		GameState2.dayDelay=82800;
		GameState2.longDelay=255600;
		GameRenderer.loading=false;
		GameState2.productIds=new String[] {"starter_pack","pro_pack","master_pack","no_ads"};
		String productList[]=TextUtil.emptyStrings;
		GameState2.productPrices=productList;
		GameState2.productTitles=productList;
		EventDispatcher.sources=new SourceList().init();
		GameRenderer.loadQueue=new LoadQueue().init();
		GameRenderer.loaded=false;
		GameRenderer.loadFailed=false;
		GameRenderer.lastLoadTime=(int)0;
		GameState2.lastPurchase=null;
		GameState2.pendingPurchase=null;
		GameState2.startTime=GameBridge.nativeValue();
		GameRenderer.sleepTicks=(int)0;
		GameBridge.current=(int)0;
		GameRenderer.spacing=0.0f;
		GameRenderer.charSpacing=0.0f;
		GlState.initialized=false;
		GlState.width=(int)0;
		GlState.height=(int)0;
		GlState.activeTexture=(int)0;
		GlState.attribLocations=new int[16];
		GlState.program=(int)0;
		GlState.extensions="";
		FramebufferBinder.bindings=new int[16];
		GlState.vertexShader=null;
		GlState.fragmentShader=null;
		GlState.shaderProgram=null;
		GlState.vertexBuffer=null;
		GlState.indexBuffer=null;
		GlState.texCoordBuffer=null;
		Image.textureSeed=15631;
		Texture.whiteTexture=null;
		Texture.textureCache=new IntSubtractor().init();
		GlState.currentShader=null;
		GlState.projectionMatrix=MatrixUtils.identityMatrix();
		GraphicsContext.current=null;
		GlState.boundTexture=null;
		GlState.blendMode=(int)0;
		GlState.currentFont=null;
		GlState.modelViewMatrix=MatrixUtils.identityMatrix();
		GlState.textureMatrix=MatrixUtils.identityMatrix();
		float colorValues[];
		colorValues=new float[4];
		colorValues[(int)0]=1.0f;
		colorValues[(int)1]=1.0f;
		colorValues[(int)2]=1.0f;
		colorValues[(int)3]=1.0f;
		GlState.color=colorValues;
		float tintValues[];
		tintValues=new float[4];
		tintValues[(int)0]=1.0f;
		tintValues[(int)1]=1.0f;
		tintValues[(int)2]=1.0f;
		tintValues[(int)3]=1.0f;
		GlState.tint=tintValues;
		float clearValues[];
		clearValues=new float[4];
		clearValues[(int)0]=0.0f;
		clearValues[(int)1]=0.0f;
		clearValues[(int)2]=0.0f;
		clearValues[(int)3]=0.0f;
		GlState.clearColor=clearValues;
		float shadowValues[];
		shadowValues=new float[4];
		shadowValues[(int)0]=0.0f;
		shadowValues[(int)1]=0.0f;
		shadowValues[(int)2]=0.0f;
		shadowValues[(int)3]=1.0f;
		GlState.shadowColor=shadowValues;
		GlState.scratchMatrix=new float[16];
		GlState.resultMatrix=new float[16];
		GlState.renderTarget=null;
		GlState.boundFramebuffer=-1;
		ObjectStack.EMPTY=null;
		GlState.stateStack=new ObjectStack().self();
		GlState.shaderCache=new ShaderCache().init();
		Timer.elapsed=0.0f;
		GlState.viewMatrix=MatrixUtils.identityMatrix();
		GameRenderer.canvas=null;
		GameRenderer.font=null;
		GameRenderer.activeFont=null;
		GameRenderer.shadowOffsetX=1.0f;
		GameRenderer.shadowOffsetY=2.0f;
		RandomUtil.seed=(int)1234;
		GameRenderer.minProgress=0.0f;
		GameRenderer.progress=0.0f;
		GameRenderer.music=null;
		GameRenderer.resourcePath="LOAD_BG.png";
		GameRenderer.splashImage=null;
		GameRenderer.fileName="LOAD_LOGO.png";
		GameRenderer.overlayImage=null;
		GameState.flowState=new NodeRing().getSelf();
		LazyImage.paused=false;
		GameRenderer.hudFont=null;
		GameRenderer.titleFont=null;
		GameRenderer.bodyFont=null;
		GameScreenBase.screenCount=0;
		GameRenderer.musicName="keyboard1L.png";
		GameRenderer.logTag="keyboard2L.png";
		GameRenderer.layout=null;
		GameSettings.pendingName="";
		GameSettings.pendingId="";
		GameRenderer.boldX=0.0f;
		GameRenderer.boldY=0.0f;
		GameRenderer.spacingOffset=0.0f;
		Config.stage=(int)0;
		// The sizes 8, 8 and 18 match the loop bounds in loadAssets.
		Config.wrongImages=new Image[8];
		Config.correctImages=new Image[8];
		Config.profileImages=new Image[18];
		GameRenderer.shadowSize=0.0f;
		GameState2.purchasePending=false;
		LocaleStrings.englishStrings=TextUtil.newEmptyStrings((int)98);
		LocaleStrings.malayStrings=TextUtil.newEmptyStrings((int)98);
		LocaleStrings.frenchStrings=TextUtil.newEmptyStrings((int)98);
		LocaleStrings.alphabetSet="ABCDEFGHIJKLMNOPQRSTUVWXYZ ";
		Config.puzzleLines=TextUtil.emptyStrings;
		Config.extraChars="";
		Config.puzzleCount=(int)0;
		// These refresh flags start false. loadPuzzleForLanguage sets the same list to true, so a
		// screen added to one list belongs in the other.
		MainMenuScreen2.needsLabelReset=false;
		LocalizedScreen.refreshPending=false;
		HomeScreen.resetRequested=false;
		SettingsScreen.needsReset=false;
		ConfirmDialog.labelsPending=false;
		LanguageDialog.applyPending=false;
		ScoreDialog.pendingReset=false;
		HighscoreScene.pendingRefresh=false;
		ProfileDialog.captionsDirty=false;
		DialogScene.resetPending=false;
		HighscoreEntryScreen.resetPending=false;
		ResultScreen.labelsStale=false;
		HangmanGameScreen.resetPending=false;
		ChestPage.needsRefresh=false;
		SlotMachineScreen.resetPending=false;
		MainMenuScreen.needsRefresh=false;
		RewardScreen.needsRefresh=false;
		SpinScreen.pendingReset=false;
		HomeScreen2.needsButtonRefresh=false;
		RateScreen.needsButtonRefresh=false;
		Config.goodSound=null;
		Config.failSound=null;
		GameAssets.instance=null;
		GameSprite.spriteCount=(int)0;
		Button.normalImage=null;
		Button.pressedImage=null;
		Button.disabledImage=null;
		Button.focusImage=null;
		GameRenderer.debugOverlay=false;
		Button.allItems=new QueryBuilder().self();
		Config.gameInited=false;
		EventDispatcher.active=null;
		SourceList.shared=null;
		Config.currentTime=(int)0;
		Config.previousTime=(int)0;
		Config.frameDelta=(int)0;
		Config.lastTick=(int)0;
		Config.pendingText="";
		Config.primaryFont=null;
		Config.highscoreUrl="";
		Config.secondaryFont=null;
		GameState2.lastAdEvent="";
		GameState2.minRetryDelay=500;
		GameState2.retryDelay=2000;
		GameState2.maxRetryDelay=10000;
		GameState2.retryCount=0;
		GameState2.bannerShown=false;
		GameState2.bannerRetries=0;
		// This backdates the last reward load by 585000 against the 600000 reload interval. The
		// first reward reload is then due 15000 clock units after start rather than a full
		// interval later.
		GameState2.lastRewardLoadTime=(int)(GameBridge.nativeValue()-585000.0f);
		GameState2.rewardReloadInterval=600000;
		GameState2.interstitialInterval=300000;
		GameState2.rewardCooldown=600000;
		GameState2.bannerEnabled=1;
		GameState2.interstitialEnabled=1;
		GameState2.interstitialMinGames=0;
		GameState2.bannerOffset=0.0f;
		Config.refreshMultiplier=1.6f;
		GameState2.rewardLoading=false;
		GameState2.interstitialLoading=false;
		GameState2.lastBannerLoadTime=GameBridge.nativeValue();
		GameState2.bannerShowTime=0;
		// This counts as if the last ad check happened 60000 clock units ago.
		GameState2.lastAdCheckTime=GameBridge.nativeValue()-60000;
		GameState2.adCheckCount=0;
		GameState2.rewardEarned=false;
		GameState2.rewardClosed=false;
		GameState2.rewardShowTime=0;
		GameState2.interstitialClosed=false;
		GameState2.clickCount=0;
		GameState2.impressionCount=0;
		GameState2.failCount=0;
		GameState2.consentGiven=false;
		GameState2.maxFailures=10;
		Config.isNewPlayer=false;
		Config.isOnline=false;
		Config.isPremium=false;
		Config.isMuted=false;
		// Starting at the current clock means the first interstitial waits a full interval
		// (300000, scaled in checkHintTimeout).
		GameState2.lastInterstitialTime=GameBridge.nativeValue();
		Config.rewardClaimed=false;
		Config.isHome=false;
		Config.isScoreShown=false;
		Config.sessionId="";
		Config.isReady=false;
		Config.hasPurchase=false;
		GameRenderer.musicPending=false;
		GameRenderer.lastMusicChangeTime=(int)0;
		GameRenderer.volumeFade=1.0f;
		GameRenderer.pendingMusic="";
		GameRenderer.currentMusic="";
		GameRenderer.musicLoops=(int)1;
		GameRenderer.screenWidth=(int)0;
		GameScreenBase.transitioning=false;
		// viewport and origin start as the same empty array.
		GameRenderer.viewport=GameRenderer.origin=TextUtil.emptyFloats;
		GameScreenBase.inputEnabled=true;
		GameRenderer.loadTimeout=(int)0;
		Config.exitRequested=false;
		Config.isPaused=false;
		Config.answerLetters="";
		Config.hintWord="";
		Config.startLives=(int)6;
		Config.maxLives=(int)6;
		Config.lastLives=(int)0;
		Config.hintsUsed=(int)0;
		Config.maxWrong=(int)3;
		Config.wrongLimit=(int)3;
		Config.startLevel=(int)1;
		Config.currentLevel=(int)1;
		Config.startTier=(int)2;
		Config.tierLimit=(int)2;
		Config.hasSaveSlot=false;
		Config.pageIndex=(int)0;
		Config.bannerHeight=(int)0;
		Config.levelCount=(int)0;
		Config.stateCode=(int)0;
		Config.pendingCode="";
		GameState2.lastAdTime=GameBridge.nativeValue();
		Config.wordMax=(int)0;
		Config.flashTimer=(int)0;
		Config.rewardTimer=(int)0;
		Config.isDirty=false;
		Config.wrongShown=false;
		Config.isLocked=false;
		Config.isGameOver=false;
		Config.isRated=false;
		Config.ratingShown=false;
		Config.stageTransition=false;
		GameState2.adsInitialized=false;
		Config.tutorialSeen=false;
		Config.adsDisabled=false;
		Config.fbPending=false;
		Config.confirmExit=false;
		Config.showHelp=false;
		Config.isTimerOn=false;
		Config.soundDirty=false;
		Config.musicDirty=false;
		Config.wantsRestart=false;
		Config.wantsExit=false;
		Config.wantsUpdate=false;
		Config.pendingFlag=false;
		Config.debugMode=false;
		Config.wonRound=false;
		Config.statusMessage="";
		Config.isInterstitial=false;
		Config.isTimed=false;
		Config.goodPlayed=false;
		Config.failPlayed=false;
		Config.tileCount=(int)0;
		Config.extraLoaded=false;
		Config.puzzleLoaded=false;
		Config.puzzleReady=false;
		Config.hintShown=false;
		Config.answerShown=false;
		Config.correctShown=(int)0;
		Config.profileShown=(int)0;
		GameState.pendingItems=new PendingQueue().init();
		GameState.activeItems=new ActiveQueue().init();
		GameState2.adStatus="";
		GameState2.adError="";
		GameState2.adResult="";
		GameState2.adMessage="";
		Config.coinFade=0.0f;
		Config.gameOver=false;
		Config.roundEnded=false;
		MainMenuScreen.selectedItem=0;
		Config.scaleStart=0.0f;
		Config.scaleTarget=0.447f;
		Config.scaleSpeed=1.0f;
		Config.scaleCurrent=1.0f;
		Config.offsetX=0.0f;
		Config.offsetY=0.0f;
		Config.alphaFade=0.0f;
		Config.bannerAlpha=0.0f;
		Config.bannerScale=1.0f;
		Config.flashAlpha=1.0f;
		Config.hintAlpha=0.0f;
		Config.tileFade=0.0f;
		Config.tileScale=0.0f;
		Config.wordScale=0.0f;
		Config.fadeLevel=0.0f;
		Config.stageCount=(int)0;
		GameRenderer.fadeAlpha=0.0f;
		GameRenderer.frameTime=500;
		GameRenderer.outlineEnabled=1.0f;
		GameRenderer.maxFps=true;
		GameRenderer.frameCap=(int)0;
		GameRenderer.tickCount=(int)50;
		GameRenderer.lastFrameTime=(int)0;
		GameRenderer.frameCount=(int)0;
		GameRenderer.vsyncEnabled=false;
		LazyImage.maxPerFrame=(int)3;
		LazyImageLoader.loaded=false;
		LazyImageLoader.retryCount=(int)1;
		LazySoundStatus.initialized=false;
		LazySoundStatus.counter=(int)3;
		GameState.loaded=false;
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
		// listSize must be set before the arrays below that are sized from it. wordPool uses the
		// literal 100 instead.
		Config.listSize=(int)100;
		Config.wordPool=TextUtil.newEmptyStrings((int)100);
		Config.nameList=TextUtil.newEmptyStrings(Config.listSize);
		Config.languageCodes=TextUtil.newEmptyStrings(Config.listSize);
		AttributeList.defaultElement=null;
		Builder.instance=null;
		Texture.blackTexture=null;
		Texture.grayTexture=null;
		Config.stageLimits=new int[Config.listSize];
		GameState2.priceStarter="";
		GameState2.pricePro="";
		GameState2.priceMaster="";
		GameState2.priceNoAds="";
		return 0;
	}

	/**
	 * This overwrites renderer fields that initialize also sets, so it only takes effect if called
	 * after initialize.
	 */
	public static int initFreehandConfig() {
		GameRenderer.baseScale=740.0f;
		GameRenderer.baseWidth=1280.0f;
		GameRenderer.baseHeight=(float)40;
		GameRenderer.smoothing=false;
		GameRenderer.scrollX=300.0f;
		GameRenderer.scrollY=200.0f;
		GameRenderer.fontPath="freehand.txt";
		GameRenderer.assetPath="mykeyboard1.png";
		GameRenderer.assetDir="mykeyboard2.png";
		new StatsReporterScreen().init();
		return 0;
	}

	/**
	 * frameDelta is the clock difference since the previous call. On the first call previousTime
	 * is 0, so the delta equals the whole clock value.
	 */
	public static void updateFrameTimer() {
		Config.currentTime=GameBridge.nativeValue();
		Config.frameDelta=Config.currentTime-Config.previousTime;
		Config.previousTime=Config.currentTime;
	}

	/**
	 * Runs the interstitial check once the time since the last interstitial exceeds
	 * interstitialInterval scaled by getBannerScale, e.g. 300000 × 1.5 = 450000. That time is
	 * reset only when an ad is shown or ads are removed, so every call past the deadline retries.
	 */
	public static int checkHintTimeout() {
		if ((float)(GameBridge.nativeValue()-GameState2.lastInterstitialTime)>(float)GameState2.interstitialInterval*GameState2.userData.getBannerScale()) {
			checkInterstitialAd();
		}
		return 0;
	}

	/**
	 * Shows the rewarded video only when one is ready and records when it was shown. Otherwise it
	 * does nothing.
	 */
	public static int updateBannerIfReady() {
		if (GameState2.userData.isRewardedReady()) {
			GameState2.userData.showRewardedVideo();
			GameState2.rewardShowTime=GameBridge.nativeValue();
		}
		return 0;
	}

	/**
	 * Loads the puzzle list for Config.language and collects answer punctuation. It then copies
	 * the matching UI string table and marks every screen for a label refresh.
	 */
	public static int loadPuzzleForLanguage() {
		boolean isMalay;
		isMalay=(Config.language.compareTo("my")==0);
		if (isMalay) {
			LocaleStrings.setAlphabet(Config.language);
			String malayText;
			// "my" and "fr" read their own files. The final branch reads English for any code not
			// tested above.
			malayText=GameBridge.encodedText("puzzle/my/question.txt");
			// One puzzle per line.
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
					frenchText=GameBridge.encodedText("puzzle/fr/question.txt");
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
										englishText=GameBridge.encodedText("puzzle/en/question.txt");
										Config.puzzleLines=TextUtil.splitLiteral(englishText,"\n");
									}
								}
							}
						}
					}
				}
			}
		}
		Config.extraChars="";
		// puzzleCount counts every line, including blank or malformed lines that the loop below
		// skips.
		Config.puzzleCount=TextUtil.lengthOf(Config.puzzleLines);
		int lineIndex;
		lineIndex=0;
		for (;lineIndex<TextUtil.lengthOf(Config.puzzleLines);lineIndex++) {
			String parts[];
			parts=TextUtil.splitLiteral(Config.puzzleLines[lineIndex],"|");
			// Only lines with exactly two "|" fields, answer first, are scanned.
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
					// Letters A to Z and the space are on the keyboard and are never collected.
					// The match is case-sensitive.
					foundAt=LocaleStrings.alphabetSet.indexOf(letter,0);
					if (foundAt==-1) {
						// Characters already collected are skipped, so extraChars holds each at
						// most once, in order of first appearance. For example, answers "ROCK &
						// ROLL" and "WHAT?!" give "&?!".
						foundAt=Config.extraChars.indexOf(letter,0);
						if (foundAt==-1) {
							boolean isPunctuation;
							isPunctuation=(letter.compareTo("-")==0);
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
							// Only these six marks are added. Any other character outside the
							// alphabet is dropped.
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
		// "my" picks the Malay table, "fr" the French one, and anything else English.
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
		// These are set after the table copy so that screens rebuild their labels from the new
		// strings.
		MainMenuScreen2.needsLabelReset=true;
		LocalizedScreen.refreshPending=true;
		HomeScreen.resetRequested=true;
		SettingsScreen.needsReset=true;
		ConfirmDialog.labelsPending=true;
		LanguageDialog.applyPending=true;
		ScoreDialog.pendingReset=true;
		HighscoreScene.pendingRefresh=true;
		ProfileDialog.captionsDirty=true;
		DialogScene.resetPending=true;
		HighscoreEntryScreen.resetPending=true;
		ResultScreen.labelsStale=true;
		HangmanGameScreen.resetPending=true;
		ChestPage.needsRefresh=true;
		SlotMachineScreen.resetPending=true;
		MainMenuScreen.needsRefresh=true;
		RewardScreen.needsRefresh=true;
		SpinScreen.pendingReset=true;
		HomeScreen2.needsButtonRefresh=true;
		RateScreen.needsButtonRefresh=true;
		return 0;
	}

	/**
	 * While the exit dialog is showing, only exitRequested is set; otherwise the app goes home
	 * after enableAll. exitDialog must be assigned before this runs, because initialize leaves it
	 * null.
	 */
	public static int onExitRequest() {
		boolean dialogShowing;
		dialogShowing=GameState2.exitDialog.isShowing();
		if (dialogShowing) {
			Config.exitRequested=true;
		}
		else {
			GameState.enableAll();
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
		// Characters other than 0 to 9, such as a minus sign, add nothing. An empty input gives
		// "", and n digits give 3n characters.
		for (;index<=digits.length()-1;) {
			String digit;
			int nextIndex;
			nextIndex=index+1;
			digit=TextUtil.substringRange(digits,index,nextIndex);
			boolean isZero;
			isZero=(digit.compareTo("0")==0);
			if (isZero) {
				String appended;
				appended=codes+"654";
				codes=appended;
			}
			else {
				boolean isOne;
				isOne=(digit.compareTo("1")==0);
				if (isOne) {
					String appended;
					appended=codes+"513";
					codes=appended;
				}
				else {
					boolean isTwo;
					isTwo=(digit.compareTo("2")==0);
					if (isTwo) {
						String appended;
						appended=codes+"7,9";
						codes=appended;
					}
					else {
						boolean isThree;
						isThree=(digit.compareTo("3")==0);
						if (isThree) {
							String appended;
							appended=codes+"298";
							codes=appended;
						}
						else {
							boolean isFour;
							isFour=(digit.compareTo("4")==0);
							if (isFour) {
								String appended;
								appended=codes+"44,";
								codes=appended;
							}
							else {
								boolean isFive;
								isFive=(digit.compareTo("5")==0);
								if (isFive) {
									String appended;
									appended=codes+"915";
									codes=appended;
								}
								else {
									boolean isSix;
									isSix=(digit.compareTo("6")==0);
									if (isSix) {
										String appended;
										appended=codes+"354";
										codes=appended;
									}
									else {
										boolean isSeven;
										isSeven=(digit.compareTo("7")==0);
										if (isSeven) {
											String appended;
											appended=codes+"9,1";
											codes=appended;
										}
										else {
											boolean isEight;
											isEight=(digit.compareTo("8")==0);
											if (isEight) {
												String appended;
												appended=codes+"362";
												codes=appended;
											}
											else {
												boolean isNine;
												isNine=(digit.compareTo("9")==0);
												if (isNine) {
													String appended;
													appended=codes+"764";
													codes=appended;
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
	 * A bannerHeight of 2 selects stage 3 and sets wrongShown. Any other value selects stage 1 and
	 * runs the interstitial timing check.
	 */
	public static int updateStage() {
		int mode;
		mode=Config.bannerHeight;
		if (mode==2) {
			Config.stage=(int)3;
			Config.wrongShown=true;
		}
		else {
			Config.stage=(int)1;
			checkHintTimeout();
		}
		return 0;
	}

	/**
	 * With adsRemoved at 1, only the timers are reset, which postpones the next check by a full
	 * interval. Otherwise an interstitial needs gamesPlayed strictly above interstitialMinGames
	 * (at least one game with the default 0) and a ready ad. The timers move only when an ad is
	 * shown, so an unready ad is retried on the next check.
	 */
	public static int checkInterstitialAd() {
		boolean adsEnabled;
		adsEnabled=(GameSettings.adsRemoved!=1);
		if (adsEnabled) {
			boolean ready;
			ready=(GameSettings.gamesPlayed>GameState2.interstitialMinGames);
			if (ready) {
				ready=GameState2.userData.isInterstitialReady();
				if (ready) {
					GameState2.userData.showInterstitial();
					GameState2.lastInterstitialTime=GameBridge.nativeValue();
					GameState2.lastAdTime=GameBridge.nativeValue();
				}
			}
		}
		else {
			GameState2.lastInterstitialTime=GameBridge.nativeValue();
			GameState2.lastAdTime=GameBridge.nativeValue();
		}
		return 0;
	}
	
	/**
	 * Order matters here. loadPuzzleForLanguage reads Config.language and the per-language string
	 * tables, so it follows loadGame and loadStringTables.
	 */
	public static int loadAssets() {
		GameSettings.initPlayerName();
		GameRenderer.overlayImage=Image.load("logo.png",0.5f,0.5f,3,null);
		GameRenderer.boldX=0.2f;
		GameRenderer.boldY=0.2f;
		GameRenderer.spacingOffset=0.294f;
		Config.stage=(int)1;
		int index;
		index=0;
		// Files are numbered from 1 and slots from 0, so slot 0 holds wrong1.png and correct1.png.
		for (;index<8;) {
			Image[] wrongList;
			wrongList=Config.wrongImages;
			int number;
			number=index+1;
			wrongList[index]=GameRenderer.loadImage("wrong"+String.valueOf(number)+".png",0.5f,0.5f,3,null);
			Image[] correctList;
			correctList=Config.correctImages;
			correctList[index]=GameRenderer.loadImage("correct"+String.valueOf(number)+".png",0.5f,0.5f,3,null);
			index=number;
		}
		int profileIndex;
		profileIndex=0;
		// Profile files are numbered 0 to 17, matching their slots.
		for (;profileIndex<18;profileIndex++) {
			Image[] profileList;
			profileList=Config.profileImages;
			profileList[profileIndex]=GameRenderer.loadImage("profile/profile"+String.valueOf(profileIndex)+".png",0.5f,0.5f,3,null);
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
	 * Shows the banner at most once, since bannerShown blocks repeats. With ads removed it only
	 * records the time.
	 */
	public static int startSession() {
		boolean adsEnabled;
		adsEnabled=(GameSettings.adsRemoved!=1);
		if (adsEnabled) {
			boolean bannerOn;
			bannerOn=(GameState2.bannerEnabled!=0);
			if (bannerOn) {
				if (GameState2.bannerShown)
					return (int) 0;
				else {
					GameState2.bannerShowTime=GameBridge.nativeValue();
					GameState2.bannerShown=true;
					GameState2.userData.showBanner(true);
				}
			}
		} else
			GameState2.bannerShowTime=GameBridge.nativeValue();
		return (int) 0;
	}
	
	/**
	 * Builds a submission URL only when coinCount exceeds stageCount + 1 and a nickname is set.
	 * stageCount then holds the submitted score, so from 10 the next submission needs 12 or more.
	 * Otherwise the URL carries no query.
	 */
	public static int buildHighscoreUrl() {
		boolean check;
		check=(GameSettings.coinCount>Config.stageCount+1);
		if (check) {
			check=(GameSettings.nickname.compareTo("")!=0);
			if (check) {
				Config.stageCount=GameSettings.coinCount;
				String encodedScore;
				// The score passes through digitsToCodes and then Base64. The player id and name
				// are URL-encoded, and the icon index is sent as a plain number.
				encodedScore=digitsToCodes(String.valueOf(Config.stageCount));
				String url;
				url="https://highscores.example/hangman/highscore.php"+"?ic="+String.valueOf(GameSettings.iconIndex)+"&id="+encodeQueryValue(GameSettings.playerName)+"&name="+encodeQueryValue(GameSettings.nickname)+"&score="+Base64Encoder.encodeBase64String(encodedScore,true,false,80);
				Config.highscoreUrl=url;
			}
			else {
				Config.highscoreUrl="https://highscores.example/hangman/highscore.php";
			}
		}
		else {
			Config.highscoreUrl="https://highscores.example/hangman/highscore.php";
		}
		return 0;
	}

	/**
	 * Every Java runtime must support UTF-8, so the fallback to the raw value does not occur in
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
