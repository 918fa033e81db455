/*
 * Manual reference count that starts at 1. retain adds one, and release subtracts one and runs
 * onReleased when the count reaches zero.
 */
package com.ixdero.english_hangman;

abstract class ReferenceCounted {
   int refCount = 1;

   public final ReferenceCounted getSelf() {
      return this;
   }

   public abstract void onReleased();

   public final void release() {
      if (this.refCount <= 0) {
         TextUtil.fail("Internal error");
      }

      --this.refCount;
      if (this.refCount == 0) {
         // -1 marks the object released, so any later retain or release hits the check at or below
         // zero, and fail throws.
         this.refCount = -1;
         this.onReleased();
      }

   }

   public final void retain() {
      if (this.refCount <= 0) {
         TextUtil.fail("Internal error");
      }

      ++this.refCount;
   }
}
