package com.ixdero.english_hangman;

class UnboxBoolInstruction extends BaseNode {
   /**
    * Declares UnboxBool with one typeTable[0] parameter, returning boolType.
    */
   public final UnboxBoolInstruction create() {
      super.setup("cerberus.boxes.UnboxBool", 0, TypeRegistry.boolType, new Argument[]{TypeRegistry.typeTable[0]});
      return this;
   }

}
