package com.ixdero.english_hangman;

class NewFloatObjectType extends BaseNode {
   public final NewFloatObjectType create() {
      // Constructor taking one floatType argument, read when create runs.
      super.setup("new", 0, TypeRegistry.typeTable[3], new Argument[]{TypeRegistry.floatType});
      return this;
   }
}
