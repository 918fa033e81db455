package com.ixdero.english_hangman;

class NewUnboxIntType extends BaseNode {
   public final NewUnboxIntType create() {
      // Constructor for typeTable[3] taking one intType argument, read at creation.
      super.setup("new", 0, TypeRegistry.typeTable[3], new Argument[]{TypeRegistry.intType});
      return this;
   }
}
