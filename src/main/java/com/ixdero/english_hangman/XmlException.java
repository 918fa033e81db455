package com.ixdero.english_hangman;

class XmlException extends NamedException {

	/**
	 * Passes message and cause to the parent initializer and returns this for chaining.
	 */
	public final XmlException withEntry(String message, BaseException cause) {
		super.initialize(message, cause);
		return this;
	}
}
