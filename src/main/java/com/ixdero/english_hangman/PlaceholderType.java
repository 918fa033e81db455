/*
 * Type named "?" with no base type and no arguments.
 */
package com.ixdero.english_hangman;

class PlaceholderType extends Argument {
	public final PlaceholderType create() {
		super.setup("?", 0, null, new Argument[0]);
		return this;
	}
}
