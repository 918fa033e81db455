package com.ixdero.english_hangman;

class UnboxBoolInstruction extends BaseNode {
   /**
    * Declares UnboxBool with one typeTable[0] parameter, returning boolType.
    */
   public final UnboxBoolInstruction create() {
      Argument arrayOfParameter[] = new Argument[1];
      arrayOfParameter[0] = TypeRegistry.typeTable[0];
      super.setup("cerberus.boxes.UnboxBool", 0, TypeRegistry.boolType, arrayOfParameter);
      return this;
   }

}
