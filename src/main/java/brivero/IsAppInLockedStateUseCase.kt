package brivero

import app.applock.AppLockUnlockCheck
import com.server.auditor.ssh.client.app.TermiusStorage

/** Whether the app lock holds the app: the stored lock flag does not say unlocked. */
class IsAppInLockedStateUseCase(
    private val appLockUnlockCheck: AppLockUnlockCheck = AppLockUnlockCheck(TermiusStorage.getInstance())
) {

    fun isAppInLockedState(): Boolean = !appLockUnlockCheck.isUnlockedStored()
}
