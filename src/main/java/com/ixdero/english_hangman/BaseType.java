/*
 * Declares an empty abstract class with no members, for subclasses to extend.
 */
package com.ixdero.english_hangman;

abstract class BaseType {
}
