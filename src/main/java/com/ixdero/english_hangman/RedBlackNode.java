/*
 * Tree node holding an int key, child and parent links, an int color and a Texture value; set
 * fills all but the child links.
 */
package com.ixdero.english_hangman;

class RedBlackNode {

    int key;
    RedBlackNode left;
    RedBlackNode right;
    Texture value;
    int color;
    RedBlackNode parent;

    public final RedBlackNode set(int key, Texture value, int color, RedBlackNode parent) {
        this.key = key;
        this.value = value;
        this.color = color;
        this.parent = parent;
        return this;
    }
    
    RedBlackNode() {
        key = 0;
        left = null;
        right = null;
        value = null;
        color = 0;
        parent = null;
    }
}
