/*
 * Drives the screen where the user picks a two-factor provider, pushing each result to the Moxy
 * view state from coroutines on presenterScope, which is tied to the presenter's lifetime. The
 * constructor's action string goes unchanged to the provider screen with the picked id. Display
 * takes two steps: initView runs on first attach, and the list appears only once showProviders is
 * called.
 */
package com.server.auditor.ssh.client.presenters.totp

import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.ChooseTwoFactorProviderView
import com.server.auditor.ssh.client.models.TwoFactorProvider
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import moxy.MvpPresenter
import moxy.presenterScope
import kotlinx.coroutines.launch

class ChooseTwoFactorProviderPresenter(private val action: String) : MvpPresenter<ChooseTwoFactorProviderView>() {

    private val analytics = AnalyticsTracker.getInstance()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        presenterScope.launch {
            analytics.trackChooseTwoFactorProviderScreenShown()
            viewState.initView()
        }
    }

    fun onCancel() {
        presenterScope.launch {
            viewState.closeScreen()
        }
    }

    /**
     * providerId goes as is to analytics and the next screen, and is not checked against the ids
     * built below.
     */
    fun onProviderSelected(providerId: Long) {
        presenterScope.launch {
            analytics.trackTwoFactorProviderChosen(providerId)
            viewState.openProviderScreen(action, providerId)
        }
    }

    fun showProviders() {
        presenterScope.launch {
            viewState.showProviderList(createProviders())
        }
    }

    // Provider ids: 0 is the TOTP authenticator, 1 is Authy
    private fun createProviders(): List<TwoFactorProvider> {
        val providers = mutableListOf<TwoFactorProvider>()

        val totpProvider = TwoFactorProvider(
            id = 0L,
            image = R.drawable.ic_totp,
            title = R.string.two_factor_provider_totp_name,
            description = R.string.two_factor_provider_totp_description)
        val authyProvider = TwoFactorProvider(
            id = 1L,
            image = R.drawable.ic_authy_red,
            title = R.string.two_factor_provider_authy_name,
            description = R.string.two_factor_provider_authy_description
        )

        // The order of adding sets the display order: TOTP first, then Authy.
        providers.add(totpProvider)
        providers.add(authyProvider)

        return providers
    }

}
