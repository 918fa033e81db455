// Stand-in for Firebase Remote Config: getString returns "" unless a test sets a value.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
    private static final Map<String, String> values = new ConcurrentHashMap<>();

    /** Test switch: the value getString returns for key (null removes it). */
    public static void setTestValue(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public String getString(String key) {
        String v = values.get(key);
        return v != null ? v : "";
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return new Task<>();
    }

    public Task<Boolean> fetchAndActivate() {
        // Already complete with no fetch; values come only from setTestValue.
        return new Task<>();
    }
}
