package com.server.auditor.ssh.client.contracts

/**
 * Relays the secure sync setup screen's commands to the attached screen and keeps them for a
 * screen that attaches later: what it shows (content, loading, the section, the buttons) is
 * replayed, the last of each; navigation runs once.
 */
class SecureSyncSetupViewState : CommandViewState<LoadingView>(), LoadingView {

    override fun initView() {
        shown("initView") { it.initView() }
    }

    override fun setVisible(visible: Boolean) {
        shown("setVisible") { it.setVisible(visible) }
    }

    override fun setSaveEnabled(enabled: Boolean) {
        shown("setSaveEnabled") { it.setSaveEnabled(enabled) }
    }

    override fun showContent() {
        shown("loading") { it.showContent() }
    }

    override fun hideLoading() {
        shown("loading") { it.hideLoading() }
    }

    override fun navigateBack() {
        once("navigateBack") { it.navigateBack() }
    }

    override fun setButtonEnabled(enable: Boolean) {
        shown("setButtonEnabled") { it.setButtonEnabled(enable) }
    }

    override fun setRefreshing(refreshing: Boolean) {
        shown("setRefreshing") { it.setRefreshing(refreshing) }
    }

    override fun close() {
        once("close") { it.close() }
    }
}
