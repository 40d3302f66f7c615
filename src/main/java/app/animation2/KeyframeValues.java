/*
 * A mutable holder for the inputs of one evaluation: the frame span, start and end values, two
 * progress figures and a frame scale. setValues overwrites all seven fields and returns the same
 * object, so one instance can be refilled on each call and passed straight on.
 */
package app.animation2;

public class KeyframeValues {
   private float startFrame;
   private float endFrame;
   private Object startValue;
   private Object endValue;
   private float startProgress;
   private float endProgress;
   private float frameScale;

   public float getStartFrame() {
      return this.startFrame;
   }

   public float getEndFrame() {
      return this.endFrame;
   }

   public Object getStartValue() {
      return this.startValue;
   }

   public Object getEndValue() {
      return this.endValue;
   }

   public float getStartProgress() {
      return this.startProgress;
   }

   public float getEndProgress() {
      return this.endProgress;
   }

   public float getFrameScale() {
      return this.frameScale;
   }

   /**
    * Callers decide what each slot carries. ValueCallback.computeValue puts its linear keyframe
    * progress in endProgress and durationFrames in frameScale.
    */
   public KeyframeValues setValues(float startFrame, float endFrame, Object startValue, Object endValue, float startProgress, float endProgress, float frameScale) {
      this.startFrame = startFrame;
      this.endFrame = endFrame;
      this.startValue = startValue;
      this.endValue = endValue;
      this.startProgress = startProgress;
      this.endProgress = endProgress;
      this.frameScale = frameScale;
      return this;
   }
}
