/*
 * Abstract base with no members beyond a package-private no-argument constructor.
 */
package com.ixdero.english_hangman;

abstract class EmptyBase {
    EmptyBase() {
    }
}
