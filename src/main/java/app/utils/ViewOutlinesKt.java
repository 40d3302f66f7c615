/*
 * Gives a View an oval or rounded-rectangle outline and turns on clipping to it, so the view's
 * drawing is cut to that shape. Each provider reads the measured size when the outline is
 * requested, so the shape follows later resizes.
 */
package app.utils;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewOutlinesKt {

    public static final void setOvalOutline(View view, final int inset) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(outline, "outline");
                // Example: a 100×60 view with inset 4 gets an oval bounded by (4,4) and (96,56).
                outline.setOval(inset, inset,
                        view.getMeasuredWidth() - inset,
                        view.getMeasuredHeight() - inset);
            }
        });
        // Without clipToOutline, the outline would only shape shadows and would not cut the
        // content.
        view.setClipToOutline(true);
    }

    // Uses an inset of 0 when bit 0 of the mask is set.
    public static void setOvalOutlineDefault(View view, int inset, int i, Object o) {
        if ((i & 1) != 0) {
            inset = 0;
        }
        setOvalOutline(view, inset);
    }

    public static final void setRoundedOutline(View view, final float radius) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(outline, "outline");
                // The rectangle covers the whole measured view; radius is in pixels and rounds all
                // four corners equally.
                outline.setRoundRect(0, 0,
                        view.getMeasuredWidth(),
                        view.getMeasuredHeight(),
                        radius);
            }
        });
        // Clipping is turned on so the content takes the rounded shape as well as the shadow.
        view.setClipToOutline(true);
    }
}
