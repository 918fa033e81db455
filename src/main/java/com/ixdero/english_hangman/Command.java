package com.ixdero.english_hangman;

abstract class Command {
    StringKeyedTree target = null;

    /**
     * Must be called before contains, add or keys, because each of them dereferences
     * target.
     */
    public final Command setTarget(StringKeyedTree target)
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

    public final ElementQueue keys()
    {
        return this.target.iterator().build();
    }
}
