package com.ixdero.english_hangman;

abstract class Command {
    RedBlackTree3 target = null;

    /**
     * Must be called before evaluate, execute or currentResult, because each of them dereferences
     * target.
     */
    public final Command setTarget(RedBlackTree3 target)
    {
        this.target = target;
        return this;
    }

    public final boolean contains(String key)
    {
        return this.target.containsKey(key);
    }

    public final int add(String key)
    {
        // The key is stored with a null value.
        this.target.put(key, null);
        return 0;
    }

    public final ElementQueue currentResult()
    {
        return this.target.iterator().build();
    }
}
