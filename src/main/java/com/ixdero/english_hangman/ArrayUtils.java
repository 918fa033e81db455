/*
 * Allocates zero-filled float arrays of a requested length.
 */
package com.ixdero.english_hangman;

abstract class ArrayUtils
{

    ArrayUtils()
    {
    }

    public static float[] newFloatArray( int i )
    {
        return new float[i];
    }
}
