// Stand-in for Firebase Realtime Database: one in-memory tree of values; f is getReference.
package com.google.firebase.database;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();
    final Map<String, Object> root = new LinkedHashMap<>();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public void setPersistenceEnabled(boolean enabled) {
    }

    public DatabaseReference f(String path) {
        return new DatabaseReference(this, "").g(path);
    }

    /** Test access: the value stored at a slash-separated path, or null. */
    public static Object valueAt(String path) {
        return instance.f(path).read();
    }

    /** Test access: empties the tree. */
    public static void reset() {
        synchronized (instance.root) {
            instance.root.clear();
        }
    }
}
