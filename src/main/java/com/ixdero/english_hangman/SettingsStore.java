package com.ixdero.english_hangman;

/**
 * Keeps its entries in a ring headed by a sentinel node.
 */
class SettingsStore
{
   RingNode sentinel;

   SettingsStore()
   {
      sentinel = (new RingNodeBuilder()).build();
   }

   public final SettingsStore self()
   {
      return this;
   }

   /**
    * The sentinel is not counted. This takes time linear in the entries and needs the ring to
    * close back on the sentinel.
    */
   public final int size()
   {
      int count = 0;

      for(RingNode node = sentinel.next; node != sentinel; ++count)
         node = node.next;

      return count;
   }

   public final NodeIterator iterator()
   {
      return (new NodeIterator()).start(this);
   }
}
