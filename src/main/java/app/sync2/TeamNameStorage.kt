package app.sync2

import com.server.auditor.ssh.client.app.AppStorage
import com.server.auditor.ssh.client.app.TermiusStorage

/**
 * Stores the team's name as the account sync hands it (bytes; null clears it) and returns the
 * store of the team's other data (owner, owner's name and activity, key), as the sync chains them.
 */
fun TermiusStorage.setTeamName(name: ByteArray?): AppStorage = AppStorage.getInstance().setTeamName(name)
