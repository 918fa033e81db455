/*
 * Abstract base that holds a Component owner and returns itself from self.
 */
package com.ixdero.english_hangman;

abstract class ComponentHolder {
 Component owner;

 public final ComponentHolder self() {
  return this;
 }
}
