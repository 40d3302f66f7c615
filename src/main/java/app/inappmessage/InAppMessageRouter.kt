/*
 * Routes in-app notification messages by their link: a new-crypto migration link opens
 * NewCryptoActivity at once when the account qualifies, and a kex link is queued and later shown
 * as a grant-access bottom sheet. The kex path runs a coroutine tied to the host activity's
 * RESUMED state, which checks login, lock, the current activity and the visible fragment before
 * showing anything. The pending queue and the grantAccessShown flag are shared by that coroutine
 * and the sheet listener. Closing the sheet removes its message, clears the flag and reschedules,
 * so the next queued message can appear.
 */
package app.inappmessage

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import app.di.ServiceLocator
import app.sync.EncryptionMigrationAnalytics
import app.state.AppLockStateChecker
import com.server.auditor.ssh.client.app.AppStorage
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragment
import com.server.auditor.ssh.client.navigation.ChangeEmail
import app.account.ChangePasswordFragment as ChangePassword
import com.server.auditor.ssh.client.navigation.InAppMessageRouterActivity
import com.server.auditor.ssh.client.navigation.MasterPasswordEnterEmailScreen
import com.server.auditor.ssh.client.navigation.account.MasterPasswordEnterPasswordScreen as MasterPasswordScreen
import com.server.auditor.ssh.client.navigation.NotificationItem
import com.server.auditor.ssh.client.navigation.notifications.newcrypto.NewCryptoActivity
import com.server.auditor.ssh.client.navigation.totp.ChangeEmailRequireTwoFactorCode
import com.server.auditor.ssh.client.navigation.totp.ChangePasswordRequireTwoFactorCode
import com.server.auditor.ssh.client.navigation.totp.LoginRequireTwoFactorCode
import com.server.auditor.ssh.client.pincode.PinScreenActivity
import com.server.auditor.ssh.client.fragments.GrantAccessBottomSheetDialogFragment
import java.util.LinkedList
import java.util.Queue
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class InAppMessageRouter(
    private val containerView: InAppMessageRouterActivity,
    private val newCryptoAnalyticsRepository: EncryptionMigrationAnalytics,
    private val isAnyBlockingScreenDisplayedUseCase: AppLockStateChecker
) {
    private val preferences = ServiceLocator.instance.surveyFlowInteractor
    /**
     * FIFO of kex messages waiting to be shown. Equality checks before each add keep duplicates
     * out, and the head stays queued while its sheet is open.
     */
    private val pendingMessages: Queue<NotificationItem> = LinkedList<NotificationItem>()
    /**
     * True while a grant-access sheet is open, so later resumes do not stack a second sheet.
     */
    private var grantAccessShown = false
    /**
     * Holds the single scheduling coroutine; each new schedule cancels and replaces it.
     */
    private var kexJob: Job? = null

    fun handleMessage(inAppMessage: NotificationItem) {
        // Links other than these two are ignored.
        when (inAppMessage.link) {
            "termius-message://migrate-to-new-crypto" -> migrateToNewCrypto(inAppMessage)
            "termius-message://kex" -> scheduleKexMessage(inAppMessage)
        }
    }

    /**
     * A null message is passed after a sheet closes, to retry whatever is still queued without
     * adding anything.
     */
    private fun scheduleKexMessage(message: NotificationItem?) {
        // The message is queued before any check, so it survives a resume on which it cannot be
        // shown.
        if (message != null && !pendingMessages.contains(message)) {
            pendingMessages.add(message)
        }
        kexJob?.cancel()
        kexJob = containerView.lifecycleScope.launch {
            // The block restarts on every return to RESUMED and is cancelled when the activity
            // drops below it, so each early return only skips the current resume.
            containerView.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // With a master password set, or with no logged-in user, the whole queue is
                // dropped rather than deferred.
                if (AppStorage.getInstance().isMasterPasswordSet || !AppStorage.getInstance().isUserLoggedIn) {
                    pendingMessages.clear()
                    return@repeatOnLifecycle
                }

                if (isAnyBlockingScreenDisplayedUseCase.isAppLocked) {
                    return@repeatOnLifecycle
                }

                if (containerView is NewCryptoActivity || containerView is PinScreenActivity) {
                    return@repeatOnLifecycle
                }

                // Skip while an editor, master password, email or password flow is visible
                val topFragment = containerView.supportFragmentManager.findVisibleFragment()
                if (topFragment is BaseEditorFragment ||
                    topFragment is MasterPasswordScreen ||
                    topFragment is MasterPasswordEnterEmailScreen ||
                    topFragment is LoginRequireTwoFactorCode ||
                    topFragment is ChangeEmail ||
                    topFragment is ChangeEmailRequireTwoFactorCode ||
                    topFragment is ChangePassword ||
                    topFragment is ChangePasswordRequireTwoFactorCode) {
                    return@repeatOnLifecycle
                }

                if (message != null && !pendingMessages.contains(message)) {
                    pendingMessages.add(message)
                }

                // Uses peek instead of poll, so the message stays at the head until the sheet's
                // onClosed removes it.
                val inAppMessage = pendingMessages.peek() ?: return@repeatOnLifecycle

                val repository = ServiceLocator.instance.recentConnectionsStore
                val isEmpty = repository.isEmpty()

                // Without any recent connections, no sheet is shown.
                if (isEmpty) {
                    return@repeatOnLifecycle
                }

                if (grantAccessShown) return@repeatOnLifecycle
                showGrantAccessSheet(inAppMessage)
            }
        }
    }

    /**
     * Returns the last visible fragment, or null when none is visible. When that fragment is a
     * NavHostFragment, the search goes down into its child manager, so a visible ChangePassword
     * inside a nav host is what gets compared.
     */
    private fun FragmentManager.findVisibleFragment(): Fragment? {
        var fragment: Fragment? = try { fragments.findLast { fragment ->  fragment.isVisible } } catch (e: NoSuchElementException) { null }
        if (fragment is NavHostFragment) {
            fragment = fragment.childFragmentManager.findVisibleFragment()
        }
        return fragment
    }

    private fun showGrantAccessSheet(inAppMessage: NotificationItem) {
        val sheet = GrantAccessBottomSheetDialogFragment(inAppMessage, bottomSheetListener)
        sheet.show(containerView.supportFragmentManager, "GrantAccessBottomSheetDialogFragment")
        grantAccessShown = true
    }

    private fun migrateToNewCrypto(inAppMessage: NotificationItem) {
        // When the account is ineligible, already migrated or locked, the method returns without
        // reporting the message as handled.
        if (!AppStorage.getInstance().isNewCryptoEligible
                || AppStorage.getInstance().isNewCryptoMigrated
                || isAnyBlockingScreenDisplayedUseCase.isAppLocked) {
            return
        }

        newCryptoAnalyticsRepository.trackAutoYes()
        containerView.startActivity(Intent(containerView, NewCryptoActivity::class.java))
        markMessageHandled(inAppMessage)
    }

    /**
     * Allow and deny only report the message. Queue removal and the flag reset happen only in
     * onClosed.
     */
    private val bottomSheetListener = object : GrantAccessBottomSheetDialogFragment.Listener {
        override fun onAllowed(inAppMessage: NotificationItem) {
            markMessageHandled(inAppMessage)
        }

        override fun onDenied(inAppMessage: NotificationItem) {
            markMessageHandled(inAppMessage)
        }

        override fun onClosed(inAppMessage: NotificationItem) {
            pendingMessages.remove(inAppMessage)
            grantAccessShown = false
            scheduleKexMessage(null)
        }
    }

    private fun markMessageHandled(inAppMessage: NotificationItem) {
        // Reports the message to the host activity, which decides what handling means.
        containerView.onMessageHandled(inAppMessage)
    }
}
