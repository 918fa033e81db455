package com.ixdero.english_hangman;

/**
 * Exposes TextHolder's value as text. setText returns this for chaining.
 */
class ShaderSourceScanner extends TextHolder {
	public final ShaderSourceScanner setText(String text) {
		super.setValue(text);
		return this;
	}

	public final String getText() {
		return getValue();
	}
}
