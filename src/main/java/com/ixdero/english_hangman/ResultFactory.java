package com.ixdero.english_hangman;

class ResultFactory {

    LinkedObjectList source;

    public final ResultFactory setSource(LinkedObjectList list) {
        source = list;
        return this;
    }

    /**
     * Each call makes a new LinkedCursor over the same stored source list.
     */
    public final LinkedCursor build() {
        return new LinkedCursor().init(source);
    }
    
    ResultFactory() {
        source = null;
    }
}
