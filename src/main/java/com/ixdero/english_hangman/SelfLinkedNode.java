/*
 * Makes this node its own next and previous neighbour after super.reset, forming a one-node ring.
 */
package com.ixdero.english_hangman;

class SelfLinkedNode extends LinkedBase
{
   public final SelfLinkedNode linkSelf()
   {
      super.reset();
      next = this;
      prev = this;
      return this;
   }
}
