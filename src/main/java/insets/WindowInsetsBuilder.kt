package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Pads a view by the window insets: its top by the top of the [topTypes] insets, its bottom by
 * the bottom of the [bottomTypes] insets (WindowInsetsCompat.Type masks).
 */
class WindowInsetsBuilder(
    private val topTypes: Int,
    private val bottomTypes: Int,
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val top = insets.getInsets(topTypes).top
        val bottom = insets.getInsets(bottomTypes).bottom
        view.setPadding(view.paddingLeft, top, view.paddingRight, bottom)
        return insets
    }
}
