/*
 * Holds one segment of an animated property: a start and end value, the frame span they cover, and
 * the interpolators that shape motion between them. getStartProgress and getEndProgress turn frame
 * positions into fractions of the composition's frame range and cache the result, and
 * containsProgress uses both. The typed getters unbox startValue and endValue once and cache them
 * in fields marked by sentinels. Keyframes built without a composition span the whole range,
 * report progress 0 to 1, and count as static.
 */
package app.animation2;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

public class Keyframe {
   private final LottieComposition composition;
   public final Object startValue;
   /**
    * Mutable, unlike startValue. getEndFloatValue and getEndIntValue cache it on first read, so a
    * later change is not seen by them.
    */
   public Object endValue;
   public final Interpolator interpolator;
   public final Interpolator interpolatorX;
   public final Interpolator interpolatorY;
   public final float startFrame;
   /**
    * Null means the keyframe runs to the end, and getEndProgress then reports 1. The result is
    * cached on the first getEndProgress call, so changing this afterwards has no effect on it.
    */
   public Float endFrame;
   /**
    * Float.MIN_VALUE marks the progress as not yet computed.
    */
   private float startProgress = Float.MIN_VALUE;
   private float endProgress = Float.MIN_VALUE;
   public PointF startPoint = null;
   public PointF endPoint = null;
   // Sentinel values mark cached values that are not computed yet.
   private float startFloatValue = -3.9876458E6F;
   private float endFloatValue = -3.9876458E6F;
   private int startIntValue = 784923401;
   private int endIntValue = 784923401;

   /**
    * Maps startFrame to a fraction of the composition's span. With a composition start frame of 0
    * and 60 duration frames, startFrame 30 gives (30 - 0) / 60 = 0.5. Without a composition it
    * returns 0 and caches nothing.
    */
   public float getStartProgress() {
      if (this.composition == null) {
         return 0.0F;
      } else {
         if (this.startProgress == Float.MIN_VALUE) {
            this.startProgress = (this.startFrame - this.composition.getStartFrame()) / this.composition.getDurationFrames();
         }

         return this.startProgress;
      }
   }

   /**
    * Adds the keyframe's own length, as a fraction of the duration, to the start progress. For
    * example, startFrame 30 and endFrame 45 over 60 frames give 0.5 + 15/60 = 0.75. Without a
    * composition it returns 1.
    */
   public float getEndProgress() {
      if (this.composition == null) {
         return 1.0F;
      } else {
         if (this.endProgress == Float.MIN_VALUE) {
            if (this.endFrame == null) {
               this.endProgress = 1.0F;
            } else {
               float durationFrames = this.endFrame - this.startFrame;
               double durationProgress = (double)durationFrames / this.composition.getDurationFrames();
               this.endProgress = (float)((double)this.getStartProgress() + durationProgress);
            }
         }

         return this.endProgress;
      }
   }

   /**
    * The range is half-open, so two adjacent keyframes never both claim the shared boundary. With
    * 0.5 to 0.75, progress 0.75 belongs to the next keyframe. A keyframe without a composition
    * covers 0 up to but not including 1.
    */
   public boolean containsProgress(float progress) {
      return progress >= this.getStartProgress() && progress < this.getEndProgress();
   }

   /**
    * Unboxes startValue as a Float. A value of another type throws ClassCastException, and null
    * throws NullPointerException.
    */
   public float getStartFloatValue() {
      if (this.startFloatValue == -3.9876458E6F) {
         this.startFloatValue = (Float) this.startValue;
      }

      return this.startFloatValue;
   }

   public float getEndFloatValue() {
      if (this.endFloatValue == -3.9876458E6F) {
         this.endFloatValue = (Float) this.endValue;
      }

      return this.endFloatValue;
   }

   /**
    * Caches the same way as the float getters, using Integer unboxing.
    */
   public int getStartIntValue() {
      if (this.startIntValue == 784923401) {
         this.startIntValue = (Integer) this.startValue;
      }

      return this.startIntValue;
   }

   public int getEndIntValue() {
      if (this.endIntValue == 784923401) {
         this.endIntValue = (Integer) this.endValue;
      }

      return this.endIntValue;
   }

   /**
    * True only when neither a single nor a per-axis interpolator was given, as with both
    * composition-free constructors.
    */
   public boolean isStatic() {
      return this.interpolator == null && this.interpolatorX == null && this.interpolatorY == null;
   }

   /**
    * Uses one interpolator for the whole value; the per-axis interpolators stay null.
    */
   public Keyframe(LottieComposition composition, Object startValue, Object endValue, Interpolator interpolator, float startFrame, Float endFrame) {
      this.composition = composition;
      this.startValue = startValue;
      this.endValue = endValue;
      this.interpolator = interpolator;
      this.interpolatorX = null;
      this.interpolatorY = null;
      this.startFrame = startFrame;
      this.endFrame = endFrame;
   }

   /**
    * For values whose X and Y move on separate curves; the single interpolator stays null.
    */
   public Keyframe(LottieComposition composition, Object startValue, Object endValue, Interpolator interpolatorX, Interpolator interpolatorY, float startFrame, Float endFrame) {
      this.composition = composition;
      this.startValue = startValue;
      this.endValue = endValue;
      this.interpolator = null;
      this.interpolatorX = interpolatorX;
      this.interpolatorY = interpolatorY;
      this.startFrame = startFrame;
      this.endFrame = endFrame;
   }

   protected Keyframe(LottieComposition composition, Object startValue, Object endValue, Interpolator interpolator, Interpolator interpolatorX, Interpolator interpolatorY, float startFrame, Float endFrame) {
      this.composition = composition;
      this.startValue = startValue;
      this.endValue = endValue;
      this.interpolator = interpolator;
      this.interpolatorX = interpolatorX;
      this.interpolatorY = interpolatorY;
      this.startFrame = startFrame;
      this.endFrame = endFrame;
   }

   /**
    * A constant keyframe: the start and end value are the same, frames run from Float.MIN_VALUE to
    * Float.MAX_VALUE, and there is no composition, so progress is 0 to 1.
    */
   public Keyframe(Object value) {
      this.composition = null;
      this.startValue = value;
      this.endValue = value;
      this.interpolator = null;
      this.interpolatorX = null;
      this.interpolatorY = null;
      this.startFrame = Float.MIN_VALUE;
      this.endFrame = Float.MAX_VALUE;
   }

   private Keyframe(Object startValue, Object endValue) {
      this.composition = null;
      this.startValue = startValue;
      this.endValue = endValue;
      this.interpolator = null;
      this.interpolatorX = null;
      this.interpolatorY = null;
      this.startFrame = Float.MIN_VALUE;
      this.endFrame = Float.MAX_VALUE;
   }

   /**
    * Copies none of this keyframe's frames, interpolators or composition. The result is a static
    * keyframe over the full range that holds only the two given values.
    */
   public Keyframe createWithValues(Object startValue, Object endValue) {
      return new Keyframe(startValue, endValue);
   }

   public String toString() {
      return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
   }
}
