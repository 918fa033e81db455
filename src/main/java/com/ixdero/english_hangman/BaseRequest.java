package com.ixdero.english_hangman;

/**
 * Method descriptor of the reflection registry: name, flags, result type and argument types, as
 * BaseNode holds them.
 */
abstract class BaseRequest extends BaseNode
{
}
