package com.ixdero.english_hangman;

/**
 * Value of TreeNode4; nothing uses either.
 */
class Payload
{
}
