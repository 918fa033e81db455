/*
 * Empty abstract class with no fields or methods of its own.
 */
package com.ixdero.english_hangman;

abstract class BaseMarker {
}
