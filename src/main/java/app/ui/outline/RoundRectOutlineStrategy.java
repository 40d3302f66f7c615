/*
 * Represents the shape as a single round rectangle whose radius comes from the shape appearance's
 * corner sizes. updateOutline takes the top-right corner size as the default radius. It uses the
 * round rect directly when the shape already is one; otherwise it tries to stretch the bounds past
 * one edge so that a shape rounded on one side only becomes a round rect. If neither works,
 * usesClipToOutline returns true, outline clipping is switched off and the view is only redrawn.
 */
package app.ui.outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

class RoundRectOutlineStrategy extends OutlineStrategy {
  // If using a ViewOutlineProvider, whether to use that outline
  private boolean outlineApplied = false;
  /**
   * Radius passed to the outline. updateOutline sets it before the provider reads it.
   */
  private float cornerRadius = 0;

  RoundRectOutlineStrategy(View view) {
    installOutlineProvider(view);
  }

  private float computeCornerRadius() {
    // Zero when either input is missing. Otherwise it is the top-right corner size, used as the
    // uniform radius for true round rects.
    if (shapeAppearance == null
        || bounds == null) {
      return 0;
    }

    return shapeAppearance.getTopRightCornerSize().getCornerSize(bounds);
  }

  private void installOutlineProvider(View view) {
    ViewOutlineProvider viewOutlineProvider =
            new ViewOutlineProvider() {
              @Override
              public void getOutline(View view, Outline outline) {
                // Leaves the outline empty when there is no shape or the bounds are empty.
                if (shapeAppearance == null || bounds.isEmpty()) {
                  return;
                }
                // Float bounds are truncated to ints, so a right edge of 100.7 becomes 100 while
                // cornerRadius keeps its fraction.
                outline.setRoundRect(
                        (int) bounds.left,
                        (int) bounds.top,
                        (int) bounds.right,
                        (int) bounds.bottom,
                        cornerRadius);
              }
            };

    view.setOutlineProvider(viewOutlineProvider);
  }

  private boolean isRoundRectShape() {
    return !bounds.isEmpty() && shapeAppearance != null && shapeAppearance.isRoundRect(bounds);
  }

  // Extends the bounds past one edge so that two zero-radius corners fall outside the view
  private boolean shrinkToUniformEdge() {
    // Runs only for shapes that are not already a round rect and whose four corners are all RoundedCornerTreatment.
    if (bounds.isEmpty()
            || shapeAppearance == null
            || !shrinkEnabled
            || shapeAppearance.isRoundRect(bounds)
            || !hasRoundedCorners(shapeAppearance)) {
      return false;
    }

    float topLeftCornerRadius = shapeAppearance.getTopLeftCornerSize().getCornerSize(bounds);
    float topRightCornerRadius = shapeAppearance.getTopRightCornerSize().getCornerSize(bounds);
    float bottomLeftCornerRadius = shapeAppearance.getBottomLeftCornerSize().getCornerSize(bounds);
    float bottomRightCornerRadius = shapeAppearance.getBottomRightCornerSize().getCornerSize(bounds);

    // Example: bounds (0, 0, 100, 50) with both left corners 0 and both right corners 8 move the
    // left edge to -8 and set the radius to 8.
    if (topLeftCornerRadius == 0
            && bottomLeftCornerRadius == 0
            && topRightCornerRadius == bottomRightCornerRadius) {
      // bounds is changed in place, so the outline provider reads the shifted rectangle.
      bounds.set(
              bounds.left - topRightCornerRadius,
              bounds.top,
              bounds.right,
              bounds.bottom);
      cornerRadius = topRightCornerRadius;
    } else if (topLeftCornerRadius == 0
            && topRightCornerRadius == 0
            && bottomLeftCornerRadius == bottomRightCornerRadius) {
      bounds.set(
              bounds.left,
              bounds.top - bottomLeftCornerRadius,
              bounds.right,
              bounds.bottom);
      cornerRadius = bottomLeftCornerRadius;
    } else if (topRightCornerRadius == 0
            && bottomRightCornerRadius == 0
            && topLeftCornerRadius == bottomLeftCornerRadius) {
      bounds.set(
              bounds.left,
              bounds.top,
              bounds.right + topLeftCornerRadius,
              bounds.bottom);
      cornerRadius = topLeftCornerRadius;
    } else if (bottomLeftCornerRadius == 0
            && bottomRightCornerRadius == 0
            && topLeftCornerRadius == topRightCornerRadius) {
      bounds.set(
              bounds.left,
              bounds.top,
              bounds.right,
              bounds.bottom + topLeftCornerRadius);
      cornerRadius = topLeftCornerRadius;
    } else {
      // Mixed radii that fit none of the four one-edge patterns leave bounds untouched.
      return false;
    }
    return true;
  }

  /**
   * True only when all four corners are RoundedCornerTreatment instances.
   */
  private static boolean hasRoundedCorners(ShapeAppearanceModel shapeAppearance) {
    return shapeAppearance.getTopLeftCorner() instanceof RoundedCornerTreatment
            && shapeAppearance.getTopRightCorner() instanceof RoundedCornerTreatment
            && shapeAppearance.getBottomLeftCorner() instanceof RoundedCornerTreatment
            && shapeAppearance.getBottomRightCorner() instanceof RoundedCornerTreatment;
  }

  @Override
  void updateOutline(View view) {
    // Order matters here. The top-right radius is set first so that shrinkToUniformEdge can
    // overwrite it, and the || skips the shrink and its bounds change whenever isRoundRectShape
    // already succeeds.
    cornerRadius = computeCornerRadius();
    outlineApplied = isRoundRectShape() || shrinkToUniformEdge();

    view.setClipToOutline(!usesClipToOutline());

    if (usesClipToOutline()) {
      view.invalidate();
    } else {
      view.invalidateOutline();
    }
  }

  @Override
  boolean usesClipToOutline() {
    // True when no round rect outline was produced, or when alwaysClip forces it.
    return !outlineApplied || alwaysClip;
  }
}
