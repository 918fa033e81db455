package com.ixdero.english_hangman;

class ValueType extends TypedNode {
	public final ValueType create() {
		// The field type is read from floatType, so FloatObjectType.create must run first.
		super.setup("value", 0, TypeRegistry.floatType);
		return this;
	}
}
