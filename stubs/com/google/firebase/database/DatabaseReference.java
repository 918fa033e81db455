// Stand-in for Firebase Database's DatabaseReference.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DatabaseReference {
    private final FirebaseDatabase db;
    private final String path;

    DatabaseReference(FirebaseDatabase db, String path) {
        this.db = db;
        this.path = path;
    }

    public DatabaseReference child(String child) {
        String p = path.isEmpty() ? child : path + "/" + child;
        return new DatabaseReference(db, p.replaceAll("/+", "/").replaceAll("^/|/$", ""));
    }

    @SuppressWarnings("unchecked")
    public Task<Void> setValue(Object value) {
        synchronized (db.root) {
            String[] keys = path.split("/");
            Map<String, Object> node = db.root;
            for (int i = 0; i < keys.length - 1; i++) {
                Object next = node.get(keys[i]);
                if (!(next instanceof Map)) {
                    next = new LinkedHashMap<String, Object>();
                    node.put(keys[i], next);
                }
                node = (Map<String, Object>) next;
            }
            String last = keys[keys.length - 1];
            if (value instanceof ServerValue.Increment) {
                Object old = node.get(last);
                long base = old instanceof Number ? ((Number) old).longValue() : 0L;
                node.put(last, base + ((ServerValue.Increment) value).amount);
            } else {
                // Anything else is stored as a map of its public instance fields, so a Long,
                // Boolean or Map becomes an empty map and getters are ignored; the real SDK stores
                // numbers, booleans and maps as values and reads getters.
                node.put(last, toStored(value));
            }
        }
        return new Task<>();
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        // Calls back at once on the calling thread and never calls onCancelled; the real SDK
        // answers asynchronously.
        listener.onDataChange(new DataSnapshot(read()));
    }

    @SuppressWarnings("unchecked")
    Object read() {
        synchronized (db.root) {
            Object node = db.root;
            for (String key : path.split("/")) {
                if (!(node instanceof Map)) {
                    return null;
                }
                node = ((Map<String, Object>) node).get(key);
            }
            return node;
        }
    }

    /** Strings are stored as they are, other objects as a map of their public fields. */
    private static Object toStored(Object value) {
        if (value instanceof String) {
            return value;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        for (Field f : value.getClass().getFields()) {
            if (!Modifier.isStatic(f.getModifiers())) {
                try {
                    f.setAccessible(true);
                    Object v = f.get(value);
                    if (v != null) {
                        map.put(f.getName(), toStored(v));
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return map;
    }
}
