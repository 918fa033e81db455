package com.ixdero.english_hangman;

class TreeNode {

   int key;
   TreeNode right;
   TreeNode left;
   ValueRef data;
   TreeNode parent;
   int color;

   TreeNode() {
      key = 0; right = null;
      left  = null;
      data     = null;
      parent     = null;
      color    = 0;
   }
   public final TreeNode init(int key, ValueRef data, int color, TreeNode parent) {
      this.key = key;
      this.data     = data;
      this.color    = color;
      this.parent   = parent;
      return this;
   }
   // in-order successor of this node.
   public final TreeNode nextNode() {
      TreeNode t;
      // With a right child, the result is the leftmost node under it; without one, the first
      // ancestor reached from a left child, and null means there is no successor.
      if (right != null) {
         t = right;
         while (t.left != null) t = t.left;   // follow left links to the end.
      } else {
         t = parent;      // climb up while coming from the right side.
         TreeNode c = this;
         while (t != null && c == t.right) {
            c = t;
            t = t.parent;
         }
      }
      return t;
   }
}
