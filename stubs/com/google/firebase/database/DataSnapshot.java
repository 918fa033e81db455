// Stand-in for Firebase Database's DataSnapshot: a is exists.
package com.google.firebase.database;

import U0.b_2;

public final class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public boolean a() {
        return value != null;
    }

    public <T> T getValue(Class<T> type) {
        if (value == null) {
            return null;
        }
        if (!type.isInstance(value)) {
            throw new b_2("Failed to convert value of type " + value.getClass().getName() + " to " + type.getName());
        }
        return type.cast(value);
    }
}
