/*
 * Empty abstract subclass of NamedException that declares no members of its own.
 */
package com.ixdero.english_hangman;

abstract class BaseScreen extends NamedException {
}
