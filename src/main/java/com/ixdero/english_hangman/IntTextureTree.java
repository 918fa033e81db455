/*
 * A red-black tree from int keys to Texture values, ordered by the subclass's compare. Keys that
 * compare greater go to the left child and smaller ones to the right, so put, findNode and both
 * rotations must keep that direction together. put links a new red node at a leaf and calls
 * fixAfterInsert, which recolours and rotates upward and finally makes the root black.
 */
package com.ixdero.english_hangman;

abstract class IntTextureTree {
	RedBlackNode root=null;
	
	public final Texture get(int key) {
		RedBlackNode node=findNode(key);
		if(node!=null) return node.value;
		return null;
	}
	
	public final RedBlackNode findNode(int key) {
		RedBlackNode node=root;
		while(node!=null) {
			int c=compare(key,node.key);
			if(c>0) {
				node=node.left;
			} else if(c<0) {
				node=node.right;
			} else {
				return node;
			}
		}
		// Reached only when the walk falls off the tree, so the value returned is null.
		return node;
	}
	
	public abstract int compare(int lhs,int rhs);
	
	public final boolean put(int key,Texture value) {
		RedBlackNode node=root;
		RedBlackNode parent=null;
		int cmp=0;
		while(node!=null) {
			cmp=compare(key,node.key);
			parent=node;
			if(cmp>0) {
				node=node.left;
			} else if(cmp<0) {
				node=node.right;
			} else {
				// An existing key has its value replaced in place. false tells the caller that no
				// node was added.
				node.value=value;
				return false;
			}
		}
		RedBlackNode inserted=new RedBlackNode().set(key,value,-1,parent);
		if(parent!=null) {
			// cmp still holds the last comparison with parent, which picks the side for the new
			// node.
			if(cmp>0) {
				parent.left=inserted;
			} else {
				parent.right=inserted;
			}
			fixAfterInsert(inserted);
		} else {
			// The first node stays red until the next insert, whose fixAfterInsert makes the root
			// black.
			root=inserted;
		}
		return true;
	}
	
	// node colors: -1 is red, 1 is black
	public final int fixAfterInsert(RedBlackNode node) {
		// A red parent with no grandparent is the root. The loop stops and the line after it makes
		// the root black.
		while(node.parent!=null && node.parent.color==-1 && node.parent.parent!=null) {
			if(node.parent==node.parent.parent.right) {
				RedBlackNode uncle=node.parent.parent.left;
				if(uncle!=null && uncle.color==-1) {
					node.parent.color=1;
					uncle.color=1;
					uncle.parent.color=-1;
					node=uncle.parent;
				} else {
					if(node==node.parent.left) {
						node=node.parent;
						rotateRight(node);
					}
					node.parent.color=1;
					node.parent.parent.color=-1;
					rotateLeft(node.parent.parent);
				}
			} else {
				RedBlackNode uncle=node.parent.parent.right;
				if(uncle!=null && uncle.color==-1) {
					node.parent.color=1;
					uncle.color=1;
					uncle.parent.color=-1;
					node=uncle.parent;
				} else {
					if(node==node.parent.right) {
						node=node.parent;
						rotateLeft(node);
					}
					node.parent.color=1;
					node.parent.parent.color=-1;
					rotateRight(node.parent.parent);
				}
			}
		}
		root.color=1;
		return 0;
	}
	
	/**
	 * Requires z.left to be non-null. That child takes z's place, and z becomes its right child.
	 */
	public final int rotateRight(RedBlackNode z) {
		RedBlackNode y=z.left;
		z.left=y.right;
		if(y.right!=null) {
			y.right.parent=z;
		}
		y.parent=z.parent;
		if(z.parent!=null) {
			if(z==z.parent.right) {
				z.parent.right=y;
			} else {
				z.parent.left=y;
			}
		} else {
			root=y;
		}
		y.right=z;
		z.parent=y;
		return 0;
	}
	
	public final int rotateLeft(RedBlackNode z) {
		RedBlackNode y=z.right;
		z.right=y.left;
		if(y.left!=null) {
			y.left.parent=z;
		}
		y.parent=z.parent;
		if(z.parent!=null) {
			if(z==z.parent.left) {
				z.parent.left=y;
			} else {
				z.parent.right=y;
			}
		} else {
			root=y;
		}
		y.left=z;
		z.parent=y;
		return 0;
	}
	
	public final IntTextureTree self() {
		return this;
	}
}
