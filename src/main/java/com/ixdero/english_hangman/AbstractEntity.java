/*
 * Declares an abstract, memberless NamedException subclass visible only within this package.
 */
package com.ixdero.english_hangman;

abstract class AbstractEntity extends NamedException {}
