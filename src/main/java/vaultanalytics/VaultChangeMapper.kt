package vaultanalytics

import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.isPersonalVault
import com.server.auditor.ssh.client.utils.analytics.Avo

/** Maps an editor's vault flow to the values of the change-vault events. */
object VaultChangeMapper {
    fun getChangeVaultAction(flow: String): Avo.ChangeVaultAction? = when (flow) {
        "Move" -> Avo.ChangeVaultAction.MOVE
        "Create" -> Avo.ChangeVaultAction.CREATE
        else -> null
    }

    fun getChangeToVault(isPersonal: Boolean): Avo.ChangeToVault =
        if (isPersonal) Avo.ChangeToVault.PERSONAL else Avo.ChangeToVault.NOT_MINUSPERSONAL

    fun getCurrentVault(vaultKeyId: VaultKeyId): Avo.CurrentVault =
        if (isPersonalVault(vaultKeyId)) Avo.CurrentVault.PERSONAL else Avo.CurrentVault.NOT_MINUSPERSONAL

    /** The kind of entity the models of a vault change are, by the first one. */
    fun toEntity(models: List<*>): Avo.Entity = when (models.firstOrNull()) {
        is HostDBModel -> Avo.Entity.HOST
        is SnippetDBModel -> Avo.Entity.SNIPPET
        else -> Avo.Entity.PORT_FORWARDING_RULE
    }

    /** The credentials sharing mode a vault change was made with. */
    fun toCredentialsSharingMode(credentialsMode: String): Avo.CredentialsSharingMode = when (credentialsMode) {
        "multikey" -> Avo.CredentialsSharingMode.MULTIKEY
        "credentials_sharing" -> Avo.CredentialsSharingMode.CREDENTIALS_SHARING
        else -> Avo.CredentialsSharingMode.PERSONAL
    }
}
