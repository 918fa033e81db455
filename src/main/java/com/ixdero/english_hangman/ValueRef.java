/*
 * A single mutable time field, which is 0.0f until a caller sets it.
 */
package com.ixdero.english_hangman;

/**
 * Value of the IntRedBlackMap nodes: a curve point at a time.
 */
class ValueRef
{
	float time=0.0f;
}
