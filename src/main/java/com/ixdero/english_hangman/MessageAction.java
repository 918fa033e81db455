/*
 * Calls setup with "Message", 8, the string type and no arguments.
 */
package com.ixdero.english_hangman;

class MessageAction extends BaseRequest {
	public final MessageAction configureMessage() {
		super.setup("Message",8,TypeRegistry.stringType,new Argument[0]);
		return this;
	}
}
