package com.ixdero.english_hangman;

class SourceBuilder2 {
    RedBlackTree3 source;

    public SourceBuilder2() {
        source = null;
    }

    public final SourceBuilder2 setSource(RedBlackTree3 value) {
        source = value;
        return this;
    }

    /**
     * Reads the source anew on every build. Calling this before setSource throws a
     * NullPointerException.
     */
    public final ElementQueue build() {
        return new ElementQueue().setHead(source.firstNode());
    }
}
