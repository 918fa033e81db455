package com.ixdero.english_hangman;

class TypeFieldDef extends TypedNode {
 /**
  * Registers a node named "type" with TypeRegistry.booleanType and returns this for chaining.
  */
 public final TypeFieldDef addTypeField() {
  super.setup("type", 2, TypeRegistry.booleanType);
  return this;
 }
}
