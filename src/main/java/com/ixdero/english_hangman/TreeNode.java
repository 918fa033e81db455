package com.ixdero.english_hangman;

class TreeNode {

   int priority;
   TreeNode parent;
   TreeNode sibling;
   ValueRef data;
   TreeNode link;
   int order;

   TreeNode() {
      priority = 0; parent = null;
      sibling  = null;
      data     = null;
      link     = null;
      order    = 0;
   }
   public final TreeNode init(int priority, ValueRef data, int order, TreeNode link) {
      this.priority = priority;
      this.data     = data;
      this.order    = order;
      this.link   = link;
      return this;
   }
   // in-order successor of this node.
   public final TreeNode nextNode() {
      TreeNode t;
      // With a parent, the result is the last node of the parent's sibling chain, or the parent
      // itself; without one, null means there is no successor.
      if (parent != null) {
         t = parent;
         while (t.sibling != null) t = t.sibling;   // follow sibling links to the end.
      } else {
         t = link;      // climb up while coming from the parent side.
         TreeNode c = this;
         while (t != null && c == t.parent) {
            c = t;
            t = t.link;
         }
      }
      return t;
   }
}
