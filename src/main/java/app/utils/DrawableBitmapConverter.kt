package app.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap

/**
 * Draws a drawable into a bitmap of its own size, as notifications take large icons.
 */
object DrawableBitmapConverter {
    @JvmStatic
    fun toBitmap(drawable: Drawable): Bitmap? =
        if (drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) drawable.toBitmap() else null
}
