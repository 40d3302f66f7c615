/*
 * A mutable pair of horizontal and vertical scale factors that defaults to 1 by 1, can be reset in
 * place, and is compared by exact float equality. toString prints it as, for example, 1.0x2.0.
 */
package app.animation2;

public class ScaleXY {
   private float scaleX;
   private float scaleY;

   public ScaleXY(float scaleX, float scaleY) {
      this.scaleX = scaleX;
      this.scaleY = scaleY;
   }

   public ScaleXY() {
      this(1.0F, 1.0F);
   }

   public boolean isEqualTo(float scaleX, float scaleY) {
      return this.scaleX == scaleX && this.scaleY == scaleY;
   }

   public float getScaleX() {
      return this.scaleX;
   }

   public float getScaleY() {
      return this.scaleY;
   }

   public void setScaleXY(float scaleX, float scaleY) {
      this.scaleX = scaleX;
      this.scaleY = scaleY;
   }

   public String toString() {
      return this.getScaleX() + "x" + this.getScaleY();
   }
}
