package com.ixdero.english_hangman;

/**
 * Node of StringRedBlackMap: a name (the key), its type, a colour and the tree links.
 */
class MethodEntry
{
    String name = "";
    MethodEntry right = null;
    MethodEntry left = null;
    Argument type = null;
    int color = 0;
    MethodEntry parent = null;

    /**
     * Initialize entry info.
     * @param name Entry name.
     * @param type Entry type.
     * @param color Entry color.
     * @param parent Parent entry.
     * @return This entry.
     */
    public final MethodEntry init(String name, Argument type, int color, MethodEntry parent) {
        // Only name, type, color and parent are set here. right and left keep whatever values
        // they already had.
        this.name = name;
        this.type = type;
        this.color = color;
        this.parent = parent;

        return this;
    }
}
