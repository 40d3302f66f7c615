/*
 * Hides a set of views while a scroll view's content is taller than the scroll view, and shows
 * them otherwise. bind supplies the views. As a lifecycle observer, the class adds itself as a
 * global-layout listener on resume and removes itself on pause, so layout passes trigger updates
 * only between those events. Each layout pass launches the update on the scroll view's view-tree
 * lifecycle owner once it is started. onDestroy drops every view reference.
 */
package app.utils

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import lifecycle.launchWhenStarted

class ScrollVisibilityObserver : DefaultLifecycleObserver, ViewTreeObserver.OnGlobalLayoutListener {

    private var scrollView: NestedScrollView? = null
    private var content: ViewGroup? = null
    private val victimViews = arrayListOf<View>()
    /**
     * Holds the scroll view height at which visibility was last changed, not a content height; 0
     * means no change has been applied since bind.
     */
    private var lastContentHeight: Int = 0

    override fun onResume(owner: LifecycleOwner) {
        // Does nothing if bind has not run yet, because scrollView is still null.
        scrollView?.viewTreeObserver?.addOnGlobalLayoutListener(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        scrollView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        scrollView = null
        content = null
        victimViews.clear()
        lastContentHeight = 0
        super.onDestroy(owner)
    }

    override fun onGlobalLayout() {
        (scrollView ?: return)
            .findViewTreeLifecycleOwner()
            ?.launchWhenStarted {
                updateVictimVisibility()
            }
    }

    /**
     * Must be called before onResume for layout updates to start. Resetting lastContentHeight lets
     * the next mismatch be applied.
     */
    fun bind(scrollView: NestedScrollView, content: ViewGroup, vararg victims: View) {
        this.scrollView = scrollView
        this.content = content
        this.victimViews.clear()
        this.victimViews.addAll(victims)

        lastContentHeight = 0
    }

    // Hides the victims while the content is taller than the scroll view.
    private fun updateVictimVisibility() {
        val scrollView = this.scrollView ?: return
        val content = this.content ?: return
        // The first victim's visibility stands for the whole group, so views set apart from it are
        // not tracked.
        val firstVictim = victimViews.firstOrNull() ?: return

        val contentHigherThenScrollView = content.height > scrollView.height
        val firstVictimVisible = firstVictim.visibility == View.VISIBLE

        // True when the current visibility disagrees with the wanted one. For example, content
        // 1200 and scroll view 800 means taller, so a VISIBLE first victim gives true != false and
        // triggers hiding.
        if (firstVictimVisible != !contentHigherThenScrollView) {
            // A mismatch is ignored if the scroll view height equals the height at the last
            // applied change. For example, after hiding at 800, a later mismatch at 800 changes
            // nothing.
            if (lastContentHeight != scrollView.height) {
                victimViews.forEach { view ->
                    view.visibility = if (contentHigherThenScrollView) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }

                lastContentHeight = scrollView.height
            }
        }
    }

}
