/*
 * Holds two rectangles, a filled one and an unfilled one, each as a top-left Offset and a Size
 * carried in long fields. The public constructor forwards to the private one, which stores the
 * four values unchanged, with no check that the rectangles fit together or avoid overlap. The
 * getters return the stored values. equals, hashCode and toString all go through the Offset and
 * Size helpers for the matching field, so two instances with the same four values are equal and
 * hash alike.
 */
package app.terminal.icons;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Size;

import kotlin.jvm.internal.DefaultConstructorMarker;

final class FillRegions {
   /**
    * filledTopLeft and unfilledTopLeft hold Offset values, while filledSize and unfilledSize hold
    * Size values; they must be read back through those types.
    */
   private final long filledTopLeft;
   private final long filledSize;
   private final long unfilledTopLeft;
   private final long unfilledSize;

   // Public entry point; the marker argument is not used.
   public FillRegions(long filledTopLeft, long filledSize, long unfilledTopLeft, long unfilledSize, DefaultConstructorMarker marker) {
      this(filledTopLeft, filledSize, unfilledTopLeft, unfilledSize);
   }

   private FillRegions(long filledTopLeft, long filledSize, long unfilledTopLeft, long unfilledSize) {
      this.filledTopLeft = filledTopLeft;
      this.filledSize = filledSize;
      this.unfilledTopLeft = unfilledTopLeft;
      this.unfilledSize = unfilledSize;
   }

   public final long getFilledSize() {
      return this.filledSize;
   }

   public final long getFilledTopLeft() {
      return this.filledTopLeft;
   }

   public final long getUnfilledSize() {
      return this.unfilledSize;
   }

   public final long getUnfilledTopLeft() {
      return this.unfilledTopLeft;
   }

   /**
    * The fields are compared in declaration order and the method returns false at the first
    * mismatch. Any object that is not a FillRegions, including null, is unequal.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FillRegions)) {
         return false;
      } else {
         FillRegions that = (FillRegions)other;
         if (!Offset.equals_impl0(this.filledTopLeft, that.filledTopLeft)) {
            return false;
         } else if (!Size.equals_impl0(this.filledSize, that.filledSize)) {
            return false;
         } else if (!Offset.equals_impl0(this.unfilledTopLeft, that.unfilledTopLeft)) {
            return false;
         } else {
            return Size.equals_impl0(this.unfilledSize, that.unfilledSize);
         }
      }
   }

   /**
    * The four field hashes are folded with multiplier 31 in declaration order, and int overflow
    * wraps silently. For field hashes 1, 2, 3 and 4: 1·31+2 = 33, 33·31+3 = 1026, 1026·31+4 =
    * 31810.
    */
   public int hashCode() {
      return ((Offset.hashCode_impl(this.filledTopLeft) * 31 + Size.hashCode_impl(this.filledSize)) * 31 + Offset.hashCode_impl(this.unfilledTopLeft)) * 31 + Size.hashCode_impl(this.unfilledSize);
   }

   /**
    * Each value is printed through its type's own toString helper, giving the form
    * FillRegions(filledTopLeft=…, filledSize=…, unfilledTopLeft=…, unfilledSize=…).
    */
   public String toString() {
      return "FillRegions(filledTopLeft=" + Offset.toString_impl(this.filledTopLeft) + ", filledSize=" + Size.toString_impl(this.filledSize) + ", unfilledTopLeft=" + Offset.toString_impl(this.unfilledTopLeft) + ", unfilledSize=" + Size.toString_impl(this.unfilledSize) + ")";
   }
}
