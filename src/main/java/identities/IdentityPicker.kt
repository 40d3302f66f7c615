package identities

import com.server.auditor.ssh.client.database.models.MultiKeyDBModel
import com.server.auditor.ssh.client.models.Identity

/**
 * What the user picked in the identity chooser of the connection flow: a saved identity, or the
 * team's multikey for a username.
 */
object IdentityPicker {
    data class Selection(
        val identity: Identity? = null,
        val multiKey: MultiKeyDBModel? = null,
    )
}
