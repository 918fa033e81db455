/*
 * Wraps an optional parsed XML tree. parse builds the root element from non-empty source text; an
 * empty source leaves root unchanged, and root is null until a non-empty source is parsed.
 */
package com.ixdero.english_hangman;

class ValueHolder
{
   XmlElement root = null;
   ItemStack builder;

   ValueHolder()
   {
      builder = (new ItemStack()).self();
   }

   public final ValueHolder parse(String source)
   {
      if(source.compareTo("") != 0)
         root = (new XmlElement()).initWithParent(source, null);

      return this;
   }

   public final XmlElement getRoot()
   {
      return root;
   }
}
