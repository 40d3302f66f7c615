/*
 * Gives the Moxy MVP framework a new DebugPanelViewState each time getViewState is called.
 */
package com.server.auditor.ssh.client.debug

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DebugPanelPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return DebugPanelViewState()
    }
}
