package com.ixdero.english_hangman;

/**
 * Node type of SpriteState's head and tail (never filled).
 */
class SpriteNode {
}
