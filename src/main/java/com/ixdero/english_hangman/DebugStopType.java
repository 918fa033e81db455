package com.ixdero.english_hangman;

class DebugStopType extends BaseNode {
	public final DebugStopType create() {
		// Reads TypeRegistry.intType, so that field must be set before create runs.
		super.setup("cerberus.lang.DebugStop",0,TypeRegistry.intType,new Argument[0]);
		return this;
	}
}
