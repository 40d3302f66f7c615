package app.windowbounds

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.view.Display
import android.view.DisplayCutout

/** Gives the bounds of the window an activity is shown in. */
internal interface WindowBoundsProvider {

    fun getWindowBounds(activity: Activity): Rect

    companion object {
        const val TAG = "WindowBoundsProvider"
    }
}

/** The height of the system navigation bar, or 0 when the system defines none. */
internal fun Context.getNavigationBarHeight(): Int {
    val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}

/** Sets [bounds] to the size of the activity's display, for when the window configuration can't be read. */
internal fun getFallbackBounds(activity: Activity, bounds: Rect) {
    activity.windowManager.defaultDisplay.getRectSize(bounds)
}

/** The display's cutout, or null where it has none or the platform can't tell. */
internal fun getDisplayCutout(display: Display): DisplayCutout? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) display.cutout else null

/** The safe insets of a display cutout, one edge each. */
internal object DisplayCutoutHelper {

    fun left(cutout: DisplayCutout): Int = cutout.safeInsetLeft

    fun top(cutout: DisplayCutout): Int = cutout.safeInsetTop

    fun right(cutout: DisplayCutout): Int = cutout.safeInsetRight

    fun bottom(cutout: DisplayCutout): Int = cutout.safeInsetBottom
}
