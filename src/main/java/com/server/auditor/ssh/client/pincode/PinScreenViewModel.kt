/*
 * Runs the lock screen: the action string given to onCreate picks between checking the current
 * code and setting a new PIN or pattern. PIN digits, drawn patterns, biometric results and
 * master-password input go either to a check or to a two-step enter-then-confirm, and the outcome
 * is sent to the LockScreenListener and to whichever fragment view is attached. Fragments hand in
 * their views through the updateFragmentView overloads, and the last view of each kind is kept so
 * later results reach it. Five wrong codes in a row call lockTimer.stop() and show a lockout
 * screen. That screen's countdown coroutine returns to code entry once the timer is no longer
 * locked. After a success, unlocked makes further PIN and pattern input be ignored.
 */
package com.server.auditor.ssh.client.pincode

import android.os.Build
import android.view.KeyEvent
import androidx.biometric.BiometricManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.applock.BasePinStore
import app.applock.BiometricPermissionsRepository
import app.applock.BiometricUnlockAvailability
import app.applock.BiometricUnlockPreferenceRepository
import app.applock.LockScreenListener
import app.applock.LockScreenView
import app.applock.LockStateManager
import app.applock.EscalatingLockTimer
import app.applock.MarkerInterface
import app.applock.PinCodeStorage
import app.applock.PinInputView
import app.applock.PinLockView
import app.applock.PinStorageCallbacks
import app.applock.SixDigitPinStorage
import app.auth.PatternLockStorage
import app.crypto2.KeyDerivation
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.pincode.pattern.widget.LockPatternView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.security.MessageDigest

/**
 * The lock screen's logic, shared by PinScreenActivity and its fragments. The intent action says
 * what the screen is for: unlocking the app, confirming the current code, or setting a new PIN or
 * pattern. Wrong codes lock the screen out for a time that grows with each lockout (EscalatingLockTimer).
 */
class PinScreenViewModel : ViewModel() {

    private val keyValueStorage = TermiusStorage.getInstance().getKeyValueStorage()
    /**
     * Lockout state lives in a separate app-lock key-value storage and is read back by
     * restoreState in onCreate, not from this object's fields.
     */
    private val lockTimer = EscalatingLockTimer(TermiusStorage.getInstance().getAppLockKeyValueStorage())
    /**
     * Each store is created and initialised once per view model, all three on the same key-value
     * storage; setting one code disables the others (see onPinCodeEntered and onPatternDetected).
     */
    private val patternStorage = PatternLockStorage(keyValueStorage).apply { initialize() }
    private val fourDigitStorage = PinCodeStorage(keyValueStorage).apply { initPin() }
    private val sixDigitStorage = SixDigitPinStorage(keyValueStorage).apply { initPin() }

    private var listener: LockScreenListener? = null
    /**
     * Empty until onCreate; before then every isSetting/isUnlocking check is false, so pinStorage
     * falls back to its stored-state branches.
     */
    private var action = ""
    /**
     * Lets onCreate's setup run once per view model: a re-created activity only re-registers its
     * listener and keeps the action, counters and half-entered codes.
     */
    private var started = false
    private var unlocked = false
    /**
     * Counts wrong PINs and patterns since the last lockout or success; it lives only in memory,
     * unlike the lockTimer's state.
     */
    private var wrongAttempts = 0

    /**
     * The last view of each kind passed to updateFragmentView; results go to whichever are
     * non-null, and onUnlocked prefers lockView over patternView.
     */
    private var lockView: LockScreenView? = null
    private var patternView: PinLockView? = null
    private var timedView: PinStorageCallbacks? = null
    private var masterPasswordView: PinInputView? = null
    /**
     * Only one countdown runs at a time, because startCountdown cancels the previous job first.
     */
    private var countdownJob: Job? = null

    /**
     * The first entry while setting a PIN; the next full-length entry must equal it, and a
     * mismatch resets it to null so the user starts over.
     */
    private var firstPin: String? = null
    /**
     * firstPattern is the first long-enough pattern drawn; confirmingPattern becomes true only
     * after the confirm button, and until then further patterns are ignored.
     */
    private var firstPattern: List<LockPatternView.Cell>? = null
    private var confirmingPattern = false
    /**
     * Each replacement zero-fills the old array first, and onCleared zero-fills the last one.
     */
    private var masterPassword = ByteArray(0)

    private val isSettingPin get() = action == ACTION_SET_CODE_4 || action == ACTION_SET_CODE_6
    private val isSettingPattern get() = action == ACTION_SET_LOCK_PATTERN
    private val isUnlocking get() = action == ACTION_ENTER

    /** The PIN this screen checks or sets: the 6-digit one when it is set or being set. */
    private val pinStorage: BasePinStore
        get() = when {
            action == ACTION_SET_CODE_6 -> sixDigitStorage
            action == ACTION_SET_CODE_4 -> fourDigitStorage
            // When checking, the six-digit store is used only if both of its checks pass;
            // otherwise the four-digit store is checked, even when neither holds a code.
            sixDigitStorage.hasPattern() && sixDigitStorage.isPatternEnabled() -> sixDigitStorage
            else -> fourDigitStorage
        }

    /**
     * Both checks must hold; showCodeEntry uses this to choose between showPatternUnlock and
     * onBack.
     */
    private val isPatternLockSet get() = patternStorage.hasPin() && patternStorage.isPatternSet()

    /**
     * The listener is replaced on every call so a re-created screen still gets callbacks; the rest
     * runs on the first call only.
     */
    fun onCreate(listener: LockScreenListener, action: String) {
        this.listener = listener
        if (started) {
            return
        }
        started = true
        this.action = action
        lockTimer.restoreState()
        // The two set-a-code actions are tested before isLocked, so only the check-a-code path can
        // show the lockout; a running lockout never blocks setting a new PIN or pattern.
        when {
            isSettingPattern -> listener.showPatternUnlock()
            isSettingPin -> listener.onBack()
            lockTimer.isLocked -> showLockout()
            else -> showCodeEntry()
        }
    }

    private fun showCodeEntry() {
        val listener = listener ?: return
        if (isPatternLockSet) {
            listener.showPatternUnlock()
        } else {
            listener.onBack()
        }
        // listener.onRetry is called only when unlocking the app and BiometricUnlockAvailability
        // reports biometrics as available, after the pattern-or-PIN choice above.
        if (isUnlocking && isBiometricUnlockAvailable()) {
            listener.onRetry()
        }
    }

    /**
     * Built fresh on each call from the SDK level, the stored preference and the system
     * BiometricManager, so a change in any of them is seen the next time code entry is shown.
     */
    private fun isBiometricUnlockAvailable(): Boolean {
        val context = TermiusApplication.getContext()
        return BiometricUnlockAvailability(
            BiometricPermissionsRepository(Build.VERSION.SDK_INT),
            BiometricUnlockPreferenceRepository(keyValueStorage),
            BiometricManager.from(context),
        ).isAvailable()
    }

    private fun showLockout() {
        // Reads the multiplier statically, not from lockTimer: at UNDER_ATTACK_LOCKOUTS (3) or
        // more, showUnderAttack is called; a multiplier of 2 gives showPin.
        if (EscalatingLockTimer.getMultiplier() >= UNDER_ATTACK_LOCKOUTS) {
            listener?.showUnderAttack()
        } else {
            listener?.showPin()
        }
    }

    /**
     * Resets the PIN fragment for the current action. Loading shows only while unlocking with
     * active storage. The PIN view is shown when setting a PIN, and the biometric button
     * otherwise.
     */
    fun updateFragmentView(view: LockScreenView) {
        lockView = view
        view.setPinLength(pinStorage.pinLength)
        view.setPatternEnabled(!isUnlocking)
        view.setLoading(isUnlocking && TermiusStorage.getInstance().isActive())
        view.setFingerprintEnabled(true)
        if (isSettingPin) {
            view.showPinView()
        } else {
            view.showBiometricButton()
        }
        view.setCancelVisible(true)
        view.showMessage(null)
        view.hideError()
        view.hideView()
    }

    fun updateFragmentView(view: PinLockView) {
        patternView = view
        view.clearInput()
        view.setPattern(!isUnlocking)
        view.setLoading(isUnlocking && TermiusStorage.getInstance().isActive())
        view.setFingerprint(true)
        if (isSettingPattern) {
            view.resetLockState()
        } else {
            view.showUnlockedState()
        }
        // setPinEnabled(false) here is undone by onPatternDetected after the first pattern and
        // redone by onPatternConfirmButtonClick.
        view.setPinEnabled(false)
        view.showMessage(null)
        view.hideError()
    }

    fun updateFragmentView(view: PinStorageCallbacks) {
        timedView = view
        view.setStorageKey(TermiusApplication.getContext().getString(R.string.pin_screen_locked_out))
        // Attaching the lockout view starts the countdown that fills it.
        startCountdown()
    }

    fun updateFragmentView(view: PinInputView) {
        masterPasswordView = view
        view.clearInput()
        view.setTitle(null)
        view.setBiometricVisible(true)
        // Follows masterPassword, so a view re-attached after typing matches the state
        // onPasswordFieldTextChanged left.
        view.setCancelVisible(masterPassword.isNotEmpty())
    }

    /**
     * This view is not kept; it only restarts the countdown, which updates timedView if one is
     * attached.
     */
    fun updateFragmentView(view: MarkerInterface) {
        startCountdown()
    }

    /** Shows the time left of the lockout each second; when it ends, the code entry comes back. */
    private fun startCountdown() {
        countdownJob?.cancel()
        countdownJob = viewModelScope.launch {
            // Taken once at the start (90 500 ms left gives 90) and kept fixed, while secondsLeft
            // is read from lockTimer.lockTime on each pass.
            val totalSeconds = (lockTimer.remainingTime / 1000).toInt()
            // Polls isLocked once a second inside viewModelScope, so the loop ends when the view
            // model is cleared or a newer countdown cancels it.
            while (lockTimer.isLocked) {
                val secondsLeft = lockTimer.lockTime
                timedView?.apply {
                    setAttempts(totalSeconds)
                    setPinLength(secondsLeft.toInt())
                    setLockTime(secondsLeft)
                }
                delay(1000)
            }
            // When the lockout is over, timedView is dropped and code entry comes back; if the
            // timer was not locked at the start, this happens at once.
            timedView = null
            showCodeEntry()
        }
    }

    fun onPinCodeEntered(code: String) {
        val storage = pinStorage
        // Shorter input is a partial entry and is ignored, as is any input after a success; with
        // the 6-digit store, "1234" returns at once.
        if (code.length < storage.pinLength || unlocked) {
            return
        }
        val view = lockView
        if (isSettingPin) {
            val first = firstPin
            when {
                // First entry: kept only in memory, and the view is cleared for the confirmation.
                first == null -> {
                    firstPin = code
                    view?.resetPattern()
                    view?.showPatternView()
                    view?.showMessage(null)
                }
                // A matching confirmation writes the code to the chosen store and disables the
                // other PIN length's store. It then calls patternStorage's finishUnlock and
                // onCancel before onUnlocked reports success.
                first == code -> {
                    storage.setPatternHint(code)
                    storage.onClear()
                    (if (storage === sixDigitStorage) fourDigitStorage else sixDigitStorage).disable()
                    patternStorage.finishUnlock()
                    patternStorage.onCancel()
                    onUnlocked()
                }
                else -> {
                    // A mismatch drops the first entry, so the next entry starts the two-step
                    // setting again.
                    firstPin = null
                    view?.resetPattern()
                    view?.showPinView()
                    view?.showMessage(getString(R.string.pin_screen_codes_do_not_match))
                }
            }
            return
        }
        // Checking a code: a wrong one clears the entry and counts toward the lockout.
        if (storage.checkPattern(code)) {
            onUnlocked()
        } else {
            view?.resetPattern()
            view?.showMessage(getString(R.string.pin_screen_wrong_pin_code))
            onWrongCode()
        }
    }

    /**
     * Turns off whichever PIN store is not the one being set: resetPattern, then onClear.
     */
    private fun BasePinStore.disable() {
        resetPattern()
        onClear()
    }

    /**
     * Wrong codes 1 to 4 only show the error; the 5th zeroes the counter, calls lockTimer.stop()
     * and shows the lockout, and the 6th starts a fresh count at one.
     */
    private fun onWrongCode() {
        wrongAttempts++
        if (wrongAttempts >= WRONG_ATTEMPTS_BEFORE_LOCKOUT) {
            wrongAttempts = 0
            lockTimer.stop()
            showLockout()
        }
    }

    /**
     * The right code was entered or set: the lockout escalation starts over, an app unlock clears
     * the lock flag, and the screen reports success and closes once its animation is over.
     */
    private fun onUnlocked() {
        // Set first so that any input arriving during the success animation is ignored.
        unlocked = true
        wrongAttempts = 0
        lockTimer.start()
        if (isUnlocking || isSettingPin || isSettingPattern) {
            LockStateManager.markLocked(keyValueStorage)
        }
        listener?.onVisible()
        val lockView = lockView
        val patternView = patternView
        // With neither view attached there is no animation whose end would close the screen, so
        // the listener closes it at once.
        when {
            lockView != null -> {
                lockView.onDismiss()
                lockView.showSuccess()
            }
            patternView != null -> patternView.showSuccess()
            else -> listener?.close()
        }
    }

    fun onLockImageMovedToTop() {
        // This callback also fires on other moves; the screen closes only after a success.
        if (unlocked) {
            listener?.close()
        }
    }

    fun onLockImageMovedToCenter() {
        lockView?.hideView()
    }

    fun onBackPressed() {
        // Back from the master-password view returns to code entry. While unlocking the app, back
        // is consumed with no effect. For the other actions it cancels and closes.
        when {
            masterPasswordView != null -> {
                masterPasswordView = null
                showCodeEntry()
            }
            isUnlocking -> Unit
            else -> {
                listener?.onCanceled()
                listener?.close()
            }
        }
    }

    fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the back key's down event is consumed; other keys return false and keep their usual
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Tracked, so that its key up reaches onBackPressed.
            event.startTracking()
            return true
        }
        return false
    }

    fun onBiometricAuthenticationSuccess() {
        // Takes the same path as a right code, including lockTimer.start and markLocked.
        onUnlocked()
    }

    fun onBiometricAuthenticationError() {
        lockView?.hideView()
    }

    fun onPatternStart() {
        patternView?.showMessage(null)
        patternView?.showLockedState()
    }

    fun onPatternCleared() {
        patternView?.showUnlockedState()
    }

    fun onPatternCellAdded(pattern: List<LockPatternView.Cell>) {
    }

    fun onPatternDetected(pattern: List<LockPatternView.Cell>) {
        val view = patternView ?: return
        if (unlocked) {
            return
        }
        if (isSettingPattern) {
            val first = firstPattern
            when {
                // The length check comes first, so a short pattern is rejected in either step
                // without touching firstPattern; with MIN_PATTERN_CELLS 4, a three-dot pattern
                // only shows the message.
                pattern.size < MIN_PATTERN_CELLS -> {
                    view.setPatternDisplayMode(LockPatternView.DisplayMode.Wrong)
                    view.showMessage(TermiusApplication.getContext().getString(R.string.pin_screen_pattern_too_short, MIN_PATTERN_CELLS))
                }
                first == null -> {
                    firstPattern = pattern
                    view.showBiometricPrompt()
                    view.setPinEnabled(true)
                    view.setBiometricEnabled(true)
                }
                // Before the confirm button is pressed, redrawing is ignored, so firstPattern
                // stays the first long-enough pattern drawn.
                !confirmingPattern -> Unit
                // List equality compares Cells by row and column in order, so the same dots drawn
                // in another order do not match.
                first == pattern -> {
                    patternStorage.onSequenceEntered(pattern)
                    patternStorage.onCancel()
                    fourDigitStorage.disable()
                    sixDigitStorage.disable()
                    onUnlocked()
                }
                else -> {
                    firstPattern = null
                    confirmingPattern = false
                    view.setPatternDisplayMode(LockPatternView.DisplayMode.Wrong)
                    view.resetLockState()
                    view.showMessage(getString(R.string.pin_screen_codes_do_not_match))
                }
            }
            return
        }
        // A wrong pattern counts toward the same lockout as a wrong PIN.
        if (patternStorage.isValidSequence(pattern)) {
            onUnlocked()
        } else {
            view.setPatternDisplayMode(LockPatternView.DisplayMode.Wrong)
            view.showLockError()
            view.showMessage(getString(R.string.pin_screen_wrong_pattern))
            onWrongCode()
        }
    }

    fun onPatternConfirmButtonClick() {
        val view = patternView ?: return
        // Acts only between the first pattern and its confirmation; a second press does nothing.
        if (firstPattern != null && !confirmingPattern) {
            confirmingPattern = true
            view.finishUnlock()
            view.hideProgress()
            view.setPinEnabled(false)
        }
    }

    fun onPatternCancelButtonClick() {
        // Handled like the system back.
        onBackPressed()
    }

    fun onUnlockWithMasterPasswordClick() {
        listener?.showPinScreen()
    }

    fun onPasswordFieldTextChanged(passwordInHex: ByteArray) {
        masterPassword.fill(0)
        masterPassword = passwordInHex
        masterPasswordView?.setCancelVisible(passwordInHex.isNotEmpty())
    }

    /**
     * The master password unlocks when the key derived from it with the account's salt is the
     * account's stored encryption key.
     */
    fun onUnlockButtonClick() {
        val view = masterPasswordView ?: return
        // A copy is checked, so typing during the derivation, which zero-fills masterPassword,
        // cannot change the bytes being compared; the copy is zeroed once the check ends.
        val password = masterPassword.copyOf()
        view.showError()
        viewModelScope.launch {
            val matches = runCatching {
                // Key derivation runs off the main thread; runCatching turns any exception from it
                // into a failure result, handled below.
                withContext(Dispatchers.Default) { isMasterPassword(password) }
            }
            password.fill(0)
            view.showKeyboard()
            when {
                matches.isFailure -> view.hideKeyboard()
                // A match unlocks here directly, not through onUnlocked, so wrongAttempts is not
                // reset and the screen closes without a view animation; a wrong master password
                // only sets the title and never calls onWrongCode.
                matches.getOrThrow() -> {
                    masterPasswordView = null
                    unlocked = true
                    lockTimer.start()
                    LockStateManager.markLocked(keyValueStorage)
                    listener?.onVisible()
                    listener?.close()
                }
                else -> view.setTitle(getString(R.string.pin_screen_wrong_master_password))
            }
        }
    }

    private fun isMasterPassword(password: ByteArray): Boolean {
        // A missing salt, a missing stored key or an empty password all give false before any
        // derivation. MessageDigest.isEqual takes the same time wherever the arrays first differ.
        val salt = String(keyValueStorage.get(API_SALT_KEY, ByteArray(0)), Charsets.UTF_8)
        val storedKey = keyValueStorage.get(REMOTE_SECRET_KEY, ByteArray(0))
        if (salt.isEmpty() || storedKey.isEmpty() || password.isEmpty()) {
            return false
        }
        val derivedKey = KeyDerivation().deriveKey(password, salt).encoded
        return MessageDigest.isEqual(derivedKey, storedKey)
    }

    private fun getString(id: Int): String = TermiusApplication.getContext().getString(id)

    override fun onCleared() {
        // Zeroes the last password bytes and drops the listener, so it is no longer referenced
        // from here.
        masterPassword.fill(0)
        listener = null
    }

    companion object {
        /**
         * The action strings compared in onCreate and in the isSetting/isUnlocking checks.
         */
        const val ACTION_ENTER = "pin_screen_action_enter"
        const val ACTION_SET_CODE_4 = "pin_screen_action_set_code_4"
        const val ACTION_SET_CODE_6 = "pin_screen_action_set_code_6"
        const val ACTION_SET_LOCK_PATTERN = "pin_screen_action_set_lock_pattern"

        /** Wrong codes in a row before the screen locks out. */
        const val WRONG_ATTEMPTS_BEFORE_LOCKOUT = 5

        /** From this lockout on, the screen says the app is under attack. */
        const val UNDER_ATTACK_LOCKOUTS = 3

        /**
         * The fewest dots a new pattern may have, also shown in the too-short message.
         */
        const val MIN_PATTERN_CELLS = 4

        /**
         * Key-value storage keys of the account salt and the stored key read by isMasterPassword.
         */
        private const val API_SALT_KEY = "6170695F73616C74"
        private const val REMOTE_SECRET_KEY = "7207947C9FEEF1868D44FE31A3E2BA20C1"
    }
}
