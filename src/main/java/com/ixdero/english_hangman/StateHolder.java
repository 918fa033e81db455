/*
 * Pairs a TargetState with a count; reset swaps in a newly created target.
 */
package com.ixdero.english_hangman;

class StateHolder {
    TargetState target;
    int count;

    public final StateHolder reset() {
        target = new TargetState().create();
        return this;
    }
    
    StateHolder() {
        target = null;
        count = 0;
    }
}
