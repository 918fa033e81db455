/*
 * Pairs a ModelData with an index and a label; reset swaps in a newly created model and returns
 * this holder.
 */
package com.ixdero.english_hangman;

class ModelHolder {
    ModelData model = null;
    int index = 0;
    String label = "";

    ModelHolder() {
    }

    public final ModelHolder reset() {
        this.model = new ModelData().create();
        return this;
    }
}
