package com.ixdero.english_hangman;

class BoxStringInstruction extends BaseNode {
   /**
    * Declares BoxString with one booleanType parameter, returning typeTable[0].
    */
   public final BoxStringInstruction configure() {
      Parameter arrayOfParameter[] = new Parameter[1];
      arrayOfParameter[0] = TypeRegistry.booleanType;
      super.declare("cerberus.boxes.BoxString", 0, TypeRegistry.typeTable[0], arrayOfParameter);
      return this;
   }

}
