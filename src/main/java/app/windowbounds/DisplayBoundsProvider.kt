package app.windowbounds

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import io.sentry.android.core.SentryLogcatAdapter
import java.lang.reflect.InvocationTargetException

/**
 * Resolves the bounds from the hidden window configuration, then widens them to cover a navigation
 * bar or display cutout the window leaves uncovered.
 */
internal object DisplayBoundsProvider : WindowBoundsProvider {

    override fun getWindowBounds(activity: Activity): Rect {
        val displayBounds = Rect()
        val configuration = activity.resources.configuration
        try {
            // Read the hidden window configuration through reflection
            val windowConfigurationField =
                Configuration::class.java.getDeclaredField("windowConfiguration")
            windowConfigurationField.isAccessible = true
            val windowConfiguration = windowConfigurationField[configuration]

            // Multi-window mode takes the configuration's bounds; full screen takes its app bounds
            // and gets the adjustments below.
            if (activity.isInMultiWindowMode) {
                val getBoundsMethod = windowConfiguration.javaClass.getDeclaredMethod("getBounds")
                val bounds: Rect = getBoundsMethod.invoke(windowConfiguration) as Rect

                displayBounds.set(bounds)

            } else {
                val getAppBoundsMethod =
                    windowConfiguration.javaClass.getDeclaredMethod("getAppBounds")
                val appBounds: Rect = getAppBoundsMethod.invoke(windowConfiguration) as Rect

                displayBounds.set(appBounds)
            }
        } catch (e: Exception) {
            // Only reflection failures fall back; any other exception propagates to the caller.
            when (e) {
                is NoSuchFieldException, is NoSuchMethodException, is IllegalAccessException, is InvocationTargetException -> {
                    SentryLogcatAdapter.w(WindowBoundsProvider.TAG, e)

                    getFallbackBounds(activity, displayBounds)
                }
                else -> throw e
            }
        }

        val display = activity.windowManager.defaultDisplay
        val realSize = Point()
        display.getRealSize(realSize)

        if (!activity.isInMultiWindowMode) {
            val navigationBarHeight = activity.getNavigationBarHeight()
            // Only the first matching edge is widened. For example, bottom 2280 plus a 120 bar
            // equals a real height of 2400, so bottom becomes 2400.
            if (displayBounds.bottom + navigationBarHeight == realSize.y) {
                // Add navigation bar size to the bounds if a navigation bar is on the bottom
                displayBounds.bottom += navigationBarHeight
            } else if (displayBounds.right + navigationBarHeight == realSize.x) {
                // Add navigation bar size to the bounds if a navigation bar is at the right
                displayBounds.right += navigationBarHeight
            } else if (displayBounds.left == navigationBarHeight) {
                // Add navigation bar size to the bounds if a navigation bar is at the left
                displayBounds.left = 0
            }
        }

        // Runs only when the bounds are still smaller than the real display in some dimension.
        if ((displayBounds.width() < realSize.x || displayBounds.height() < realSize.y) &&
            !activity.isInMultiWindowMode
        ) {
            // Additional logic to handle the display cutout case
            val displayCutout = getDisplayCutout(display)

            // Without a cutout the bounds are returned unchanged.
            if (displayCutout != null) {
                // Each edge is checked separately: a gap exactly equal to the cutout on that side
                // is closed. For example, top 80 with an 80 top cutout becomes 0.
                if (displayBounds.left == DisplayCutoutHelper.left(displayCutout)) {
                    displayBounds.left = 0
                }
                if (realSize.x - displayBounds.right == DisplayCutoutHelper.right(displayCutout)) {
                    displayBounds.right += DisplayCutoutHelper.right(displayCutout)
                }
                if (displayBounds.top == DisplayCutoutHelper.top(displayCutout)) {
                    displayBounds.top = 0
                }
                if (realSize.y - displayBounds.bottom == DisplayCutoutHelper.bottom(displayCutout)) {
                    displayBounds.bottom += DisplayCutoutHelper.bottom(displayCutout)
                }
            }
        }

        return displayBounds
    }
}
