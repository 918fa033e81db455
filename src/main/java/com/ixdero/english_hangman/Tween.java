/*
 * Maps time since start() to a value in [0..1]. updateProgress takes elapsed milliseconds, wraps
 * them (forward loop or ping-pong) or clamps them to duration, divides by duration and shapes the
 * fraction with applyCurve. currentValue scales that result into rangeStart..rangeEnd. setup and
 * reset choose curve and duration and restore no looping with range 0..1, and nothing advances
 * until start is called.
 */
package com.ixdero.english_hangman;

/**
 * Timed tween measured from GameBridge.millisecs(); value is recomputed only through getValue or
 * updateProgress.
 */
class Tween {

   int      duration;
   int      curveType;
   int      elapsed;
   boolean        running;
   boolean        looping;
   boolean        pingPong; // range: [start ... end ... start].
   int      rangeStart;
   int      rangeEnd;
   float          rangeSize;
   int      easing;

   int      startTime;
   int      stopTime;
   float          progress;        // progress in range [0..1].
   /**
    * Bezier reads entries 0 to 4 of these six.
    */
   float[]        controlPoints;
   /**
    * Sample table for the catmull-rom curve; it starts as TextUtil.emptyFloats.
    */
   float[]        lookupTable;
   float          param;
   /**
    * Curve 9 passes (rampIn - 0)/0.25 and (1 - rampOut)/0.25; with the defaults rampIn 1 and
    * rampOut 0, both come to 4.
    */
   float          rampIn;
   float          rampOut;
   float          value;

   Tween() {
      duration = 0; curveType = 0; elapsed = 0; running = false; looping = false; pingPong = false; rangeStart = 0; rangeEnd = 0; rangeSize = 0;
      easing   = 0;
      startTime = 0;
      stopTime = 0;
      progress = 0.0f;
      controlPoints = new float[6];
      lookupTable = TextUtil.emptyFloats;
      param   = 0.0f; rampIn = 1.0f; rampOut = 0.0f; value = 0.0f;
   }

   public final Tween setup(int kind,int ms) {
      reset(kind, ms);
      return this;
   }

   public final void         setDuration(int ms) {
      duration = ms;
   }
   public final void         setEasing(int newEasing) {
      easing = newEasing;
   }
   public final void         setLooping(boolean flag) {
      looping = flag;
   }
   public final void         setRange(int start, int end) {
      rangeStart = start;
      rangeEnd   = end;
      // Kept as a float; for example, setRange(10, 50) gives 40, so a value of 0.25 makes
      // currentValue return 20.
      rangeSize  = end - start;
   }
   public final float       currentValue() {
      return rangeStart + rangeSize * getValue();
   }
   public final void         setPingPong(boolean flag) {
      pingPong = flag;
   }
   public final void         start() {
      startTime = GameBridge.millisecs(); running = true;
   }
   public final void         stop() {
      stopTime = GameBridge.millisecs(); running = false;
   }
   public final float       getValue() { // gets [0..1] value, typically used for x=start + x*(end-start).
      updateProgress();
      return value;
   }
   // curve types: 0 linear, 1 bezier, 2 catmull-rom, 3 sigmoid, 4 attack-sustain,
   // 6 quad, 7 cos, 8 expo, 9 attack-sustain-release; easing: 0 in, 1 out, 2 in-out.
   public final float       applyCurve(float x) {
      if (curveType == 0)      return Interpolator.linear(0,1,x);
      if (curveType == 1)      return Interpolator.bezier(0,1,controlPoints[0],controlPoints[1],controlPoints[2],controlPoints[3],x, controlPoints[4]);
      if (curveType == 2)     return Interpolator.catmullRom(lookupTable, x);
      if (curveType == 3)     return Interpolator.sigmoid(0,1,param,x);
      if (curveType == 4) return Interpolator.attackSustain(0,1,x);
      // Curve type 5, unknown types, and easings outside 0..2 all fall through to return 0.
      if (curveType == 6)   {
         if (easing == 0)    return Interpolator.quadEaseIn(0,1,x);
         if (easing == 1)   return Interpolator.quadEaseOut(0,1,x);
         if (easing == 2)   return Interpolator.quadEaseInOut(0,1,x);
      }
      else
      if (curveType == 7)   {
         if (easing == 0)    return Interpolator.cosEaseIn(0,1,x);
         if (easing == 1)   return Interpolator.cosEaseOut(0,1,x);
         if (easing == 2)   return Interpolator.cosEaseInOut(0,1,x);
      }
      else
      if (curveType == 8)   {
         if (easing == 0)    return Interpolator.expoEaseIn(0,1,x);
         if (easing == 1)   return Interpolator.expoEaseOut(0,1,x);
         if (easing == 2)   return Interpolator.expoEaseInOut(0,1,x);
      }
      else
      if (curveType == 9) return Interpolator.attackSustainRelease(0,1,(rampIn - 0)/0.25f, (1 - rampOut)/0.25f, x);
      return 0.0f;
   }
   public final void         reset(int kind, int ms) {
      duration     = ms;
      curveType       = kind;
      elapsed         = 0;
      running         = false;
      // Easing, control points, the lookup table and the ramps are left as they were.
      setLooping    (false);
      setPingPong   (false);
      setRange      (0, 1);
   }
   public final void         updateProgress() {
      // A stopped tween keeps the value from its last update.
      if (running == false) return;
      elapsed = GameBridge.millisecs() - startTime;
      if (looping != false) { //if loop
         if (pingPong != false) {
            // With duration 1000, elapsed 2600 wraps to 600 on the way out, while 1700 folds to
            // 2000 - 1700 = 300 on the way back.
            elapsed = elapsed % (duration * 2);     // wrapping around.
            if (elapsed > duration) elapsed = duration * 2 - elapsed;
         } else {
            // A looping tween needs a nonzero duration, because int % by zero throws.
            elapsed = elapsed%duration;   // wrapping.
         }
      } else {
         // With duration 500, elapsed 730 clamps to 500, giving a progress of 1.
         if (elapsed > duration) { elapsed = duration; }
      }
      progress = (float)elapsed/(float)duration;
      value      = applyCurve(progress);   // [0..1].
      // Also covers a non-looping tween with duration 0: elapsed clamps to 0 and 0/0 gives NaN,
      // but value is still forced to 1.
      if (elapsed == duration) value = 1.0f; // ensure when the tween finishes, the end value is actually reached.
   }

}
