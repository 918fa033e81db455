// Stand-in for Firebase Database's DatabaseError.
package com.google.firebase.database;

public final class DatabaseError {
    private final String message;

    /**
     * Firebase's DatabaseError has no public constructor.
     */
    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
