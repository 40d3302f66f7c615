package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.fragment.app.Fragment

/** Fragment callback that ignores the given fragment. */
object EditGroupNoOpFragmentCallback : (Fragment) -> Unit {
    /**
     * Body is empty on purpose, so a caller can pass a callback that never acts on the fragment.
     */
    override fun invoke(fragment: Fragment) {}
}
