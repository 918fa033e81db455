/*
 * Runs the game's in-app purchase flow, server verification of purchases, remote commands, remote
 * config and ad scheduling, keeping all state in static fields of ServiceState, GameSettings and
 * Config. initialize builds the billing client and passes this instance to it as listener, and
 * onStoreReady then copies product prices and titles into ServiceState. Each update call passes
 * store purchases to handlePurchase, which logs, acknowledges and queues them through
 * addPendingPurchase. Queued purchases live in four parallel string arrays (pendingIds,
 * pendingSkus, pendingCounts, pendingRetries) that always grow and clear together, and
 * buildSaveString and parseSaveString turn them into pendingSave and back. update also polls the
 * tracker and drives ads and consent; onPause and onResume bracket session time and notification
 * alarms, and release shuts the services down.
 */
package com.ixdero.english_hangman;

import util.NumberParser;

/**
 * Holds no instance fields: every method reads and writes static state, and initialize hands this
 * instance to the billing client as its listener.
 */
class GameController implements StoreReadyListener {
    // Serializes the pending purchases as "id^sku^count^retries" entries separated by "|", skipping duplicates.
    public static void buildSaveString() {
        String s = "";
        String s2 = "";
        for (int i = 0; i <= TextUtil.lengthOf(ServiceState.pendingIds) - 1; i++) {
            // Only the first slot with a given id is considered; later slots with the same id are
            // skipped even when their sku, count or retries differ.
            if (s2.indexOf(ServiceState.pendingIds[i] + "#", 0) == -1) {
                s2 = s2 + ServiceState.pendingIds[i] + "#";
                // Every slot except the array's final one ends its entry with the '|' separator.
                if (i != TextUtil.lengthOf(ServiceState.pendingIds) - 1) {
                    // Blank ids are what update leaves when it resolves or drops a purchase, so
                    // skipping them keeps finished purchases out of the saved string.
                    if (ServiceState.pendingIds[i].compareTo("") != 0) {
                        s = s + ServiceState.pendingIds[i] + "^" + ServiceState.pendingSkus[i] + "^" + ServiceState.pendingCounts[i] + "^" + ServiceState.pendingRetries[i] + "|";
                    }
                } else if (ServiceState.pendingIds[i].compareTo("") != 0) {
                    s = s + ServiceState.pendingIds[i] + "^" + ServiceState.pendingSkus[i] + "^" + ServiceState.pendingCounts[i] + "^" + ServiceState.pendingRetries[i];
                }
            }
        }
        // Replaces pendingSave as a whole; the callers shown run GameSettings.saveGame right after
        // this.
        ServiceState.pendingSave = s;
    }

    /**
     * Reverses buildSaveString by splitting pendingSave on '|' into entries and each entry on '^'
     * into fields. Each accepted entry appends one slot to each of the four pending arrays, after
     * whatever they already hold.
     */
    public static void parseSaveString() {
        // An empty pendingSave leaves all four arrays untouched.
        if (ServiceState.pendingSave.compareTo("") != 0) {
            String[] split = TextUtil.splitLiteral(ServiceState.pendingSave, "|");
            // str starts with '#' so each test can search for "#id#", which matches whole ids
            // only. The first entry for an id is kept and later duplicates are dropped.
            String str = "#";
            for (int i = 0; i <= TextUtil.lengthOf(split) - 1; i++) {
                if (split[i].compareTo("") != 0) {
                    String[] splitLiteral = TextUtil.splitLiteral(split[i], "^");
                    if (str.indexOf("#" + splitLiteral[0] + "#", 0) == -1) {
                        str = str + splitLiteral[0] + "#";
                        // All four arrays grow by one slot in step, so a given index names the
                        // same purchase in every array. Code that adds or removes entries must
                        // keep that alignment.
                        String[] resizeStrings = TextUtil.resizeStrings(ServiceState.pendingIds, TextUtil.lengthOf(ServiceState.pendingIds) + 1);
                        ServiceState.pendingIds = resizeStrings;
                        resizeStrings[TextUtil.lengthOf(resizeStrings) - 1] = splitLiteral[0];
                        String[] resizeStrings2 = TextUtil.resizeStrings(ServiceState.pendingSkus, TextUtil.lengthOf(ServiceState.pendingSkus) + 1);
                        ServiceState.pendingSkus = resizeStrings2;
                        resizeStrings2[TextUtil.lengthOf(resizeStrings2) - 1] = splitLiteral[1];
                        // Entries with more than two fields take count and retries from fields 2
                        // and 3. A two-field entry such as "a^no_ads" becomes id a, sku no_ads,
                        // count "0", retries "0".
                        if (TextUtil.lengthOf(splitLiteral) > 2) {
                            String[] resizeStrings3 = TextUtil.resizeStrings(ServiceState.pendingCounts, TextUtil.lengthOf(ServiceState.pendingCounts) + 1);
                            ServiceState.pendingCounts = resizeStrings3;
                            resizeStrings3[TextUtil.lengthOf(resizeStrings3) - 1] = splitLiteral[2];
                            String[] resizeStrings4 = TextUtil.resizeStrings(ServiceState.pendingRetries, TextUtil.lengthOf(ServiceState.pendingRetries) + 1);
                            ServiceState.pendingRetries = resizeStrings4;
                            resizeStrings4[TextUtil.lengthOf(resizeStrings4) - 1] = splitLiteral[3];
                        } else {
                            String[] resizeStrings5 = TextUtil.resizeStrings(ServiceState.pendingCounts, TextUtil.lengthOf(ServiceState.pendingCounts) + 1);
                            ServiceState.pendingCounts = resizeStrings5;
                            resizeStrings5[TextUtil.lengthOf(resizeStrings5) - 1] = "0";
                            String[] resizeStrings6 = TextUtil.resizeStrings(ServiceState.pendingRetries, TextUtil.lengthOf(ServiceState.pendingRetries) + 1);
                            ServiceState.pendingRetries = resizeStrings6;
                            resizeStrings6[TextUtil.lengthOf(resizeStrings6) - 1] = "0";
                        }
                    }
                }
            }
        }
    }

    /**
     * When the store is ready, copies the price and title of the four known product ids from
     * product group 1 into ServiceState. Ids outside those four are ignored, and groups 2 and 3
     * are only printed.
     */
    @Override
    public final void onStoreReady() {
        TextUtil.printLine("Store Ready");
        // Group numbers 1, 2 and 3 match the groups initialize registers with addProduct.
        BillingItem[] products = ServiceState.billingClient.getProducts(1);
        for (int i = 0; i < TextUtil.lengthOf(products); i++) {
            String id = products[i].getId();
            if (id.compareTo("starter_pack") == 0) {
                ServiceState.priceSmall = products[i].getPrice();
                ServiceState.starterTitle = products[i].getTitle();
                TextUtil.printLine("starter_pack - " + ServiceState.priceSmall + " - " + ServiceState.starterTitle);
            } else if (id.compareTo("pro_pack") == 0) {
                ServiceState.priceMedium = products[i].getPrice();
                ServiceState.proTitle = products[i].getTitle();
                TextUtil.printLine("pro_pack - " + ServiceState.priceMedium + " - " + ServiceState.proTitle);
            } else if (id.compareTo("master_pack") == 0) {
                ServiceState.priceLarge = products[i].getPrice();
                ServiceState.masterTitle = products[i].getTitle();
                TextUtil.printLine("master_pack - " + ServiceState.priceLarge + " - " + ServiceState.masterTitle);
            } else if (id.compareTo("no_ads") == 0) {
                // The no_ads price is stored in generalPrice and its title in noAdsTitle.
                ServiceState.generalPrice = products[i].getPrice();
                ServiceState.noAdsTitle = products[i].getTitle();
                TextUtil.printLine("no_ads - " + products[i].getPrice() + " - " + products[i].getTitle());
            }
        }
        BillingItem[] products2 = ServiceState.billingClient.getProducts(2);
        for (int i2 = 0; i2 < TextUtil.lengthOf(products2); i2++) {
            TextUtil.printLine(products2[i2].getId() + " - " + products2[i2].getPrice() + " - " + products2[i2].getTitle());
        }
        BillingItem[] products3 = ServiceState.billingClient.getProducts(3);
        for (int i3 = 0; i3 < TextUtil.lengthOf(products3); i3++) {
            TextUtil.printLine(products3[i3].getId() + " - " + products3[i3].getPrice() + " - " + products3[i3].getTitle());
        }
    }

    public final GameController self() {
        return this;
    }

    /**
     * Deduplicates by order id through purchasedKeys, a list of ids each ending in '#'. A type 1
     * purchase seen for the first time is noted, acknowledged, recorded, saved and queued for
     * server verification. One already seen is only acknowledged if it is type 1, or consumed
     * otherwise. A first-seen purchase of any other type does nothing here.
     */
    public final void handlePurchase(BillingItem billingItem) {
        // Example: purchasedKeys "o1#o2#" and order id "o2" find "o2#", so the purchase counts as
        // already handled.
        if (ServiceState.purchasedKeys.indexOf(billingItem.getOrderId() + "#", 0) == -1) {
            if (billingItem.getType() == 1) {
                String id = billingItem.getId();
                if (id.compareTo("starter_pack") == 0) {
                    // Notes entries read "appSeconds:Starter:coins:orderId|" and record
                    // starterCoins as it stands now. The gold itself is added only in update, once
                    // the tracker reports the sku for this order.
                    GameSettings.notes += Config.appUtils.getAppTimeSeconds() + ":Starter:" + ServiceState.starterCoins + ":" + billingItem.getOrderId() + "|";
                } else if (id.compareTo("pro_pack") == 0) {
                    GameSettings.notes += Config.appUtils.getAppTimeSeconds() + ":Pro:" + ServiceState.proCoins + ":" + billingItem.getOrderId() + "|";
                } else if (id.compareTo("master_pack") == 0) {
                    GameSettings.notes += Config.appUtils.getAppTimeSeconds() + ":Master:" + ServiceState.masterCoins + ":" + billingItem.getOrderId() + "|";
                } else if (id.compareTo("no_ads") == 0) {
                    GameSettings.notes += Config.appUtils.getAppTimeSeconds() + ":NoAds:" + billingItem.getOrderId() + "|";
                }
                // Acknowledges before the server answers. Appending the order id to purchasedKeys
                // sends later reports of the same purchase from getPurchases to the else branches.
                ServiceState.billingClient.acknowledge(billingItem.getPurchaseToken());
                ServiceState.purchasedKeys += billingItem.getOrderId() + "#";
                // Saves once here; addPendingPurchase then saves again after the new pending entry
                // is written.
                GameSettings.saveGame("buyIAP");
                // The order id becomes the pending id, the product id the pending sku, and the
                // purchase token goes to the tracker for verification.
                addPendingPurchase(billingItem.getCurrency(), billingItem.getOrderId(), billingItem.getId(), billingItem.getPurchaseToken());
            }
        } else if (billingItem.getType() == 1) {
            ServiceState.billingClient.acknowledge(billingItem.getPurchaseToken());
        } else {
            ServiceState.billingClient.consume(billingItem.getPurchaseToken());
        }
    }

    /**
     * Releases the ad manager, tracker and billing client and sets each to null. A second call,
     * and the null checks in onPause and on adManager in update, then skip them. Always returns 0.
     */
    public final int release() {
        if (ServiceState.adManager != null) {
            ServiceState.adManager.release();
            ServiceState.adManager = null;
        }
        if (ServiceState.tracker != null) {
            ServiceState.tracker.cleanup();
            ServiceState.tracker = null;
        }
        if (ServiceState.billingClient != null) {
            ServiceState.billingClient.disconnect();
            ServiceState.billingClient = null;
        }
        return 0;
    }

    /**
     * Must run before update, drawStatus and onResume, which use billingClient and notifications
     * without null checks. The tracker is not created here; it must already exist, because its
     * initialize is called.
     */
    public final int initialize() {
        ServiceState.billingClient = new BillingAdapter().build();
        ServiceState.billingClient.addProduct(ServiceState.productIds, 1);
        ServiceState.billingClient.addProduct(ServiceState.productPrices, 2);
        ServiceState.billingClient.addProduct(ServiceState.productTitles, 3);
        ServiceState.billingClient.setPurchaseListener(this);
        // coinSound and rewardSound load the same file. update plays coinSound for confirmed pack
        // grants and rewardSound for ad rewards.
        ServiceState.coinSound = GameRenderer.loadSound("get_one.mp3");
        ServiceState.tracker.initialize();
        ServiceState.notifications = new NotificationHelper();
        NotificationHelper.createDefaultChannel();
        ServiceState.notifications.createChannel("PointToCollect");
        // Clears alarms from an earlier run; onResume schedules new ones.
        ServiceState.notifications.cancelAllAlarms();
        ServiceState.rewardSound = GameRenderer.loadSound("get_one.mp3");
        // startTime is the base for the 5 s, 10 s and 30 s one-shot ad timers in update.
        ServiceState.startTime = GameBridge.millisecs();
        return 0;
    }

    /**
     * Draws a black box at y 200 with white text: string 97 while the store reports a purchase in
     * progress, otherwise string 96 for each pending purchase awaiting verification, all at the
     * same spot. Always returns 0.
     */
    public final int drawStatus() {
        if (ServiceState.billingClient.isPurchasePending()) {
            GameRenderer.canvas.setAlpha(1.0f);
            GameRenderer.canvas.setColor(0.0f, 0.0f, 0.0f);
            // The text is drawn at scale 0.5, so the box is half the text width plus 20, centred
            // on designWidth/2. Example: text 300 wide gives a box 170 wide starting 85 left of
            // centre.
            int textWidth = (int) ((GameRenderer.getTextWidth(LocaleStrings.defaultStrings[97]) * 0.5f) + 20.0f);
            GameRenderer.canvas.drawRect((GameRenderer.designWidth / 2.0f) - (textWidth / 2), 200, textWidth, 40.0f, null, 0.0f, 0.0f, 1.0f, 1.0f);
            GameRenderer.canvas.setColor(1.0f, 1.0f, 1.0f);
            GameRenderer.drawTextScaled(LocaleStrings.defaultStrings[97], GameRenderer.designWidth / 2.0f, 220, 0.5f, 0.5f, 0.5f);
        } else {
            for (int i = 0; i <= TextUtil.lengthOf(ServiceState.pendingIds) - 1; i++) {
                if (ServiceState.pendingIds[i].compareTo("") != 0) {
                    GameRenderer.canvas.setAlpha(1.0f);
                    GameRenderer.canvas.setColor(0.0f, 0.0f, 0.0f);
                    int textWidth = (int) ((GameRenderer.getTextWidth(LocaleStrings.defaultStrings[96]) * 0.5f) + 20.0f);
                    GameRenderer.canvas.drawRect((GameRenderer.designWidth / 2.0f) - (textWidth / 2), 200, textWidth, 40.0f, null, 0.0f, 0.0f, 1.0f, 1.0f);
                    GameRenderer.canvas.setColor(1.0f, 1.0f, 1.0f);
                    GameRenderer.drawTextScaled(LocaleStrings.defaultStrings[96], GameRenderer.designWidth / 2.0f, 220, 0.5f, 0.5f, 0.5f);
                }
            }
        }
        return 0;
    }

    /**
     * Stamps sessionSaveTime in app seconds for onResume, cancels the alarms onResume scheduled,
     * and pauses billing and ads when they exist.
     */
    public final int onPause() {
        if (ServiceState.billingClient != null) {
            ServiceState.billingClient.onPause();
        }
        GameSettings.sessionSaveTime = Config.appUtils.getAppTimeSeconds();
        ServiceState.notifications.cancelAllAlarms();
        if (ServiceState.adManager != null) {
            ServiceState.adManager.onPauseAds();
        }
        return 0;
    }

    /**
     * Adds the seconds between onPause's stamp and now to totalPlayTime and saves. It then
     * schedules three "PointToCollect" alarms with strings 94 and 95: one whose delay depends on
     * the hour, plus dayDelay and longDelay.
     */
    public final int onResume() {
        GameSettings.totalPlayTime += Config.appUtils.getAppTimeSeconds() - GameSettings.sessionSaveTime;
        GameSettings.saveGame("Suspend");
        // getClockTime is split on ':' and its first field read as the hour. "14:05" gives 14,
        // which falls in 3 to 18 and picks shortDelay; "22:10" picks mediumDelay.
        int hour = NumberParser.parseInt(TextUtil.splitLiteral(Config.appUtils.getClockTime(), ":")[0].trim());
        if (hour >= 3 && hour < 19) {
            ServiceState.notifications.scheduleAlarm(LocaleStrings.defaultStrings[94], LocaleStrings.defaultStrings[95], ServiceState.shortDelay, "PointToCollect");
        } else {
            ServiceState.notifications.scheduleAlarm(LocaleStrings.defaultStrings[94], LocaleStrings.defaultStrings[95], ServiceState.mediumDelay, "PointToCollect");
        }
        ServiceState.notifications.scheduleAlarm(LocaleStrings.defaultStrings[94], LocaleStrings.defaultStrings[95], ServiceState.dayDelay, "PointToCollect");
        ServiceState.notifications.scheduleAlarm(LocaleStrings.defaultStrings[94], LocaleStrings.defaultStrings[95], ServiceState.longDelay, "PointToCollect");
        if (ServiceState.adManager != null) {
            ServiceState.adManager.onResumeAds();
        }
        return 0;
    }

    /**
     * Each call, in order: passes store purchases to handlePurchase, checks pending verifications
     * every 10 s, starts any requested purchase, refreshes remote config every intervalMs and
     * answers remote commands. It then drives the banner, consent, ad loading and rewards, the
     * rating prompt and the one-time install log. Always returns 0.
     */
    public final int update() {
        String reply;
        for (int i = 0; i <= TextUtil.lengthOf(ServiceState.pendingIds) - 1; i++) {
            if (ServiceState.pendingIds[i].compareTo("") != 0) {
                ServiceState.pendingCounts[i] = "0";
            }
        }
        // getPurchases can report the same purchase on many calls. The purchasedKeys check in
        // handlePurchase lets only the first report queue a verification.
        BillingItem[] purchases = ServiceState.billingClient.getPurchases();
        if (TextUtil.lengthOf(purchases) > 0) {
            for (int i2 = 0; i2 < TextUtil.lengthOf(purchases); i2++) {
                TextUtil.printLine(purchases[i2].describe());
                handlePurchase(purchases[i2]);
            }
        }
        // Every 10 seconds, check pending purchases against the server's verification result.
        if (GameBridge.millisecs() - ServiceState.lastVerifyTime > 10000) {
            ServiceState.lastVerifyTime = GameBridge.millisecs();
            for (int i3 = 0; i3 <= TextUtil.lengthOf(ServiceState.pendingIds) - 1; i3++) {
                if (ServiceState.pendingIds[i3].compareTo("") != 0) {
                    // When the tracker's value for the order id equals the stored sku, the product
                    // is granted and the slot cleared. "FALSE" clears the slot without a grant,
                    // and any other value counts as still waiting.
                    if (ServiceState.tracker.getValue(ServiceState.pendingIds[i3]).compareTo(ServiceState.pendingSkus[i3]) == 0) {
                        String str4 = ServiceState.pendingSkus[i3];
                        if (str4.compareTo("starter_pack") == 0) {
                            // Pack sizes come from starterCoins, proCoins and masterCoins as they
                            // stand when the grant happens.
                            GameSettings.gold += ServiceState.starterCoins;
                            GameRenderer.playSound(ServiceState.coinSound, 11, 999.0f);
                        } else if (str4.compareTo("pro_pack") == 0) {
                            GameSettings.gold += ServiceState.proCoins;
                            GameRenderer.playSound(ServiceState.coinSound, 11, 999.0f);
                        } else if (str4.compareTo("master_pack") == 0) {
                            GameSettings.gold += ServiceState.masterCoins;
                            GameRenderer.playSound(ServiceState.coinSound, 11, 999.0f);
                        } else if (str4.compareTo("no_ads") == 0) {
                            // adsRemoved = 1 stops the banner retry and keeps the interstitial and
                            // rewarded timers below from starting. The banner on screen is hidden
                            // now.
                            GameSettings.adsRemoved = 1;
                            GameRenderer.playSound(ServiceState.coinSound, 11, 999.0f);
                            ServiceState.bannerShown = false;
                            ServiceState.adManager.hideBanner();
                        }
                        // resetPurchase is sent for this order before its slot is blanked.
                        ServiceState.tracker.resetPurchase(GameSettings.playerName, ServiceState.pendingIds[i3]);
                        // Slots are blanked rather than removed, so the four arrays keep their
                        // length and alignment. Every loop skips blank ids.
                        ServiceState.pendingIds[i3] = "";
                        ServiceState.pendingSkus[i3] = "";
                        ServiceState.pendingCounts[i3] = "";
                        ServiceState.pendingRetries[i3] = "";
                        buildSaveString();
                        GameSettings.saveGame("buyIAP");
                    } else if (ServiceState.tracker.getValue(ServiceState.pendingIds[i3]).compareTo("FALSE") == 0) {
                        ServiceState.pendingIds[i3] = "";
                        ServiceState.pendingSkus[i3] = "";
                        ServiceState.pendingCounts[i3] = "";
                        ServiceState.pendingRetries[i3] = "";
                        buildSaveString();
                        GameSettings.saveGame("buyIAP");
                    } else {
                        // Count and retries are stored as text. Count is written back one higher
                        // on each pass through this branch.
                        int parseInt = Config.appUtils.parseIntSafe(ServiceState.pendingCounts[i3]);
                        int parseInt2 = Config.appUtils.parseIntSafe(ServiceState.pendingRetries[i3]);
                        ServiceState.pendingCounts[i3] = String.valueOf(parseInt + 1);
                        // Below 10, another syncPurchase is requested. At exactly 10, retries of 3
                        // or more drop the entry; otherwise retries grows by one and is saved.
                        // Counts above 10 do nothing. Example: count 10, retries 2 gives retries 3
                        // and the entry stays.
                        if (parseInt < 10) {
                            ServiceState.tracker.syncPurchase(GameSettings.playerName, ServiceState.pendingIds[i3]);
                        } else if (parseInt == 10) {
                            if (parseInt2 >= 3) {
                                ServiceState.pendingIds[i3] = "";
                                ServiceState.pendingSkus[i3] = "";
                                ServiceState.pendingCounts[i3] = "";
                                ServiceState.pendingRetries[i3] = "";
                                buildSaveString();
                                GameSettings.saveGame("buyIAP");
                            } else {
                                ServiceState.pendingRetries[i3] = String.valueOf(parseInt2 + 1);
                                buildSaveString();
                                GameSettings.saveGame("buyIAP");
                            }
                        }
                    }
                }
            }
        }
        // pendingPurchase holds a request code: 1 starter_pack, 2 pro_pack, 3 master_pack, 4
        // no_ads. It is acted on only while the client is connected, but it is cleared just after
        // either way, so a request made while disconnected is dropped.
        if (ServiceState.pendingPurchase != 0 && ServiceState.billingClient != null && ServiceState.billingClient.isConnected()) {
            int i4 = ServiceState.pendingPurchase;
            if (i4 == 1) {
                ServiceState.billingClient.startPurchase("starter_pack");
            } else if (i4 == 2) {
                ServiceState.billingClient.startPurchase("pro_pack");
            } else if (i4 == 3) {
                ServiceState.billingClient.startPurchase("master_pack");
            } else if (i4 == 4) {
                ServiceState.billingClient.startPurchase("no_ads");
            }
        }
        ServiceState.pendingPurchase = 0;
        // Every intervalMs, reads remote config keys from the tracker; an empty value keeps the
        // current setting. Both interstitial intervals have floors: a COREINTERSIALINTERVAL of
        // "10000" becomes 30000, and an AUTOINTERSIALINTERVAL below 300000 becomes 300000.
        if (GameBridge.millisecs() - ServiceState.lastIntervalCheck > ServiceState.intervalMs) {
            ServiceState.lastIntervalCheck = GameBridge.millisecs();
            String coreIntervalText = ServiceState.tracker.getConfig("COREINTERSIALINTERVAL");
            if (coreIntervalText.compareTo("") != 0) {
                ServiceState.coreInterstitialInterval = NumberParser.parseInt(coreIntervalText.trim());
                if (ServiceState.coreInterstitialInterval < 30000) {
                    ServiceState.coreInterstitialInterval = 30000;
                }
            }
            String autoIntervalText = ServiceState.tracker.getConfig("AUTOINTERSIALINTERVAL");
            if (autoIntervalText.compareTo("") != 0) {
                ServiceState.interstitialInterval = NumberParser.parseInt(autoIntervalText.trim());
                if (ServiceState.interstitialInterval < 300000) {
                    ServiceState.interstitialInterval = 300000;
                }
            }
            String canShowBannerText = ServiceState.tracker.getConfig("CANSHOWBANNER");
            if (canShowBannerText.compareTo("") != 0) {
                ServiceState.bannerEnabled = NumberParser.parseInt(canShowBannerText.trim());
            }
            String adsUseIntervalText = ServiceState.tracker.getConfig("ADSUSEINTERVAL");
            if (adsUseIntervalText.compareTo("") != 0) {
                ServiceState.adsUseInterval = NumberParser.parseInt(adsUseIntervalText.trim());
            }
            String interstitialEarlyText = ServiceState.tracker.getConfig("INTERSTIAL_EARLY");
            if (interstitialEarlyText.compareTo("") != 0) {
                ServiceState.interstitialMinGames = NumberParser.parseInt(interstitialEarlyText.trim());
            }
            String latestVersionText = ServiceState.tracker.getConfig("LATESTVERSION");
            if (latestVersionText.compareTo("") != 0) {
                ServiceState.latestVersion = NumberParser.parseFloat(latestVersionText.trim());
                // A LATESTVERSION of 0 is ignored. A higher version than Config.appVersion sets
                // updateAvailable only once, because updateNotified then stays true.
                if (ServiceState.latestVersion != 0.0f && ServiceState.latestVersion > Config.appVersion && !ServiceState.updateNotified) {
                    ServiceState.updateAvailable = true;
                    ServiceState.updateNotified = true;
                }
            }
            // requestGive goes out with the player name at the same interval as the config reads.
            ServiceState.tracker.requestGive(GameSettings.playerName);
        }
        // Remote commands: "Key=value" sets, "Key+value" adds, "Key?" queries a value.
        String response = ServiceState.tracker.getLastResponse();
        // Each comma-separated command is split on '=', on '+' and on '?', and each split's first
        // part is checked against the known keys, so only the form whose separator appears
        // matches. Example: "Gold=50,Bomb+2,Level?" sets gold to 50, adds 2 bombs and answers
        // "Level?" with the level.
        if (response.compareTo("") != 0) {
            String[] commands = TextUtil.splitLiteral(response, ",");
            String answers = "";
            for (int i = 0; i <= TextUtil.lengthOf(commands) - 1; i++) {
                if (commands[i].compareTo("") != 0) {
                    String[] setParts = TextUtil.splitLiteral(commands[i], "=");
                    // Set commands overwrite the field with the value parseIntSafe reads from the
                    // text after '='.
                    if (setParts[0].compareTo("Coin") == 0) {
                        GameSettings.points = Config.appUtils.parseIntSafe(setParts[1]);
                    }
                    if (setParts[0].compareTo("Gold") == 0) {
                        GameSettings.gold = Config.appUtils.parseIntSafe(setParts[1]);
                    }
                    if (setParts[0].compareTo("Level") == 0) {
                        GameSettings.level = Config.appUtils.parseIntSafe(setParts[1]);
                    }
                    if (setParts[0].compareTo("Bomb") == 0) {
                        GameSettings.bombCount = Config.appUtils.parseIntSafe(setParts[1]);
                    }
                    if (setParts[0].compareTo("Find") == 0) {
                        GameSettings.findCount = Config.appUtils.parseIntSafe(setParts[1]);
                    }
                    if (setParts[0].compareTo("Clue") == 0) {
                        GameSettings.clueCount = Config.appUtils.parseIntSafe(setParts[1]);
                    }
                    if (setParts[0].compareTo("Live") == 0) {
                        GameSettings.lifeCount = Config.appUtils.parseIntSafe(setParts[1]);
                    }
                    String[] addParts = TextUtil.splitLiteral(commands[i], "+");
                    // Add commands add the parsed value to the current field instead of replacing
                    // it.
                    if (addParts[0].compareTo("Coin") == 0) {
                        GameSettings.points += Config.appUtils.parseIntSafe(addParts[1]);
                    }
                    if (addParts[0].compareTo("Gold") == 0) {
                        GameSettings.gold += Config.appUtils.parseIntSafe(addParts[1]);
                    }
                    if (addParts[0].compareTo("Level") == 0) {
                        GameSettings.level += Config.appUtils.parseIntSafe(addParts[1]);
                    }
                    if (addParts[0].compareTo("Bomb") == 0) {
                        GameSettings.bombCount += Config.appUtils.parseIntSafe(addParts[1]);
                    }
                    if (addParts[0].compareTo("Find") == 0) {
                        GameSettings.findCount += Config.appUtils.parseIntSafe(addParts[1]);
                    }
                    if (addParts[0].compareTo("Clue") == 0) {
                        GameSettings.clueCount += Config.appUtils.parseIntSafe(addParts[1]);
                    }
                    if (addParts[0].compareTo("Live") == 0) {
                        GameSettings.lifeCount += Config.appUtils.parseIntSafe(addParts[1]);
                    }
                    // Queries also accept Name and UserID, which have no set or add form. Each
                    // answer is appended as "Key?value,".
                    String[] queryParts = TextUtil.splitLiteral(commands[i], "?");
                    if (queryParts[0].compareTo("Coin") == 0) {
                        answers = answers + "Coin?" + GameSettings.points + ",";
                    }
                    if (queryParts[0].compareTo("Gold") == 0) {
                        answers = answers + "Gold?" + GameSettings.gold + ",";
                    }
                    if (queryParts[0].compareTo("Level") == 0) {
                        answers = answers + "Level?" + GameSettings.level + ",";
                    }
                    if (queryParts[0].compareTo("Bomb") == 0) {
                        answers = answers + "Bomb?" + GameSettings.bombCount + ",";
                    }
                    if (queryParts[0].compareTo("Find") == 0) {
                        answers = answers + "Find?" + GameSettings.findCount + ",";
                    }
                    if (queryParts[0].compareTo("Clue") == 0) {
                        answers = answers + "Clue?" + GameSettings.clueCount + ",";
                    }
                    if (queryParts[0].compareTo("Live") == 0) {
                        answers = answers + "Live?" + GameSettings.lifeCount + ",";
                    }
                    if (queryParts[0].compareTo("Name") == 0) {
                        answers = answers + "Name?" + GameSettings.nickname + ",";
                    }
                    if (queryParts[0].compareTo("UserID") == 0) {
                        answers = answers + "UserID?" + GameSettings.playerName + ",";
                    }
                }
            }
            // Removes the trailing comma, so "Gold?50,Level?7," becomes "Gold?50,Level?7". With no
            // queries, an empty reply is sent.
            if (answers.compareTo("") != 0) {
                reply = TextUtil.substringRange(answers, 0, answers.length() - 1);
            } else {
                reply = answers;
            }
            // resetGive runs for every non-empty response and passes the answers back through the
            // tracker with the player name.
            ServiceState.tracker.resetGive(GameSettings.playerName, reply);
        }
        // Calls showBannerOnce when no banner is shown, ads are not removed and more than 40 s
        // have passed since lastBannerLoadTime.
        if (!ServiceState.bannerShown && GameSettings.adsRemoved != 1 && GameBridge.millisecs() - ServiceState.lastBannerLoadTime > 40000) {
            Config.showBannerOnce();
        }
        if (ServiceState.adManager != null) {
            if (!ServiceState.adManager.isConsentStarted()) {
                ServiceState.adManager.initConsent(false, GameSettings.elapsedHours);
            }
            // While consent is pending, initAds is tried at most once every 60 s until the ad
            // manager reports itself initialized. The ready path first stores getElapsedHours and
            // passes true, the other passes false. From the fifth try on, each try also requests
            // geolocation and sets countryPending for the install log below.
            if (ServiceState.adManager.isConsentPending()) {
                if (ServiceState.adManager.isConsentReady()) {
                    if (!ServiceState.adManager.isInitialized() && GameBridge.millisecs() - ServiceState.bannerTime > 60000) {
                        GameSettings.elapsedHours = ServiceState.adManager.getElapsedHours();
                        ServiceState.bannerTime = GameBridge.millisecs();
                        ServiceState.bannerCount++;
                        if (ServiceState.bannerCount >= 5) {
                            Config.appUtils.fetchGeolocation();
                            ServiceState.countryPending = true;
                        }
                        ServiceState.adManager.initAds(3, 0, true, false, GameBridge.getWidth(), GameBridge.getHeight());
                    }
                } else if (!ServiceState.adManager.isInitialized() && GameBridge.millisecs() - ServiceState.bannerTime > 60000) {
                    ServiceState.bannerTime = GameBridge.millisecs();
                    ServiceState.bannerCount++;
                    if (ServiceState.bannerCount >= 5) {
                        Config.appUtils.fetchGeolocation();
                        ServiceState.countryPending = true;
                    }
                    ServiceState.adManager.initAds(3, 0, false, false, GameBridge.getWidth(), GameBridge.getHeight());
                }
            }
            // Any status other than -1 is applied once and then reset. Statuses 1, 2 and 3 turn
            // tracker consent on, 11 turns it off, and any other value is only reset.
            if (ServiceState.adManager.getConsentStatus() != -1) {
                if (ServiceState.adManager.getConsentStatus() == 1) {
                    TextUtil.printLine("Analytic: Give Personalize Concent to EU");
                    ServiceState.tracker.setConsent(true);
                }
                if (ServiceState.adManager.getConsentStatus() == 11) {
                    TextUtil.printLine("Analytic: NON Personalize Concent to EU");
                    ServiceState.tracker.setConsent(false);
                }
                if (ServiceState.adManager.getConsentStatus() == 2) {
                    TextUtil.printLine("Analytic: Not EU");
                    ServiceState.tracker.setConsent(true);
                }
                if (ServiceState.adManager.getConsentStatus() == 3) {
                    TextUtil.printLine("Analytic: Unknown Place");
                    ServiceState.tracker.setConsent(true);
                }
                ServiceState.adManager.resetConsentStatus();
            }
            // One-time timers that start 30 s, 5 s and 10 s after startTime. The interstitial and
            // rewarded ones never start while ads are removed.
            if (!ServiceState.interstitialTimerOn && GameBridge.millisecs() - ServiceState.startTime > 30000 && GameSettings.adsRemoved != 1) {
                ServiceState.interstitialTimerOn = true;
                ServiceState.promptTime = GameBridge.millisecs();
            }
            if (!ServiceState.bannerTimerOn && GameBridge.millisecs() - ServiceState.startTime > 5000) {
                ServiceState.bannerTimerOn = true;
                ServiceState.bannerStamp = GameBridge.millisecs();
            }
            if (!ServiceState.rewardedTimerOn && GameBridge.millisecs() - ServiceState.startTime > 10000 && GameSettings.adsRemoved != 1) {
                ServiceState.rewardedTimerOn = true;
                ServiceState.rewardedStamp = GameBridge.millisecs();
            }
            // With adsUseInterval 0, a load is tried every 30 s and skipped if that ad is already
            // ready. bannerStamp paces rewarded video loads and rewardedStamp paces interstitial
            // loads.
            if (ServiceState.adsUseInterval == 0) {
                if (ServiceState.bannerTimerOn && GameBridge.millisecs() - ServiceState.bannerStamp > 30000) {
                    if (!ServiceState.adManager.isRewardedReady()) {
                        ServiceState.adManager.loadRewardedVideo(false);
                    }
                    ServiceState.bannerStamp = GameBridge.millisecs();
                }
                // Same as: rewarded timer on, ads not removed, and more than 30 s since
                // rewardedStamp.
                if (!(!ServiceState.rewardedTimerOn || GameSettings.adsRemoved == 1 || GameBridge.millisecs() - ServiceState.rewardedStamp <= 30000)) {
                    if (!ServiceState.adManager.isInterstitialReady()) {
                        ServiceState.adManager.loadInterstitial(false);
                    }
                    ServiceState.rewardedStamp = GameBridge.millisecs();
                }
            } else {
                // Otherwise, a load is retried every 30 s while that ad is not ready, paced by the
                // retry stamps. The flag passed is true during the first 240 s after the timer
                // started and false after that; a retry at 250000 ms after the start passes false.
                if (ServiceState.bannerTimerOn && !ServiceState.adManager.isRewardedReady() && GameBridge.millisecs() - ServiceState.bannerRetryStamp > 30000) {
                    if (GameBridge.millisecs() - ServiceState.bannerStamp > 240000) {
                        ServiceState.adManager.loadRewardedVideo(false);
                    } else {
                        ServiceState.adManager.loadRewardedVideo(true);
                    }
                    ServiceState.bannerRetryStamp = GameBridge.millisecs();
                }
                // Same as: rewarded timer on, ads not removed, interstitial not ready, and more
                // than 30 s since rewardedRetryStamp.
                if (!(!ServiceState.rewardedTimerOn || GameSettings.adsRemoved == 1 || ServiceState.adManager.isInterstitialReady() || GameBridge.millisecs() - ServiceState.rewardedRetryStamp <= 30000)) {
                    if (GameBridge.millisecs() - ServiceState.rewardedStamp > 240000) {
                        ServiceState.adManager.loadInterstitial(false);
                    } else {
                        ServiceState.adManager.loadInterstitial(true);
                    }
                    ServiceState.rewardedRetryStamp = GameBridge.millisecs();
                }
            }
            // While a banner is shown, onStopAds runs once per refresh period (getRefreshSeconds ×
            // 1000, so 30 gives 30000 ms) if the banner is showing, or every 60 s if not.
            // promptTime paces both.
            if (ServiceState.bannerShown && ServiceState.interstitialTimerOn) {
                if (ServiceState.adManager.isBannerShowing()) {
                    if (GameBridge.millisecs() - ServiceState.promptTime > ServiceState.adManager.getRefreshSeconds() * 1000) {
                        ServiceState.promptTime = GameBridge.millisecs();
                        ServiceState.adManager.onStopAds();
                    }
                } else if (GameBridge.millisecs() - ServiceState.promptTime > 60000) {
                    ServiceState.promptTime = GameBridge.millisecs();
                    ServiceState.adManager.onStopAds();
                }
            }
            if (ServiceState.adManager.isRewardedReady()) {
                ServiceState.rewardedWaiting = true;
            }
            // rewardType chooses what an earned reward grants, and the points are consumed even
            // when no type matches. Type 20 adds gold and saves; 1, 2, 3 and 4 set life, find,
            // bonus bomb and reshuffle requests. Each resets rewardType to 0, and only 20, 1 and 2
            // play a sound.
            if (ServiceState.adManager.hasRewardPoints()) {
                ServiceState.adManager.consumeRewardPoints();
                if (ServiceState.rewardType == 20) {
                    // Adds rewardType itself, which is always 20 in this branch.
                    GameSettings.gold += ServiceState.rewardType;
                    ServiceState.rewardType = 0;
                    GameSettings.saveGame("Get Reward");
                    GameRenderer.playSound(ServiceState.rewardSound, 1, 999.0f);
                } else if (ServiceState.rewardType == 1) {
                    Config.useLifeRequest = true;
                    ServiceState.rewardType = 0;
                    GameRenderer.playSound(ServiceState.rewardSound, 1, 999.0f);
                } else if (ServiceState.rewardType == 2) {
                    Config.useFindRequest = true;
                    ServiceState.rewardType = 0;
                    GameRenderer.playSound(ServiceState.rewardSound, 1, 999.0f);
                } else if (ServiceState.rewardType == 3) {
                    Config.bonusBomb = true;
                    ServiceState.rewardType = 0;
                } else if (ServiceState.rewardType == 4) {
                    Config.reshuffleRequested = true;
                    ServiceState.rewardType = 0;
                }
            }
        }
        // Raises the rating prompt once, guarded by promoShown. It needs more than half of
        // coreInterstitialInterval since promoCheckStamp, journeyReset set, page 3 active, level 5
        // to 49 and rateState 0. An interval of 30000 gives a 15000 ms threshold.
        if (GameBridge.millisecs() - ServiceState.promoCheckStamp > ServiceState.coreInterstitialInterval / 2.0f && Config.journeyReset && Config.activePage == 3 && GameSettings.level > 4 && GameSettings.level < 50 && !Config.promoShown && GameSettings.rateState == 0) {
            Config.promoShown = true;
            Config.rateShow = true;
        }
        // After geolocation is requested, waits for a country or a geo status; a status without a
        // country stores "<ERROR>". Once a country code is set and the tracker is ready, the
        // install is logged once and countryPending is cleared.
        if (ServiceState.countryPending) {
            if (!(Config.appUtils.getCountry().compareTo("") == 0 && Config.appUtils.getGeoStatus().compareTo("") == 0)) {
                if (Config.appUtils.getCountry().compareTo("") != 0) {
                    Config.countryCode = Config.appUtils.getCountry();
                } else {
                    Config.countryCode = "<ERROR>";
                }
                Config.appUtils.clearGeolocation();
            }
            if (Config.countryCode.compareTo("") != 0 && ServiceState.tracker.isReady()) {
                // Upper-cased before comparing, so "us" matches. US passes (true, true), the
                // listed countries (true, false) and all others, "<ERROR>" included, (false,
                // false).
                String country = Config.countryCode.toUpperCase();
                if (country.compareTo("US") == 0) {
                    ServiceState.tracker.logNewInstall(true, true);
                } else if (!(country.compareTo("JP") == 0 || country.compareTo("DE") == 0 || country.compareTo("GB") == 0 || country.compareTo("FR") == 0 || country.compareTo("CA") == 0 || country.compareTo("AU") == 0 || country.compareTo("KR") == 0 || country.compareTo("NL") == 0 || country.compareTo("SE") == 0 || country.compareTo("CH") == 0 || country.compareTo("AE") == 0)) {
                    ServiceState.tracker.logNewInstall(false, false);
                } else {
                    ServiceState.tracker.logNewInstall(true, false);
                }
                ServiceState.countryPending = false;
            }
        }
        return 0;
    }

    /**
     * Appends a pending entry: order id as id, product id as sku, and "0" for count and retries,
     * growing all four arrays together. It then asks the tracker to verify the purchase with its
     * token. Duplicates are not checked here; the purchasedKeys guard in handlePurchase keeps one
     * call per order id.
     */
    public final void addPendingPurchase(String str, String str2, String str3, String str4) {
        String[] strArr = ServiceState.pendingIds;
        String[] resizeStrings = TextUtil.resizeStrings(strArr, TextUtil.lengthOf(strArr) + 1);
        ServiceState.pendingIds = resizeStrings;
        resizeStrings[TextUtil.lengthOf(resizeStrings) - 1] = str2;
        String[] strArr2 = ServiceState.pendingSkus;
        String[] resizeStrings2 = TextUtil.resizeStrings(strArr2, TextUtil.lengthOf(strArr2) + 1);
        ServiceState.pendingSkus = resizeStrings2;
        resizeStrings2[TextUtil.lengthOf(resizeStrings2) - 1] = str3;
        String[] strArr3 = ServiceState.pendingCounts;
        String[] resizeStrings3 = TextUtil.resizeStrings(strArr3, TextUtil.lengthOf(strArr3) + 1);
        ServiceState.pendingCounts = resizeStrings3;
        resizeStrings3[TextUtil.lengthOf(resizeStrings3) - 1] = "0";
        String[] strArr4 = ServiceState.pendingRetries;
        String[] resizeStrings4 = TextUtil.resizeStrings(strArr4, TextUtil.lengthOf(strArr4) + 1);
        ServiceState.pendingRetries = resizeStrings4;
        resizeStrings4[TextUtil.lengthOf(resizeStrings4) - 1] = "0";
        ServiceState.tracker.verifyPurchase(GameSettings.playerName, str2, str3, str4);
        // Resetting lastVerifyTime makes update's next verification pass wait a full 10 s after
        // this request.
        ServiceState.lastVerifyTime = GameBridge.millisecs();
        // Rebuilds pendingSave and saves at once, so the new entry is written before any server
        // answer arrives.
        buildSaveString();
        GameSettings.saveGame("intent buyIAP verify");
    }
}
