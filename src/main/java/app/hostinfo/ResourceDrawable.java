/*
 * Holds a drawable resource id and loads it against a context's resources and theme on each call,
 * returning a mutated drawable.
 */
package app.hostinfo;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;

public class ResourceDrawable {

    private final int resId;

    public ResourceDrawable(@DrawableRes int resId) {
        this.resId = resId;
    }

    /**
     * mutate gives the result its own state, so tinting or bounds changes don't reach other
     * drawables from the same resource.
     */
    public Drawable loadDrawable(Context context) {
        return context.getResources()
                .getDrawable(resId, context.getTheme())
                .mutate();
    }
}
