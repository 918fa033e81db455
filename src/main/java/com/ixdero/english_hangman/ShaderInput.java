/*
 * A plain record of one uniform's name, location, size and type; set fills all four in one call
 * and returns this for chaining.
 */
package com.ixdero.english_hangman;

/**
 * One active uniform of a linked program that the shader body declares.
 */
class ShaderInput {
    String name = "";
    int location = 0;
    int size = 0;
    int type = 0;

    public final ShaderInput set(String name, int location, int size, int type) {
        this.name = name;
        this.location = location;
        this.size = size;
        this.type = type;
        return this;
    }
}
