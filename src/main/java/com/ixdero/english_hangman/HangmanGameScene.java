/*
 * Builds twenty-two pages in initScreen. loadPageImages then calls onUpdate on each page, and
 * layoutPages styles every page, hides all but the main, puzzle and journey pages, and starts the
 * background music. Each frame, updateScene draws the pages in a fixed order while
 * GameRenderer.loadingState is 3 or 4. In the same states, handleEvents turns one-shot static
 * flags on Config and ServiceState into show and hide calls. It then passes input to the first
 * active page in a fixed priority chain. Most nonzero page results end the pass and are returned
 * to the caller.
 */
package com.ixdero.english_hangman;

/**
 * Owns every page of the game and, each pass, decides which pages draw, which take input, and
 * which show or hide in response to request flags on Config and ServiceState.
 */
class HangmanGameScene extends BackgroundPage {
	/**
	 * Every page field stays null until initScreen assigns it, and the methods below dereference
	 * them without null checks.
	 */
	DrawPage drawPage = null;
	HangmanPlayScene puzzlePage = null;
	LobbyScreen mainPage = null;
	SettingsScreen settingPage = null;
	ConfirmDialog permissionDialog = null;
	LanguageDialog languagePage = null;
	ScoreDialog statisticPage = null;
	HighscoreScene highScorePage = null;
	ProfileDialog profilePage = null;
	DialogScene deleteDataPage = null;
	HighscoreEntryScreen askNamePage = null;
	ResultScreen resultPage = null;
	EffectPage effectPage = null;
	/**
	 * Opened through showRevivePrompt and closed through modeDialogDone in handleEvents, and each
	 * of those flags also sets Config.inputBlocked.
	 */
	MainMenuScreen undoLivePage = null;
	LevelSelectScreen journeyLevelPage = null;
	SpinScreen iapPage = null;
	RewardScreen getGoldIapPage = null;
	HomeScreen newVersionDialog = null;
	RateScreen rateDialog = null;
	SetQuestionPage setQuestionPage = null;
	ChestPage chestPage = null;
	SlotMachineScreen wheelPage = null;

	@Override
	public final int initScreen() {
		// Assets load and the shared canvas is set before any page is built. Every page below is
		// created here, so loadPageImages, layoutPages and the per-frame methods must not run
		// before this method.
		super.initScreen();
		Config.loadAssets();
		GameAssets.canvas = GameRenderer.canvas;

		// Each page gets a centre point, then two integer sizes. For example, with designWidth 720
		// and designHeight 1280, the centre is (360, 640), and pages trimmed by 100 and 400 are 620
		// by 880.
		drawPage = new DrawPage().init(GameRenderer.designWidth / 2.0F, GameRenderer.designHeight / 2.0F, (int)GameRenderer.designWidth, (int)GameRenderer.designHeight, false, 0.0F, 0.0F, "Draw");
		// The puzzle and main pages are the only ones built with the fifth argument true; every
		// other page passes false.
		puzzlePage = new HangmanPlayScene().create(GameRenderer.designWidth / 2.0F, GameRenderer.designHeight / 2.0F, (int)GameRenderer.designWidth, (int)GameRenderer.designHeight, true, 0.0F, 0.0F, "PuzzlePage");
		mainPage = new LobbyScreen().setup(GameRenderer.designWidth / 2.0F, GameRenderer.designHeight / 2.0F, (int)GameRenderer.designWidth, (int)GameRenderer.designHeight, true, 0.0F, 0.0F, "MainPage");
		settingPage = new SettingsScreen().configure(GameRenderer.designWidth / 2.0F, GameRenderer.designHeight / 2.0F, (int)(GameRenderer.designWidth - 100.0F), (int)(GameRenderer.designHeight - 400.0F), false, 0.0F, 0.0F, "Setting");
		// Vertical offsets move the centre from the middle of the design area. For example, with
		// designHeight 1280 this dialog is centred at y 840, and the ask-name page at y 440 with
		// height 580.
		permissionDialog = new ConfirmDialog().initButtons(GameRenderer.designWidth / 2.0F, GameRenderer.designHeight / 2.0F + 200.0F, (int)(GameRenderer.designWidth - 100.0F), 450, false, 0.0F, 0.0F, "PermissionDialog");
		languagePage = new LanguageDialog().buildButtons(GameRenderer.designWidth / 2.0F, GameRenderer.designHeight / 2.0F, (int)(GameRenderer.designWidth - 100.0F), (int)(GameRenderer.designHeight - 400.0F), false, 0.0F, 0.0F, "Language");
		statisticPage = new ScoreDialog().init(GameRenderer.designWidth / 2.0F, GameRenderer.designHeight / 2.0F, (int)(GameRenderer.designWidth - 100.0F), (int)(GameRenderer.designHeight - 350.0F), false, 0.0F, 0.0F, "Statistic");
		highScorePage = new HighscoreScene().initialize(GameRenderer.designWidth / 2.0F, GameRenderer.designHeight / 2.0F, (int)GameRenderer.designWidth, (int)GameRenderer.designHeight, false, 0.0F, 0.0F, "HighScore");
		profilePage = new ProfileDialog().layout(GameRenderer.designWidth / 2.0F, GameRenderer.designHeight / 2.0F, (int)(GameRenderer.designWidth - 100.0F), (int)(GameRenderer.designHeight - 400.0F), false, 0.0F, 0.0F, "Profile");
		deleteDataPage = new DialogScene().layout(GameRenderer.designWidth / 2.0F, GameRenderer.designHeight / 2.0F, (int)(GameRenderer.designWidth - 100.0F), (int)(GameRenderer.designHeight - 400.0F), false, 0.0F, 0.0F, "DeleteData");
		askNamePage = new HighscoreEntryScreen().setup(GameRenderer.designWidth / 2.0F, GameRenderer.designHeight / 2.0F + -200.0F, (int)(GameRenderer.designWidth - 100.0F), (int)(GameRenderer.designHeight - 700.0F), false, 0.0F, 0.0F, "AskName");
		// The result and effect pages use fixed sizes instead of sizes derived from designWidth and
		// designHeight, so they do not follow changes to either value.
		resultPage = new ResultScreen().init(GameRenderer.designWidth / 2.0F, GameRenderer.designHeight / 2.0F + 360.0F, 680, 430, false, 0.0F, 0.0F, "Result");
		effectPage = new EffectPage().init(GameRenderer.designWidth / 2.0F, GameRenderer.designHeight / 2.0F, 740, 1280, false, 0.0F, 0.0F, "Effect");
		undoLivePage = new MainMenuScreen().setup(GameRenderer.designWidth / 2.0F, GameRenderer.designHeight / 2.0F + 200.0F, (int)(GameRenderer.designWidth - 100.0F), 510, false, 0.0F, 0.0F, "UndoLive");
		journeyLevelPage = new LevelSelectScreen().init(GameRenderer.designWidth / 2.0F, GameRenderer.designHeight / 2.0F, (int)GameRenderer.designWidth, (int)GameRenderer.designHeight, false, 0.0F, 0.0F, "JourneyLevel");
		iapPage = new SpinScreen().layoutButtons(GameRenderer.designWidth / 2.0F, GameRenderer.designHeight / 2.0F + 50.0F, (int)GameRenderer.designWidth, (int)(GameRenderer.designHeight - 210.0F), false, 0.0F, 0.0F, "Iap");
		getGoldIapPage = new RewardScreen().setup(GameRenderer.designWidth / 2.0F, GameRenderer.designHeight / 2.0F - 100.0F, (int)(GameRenderer.designWidth - 100.0F), 650, false, 0.0F, 0.0F, "GetGoldIAP");
		newVersionDialog = new HomeScreen().initButtons(GameRenderer.designWidth / 2.0F, GameRenderer.designHeight / 2.0F + 200.0F, (int)(GameRenderer.designWidth - 100.0F), 510, false, 0.0F, 0.0F, "UpdateDialog");
		rateDialog = new RateScreen().initButtons(GameRenderer.designWidth / 2.0F, GameRenderer.designHeight / 2.0F + 200.0F, (int)(GameRenderer.designWidth - 100.0F), 510, false, 0.0F, 0.0F, "RateDialog");
		setQuestionPage = new SetQuestionPage().create(GameRenderer.designWidth / 2.0F, GameRenderer.designHeight / 2.0F, (int)GameRenderer.designWidth, (int)GameRenderer.designHeight, false, 0.0F, 0.0F, "SetQuestion");
		chestPage = new ChestPage().init(GameRenderer.designWidth/2.0F, GameRenderer.designHeight/2.0F, (int)GameRenderer.designWidth, (int)GameRenderer.designHeight, false, 0.0F, 0.0F, "Chest");
		wheelPage = new SlotMachineScreen().init(GameRenderer.designWidth/2.0F, GameRenderer.designHeight/2.0F, (int)GameRenderer.designWidth, (int)GameRenderer.designHeight, false, 0.0F, 0.0F, "Wheal");
		// A spin state of 1 from the saved game queues the iap page. handleEvents consumes the
		// flag on its first pass in loading state 3 or 4, resetting the page's progress before
		// showing it.
		if (GameSettings.spinState == 1) {
			Config.iapShow = true;
		}
		return 0;
	}

	@Override
	public final int loadPageImages() {
		// The base class loads first, then each page once. Journey is called before result here,
		// which is not the construction order.
		super.loadPageImages();
		drawPage.onUpdate();
		puzzlePage.onUpdate();
		mainPage.onUpdate();
		settingPage.onUpdate();
		permissionDialog.onUpdate();
		languagePage.onUpdate();
		statisticPage.onUpdate();
		highScorePage.onUpdate();
		profilePage.onUpdate();
		deleteDataPage.onUpdate();
		askNamePage.onUpdate();
		journeyLevelPage.onUpdate();
		resultPage.onUpdate();
		effectPage.onUpdate();
		undoLivePage.onUpdate();
		iapPage.onUpdate();
		getGoldIapPage.onUpdate();
		newVersionDialog.onUpdate();
		rateDialog.onUpdate();
		setQuestionPage.onUpdate();
		chestPage.onUpdate();
		wheelPage.onUpdate();
		return 0;
	}

	@Override
	public final int layoutPages() {
		// Every page gets the same setScrollable and setClampFlags setup. The first setLayout argument
		// differs between groups of pages: 0 for full-screen pages, 5 for dialogs, 1 for the
		// result, undo-live, update and rate panels.
		super.layoutPages();
		drawPage.styleButtons();
		drawPage.setScrollable(false, false);
		drawPage.setClampFlags(true, true);
		// The main and puzzle pages never have clipEnabled set in this method, so they keep
		// whatever value they were built with. Every other page, including journey, is set to
		// false.
		drawPage.clipEnabled = false;
		drawPage.setLayout(0, 500, 7, 1);
		drawPage.hide(true);
		drawPage.backPressed = true;
		// The main, puzzle and journey pages get no hide(true) here. Their visibility comes from
		// the active flags that handleEvents sets from activePage.
		puzzlePage.startGame();
		puzzlePage.setScrollable(false, false);
		puzzlePage.setClampFlags(true, true);
		// The second setLayout argument follows the first: 500 with layout 0, and 700 with layouts
		// 1 and 5.
		puzzlePage.setLayout(0, 500, 7, 1);
		puzzlePage.backPressed = true;
		mainPage.styleModeButtons();
		mainPage.setScrollable(false, false);
		mainPage.setClampFlags(true, true);
		mainPage.setLayout(0, 500, 7, 1);
		mainPage.backPressed = true;
		settingPage.applyStyles();
		settingPage.setScrollable(false, false);
		settingPage.setClampFlags(true, true);
		settingPage.clipEnabled = false;
		settingPage.setLayout(5, 700, 7, 1);
		settingPage.hide(true);
		settingPage.backPressed = true;
		permissionDialog.layoutButtons();
		permissionDialog.setScrollable(false, false);
		permissionDialog.setClampFlags(true, true);
		permissionDialog.clipEnabled = false;
		permissionDialog.setLayout(5, 700, 7, 1);
		permissionDialog.hide(true);
		permissionDialog.backPressed = true;
		languagePage.styleButtons();
		languagePage.setScrollable(false, false);
		languagePage.setClampFlags(true, true);
		languagePage.clipEnabled = false;
		languagePage.setLayout(5, 700, 7, 1);
		languagePage.hide(true);
		languagePage.backPressed = true;
		statisticPage.styleCloseButton();
		statisticPage.setScrollable(false, false);
		statisticPage.setClampFlags(true, true);
		statisticPage.clipEnabled = false;
		statisticPage.setLayout(5, 700, 7, 1);
		statisticPage.hide(true);
		statisticPage.backPressed = true;
		highScorePage.setupScene();
		highScorePage.setScrollable(false, false);
		highScorePage.setClampFlags(true, true);
		highScorePage.clipEnabled = false;
		highScorePage.setLayout(0, 500, 7, 1);
		highScorePage.hide(true);
		highScorePage.backPressed = true;
		profilePage.resetLayout();
		profilePage.setScrollable(false, false);
		profilePage.setClampFlags(true, true);
		profilePage.clipEnabled = false;
		profilePage.setLayout(5, 700, 7, 1);
		profilePage.hide(true);
		profilePage.backPressed = true;
		deleteDataPage.styleButtons();
		deleteDataPage.setScrollable(false, false);
		deleteDataPage.setClampFlags(true, true);
		deleteDataPage.clipEnabled = false;
		deleteDataPage.setLayout(5, 700, 7, 1);
		deleteDataPage.hide(true);
		deleteDataPage.backPressed = true;
		askNamePage.restoreName();
		askNamePage.setScrollable(false, false);
		askNamePage.setClampFlags(true, true);
		askNamePage.clipEnabled = false;
		askNamePage.setLayout(5, 700, 7, 1);
		askNamePage.hide(true);
		askNamePage.backPressed = true;
		journeyLevelPage.prepareLayout();
		journeyLevelPage.setScrollable(false, false);
		journeyLevelPage.setClampFlags(true, true);
		journeyLevelPage.setLayout(0, 500, 7, 1);
		journeyLevelPage.clipEnabled = false;
		journeyLevelPage.backPressed = true;
		resultPage.layoutButtons();
		resultPage.setScrollable(false, false);
		resultPage.setClampFlags(true, true);
		resultPage.clipEnabled = false;
		resultPage.setLayout(1, 700, 7, 1);
		resultPage.hide(true);
		resultPage.backPressed = true;
		effectPage.resetLayout();
		effectPage.setScrollable(false, false);
		effectPage.setClampFlags(true, true);
		effectPage.clipEnabled = false;
		effectPage.setLayout(0, 500, 7, 1);
		effectPage.hide(true);
		// The effect page is the only page whose backPressed is set to false.
		effectPage.backPressed = false;
		undoLivePage.resetScale();
		undoLivePage.setScrollable(false, false);
		undoLivePage.setClampFlags(true, true);
		undoLivePage.clipEnabled = false;
		undoLivePage.setLayout(1, 700, 7, 1);
		undoLivePage.hide(true);
		undoLivePage.backPressed = true;
		iapPage.resetSpinButtons();
		iapPage.setScrollable(false, false);
		iapPage.setClampFlags(true, true);
		iapPage.clipEnabled = false;
		iapPage.setLayout(5, 700, 7, 1);
		iapPage.hide(true);
		iapPage.backPressed = true;
		getGoldIapPage.resetScale();
		getGoldIapPage.setScrollable(false, false);
		getGoldIapPage.setClampFlags(true, true);
		getGoldIapPage.clipEnabled = false;
		getGoldIapPage.setLayout(5, 700, 7, 1);
		getGoldIapPage.hide(true);
		getGoldIapPage.backPressed = true;
		newVersionDialog.resetButtonScale();
		newVersionDialog.setScrollable(false, false);
		newVersionDialog.setClampFlags(true, true);
		newVersionDialog.clipEnabled = false;
		newVersionDialog.setLayout(1, 700, 7, 1);
		newVersionDialog.hide(true);
		newVersionDialog.backPressed = true;
		rateDialog.resetButtonScale();
		rateDialog.setScrollable(false, false);
		rateDialog.setClampFlags(true, true);
		rateDialog.clipEnabled = false;
		rateDialog.setLayout(1, 700, 7, 1);
		rateDialog.hide(true);
		rateDialog.backPressed = true;
		setQuestionPage.layoutControls();
		setQuestionPage.setScrollable(false, false);
		setQuestionPage.setClampFlags(true, true);
		setQuestionPage.clipEnabled = false;
		setQuestionPage.setLayout(0, 500, 7, 1);
		setQuestionPage.hide(true);
		setQuestionPage.backPressed = true;
		chestPage.applyLayout();
		chestPage.setScrollable(false, false);
		chestPage.setClampFlags(true, true);
		chestPage.clipEnabled = false;
		chestPage.setLayout(0, 500, 7, 1);
		chestPage.hide(true);
		chestPage.backPressed = true;
		wheelPage.resetButtons();
		wheelPage.setScrollable(false, false);
		wheelPage.setClampFlags(true, true);
		wheelPage.clipEnabled = false;
		wheelPage.setLayout(0, 500, 7, 1);
		wheelPage.hide(true);
		wheelPage.backPressed = true;
		// Music starts only after every page has been laid out, and it is started once per call to
		// this method.
		GameRenderer.playMusic("Whispers.mp3", 1);
		return 0;
	}

	/**
	 * Runs the base self() step and returns this page so the call can be chained.
	 */
	public final HangmanGameScene initScene() {
		super.self();
		return this;
	}

	public final int updateScene() {
		super.drawFrame();
		// Pages draw only when loadingState is 3 or 4. finishFrame still runs in every case, so
		// each drawFrame is always paired with it.
		if (GameRenderer.loadingState == 3 || GameRenderer.loadingState == 4) {
			// Pages render in a fixed order: main first, drawPage after all the others, and the
			// controller status last. The delete, undo-live, gold-iap and iap pages use their own
			// draw methods in place of render.
			mainPage.render();
			journeyLevelPage.render();
			puzzlePage.render();
			setQuestionPage.render();
			settingPage.render();
			permissionDialog.render();
			languagePage.render();
			statisticPage.render();
			highScorePage.render();
			profilePage.render();
			deleteDataPage.drawDialog();
			askNamePage.render();
			resultPage.render();
			effectPage.render();
			undoLivePage.drawPanel();
			newVersionDialog.render();
			rateDialog.render();
			iapPage.drawScreen();
			getGoldIapPage.drawPanel();
			chestPage.render();
			wheelPage.render();
			drawPage.render();
			Config.gameController.drawStatus();
		}
		super.finishFrame();
		return 0;
	}

	public final int handleEvents() {
		// A nonzero pollStatus ends the pass at once and returns 0, skipping validateMainPage as
		// well.
		if (pollStatus() != 0) {
			return 0;
		}
		if (GameRenderer.loadingState == 3 || GameRenderer.loadingState == 4) {
			GameSettings.autoSaveIfDue();
			// 6000 * 3 is 18000, so the spin resets only when more than 18000 has passed. For
			// example, with lastRewardTime 1000, a time of 19000 gives 18000, which is not enough,
			// while 19001 resets the timer, sets spinState to 1 and saves with that label.
			if (Config.appUtils.getAppTimeSeconds() - GameSettings.lastRewardTime > 6000 * 3) {
			GameSettings.lastRewardTime = Config.appUtils.getAppTimeSeconds();
			GameSettings.spinState = 1;
			GameSettings.saveGame("Whill timer reset");
			}
			// Values 1 to 4 choose which one of the main, puzzle, journey and set-question pages
			// is active. Any other value leaves their flags as they were. Value 2 also sets
			// Config.journeyReset again on every pass while it holds.
			if (Config.activePage == 1) {
				mainPage.active = true;
				puzzlePage.active = false;
				journeyLevelPage.active = false;
				setQuestionPage.active = false;
			} else if (Config.activePage == 2) {
				mainPage.active = false;
				puzzlePage.active = true;
				journeyLevelPage.active = false;
				setQuestionPage.active = false;
				Config.journeyReset = true;
			} else if (Config.activePage == 3) {
				journeyLevelPage.active = true;
				mainPage.active = false;
				puzzlePage.active = false;
				setQuestionPage.active = false;
			} else if (Config.activePage == 4) {
				journeyLevelPage.active = false;
				mainPage.active = false;
				puzzlePage.active = false;
				setQuestionPage.active = true;
			}
			// Each request flag is cleared before it is acted on, so one setting triggers exactly
			// one action. The show check for a page comes before its hide check. For example, with
			// wheelShow and wheelHide both set, the wheel is shown and shuffled, then hidden in
			// the same pass.
			if (Config.permissionRequest) {
				Config.permissionRequest = false;
				permissionDialog.show(false);
			}
			if (Config.settingsRequest) {
				Config.settingsRequest = false;
				setQuestionPage.loadQuestion();
			}
			if (Config.puzzleRequest) {
				Config.puzzleRequest = false;
				puzzlePage.resetLevel();
			}
			if (Config.journeyRequest) {
				Config.journeyRequest = false;
				journeyLevelPage.resetScroll();
			}
			if (Config.showSettings) {
				Config.showSettings = false;
				// The sound slider takes GameRenderer.maxVolume and the music slider takes
				// GameRenderer.volume. The three checkboxes mirror effectsOn, soundOn and whether
				// lowercase equals 1, so the page reflects the current settings each time it
				// opens.
				settingPage.show(false);
				settingPage.soundSlider.fillFraction = GameRenderer.maxVolume;
				settingPage.musicSlider.fillFraction = GameRenderer.volume;
				if (GameRenderer.effectsOn) {
					settingPage.soundCheck.selectGroup();
				} else {
					settingPage.soundCheck.deselectGroup();
				}
				if (GameRenderer.soundOn) {
					settingPage.musicCheck.selectGroup();
				} else {
					settingPage.musicCheck.deselectGroup();
				}
				if (GameSettings.lowercase == 1) {
					settingPage.lowercaseCheck.selectGroup();
				} else {
					settingPage.lowercaseCheck.deselectGroup();
				}
			}
			if (Config.settingsOpen) {
				Config.settingsOpen = false;
				settingPage.hide(false);
			}
			if (Config.showRevivePrompt) {
				Config.showRevivePrompt = false;
				// inputBlocked is set here and cleared by modeDialogDone, the same pairing used by
				// showResult and resultDismissed further down.
				Config.inputBlocked = true;
				undoLivePage.show(false);
			}
			if (Config.modeDialogDone) {
				Config.modeDialogDone = false;
				Config.inputBlocked = false;
				undoLivePage.hide(false);
			}
			if (ServiceState.updateAvailable) {
				ServiceState.updateAvailable = false;
				newVersionDialog.show(false);
			}
			if (Config.updateDialogHide) {
				Config.updateDialogHide = false;
				newVersionDialog.hide(false);
			}
			if (Config.rateShow) {
				Config.rateShow = false;
				rateDialog.show(false);
			}
			if (Config.rateHide) {
				Config.rateHide = false;
				rateDialog.hide(false);
			}
			if (Config.chestReset) {
			Config.chestReset = false;
			chestPage.show(false);
			// Opening the chest page always passes true to setOpenState right after showing it.
			chestPage.setOpenState(true);
			}
			if (Config.chestHide) {
				Config.chestHide = false;
				chestPage.hide(false);
			}
			if (Config.wheelShow) {
				Config.wheelShow = false;
				wheelPage.show(false);
				wheelPage.shuffleSlots(true);
			}
			if (Config.wheelHide) {
				Config.wheelHide = false;
				wheelPage.hide(false);
			}
			if (Config.languageShow) {
				Config.languageShow = false;
				languagePage.show(false);
			}
			if (Config.languageChosen) {
				Config.languageChosen = false;
				languagePage.hide(false);
			}
			if (Config.statisticShow) {
				Config.statisticShow = false;
				statisticPage.show(false);
			}
			if (Config.buttonClicked) {
				Config.buttonClicked = false;
				statisticPage.hide(false);
			}
			if (Config.iapShow) {
				Config.iapShow = false;
				// Both shop pages reset their progress before being shown, so a reopened page does
				// not continue an earlier state.
				iapPage.resetProgress();
				iapPage.show(false);
			}
			if (Config.iapHide) {
				Config.iapHide = false;
				iapPage.hide(false);
			}
			if (Config.showGoldShop) {
				Config.showGoldShop = false;
				getGoldIapPage.resetProgress();
				getGoldIapPage.show(false);
			}
			if (Config.rewardDialogDone) {
				Config.rewardDialogDone = false;
				getGoldIapPage.hide(false);
			}
			if (Config.highScoreShow) {
				Config.highScoreShow = false;
				// A nickname of exactly six characters that contains "User" is sent to the
				// ask-name page instead. For example, "User12" sets askNameShow and nextScreenName
				// "highscore", while "User123" opens the high-score page directly. askNameShow is
				// checked further down, so the ask-name page opens in this same pass.
				if (GameSettings.nickname.length() == 6 && GameSettings.nickname.indexOf("User", 0) != -1) {
					Config.askNameShow = true;
					Config.nextScreenName = "highscore";
				} else {
					highScorePage.resetScroll();
					highScorePage.show(false);
				}
			}
			if (Config.homeRequested) {
				Config.homeRequested = false;
				highScorePage.hide(false);
			}
			if (Config.drawPageShow) {
				Config.drawPageShow = false;
				drawPage.show(false);
			}
			if (Config.drawPageHide) {
				Config.drawPageHide = false;
				drawPage.hide(false);
			}
			if (Config.askNameShow) {
				Config.askNameShow = false;
				askNamePage.show(false);
				// The name box is emptied and put into edit mode only after the page is shown.
				askNamePage.nameBox.text = "";
				askNamePage.nameBox.requestEdit();
			}
			if (Config.askNameHide) {
				Config.askNameHide = false;
				askNamePage.hide(false);
			}
			if (Config.showResult) {
				Config.showResult = false;
				Config.inputBlocked = true;
				resultPage.show(false);
				// The outcome is copied from Config.resultType. Only outcome 1 also shows the
				// effect page and resets it; resultDismissed hides the effect page only if it is
				// active.
				resultPage.outcome = Config.resultType;
				if (resultPage.outcome == 1) {
					effectPage.show(false);
					effectPage.reset();
				}
			}
			if (Config.resultDismissed) {
				Config.resultDismissed = false;
				Config.inputBlocked = false;
				resultPage.hide(false);
				if (effectPage.active) {
					effectPage.hide(false);
				}
			}
			if (Config.showPointShop) {
				Config.showPointShop = false;
				profilePage.show(false);
				// The profile field is filled from GameSettings.nickname passed through
				// TextUtil.replaceLiteral with "-" and ",", each time the page is shown.
				profilePage.nameField.text = TextUtil.replaceLiteral(GameSettings.nickname, "-", ",");
			}
			if (Config.settingsDirty) {
				Config.settingsDirty = false;
				profilePage.hide(false);
			}
			if (Config.deleteDataShow) {
				Config.deleteDataShow = false;
				deleteDataPage.show(false);
				// Reopening the delete dialog always starts with the tile deselected and DELETE
				// hidden.
				deleteDataPage.understandCheck.deselectGroup();
				deleteDataPage.deleteButton.visible = false;
			}
			if (Config.deleteDataHide) {
				Config.deleteDataHide = false;
				deleteDataPage.hide(false);
			}
			// Only the topmost open dialog gets input; the pages below run only when none is open
			if (drawPage.active) {
				int result = drawPage.updatePage();
				if (result != 0) {
					// 998 is the close result: it plays GameRenderer.clickSound through playSound and
					// hides the page. Any non-zero result ends the pass and is returned to the
					// caller.
					if (result == 998) {
						GameRenderer.playSound(GameRenderer.clickSound, 1, 999.0F);
						drawPage.hide(false);
					}
					super.validateMainPage();
					return result;
				}
			} else if (wheelPage.active) {
				// Any nonzero result from the wheel or chest page is returned without the click
				// sound and without a hide call. In this method, those two pages are hidden only
				// by the wheelHide and chestHide flags.
				int result = wheelPage.updatePage();
				if (result != 0) {
					super.validateMainPage();
					return result;
				}
			} else if (chestPage.active) {
				int result = chestPage.updateChest();
				if (result != 0) {
					super.validateMainPage();
					return result;
				}
			} else if (permissionDialog.active) {
				int result = permissionDialog.updateDialog();
				if (result != 0) {
					if (result == 998) {
						GameRenderer.playSound(GameRenderer.clickSound, 1, 999.0F);
						permissionDialog.hide(false);
					}
					super.validateMainPage();
					return result;
				}
			} else if (settingPage.active) {
				int result = settingPage.updateDialog();
				if (result != 0) {
					if (result == 998) {
						GameRenderer.playSound(GameRenderer.clickSound, 1, 999.0F);
						settingPage.hide(false);
					}
					super.validateMainPage();
					return result;
				}
			} else if (languagePage.active) {
				int result = languagePage.updateDialog();
				if (result != 0) {
					if (result == 998) {
						GameRenderer.playSound(GameRenderer.clickSound, 1, 999.0F);
						languagePage.hide(false);
					}
					super.validateMainPage();
					return result;
				}
			} else if (statisticPage.active) {
				int result = statisticPage.updateDialog();
				if (result != 0) {
					if (result == 998) {
						GameRenderer.playSound(GameRenderer.clickSound, 1, 999.0F);
						statisticPage.hide(false);
					}
					super.validateMainPage();
					return result;
				}
			} else if (askNamePage.active) {
				int result = askNamePage.updateDialog();
				if (result != 0) {
					if (result == 998) {
						GameRenderer.playSound(GameRenderer.clickSound, 1, 999.0F);
						askNamePage.hide(false);
					}
					super.validateMainPage();
					return result;
				}
			} else if (highScorePage.active) {
				int result = highScorePage.updatePage();
				if (result != 0) {
					if (result == 998) {
						GameRenderer.playSound(GameRenderer.clickSound, 1, 999.0F);
						highScorePage.hide(false);
					}
					super.validateMainPage();
					return result;
				}
			} else if (profilePage.active) {
				int result = profilePage.updateProfile();
				if (result != 0) {
					if (result == 998) {
						GameRenderer.playSound(GameRenderer.clickSound, 1, 999.0F);
						profilePage.hide(false);
					}
					super.validateMainPage();
					return result;
				}
			} else if (deleteDataPage.active) {
				int result = deleteDataPage.updateDialog();
				if (result != 0) {
					if (result == 998) {
						GameRenderer.playSound(GameRenderer.clickSound, 1, 999.0F);
						deleteDataPage.hide(false);
					}
					super.validateMainPage();
					return result;
				}
			} else if (getGoldIapPage.active) {
				int result = getGoldIapPage.updateDialog();
				if (result != 0) {
					if (result == 998) {
						GameRenderer.playSound(GameRenderer.clickSound, 1, 999.0F);
						getGoldIapPage.hide(false);
					}
					super.validateMainPage();
					return result;
				}
			} else if (iapPage.active) {
				int result = iapPage.updateScreen();
				if (result != 0) {
					if (result == 998) {
						GameRenderer.playSound(GameRenderer.clickSound, 1, 999.0F);
						iapPage.hide(false);
					}
					super.validateMainPage();
					return result;
				}
			} else {
				// The effect page is updated whenever it is active, and its return value is not
				// checked.
				if (effectPage.active) {
					effectPage.updateEffect();
				}
				if (resultPage.active) {
					// The result, undo-live, update and rate panels are all checked in this order
					// in one pass. Any nonzero result from one of them is returned as is, with no
					// 998 handling here.
					int result = resultPage.updateResult();
					if (result != 0) {
						super.validateMainPage();
						return result;
					}
				}
				if (undoLivePage.active) {
					int result = undoLivePage.updateDialog();
					if (result != 0) {
						super.validateMainPage();
						return result;
					}
				}
				if (newVersionDialog.active) {
					int result = newVersionDialog.updateDialog();
					if (result != 0) {
						super.validateMainPage();
						return result;
					}
				}
				if (rateDialog.active) {
					int result = rateDialog.updateDialog();
					if (result != 0) {
						super.validateMainPage();
						return result;
					}
				}
				if (setQuestionPage.active) {
					int result = setQuestionPage.processInput();
					if (result != 0) {
						if (result == 998) {
							GameRenderer.playSound(GameRenderer.clickSound, 1, 999.0F);
							// The first 998 only returns to panel 0. A 998 on panel 0 hides the
							// page and leaves the game page. Other nonzero results do not end the
							// pass, so the puzzle, journey and main pages still update.
							if (setQuestionPage.activePanel != 0) {
								setQuestionPage.activePanel = 0;
							} else {
								setQuestionPage.hide(false);
								Config.leaveGamePage();
							}
							super.validateMainPage();
							return result;
						}
					}
				}
				// updatePlay runs on every pass that reaches here, whether or not puzzlePage is
				// active. A 998 does not end the pass.
				if (puzzlePage.updatePlay() == 998) {
					GameRenderer.playSound(GameRenderer.clickSound, 1, 999.0F);
					puzzlePage.hide(false);
					Config.leaveGamePage();
				}
				if (journeyLevelPage.active) {
					// A 998 hides the level map and sets activePage to 1, so the next pass
					// activates the main page. This branch never returns early.
					int result = journeyLevelPage.updateLevelMap();
					if (result != 0) {
						if (result == 998) {
							GameRenderer.playSound(GameRenderer.clickSound, 1, 999.0F);
							journeyLevelPage.hide(false);
							Config.activePage = 1;
						}
					}
				}
				if (mainPage.active) {
					int result = mainPage.updateLobby();
					// Only 998 from the lobby ends the pass, after requesting exit. Other results
					// are ignored.
					if (result == 998) {
						Config.onExitRequest();
						super.validateMainPage();
						return result;
					}
				}
			}
		}
		// Every path past the pollStatus check calls validateMainPage before returning.
		super.validateMainPage();
		return 0;
	}

}
