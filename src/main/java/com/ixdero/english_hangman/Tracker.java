/*
 * Wraps Firebase Realtime Database, Analytics and Remote Config for the game. initialize must run
 * first: it creates the clients on a single background executor, with Analytics created on the UI
 * thread, and every other method checks its client field for null and does nothing until that work
 * is done. Database reads and writes are queued on the same executor, so they start in the order
 * they were submitted. Their results arrive later through Firebase listeners, which update
 * volatile or lock-guarded fields that the game polls with getLastResponse, getValue and
 * getConfig. cleanup shuts the executor down and empties the caches.
 */
package com.ixdero.english_hangman;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

class Tracker {

    /**
     * Static, so the most recently built Tracker or the latest initialize call decides which
     * activity every instance uses for UI-thread work.
     */
    private static Context appContext;
    private static Activity activity;

    public static void log(String string) {
    }

    public Tracker() {
        activity = ActivityProvider.getInstance().getActivity();
        appContext = activity.getApplicationContext();
        // One worker thread runs all database work one task at a time, in the order it was
        // submitted.
        this.executor = Executors.newSingleThreadExecutor();
    }

    // Firebase instances
    private FirebaseApp firebaseApp = null;
    /**
     * Volatile because the executor thread writes it while game-thread calls read it for their
     * null checks.
     */
    private volatile FirebaseDatabase databaseRef = null;
    /**
     * Written from the UI thread inside initialize, so it can still be null after the executor
     * task has finished.
     */
    private volatile FirebaseAnalytics frsAnalytics = null;
    private volatile FirebaseRemoteConfig frsRemoteConfig = null;

    /**
     * The f fields are fragments joined to form database path names; changing any of them changes
     * which nodes are read or written.
     */
    public String f1 = "11";
    public String f2 = "23";
    public String f3 = "S";
    public String f4 = "h";
    public String f5 = "v";
    public String f6 = "a";
    public String f7 = "l";
    public String f8 = "e";
    public String f9 = "In";
    public String f10 = "I";
    public String f11 = "33";
    public String f12 = "s";
    public String f13 = "AP";
    public String f14 = "ur";
    public String f15 = "chase";
    public String f16 = "s";
    public String f17 = "ll";
    public String f18 = "es";
    public String f19 = "rs";
    public String f20 = "Lo";
    public String f21 = "g";
    public String f22 = "a";
    public String f23 = "go";
    public String f24 = "dotp";
    public String f25 = "U";
    public String f26 = "se";
    public String f27 = "G";
    public String f28 = "i";
    public String f29 = "t";
    public String f30 = "sa";
    public String f31 = "r";
    public String f32 = "e";


    // Thread safety
    private final AtomicBoolean isReady = new AtomicBoolean(false);
    private final AtomicBoolean eventsDisabled = new AtomicBoolean(false);

    // Firebase data caches
    private Map<String, String> configCache = new HashMap<>(); // Remote Config cache
    /**
     * One timestamp covers every entry in configCache, so all entries expire together.
     */
    private long configCacheTime = 0;

    private Map<String, Object> dbCache = new HashMap<>(); // Database cache
    private final Object configLock = new Object();
    private final Object dbLock = new Object();

    private Map<String, Object> userCache = new HashMap<>(); // User cache
    private final Object userLock = new Object();

    /**
     * Last string read by requestGive; empty means there is nothing to act on.
     */
    private volatile String requestGive = "";
    /**
     * Set while a requestGive read is in flight and cleared on every completion path.
     */
    private final AtomicBoolean giveRequestRunning = new AtomicBoolean(false);

    /**
     * Keyed by the raw purchase id exactly as passed to syncPurchase, not the dashed form used in
     * the database path.
     */
    private final java.util.Map<String, String> purchase = new HashMap<>();
    private final Object purchaseLock = new Object();

    // Background thread
    private ExecutorService executor;

    // Date format cache
    private String cachedDate = null;
    /**
     * Only the executor thread reaches getDateKey, so these fields go unguarded.
     */
    private long cachedDateTime = 0;

    /**
     * Get date in GMT+8 format (with cache for better performance)
     */
    private String getDateKey() {
        long now = System.currentTimeMillis();

        // Cache 1 minute to avoid recalculation
        if (cachedDate == null || (now - cachedDateTime) > 60000) {
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            // A fixed zone means every device splits days at the same instant, whatever its local
            // time zone.
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            cachedDate = dateFormat.format(new Date(now));
            cachedDateTime = now;
        }

        return cachedDate;
    }

    /**
     * Increments the install counter for the given country suffix and date
     */
    private void incrementCounter(String country, String dateKey) {
        // The counter node name is the joined fragments followed by the country suffix, and an
        // empty suffix selects the main counter.
        String path = f9 + f12 + f29 + f6 + f17 + country;
        databaseRef.getReference(path)
                .child(dateKey)
                .setValue(ServerValue.increment(1L))
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        String name = country.isEmpty() ? "main" : country;
                        if (task.isSuccessful()) {
                            log(name + " counter updated successfully");
                        } else {
                            log(name + " counter failed: " + task.getException());
                        }
                    }
                });
    }

    /**
     * Clears the user cache
     */
    public void clearUserCache() {
        synchronized (userLock) {
            userCache.clear();
        }
        log("User cache cleared");
    }

    /**
     * Gets a remote config value, cached for five minutes
     */
    public String getConfig(String key) {
        // Before Remote Config exists this returns an empty string and caches nothing.
        if (frsRemoteConfig != null) {
            synchronized (configLock) {
                long now = System.currentTimeMillis();
                // A miss happens when the key was never cached or the shared five-minute window
                // has passed; after clearConfigCache the time is 0, so the first call misses and
                // starts a new window.
                if (!configCache.containsKey(key) || (now - configCacheTime) >= 5 * 60 * 1000) {
                    // Cache miss: get from Firebase and update the cache
                    try {
                        String result = frsRemoteConfig.getString(key);
                        // Null becomes empty, so a cache hit never returns null.
                        if (result == null) result = "";

                        // The cache shares one time, so it is dropped whole once that expires.
                        if ((now - configCacheTime) >= 5 * 60 * 1000) {
                            configCache.clear();
                            // The window restarts from this call, and keys fetched later share it
                            // even though they were cached more recently.
                            configCacheTime = now;
                        }
                        configCache.put(key, result);

                        return result;
                    } catch (Exception e) {
                        log("Error getting config: " + e.getMessage());
                        return "";
                    }
                } else {
                    // Cache hit: return cached value
                    return configCache.get(key);
                }
            }
        } else {
            return "";
        }
    }

    public boolean isReady() {
        // Reports only that the database client exists; it does not read the isReady flag, which
        // guards logNewInstall.
        return databaseRef != null;
    }

    /**
     * Logs an event
     */
    public void logEvent(String eventName) {
        // Calls made before Analytics exists, or while eventsDisabled is set, are dropped rather
        // than queued.
        if (!eventsDisabled.get()) {
            if (frsAnalytics != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Bundle bundle = new Bundle();

                            // The event name also fills item_id, item_name and content_type.
                            bundle.putString("item_id", eventName);
                            bundle.putString("item_name", eventName);
                            bundle.putString("content_type", eventName);

                            frsAnalytics.logEvent(eventName, bundle);

                            log("newEvent - ".concat(eventName));
                        } catch (Exception e) {
                            log("Error logging event: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    public void logNewInstall(boolean HI, boolean US) {
        log("newinstall is call");
        // compareAndSet lets an install be counted at most once per Tracker, and only once the
        // database is up; a call made before then leaves the flag unset, so a later call can still
        // count it.
        if (databaseRef != null && isReady.compareAndSet(false, true)) {
            log("newinstall entering");
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        log("newInstall");

                        // Get date key (cached)
                        String dateKey = getDateKey();

                        // Main counter
                        incrementCounter("", dateKey);

                        // check HI
                        if (HI) {
                            incrementCounter("HI", dateKey);
                        }

                        // check US
                        if (US) {
                            incrementCounter("US", dateKey);
                        }

                    } catch (Exception e) {
                        log("Error in newInstall: " + e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Initialize Firebase Database, Analytics and Remote Config
     */
    public void initialize() {
        // The activity is read again here in case it changed since the constructor ran.
        activity = ActivityProvider.getInstance().getActivity();
        appContext = activity.getApplicationContext();

        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // 1. Storage
                    firebaseApp = FirebaseApp.initializeApp(activity);

                    // 2. Database
                    databaseRef = FirebaseDatabase.getInstance();
                    // Firebase accepts this only before any reference is taken from the instance,
                    // which is why it comes straight after getInstance.
                    databaseRef.setPersistenceEnabled(true);
                    log("Init FirebaseDatabase");

                    // 3. Analytics - Main Thread
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            frsAnalytics = FirebaseAnalytics.getInstance(activity);
                            log("Init FirebaseAnalytics");
                        }
                    });

                    // 4. Remote Config
                    frsRemoteConfig = FirebaseRemoteConfig.getInstance();

                    // Set config settings
                    FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600L).build(); // 3600 => 1hr
                    frsRemoteConfig.setConfigSettingsAsync(configSettings);

                    frsRemoteConfig.fetchAndActivate().addOnCompleteListener(
                        new OnCompleteListener<Boolean>() {
                            @Override
                            public void onComplete(Task<Boolean> task) {
                                if (task.isSuccessful()) {
                                    log("Init FirebaseRemoteConfig");
                                } else {
                                    log("FirebaseRemoteConfig init failed: " + task.getException());
                                }
                            }
                        });

                } catch (Exception e) {
                    log("Error during initialization: " + e.getMessage());
                }
            }
        });
    }

    /**
     * Cleanup caches and threads
     */
    public void cleanup() {
        if (executor != null && !executor.isShutdown()) {
            // After shutdown, any method that submits to the executor throws
            // RejectedExecutionException to its caller.
            executor.shutdown();
        }

        clearDbCache();
        clearUserCache();
        clearConfigCache();

        log("Cleanup completed");
    }

    // Purchase cache methods
    /**
     * Returns the synced purchase value for the key
     */
    public String getValue(String key) {
        synchronized (purchaseLock) {
            String value = purchase.get(key);
            // An empty string means the id has not been synced yet.
            return value != null ? value : ""; // Return empty instead of null
        }
    }

    public String getLastResponse() {
        // Holds the last requestGive result until resetGive clears it.
        return requestGive; // Direct read volatile
    }

    /**
     * Request_Give
     */
    public void requestGive(String player) {
        // Only one read runs at a time; calls made while one is in flight are dropped, not queued.
        if (databaseRef != null && giveRequestRunning.compareAndSet(false, true)) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        log("Request_Give - ".concat(player));

                        String path = f27 + f28 + f5 + f8;
                        databaseRef.getReference(path)
                            .child(player)
                            .addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onCancelled(DatabaseError databaseError) {
                                    log("Request_Give cancelled: " + databaseError.getMessage());
                                    giveRequestRunning.set(false);
                                }

                                @Override
                                public void onDataChange(DataSnapshot dataSnapshot) {
                                    try {
                                        if (dataSnapshot.exists()) {
                                            String tempRequest = "";
                                            try {
                                                // A value stored as something other than a string
                                                // throws DatabaseException and counts as empty.
                                                tempRequest = dataSnapshot.getValue(String.class);
                                            } catch (DatabaseException e) {
                                                tempRequest = "";
                                            }

                                            requestGive = tempRequest;
                                            log("Request_Give success - data received");
                                        } else {
                                            requestGive = "";
                                            log("Request_Give - no data found");
                                        }
                                    } catch (Exception e) {
                                        log("Error in Request_Give onDataChange: " + e.getMessage());
                                    } finally {
                                        // The flag is cleared in finally so the next request can
                                        // start even if handling the snapshot threw.
                                        giveRequestRunning.set(false);
                                    }
                                }
                            });
                    } catch (Exception e) {
                        log("Error in Request_Give: " + e.getMessage());
                        // If the read could not be started, no callback will ever clear the flag,
                        // so it is cleared here.
                        giveRequestRunning.set(false);
                    }
                }
            });
        }
    }

    /**
     * Reset_Give
     */
    public void resetGive(String player, String answers) {
        // Cleared at once: the next frame must not apply the same commands again.
        requestGive = "";
        // The answers string overwrites the player's node under the same path that requestGive
        // reads.
        if (databaseRef != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        log("Reset_Give - " + player);

                        String path = f27 + f28 + f5 + f8;
                        databaseRef.getReference(path)
                                .child(player)
                                .setValue(answers)
                                .addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(Task<Void> task) {
                                        if (task.isSuccessful()) {
                                            log("Reset_Give completed successfully");
                                        } else {
                                            log("Reset_Give failed: " + task.getException());
                                        }
                                    }
                                });

                    } catch (Exception e) {
                        log("Error in Reset_Give: " + e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Purchase methods
     */

    /**
     * ResetPurchase
     */
    public void resetPurchase(String response, String response2) {
        if (databaseRef != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        log("ResetPurchase - " + response);

                        // Firebase keys may not contain '.', so dots become dashes; e.g. "a.b.c"
                        // is written as "a-b-c".
                        String changed = response2.replace(".", "-");

                        String path = f23 + f24 + f14 + f15 + f16;

                        // The purchase's is_validated child is set to "TAKEN", and syncPurchase
                        // reads that same child.
                        databaseRef.getReference(path)
                                .child(response)
                                .child(changed)
                                .child("is_validated")
                                .setValue("TAKEN")
                                .addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(Task<Void> task) {
                                        if (task.isSuccessful()) {
                                            log("ResetPurchase completed successfully");
                                        } else {
                                            log("ResetPurchase failed: " + task.getException());
                                        }
                                    }
                                });

                    } catch (Exception e) {
                        log("Error in ResetPurchase: " + e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * SyncPurchase
     */
    public void syncPurchase(String response, String response2) {
        if (databaseRef != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The read results go only into the purchase map, which getValue polls
                        // later.
                        log("SincPurchase - " + response);

                        String changed = response2.replace(".", "-");

                        String path = f23 + f24 + f14 + f15 + f16;

                        databaseRef.getReference(path)
                                .child(response)
                                .child(changed)
                                .child("is_validated")
                                .addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onCancelled(DatabaseError databaseError) {
                                        log("SincPurchase cancelled: " + databaseError.getMessage());
                                    }

                                    @Override
                                    public void onDataChange(DataSnapshot dataSnapshot) {
                                        try {
                                            if (dataSnapshot.exists()) {
                                                String value = (String) dataSnapshot.getValue(String.class);

                                                // Cache the receipt in the purchase cache
                                                synchronized (purchaseLock) {
                                                    // Stored under the original id rather than the
                                                    // dashed key, so getValue must be called with the id
                                                    // as it was passed here.
                                                    purchase.put(response2, value);
                                                }

                                                log("SincPurchase success - data received");
                                            } else {
                                                log("SincPurchase - no data found");
                                            }
                                        } catch (Exception e) {
                                            log("Error in SincPurchase onDataChange: " + e.getMessage());
                                        }
                                    }
                                });

                    } catch (Exception e) {
                        log("Error in SincPurchase: " + e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * VerifyPurchase
     */
    public void verifyPurchase(String response, String response2, String response3, String response4) {
        if (databaseRef != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        log("VerifyPurchase - " + response);

                        String changed = response2.replace(".", "-");
                        String path = f23 + f24 + f14 + f15 + f16;

                        // The node is written in one step, so fields from an earlier write under
                        // the same key do not survive.
                        PurchaseReceipt receipt = new PurchaseReceipt(response3, response2, response4);

                        databaseRef.getReference(path)
                                .child(response)
                                .child(changed)
                                .setValue(receipt)
                                .addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(Task<Void> task) {
                                        if (task.isSuccessful()) {
                                            log("VerifyPurchase completed successfully");
                                        } else {
                                            log("VerifyPurchase failed: " + task.getException());
                                        }
                                    }
                                });
                    } catch (Exception e) {
                        log("Error in VerifyPurchase: " + e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Cache clearing methods
     */
    public void clearConfigCache() {
        synchronized (configLock) {
            configCache.clear();
            // A zero time makes the next getConfig a miss and starts a new window.
            configCacheTime = 0;
        }
        log("Config cache cleared");
    }

    public void clearDbCache() {
        synchronized (dbLock) {
            dbCache.clear();
        }
        log("DB cache cleared");
    }

    /**
     * setConsent
     */
    public void setConsent(boolean personalized) {
        if (frsAnalytics != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Collection is switched on, and analytics storage, ad storage and ad user
                        // data are always granted; only ad personalization follows the argument.
                        frsAnalytics.setAnalyticsCollectionEnabled(true);

                        Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> dict = new EnumMap<>(FirebaseAnalytics.ConsentType.class);

                        dict.put(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE, FirebaseAnalytics.ConsentStatus.GRANTED);
                        dict.put(FirebaseAnalytics.ConsentType.AD_STORAGE, FirebaseAnalytics.ConsentStatus.GRANTED);
                        dict.put(FirebaseAnalytics.ConsentType.AD_USER_DATA, FirebaseAnalytics.ConsentStatus.GRANTED);

                        if (personalized) {
                            log("-------->Analytic Consent Personalize");
                            dict.put(FirebaseAnalytics.ConsentType.AD_PERSONALIZATION, FirebaseAnalytics.ConsentStatus.GRANTED);
                        } else {
                            log("-------->Analytic NOT Consent Personalize");
                            dict.put(FirebaseAnalytics.ConsentType.AD_PERSONALIZATION, FirebaseAnalytics.ConsentStatus.DENIED);
                        }

                        frsAnalytics.setConsent(dict);
                    } catch (Exception e) {
                        log("Error setting consent: " + e.getMessage());
                    }
                }
            });
        }
    }
}
