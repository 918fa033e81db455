/*
 * Keeps game objects in an array with a count; clear nulls the used slots and resets count but
 * keeps the array.
 */
package com.ixdero.english_hangman;

class SpriteList {
	AbstractGameObject[] items = new AbstractGameObject[0];
	int count = 0;

	public final SpriteList self() {
		return this;
	}

	public final void clear() {
		for (int i = 0; i < this.count; ++i) {
			this.items[i] = null;
		}

		this.count = 0;
	}
}
