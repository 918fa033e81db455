package com.ixdero.english_hangman;

class XmlException extends NamedException {

	/**
	 * Passes name and cause to the parent initializer and returns this for chaining.
	 */
	public final XmlException withEntry(String name, BaseException cause) {
		super.initialize(name, cause);
		return this;
	}
}
