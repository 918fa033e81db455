package com.ixdero.english_hangman;

class ResultFactory {

    LinkedObjectList source;

    public final ResultFactory setSource(LinkedObjectList anchor) {
        source = anchor;
        return this;
    }

    /**
     * Each call makes a new ResultSet over the same stored source list.
     */
    public final LinkedCursor build() {
        return new LinkedCursor().init(source);
    }
    
    ResultFactory() {
        source = null;
    }
}
