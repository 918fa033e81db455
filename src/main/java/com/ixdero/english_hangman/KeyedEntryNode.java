package com.ixdero.english_hangman;

class KeyedEntryNode
{
    // Node of StringTreeMap: a key, two children, the parent link, the colour and an image.


    String key        = "";
    KeyedEntryNode left       = null;
    KeyedEntryNode right      = null;
    Image image      = null;
    int color      = 0;
    KeyedEntryNode parent     = null;


    /**
     * Leaves left and right untouched.
     */
    public final KeyedEntryNode configure(String key, Image image, int color, KeyedEntryNode parent)
    {
        this.key = key;
        this.image = image;
        this.color = color;
        this.parent = parent;
        return this;
    }
}
