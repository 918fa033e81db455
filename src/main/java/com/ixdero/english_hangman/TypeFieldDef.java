package com.ixdero.english_hangman;

class TypeFieldDef extends TypedNode {
 /**
  * Registers a node named "type" with TypeRegistry.stringType and returns this for chaining.
  */
 public final TypeFieldDef addTypeField() {
  super.setup("type", 2, TypeRegistry.stringType);
  return this;
 }
}
