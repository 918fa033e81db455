package com.ixdero.english_hangman;

class DoublyLinkedNode {
	DoublyLinkedNode nodePrevious = null;
	DoublyLinkedNode nodeNext = null;
	NodeData entry = null;

	/**
	 * previous and next must be non-null and adjacent; otherwise the nodes between them are cut
	 * out of the list.
	 */
	public final DoublyLinkedNode insertBetween(DoublyLinkedNode previous, DoublyLinkedNode next, NodeData entry) {
		this.nodePrevious = previous;
		this.nodeNext = next;
		previous.nodeNext = this;
		this.nodeNext.nodePrevious = this;
		this.entry = entry;
		return this;
	}

	public final DoublyLinkedNode getSelf() {
		return this;
	}
}
