/*
 * Adds a fixed bottom gap under every row of the list, converted once per setup from
 * HostsAdapter.SPACING in density-independent units to pixels.
 */
package app.freetrial

import android.app.Activity
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import keychain.HostsAdapter

/** Spaces the rows of a key's attached hosts list. */
class AttachedListHelper {

    fun setup(activity: Activity, list: RecyclerView) {
        // The conversion truncates toward zero: a SPACING of 8 at density 2.625 would give 21
        // pixels.
        val spacing = (HostsAdapter.SPACING * activity.resources.displayMetrics.density).toInt()
        list.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.bottom = spacing
            }
        })
    }
}
