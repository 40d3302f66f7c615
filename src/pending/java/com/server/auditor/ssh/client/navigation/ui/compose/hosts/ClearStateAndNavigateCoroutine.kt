package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.ui.platform.t2_2
import f1.c_2
import f1.h_2
import i2.q_2

/** Clears the state holder, runs the optional dismiss callback and then updates the hosts holder. */
internal class ClearStateAndNavigateCoroutine(
    private val stateHolder: q_2,
    private val dismissCallback: t2_2?,
    private val hostsHolder: h_2,
) {
    /** Clears the state holder, runs the optional dismiss callback and then updates the hosts holder. */
    suspend operator fun invoke() {
        // The state holder is cleared first, so the dismiss callback and the later update never
        // see stale state.
        stateHolder.C(true)
        // The dismiss callback is optional; a null callback is skipped and the update still runs.
        dismissCallback?.a()
        hostsHolder.h(c_2.a())
    }
}
