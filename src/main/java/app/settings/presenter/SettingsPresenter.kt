/*
 * Reads account, lock, sync and message state from storage, preferences and repositories, and
 * pushes the results to the injected View callback. Most methods read the current stored values
 * and report them through one View call, so calling a method again simply refreshes that part of
 * the screen. The presenter keeps no state of its own beyond its dependencies. loadAvatarUri
 * suspends and must run inside a coroutine. setSyncEnabled changes stored settings and queues sync
 * work, and requestEmailVerification hands a request to the sync helper.
 */
package app.settings.presenter

import account.messages.AccountMessages
import android.net.Uri
import app.di.AppPreferences
import app.sessionlogs.getAccountFullName
import app.state.SyncKeysPreference
import app.sync.AccountNameStorage
import app.sync.AvatarCache
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.adapters.ProxyDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshConfigIdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.TelnetConfigDBAdapter
import com.server.auditor.ssh.client.database.adapters.TelnetConfigIdentityDBAdapter
import com.server.auditor.ssh.client.interactors.GetUserAvatarColorUseCase
import com.server.auditor.ssh.client.interactors.GetUserAvatarInitialsUseCase
import com.server.auditor.ssh.client.interactors.LastSyncTimeInteractor
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper

class SettingsPresenter(
    private val termiusStorage: TermiusStorage,
    private val insensitiveKeyValueRepository: AppPreferences,
    private val syncServiceHelper: SyncServiceHelper,
    private val sshConfigDBAdapter: SshConfigDBAdapter,
    private val sshConfigIdentityDBAdapter: SshConfigIdentityDBAdapter,
    private val telnetConfigDBAdapter: TelnetConfigDBAdapter,
    private val telnetConfigIdentityDBAdapter: TelnetConfigIdentityDBAdapter,
    private val proxyDBAdapter: ProxyDBAdapter,
    private val avatarsCacheRepository: AvatarCache,
    private val infoMessagesRepository: AccountMessages,
    private val lastSyncTimeInteractor: LastSyncTimeInteractor,
    private val userFullNameRepository: AccountNameStorage,
    private val getUserAvatarColorUseCase: GetUserAvatarColorUseCase,
    private val getUserAvatarInitialsUseCase: GetUserAvatarInitialsUseCase,
    private val syncKeysAndIdentitiesRepository: SyncKeysPreference,
    private val callback: SettingsPresenter.View
) {

    // region [In]

    fun updateTwoFactor(isActive: Boolean) {
        // The two-factor flag comes from preferences under "settingsTwoFactorEnabled" and is false
        // when the key is absent. isActive is passed through unchanged to whichever View method is
        // chosen.
        if (insensitiveKeyValueRepository.getBoolean("settingsTwoFactorEnabled", false)) {
            callback.showTwoFactorSetup(isActive)
        } else {
            callback.showTwoFactorDisabled(isActive)
        }
    }

    fun updateLocalLockState() {
        // The lock state is the negation of the stored unlocked flag: a stored false shows the
        // session as locked.
        callback.setSessionLocked(!termiusStorage.isUnlockedStored())
    }

    fun updateBiometricState() {
        // The biometric flag alone picks which setup the View shows: enabled leads to PIN setup,
        // disabled to passcode setup.
        if (termiusStorage.isBiometricEnabled()) {
            callback.showPinSetup()
        } else {
            callback.showPasscodeSetup()
        }
    }

    fun updateLastSyncTime() {
        // orEmpty turns a missing sync time text into an empty string, so the View always receives
        // a non-null value.
        callback.showLastSyncTime(
            lastSyncTimeInteractor.getLastSyncTimeText().orEmpty()
        )
    }

    fun showInfoMessage(result: Int) {
        val message = infoMessagesRepository.getTwoFactorResultText(result)
        // An empty result text means there is nothing to report for this result code, so no
        // message is shown.
        if (message != "") {
            callback.showMessage(message)
        }
    }

    fun showSyncMessage() {
        val message = infoMessagesRepository.getEmailChangedText()
        callback.showMessage(message)
    }

    fun showSyncErrorMessage() {
        val message = infoMessagesRepository.getPasswordChangedText()
        callback.showMessage(message)
    }

    fun updateUserFullName() {
        val apiKey = termiusStorage.getApiKey()
        val fullName = userFullNameRepository.getAccountFullName()
        // The shown name is resolved from both the API key and the stored full name, and either
        // may be missing.
        val displayName = infoMessagesRepository.resolveDisplayName(apiKey, fullName)
        callback.showFullName(displayName)
    }

    fun updateSyncStatus() {
        val isSyncEnabled = syncKeysAndIdentitiesRepository.isSyncKeysAndPasswordsEnabled()
        callback.setSyncStatus(isSyncEnabled)
    }

    fun updateAvatar() {
        // A missing user id falls back to 0 so a color can still be computed. For example, with no
        // user id and no API key, the color call gets userId 0 and an empty hash input.
        val userId = termiusStorage.getUserId() ?: 0L
        val userName = termiusStorage.getApiKey()?.username.orEmpty()
        val color = getUserAvatarColorUseCase.execute(
            userId = userId.toLong(),
            inputForHash = userName
        )
        // Initials use the same username as the color hash, plus the stored full name.
        val initials = getUserAvatarInitialsUseCase.execute(
            username = userName,
            fullName = userFullNameRepository.getAccountFullName()
        )
        callback.showAvatar(color, initials)
    }

    suspend fun loadAvatarUri() {
        val userId = termiusStorage.getUserId()
        // Without a user id there is no cache entry to look up, so the View is told that there is
        // no avatar image.
        if (userId == null) {
            callback.showAvatarUri(null)
        } else {
            val context = TermiusApplication.getTermiusAppContext()
            // The avatar cache lookup needs an Android context, so the application context is
            // fetched here.
            val uri = avatarsCacheRepository.findAvatarUri(context, userId.toLong())
            callback.showAvatarUri(uri)
        }
    }

    fun requestEmailVerification() {
        syncServiceHelper.requestVerifyEmail()
    }

    fun updateAccountMessage() {
        val emailMessage = infoMessagesRepository.getEmailNotVerifiedText()
        // An unconfirmed email takes precedence: the not-verified text is shown whatever the
        // two-factor flag says. Only a confirmed email leads to the two-factor enabled or disabled
        // text.
        val message = if (termiusStorage.isEmailConfirmed()) {
            if (insensitiveKeyValueRepository.getBoolean("settingsTwoFactorEnabled", false)) {
                infoMessagesRepository.getTwoAuthEnabledText()
            } else {
                infoMessagesRepository.getTwoAuthDisabledText()
            }
        } else {
            emailMessage
        }
        callback.showAccountMessage(message)
    }

    fun setSyncEnabled(isEnabled: Boolean) {
        // When the stored value already matches the request, the method returns early, so app
        // settings are not pushed again and no tables are re-marked.
        if (syncKeysAndIdentitiesRepository.isSyncKeysAndPasswordsEnabled() == isEnabled) {
            return
        }

        syncKeysAndIdentitiesRepository.setSyncKeysAndPasswordsEnabled(isEnabled)
        // Settings are pushed after the new preference is written, so the push carries the updated
        // value.
        syncServiceHelper.putAppSettings()
        // While the cloud sync is on, every table below is marked as failed, so the next sync
        // resends them under the new keys-and-passwords setting.
        sshConfigDBAdapter.markTableAsUpdateFailed(termiusStorage.isSyncEnabled())
        sshConfigIdentityDBAdapter.markTableAsUpdateFailed(termiusStorage.isSyncEnabled())
        telnetConfigDBAdapter.markTableAsUpdateFailed(termiusStorage.isSyncEnabled())
        telnetConfigIdentityDBAdapter.markTableAsUpdateFailed(termiusStorage.isSyncEnabled())
        proxyDBAdapter.markTableAsUpdateFailed(termiusStorage.isSyncEnabled())
    }

    // endregion

    // region [Out]

    interface View {
        /**
         * Receives every output of the presenter. Each method takes ready-made values, and the
         * presenter never reads anything back from the View.
         */
        fun showAvatar(color: Int, letters: String)
        fun showTwoFactorSetup(isActive: Boolean)
        fun showTwoFactorDisabled(isActive: Boolean)
        fun showPinSetup()
        fun showPasscodeSetup()
        fun setSessionLocked(isLocked: Boolean)
        fun showLastSyncTime(lastSyncTimeText: String)
        fun showMessage(message: String)
        fun showFullName(fullName: String)
        fun showAccountMessage(message: String)
        fun setSyncStatus(isEnabled: Boolean)
        /**
         * A null uri means there is no user id or no cached avatar image.
         */
        fun showAvatarUri(uri: Uri?)
    }

    // endregion

    companion object
}
