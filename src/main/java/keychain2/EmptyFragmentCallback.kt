/*
 * Fragment update callback that does nothing with the fragment it receives.
 */
package keychain2

import androidx.fragment.app.Fragment

object EmptyFragmentCallback : (Fragment) -> Unit {
    override fun invoke(p1: Fragment) = Unit
}
