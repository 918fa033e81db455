/*
 * Holds a key and value and checks whether a string equals them joined as key=value; for example
 * "a" and "b" match "a=b".
 */
package com.ixdero.english_hangman;

class KeyValuePair {
    String key = "";
    String value = "";

    public final KeyValuePair set(String key, String value)
    {
        this.key = key;
        this.value = value;
        return this;
    }

    public final boolean matches(String actualKey)
    {
        String expected = this.key + "=" + this.value;
        return actualKey.compareTo(expected) == 0;
    }
}
