package com.ixdero.english_hangman;

class KeyedEntryNode
{
    // Keyed node linking to further nodes and holding a texture.


    String key        = "";
    KeyedEntryNode left       = null;
    KeyedEntryNode right      = null;
    Image texture    = null;
    int slot       = 0;
    KeyedEntryNode next       = null;


    /**
     * Leaves left and right untouched.
     */
    public final KeyedEntryNode configure(String key, Image texture, int slot, KeyedEntryNode next)
    {
        this.key = key;
        this.texture = texture;
        this.slot = slot;
        this.next = next;
        return this;
    }
}
