/*
 * Binary tree node with parent links, holding an int key, a data reference and a count; successor
 * finds the next node in in-order sequence.
 */
package com.ixdero.english_hangman;

class TreeNodeLink {
   int key = 0;
   TreeNodeLink right = null;
   TreeNodeLink left = null;
   ValueRef data = null;
   int count = 0;
   TreeNodeLink parent = null;

   public final TreeNodeLink successor() {
      TreeNodeLink child = this;
      TreeNodeLink current;
      // With a right subtree, the successor is that subtree's leftmost node. Otherwise the loop
      // climbs while the node came from a right child, and the first ancestor reached from the
      // left is next; the last node yields null.
      if (this.right != null) {
         current = this.right.left;
         if (current == null) {
            return this.right;
         } else {
            while (current.left != null) {
               current = current.left;
            }

            return current;
         }
      } else {
         current = this.parent;

         while(current != null && child == current.right) {
            child = current;
            current = current.parent;
         }

         return current;
      }
   }

   public final TreeNodeLink initNode(int key, ValueRef data, int count, TreeNodeLink parent) {
      this.key = key;
      this.data = data;
      this.count = count;
      this.parent = parent;
      return this;
   }
}
