/*
 * Backs a desktop-app promo screen with four state flows and a one-shot skip event. The
 * has-desktop state follows one preference key. It is read once at construction, then re-read by a
 * change listener that init registers and onCleared removes, and it stays null while the key is
 * absent. Copying puts a link string resource on the clipboard. The email request runs at most
 * once at a time and is not sent again after its first success.
 */
package com.server.auditor.ssh.client.ui.auth.promo.domain

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.di.ServiceLocator
import app.sync.MileTraPromoEmailRepository
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The welcome flow's desktop app promo: waits until the account has a desktop app signed in (the
 * promotion flag the account sync stores), copies the download link, or asks the cloud to email
 * it to the account.
 */
class WelcomeDesktopAppPromoViewModel(application: Application) : AndroidViewModel(application) {

    private val preferences = TermiusStorage.getInstance().insensitiveKeyValueRepository
    private val promoEmailRepository = MileTraPromoEmailRepository(ServiceLocator.instance.getSyncApiFactory())

    private val _isWaiting = MutableStateFlow(true)
    val isWaiting: StateFlow<Boolean> = _isWaiting.asStateFlow()

    private val _linkSent = MutableStateFlow(false)
    val linkSent: StateFlow<Boolean> = _linkSent.asStateFlow()

    private var sendEmailJob: Job? = null

    private val _isCopied = MutableStateFlow(false)
    val isCopied: StateFlow<Boolean> = _isCopied.asStateFlow()

    /**
     * Read at construction, so preferences must be declared above it, because Kotlin runs property
     * initialisers in declaration order.
     */
    private val _hasDesktop = MutableStateFlow(readHasDesktop())
    val hasDesktop: StateFlow<Boolean?> = _hasDesktop.asStateFlow()

    /**
     * Conflated, so trySend in onSkipPressed never has to wait, and several presses made before
     * the screen collects arrive as one event.
     */
    private val skipWaiting = Channel<Unit>(Channel.CONFLATED)
    val onSkipWaiting: Flow<Unit> = skipWaiting.receiveAsFlow()

    /**
     * Declared before the init block that registers it, for the same ordering reason; changes to
     * any other key are ignored.
     */
    private val hasDesktopListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == KEY_HAS_DESKTOP_DEVICE) _hasDesktop.value = readHasDesktop()
    }

    init {
        preferences.registerOnSharedPreferenceChangeListener(hasDesktopListener)
    }

    /**
     * Example: a missing key gives null and a stored false gives false, so the false default of
     * getBoolean is never returned for an absent key.
     */
    private fun readHasDesktop(): Boolean? =
        if (preferences.contains(KEY_HAS_DESKTOP_DEVICE)) preferences.getBoolean(KEY_HAS_DESKTOP_DEVICE, false) else null

    /** Marks the promo as started (read by DesktopPromoStartedUseCase), or no longer. */
    fun updateScreenStarted(started: Boolean) {
        // apply queues the write instead of blocking the caller; passing false clears the started
        // mark that other code reads.
        preferences.edit().putBoolean(KEY_DESKTOP_PROMO_STARTED, started).apply()
    }

    fun onSkipPressed() {
        _isWaiting.value = false
        skipWaiting.trySend(Unit)
    }

    fun onCopyPressed() {
        val context = getApplication<Application>()
        val link = context.getString(R.string.welcome_install_desktop_link_uri)
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The link serves as both the clip's label and its text.
        clipboard.setPrimaryClip(ClipData.newPlainText(link, link))
        _isCopied.value = true
    }

    fun onGetEmailPressed() {
        // A press after a success, or while a request is still running, does nothing. Any other
        // result leaves linkSent false, so the next press tries again.
        if (_linkSent.value || sendEmailJob?.isActive == true) return
        sendEmailJob = viewModelScope.launch {
            if (promoEmailRepository.sendMileTraPromoEmail() == MileTraPromoEmailRepository.PromoResult.Success) {
                _linkSent.value = true
            }
        }
    }

    override fun onCleared() {
        // Removes the listener registered in init, so preference changes no longer reach this
        // cleared model.
        preferences.unregisterOnSharedPreferenceChangeListener(hasDesktopListener)
    }

    private companion object {
        const val KEY_HAS_DESKTOP_DEVICE = "promotions_has_desktop_device"
        const val KEY_DESKTOP_PROMO_STARTED = "desktop_promo_started"
    }
}
