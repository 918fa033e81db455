/*
 * Iterates a NodeRing from the node after its sentinel, yielding each LazyImage value. hasNext
 * first skips nodes their successor no longer links back to, and iteration ends at the sentinel.
 */
package com.ixdero.english_hangman;

class LinkCursor {
	LinkedBase cursor;
	NodeRing owner;

	public final LinkCursor start(NodeRing ring) {
		this.owner=ring;
		this.cursor=ring.sentinel.next;
		return this;
	}
	
	public final boolean hasNext() {
		// advance past nodes that their successor no longer links back to
		while (this.cursor.next.prev!=this.cursor) {
			this.cursor=this.cursor.next;
		}
		return this.cursor!=this.owner.sentinel;
	}
	
	public final LazyImage next() {
		LazyImage value;
		value=this.cursor.value;
		this.cursor=this.cursor.next;
		return value;
	}
	
	LinkCursor() {
		this.owner=null;
		this.cursor=null;
	}
}
