package com.ixdero.english_hangman;

class NodeRing {
	LinkedBase sentinel = (new SelfLinkedNode()).create();

	public final NodeRing getSelf() {
		return this;
	}

	public final LinkedBase addNode(LazyImage image) {
		LinkedBase node = new LinkedBase();
		// New nodes go directly after the sentinel, at the front of the ring.
		return node.insertBetween(this.sentinel, this.sentinel.next, image);
	}

	public final int size() {
		int count = 0;

		// Walks the whole ring on every call, so the cost grows with size.
		for (LinkedBase node = this.sentinel.previous; node != this.sentinel; node = node.previous) {
			++count;
		}

		return count;
	}

	public final LinkCursor iterator() {
		return (new LinkCursor()).init(this);
	}
}
