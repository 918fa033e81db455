package com.ixdero.english_hangman;

abstract class XmlUnescaper
{
   /**
    * text must not be null. Because &amp; is replaced last, "&amp;lt;" becomes "&lt;" and not "<".
    */
   public static String unescape(String text)
   {
      if(text.length() == 0)
         return "";
      else
      {
         String withQuotes = TextUtil.replaceLiteral(text, "&quot;", "\"");
         String withApostrophes = TextUtil.replaceLiteral(withQuotes, "&apos;", "'");
         String withGreater = TextUtil.replaceLiteral(withApostrophes, "&gt;", ">");
         String withLess = TextUtil.replaceLiteral(withGreater, "&lt;", "<");
         // ampersand last so that entities are not decoded twice
         return TextUtil.replaceLiteral(withLess, "&amp;", "&");
      }
   }
}
