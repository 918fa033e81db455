/*
 * Stores Texture values under String keys in a red-black binary search tree whose ordering comes
 * from the subclass's compare method. put walks down from root and either overwrites a matching
 * node or hangs a new red node under the last node visited; fixInsert then recolors and calls
 * rotateLeft and rotateRight to restore balance. findNode, get and containsKey use the same walk.
 * The ordering is mirrored, with keys that compare greater going left, so firstNode (the rightmost
 * node) holds the smallest key and is where iterator starts. Colors are ints: -1 for red and 1 for
 * black.
 */
package com.ixdero.english_hangman;

abstract class AbstractRedBlackTree {
    /**
     * Null means the tree is empty; put sets it to the first node, and a rotation replaces it
     * whenever the old root is rotated down.
     */
    StringTreeNode root = null;

    public final AbstractRedBlackTree init() {
        return this;
    }

    /**
     * Must return a positive value when first goes after second, zero when they are equal and a
     * negative value otherwise; every lookup, every insert and the left/right layout depend on it.
     */
    public abstract int compare(String first, String second);

    public final boolean containsKey(String key) {
        StringTreeNode node = this.findNode(key);
        return node != null;
    }

    public final StringTreeNode findNode(String key) {
        StringTreeNode current = this.root;

        // Greater keys descend left and smaller ones right, the mirror of the usual layout; a zero
        // comparison is a hit, and stepping past a leaf ends the loop with null.
        while (current != null) {
            int cmp = this.compare(key, current.key);
            if (cmp > 0) {
                current = current.left;
                continue;
            }
            if (cmp >= 0) {
                return current;
            }
            current = current.right;
        }

        return null;
    }

    public final StringTreeNode firstNode() {
        StringTreeNode rightNode;
        StringTreeNode node = this.root;
        if (node == null) {
            return null;
        }
        rightNode = node.right;
        // Following right links reaches the node that compares smallest, because smaller keys are
        // stored to the right.
        while (rightNode != null) {
            node = rightNode;
            rightNode = node.right;
        }
        return node;
    }

    public final Texture get(String key) {
        StringTreeNode node = this.findNode(key);
        return node != null ? node.value : null;
    }

    public final int fixInsert(StringTreeNode node) {
        StringTreeNode current;
        StringTreeNode parent;
        StringTreeNode grandParent;
        StringTreeNode top;
        StringTreeNode newParent;
        StringTreeNode newGrandparent;

        current = node;
        do {
            parent = current.parent;
            // Stops once the parent is missing or black; only a red (-1) parent under the red
            // current node breaks the red-red rule.
            if (parent == null || parent.color != -1) {
                break;
            }
            grandParent = parent.parent;
            // A red parent with no grandparent is the root, and the recolor after the loop turns
            // it black.
            if (grandParent == null) {
                break;
            }
            StringTreeNode right = grandParent.right;

            if (parent == right) {
                StringTreeNode uncle = grandParent.left;

                // Red uncle: the parent and uncle turn black and the grandparent (top) turns red,
                // then the loop continues from the grandparent, since it may now sit under a red
                // parent.
                if (uncle != null && uncle.color == -1) {
                    parent.color = 1;
                    uncle.color = 1;
                    top = uncle.parent;
                    top.color = -1;
                    current = top;
                } else {
                    // An inner child is first rotated into the parent's place so the outer case
                    // applies; then the grandparent is recolored and rotated left, and the next
                    // pass finds a black parent and exits.
                    if (current == parent.left) {
                        this.rotateRight(parent);
                        current = parent;
                    }
                    newParent = current.parent;
                    newParent.color = 1;
                    newGrandparent = newParent.parent;
                    newGrandparent.color = -1;
                    this.rotateLeft(newGrandparent);
                }
            } else {
                // Mirror of the branch above with left and right swapped; here the uncle is the
                // grandparent's right child.
                if (right != null && right.color == -1) {
                    parent.color = 1;
                    right.color = 1;
                    top = right.parent;
                    top.color = -1;
                    current = top;
                } else {
                    if (current == parent.right) {
                        this.rotateLeft(parent);
                        current = parent;
                    }
                    newParent = current.parent;
                    newParent.color = 1;
                    newGrandparent = newParent.parent;
                    newGrandparent.color = -1;
                    this.rotateRight(newGrandparent);
                }
            }
        } while (true);
        // Whatever the rotations left at the top, the root ends black; the method always returns
        // 0.
        this.root.color = 1;
        return 0;
    }

    public final TreeIterator iterator() {
        return new TreeIterator().init(this.firstNode());
    }

    /**
     * Lifts node.left into node's place: the left child's right subtree becomes node's left
     * subtree, the parent link (or root) is redirected, and node becomes the lifted child's right
     * child. Requires node.left to be non-null.
     */
    public final int rotateRight(StringTreeNode node) {
        StringTreeNode leftChild = node.left;

        StringTreeNode nodeToRightOfLeftChild = leftChild.right;

        node.left = nodeToRightOfLeftChild;
        if (nodeToRightOfLeftChild != null) {
            nodeToRightOfLeftChild.parent = node;
        }

        leftChild.parent = node.parent;
        StringTreeNode parent = node.parent;
        if (parent != null) {
            if (node == parent.right) {
                parent.right = leftChild;
            } else {
                parent.left = leftChild;
            }
        } else {
            this.root = leftChild;
        }

        leftChild.right = node;
        node.parent = leftChild;

        return 0;
    }

    /**
     * Mirror of rotateRight; requires node.right to be non-null.
     */
    public final int rotateLeft(StringTreeNode node) {
        StringTreeNode rightChild = node.right;

        StringTreeNode nodeToLeftOfRightChild = rightChild.left;

        node.right = nodeToLeftOfRightChild;
        if (nodeToLeftOfRightChild != null) {
            nodeToLeftOfRightChild.parent = node;
        }

        rightChild.parent = node.parent;
        StringTreeNode parent = node.parent;
        if (parent != null) {
            if (node == parent.left) {
                parent.left = rightChild;
            } else {
                parent.right = rightChild;
            }
        } else {
            this.root = rightChild;
        }

        rightChild.left = node;
        node.parent = rightChild;

        return 0;
    }

    public final boolean put(String key, Texture value) {
        StringTreeNode node;
        StringTreeNode parent = null;
        StringTreeNode current = this.root;
        // Keeps the result of the last comparison made during the walk, which decides the side on
        // which the new node hangs; for example, if the last compare against parent returned 3,
        // the new node becomes parent.left.
        int comparison = 0;

        while (current != null) {
            comparison = this.compare(key, current.key);
            if (comparison > 0) {
                parent = current;
                current = current.left;
                continue;
            }
            if (comparison >= 0) {
                // An existing key has its value replaced in place with no rebalancing, and put
                // returns false; only a newly added node returns true.
                current.value = value;
                return false;
            }
            parent = current;
            current = current.right;
        }

        // New nodes start red (-1), with the last node visited as their parent.
        node = new StringTreeNode().init(key, value, -1, parent);

        // An empty tree takes the node as root directly; fixInsert runs only when the node has a
        // parent.
        if (parent != null) {
            if (comparison > 0) {
                parent.left = node;
            } else {
                parent.right = node;
            }
            this.fixInsert(node);
        } else {
            this.root = node;
        }

        return true;
    }

}
