/*
 * A singleton (Fragment) -> Unit callback that forwards to onFragment, which does nothing with it.
 */
package portforwarding

import androidx.fragment.app.Fragment

object FragmentSink : (Fragment) -> Unit {

    override fun invoke(fragment: Fragment) {
        onFragment(fragment)
    }

    // Intentionally ignores the fragment.
    fun onFragment(fragment: Fragment) {
    }
}
