/*
 * Sets this TypedNode up with the name "cause", the value 2 and entry 5 of TypeRegistry.typeTable,
 * then returns it for chaining.
 */
package com.ixdero.english_hangman;

class CauseNode extends TypedNode {
    public final CauseNode build() {
        setup("cause", 2, TypeRegistry.typeTable[5]);
        return this;
    }
}
