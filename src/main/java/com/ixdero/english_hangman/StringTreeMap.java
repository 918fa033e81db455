package com.ixdero.english_hangman;

/**
 * Subclasses supply the ordering. A positive compare result goes to the left child, so findNode
 * and put must keep the same direction.
 */
abstract class StringTreeMap {
	KeyedEntryNode root = null;

	public final StringTreeMap asMap() {
		return this;
	}

	public abstract int compare(String key, String other);

	/**
	 * Returns null when the key is absent.
	 */
	public final KeyedEntryNode findNode(String key) {
		KeyedEntryNode node = this.root;
		while (node != null) {
			int cmp = this.compare(key, node.key);
			if (cmp > 0) {
				node = node.left;
			} else if (cmp < 0) {
				node = node.right;
			} else {
				break;
			}
		}

		return node;
	}

	/**
	 * Null both for a missing key and for a key stored with a null image.
	 */
	public final Image get(String key) {
		KeyedEntryNode node = this.findNode(key);
		return node != null ? node.image : null;
	}

	// Red-black rebalancing after insertion; color -1 marks a red node, 1 a black one.
	public final int fixInsert(KeyedEntryNode node) {
		while (true) {
			KeyedEntryNode parent = node.parent;
			// The loop ends once the parent is black or missing. The root is forced black on every
			// exit.
			if (parent == null || parent.color != -1) {
				this.root.color = 1;
				return 0;
			}

			KeyedEntryNode grandparent = parent.parent;
			if (grandparent == null) {
				this.root.color = 1;
				return 0;
			}

			KeyedEntryNode uncle;
			KeyedEntryNode newParent;
			KeyedEntryNode top;
			if (parent == grandparent.right) {
				uncle = grandparent.left;
				// Red uncle: the parent and uncle turn black and the grandparent (uncle.parent)
				// turns red. The loop then continues from the grandparent, two levels up.
				if (uncle != null && uncle.color == -1) {
					parent.color = 1;
					uncle.color = 1;
					node = uncle.parent;
					node.color = -1;
				} else {
					// An inner child is first rotated to the outer side, so that a single rotation
					// at the grandparent finishes the repair.
					if (node == parent.left) {
						this.rotateLeft(parent);
						node = parent;
					}

					newParent = node.parent;
					newParent.color = 1;
					top = newParent.parent;
					top.color = -1;
					this.rotateRight(top);
				}
			} else {
				uncle = grandparent.right;
				if (uncle != null && uncle.color == -1) {
					parent.color = 1;
					uncle.color = 1;
					node = uncle.parent;
					node.color = -1;
				} else {
					if (node == parent.right) {
						this.rotateRight(parent);
						node = parent;
					}

					newParent = node.parent;
					newParent.color = 1;
					top = newParent.parent;
					top.color = -1;
					this.rotateLeft(top);
				}
			}
		}
	}

	/**
	 * Lifts node.left into node's place, with node becoming its right child. Parent links are
	 * rewritten on the moved subtree, the pivot and node.
	 */
	public final int rotateLeft(KeyedEntryNode node) {
		KeyedEntryNode pivot = node.left;
		KeyedEntryNode inner = pivot.right;
		node.left = inner;
		if (inner != null) {
			inner.parent = node;
		}

		pivot.parent = node.parent;
		KeyedEntryNode parent = node.parent;
		if (parent != null) {
			if (node == parent.right) {
				parent.right = pivot;
			} else {
				parent.left = pivot;
			}
		} else {
			this.root = pivot;
		}

		pivot.right = node;
		node.parent = pivot;
		return 0;
	}

	/**
	 * Mirror of rotateLeft: lifts node.right, with node becoming its left child.
	 */
	public final int rotateRight(KeyedEntryNode node) {
		KeyedEntryNode pivot = node.right;
		KeyedEntryNode inner = pivot.left;
		node.right = inner;
		if (inner != null) {
			inner.parent = node;
		}

		pivot.parent = node.parent;
		KeyedEntryNode parent = node.parent;
		if (parent != null) {
			if (node == parent.left) {
				parent.left = pivot;
			} else {
				parent.right = pivot;
			}
		} else {
			this.root = pivot;
		}

		pivot.left = node;
		node.parent = pivot;
		return 0;
	}

	public final boolean put(String key, Image image) {
		KeyedEntryNode node = this.root;
		KeyedEntryNode parent = null;
		int cmp = 0;

		// Descends in the same direction as findNode. parent ends at the last node visited.
		for (; node != null; node = (cmp > 0 ? node.left : node.right)) {
			cmp = this.compare(key, node.key);
			if (cmp == 0) {
				// An existing key only has its image replaced, returns false and needs no
				// rebalancing.
				node.image = image;
				return false;
			}
			parent = node;
		}

		// New nodes start red (-1). The very first node becomes root without going through
		// fixInsert.
		KeyedEntryNode created = new KeyedEntryNode().configure(key, image, -1, parent);
		if (parent != null) {
			if (cmp > 0) {
				parent.left = created;
			} else {
				parent.right = created;
			}

			this.fixInsert(created);
		} else {
			this.root = created;
		}

		return true;
	}
}
