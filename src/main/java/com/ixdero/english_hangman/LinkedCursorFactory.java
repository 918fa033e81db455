package com.ixdero.english_hangman;

class LinkedCursorFactory {

    LinkedObjectList source;

    public final LinkedCursorFactory setSource(LinkedObjectList list) {
        source = list;
        return this;
    }

    /**
     * Each call makes a new LinkedCursor over the same stored source list.
     */
    public final LinkedCursor build() {
        return new LinkedCursor().init(source);
    }
    
    LinkedCursorFactory() {
        source = null;
    }
}
