/*
 * Returns an activity's window bounds by using reflection to read the hidden windowConfiguration
 * field of its Configuration and call that object's getBounds method. If the field or method is
 * missing or inaccessible, or the call throws, it logs a warning and hands the work to
 * DisplayBoundsProvider. Any other exception propagates.
 */
package app.windowbounds

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Rect
import io.sentry.android.core.SentryLogcatAdapter
import java.lang.reflect.InvocationTargetException

internal object WindowConfigBoundsProvider : WindowBoundsProvider {

    override fun getWindowBounds(activity: Activity): Rect {
        val configuration = activity.resources.configuration
        try {
            // Read the hidden window configuration through reflection
            val windowConfigurationField =
                Configuration::class.java.getDeclaredField("windowConfiguration")
            windowConfigurationField.isAccessible = true
            val windowConfiguration = windowConfigurationField[configuration]

            val getBoundsMethod = windowConfiguration.javaClass.getDeclaredMethod("getBounds")
            val bounds: Rect = getBoundsMethod.invoke(windowConfiguration) as Rect
            // Returning a new Rect lets callers modify the result without changing the Rect that
            // getBounds returned.
            return Rect(bounds)
        } catch (e: Exception) {
            when (e) {
                is NoSuchFieldException, is NoSuchMethodException, is IllegalAccessException, is InvocationTargetException -> {
                    SentryLogcatAdapter.w(WindowBoundsProvider.TAG, e)

                    return DisplayBoundsProvider.getWindowBounds(activity)
                }
                else -> throw e
            }
        }
    }
}
