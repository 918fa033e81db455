package com.ixdero.english_hangman;

class FullTypeDef extends BaseRequest {
	public final FullTypeDef init() {
		Parameter[] noParams;
		noParams=new Parameter[0];
		// Reads TypeRegistry.booleanType, so that field must be set before init runs.
		super.define("FullType",8,TypeRegistry.booleanType,noParams);
		return this;
	}
}
