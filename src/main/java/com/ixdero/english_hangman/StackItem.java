package com.ixdero.english_hangman;

/**
 * Element of ObjectStack (GlState.stateStack). Nothing pushes one in this build.
 */
class StackItem
{
}
