/*
 * Sets this node up as "new" with a string and a type-table argument, then returns it for
 * chaining.
 */
package com.ixdero.english_hangman;

class ConstructorRegistration extends BaseNode {

    public final ConstructorRegistration registerConstructor() {
        super.setup(
                "new",
                0,
                TypeRegistry.typeTable[6],
                new Argument[]{TypeRegistry.stringType, TypeRegistry.typeTable[5]}
        );
        return this;
    }
}
