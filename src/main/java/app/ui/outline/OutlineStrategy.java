package app.ui.outline;

import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * Clips a view to its shape, either through the view's outline or, where the outline can't
 * express the shape, through a clip on the canvas.
 */
abstract class OutlineStrategy {
  /** The shape to clip to; null until one is set. */
  ShapeAppearanceModel shapeAppearance;
  /** The area the shape covers, in the view's coordinates. */
  RectF bounds = new RectF();
  /** The shape's outline as a path. */
  final Path path = new Path();
  /** Clip on the canvas even where the outline could do it. */
  boolean alwaysClip = false;
  /** Whether an edge may be moved outside the view to turn the shape into one round rect. */
  boolean shrinkEnabled = false;

  abstract void updateOutline(View view);

  abstract boolean usesClipToOutline();
}
