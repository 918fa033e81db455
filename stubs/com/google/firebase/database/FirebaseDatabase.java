// Stand-in for Firebase Realtime Database: one in-memory tree of values.
package com.google.firebase.database;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();
    final Map<String, Object> root = new LinkedHashMap<>();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    /**
     * Ignored: the tree lives only in this process's memory.
     */
    public void setPersistenceEnabled(boolean enabled) {
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, "").child(path);
    }

    /** Test access: the value stored at a slash-separated path, or null. */
    public static Object valueAt(String path) {
        return instance.getReference(path).read();
    }

    /** Test access: empties the tree. */
    public static void reset() {
        synchronized (instance.root) {
            instance.root.clear();
        }
    }
}
