package com.ixdero.english_hangman;

class CompareInstruction extends BaseRequest {
   /**
    * Declares "Compare" with one typeTable[2] parameter, returning intType.
    */
   public final CompareInstruction configure() {
      Argument arrayOfParameter[] = new Argument[1];
      arrayOfParameter[0] = TypeRegistry.typeTable[2];
      super.setup("Compare", 0, TypeRegistry.intType, arrayOfParameter);
      return this;
   }

}
