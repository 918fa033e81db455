package com.ixdero.english_hangman;

class NewInstruction extends BaseNode {
   /**
    * Declares "new" with no parameters, returning typeTable[2].
    */
   public final NewInstruction configure() {
      Argument arrayOfParameter[] = new Argument[0];
      super.setup("new", 0, TypeRegistry.typeTable[2], arrayOfParameter);
      return this;
   }

}
