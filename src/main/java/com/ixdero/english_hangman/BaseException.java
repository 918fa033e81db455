package com.ixdero.english_hangman;

/**
 * Root of the game's exceptions (cerberus.lang.Throwable). Unchecked, because XmlElement throws
 * without a throws clause.
 */
abstract class BaseException extends RuntimeException
{
}
