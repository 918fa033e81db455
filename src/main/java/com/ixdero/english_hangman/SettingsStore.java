/*
 * Keeps a circular chain that starts from a sentinel node built by NodeFactory. count follows next
 * links until it returns to the sentinel, and valueIterator starts a RingIterator over this store.
 */
package com.ixdero.english_hangman;

class SettingsStore
{
   ChainNode sentinel;

   SettingsStore()
   {
      sentinel = (new NodeFactory()).build();
   }

   public final SettingsStore self()
   {
      return this;
   }

   public final int count()
   {
      int count = 0;

      for(ChainNode node = sentinel.next; node != sentinel; ++count)
         node = node.next;

      return count;
   }

   public final RingIterator valueIterator()
   {
      return (new RingIterator()).start(this);
   }
}
