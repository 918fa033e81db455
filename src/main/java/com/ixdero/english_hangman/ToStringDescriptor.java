/*
 * Describes a request named ToString that takes no arguments and returns the string type.
 */
package com.ixdero.english_hangman;

class ToStringDescriptor extends BaseRequest
{
   public final ToStringDescriptor describe()
   {
      super.setup("ToString", 0, TypeRegistry.stringType, new Argument[0]);
      return this;
   }
}
