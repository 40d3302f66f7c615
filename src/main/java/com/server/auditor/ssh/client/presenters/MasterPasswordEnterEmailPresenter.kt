package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.contracts.AuthenticationView
import com.server.auditor.ssh.client.interactors.EmailCheckInteractor
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.models.account.EnterpriseSingleSignOnAuthentication
import com.server.auditor.ssh.client.models.account.SecurityToken
import moxy.MvpPresenter

/**
 * The master password's email step: the signed-in account's email comes filled in; Continue,
 * once the email is well formed, asks reCAPTCHA for a token and goes on to the password step with
 * it. An enterprise single sign-on page's token goes on to the password step too. Back closes
 * the flow; a confirmed logout closes it as well.
 */
class MasterPasswordEnterEmailPresenter(email: String) : MvpPresenter<AuthenticationView>() {

    private val emailCheckInteractor = EmailCheckInteractor()

    private var email: String = email

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showSuccess()
        viewState.showMessage(email)
        viewState.setPasswordVisible(isEmailValid())
        viewState.showEmailKeyboard()
    }

    private fun isEmailValid(): Boolean = emailCheckInteractor.checkEmail(email).helpMessage == null

    fun onChangeEmail(email: String) {
        this.email = email.trim()
        viewState.showProviderDialog(null)
        viewState.setPasswordVisible(isEmailValid())
    }

    fun onContinueButtonClick() {
        val helpMessage = emailCheckInteractor.checkEmail(email).helpMessage
        if (helpMessage != null) {
            viewState.showProviderDialog(helpMessage)
            return
        }
        viewState.onAuthSuccess()
        viewState.navigateBack()
        viewState.showLoading()
    }

    fun sentRecaptchaToken(token: String) {
        viewState.showSoftKeyboard()
        viewState.showAuthentication(EmailAuthentication(email, token = SecurityToken.ReCaptchaToken(token)))
    }

    fun onLoadEmailError() {
        viewState.showSoftKeyboard()
        viewState.showProgressBar()
    }

    fun onTokenReceived(token: String) {
        if (token.isBlank()) {
            viewState.hideLoading()
            return
        }
        viewState.showAuthentication(EnterpriseSingleSignOnAuthentication(email, token))
    }

    fun onTokenFailed(errorCode: Int?) {
        viewState.hideLoading()
    }

    fun onBackPressed() {
        viewState.finishScreen()
    }

    fun onLogoutClick() {
        viewState.showNetworkError()
    }

    fun onLogoutConfirmQuestionResult(confirmed: Boolean) {
        if (confirmed) {
            viewState.finishScreen()
        }
    }
}
