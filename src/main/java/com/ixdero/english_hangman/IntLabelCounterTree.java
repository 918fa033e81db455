/*
 * A red-black tree keyed by int with LabelCounter values, where the subclass supplies the
 * ordering. put walks from the root to an empty slot, attaches a red Item linked to its parent and
 * calls fixAfterInsert, which rebalances with rotateLeft and rotateRight. findNode and get share
 * the same walk, and firstNode gives the start of an in-order walk.
 */
package com.ixdero.english_hangman;

/**
 * Binary search tree of int keys ordered by compare, holding LabelCounter values, rebalanced as
 * red-black on insert. next is the child with greater keys, prev the child with smaller keys.
 */
abstract class IntLabelCounterTree {
	Item root = null;
	
	public abstract int compare(int x, int y);
	
	public final IntLabelCounterTree self() {
		return this;
	}

	/**
	 * Smallest key first: follows the prev (smaller) children from the root; null when empty.
	 */
	public final Item firstNode() {
		Item node = root;
		while (node != null && node.prev != null) {
			node = node.prev;
		}
		return node;
	}
	
	/**
	 * Returns false and keeps the stored value when the key already exists; new nodes start red
	 * (depth -1).
	 */
	public final boolean put(int code, LabelCounter content) {
		// t walks down the tree while e trails one step behind, ending as the new node's parent.
		Item t = root;
		Item e = null;
		int cmp = 0;
		
		while (t != null) {
			cmp = compare(code, t.code);
			e = t;
			if (cmp > 0) {
				t = t.next;
			}
			else if (cmp < 0) {
				t = t.prev;
			}
			else {
				return false;
			}
		}
		
		// setup receives the parent e, so rebalancing can climb from the new Item.
		Item newItem = new Item().setup(code, content, -1, e);
		
		if (e != null) {
			// cmp still holds the result against e, which picks its greater or smaller side.
			if (cmp > 0) {
				e.next = newItem;
			}
			else {
				e.prev = newItem;
			}
			fixAfterInsert(newItem);
		}
		else {
			// The first Item becomes the root without rebalancing and keeps depth -1 until the
			// next put, whose fixAfterInsert makes the root black.
			root = newItem;
		}
		
		return true;
	}
	
	public final Item findNode(int code) { 
		Item t = root;
		
		while (t != null) {
			// Same walk as put, so a key is found only under the same compare that stored it.
			int cmp = compare(code, t.code);
			if (cmp > 0) {
				t = t.next;
			}
			else if (cmp < 0) {
				t = t.prev;
			}
			else {
				return t;
			}
		}
		return null;
	}
	
	/**
	 * Returns null for a missing key, which cannot be told apart from a stored null value.
	 */
	public final LabelCounter get(int code) { 
		Item p = findNode(code);
		
		if (p != null) {
			return p.value;
		}
		else {
			return null;
		}
	}
	
	// red-black rebalancing: depth -1 marks a red node, 1 a black node
	public final int fixAfterInsert(Item item) {
		// Inserting 1, 2, 3 in that order leaves 3 under a red 2, and 2 has no smaller sibling.
		// The else branch then makes 2 black and 1 red, and rotateLeft(1) puts 2 at the root.
		while (item.parent != null && item.parent.depth == -1 && item.parent.parent != null) {
			if (item.parent == item.parent.parent.prev) {
				// A red sibling of the parent means recolouring only, then the check moves two
				// levels up.
				Item s = item.parent.parent.next;
				if (s != null && s.depth == -1) {
					item.parent.depth = 1;
					s.depth = 1;
					s.parent.depth = -1;
					// Recolouring can leave the grandparent red under a red node, so the check
					// goes on from the grandparent.
					item = s.parent;
				}
				else {
					// An inner-side child is first rotated onto the outer side so one rotation at
					// the grandparent finishes the fix.
					if (item == item.parent.next) {
						item = item.parent;
						rotateLeft(item);
					}
					item.parent.depth = 1;
					item.parent.parent.depth = -1;
					rotateRight(item.parent.parent);
				}
			}
			else {
				Item s = item.parent.parent.prev;
				if (s != null && s.depth == -1) {
					item.parent.depth = 1;
					s.depth = 1;
					s.parent.depth = -1;
					item = s.parent;
				}
				else {
					if (item == item.parent.prev) {
						item = item.parent;
						rotateRight(item);
					}
					item.parent.depth = 1;
					item.parent.parent.depth = -1;
					rotateLeft(item.parent.parent);
				}
			}
		}
		
		// Keeps the root black whatever the loop did.
		root.depth = 1;
		
		return 0;
	}
	
	/**
	 * Requires item.next to be non-null; that child takes item's place and item becomes its
	 * smaller child.
	 */
	public final int rotateLeft(Item item) {
		// r is the greater child. Its smaller subtree rl becomes item's greater child, which keeps
		// the key order.
		Item r = item.next;
		Item rl = r.prev;
		item.next = rl;
		if (rl != null) {
			rl.parent = item;
		}
		r.parent = item.parent;
		if (item.parent != null) {
			if (item == item.parent.prev) {
				item.parent.prev = r;
			}
			else {
				item.parent.next = r;
			}
		}
		else {
			// A rotation at the root makes r the new root.
			root = r;
		}
		r.prev = item;
		item.parent = r;
		
		return 0;
	}
	
	/**
	 * Mirror of rotateLeft; requires item.prev to be non-null.
	 */
	public final int rotateRight(Item item) {
		Item r = item.prev;
		Item rl = r.next;
		item.prev = rl;
		if (rl != null) {
			rl.parent = item;
		}
		r.parent = item.parent;
		if (item.parent != null) {
			if (item == item.parent.next) {
				item.parent.next = r;
			}
			else {
				item.parent.prev = r;
			}
		}
		else {
			root = r;
		}
		r.next = item;
		item.parent = r;
		return 0;
	}
}
