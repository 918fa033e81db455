package com.ixdero.english_hangman;

import util.NumberParser;

class GameController implements StoreReadyListener {
    // Serializes the pending purchases as "id^sku^count^retries" entries separated by "|", skipping duplicates.
    public static void buildSaveString() {
        String s = "";
        String s2 = "";
        for (int i = 0; i <= TextUtil.lengthOf(GameState2.pendingIds) - 1; i++) {
            if (s2.indexOf(GameState2.pendingIds[i] + "#", 0) == -1) {
                s2 = s2 + GameState2.pendingIds[i] + "#";
                if (i != TextUtil.lengthOf(GameState2.pendingIds) - 1) {
                    if (GameState2.pendingIds[i].compareTo("") != 0) {
                        s = s + GameState2.pendingIds[i] + "^" + GameState2.pendingSkus[i] + "^" + GameState2.pendingCounts[i] + "^" + GameState2.pendingRetries[i] + "|";
                    }
                } else if (GameState2.pendingIds[i].compareTo("") != 0) {
                    s = s + GameState2.pendingIds[i] + "^" + GameState2.pendingSkus[i] + "^" + GameState2.pendingCounts[i] + "^" + GameState2.pendingRetries[i];
                }
            }
        }
        GameState2.pendingSave = s;
    }

    public static void parseSaveString() {
        if (GameState2.pendingSave.compareTo("") != 0) {
            String[] split = TextUtil.splitLiteral(GameState2.pendingSave, "|");
            String str = "#";
            for (int i = 0; i <= TextUtil.lengthOf(split) - 1; i++) {
                if (split[i].compareTo("") != 0) {
                    String[] splitLiteral = TextUtil.splitLiteral(split[i], "^");
                    if (str.indexOf("#" + splitLiteral[0] + "#", 0) == -1) {
                        str = str + splitLiteral[0] + "#";
                        String[] resizeStrings = TextUtil.resizeStrings(GameState2.pendingIds, TextUtil.lengthOf(GameState2.pendingIds) + 1);
                        GameState2.pendingIds = resizeStrings;
                        resizeStrings[TextUtil.lengthOf(resizeStrings) - 1] = splitLiteral[0];
                        String[] resizeStrings2 = TextUtil.resizeStrings(GameState2.pendingSkus, TextUtil.lengthOf(GameState2.pendingSkus) + 1);
                        GameState2.pendingSkus = resizeStrings2;
                        resizeStrings2[TextUtil.lengthOf(resizeStrings2) - 1] = splitLiteral[1];
                        if (TextUtil.lengthOf(splitLiteral) > 2) {
                            String[] resizeStrings3 = TextUtil.resizeStrings(GameState2.pendingCounts, TextUtil.lengthOf(GameState2.pendingCounts) + 1);
                            GameState2.pendingCounts = resizeStrings3;
                            resizeStrings3[TextUtil.lengthOf(resizeStrings3) - 1] = splitLiteral[2];
                            String[] resizeStrings4 = TextUtil.resizeStrings(GameState2.pendingRetries, TextUtil.lengthOf(GameState2.pendingRetries) + 1);
                            GameState2.pendingRetries = resizeStrings4;
                            resizeStrings4[TextUtil.lengthOf(resizeStrings4) - 1] = splitLiteral[3];
                        } else {
                            String[] resizeStrings5 = TextUtil.resizeStrings(GameState2.pendingCounts, TextUtil.lengthOf(GameState2.pendingCounts) + 1);
                            GameState2.pendingCounts = resizeStrings5;
                            resizeStrings5[TextUtil.lengthOf(resizeStrings5) - 1] = "0";
                            String[] resizeStrings6 = TextUtil.resizeStrings(GameState2.pendingRetries, TextUtil.lengthOf(GameState2.pendingRetries) + 1);
                            GameState2.pendingRetries = resizeStrings6;
                            resizeStrings6[TextUtil.lengthOf(resizeStrings6) - 1] = "0";
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onStoreReady() {
        TextUtil.printLine("Store Ready");
        BillingItem[] products = GameState2.billingClient.getProducts(1);
        for (int i = 0; i < TextUtil.lengthOf(products); i++) {
            String id = products[i].getId();
            if (id.compareTo("starter_pack") == 0) {
                GameState2.priceSmall = products[i].getPrice();
                GameState2.starterTitle = products[i].getTitle();
                TextUtil.printLine("starter_pack - " + GameState2.priceSmall + " - " + GameState2.starterTitle);
            } else if (id.compareTo("pro_pack") == 0) {
                GameState2.priceMedium = products[i].getPrice();
                GameState2.proTitle = products[i].getTitle();
                TextUtil.printLine("pro_pack - " + GameState2.priceMedium + " - " + GameState2.proTitle);
            } else if (id.compareTo("master_pack") == 0) {
                GameState2.priceLarge = products[i].getPrice();
                GameState2.masterTitle = products[i].getTitle();
                TextUtil.printLine("master_pack - " + GameState2.priceLarge + " - " + GameState2.masterTitle);
            } else if (id.compareTo("no_ads") == 0) {
                GameState2.generalPrice = products[i].getPrice();
                GameState2.noAdsTitle = products[i].getTitle();
                TextUtil.printLine("no_ads - " + products[i].getPrice() + " - " + products[i].getTitle());
            }
        }
        BillingItem[] products2 = GameState2.billingClient.getProducts(2);
        for (int i2 = 0; i2 < TextUtil.lengthOf(products2); i2++) {
            TextUtil.printLine(products2[i2].getId() + " - " + products2[i2].getPrice() + " - " + products2[i2].getTitle());
        }
        BillingItem[] products3 = GameState2.billingClient.getProducts(3);
        for (int i3 = 0; i3 < TextUtil.lengthOf(products3); i3++) {
            TextUtil.printLine(products3[i3].getId() + " - " + products3[i3].getPrice() + " - " + products3[i3].getTitle());
        }
    }

    public final GameController self() {
        return this;
    }

    public final void handlePurchase(BillingItem billingItem) {
        if (GameState2.purchasedKeys.indexOf(billingItem.getOrderId() + "#", 0) == -1) {
            if (billingItem.getType() == 1) {
                String id = billingItem.getId();
                if (id.compareTo("starter_pack") == 0) {
                    GameSettings.notes += Config.appUtils.getAppTimeSeconds() + ":Starter:" + GameState2.starterCoins + ":" + billingItem.getOrderId() + "|";
                } else if (id.compareTo("pro_pack") == 0) {
                    GameSettings.notes += Config.appUtils.getAppTimeSeconds() + ":Pro:" + GameState2.proCoins + ":" + billingItem.getOrderId() + "|";
                } else if (id.compareTo("master_pack") == 0) {
                    GameSettings.notes += Config.appUtils.getAppTimeSeconds() + ":Master:" + GameState2.masterCoins + ":" + billingItem.getOrderId() + "|";
                } else if (id.compareTo("no_ads") == 0) {
                    GameSettings.notes += Config.appUtils.getAppTimeSeconds() + ":NoAds:" + billingItem.getOrderId() + "|";
                }
                GameState2.billingClient.acknowledge(billingItem.getPurchaseToken());
                GameState2.purchasedKeys += billingItem.getOrderId() + "#";
                GameSettings.saveGame("buyIAP");
                addPendingPurchase(billingItem.getCurrency(), billingItem.getOrderId(), billingItem.getId(), billingItem.getPurchaseToken());
            }
        } else if (billingItem.getType() == 1) {
            GameState2.billingClient.acknowledge(billingItem.getPurchaseToken());
        } else {
            GameState2.billingClient.consume(billingItem.getPurchaseToken());
        }
    }

    public final int release() {
        if (GameState2.userData != null) {
            GameState2.userData.release();
            GameState2.userData = null;
        }
        if (GameState2.tracker != null) {
            GameState2.tracker.cleanup();
            GameState2.tracker = null;
        }
        if (GameState2.billingClient != null) {
            GameState2.billingClient.disconnect();
            GameState2.billingClient = null;
        }
        return 0;
    }

    public final int initialize() {
        GameState2.billingClient = new BillingAdapter().build();
        GameState2.billingClient.addProduct(GameState2.productIds, 1);
        GameState2.billingClient.addProduct(GameState2.productPrices, 2);
        GameState2.billingClient.addProduct(GameState2.productTitles, 3);
        GameState2.billingClient.setPurchaseListener(this);
        GameState2.coinSound = GameRenderer.loadSound("get_one.mp3");
        GameState2.tracker.initialize();
        GameState2.notifications = new NotificationHelper();
        NotificationHelper.createDefaultChannel();
        GameState2.notifications.createChannel("PointToCollect");
        GameState2.notifications.cancelAllAlarms();
        GameState2.rewardSound = GameRenderer.loadSound("get_one.mp3");
        GameState2.startTime = GameBridge.millisecs();
        return 0;
    }

    public final int drawStatus() {
        if (GameState2.billingClient.isPurchasePending()) {
            GameRenderer.canvas.setAlpha(1.0f);
            GameRenderer.canvas.setColor(0.0f, 0.0f, 0.0f);
            int textWidth = (int) ((GameRenderer.getTextWidth(LocaleStrings.defaultStrings[97]) * 0.5f) + 20.0f);
            GameRenderer.canvas.drawRect((GameRenderer.designWidth / 2.0f) - (textWidth / 2), 200, textWidth, 40.0f, null, 0.0f, 0.0f, 1.0f, 1.0f);
            GameRenderer.canvas.setColor(1.0f, 1.0f, 1.0f);
            GameRenderer.drawTextScaled(LocaleStrings.defaultStrings[97], GameRenderer.designWidth / 2.0f, 220, 0.5f, 0.5f, 0.5f);
        } else {
            for (int i = 0; i <= TextUtil.lengthOf(GameState2.pendingIds) - 1; i++) {
                if (GameState2.pendingIds[i].compareTo("") != 0) {
                    GameRenderer.canvas.setAlpha(1.0f);
                    GameRenderer.canvas.setColor(0.0f, 0.0f, 0.0f);
                    int textWidth2 = (int) ((GameRenderer.getTextWidth(LocaleStrings.defaultStrings[96]) * 0.5f) + 20.0f);
                    GameRenderer.canvas.drawRect((GameRenderer.designWidth / 2.0f) - (textWidth2 / 2), 200, textWidth2, 40.0f, null, 0.0f, 0.0f, 1.0f, 1.0f);
                    GameRenderer.canvas.setColor(1.0f, 1.0f, 1.0f);
                    GameRenderer.drawTextScaled(LocaleStrings.defaultStrings[96], GameRenderer.designWidth / 2.0f, 220, 0.5f, 0.5f, 0.5f);
                }
            }
        }
        return 0;
    }

    public final int onPause() {
        if (GameState2.billingClient != null) {
            GameState2.billingClient.onPause();
        }
        GameSettings.sessionSaveTime = Config.appUtils.getAppTimeSeconds();
        GameState2.notifications.cancelAllAlarms();
        if (GameState2.userData != null) {
            GameState2.userData.onPauseAds();
        }
        return 0;
    }

    public final int onResume() {
        GameSettings.totalPlayTime += Config.appUtils.getAppTimeSeconds() - GameSettings.sessionSaveTime;
        GameSettings.saveGame("Suspend");
        int parseInt = NumberParser.parseInt(TextUtil.splitLiteral(Config.appUtils.getClockTime(), ":")[0].trim());
        if (parseInt >= 3 && parseInt < 19) {
            NotificationHelper notificationHelper = GameState2.notifications;
            String[] strArr = LocaleStrings.defaultStrings;
            notificationHelper.scheduleAlarm(strArr[94], strArr[95], GameState2.shortDelay, "PointToCollect");
        } else {
            NotificationHelper notificationHelper2 = GameState2.notifications;
            String[] strArr2 = LocaleStrings.defaultStrings;
            notificationHelper2.scheduleAlarm(strArr2[94], strArr2[95], GameState2.mediumDelay, "PointToCollect");
        }
        NotificationHelper notificationHelper3 = GameState2.notifications;
        String[] strArr3 = LocaleStrings.defaultStrings;
        notificationHelper3.scheduleAlarm(strArr3[94], strArr3[95], GameState2.dayDelay, "PointToCollect");
        NotificationHelper notificationHelper4 = GameState2.notifications;
        String[] strArr4 = LocaleStrings.defaultStrings;
        notificationHelper4.scheduleAlarm(strArr4[94], strArr4[95], GameState2.longDelay, "PointToCollect");
        if (GameState2.userData != null) {
            GameState2.userData.onResumeAds();
        }
        return 0;
    }

    public final int update() {
        String str;
        for (int i = 0; i <= TextUtil.lengthOf(GameState2.pendingIds) - 1; i++) {
            if (GameState2.pendingIds[i].compareTo("") != 0) {
                GameState2.pendingCounts[i] = "0";
            }
        }
        BillingItem[] purchases = GameState2.billingClient.getPurchases();
        if (TextUtil.lengthOf(purchases) > 0) {
            for (int i2 = 0; i2 < TextUtil.lengthOf(purchases); i2++) {
                TextUtil.printLine(purchases[i2].describe());
                handlePurchase(purchases[i2]);
            }
        }
        // Every 10 seconds, check pending purchases against the server's verification result.
        if (GameBridge.millisecs() - GameState2.lastVerifyTime > 10000) {
            GameState2.lastVerifyTime = GameBridge.millisecs();
            for (int i3 = 0; i3 <= TextUtil.lengthOf(GameState2.pendingIds) - 1; i3++) {
                if (GameState2.pendingIds[i3].compareTo("") != 0) {
                    if (GameState2.tracker.getValue(GameState2.pendingIds[i3]).compareTo(GameState2.pendingSkus[i3]) == 0) {
                        String str4 = GameState2.pendingSkus[i3];
                        if (str4.compareTo("starter_pack") == 0) {
                            GameSettings.maxCoins += GameState2.starterCoins;
                            GameRenderer.playSound(GameState2.coinSound, 11, 999.0f);
                        } else if (str4.compareTo("pro_pack") == 0) {
                            GameSettings.maxCoins += GameState2.proCoins;
                            GameRenderer.playSound(GameState2.coinSound, 11, 999.0f);
                        } else if (str4.compareTo("master_pack") == 0) {
                            GameSettings.maxCoins += GameState2.masterCoins;
                            GameRenderer.playSound(GameState2.coinSound, 11, 999.0f);
                        } else if (str4.compareTo("no_ads") == 0) {
                            GameSettings.adsRemoved = 1;
                            GameRenderer.playSound(GameState2.coinSound, 11, 999.0f);
                            GameState2.bannerShown = false;
                            GameState2.userData.hideBanner();
                        }
                        GameState2.tracker.resetPurchase(GameSettings.playerName, GameState2.pendingIds[i3]);
                        GameState2.pendingIds[i3] = "";
                        GameState2.pendingSkus[i3] = "";
                        GameState2.pendingCounts[i3] = "";
                        GameState2.pendingRetries[i3] = "";
                        buildSaveString();
                        GameSettings.saveGame("buyIAP");
                    } else if (GameState2.tracker.getValue(GameState2.pendingIds[i3]).compareTo("FALSE") == 0) {
                        GameState2.pendingIds[i3] = "";
                        GameState2.pendingSkus[i3] = "";
                        GameState2.pendingCounts[i3] = "";
                        GameState2.pendingRetries[i3] = "";
                        buildSaveString();
                        GameSettings.saveGame("buyIAP");
                    } else {
                        int parseInt = Config.appUtils.parseIntSafe(GameState2.pendingCounts[i3]);
                        int parseInt2 = Config.appUtils.parseIntSafe(GameState2.pendingRetries[i3]);
                        GameState2.pendingCounts[i3] = String.valueOf(parseInt + 1);
                        if (parseInt < 10) {
                            GameState2.tracker.syncPurchase(GameSettings.playerName, GameState2.pendingIds[i3]);
                        } else if (parseInt == 10) {
                            if (parseInt2 >= 3) {
                                GameState2.pendingIds[i3] = "";
                                GameState2.pendingSkus[i3] = "";
                                GameState2.pendingCounts[i3] = "";
                                GameState2.pendingRetries[i3] = "";
                                buildSaveString();
                                GameSettings.saveGame("buyIAP");
                            } else {
                                GameState2.pendingRetries[i3] = String.valueOf(parseInt2 + 1);
                                buildSaveString();
                                GameSettings.saveGame("buyIAP");
                            }
                        }
                    }
                }
            }
        }
        if (GameState2.pendingPurchase != 0 && GameState2.billingClient != null && GameState2.billingClient.isConnected()) {
            int i4 = GameState2.pendingPurchase;
            if (i4 == 1) {
                GameState2.billingClient.startPurchase("starter_pack");
            } else if (i4 == 2) {
                GameState2.billingClient.startPurchase("pro_pack");
            } else if (i4 == 3) {
                GameState2.billingClient.startPurchase("master_pack");
            } else if (i4 == 4) {
                GameState2.billingClient.startPurchase("no_ads");
            }
        }
        GameState2.pendingPurchase = 0;
        if (GameBridge.millisecs() - GameState2.lastIntervalCheck > GameState2.intervalMs) {
            GameState2.lastIntervalCheck = GameBridge.millisecs();
            String config = GameState2.tracker.getConfig("COREINTERSIALINTERVAL");
            if (config.compareTo("") != 0) {
                GameState2.coreInterstitialInterval = NumberParser.parseInt(config.trim().trim());
                if (GameState2.coreInterstitialInterval < 30000) {
                    GameState2.coreInterstitialInterval = 30000;
                }
            }
            String config2 = GameState2.tracker.getConfig("AUTOINTERSIALINTERVAL");
            if (config2.compareTo("") != 0) {
                GameState2.interstitialInterval = NumberParser.parseInt(config2.trim().trim());
                if (GameState2.interstitialInterval < 300000) {
                    GameState2.interstitialInterval = 300000;
                }
            }
            String config3 = GameState2.tracker.getConfig("CANSHOWBANNER");
            if (config3.compareTo("") != 0) {
                GameState2.bannerEnabled = NumberParser.parseInt(config3.trim().trim());
            }
            String config4 = GameState2.tracker.getConfig("ADSUSEINTERVAL");
            if (config4.compareTo("") != 0) {
                GameState2.adsUseInterval = NumberParser.parseInt(config4.trim().trim());
            }
            String config5 = GameState2.tracker.getConfig("INTERSTIAL_EARLY");
            if (config5.compareTo("") != 0) {
                GameState2.interstitialMinGames = NumberParser.parseInt(config5.trim().trim());
            }
            String config6 = GameState2.tracker.getConfig("LATESTVERSION");
            if (config6.compareTo("") != 0) {
                GameState2.latestVersion = NumberParser.parseFloat(config6.trim().trim());
                if (GameState2.latestVersion != 0.0f && GameState2.latestVersion > Config.appVersion && !GameState2.updateNotified) {
                    GameState2.updateAvailable = true;
                    GameState2.updateNotified = true;
                }
            }
            GameState2.tracker.requestGive(GameSettings.playerName);
        }
        // Remote commands: "Key=value" sets, "Key+value" adds, "Key?" queries a value.
        String readData = GameState2.tracker.getLastResponse();
        if (readData.compareTo("") != 0) {
            String[] splitLiteral = TextUtil.splitLiteral(readData, ",");
            String str5 = "";
            for (int i5 = 0; i5 <= TextUtil.lengthOf(splitLiteral) - 1; i5++) {
                if (splitLiteral[i5].compareTo("") != 0) {
                    String[] splitLiteral2 = TextUtil.splitLiteral(splitLiteral[i5], "=");
                    if (splitLiteral2[0].compareTo("Coin") == 0) {
                        GameSettings.coinCount = Config.appUtils.parseIntSafe(splitLiteral2[1]);
                    }
                    if (splitLiteral2[0].compareTo("Gold") == 0) {
                        GameSettings.maxCoins = Config.appUtils.parseIntSafe(splitLiteral2[1]);
                    }
                    if (splitLiteral2[0].compareTo("Level") == 0) {
                        GameSettings.level = Config.appUtils.parseIntSafe(splitLiteral2[1]);
                    }
                    if (splitLiteral2[0].compareTo("Bomb") == 0) {
                        GameSettings.bombCount = Config.appUtils.parseIntSafe(splitLiteral2[1]);
                    }
                    if (splitLiteral2[0].compareTo("Find") == 0) {
                        GameSettings.findCount = Config.appUtils.parseIntSafe(splitLiteral2[1]);
                    }
                    if (splitLiteral2[0].compareTo("Clue") == 0) {
                        GameSettings.clueCount = Config.appUtils.parseIntSafe(splitLiteral2[1]);
                    }
                    if (splitLiteral2[0].compareTo("Live") == 0) {
                        GameSettings.lifeCount = Config.appUtils.parseIntSafe(splitLiteral2[1]);
                    }
                    String[] splitLiteral3 = TextUtil.splitLiteral(splitLiteral[i5], "+");
                    if (splitLiteral3[0].compareTo("Coin") == 0) {
                        GameSettings.coinCount += Config.appUtils.parseIntSafe(splitLiteral3[1]);
                    }
                    if (splitLiteral3[0].compareTo("Gold") == 0) {
                        GameSettings.maxCoins += Config.appUtils.parseIntSafe(splitLiteral3[1]);
                    }
                    if (splitLiteral3[0].compareTo("Level") == 0) {
                        GameSettings.level += Config.appUtils.parseIntSafe(splitLiteral3[1]);
                    }
                    if (splitLiteral3[0].compareTo("Bomb") == 0) {
                        GameSettings.bombCount += Config.appUtils.parseIntSafe(splitLiteral3[1]);
                    }
                    if (splitLiteral3[0].compareTo("Find") == 0) {
                        GameSettings.findCount += Config.appUtils.parseIntSafe(splitLiteral3[1]);
                    }
                    if (splitLiteral3[0].compareTo("Clue") == 0) {
                        GameSettings.clueCount += Config.appUtils.parseIntSafe(splitLiteral3[1]);
                    }
                    if (splitLiteral3[0].compareTo("Live") == 0) {
                        GameSettings.lifeCount += Config.appUtils.parseIntSafe(splitLiteral3[1]);
                    }
                    String[] splitLiteral4 = TextUtil.splitLiteral(splitLiteral[i5], "?");
                    if (splitLiteral4[0].compareTo("Coin") == 0) {
                        str5 = str5 + "Coin?" + GameSettings.coinCount + ",";
                    }
                    if (splitLiteral4[0].compareTo("Gold") == 0) {
                        str5 = str5 + "Gold?" + GameSettings.maxCoins + ",";
                    }
                    if (splitLiteral4[0].compareTo("Level") == 0) {
                        str5 = str5 + "Level?" + GameSettings.level + ",";
                    }
                    if (splitLiteral4[0].compareTo("Bomb") == 0) {
                        str5 = str5 + "Bomb?" + GameSettings.bombCount + ",";
                    }
                    if (splitLiteral4[0].compareTo("Find") == 0) {
                        str5 = str5 + "Find?" + GameSettings.findCount + ",";
                    }
                    if (splitLiteral4[0].compareTo("Clue") == 0) {
                        str5 = str5 + "Clue?" + GameSettings.clueCount + ",";
                    }
                    if (splitLiteral4[0].compareTo("Live") == 0) {
                        str5 = str5 + "Live?" + GameSettings.lifeCount + ",";
                    }
                    if (splitLiteral4[0].compareTo("Name") == 0) {
                        str5 = str5 + "Name?" + GameSettings.nickname + ",";
                    }
                    if (splitLiteral4[0].compareTo("UserID") == 0) {
                        str5 = str5 + "UserID?" + GameSettings.playerName + ",";
                    }
                }
            }
            if (str5.compareTo("") != 0) {
                str = TextUtil.substringRange(str5, 0, str5.length() - 1);
            } else {
                str = str5;
            }
            GameState2.tracker.resetGive(GameSettings.playerName, str);
        }
        if (!GameState2.bannerShown && GameSettings.adsRemoved != 1 && GameBridge.millisecs() - GameState2.lastBannerLoadTime > 40000) {
            Config.startSession();
        }
        if (GameState2.userData != null) {
            if (!GameState2.userData.isConsentStarted()) {
                GameState2.userData.initConsent(false, GameSettings.elapsedHours);
            }
            if (GameState2.userData.isConsentPending()) {
                if (GameState2.userData.isConsentReady()) {
                    if (!GameState2.userData.isInitialized() && GameBridge.millisecs() - GameState2.bannerTime > 60000) {
                        GameSettings.elapsedHours = GameState2.userData.getElapsedHours();
                        GameState2.bannerTime = GameBridge.millisecs();
                        GameState2.bannerCount++;
                        if (GameState2.bannerCount >= 5) {
                            Config.appUtils.fetchGeolocation();
                            GameState2.countryPending = true;
                        }
                        GameState2.userData.initAds(3, 0, true, false, GameBridge.getWidth(), GameBridge.getHeight());
                    }
                } else if (!GameState2.userData.isInitialized() && GameBridge.millisecs() - GameState2.bannerTime > 60000) {
                    GameState2.bannerTime = GameBridge.millisecs();
                    GameState2.bannerCount++;
                    if (GameState2.bannerCount >= 5) {
                        Config.appUtils.fetchGeolocation();
                        GameState2.countryPending = true;
                    }
                    GameState2.userData.initAds(3, 0, false, false, GameBridge.getWidth(), GameBridge.getHeight());
                }
            }
            if (GameState2.userData.getConsentStatus() != -1) {
                if (GameState2.userData.getConsentStatus() == 1) {
                    TextUtil.printLine("Analytic: Give Personalize Concent to EU");
                    GameState2.tracker.setConsent(true);
                }
                if (GameState2.userData.getConsentStatus() == 11) {
                    TextUtil.printLine("Analytic: NON Personalize Concent to EU");
                    GameState2.tracker.setConsent(false);
                }
                if (GameState2.userData.getConsentStatus() == 2) {
                    TextUtil.printLine("Analytic: Not EU");
                    GameState2.tracker.setConsent(true);
                }
                if (GameState2.userData.getConsentStatus() == 3) {
                    TextUtil.printLine("Analytic: Unknown Place");
                    GameState2.tracker.setConsent(true);
                }
                GameState2.userData.resetConsentStatus();
            }
            if (!GameState2.interstitialTimerOn && GameBridge.millisecs() - GameState2.startTime > 30000 && GameSettings.adsRemoved != 1) {
                GameState2.interstitialTimerOn = true;
                GameState2.promptTime = GameBridge.millisecs();
            }
            if (!GameState2.bannerTimerOn && GameBridge.millisecs() - GameState2.startTime > 5000) {
                GameState2.bannerTimerOn = true;
                GameState2.bannerStamp = GameBridge.millisecs();
            }
            if (!GameState2.rewardedTimerOn && GameBridge.millisecs() - GameState2.startTime > 10000 && GameSettings.adsRemoved != 1) {
                GameState2.rewardedTimerOn = true;
                GameState2.rewardedStamp = GameBridge.millisecs();
            }
            if (GameState2.adsUseInterval == 0) {
                if (GameState2.bannerTimerOn && GameBridge.millisecs() - GameState2.bannerStamp > 30000) {
                    if (!GameState2.userData.isRewardedReady()) {
                        GameState2.userData.loadRewardedVideo(false);
                    }
                    GameState2.bannerStamp = GameBridge.millisecs();
                }
                if (!(!GameState2.rewardedTimerOn || GameSettings.adsRemoved == 1 || GameBridge.millisecs() - GameState2.rewardedStamp <= 30000)) {
                    if (!GameState2.userData.isInterstitialReady()) {
                        GameState2.userData.loadInterstitial(false);
                    }
                    GameState2.rewardedStamp = GameBridge.millisecs();
                }
            } else {
                if (GameState2.bannerTimerOn && !GameState2.userData.isRewardedReady() && GameBridge.millisecs() - GameState2.bannerRetryStamp > 30000) {
                    if (GameBridge.millisecs() - GameState2.bannerStamp > 240000) {
                        GameState2.userData.loadRewardedVideo(false);
                    } else {
                        GameState2.userData.loadRewardedVideo(true);
                    }
                    GameState2.bannerRetryStamp = GameBridge.millisecs();
                }
                if (!(!GameState2.rewardedTimerOn || GameSettings.adsRemoved == 1 || GameState2.userData.isInterstitialReady() || GameBridge.millisecs() - GameState2.rewardedRetryStamp <= 30000)) {
                    if (GameBridge.millisecs() - GameState2.rewardedStamp > 240000) {
                        GameState2.userData.loadInterstitial(false);
                    } else {
                        GameState2.userData.loadInterstitial(true);
                    }
                    GameState2.rewardedRetryStamp = GameBridge.millisecs();
                }
            }
            if (GameState2.bannerShown && GameState2.interstitialTimerOn) {
                if (GameState2.userData.isBannerShowing()) {
                    if (GameBridge.millisecs() - GameState2.promptTime > GameState2.userData.getRefreshSeconds() * 1000) {
                        GameState2.promptTime = GameBridge.millisecs();
                        GameState2.userData.onStopAds();
                    }
                } else if (GameBridge.millisecs() - GameState2.promptTime > 60000) {
                    GameState2.promptTime = GameBridge.millisecs();
                    GameState2.userData.onStopAds();
                }
            }
            if (GameState2.userData.isRewardedReady()) {
                GameState2.rewardedWaiting = true;
            }
            if (GameState2.userData.hasRewardPoints()) {
                GameState2.userData.consumeRewardPoints();
                if (GameState2.chestType == 20) {
                    GameSettings.maxCoins += GameState2.chestType;
                    GameState2.chestType = 0;
                    GameSettings.saveGame("Get Reward");
                    GameRenderer.playSound(GameState2.rewardSound, 1, 999.0f);
                } else if (GameState2.chestType == 1) {
                    Config.useLifeRequest = true;
                    GameState2.chestType = 0;
                    GameRenderer.playSound(GameState2.rewardSound, 1, 999.0f);
                } else if (GameState2.chestType == 2) {
                    Config.useFindRequest = true;
                    GameState2.chestType = 0;
                    GameRenderer.playSound(GameState2.rewardSound, 1, 999.0f);
                } else if (GameState2.chestType == 3) {
                    Config.bonusBomb = true;
                    GameState2.chestType = 0;
                } else if (GameState2.chestType == 4) {
                    Config.reshuffleRequested = true;
                    GameState2.chestType = 0;
                }
            }
        }
        if (GameBridge.millisecs() - GameState2.promoCheckStamp > GameState2.coreInterstitialInterval / 2.0f && Config.journeyReset && Config.stage == 3 && GameSettings.level > 4 && GameSettings.level < 50 && !Config.promoShown && GameSettings.rateState == 0) {
            Config.promoShown = true;
            Config.rateShow = true;
        }
        if (GameState2.countryPending) {
            if (!(Config.appUtils.getCountry().compareTo("") == 0 && Config.appUtils.getGeoStatus().compareTo("") == 0)) {
                if (Config.appUtils.getCountry().compareTo("") != 0) {
                    Config.countryCode = Config.appUtils.getCountry();
                } else {
                    Config.countryCode = "<ERROR>";
                }
                Config.appUtils.clearGeolocation();
            }
            if (Config.countryCode.compareTo("") != 0 && GameState2.tracker.isReady()) {
                String upperCase = Config.countryCode.toUpperCase();
                if (upperCase.compareTo("US") == 0) {
                    GameState2.tracker.logNewInstall(true, true);
                } else if (!(upperCase.compareTo("JP") == 0 || upperCase.compareTo("DE") == 0 || upperCase.compareTo("GB") == 0 || upperCase.compareTo("FR") == 0 || upperCase.compareTo("CA") == 0 || upperCase.compareTo("AU") == 0 || upperCase.compareTo("KR") == 0 || upperCase.compareTo("NL") == 0 || upperCase.compareTo("SE") == 0 || upperCase.compareTo("CH") == 0 || upperCase.compareTo("AE") == 0)) {
                    GameState2.tracker.logNewInstall(false, false);
                } else {
                    GameState2.tracker.logNewInstall(true, false);
                }
                GameState2.countryPending = false;
            }
        }
        return 0;
    }

    public final void addPendingPurchase(String str, String str2, String str3, String str4) {
        String[] strArr = GameState2.pendingIds;
        String[] resizeStrings = TextUtil.resizeStrings(strArr, TextUtil.lengthOf(strArr) + 1);
        GameState2.pendingIds = resizeStrings;
        resizeStrings[TextUtil.lengthOf(resizeStrings) - 1] = str2;
        String[] strArr2 = GameState2.pendingSkus;
        String[] resizeStrings2 = TextUtil.resizeStrings(strArr2, TextUtil.lengthOf(strArr2) + 1);
        GameState2.pendingSkus = resizeStrings2;
        resizeStrings2[TextUtil.lengthOf(resizeStrings2) - 1] = str3;
        String[] strArr3 = GameState2.pendingCounts;
        String[] resizeStrings3 = TextUtil.resizeStrings(strArr3, TextUtil.lengthOf(strArr3) + 1);
        GameState2.pendingCounts = resizeStrings3;
        resizeStrings3[TextUtil.lengthOf(resizeStrings3) - 1] = "0";
        String[] strArr4 = GameState2.pendingRetries;
        String[] resizeStrings4 = TextUtil.resizeStrings(strArr4, TextUtil.lengthOf(strArr4) + 1);
        GameState2.pendingRetries = resizeStrings4;
        resizeStrings4[TextUtil.lengthOf(resizeStrings4) - 1] = "0";
        GameState2.tracker.verifyPurchase(GameSettings.playerName, str2, str3, str4);
        GameState2.lastVerifyTime = GameBridge.millisecs();
        buildSaveString();
        GameSettings.saveGame("intent buyIAP verify");
    }
}
