/*
 * Supplies a value for an animated property from the current keyframe data. The base version
 * returns the fixed value given at construction, or null, and subclasses override getValue.
 */
package app.animation2;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

public class ValueCallback {
   private final KeyframeValues keyframeData = new KeyframeValues();
   private BaseKeyframeAnimation animation;
   protected Object value = null;

   public ValueCallback() {
   }

   public ValueCallback(Object staticValue) {
      this.value = staticValue;
   }

   public Object getValue(KeyframeValues keyframeValues) {
      return this.value;
   }

   /**
    * Refills the one shared KeyframeValues and passes it to getValue, so that object is
    * overwritten on every call and should not be kept.
    */
   public final Object computeValue(float startFrame, float endFrame, Object startValue, Object endValue, float progress, float linearCurrentKeyframeProgress, float durationFrames) {
      return this.getValue(this.keyframeData.setValues(startFrame, endFrame, startValue, endValue, progress, linearCurrentKeyframeProgress, durationFrames));
   }

   public final void setAnimation(BaseKeyframeAnimation animation) {
      this.animation = animation;
   }
}
