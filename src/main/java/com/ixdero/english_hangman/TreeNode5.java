package com.ixdero.english_hangman;

class TreeNode5 {

    TreeNode5 firstChild;
    TreeNode5 nextSibling;
    int priority;
    TreeNode5 parent;
    String name;
    Object value;

    public final TreeNode5 set(String name, Object value, int priority, TreeNode5 parent) {
        this.name = name;
        this.value = value;
        this.priority = priority;
        this.parent = parent;
        return this;
    }
    
    /**
     * A node with children returns its last child. Otherwise it returns the nearest ancestor whose
     * first child is not on the path up from this node, or null if there is none.
     */
    public final TreeNode5 previous() {
        if (firstChild != null) {
            TreeNode5 node2 = firstChild;
            while (node2.nextSibling != null) {
                node2 = node2.nextSibling;
            }
            return node2;
        } else {
            TreeNode5 node = parent;
            TreeNode5 previous = this;
            
            while ((node != null) && (previous == node.firstChild)) {
                previous = node;
                node = node.parent;
            }
            return node;
        }
    }

    
    TreeNode5() {
        firstChild = null;
        nextSibling = null;
        value = null;
        priority = 0;
        parent = null;
        name = "";
    }
}
