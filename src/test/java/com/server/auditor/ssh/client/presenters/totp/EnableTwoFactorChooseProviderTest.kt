/*
 * Attaches a view that logs calls and keeps the provider list shown. It then asks the provider
 * chooser to list providers and selects id 1, expecting TOTP then Authy and one open call that
 * names the flow the presenter was built with.
 */
package com.server.auditor.ssh.client.presenters.totp

import android.os.Looper
import com.server.auditor.ssh.client.contracts.ChooseTwoFactorProviderView
import com.server.auditor.ssh.client.models.TwoFactorProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Enabling two-factor starts by choosing the provider: the authenticator app (TOTP, id 0)
 * comes before Authy (id 1), and the choice opens that provider's screen for the flow that asked.
 */
@RunWith(RobolectricTestRunner::class)
class EnableTwoFactorChooseProviderTest {

    @Test
    fun offersTotpThenAuthyAndOpensTheChosenOneForTheAskingFlow() {
        val calls = mutableListOf<String>()
        var providers = emptyList<TwoFactorProvider>()
        // The flow action given here is passed back in openProviderScreen.
        val presenter = ChooseTwoFactorProviderPresenter("enable_2fa")
        presenter.attachView(object : ChooseTwoFactorProviderView {
            override fun initView() { calls += "initView" }
            override fun closeScreen() { calls += "closeScreen" }
            override fun openProviderScreen(action: String, providerId: Long) { calls += "open $action $providerId" }
            override fun showProviderList(list: List<TwoFactorProvider>) { providers = list }
        })
        presenter.showProviders()
        presenter.onProviderSelected(1L)
        // Runs main-thread work posted by the presenter before asserting.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(0L, 1L), providers.map { it.id })
        // Selecting opens the provider screen and does not close the chooser.
        assertEquals(listOf("initView", "open enable_2fa 1"), calls)
    }
}
