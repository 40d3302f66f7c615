/*
 * Captures the default display's metrics from an activity at construction and offers a static
 * dp-to-pixel conversion based on the system resources' density.
 */
package app.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DisplayInfo {
    private float density;
    private float scaledDensity;
    private int widthPixels;
    private int heightPixels;

    public DisplayInfo(Activity activity) {
        final DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        density = metrics.density;
        scaledDensity = metrics.scaledDensity;
        widthPixels = metrics.widthPixels;
        heightPixels = metrics.heightPixels;
    }

    public static int dpToPx(int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.625 gives
        // 26.25 + 0.5 = 26.75, so 26 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public float getScaledDensity() {
        return scaledDensity;
    }
}
