/*
 * Provides a function object for fragment updates that forwards each fragment to acceptFragment.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.fragment.app.Fragment

internal object ProfileScreenFragmentAcceptor: (Fragment) -> Unit {
    override fun invoke(fragment: Fragment) = acceptFragment(fragment)
    private fun acceptFragment(fragment: Fragment) {}
}
