// Stand-in for the ad-mediation plugin's AdManager (consent, banner, interstitial, rewarded video): no ad is ever
// ready unless a test's own call fills a rewarded video, whose showing then grants its reward.
package com.ixdero.english_hangman;

class AdManager {
    private boolean consentStarted;
    private boolean initialized;
    private boolean rewardedReady;
    private boolean rewardPoints;
    private int consentStatus = -1;
    private int elapsedHours;

    /** Test switch: a rewarded video is loaded and ready to show. */
    void fillRewardedVideo() {
        rewardedReady = true;
    }

    void initConsent(boolean personalized, int elapsedHours) {
        consentStarted = true;
        this.elapsedHours = elapsedHours;
        // 2: not in the EU
        consentStatus = 2;
    }

    boolean isConsentStarted() {
        return consentStarted;
    }

    boolean isConsentPending() {
        return false;
    }

    boolean isConsentReady() {
        return false;
    }

    int getConsentStatus() {
        return consentStatus;
    }

    void resetConsentStatus() {
        consentStatus = -1;
    }

    int getElapsedHours() {
        return elapsedHours;
    }

    void initAds(int networks, int flags, boolean personalized, boolean testMode, int width, int height) {
        initialized = true;
    }

    boolean isInitialized() {
        return initialized;
    }

    boolean isRewardedReady() {
        return rewardedReady;
    }

    boolean isInterstitialReady() {
        return false;
    }

    boolean isBannerShowing() {
        return false;
    }

    int getRefreshSeconds() {
        return 60;
    }

    float getBannerScale() {
        return 1.0f;
    }

    void loadRewardedVideo(boolean retry) {
    }

    void loadInterstitial(boolean retry) {
    }

    void showRewardedVideo() {
        if (rewardedReady) {
            rewardedReady = false;
            rewardPoints = true;
        }
    }

    boolean hasRewardPoints() {
        return rewardPoints;
    }

    void consumeRewardPoints() {
        rewardPoints = false;
    }

    void showInterstitial() {
    }

    void showBanner(boolean top) {
    }

    void hideBanner() {
    }

    void onStopAds() {
    }

    void onPauseAds() {
    }

    void onResumeAds() {
    }

    void release() {
    }

    void setPlayerName(String name) {
    }
}
