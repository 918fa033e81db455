/*
 * Declares the "new" instruction, taking no arguments and returning typeTable[2].
 */
package com.ixdero.english_hangman;

class NewInstruction extends BaseNode {
   public final NewInstruction configure() {
      super.setup("new", 0, TypeRegistry.typeTable[2], new Argument[0]);
      return this;
   }

}
