/*
 * A doubly linked list node holding a LazyImage. insertBetween splices it between two neighbours
 * and rewires both.
 */
package com.ixdero.english_hangman;

class LinkedBase {
	LinkedBase prev = null;
	LinkedBase next = null;
	LazyImage value = null;

	/**
	 * previous and next must be non-null and adjacent; otherwise the nodes between them are cut
	 * out of the list.
	 */
	public final LinkedBase insertBetween(LinkedBase previous, LinkedBase next, LazyImage entry) {
		this.prev = previous;
		this.next = next;
		previous.next = this;
		this.next.prev = this;
		this.value = entry;
		return this;
	}

	/**
	 * Returns this and leaves the links untouched.
	 */
	public final LinkedBase reset() {
		return this;
	}
}
