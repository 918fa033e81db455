package com.ixdero.english_hangman;

class FullTypeDef extends BaseRequest {
	public final FullTypeDef init() {
		// Reads TypeRegistry.stringType, so that field must be set before init runs.
		super.setup("FullType",8,TypeRegistry.stringType,new Argument[0]);
		return this;
	}
}
