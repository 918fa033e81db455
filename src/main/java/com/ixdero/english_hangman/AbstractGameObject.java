/*
 * Empty abstract base type with no fields or methods.
 */
package com.ixdero.english_hangman;

abstract class AbstractGameObject
{
}
