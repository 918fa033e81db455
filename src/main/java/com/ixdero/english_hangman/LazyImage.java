/*
 * Defers image loading through a shared queue, GameState.imageQueue. enqueue records an entry's
 * name, size, flags and params and clears ready. loadPending is called repeatedly and starts loads
 * so that at most maxPerFrame are in progress at once, swapping in "null.png" and setting failed
 * when a load returns null. It sets ready once a pass finds every queued image already loaded, and
 * logStatus prints each entry's state.
 */
package com.ixdero.english_hangman;

class LazyImage {

   Image image;
   String name;
   float      width;
   float      height;
   int flags;
   ShaderLoader params;
   boolean        failed;

   /**
    * Cap on loads in progress at once; at its default of 0, loadPending starts none.
    */
   static int maxPerFrame;
   static boolean ready;

   LazyImage() {
      image = null;
      name   = ""; width = 0; height = 0; flags = 0; params = null;  failed = false;
   }
   public final LazyImage asSelf() {
      return this;
   }
   public static LazyImage enqueue(final String name, final float width, final float height,
                                       final int flags, final ShaderLoader params) {
      LazyImage q;
      q = (new LazyImage()).asSelf();
      q.image       = null;
      q.name     = name;
      q.width       = width;
      q.height      = height;
      q.flags       = flags;
      q.params      = params;
      q.failed      = false;
      GameState.imageQueue.add(q);
      // A new entry clears ready, so the next loadPending call scans the queue again.
      ready = false;
      return q;
   }
   public static int logStatus(boolean full)   {
      TextUtil.printLine("--------------------Status LazyImage");
      LinkCursor cursor = GameState.imageQueue.cursor();
      while (cursor.hasNext()) {
         final LazyImage image = cursor.next();
         if (image.image != null) {
            // Passing full as true hides the "loaded" lines, so only loading, failed and
            // still-queued entries print.
            if (image.image.isLoading()) { TextUtil.printLine(image.name+" loading");
            } else
            if (image.failed)  { TextUtil.printLine(image.name+" ERROR");
            } else
               if (!full)        { TextUtil.printLine(image.name+" loaded"); }
         } else {
            TextUtil.printLine(image.name+" in que");
          }
      }

      return 0;
   }
   public static void loadPending()// starts loading queued images, at most maxPerFrame at a time
   {
      if (!ready) {
         // First pass only counts; for example, with 2 entries loading and maxPerFrame 3, the
         // second pass starts one more load.
         int loading = 0;
         int loaded = 0;
         LinkCursor cursor = GameState.imageQueue.cursor();
         while (cursor.hasNext()) {
            Image img = cursor.next().image;
            if (img != null) {
               if (img.isLoading()) loading++;
               else loaded++;
            }
         }
         cursor = GameState.imageQueue.cursor();
         while (cursor.hasNext()) {
            LazyImage image = cursor.next();
            if ((image.image == null) && loading < maxPerFrame) {
               loading++;
               image.image = Image.load(image.name, image.width, image.height, image.flags, image.params);
               if (image.image == null) {
                  image.image    = Image.load("null.png", image.width, image.height, image.flags, image.params);
                  image.failed   = true;
                  TextUtil.printLine("LazyImage(At millisec:"+GameBridge.millisecs()+") Dummyi image created for "+image.name);
               } else {
                  TextUtil.printLine("LazyImage(At millisec:"+GameBridge.millisecs()+") Loading:"+image.name);
                  ready = false;

               }
            }

         }

         // loaded was counted before this pass started any loads, so ready turns true only on a
         // later call once nothing is left loading or unstarted.
         if (loaded == GameState.imageQueue.count()) ready = true;
      }
   }
}
