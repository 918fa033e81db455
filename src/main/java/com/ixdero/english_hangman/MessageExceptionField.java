/*
 * Builds a field node named message with 2 and the string type.
 */
package com.ixdero.english_hangman;

class MessageExceptionField extends TypedNode {
	public final MessageExceptionField build() {
		super.setup("message", 2, TypeRegistry.stringType);
		return this;
	}
}
