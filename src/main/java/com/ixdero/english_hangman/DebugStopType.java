package com.ixdero.english_hangman;

class DebugStopType extends BaseNode {
	public final DebugStopType init() {
		Parameter[] noParams;
		noParams=new Parameter[0];
		// Reads TypeRegistry.unboxIntType, so that field must be set before init runs.
		super.define("cerberus.lang.DebugStop",0,TypeRegistry.unboxIntType,noParams);
		return this;
	}
}
