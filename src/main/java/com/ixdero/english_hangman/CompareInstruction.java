package com.ixdero.english_hangman;

class CompareInstruction extends BaseRequest {
   /**
    * Declares "Compare" with one typeTable[2] parameter, returning intType.
    */
   public final CompareInstruction configure() {
      super.setup("Compare", 0, TypeRegistry.intType, new Argument[]{TypeRegistry.typeTable[2]});
      return this;
   }

}
