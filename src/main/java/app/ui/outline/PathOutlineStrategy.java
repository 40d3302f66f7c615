/*
 * Publishes the inherited path as the view's outline when the path is non-empty, and sets clipping
 * from alwaysClip.
 */
package app.ui.outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

class PathOutlineStrategy extends OutlineStrategy {
  PathOutlineStrategy(View view) {
    installPathOutline(view);
  }

  private void installPathOutline(View view) {
    view.setOutlineProvider(
            new ViewOutlineProvider() {
              @Override
              public void getOutline(View view, Outline outline) {
                // An empty path leaves the outline unset.
                if (!path.isEmpty()) {
                  outline.setPath(path);
                }
              }
            });
  }

  @Override
  void updateOutline(View view) {
    // When alwaysClip is true, outline clipping is off and the view only redraws. Otherwise
    // clipping is on and the outline is recomputed.
    view.setClipToOutline(!usesClipToOutline());

    if (usesClipToOutline()) {
      view.invalidate();
    } else {
      view.invalidateOutline();
    }
  }

  @Override
  boolean usesClipToOutline() {
    return alwaysClip;
  }
}
