/*
 * Node of a doubly linked list holding an ArcMover payload; link splices it between two existing
 * neighbours, and unlink removes it by joining them.
 */
package com.ixdero.english_hangman;

class LinkNode {
   LinkNode prev;
   LinkNode next;
   ArcMover payload;
   public final LinkNode link(LinkNode prev, LinkNode next, ArcMover payload) {
      this.prev    = prev;
      this.next  = next;
      prev.next = this;
      this.next.prev = this;
      this.payload = payload;
      return this;
   }
   public final LinkNode asNode() {
   return this;
   }
   public final int unlink()
   {
     prev.next = next;
     next.prev = prev;
     return 0;
   }

   LinkNode() {
      prev    = null;
      next  = null;
      payload = null;

   }
}
