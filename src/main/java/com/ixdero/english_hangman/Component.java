package com.ixdero.english_hangman;

/**
 * Owner of a ComponentHolder; nothing uses either.
 */
class Component
{
}
