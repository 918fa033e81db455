package com.ixdero.english_hangman;

/**
 * Linked entry with a name, type and index.
 */
class MethodEntry
{
    String name = "";
    MethodEntry next = null;
    MethodEntry previous = null;
    Argument type = null;
    int index = 0;
    MethodEntry parent = null;

    /**
     * Initialize entry info.
     * @param name Entry name.
     * @param type Entry type.
     * @param index Entry index.
     * @param parent Parent entry.
     * @return This entry.
     */
    public final MethodEntry init(String name, Argument type, int index, MethodEntry parent) {
        // Only name, type, index and parent are set here. next and previous keep whatever values
        // they already had.
        this.name = name;
        this.type = type;
        this.index = index;
        this.parent = parent;

        return this;
    }
}
