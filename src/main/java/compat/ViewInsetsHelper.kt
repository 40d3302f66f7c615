package compat

import android.view.View
import androidx.core.view.ViewCompat
import insets.WindowInsetsBuilder

/** Pads a view by the window insets as the builder says, whenever they change. */
object ViewInsetsHelper {

    fun applyInsets(view: View, builder: WindowInsetsBuilder) {
        ViewCompat.setOnApplyWindowInsetsListener(view, builder)
    }
}
