/*
 * Groups draw settings with defaults: zero flags, four offsets, a four-slot output buffer, a color
 * of all ones and radius 10.
 */
package com.ixdero.english_hangman;

class RenderParams {
   int flags = 0;
   float[] indexOffsets = new float[]{0.0F, 0.0F, -10.0F, 1.0F};
   float[] outputVector = new float[4];
   float[] color = new float[]{1.0F, 1.0F, 1.0F, 1.0F};
   float radius = 10.0F;

   public final RenderParams getSelf() {
      return this;
   }
}
