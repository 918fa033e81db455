package com.ixdero.english_hangman;

/**
 * Red-black tree ordered by the subclass's compare. next is the right child, previous is the left
 * child, and index is the colour: -1 red, 1 black.
 */
abstract class StringRedBlackMap {
    MethodEntry root = null;

    StringRedBlackMap() {
    }

    public abstract int compare(String key, String other);

    public final StringRedBlackMap self() {
        return this;
    }

    public final Argument get(String key) {
        MethodEntry node = findNode(key);
        if (node != null) {
            return node.type;
        }
        return null;
    }

    /**
     * Returns null when no key compares equal.
     */
    public final MethodEntry findNode(String key) {
        MethodEntry node = this.root;
        while (node != null) {
            int cmp = compare(key, node.name);
            if (cmp > 0) {
                node = node.next;
            } else if (cmp >= 0) {
                break;
            } else {
                node = node.previous;
            }
        }
        return node;
    }

    /**
     * A duplicate key returns false and keeps the stored type. New nodes start red.
     */
    public final boolean put(String key, Argument type) {
        MethodEntry curr = this.root;
        MethodEntry p = null;
        int cmp = 0;
        while (curr != null) {
            cmp = compare(key, curr.name);
            if (cmp > 0) {
                p = curr;
                curr = curr.next;
            } else if (cmp >= 0) {
                return false;
            } else {
                p = curr;
                curr = curr.previous;
            }
        }
        // cmp still holds the last comparison, which decides the side of p the node hangs on.
        MethodEntry t = new MethodEntry().init(key, type, -1, p);
        if (p != null) {
            if (cmp > 0) {
                p.next = t;
            } else {
                p.previous = t;
            }
            fixAfterInsert(t);
        } else {
            this.root = t;
        }
        return true;
    }

    /**
     * Restores the red-black rules after an insert. It recolours while the uncle is red and
     * rotates otherwise.
     */
    public final int fixAfterInsert(MethodEntry x) {
        MethodEntry p;
        MethodEntry y;
        MethodEntry g;
        while (true) {
            p = x.parent;
            // The loop stops once the parent is black or missing. The root is painted black at the
            // end.
            if (p == null || p.index != -1) {
                break;
            } else if (p.parent == null) {
                break;
            } else {
                // Checks whether the parent is the grandparent's left child. In the else branches
                // g is the uncle.
                g = p.parent.previous;
                if (p == g) {
                    y = p.parent.next;
                    if (y == null || y.index != -1) {
                        if (x == p.next) {
                            x = p;
                            rotateLeft(x);
                        }
                        p = x.parent;
                        p.index = 1;
                        p.parent.index = -1;
                        rotateRight(p.parent);
                    } else {
                        p.index = 1;
                        y.index = 1;
                        x = y.parent;
                        x.index = -1;
                    }
                } else if (g == null || g.index != -1) {
                    if (x == p.previous) {
                        x = p;
                        rotateRight(x);
                    }
                    p = x.parent;
                    p.index = 1;
                    p.parent.index = -1;
                    rotateLeft(p.parent);
                } else {
                    p.index = 1;
                    g.index = 1;
                    x = g.parent;
                    x.index = -1;
                }
            }
        }
        this.root.index = 1;
        return 0;
    }

    /**
     * x must have a right child.
     */
    public final int rotateLeft(MethodEntry x) {
        MethodEntry y = x.next;
        x.next = y.previous;
        if (y.previous != null) {
            y.previous.parent = x;
        }
        y.parent = x.parent;
        if (x.parent != null) {
            if (x == x.parent.previous) {
                x.parent.previous = y;
            } else {
                x.parent.next = y;
            }
        } else {
            this.root = y;
        }
        y.previous = x;
        x.parent = y;
        return 0;
    }

    /**
     * x must have a left child.
     */
    public final int rotateRight(MethodEntry x) {
        MethodEntry y = x.previous;
        x.previous = y.next;
        if (y.next != null) {
            y.next.parent = x;
        }
        y.parent = x.parent;
        if (x.parent != null) {
            if (x == x.parent.next) {
                x.parent.next = y;
            } else {
                x.parent.previous = y;
            }
        } else {
            this.root = y;
        }
        y.next = x;
        x.parent = y;
        return 0;
    }
}
