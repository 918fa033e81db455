/*
 * Holds one sprite's drawing state: head and tail nodes, transform, frame, flags, colour, alpha
 * and blend settings; scales start at 1, while alpha and colour start at 0.
 */
package com.ixdero.english_hangman;

class SpriteState {
    SpriteNode head = null;
    SpriteNode tail = null;
    int id = 0;
    float scaleX = 1.0F;
    float offsetX = 0.0F;
    float offsetY = 0.0F;
    float scaleY = 1.0F;
    float rotation = 0.0F;
    float skewY = 0;
    int frame = 0;
    int flags = 0;
    float alpha = 0.0F;
    float colorR = 0.0F;
    float colorG = 0.0F;
    float colorB = 0.0F;
    int blendMode = 0;
    float shearX = 0.0F;
    float shearY = 0.0F;
    float originX = 0.0F;
    float originY = 0.0F;

    public final SpriteState self()
    {
        return this;
    }
}
