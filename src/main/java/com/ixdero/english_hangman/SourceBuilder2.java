package com.ixdero.english_hangman;

class SourceBuilder2 {
    DataSource source;

    public SourceBuilder2() {
        source = null;
    }

    public final SourceBuilder2 setSource(DataSource value) {
        source = value;
        return this;
    }

    /**
     * Reads the source anew on every build. Calling this before setSource throws a
     * NullPointerException.
     */
    public final SourceValue build() {
        return new SourceValue().init(source.read());
    }
}
