/*
 * Stores a message and a cause, and takes the class name from TypeRegistry.typeOf, with a fixed
 * name when that returns null. It then keeps the part after the last dot as simpleName.
 */
package com.ixdero.english_hangman;

abstract class NamedException extends BaseException {
 String message = "";
 BaseException cause = null;
 String simpleName = "";
 String className = "";

 public final NamedException initialize(String message, BaseException cause) {
  this.message = message;
  this.cause = cause;
  Argument argument = TypeRegistry.typeOf(this);
  if (argument != null) {
   this.className = argument.getName();
  } else {
   this.className = "diddy.exception.DiddyException";
  }
  // For example, a.b.MyError gives MyError; a name with no dot is used whole.
  if (this.className.indexOf(".") != -1) {
   simpleName = TextUtil
    .substringFrom(this.className, this.className.lastIndexOf(".") + 1);
  } else {
   this.simpleName = this.className;
  }
  return this;
 }
}
