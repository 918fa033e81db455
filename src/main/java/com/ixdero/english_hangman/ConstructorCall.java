/*
 * Configures this node as a "new" node with type-table entry 1 and no arguments, then returns it
 * for chaining.
 */
package com.ixdero.english_hangman;

class ConstructorCall extends BaseNode {
	public final ConstructorCall instantiate() {
		super.setup("new", 0, TypeRegistry.typeTable[1], new Argument[0]);
		return this;
	}

}
