package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.contracts.ImportView
import listeners.OnCharsetChooseListener
import moxy.MvpPresenter
import java.nio.charset.Charset

/**
 * The charset picker: the default (inherited) charset, the chosen one and the list of the
 * charsets Java knows; a tapped charset, or the default's button, is the pick.
 */
class CharsetManagerScreenPresenter(
    private val initialCharset: String?,
    private val defaultCharset: String,
) : MvpPresenter<ImportView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initView()
        viewState.showTitle(defaultCharset)
        viewState.showSubtitle(initialCharset ?: defaultCharset)
        val charsets = Charset.availableCharsets().keys.toList()
        viewState.showItems(charsets, OnCharsetChooseListener { choose(it) }, initialCharset)
    }

    fun onDefaultCharsetClick() {
        choose(defaultCharset)
    }

    private fun choose(charset: String) {
        viewState.showSubtitle(charset)
        viewState.showMessage(charset)
    }
}
