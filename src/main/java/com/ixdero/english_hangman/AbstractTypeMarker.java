/*
 * Declares an empty package-private abstract class with no fields or methods.
 */
package com.ixdero.english_hangman;

abstract class AbstractTypeMarker
{
}
