/*
 * Optional drawable lifecycle hooks; each defaults to doing nothing, so implementers override only
 * what they need.
 */
package app.ui.drawable;

import android.graphics.drawable.Drawable;

public interface DrawableCallbacks
{

    default void onDrawableShown(final Drawable drawable) {}


    default void onDrawableHidden(final Drawable drawable) {}


    default void onDrawableChanged(final Drawable drawable) {}
}
