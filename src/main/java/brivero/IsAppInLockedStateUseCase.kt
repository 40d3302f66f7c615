package brivero

import com.server.auditor.ssh.client.app.TermiusStorage

/** Whether the app lock holds the app: the stored lock flag does not say unlocked. */
class IsAppInLockedStateUseCase(private val termiusStorage: TermiusStorage = TermiusStorage.getInstance()) {

    fun isAppInLockedState(): Boolean = !termiusStorage.isUnlockedStored()
}
