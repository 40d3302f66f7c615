package app.ui.components;

import android.content.Context;

import androidx.compose.runtime.DisposableEffectResult;

public final class OrientationRestorer implements DisposableEffectResult {

  /**
   * Stored so dispose can find the same activity again.
   */
  final Context context;

  public OrientationRestorer(Context $context) {
    this.context = $context;
  }

  // Returns the activity to an unspecified orientation when the effect leaves composition.
  @Override
  public void dispose() {
    ScreenUtilKt.findActivity(context).setRequestedOrientation(-1);
  }
}
