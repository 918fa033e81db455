/*
 * Wraps TextHolder's value; setText stores it and returns this for chaining.
 */
package com.ixdero.english_hangman;

class TextBox extends TextHolder {
	public final TextBox setText(String text) {
		super.setValue(text);
		return this;
	}

	public final String getText() {
		return getValue();
	}
}
