/*
 * Keeps a StringKeyedTree and, on each build, returns a new ElementQueue headed at that tree's
 * current first node. setSource returns this so it can be chained.
 */
package com.ixdero.english_hangman;

class ElementQueueSource {
    StringKeyedTree source;

    public ElementQueueSource() {
        source = null;
    }

    public final ElementQueueSource setSource(StringKeyedTree value) {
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
