package com.ixdero.english_hangman;

class BoxStringInstruction extends BaseNode {
   /**
    * Declares BoxString with one stringType parameter, returning typeTable[0].
    */
   public final BoxStringInstruction create() {
      super.setup("cerberus.boxes.BoxString", 0, TypeRegistry.typeTable[0], new Argument[]{TypeRegistry.stringType});
      return this;
   }

}
