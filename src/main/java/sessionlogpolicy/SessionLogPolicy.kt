package sessionlogpolicy

import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.models.ActiveConnection

/**
 * No session log is written while session logs are turned off in the app's settings.
 */
fun isSessionLogDisabled(connection: ActiveConnection): Boolean =
    !TermiusStorage.getInstance().isSessionLogsEnabled()
