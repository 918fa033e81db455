// Stand-in for Firebase Database's DataSnapshot.
package com.google.firebase.database;

public final class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    public <T> T getValue(Class<T> type) {
        if (value == null) {
            return null;
        }
        // Exact types only: the real SDK converts maps to classes and numbers between types.
        if (!type.isInstance(value)) {
            throw new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to " + type.getName());
        }
        return type.cast(value);
    }
}
