/*
 * Sets up a zero-argument request named ToFloat that returns the float type.
 */
package com.ixdero.english_hangman;

class ToFloatFunction extends BaseRequest
{
    public final ToFloatFunction configure()
    {
        super.setup("ToFloat", 0, TypeRegistry.floatType, new Argument[0]);
        return this;
    }
}
