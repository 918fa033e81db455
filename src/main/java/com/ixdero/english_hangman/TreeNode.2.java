package com.ixdero.english_hangman;

/**
 * set leaves left and right untouched and returns this for chaining.
 */
class TreeNode
{
   int key = 0;
   TreeNode left = null;
   TreeNode right = null;
   ModelHolder value = null;
   int color = 0;
   TreeNode parent = null;

   public final TreeNode set(int key, ModelHolder value, int color, TreeNode parent)
   {
      this.key = key;
      this.value = value;
      this.color = color;
      this.parent = parent;
      return this;
   }
}
