package app.applock

import android.app.Activity
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

object LockAppTestSupport {

    /**
     * Tells the activity's window that the window manager shows it, as a device does (Robolectric
     * leaves it hidden, and hidden windows run no animations).
     */
    fun showWindow(activity: Activity) {
        val root = activity.window.decorView.parent
        root.javaClass.getMethod("dispatchAppVisibility", Boolean::class.javaPrimitiveType).invoke(root, true)
        idleFor(100)
    }

    /** Runs the main looper for the given time, letting background work (Lottie loading) finish. */
    fun idleFor(millis: Long) {
        var left = millis
        while (left > 0) {
            val step = minOf(left, 100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            Thread.sleep(2)
            left -= step
        }
    }
}
