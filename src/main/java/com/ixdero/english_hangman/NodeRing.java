/*
 * Circular linked list anchored by a sentinel that starts linked to itself. add inserts each item
 * between the sentinel and its current next node, and count walks prev links until it returns to
 * the sentinel.
 */
package com.ixdero.english_hangman;

class NodeRing {
	LinkedBase sentinel = (new SelfLinkedNode()).linkSelf();

	public final NodeRing getSelf() {
		return this;
	}

	public final LinkedBase add(LazyImage image) {
		return new LinkedBase().insertBetween(this.sentinel, this.sentinel.next, image);
	}

	public final int count() {
		int count = 0;

		for (LinkedBase node = this.sentinel.prev; node != this.sentinel; node = node.prev) {
			++count;
		}

		return count;
	}

	public final LinkCursor cursor() {
		return (new LinkCursor()).start(this);
	}
}
