package com.ixdero.english_hangman;

class FullTypeDef extends BaseRequest {
	public final FullTypeDef init() {
		Argument[] noParams;
		noParams=new Argument[0];
		// Reads TypeRegistry.stringType, so that field must be set before init runs.
		super.setup("FullType",8,TypeRegistry.stringType,noParams);
		return this;
	}
}
