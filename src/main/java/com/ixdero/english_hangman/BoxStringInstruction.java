package com.ixdero.english_hangman;

class BoxStringInstruction extends BaseNode {
   /**
    * Declares BoxString with one stringType parameter, returning typeTable[0].
    */
   public final BoxStringInstruction create() {
      Argument arrayOfParameter[] = new Argument[1];
      arrayOfParameter[0] = TypeRegistry.stringType;
      super.setup("cerberus.boxes.BoxString", 0, TypeRegistry.typeTable[0], arrayOfParameter);
      return this;
   }

}
