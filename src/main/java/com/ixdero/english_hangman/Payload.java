package com.ixdero.english_hangman;

/**
 * Value of PayloadNode; nothing uses either.
 */
class Payload
{
}
