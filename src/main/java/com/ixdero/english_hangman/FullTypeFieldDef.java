package com.ixdero.english_hangman;

class FullTypeFieldDef extends TypedNode {
 /**
  * Registers a node named "fullType" with TypeRegistry.stringType and returns this for chaining.
  */
 public final FullTypeFieldDef addFullTypeField() {
  super.setup("fullType", 2, TypeRegistry.stringType);
  return this;
 }
}
